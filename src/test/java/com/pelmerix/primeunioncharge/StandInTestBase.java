package com.pelmerix.primeunioncharge;

import android.os.Looper;
import android.view.WindowManagerGlobal;

import com.bumptech.glide.Glide;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.logic.LoginRegisterLogic;
import com.pelmerix.primeunioncharge.model.login.LoginResponse;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.pelmerix.PelmerixBackend;
import standin.pelmerix.PelmerixData;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the pelmerix tests: starts the stand-in backend and points the app at it
 * (TheHTTPConfig.HOME_URL) before the application (the manifest's) starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {

    protected static PelmerixBackend backend;

    /** Answers still on their way and image loads land in this test; no window outlives it to be laid out while the next one sets up. */
    @After
    public void letLateWorkLand() throws Exception {
        Field executor = BaseActivity.class.getDeclaredField("EXECUTOR");
        executor.setAccessible(true);
        ThreadPoolExecutor requests = (ThreadPoolExecutor) executor.get(null);
        for (int i = 0; i < 250 && requests.getActiveCount() > 0; i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
        Glide.tearDown();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = PelmerixBackend.start();
        TheHTTPConfig.HOME_URL = backend.url();
    }

    /** Logs in by SMS code as the login screen does and stores what it stores; returns the user. */
    protected static PelmerixData.User login(String tel) {
        LoginRegisterLogic logic = new LoginRegisterLogic();
        logic.getCodeLogin(tel, "1");
        LoginResponse r = logic.loginMain(tel, backend.smsCodes.get(tel), "reg-1");
        TheSharePrefencesManager.put("userid", r.getResult().getId());
        TheSharePrefencesManager.put("mobile", r.getResult().getTel());
        TheSharePrefencesManager.put("token", r.getToken());
        TheSharePrefencesManager.put("is_login", true);
        return backend.usersByTel.get(tel);
    }

    /** A page of the stand-in server, as a browser fetches it. */
    protected static String page(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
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
