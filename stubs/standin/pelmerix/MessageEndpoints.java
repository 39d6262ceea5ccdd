/*
 * Part of the pelmerix stand-in backend (see PelmerixBackend): the message centre. Messages of a
 * user are notices (type 0, about a charge, shower or bill: orderType 0/1/2), news (type 1) and
 * replies to feedback (type 2). /getMessageCenter answers the unread count of each type and all
 * messages, newest first, ten per page counted from 0 (number); /getMessageList one type, pages
 * counted from 1 (page 0 is the first page too); /updateReadFlag marks the given ids, or all of a
 * type when no id is sent, as read.
 */
package standin.pelmerix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MessageEndpoints implements PelmerixBackend.Group {

    @Override
    public void register(PelmerixBackend b) {
        seed(b);
        b.on("/getMessageCenter", req -> {
            int[] unread = new int[3];
            List<Map<String, Object>> all = new ArrayList<>();
            for (PelmerixData.Message m : mine(b, req.str("userId"), -1)) {
                unread[m.type] += m.readFlag == 0 ? 1 : 0;
                all.add(bean(m));
            }
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("notifyCount", unread[0]);
            answer.put("newsCount", unread[1]);
            answer.put("doubtCount", unread[2]);
            answer.put("result", MineEndpoints.page(all, Integer.parseInt(req.str("number"))));
            return answer;
        });
        b.on("/getMessageList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (PelmerixData.Message m : mine(b, req.str("userId"), Integer.parseInt(req.str("type")))) {
                list.add(bean(m));
            }
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("result", MineEndpoints.page(list, Math.max(1, Integer.parseInt(req.str("page"))) - 1));
            return answer;
        });
        b.on("/updateReadFlag", req -> {
            List<String> ids = req.str("id") == null ? null : Arrays.asList(req.str("id").split(","));
            for (PelmerixData.Message m : mine(b, req.str("userId"), Integer.parseInt(req.str("type")))) {
                if (ids == null || ids.contains(String.valueOf(m.id))) {
                    m.readFlag = 1;
                }
            }
            return PelmerixBackend.ok();
        });
    }

    /** The user's messages of this type (-1: all), newest first. */
    private static List<PelmerixData.Message> mine(PelmerixBackend b, String userId, int type) {
        List<PelmerixData.Message> list = new ArrayList<>();
        for (PelmerixData.Message m : b.messages) {
            if (String.valueOf(m.userId).equals(userId) && (type < 0 || m.type == type)) {
                list.add(m);
            }
        }
        list.sort((x, y) -> Long.compare(y.createTime, x.createTime));
        return list;
    }

    private static Map<String, Object> bean(PelmerixData.Message m) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", m.id);
        bean.put("type", m.type);
        bean.put("readFlag", m.readFlag);
        bean.put("orderType", m.orderType);
        bean.put("status", m.status);
        bean.put("billId", m.billId);
        bean.put("title", m.title);
        bean.put("content", m.content);
        bean.put("reply", m.reply);
        bean.put("createTime", m.createTime);
        return bean;
    }

    private static void seed(PelmerixBackend b) {
        long u = b.usersByTel.get("13800138000").id, hour = 3600 * 1000L, now = System.currentTimeMillis();
        add(b, u, 0, 0, now - 50 * hour, "充电完成", "本次充电12.5度，消费15.00元", "已完成", null);
        add(b, u, 0, 1, now - 40 * hour, "冲凉房消费", "冲凉房消费3元", "已完成", null);
        add(b, u, 0, 2, now - 30 * hour, "充值到账", "充值100元已到账", "已完成", null);
        for (int i = 1; i <= 12; i++) {
            add(b, u, 1, 0, now - (30 - i) * hour, "新闻" + i, "<p>第" + i + "期充电站开通消息</p>", null, null);
        }
        add(b, u, 2, 0, now - 2 * hour, "意见反馈", "充电桩A02无法启动", "已回复", "已安排维修，感谢反馈");
    }

    private static void add(PelmerixBackend b, long userId, int type, int orderType, long time, String title, String content, String status, String reply) {
        PelmerixData.Message m = new PelmerixData.Message();
        m.id = b.ids.incrementAndGet();
        m.userId = userId;
        m.type = type;
        m.orderType = orderType;
        m.createTime = time;
        m.title = title;
        m.content = content;
        m.status = status;
        m.reply = reply;
        b.messages.add(m);
    }
}
