/*
 * Runs the app's start and login flows from the launcher through Robolectric, with the backend
 * behind the inherited server rule supplying ads, SMS codes, members and sessions. Each test keeps
 * or clears the backend's ads to choose whether SplashActivity goes to the ad screen or straight
 * on. It then drives the forms by taps and typed text and advances the rule's time for countdowns.
 * The WeChat test builds its callback intent in weChatAnswers by passing an authorization response
 * through the WeChat SDK's message channel.
 */
package com.zl.newenergy.ui.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zl.newenergy.utils.ApiConfig;
import com.zl.newenergy.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.Map;

import standin.pelmerix.PelmerixBackend;
import standin.pelmerix.WeChatStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The zl start (splash, ads), SMS login with the server switch, and WeChat login with a phone bound. */
public class StartAndLoginTest extends LaunchTestBase {

    @Test
    public void withAdsTheAdScreenCountsDownTheirTimesAndMovesOnToLogin() throws Exception {
        // Ads on the backend send the splash to ADActivity, whose skip label starts at 5 s.
        ADActivity ad = launch(ADActivity.class);
        server.idle();
        assertEquals("跳过 5s", text(ad, R.id.tv_skip));
        // the first ad's picture, as the server answers it
        await(() -> ((ImageView) ad.findViewById(R.id.iv_ad)).getDrawable() instanceof BitmapDrawable);
        // After 4 of the 5 seconds nothing has started yet; the last second moves on to login.
        server.advance(4000);
        assertNull(shadowOf(ad).getNextStartedActivity());
        server.advance(1000);
        next(ad, LoginActivity.class);
        // a late tap on 跳过 opens no second login
        ad.findViewById(R.id.tv_skip).performClick();
        assertNull(shadowOf(ad).getNextStartedActivity());
    }

    @Test
    public void withoutAdsOrNetworkTheSplashGoesToLoginOrByTheStoredIdToMain() {
        server.backend().state().ads.clear();
        launch(LoginActivity.class);

        // A stored id sends the splash to MainActivity even with no active network, which
        // setActiveNetworkInfo(null) removes.
        SpUtils.putString("id", "10001");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        launch(MainActivity.class);
    }

    @Test
    public void smsLoginChecksItsInputAndLogsANewMemberInAfterASwitchOfServer() {
        server.backend().state().ads.clear();
        LoginActivity login = launch(LoginActivity.class);
        // the SMS form alone: none of the pelmerix password login's controls
        assertNull(login.findViewById(R.id.login_tv));
        // tv_ip opens a popup of servers. Picking tv_sea and waiting 5 s points ApiConfig.baseUrl
        // at the backend, with the tips shown and the animation layout gone.
        tap(login, R.id.tv_ip);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView(), R.id.tv_sea);
        server.advance(5000);
        assertEquals(server.backend().url(), ApiConfig.baseUrl);
        assertEquals(1f, login.findViewById(R.id.tv_tips).getAlpha(), 0f);
        assertEquals(View.GONE, login.findViewById(R.id.animator_layout).getVisibility());

        // With the phone empty the code button only toasts. Once a number is typed the code is
        // sent, and the button reads 59s after one second.
        tap(login, R.id.btn_code);
        assertEquals("请输入手机号码", toast());
        String phone = "13900000002";
        type(login, R.id.et_phone, phone);
        tap(login, R.id.btn_code);
        server.idle();
        assertEquals("验证码已发送", toast());
        server.advance(1000);
        assertEquals("59s", text(login, R.id.btn_code));

        tap(login, R.id.btn_commit);
        assertEquals("验证码不能为空", toast());
        String code = server.backend().state().smsCodes.get(phone);
        // The wrong code is chosen to differ from the one sent: 111111 when the sent code is
        // 000000, and 000000 otherwise.
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.btn_commit);
        server.idle();
        assertEquals("验证码错误", toast());

        type(login, R.id.et_code, code);
        tap(login, R.id.btn_commit);
        // The right code logs in, and 5 s let the login finish and MainActivity start.
        server.advance(5000);
        next(login, MainActivity.class);
        // The phone was new, so the backend created a member for it. Its id and phone are stored,
        // and the stored token's session belongs to that id.
        Map<String, Object> member = server.backend().state().memberByPhone(phone);
        assertEquals(String.valueOf(member.get("id")), SpUtils.getString("id", ""));
        assertEquals(phone, SpUtils.getString("phone", ""));
        assertEquals(Integer.valueOf(member.get("id").toString()),
                (Integer) server.backend().state().sessions.get(SpUtils.getString("accessToken", "")).memberId);
    }

    @Test
    public void weChatLoginBindsAPhoneAndReachesMain() throws Exception {
        server.backend().state().ads.clear();
        LoginActivity login = launch(LoginActivity.class);
        // Without the WeChat app installed, the icon only toasts.
        tap(login, R.id.iv_wehat);
        assertEquals("请先安装微信", toast());

        // WXEntryActivity's API URL points at a freshly started backend, so its code exchange goes
        // there.
        WXEntryActivity.WX_API_URL = PelmerixBackend.start().url();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers(WeChatStandIn.authorize("小林"))).setup().get();
        // The exchange runs off the main thread, so await polls until the entry screen has started
        // the bind screen.
        await(() -> shadowOf(entry).peekNextStartedActivity() != null);
        WXLoginActivity bind = next(entry, WXLoginActivity.class);
        assertEquals("小林", text(bind, R.id.tv_name));
        String phone = "13900000003";
        // A seven-digit number is rejected before any code is requested.
        type(bind, R.id.et_phone, "1390000");
        tap(bind, R.id.btn_code);
        assertEquals("输入的手机号码有误", toast());
        type(bind, R.id.et_phone, phone);
        tap(bind, R.id.btn_code);
        server.idle();
        type(bind, R.id.et_code, server.backend().state().smsCodes.get(phone));
        tap(bind, R.id.btn_commit);
        server.idle();
        assertEquals("登录成功", toast());
        next(bind, MainActivity.class);
        Map<String, Object> member = server.backend().state().memberByPhone(phone);
        assertEquals(String.valueOf(member.get("id")), SpUtils.getString("id", ""));
        // The bound member stores the unionId that WXEntryActivity passed on to the bind screen.
        assertEquals(bind.getIntent().getStringExtra("unionId"), member.get("unionId"));
    }

    @Test
    public void theNetworkProbeGoesToTheSettingsAddressAndAFailedOneAsksForNetworkAccess() throws Exception {
        server.backend().state().ads.clear();
        launch(LoginActivity.class);
        // With the default probe target, the launch opens no dialog.
        assertNull(dialog());

        // Binding port 0 and closing the socket yields a port with nothing listening, so a probe
        // pointed there through zl.probe.port fails.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        String port = System.getProperty("zl.probe.port");
        System.setProperty("zl.probe.port", String.valueOf(closed));
        try {
            launch(LoginActivity.class);
            server.idle();
            assertEquals("流量使用权限被拒", text(dialog(), R.id.tv_title));
        } finally {
            // The earlier port is put back so that later tests probe as before.
            System.setProperty("zl.probe.port", port);
        }
    }

    /** What the WeChat app hands the app's one callback when the zl login screen's sign-in is agreed to. */
    private static android.content.Intent weChatAnswers(String code) {
        // The response carries ERR_OK, the given code and a fixed state.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The bundle also carries the SDK's token key. send starts an activity in this app's
        // package, and that started intent is what WXEntryActivity is built with.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
