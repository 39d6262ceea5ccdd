/*
 * Checks the request layer that every screen shares: parameters go as a JSON POST carrying an MD5
 * sign, and answers are read as a flag and a message, where 1 is accepted and 0 is refused. The
 * first test calls LoginRegisterLogic on the test thread, then builds by hand a request whose sign
 * covers different values than its body. The second test presses buttons on a real screen, whose
 * refusal toast only shows up once the looper is polled.
 */
package com.pelmerix.primeunioncharge;

import android.app.AlertDialog;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.http.okhttp.TheHTTPConfig;
import com.pelmerix.primeunioncharge.http.okhttp.TheOkhttpManager;
import com.pelmerix.primeunioncharge.logic.LoginRegisterLogic;
import com.pelmerix.primeunioncharge.model.base.BaseResponse;
import com.pelmerix.primeunioncharge.model.login.LoginResponse;
import com.pelmerix.primeunioncharge.ui.activity.replacephone.ReplacePhoneActivity;
import com.pelmerix.primeunioncharge.utils.GsonUtil;
import com.pelmerix.primeunioncharge.utils.MD5Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;

import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;

/** The request rules every pelmerix job rests on: signed JSON POSTs and the flag/msg envelope. */
public class RequestRulesTest extends StandInTestBase {

    @Test
    public void signedCallsAreAnsweredAndAWrongSignIsRefused() {
        LoginRegisterLogic logic = new LoginRegisterLogic();
        // A code has to be requested first, because the login below reads the code the backend
        // recorded for this phone.
        assertEquals(1, logic.getCodeLogin("13912345678", "1").getFlag());
        LoginResponse login = logic.loginMain("13912345678", backend.smsCodes.get("13912345678"), "reg-1");
        assertEquals(1, login.getFlag());
        assertEquals("13912345678", login.getResult().getTel());
        assertEquals(1, login.getResult().getIsNew());

        // A wrong code comes back as a normal answer with flag 0 and the message, not as an
        // exception.
        LoginResponse wrongCode = logic.loginMain("13912345678", "0000", "reg-1");
        assertEquals(0, wrongCode.getFlag());
        assertEquals("验证码错误", wrongCode.getMsg());

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("tel", "13912345678");
        params.put("codeType", "1");
        // The sign hashes a query string with a different phone than the body holds, so the sign
        // the server computes from the body cannot match.
        params.put("sign", MD5Util.getMD5("tel=13900000000&codeType=1"));
        // Calling the manager directly sends this exact map, skipping the signing that
        // LoginRegisterLogic would do.
        BaseResponse refused = TheOkhttpManager.getOkhttpManager().post(TheHTTPConfig.HOME_URL + "/getCode",
                RequestBody.create(TheHTTPConfig.MEDIA_TYPE_JSON, GsonUtil.beanToJson(params)), BaseResponse.class);
        assertEquals(0, refused.getFlag());
        assertEquals("签名错误", refused.getMsg());
    }

    @Test
    public void aScreenRequestRunsInTheBackgroundAndShowsTheRefusalMessage() throws Exception {
        ReplacePhoneActivity activity = Robolectric.setupActivity(ReplacePhoneActivity.class);
        assertEquals("手机号", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The replace button opens a dialog, and its commit is pressed with the phone field left
        // empty.
        activity.findViewById(R.id.btn_replace_phone).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).findViewById(R.id.btn_commit).performClick();
        // The empty-phone toast is awaited because it shows up only after the looper is idled.
        await(() -> "请输入手机号".equals(ShadowToast.getTextOfLatestToast()));
    }
}
