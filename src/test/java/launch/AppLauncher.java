/*
 * Launches one of the two apps in Robolectric as the home screen would, and follows it through its
 * start flow. A static block points both apps at local backends once, when the class loads. Each
 * test method sets location properties, then calls run(), which resolves the launcher activity
 * from the manifest and opens it with open(). run() then polls for started activities while
 * advancing the main looper, and finally prints what texts() collects and draws the screen to a
 * PNG.
 */
package launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.zl.ZlBackend;
import standin.pelmerix.PelmerixBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The two start commands (README): starts the stand-in server, points the app at it, launches one
 * LAUNCHER activity as Android would, lets the clock run so the start flow moves on, then prints the
 * activity reached with its visible texts and writes a PNG of its screen under target/.
 * Not a test: surefire runs it only when asked by name (-Dtest=AppLauncher#pelmerix or #zl).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    static {
        // This runs once when the class is loaded, before either test method. A failed start is
        // rethrown unchecked, so class initialization fails and neither test runs.
        try {
            TheHTTPConfig.HOME_URL = PelmerixBackend.start().url();
            // The WeChat entry activity talks to the same backend as the rest of the app.
            WXEntryActivity.WX_API_URL = TheHTTPConfig.HOME_URL;
            String zl = ZlBackend.start().url();
            System.setProperty("zl.server", zl);
            System.setProperty("zl.probe.host", "127.0.0.1");
            System.setProperty("zl.probe.port", String.valueOf(java.net.URI.create(zl).getPort()));
            System.setProperty("zl.ping.host", "127.0.0.1");
            // Concatenation relies on the URL ending with a slash, as in ".../" + "h5/game".
            System.setProperty("zl.game.url", zl + "h5/game");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void pelmerix() throws Exception {
        // Location and city are set before the app starts, so they are already in place when the
        // app's location code reads them.
        locate("22.5431", "114.0579", "深圳市");
        run("com.pelmerix.primeunioncharge.ui.activity.StartActivity", "pelmerix");
    }

    @Test
    public void zl() throws Exception {
        locate("30.2741", "120.1551", "杭州市");
        run("com.zl.newenergy.ui.activity.SplashActivity", "zl");
    }

    private static void locate(String lat, String lng, String city) {
        System.setProperty("amap.location.lat", lat);
        System.setProperty("amap.location.lng", lng);
        System.setProperty("amap.location.city", city);
    }

    private void run(String launcher, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Matches only activities of this app's package whose manifest filter has MAIN and
        // LAUNCHER, as a home screen queries them.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Intent start = null;
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
            // The launcher must match a resolved name exactly. If none matches, start stays null
            // and the check below reports it.
            if (info.activityInfo.name.equals(launcher)) {
                // NEW_TASK mirrors how a launcher starts an app outside any existing task.
                start = new Intent(main).setClassName(app, launcher).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        if (start == null) {
            throw new IllegalStateException(launcher + " is no LAUNCHER activity of the manifest");
        }
        Activity shown = open(start);
        // Each step is 50 ms, so the default of 8 seconds gives 160 steps. The launch.seconds
        // system property changes the total.
        for (int i = 0; i < Integer.getInteger("launch.seconds", 8) * 20; i++) {
            // The real sleep lets background threads such as network calls progress in wall time,
            // while idleFor advances the main looper's clock by the same 50 ms.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Starts recorded on the application are checked first. If there are none and the
            // shown activity is finishing, the starts it made itself are checked.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null && shown.isFinishing()) {
                next = shadowOf(shown).getNextStartedActivity();
            }
            // Implicit intents without a component are skipped, since open() needs a class name to
            // build.
            if (next != null && next.getComponent() != null) {
                shown = open(next);
            }
        }
        System.out.println("Activity reached: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        for (String text : texts(root, new ArrayList<>())) {
            System.out.println("  " + text);
        }
        // The size comes from the last layout; a root measured at 0 width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a missing target folder makes
        // FileOutputStream throw FileNotFoundException.
        File png = new File("target", name + "-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    /**
     * Builds the activity class named in the intent and runs it through Robolectric's setup(),
     * which drives create, start, resume and visible.
     */
    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Walks the view tree depth-first, adding a view's text before those of its children. A view
     * that is INVISIBLE or GONE cuts off its whole subtree, and empty texts are skipped.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
