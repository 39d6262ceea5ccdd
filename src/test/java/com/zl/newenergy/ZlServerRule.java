package com.zl.newenergy;

import android.os.Looper;
import android.view.WindowManagerGlobal;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollevia.fastlib.FastLib;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.remote.api.MemberApi;
import com.zl.newenergy.remote.api.SendCodeApi;
import com.zl.newenergy.utils.ApiConfig;
import com.zl.newenergy.utils.SpUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import standin.zl.ZlBackend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Points the zl half at the stand-in server: starts it (once per run) and sets ApiConfig's
 * setting "zl.server" (and the AMap stand-in's location fix) as soon as a test class holding
 * this rule loads. Each test begins with the seeded data. Requests run at once on the calling
 * thread (io is trampolined, unless a test asks for {@link #ioThreads}) and their results reach
 * the main looper; Rx timers (computation)
 * run on a test clock that {@link #advance} moves together with the main looper's.
 */
public class ZlServerRule extends ExternalResource {
    private static final ZlBackend BACKEND = startBackend();

    private final TestScheduler clock = new TestScheduler();

    private static ZlBackend startBackend() {
        try {
            ZlBackend backend = ZlBackend.start();
            System.setProperty("zl.server", backend.url());
            // the fixed addresses the screens name: the login network probe, the ping of the WeChat
            // bind screen and the crash screen's game page, all on this machine
            System.setProperty("zl.probe.host", "127.0.0.1");
            System.setProperty("zl.probe.port", String.valueOf(java.net.URI.create(backend.url()).getPort()));
            System.setProperty("zl.ping.host", "127.0.0.1");
            System.setProperty("zl.game.url", backend.url() + "h5/game");
            // the AMap location stand-in's fix, in the city of the seeded sites
            System.setProperty("amap.location.lat", "30.2741");
            System.setProperty("amap.location.lng", "120.1551");
            System.setProperty("amap.location.city", "杭州市");
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public ZlBackend backend() {
        return BACKEND;
    }

    /** Logs the member of this phone in with a code the server sent and stores what the login screen stores. */
    public void signIn(String phone) {
        RetrofitHelper.getInstance().create(SendCodeApi.class).sendCode("{\"phone\":\"" + phone + "\",\"type\":1}").blockingFirst();
        JsonObject member = JsonParser.parseString(RetrofitHelper.getInstance().create(MemberApi.class)
                .login("{\"phone\":\"" + phone + "\",\"code\":\"" + BACKEND.state().smsCodes.get(phone) + "\",\"loginType\":1}")
                .blockingFirst()).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("data");
        for (Map.Entry<String, JsonElement> e : member.entrySet()) {
            SpUtils.putString(e.getKey(), e.getValue().getAsString());
        }
    }

    /** The page at this address, as a web view loads it. */
    public String page(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs what the main looper has due now. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass for Rx timers and the main looper alike. */
    public void advance(long millis) {
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    /** Requests on io's own threads as the app runs them (true), or at once on the calling thread. */
    public void ioThreads(boolean own) {
        RxJavaPlugins.setIoSchedulerHandler(own ? null : scheduler -> Schedulers.trampoline());
    }

    /** Runs the main looper until the condition holds (for answers from io's own threads). */
    public void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    @Override
    protected void before() {
        BACKEND.reset();
        // the app's classes outlive one test: take the setting up again, as the login screen does
        ApiConfig.switchServer(0);
        // AppApplication.onCreate does this; repeated for the tests that run without it
        FastLib.init(RuntimeEnvironment.getApplication());
        // a ButterKnife click blocks the next one until its posted re-enable runs; the looper of a
        // test that ended right after a click is dropped with that runnable, so run it here
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ioThreads(false);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @Override
    protected void after() {
        idle();
        // no window outlives the test: what lands late finds no screen to lay out while the next
        // test sets up
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
        RxJavaPlugins.reset();
        // no image load may post to the main looper once the next test sets up
        Glide.tearDown();
    }
}
