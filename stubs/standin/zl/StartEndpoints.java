/*
 * Part of the stand-in backend of the zl half (see ZlBackend): what the start flow needs. The
 * splash and ad screens' ads, SMS codes, login by phone and code, and the member's own record.
 */
package standin.zl;

import java.util.LinkedHashMap;
import java.util.Map;

final class StartEndpoints implements ZlBackend.Group {

    @Override
    public void register(ZlBackend backend) {
        backend.open("ad.getadlist", call -> ZlBackend.bare(call.state.ads));
        backend.open("ad.getad", call -> ZlBackend.bare(call.state.ads));

        // {phone, type}: a new six-digit code for the phone (four digits for type 3, changing the
        // phone), which login (or the change) then takes.
        backend.open("sms.sendcode", call -> {
            String phone = call.str("phone", "");
            if (!phone.matches("1\\d{10}")) {
                return ZlBackend.fail("手机号格式不正确");
            }
            call.state.smsCodes.put(phone, ZlState.randomDigits(call.integer("type", 1) == 3 ? 4 : 6));
            return ZlBackend.ok(null);
        });

        // {phone, code, …}: with the code last sent to the phone, opens a session for its member
        // (created on first login); loginType 2 also binds the WeChat account unionId to it.
        // Answers the member's record with accessToken and secret.
        backend.open("member.login", call -> {
            String phone = call.str("phone", "");
            String code = call.str("code", "");
            if (code.isEmpty() || !code.equals(call.state.smsCodes.get(phone))) {
                return ZlBackend.fail("验证码错误");
            }
            call.state.smsCodes.remove(phone);
            Map<String, Object> member = call.state.memberByPhone(phone);
            if (call.integer("loginType", 1) == 2) {
                member.put("unionId", call.str("unionId", ""));
            }
            ZlState.Session session = call.state.login((Integer) member.get("id"));
            Map<String, Object> answer = new LinkedHashMap<>(WalletEndpoints.counted(call.state, member));
            answer.put("accessToken", session.accessToken);
            answer.put("secret", session.secret);
            return ZlBackend.ok(answer);
        });

        backend.member("member.getmemberinfo", call -> ZlBackend.ok(WalletEndpoints.counted(call.state, call.member)));
    }
}
