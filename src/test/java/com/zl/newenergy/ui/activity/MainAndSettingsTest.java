/*
 * Drives the signed-in home screen, the settings screen and the crash screen through Robolectric,
 * checking what the screens show and what the backend state behind the inherited server rule
 * records. openMain clears the ads so the splash moves straight on to MainActivity, grants storage
 * and location, and lets the server settle before any test asserts. openSettings builds on
 * openMain: it signs a member in and reaches settings through the fourth tab. shown, badge and
 * showing read dialogs, the badge text and fragment visibility. exitRefused lets code that ends in
 * System.exit run up to that exit, then puts the previous security manager back.
 */
package com.zl.newenergy.ui.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.bean.DaoMaster;
import com.zl.newenergy.bean.RefreshMainBean;
import com.zl.newenergy.dialog.DialogWebView;
import com.zl.newenergy.dialog.TipDialog;
import com.zl.newenergy.utils.ApiConfig;
import com.zl.newenergy.utils.SpUtils;
import com.zl.newenergy.widget.BadgeHelper;
import com.zl.newenergy.widget.BadgeRadioButton;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.security.Permission;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The home screen with its tabs, the settings (cache, pages, phone change, logout) and the crash screen. */
public class MainAndSettingsTest extends LaunchTestBase {
    /**
     * The Robolectric application these screens run in; the tests read permissions, the cache dir,
     * databases and intents started outside any activity from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Signed in, from the launcher to the home screen. */
    private ActivityController<MainActivity> openMain() {
        // With no ads stored, the splash's next started activity is MainActivity rather than the
        // ad screen.
        server.backend().state().ads.clear();
        // Storage and location are granted before the splash is set up, so every screen created
        // below already sees them as granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        server.advance(1000);
        // The splash's intent is replayed into a controller rather than going through next(),
        // because the first test needs the controller for newIntent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        // Lets the requests the home screen sent while it was created finish, so callers can
        // assert on nickname, badge and dialogs right away.
        server.idle();
        return main;
    }

    private SettingActivity openSettings() throws Exception {
        // This phone belongs to member 10001, whose record the phone-change test reads back
        // afterwards.
        server.signIn("13800000001");
        MainActivity main = openMain().get();
        // The fourth tab holds tv_setting, and idling first lets that tab's requests finish before
        // the tap.
        tap(main, R.id.rb4);
        server.idle();
        tap(main, R.id.tv_setting);
        return next(main, SettingActivity.class);
    }

    /**
     * Searches every dialog shown so far, not only the latest, because the home screen can have
     * several open at once. A null title accepts any dialog of the type.
     */
    private static Dialog shown(Class<?> type, String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing() && (title == null || title.equals(text(d, R.id.tv_title)))) return d;
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The unread count drawn on the messages tab. */
    private static String badge(MainActivity main) throws Exception {
        // The badge keeps its count in BadgeHelper's private field text, so it is read by
        // reflection; renaming that field breaks this helper.
        Field text = BadgeHelper.class.getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(((BadgeRadioButton) main.findViewById(R.id.rb3)).getBadge());
    }

    private static boolean showing(MainActivity main, String tag) {
        FragmentManager fm = main.getSupportFragmentManager();
        // A tag that was never opened has no fragment, so the null check must come before
        // isHidden.
        return fm.findFragmentByTag(tag) != null && !fm.findFragmentByTag(tag).isHidden();
    }

    @Test
    public void mainChecksTheVersionPopsUpTheActivityCountsUnreadAndSwitchesTabs() throws Exception {
        server.signIn("13800000001");
        // The nickname is set on the backend before launch, so the profile fetch on start is what
        // stores it in SpUtils.
        server.backend().state().members.get(10001).put("nickName", "王先生");
        ActivityController<MainActivity> controller = openMain();
        MainActivity main = controller.get();

        assertEquals("王先生", SpUtils.getString("nickName", ""));
        assertEquals("6", badge(main));
        shown(DialogWebView.class, null);
        // Showing the activity popup stores a timestamp under activity80001. The last block
        // relaunches and checks that no web popup appears a second time.
        assertTrue(SpUtils.getLong("activity80001", 0) > 0);
        // The backend offers version 1.1.0, so an update tip opens, and its yes starts a view of
        // the apk URL built on ApiConfig.baseUrl.
        Dialog update = shown(TipDialog.class, "发现新版本 1.1.0");
        tap(update, R.id.tv_yes);
        assertEquals(ApiConfig.baseUrl + "download/app-1.1.0.apk", shadowOf(main).getNextStartedActivity().getDataString());

        // Marking message 1 unread and posting RefreshMainBean makes the home screen fetch the
        // count again, so the badge goes from 6 to 7.
        server.backend().state().messages.get(1).put("isReaded", 0);
        EventBus.getDefault().post(new RefreshMainBean());
        server.idle();
        assertEquals("7", badge(main));

        assertTrue(showing(main, "first"));
        tap(main, R.id.rb2);
        tap(main, R.id.layout_msg);
        server.idle();
        assertTrue(showing(main, "third") && !showing(main, "first") && !showing(main, "second"));
        // A new intent carrying backToService switches from the third fragment back to the second
        // without recreating the activity.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("backToService", "backToService"));
        server.idle();
        assertTrue(showing(main, "second") && !showing(main, "third"));

        // Time moves on before the back presses: the first press only shows the exit hint, and a
        // second press right after it finishes the activity.
        server.advance(3000);
        main.onBackPressed();
        assertEquals(String.format(main.getString(R.string.press_exit_app), main.getString(R.string.app_name)), toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // Clearing the recorded dialogs lets the loop below see only what the relaunch shows.
        ShadowDialog.reset();
        openMain();
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof DialogWebView);
    }

    @Test
    public void settingsClearTheCacheOpenTheAboutPageAndLogOut() throws Exception {
        // A file of 2 << 20 = 2,097,152 bytes gives the cache size a known value, shown as 2.00
        // MB.
        File cached = new File(app.getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2 << 20]);
        }
        // Creating order-db gives logout a database to delete, which is checked at the end.
        new DaoMaster.DevOpenHelper(app, "order-db").getWritableDatabase().close();
        SettingActivity settings = openSettings();
        // A short advance lets the computed size reach tv_size before it is read.
        server.advance(10);
        assertEquals("2.00 MB", text(settings, R.id.tv_size));
        tap(settings, R.id.ll_clear);
        tap(dialog(), R.id.tv_yes);
        server.advance(10);
        assertEquals("0.00 B", text(settings, R.id.tv_size));
        assertFalse(cached.exists());
        // Clearing again on an empty cache shows the already-clean message in the dialog instead
        // of clearing.
        tap(settings, R.id.ll_clear);
        assertEquals("已经很干净啦，不用清理", text(dialog(), R.id.tv_content));

        tap(settings, R.id.tv_about);
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), about.getComponent().getClassName());
        // The about URL carries the app version as a query parameter, and the page the server
        // serves for that URL echoes the same version.
        assertTrue(about.getStringExtra("param_url").startsWith(ApiConfig.aboutUrl + "?version="));
        assertTrue(server.page(about.getStringExtra("param_url")).contains("当前版本号 "
                + Uri.parse(about.getStringExtra("param_url")).getQueryParameter("version")));

        tap(settings, R.id.tv_login_out);
        tap(dialog(), R.id.tv_yes);
        assertEquals("退出成功", toast());
        assertEquals("", SpUtils.getString("accessToken", ""));
        assertTrue(JPushInterface.isPushStopped(app));
        assertFalse(app.getDatabasePath("order-db").exists());
        next(settings, LoginActivity.class);
    }

    @Test
    public void changingThePhoneTakesTheCodeSentToTheNewNumber() throws Exception {
        // The new number gets its own code from the backend, which is kept in smsCodes.
        SettingActivity settings = openSettings();
        tap(settings, R.id.tv_phone);
        ModifyPhoneActivity modify = next(settings, ModifyPhoneActivity.class);
        tap(modify, R.id.btn_change);
        Dialog d = dialog();
        tap(d, R.id.btn_commit);
        assertEquals("手机号不能为空！", toast());
        String phone = "13900000009";
        ((android.widget.TextView) d.findViewById(R.id.et_phone)).setText(phone);
        tap(d, R.id.btn_commit);
        server.idle();
        assertEquals("已发送验证码" + phone, text(d, R.id.tv_send_phone));
        String code = server.backend().state().smsCodes.get(phone);
        ((android.widget.TextView) d.findViewById(R.id.et_code)).setText(code.equals("0000") ? "1111" : "0000");
        // There is no submit tap: the dialog checks the code as it is typed, so idling the server
        // alone runs the check.
        server.idle();
        assertEquals("验证码错误", text(d, R.id.tv_error_msg));
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_error_msg).getVisibility());

        ((android.widget.TextView) d.findViewById(R.id.et_code)).setText(code);
        server.idle();
        // The right code changes member 10001's phone on the backend and in SpUtils, and the label
        // on the modify screen.
        assertEquals(phone, server.backend().state().members.get(10001).get("phone"));
        assertEquals(phone, SpUtils.getString("phone", ""));
        assertEquals("当前手机号为" + phone, text(modify, R.id.tv_phone));
        tap(modify, R.id.btn_out);
        assertEquals("modify_phone", shadowOf(modify).getNextStartedActivity().getStringExtra("modify_phone"));
    }

    /**
     * AppApplication's handler opens ErrorActivity, kills the process and calls System.exit, as does
     * the crash screen's restart. The test runs them as installed, with a security manager that
     * refuses only the exit, so the test JVM stays while everything before it runs.
     */
    @Test
    public void anUncaughtExceptionOpensTheCrashScreenWhoseRestartRelaunchesTheApp() {
        // It is read before exitRefused installs its manager. It is called on the test thread,
        // with an unstarted thread passed as the one that failed.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        exitRefused(() -> handler.uncaughtException(new Thread("worker"), new IllegalStateException("boom")));
        Intent crash = shadowOf(app).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), crash.getComponent().getClassName());
        // The crash screen must start in a new, cleared task; the flags must equal exactly these
        // two.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, crash.getFlags());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // The recorded intent is replayed so that the crash screen is built as Android would start
        // it.
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, crash).setup().get();
        exitRefused(() -> error.findViewById(R.id.tv_restart).performClick());
        server.idle();
        // the launch intent: zl's own start, not the other half's
        assertEquals(SplashActivity.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The installed manager throws on checkExit, so the exit becomes a SecurityException caught
     * below. checkPermission allows everything else, including the setSecurityManager call that
     * restores the old manager.
     */
    private static void exitRefused(Runnable ending) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            ending.run();
            // Returning normally means the code never reached its exit, which fails the test.
            fail("the code went on past its exit");
        } catch (SecurityException expected) {
            // the exit, as the code ends
        } finally {
            // Restored in finally, so that a failing run leaves no manager refusing exits for
            // later tests.
            System.setSecurityManager(before);
        }
    }
}
