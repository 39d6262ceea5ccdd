/*
 * Checks that member calls carry the session saved in SpUtils, both through RetrofitHelper
 * directly and through the main screen. The first test logs in with the raw APIs: it sends a code,
 * reads that code from the server state, trades it for accessToken and secret, stores both, then
 * makes a member call. The second test stores a token the server doesn't know and follows the app
 * from the quit_login dialog to the login screen. ZlServerRule supplies the backend, and
 * server.idle() runs the pending work.
 */
package com.zl.newenergy.net;

import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.zl.newenergy.ZlServerRule;
import com.zl.newenergy.base.AppApplication;
import com.zl.newenergy.net.helper.RetrofitHelper;
import com.zl.newenergy.remote.api.ApiService2;
import com.zl.newenergy.remote.api.MemberApi;
import com.zl.newenergy.remote.api.SendCodeApi;
import com.zl.newenergy.ui.activity.LoginActivity;
import com.zl.newenergy.ui.activity.MainActivity;
import com.zl.newenergy.utils.ApiConfig;
import com.zl.newenergy.utils.RxSchedulers;
import com.zl.newenergy.utils.SpUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules every member call of the zl half rests on: the session that login stored signs each
 * call, and the server setting survives the login screen's server reset; a session the server no
 * longer knows asks for a new login, which starts with the session cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SignedCallsTest {
    /**
     * Gives each test its own backend and main-looper control.
     */
    @Rule
    public final ZlServerRule server = new ZlServerRule();

    @Test
    public void theStoredSessionSignsMemberCalls() throws Exception {
        String phone = "13800000001";
        // blockingFirst() runs the call synchronously, and the code is taken from the server's
        // smsCodes map.
        RetrofitHelper.getInstance().create(SendCodeApi.class).sendCode("{\"phone\":\"" + phone + "\",\"type\":1}").blockingFirst();
        String code = server.backend().state().smsCodes.get(phone);
        JSONObject login = new JSONObject(RetrofitHelper.getInstance().create(MemberApi.class)
                .login("{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}").blockingFirst())
                .getJSONObject("data").getJSONObject("data");
        SpUtils.putString("accessToken", login.getString("accessToken"));
        SpUtils.putString("secret", login.getString("secret"));
        // Server 0 is selected after the session is stored, and the member call below must still
        // be signed with that session.
        ApiConfig.switchServer(0);

        List<Object> results = new ArrayList<>();
        // Results and errors land in the same list, so an error would fail the String cast below
        // instead of passing silently.
        RetrofitHelper.getInstance().create(ApiService2.class).getMemberInfo("{\"memberId\":\"10001\"}")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(results::add, results::add);
        // The list fills only once idle() has run the delivery the schedulers queued.
        server.idle();

        JSONObject answer = new JSONObject((String) results.get(0)).getJSONObject("data");
        assertTrue(answer.getBoolean("flag"));
        assertEquals(phone, answer.getJSONObject("data").getString("phone"));
    }

    @Test
    public void aStaleSessionAsksForANewLogin() {
        // The backend knows a session for this phone, but the app is given the token "stale"
        // instead.
        server.signIn("13800000001");
        SpUtils.putString("accessToken", "stale");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        server.idle();

        // The stale token makes the main screen show the framework DialogFragment tagged
        // "quit_login".
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("quit_login");
        confirm(dialog.getDialog().getWindow().getDecorView()).performClick();
        server.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Confirming starts LoginActivity and empties the stored accessToken.
        assertEquals("", SpUtils.getString("accessToken", ""));
    }

    /**
     * Searches depth first and returns the first TextView whose text is 确定, or null when no such
     * view exists.
     */
    private static View confirm(View view) {
        if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = confirm(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
