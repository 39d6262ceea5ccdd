/*
 * Part of the pelmerix stand-in backend (see PelmerixBackend): SMS codes and login by phone and
 * code. A code is random and kept per phone number (no SMS leaves this machine; it is logged);
 * logging in with it creates the user on first use.
 */
package standin.pelmerix;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class LoginEndpoints implements PelmerixBackend.Group {

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(PelmerixBackend b) {
        b.on("/getCode", req -> {
            String tel = req.str("tel");
            if (tel == null || tel.isEmpty()) {
                return PelmerixBackend.fail("请输入手机号");
            }
            String code = String.format("%04d", random.nextInt(10000));
            b.smsCodes.put(tel, code);
            System.out.println("[stand-in] sms code for " + tel + ": " + code);
            return PelmerixBackend.ok();
        });
        b.on("/telLogin", req -> {
            String tel = req.str("tel");
            String code = req.str("code");
            if (code == null || !code.equals(b.smsCodes.get(tel))) {
                return PelmerixBackend.fail("验证码错误");
            }
            b.smsCodes.remove(tel);
            PelmerixData.User user = b.usersByTel.computeIfAbsent(tel, t -> {
                PelmerixData.User u = new PelmerixData.User();
                u.id = b.ids.incrementAndGet();
                u.tel = t;
                u.nickName = t;
                return u;
            });
            user.token = UUID.randomUUID().toString();
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("token", user.token);
            answer.put("result", userBean(user));
            return answer;
        });
    }

    /** The user as the app's UserBean reads it. */
    static Map<String, Object> userBean(PelmerixData.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("nickName", u.nickName);
        m.put("tel", u.tel);
        m.put("balance", u.balance);
        m.put("wxBalance", u.wxBalance);
        m.put("givenBalance", u.givenBalance);
        m.put("headPortrait", u.headPortrait);
        m.put("isNew", u.isNew());
        m.put("firstRecharge", u.firstRecharge);
        m.put("reduceCarbon", u.reduceCarbon);
        m.put("allPowerCharged", u.allPowerCharged);
        return m;
    }
}
