package com.zl.newenergy.charge;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.ZlServerRule;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.remote.api.ApiService;
import com.zl.newenergy.ui.activity.CaptureActivity;
import com.zl.newenergy.ui.activity.MainActivity;
import com.zl.newenergy.ui.activity.SplashActivity;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import standin.zl.ZlState;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the charging tests: the seeded member (10001) logged in as the login screen leaves it,
 * the home tab reached from the launcher, and the steps the charging screens share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ChargeTestBase {
    static final int MEMBER = 10001;

    @Rule
    public final ZlServerRule server = new ZlServerRule();

    ZlState state() {
        return server.backend().state();
    }

    /** Logs the member in through the login call and stores what the login screen stores. */
    void login() {
        server.signIn(String.valueOf(state().members.get(MEMBER).get("phone")));
    }

    ActivityController<MainActivity> homeController;

    /** The home tab, reached from the launcher (no ads today) by the logged-in member. */
    MainActivity home() {
        login();
        state().ads.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        server.advance(1000);
        homeController = Robolectric.buildActivity(MainActivity.class, next(splash)).setup();
        server.idle();
        return homeController.get();
    }

    /** The home tab's child page under its tag ("un_charge_fragment" or "charge_fragment"). */
    static Fragment homePage(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag("first").getChildFragmentManager().findFragmentByTag(tag);
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        server.idle();
        return activity;
    }

    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Home → scan tile → the scanner, as the camera permission lets it open. */
    CaptureActivity scanner(MainActivity main) {
        homePage(main, "un_charge_fragment").getView().findViewById(R.id.layout_scan).performClick();
        server.idle();
        return open(CaptureActivity.class, next(main));
    }

    /** The scanner decodes a code, as the camera would hand it over. */
    void scan(CaptureActivity scanner, String code) {
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        server.idle();
    }

    /** Taps a view of the dialog; the click debouncing of the view bindings is let go. */
    void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        server.idle();
    }

    void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        server.idle();
    }

    /** The dialog shown last, once a frame has drawn it (as it is before a user can tap it). */
    static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ShadowDialog.getLatestDialog();
    }

    /** The charge started last (a record naming its pile), or null when none was started. */
    Map<String, Object> lastCharge() {
        Map<String, Object> last = null;
        for (Map<String, Object> r : state().chargeRecords) {
            if (r.containsKey("pileId")) {
                last = r;
            }
        }
        return last;
    }

    /** A row of a list, laid out as on a tall screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A charge started by balance through the app's own call, as the scanner sends it. */
    String startCharge(String qrCode) {
        RetrofitHelper.getInstance().create(ApiService.class)
                .startCharge("{\"qrCode\":\"" + qrCode + "\",\"payMethod\":0}").blockingFirst();
        return String.valueOf(lastCharge().get("id"));
    }

    /** A charge run through the app's own calls: started, metered once, stopped (and paid). */
    String chargeAndStop(String qrCode) {
        ApiService api = RetrofitHelper.getInstance().create(ApiService.class);
        String id = startCharge(qrCode);
        for (int i = 0; i < 3; i++) {
            api.queryChargeRecord("{\"getRecordOnlyOne\":true}").blockingFirst();
        }
        api.stopCharge("{\"chargeRecordId\":\"" + id + "\"}").blockingFirst();
        return id;
    }

    static void deliver(FragmentActivity to, Intent request, int result, Intent data) {
        shadowOf(to).receiveResult(request, result, data);
    }
}
