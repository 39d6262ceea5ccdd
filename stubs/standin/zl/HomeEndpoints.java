/*
 * Part of the stand-in backend of the zl half (see ZlBackend): what the home screen and the
 * settings need besides login. The app's latest version, the activity pop-ups by type, the
 * member's unread counts and the change of the member's phone.
 */
package standin.zl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.Json;

final class HomeEndpoints implements ZlBackend.Group {
    /** The latest release: the version check offers it to older apps. */
    static final String LATEST_VERSION = "1.1.0";

    @Override
    public void register(ZlBackend backend) {
        backend.open("version.checkversion", call -> ZlBackend.ok(Json.rec("appVersion", LATEST_VERSION,
                "downloadUrl", call.state.base + "download/app-" + LATEST_VERSION + ".apk",
                "content", "新增预付卡充电，修复已知问题")));

        // {phoneType, promptType}: the pop-ups of that type (0 home screen), shown daily.
        backend.open("prompt.getprompt", call -> {
            List<Map<String, Object>> prompts = new ArrayList<>();
            int type = call.integer("promptType", 0);
            prompts.add(Json.rec("id", String.valueOf(80001 + type), "promptType", type, "promptSwitch", 1,
                    "timeValue", 1, "promptUrl", call.state.base + "h5/prompt/" + type,
                    "promptTitle", call.state.base + "h5/activity"));
            return ZlBackend.ok(prompts);
        });

        // msgNum: the member's unread messages; commentNum: unread likes and comments on the forum;
        // with the message tab's counts of CommunityEndpoints.
        backend.member("push.getunreadcount", call -> {
            Map<String, Object> counts = CommunityEndpoints.unreadCounts(call);
            int unread = 0;
            for (Map<String, Object> message : call.state.messages) {
                if (String.valueOf(call.memberId()).equals(String.valueOf(message.get("memberId")))
                        && "0".equals(String.valueOf(message.get("isReaded")))) {
                    unread++;
                }
            }
            counts.put("msgNum", unread);
            counts.put("commentNum", (Integer) counts.get("commentCount") + (Integer) counts.get("praiseCount"));
            return ZlBackend.ok(counts);
        });

        // {phone, verificationCode}: with the code last sent to the new phone, which no other member
        // has, the member's phone becomes it. Answers the member's record.
        backend.member("member.modifyphone", call -> {
            String phone = call.str("phone", "");
            String code = call.str("verificationCode", "");
            if (code.isEmpty() || !code.equals(call.state.smsCodes.get(phone))) {
                return ZlBackend.fail("验证码错误");
            }
            for (Map<String, Object> other : call.state.members.values()) {
                if (phone.equals(other.get("phone"))) {
                    return ZlBackend.fail("该手机号已注册");
                }
            }
            call.state.smsCodes.remove(phone);
            call.member.put("phone", phone);
            return ZlBackend.ok(call.member);
        });
    }
}
