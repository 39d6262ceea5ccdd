/*
 * Stand-in for WeChat's OAuth web API (api.weixin.qq.com, /sns/oauth2/access_token and
 * /sns/userinfo), which the app's WXEntryActivity calls with the code that the WeChat app hands
 * back after the user agrees to sign in. authorize(..) plays the WeChat app's consent: it gives
 * a one-time code for a WeChat user (the same user keeps the same openid and unionid).
 */
package standin.pelmerix;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer;

public final class WeChatStandIn implements PelmerixBackend.Group {

    private static final Map<String, Map<String, Object>> USERS = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> CODES = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> TOKENS = new ConcurrentHashMap<>();

    /** The code that the WeChat app returns when this WeChat user agrees to sign in. */
    public static String authorize(String nickname) {
        Map<String, Object> user = USERS.computeIfAbsent(nickname, n -> {
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("openid", "o" + UUID.randomUUID().toString().replace("-", ""));
            u.put("nickname", n);
            u.put("headimgurl", "");
            u.put("unionid", "u" + UUID.randomUUID().toString().replace("-", ""));
            return u;
        });
        String code = UUID.randomUUID().toString();
        CODES.put(code, user);
        return code;
    }

    @Override
    public void register(PelmerixBackend b) {
        StandInServer server = b.server();
        server.on("/sns/oauth2/access_token", call -> {
            Map<String, Object> user = CODES.remove(String.valueOf(call.query.get("code")));
            if (user == null) {
                return error(40029, "invalid code");
            }
            String token = UUID.randomUUID().toString();
            TOKENS.put(token, user);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("access_token", token);
            answer.put("expires_in", 7200);
            answer.put("openid", user.get("openid"));
            answer.put("scope", "snsapi_userinfo");
            answer.put("unionid", user.get("unionid"));
            return answer;
        });
        server.on("/sns/userinfo", call -> {
            Map<String, Object> user = TOKENS.get(String.valueOf(call.query.get("access_token")));
            if (user == null || !user.get("openid").equals(call.query.get("openid"))) {
                return error(40001, "invalid credential");
            }
            return user;
        });
    }

    private static Map<String, Object> error(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errcode", code);
        answer.put("errmsg", msg);
        return answer;
    }
}
