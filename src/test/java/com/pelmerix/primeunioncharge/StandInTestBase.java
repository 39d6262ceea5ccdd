package com.pelmerix.primeunioncharge;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.pelmerix.PelmerixBackend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the pelmerix tests: starts the stand-in backend and points the app at it
 * (TheHTTPConfig.HOME_URL) before the application (the manifest's) starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {

    protected static PelmerixBackend backend;

    /** No image load may post to the main looper once the next test sets up. */
    @After
    public void stopImageLoads() {
        Glide.tearDown();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = PelmerixBackend.start();
        TheHTTPConfig.HOME_URL = backend.url();
    }

    /** Runs the main looper until the condition holds: request() answers arrive from a worker thread. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
