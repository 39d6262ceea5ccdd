/*
 * Part of the pelmerix stand-in backend (see PelmerixBackend): registering with an SMS code and an
 * optional invitation code, logging in with phone and password, resetting the password, WeChat
 * sign-in (/ssoLogin) and binding a WeChat account to a phone (/bindingWx), and the two agreement
 * pages. SMS codes of /user/getCode are kept per purpose and phone with the time they were issued
 * and expire after CODE_TTL_MS; no SMS leaves this machine (the code is logged).
 */
package standin.pelmerix;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer;

public final class AccountEndpoints implements PelmerixBackend.Group {

    public static final long CODE_TTL_MS = 5 * 60 * 1000;

    /** An SMS code sent by /user/getCode. */
    public static final class SmsCode {
        public final String code;
        public long issuedAt = System.currentTimeMillis();

        SmsCode(String code) {
            this.code = code;
        }
    }

    /** Codes of /user/getCode by codeType ("0" register, "1" reset password) + ":" + phone. */
    public static final Map<String, SmsCode> CODES = new ConcurrentHashMap<>();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** Phone bound to each WeChat unionid (openid when the unionid is empty). */
    private final Map<String, String> wxBindings = new ConcurrentHashMap<>();
    private final Map<Long, Long> invitedBy = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** A user's invitation code: four digits, as the app's code box takes them. */
    public static String invitationCode(PelmerixData.User u) {
        return String.format("%04d", u.id % 10000);
    }

    @Override
    public void register(PelmerixBackend b) {
        passwords.put("13800138000", "123456");

        b.on("/user/getUser", req -> {
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("type", b.usersByTel.containsKey(req.str("tel")) ? 1 : 0);
            return answer;
        });
        b.on("/user/getCode", req -> {
            String tel = req.str("tel");
            String type = req.str("codeType") == null ? "0" : req.str("codeType");
            SmsCode code = new SmsCode(String.format("%06d", random.nextInt(1000000)));
            CODES.put(type + ":" + tel, code);
            System.out.println("[stand-in] sms code (type " + type + ") for " + tel + ": " + code.code);
            return PelmerixBackend.ok();
        });
        b.on("/personal/checkRecommendCode", req ->
                inviter(b, req.str("invitedCode")) != null ? PelmerixBackend.ok() : PelmerixBackend.fail("邀请码无效"));
        b.on("/user/register", req -> {
            String tel = req.str("tel");
            if (b.usersByTel.containsKey(tel)) {
                return PelmerixBackend.fail("该手机已被注册");
            }
            int type = checkCode("0", tel, req.str("code"));
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("type", type);
            if (type == 4) {
                PelmerixData.User user = newUser(b, tel, tel);
                passwords.put(tel, req.str("pwd"));
                PelmerixData.User inviter = inviter(b, req.str("invitedCode"));
                if (inviter != null) {
                    invitedBy.put(user.id, inviter.id);
                }
            }
            return answer;
        });
        b.on("/user/updatePassword", req -> {
            String tel = req.str("tel");
            if (!b.usersByTel.containsKey(tel)) {
                return PelmerixBackend.fail("该手机未注册");
            }
            int type = checkCode("1", tel, req.str("code"));
            if (type != 4) {
                return PelmerixBackend.fail(type == 2 ? "验证码已过期" : "验证码错误");
            }
            passwords.put(tel, req.str("pwd"));
            return PelmerixBackend.ok();
        });
        b.on("/user/login", req -> {
            String tel = req.str("tel");
            String pwd = passwords.get(tel);
            if (pwd == null || !pwd.equals(req.str("pwd"))) {
                return PelmerixBackend.fail("手机号或密码错误");
            }
            return loggedIn(b.usersByTel.get(tel));
        });
        b.on("/ssoLogin", req -> {
            String tel = wxBindings.get(wxKey(req));
            if (tel == null) {
                Map<String, Object> answer = PelmerixBackend.ok();
                answer.put("msg", "请绑定手机号");
                return answer;
            }
            return loggedIn(b.usersByTel.get(tel));
        });
        b.on("/bindingWx", req -> {
            String tel = req.str("tel");
            String code = req.str("code");
            if (code == null || !code.equals(b.smsCodes.get(tel))) {
                return PelmerixBackend.fail("验证码错误");
            }
            b.smsCodes.remove(tel);
            PelmerixData.User user = b.usersByTel.get(tel);
            if (user == null) {
                user = newUser(b, tel, req.str("nickname"));
                user.headPortrait = req.str("headimgurl");
            }
            wxBindings.put(wxKey(req), tel);
            return loggedIn(user);
        });

        StandInServer server = b.server();
        server.on("/appH5/agreement.html", call -> page("用户协议",
                "欢迎使用充电服务。注册或登录即表示您同意按本协议使用账户、充电与支付服务，并对账户下的操作负责。"));
        server.on("/appH5/rechargeAgreement.html", call -> page("充值协议",
                "充值金额存入您的账户余额，用于支付充电电费与服务费；赠送金额不可提现。"));
    }

    private static String page(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>";
    }

    /** 4 when the code is the one sent for this purpose and phone (it is then used up), 2 when it expired, 3 otherwise. */
    private static int checkCode(String type, String tel, String code) {
        SmsCode sent = CODES.get(type + ":" + tel);
        if (sent == null || !sent.code.equals(code)) {
            return 3;
        }
        CODES.remove(type + ":" + tel);
        return System.currentTimeMillis() - sent.issuedAt > CODE_TTL_MS ? 2 : 4;
    }

    private static String wxKey(PelmerixBackend.Req req) {
        String unionid = req.str("unionid");
        return unionid == null || unionid.isEmpty() ? req.str("openid") : unionid;
    }

    private static PelmerixData.User inviter(PelmerixBackend b, String code) {
        for (PelmerixData.User u : b.usersByTel.values()) {
            if (invitationCode(u).equals(code)) {
                return u;
            }
        }
        return null;
    }

    private static PelmerixData.User newUser(PelmerixBackend b, String tel, String nickName) {
        PelmerixData.User u = new PelmerixData.User();
        u.id = b.ids.incrementAndGet();
        u.tel = tel;
        u.nickName = nickName;
        b.usersByTel.put(tel, u);
        return u;
    }

    private static Map<String, Object> loggedIn(PelmerixData.User user) {
        user.token = UUID.randomUUID().toString();
        Map<String, Object> answer = PelmerixBackend.ok();
        answer.put("token", user.token);
        answer.put("result", LoginEndpoints.userBean(user));
        return answer;
    }
}
