/*
 * Drives the account screens end to end against the test backend: SMS-code and password login,
 * WeChat sign-in with phone binding, registration, password reset, car onboarding and the
 * agreement pages. The static helpers type, click, toast, next, tapText and pick act on real views
 * and wait for the asynchronous results; next() checks which screen was started and builds it from
 * that very intent. A @Before step clears the stored login and points the WeChat API at the
 * backend, so each test starts logged out. Registration and reset codes are read from
 * AccountEndpoints.CODES under a purpose prefix plus the phone number, while SMS login codes come
 * from backend.smsCodes.
 */
package com.pelmerix.primeunioncharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.base.store.TheSharePrefencesManager;
import com.pelmerix.primeunioncharge.logic.LoginRegisterLogic;
import com.pelmerix.primeunioncharge.ui.activity.HomeActivity;
import com.pelmerix.primeunioncharge.ui.activity.LoginActivity;
import com.pelmerix.primeunioncharge.ui.activity.PhoneLoginAndWxLoginActivity;
import com.pelmerix.primeunioncharge.ui.activity.RegisterActivity;
import com.pelmerix.primeunioncharge.ui.activity.RegularWebXYActivity;
import com.pelmerix.primeunioncharge.ui.activity.ResetPasswordActivity;
import com.pelmerix.primeunioncharge.ui.activity.WxLoginActivity;
import com.pelmerix.primeunioncharge.ui.activity.carinfo.SelectCarInfoActivity;
import com.pelmerix.primeunioncharge.ui.activity.integralmall.IntegralAgreementActivity;
import com.pelmerix.primeunioncharge.ui.activity.login.LoginCarInfoActivity;
import com.pelmerix.primeunioncharge.ui.activity.login.LoginselectCarModelActivity;
import com.pelmerix.primeunioncharge.ui.activity.login.SelectCarModelActivity;
import com.pelmerix.primeunioncharge.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.pelmerix.AccountEndpoints;
import standin.pelmerix.PelmerixData;
import standin.pelmerix.WeChatStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of logging in, registering, resetting the password, car onboarding and the agreements. */
public class LoginJobsTest extends StandInTestBase {

    @Before
    public void loggedOut() {
        // Clearing the preferences removes the userid, token and is_login values that a previous
        // test's login left behind.
        TheSharePrefencesManager.clean();
        // WXEntryActivity's static API base now points at the backend, so the WeChat code exchange
        // is served there.
        WXEntryActivity.WX_API_URL = backend.url();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static void toast(String text) throws InterruptedException {
        // Only the latest toast is compared, so a toast that matches from an earlier step would
        // end the wait at once; consecutive steps therefore wait for texts that differ.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the screen that the activity opens next and starts it. */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        // The wait uses peek so the intent is still queued for the get call that follows.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // This fails the test if the activity opened a different screen than the one expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the captured intent hands its extras, such as CarId, to the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the view under root that shows this text. */
    static boolean tapText(View root, String text) {
        // The search is depth-first and the first view whose text matches is clicked; the result
        // of performClick becomes the return value.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        // The instanceof test sits in the loop condition, so a plain view ends the loop without
        // being cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tapText(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        // False means no view under root shows that text; the registration test asserts on this.
        return false;
    }

    static void pick(AdapterView<?> list, int position) throws InterruptedException {
        // Waits until the adapter is set and enough rows exist as child views, because
        // getChildAt(position) needs a laid-out row.
        await(() -> list.getAdapter() != null && list.getChildCount() > position);
        // The position is passed as both the position and the row id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void smsCodeLoginSendsANewUserThroughCarOnboardingToHome() throws Exception {
        // more car types than the grid shows at once
        for (int id = 5; id <= 40; id++) {
            // This adds 36 types, ids 5 to 40.
            backend.carTypes.add(new PelmerixData.CarType(id, "车型" + id));
        }
        PhoneLoginAndWxLoginActivity login = Robolectric.setupActivity(PhoneLoginAndWxLoginActivity.class);
        click(login, R.id.btn_getcode);
        // Asking for a code before a phone number has been typed must only bring up the prompt
        // toast.
        toast("请输入您的手机号");
        type(login, R.id.login_mobile_edt, "13911110001");
        click(login, R.id.btn_getcode);
        toast("获取验证码成功");
        // The send button's countdown shows 59s once a code has been sent.
        await(() -> "59s".equals(((TextView) login.findViewById(R.id.btn_getcode)).getText().toString()));
        click(login, R.id.btn_login);
        // Logging in with the code field still empty is refused.
        toast("验证码错误");
        // The valid code is read straight from what the backend issued for this number.
        type(login, R.id.login_tzm_edt, backend.smsCodes.get("13911110001"));
        click(login, R.id.btn_login);
        SelectCarModelActivity types = next(login, SelectCarModelActivity.class);
        PelmerixData.User user = backend.usersByTel.get("13911110001");
        // A successful login stores userid, token and is_login, and the later steps rely on these
        // values.
        assertEquals((int) user.id, TheSharePrefencesManager.get("userid", 0));
        assertEquals(user.token, TheSharePrefencesManager.get("token", ""));
        assertTrue(TheSharePrefencesManager.get("is_login", false));

        click(types, R.id.btn_next);
        // Pressing next before a type is picked is refused.
        toast("请选择车辆类型");
        pick((AdapterView<?>) types.findViewById(R.id.gv_type), 1);
        // After the pick, only types with id 4 or lower are left in the backend.
        backend.carTypes.removeIf(t -> t.id > 4);
        click(types, R.id.btn_next);
        LoginCarInfoActivity plate = next(types, LoginCarInfoActivity.class);
        // Grid position 1 holds the type with id 2, which reaches the plate screen as CarId.
        assertEquals(2, plate.getIntent().getIntExtra("CarId", 0));
        View box3 = plate.findViewById(R.id.edit_addcarnumber_3);
        // A touch-down on the third plate box brings up the plate keyboard, and typing starts
        // there. The first two boxes supply the 粤 and B that appear in the stored plate 粤BD2468.
        box3.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (String key : new String[]{"D", "2", "4", "6", "8"}) {
            tapText(plate.findViewById(R.id.ly_keyboard_view), key);
        }
        // Closes the keyboard before the form is submitted.
        click(plate, R.id.cancel_text);
        click(plate, R.id.btn_start);
        LoginselectCarModelActivity model = next(plate, LoginselectCarModelActivity.class);
        click(model, R.id.rl_select_car);
        // The result intent is captured before next() consumes it, so the picker's answer can be
        // routed back with receiveResult.
        Intent pickerIntent = shadowOf(model).peekNextStartedActivityForResult().intent;
        SelectCarInfoActivity picker = next(model, SelectCarInfoActivity.class);
        // The first pick on the list chooses the brand and the second chooses a model from the
        // same list, after which the picker finishes with a result.
        pick((AdapterView<?>) picker.findViewById(R.id.lv_brand_car), 0);
        pick((AdapterView<?>) picker.findViewById(R.id.lv_brand_car), 0);
        assertTrue(picker.isFinishing());
        shadowOf(model).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The returned result names the car as brand-model.
        assertEquals("比亚迪-秦EV", ((TextView) model.findViewById(R.id.tv_car_name)).getText().toString());
        click(model, R.id.btn_commit);
        next(model, HomeActivity.class);
        PelmerixData.Car car = user.cars.get(0);
        assertEquals("粤BD2468", car.licenseNumber);
        // The saved car combines the typed plate, model id 101 and car type 2 from the grid pick.
        assertEquals("101", car.modelId);
        assertEquals(2, car.carTypeId);

        // A second login with the same number, which now has a car, goes straight to the home
        // screen and skips onboarding.
        PhoneLoginAndWxLoginActivity again = Robolectric.setupActivity(PhoneLoginAndWxLoginActivity.class);
        type(again, R.id.login_mobile_edt, "13911110001");
        click(again, R.id.btn_getcode);
        await(() -> backend.smsCodes.containsKey("13911110001"));
        type(again, R.id.login_tzm_edt, backend.smsCodes.get("13911110001"));
        click(again, R.id.btn_login);
        next(again, HomeActivity.class);
    }

    /** What the WeChat app sends back to WXEntryActivity after the user agreed to sign in. */
    static Intent weChatAnswers(String code) {
        // Builds a successful authorization response with the given code, as the WeChat app would
        // return it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The response is addressed to this app's package, so MMessageActV2 starts WXEntryActivity
        // in it.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Robolectric records the activity started on the application, and that intent is what the
        // test feeds to WXEntryActivity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void weChatLoginBindsAPhoneOnceThenSignsStraightIn() throws Exception {
        PhoneLoginAndWxLoginActivity login = Robolectric.setupActivity(PhoneLoginAndWxLoginActivity.class);
        click(login, R.id.iv_wx_login);
        // Tapping the WeChat login button starts none of the app's own screens.
        assertNull(shadowOf(login).getNextStartedActivity());

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                weChatAnswers(WeChatStandIn.authorize("小周"))).setup().get();
        // An unbound WeChat account is first sent to the screen that binds a phone number.
        WxLoginActivity bind = next(entry, WxLoginActivity.class);
        assertEquals("小周", ((TextView) bind.findViewById(R.id.tv_nickname)).getText().toString());
        type(bind, R.id.login_mobile_edt, "13800138000");
        click(bind, R.id.btn_getcode);
        toast("获取验证码成功");
        type(bind, R.id.login_tzm_edt, backend.smsCodes.get("13800138000"));
        click(bind, R.id.btn_login);
        next(bind, HomeActivity.class);
        // Binding logs in as the phone's user, whose id is stored in the preferences.
        assertEquals((int) backend.usersByTel.get("13800138000").id, TheSharePrefencesManager.get("userid", 0));

        // The stored login is cleared, so the direct home entry that follows comes from the WeChat
        // binding alone.
        TheSharePrefencesManager.clean();
        entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers(WeChatStandIn.authorize("小周"))).setup().get();
        next(entry, HomeActivity.class);
        assertTrue(TheSharePrefencesManager.get("is_login", false));
    }

    @Test
    public void passwordLoginRemembersThePassword() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // the password form alone: none of the zl SMS login's controls
        assertNull(login.findViewById(R.id.btn_code));
        type(login, R.id.login_mobile_edt, "13800138000");
        // Five characters is below the six-character minimum, so the form is refused before
        // anything is sent.
        type(login, R.id.login_pass_edt, "12345");
        click(login, R.id.login_tv);
        toast("密码不能小于6位");
        // A password that is long enough but wrong gets the server's error.
        type(login, R.id.login_pass_edt, "654321");
        click(login, R.id.login_tv);
        toast("手机号或密码错误");
        type(login, R.id.login_pass_edt, "123456");
        // Ticking this option makes the password be remembered.
        click(login, R.id.ll_select);
        click(login, R.id.login_tv);
        next(login, HomeActivity.class);
        assertEquals(backend.usersByTel.get("13800138000").token, TheSharePrefencesManager.get("token", ""));

        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        // A fresh login screen comes up with the remembered password already filled in.
        assertEquals("123456", ((EditText) again.findViewById(R.id.login_pass_edt)).getText().toString());
    }

    static void fillRegistration(Activity reg, String code) {
        // Password and confirmation are the same, so only the code decides whether registration
        // passes.
        type(reg, R.id.editText, "abc123");
        type(reg, R.id.editText_config, "abc123");
        type(reg, R.id.sms_code_tv, code);
    }

    @Test
    public void registerWithAnInvitationCodeThenLogIn() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.goto_register_tv);
        RegisterActivity reg = next(login, RegisterActivity.class);
        type(reg, R.id.reg_mobile_et, "19922220001");
        click(reg, R.id.get_sms_code_tv);
        toast("验证码已发送");
        // Registration codes are kept under the prefix 0 plus the phone number, as in
        // 0:19922220001; reset codes use 1.
        fillRegistration(reg, AccountEndpoints.CODES.get("0:19922220001").code);
        // The invitation code is the one the backend derives for an existing user.
        type(reg, R.id.icv, AccountEndpoints.invitationCode(backend.usersByTel.get("13800138000")));
        click(reg, R.id.register_tv);
        toast("注册成功！");
        // After registering, the screen returns to password login, where the new password works.
        LoginActivity back = next(reg, LoginActivity.class);
        type(back, R.id.login_mobile_edt, "19922220001");
        type(back, R.id.login_pass_edt, "abc123");
        click(back, R.id.login_tv);
        next(back, HomeActivity.class);
    }

    @Test
    public void registerRefusesATakenPhoneAWrongOrExpiredCodeAndAsksAboutABadInvitation() throws Exception {
        RegisterActivity reg = Robolectric.setupActivity(RegisterActivity.class);
        type(reg, R.id.reg_mobile_et, "13800138000");
        click(reg, R.id.get_sms_code_tv);
        // A number that is already registered can't get a code.
        toast("该手机已被注册");

        type(reg, R.id.reg_mobile_et, "13722220002");
        click(reg, R.id.get_sms_code_tv);
        toast("验证码已发送");
        fillRegistration(reg, "000000");
        click(reg, R.id.register_tv);
        toast("您的验证码有误，请重新输入");

        AccountEndpoints.SmsCode sent = AccountEndpoints.CODES.get("0:13722220002");
        // Moves the code's issue time back by its time-to-live plus 1000 ms, so the correct code
        // is one second past expiry.
        sent.issuedAt -= AccountEndpoints.CODE_TTL_MS + 1000;
        fillRegistration(reg, sent.code);
        click(reg, R.id.register_tv);
        toast("对不起，您的申请以超时");

        click(reg, R.id.get_sms_code_tv);
        await(() -> AccountEndpoints.CODES.containsKey("0:13722220002"));
        fillRegistration(reg, AccountEndpoints.CODES.get("0:13722220002").code);
        // 9999 is not a valid invitation code, so registration asks in a dialog before it goes on.
        type(reg, R.id.icv, "9999");
        click(reg, R.id.register_tv);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        // Confirming the dialog registers the user without an invitation.
        assertTrue(tapText(ask.getWindow().getDecorView(), "确定"));
        toast("注册成功！");
        assertTrue(backend.usersByTel.containsKey("13722220002"));
    }

    @Test
    public void resetPasswordWithAnSmsCode() throws Exception {
        LoginRegisterLogic logic = new LoginRegisterLogic();
        // The user is created through the SMS-code login logic with 1 as its second argument, so
        // the number exists before the reset.
        logic.getCodeLogin("13633330001", "1");
        // The empty third argument is passed as it stands.
        logic.loginMain("13633330001", backend.smsCodes.get("13633330001"), "");

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.forget_password);
        ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
        type(reset, R.id.reg_mobile_et, "13633339999");
        click(reset, R.id.get_sms_code_tv);
        // An unregistered number can't get a reset code.
        toast("该手机未注册，请先注册账号");
        type(reset, R.id.reg_mobile_et, "13633330001");
        click(reset, R.id.get_sms_code_tv);
        toast("验证码已发送");
        type(reset, R.id.editText, "newpass1");
        type(reset, R.id.editText_config, "newpass1");
        type(reset, R.id.sms_code_tv, "000000");
        click(reset, R.id.register_tv);
        // The fixed wrong code is refused before the real one is typed.
        toast("验证码错误");
        // Reset codes are kept under the prefix 1 plus the phone number.
        type(reset, R.id.sms_code_tv, AccountEndpoints.CODES.get("1:13633330001").code);
        click(reset, R.id.register_tv);
        toast("重置密码成功！");
        LoginActivity back = next(reset, LoginActivity.class);
        type(back, R.id.login_mobile_edt, "13633330001");
        type(back, R.id.login_pass_edt, "newpass1");
        click(back, R.id.login_tv);
        // Logging in with the new password proves the reset reached the backend.
        next(back, HomeActivity.class);
    }

    @Test
    public void agreementsShowTheServersPages() throws Exception {
        PhoneLoginAndWxLoginActivity login = Robolectric.setupActivity(PhoneLoginAndWxLoginActivity.class);
        click(login, R.id.tv_agreement);
        RegularWebXYActivity user = next(login, RegularWebXYActivity.class);
        assertEquals("用户协议", ((TextView) user.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) ((ViewGroup) user.findViewById(R.id.webviewly)).getChildAt(0)).getLastLoadedUrl();
        // The agreement URL is built on the backend's base URL.
        assertEquals(backend.url() + "/appH5/agreement.html", url);
        assertTrue(page(url).contains("<h1>用户协议</h1>"));

        // The WEB_TITLE extra selects which agreement page the same screen loads.
        RegularWebXYActivity recharge = Robolectric.buildActivity(RegularWebXYActivity.class,
                new Intent().putExtra("WEB_TITLE", "充值协议")).setup().get();
        url = shadowOf((WebView) ((ViewGroup) recharge.findViewById(R.id.webviewly)).getChildAt(0)).getLastLoadedUrl();
        assertTrue(page(url).contains("<h1>充值协议</h1>"));

        IntegralAgreementActivity points = Robolectric.setupActivity(IntegralAgreementActivity.class);
        // The points agreement has its own screen, and only its title is checked.
        assertEquals("积分协议", ((TextView) points.findViewById(R.id.tv_title)).getText().toString());
    }
}
