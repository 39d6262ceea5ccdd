/*
 * Part of the stand-in backend of the zl half (see ZlBackend): the H5 pages that the app opens
 * under its server ("h5/..."), each a plain HTML page (a title and its data lines) built from the
 * query and the state. The app adds accessToken (and version, recommendCode) to most of them, and
 * signs them as it signs /service calls; a page that the app signs checks that sign as /service
 * does (a wrong one is refused), and a live session names the member whose figures it shows. A
 * bank or pay page leaves its order or contract as it was: unpaid, not signed.
 */
package standin.zl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

final class PageEndpoints implements ZlBackend.Group {
    /** One page's title and lines, for the member of the live session (null without one). */
    private interface Page {
        String answer(StandInServer.Call call, ZlState state, Map<String, Object> member) throws Exception;
    }

    @Override
    public void register(ZlBackend backend) {
        // the detail of a push (MsgActivity, the news tab, an opened notification): ?everyPushId,
        // the member's own push, read once shown
        page(backend, "/h5/everyPushInformation/get", true, (call, state, member) -> {
            Map<String, Object> push = member == null ? null : ZlState.find(mine(CommunityEndpoints.messages(state), member),
                    "id", call.query.get("everyPushId"));
            if (push == null) {
                return html("信息详情", "该信息不存在");
            }
            push.put("isReaded", 1);
            return html(push.get("title"), time(push.get("toPushTime")), push.get("detail"));
        });
        // an activity push's page (its httpUrl, /h5/activity/<id>), and the activities going on
        // (/h5/activity: adverts, banners, the pop-up's target)
        page(backend, "/h5/activity/", true, (call, state, member) -> {
            Map<String, Object> activity = ZlState.find(activities(state), "id", call.path.substring("/h5/activity/".length()));
            return activity == null ? html("活动", "活动不存在") : html(activity.get("title"), activity.get("summary"),
                    time(activity.get("startTime")) + " 至 " + time(activity.get("endTime")));
        });
        page(backend, "/h5/activity", true, (call, state, member) -> html("活动", ongoing(state).toArray()));
        // MainActivity's pop-up of a prompt type (/h5/prompt/<type>; the dialog adds no sign)
        page(backend, "/h5/prompt/", false, (call, state, member) ->
                html("0".equals(call.path.substring("/h5/prompt/".length())) ? "首页活动" : "活动", ongoing(state).toArray()));

        page(backend, "/h5/rechargeAgreement", true, (call, state, member) -> html("充值协议",
                "充值金额计入账户余额，用于支付充电费用。", "赠送金额不可提现，退款时原路退回实付金额。"));
        page(backend, "/h5/integralAgreement", true, (call, state, member) -> html("积分协议",
                "充电消费可获得积分，积分可在积分商城兑换商品。", "已兑换的商品不退还积分。"));
        page(backend, "/h5/contract", true, (call, state, member) -> html("隐私政策和充电服务合作协议",
                "我们仅为提供充电服务收集您的手机号、位置和充电记录。", "充电费用按站点公示的电费与服务费结算。"));
        page(backend, "/h5/chargeNotice", true, (call, state, member) -> html("充电须知",
                "请确认充电枪已插好后再扫码。", "账户余额不足 5 元时请先充值或选择其他支付方式。"));
        page(backend, "/h5/guide", true, (call, state, member) -> html("充电攻略",
                "1. 在首页找到附近的 " + state.sites.size() + " 个站点", "2. 扫描充电桩上的二维码", "3. 充电完成后在 App 中结束充电"));
        // the settings' about page: ?version, the version that asks
        page(backend, "/h5/about", true, (call, state, member) -> html("关于我们",
                "当前版本号 " + call.query.get("version"), "最新版本 " + HomeEndpoints.LATEST_VERSION));
        // the page shared to WeChat: the latest release to download
        page(backend, "/h5/share", true, (call, state, member) -> html("充电得积分，积分换壕礼",
                "<a href=\"" + state.base + "download/app-" + HomeEndpoints.LATEST_VERSION + ".apk\">下载 "
                        + HomeEndpoints.LATEST_VERSION + "</a>"));
        // the crash screen's game
        page(backend, "/h5/game", true, (call, state, member) -> html("贪吃蛇", "休闲时刻，稍后重新打开应用"));

        // the member's own figures
        page(backend, "/h5/inviteFriend", true, (call, state, member) -> member == null ? html("邀请好友", "请先登录")
                : html("邀请好友", "我的邀请码 " + member.get("self_recommend_code"),
                state.base + "h5/share?recommendCode=" + member.get("self_recommend_code")));
        page(backend, "/h5/moreBenefit", true, (call, state, member) -> {
            if (member == null) {
                return html("更多权益", "请先登录");
            }
            WalletEndpoints.counted(state, member);
            return html("更多权益", "积分 " + member.get("integralValue"), "可用优惠券 " + member.get("couponSize") + " 张",
                    "预付卡余额 " + yuan(member.get("totalPrepayBalance")) + " 元");
        });
        page(backend, "/h5/insurance", true, (call, state, member) -> {
            if (member == null) {
                return html("车险优惠", "请先登录");
            }
            List<Object> lines = new ArrayList<>();
            for (Map<String, Object> car : mine(MineEndpoints.of(state).vehicles, member)) {
                lines.add(car.get("plateNumber") + " " + car.get("brandName") + car.get("modelName"));
            }
            return html("车险优惠", lines.isEmpty() ? new Object[]{"您还没有添加车辆"} : lines.toArray());
        });
        page(backend, "/h5/room", true, (call, state, member) -> member == null ? html("共享浴室", "请先登录")
                : html("共享浴室", "账户余额 " + yuan(state.wallets.get(member.get("id")).get("chargeBalance")) + " 元",
                "余额大于 5 元即可扫码开门"));

        // the bank's page for the no-sense payment contract (?appid, mobile, trace_no): the contract
        // is not made (the member's ccBankFlag stays 0)
        page(backend, "/h5/ccbSign", true, (call, state, member) -> html("建设银行无感支付",
                "手机号 " + call.query.get("mobile"), "流水号 " + call.query.get("trace_no"), "签约未完成"));
        // the pay page of a recharge order (?outTradeNo): the order stays unpaid
        page(backend, "/h5/ytbPay", true, (call, state, member) -> {
            Map<String, Object> order = ZlState.find(state.orders, "outTradeNo", call.query.get("outTradeNo"));
            return order == null ? html("支付", "订单不存在") : html("支付", "订单号 " + order.get("outTradeNo"),
                    "金额 " + yuan(order.get("amount")) + " 元", Integer.valueOf(0).equals(order.get("status")) ? "待支付" : "已支付");
        });
    }

    /**
     * Registers a page. A query with the token of a live session names its member; where the app
     * signs the page (signed), a wrong sign is refused as /service refuses it.
     */
    private static void page(ZlBackend backend, String path, boolean signed, Page page) {
        backend.on(path, call -> {
            ZlState.Session session = backend.session(call);
            if (session != null && signed && !ZlBackend.signed(session, call)) {
                return html("签名错误", "请重新打开页面");
            }
            ZlState state = backend.state();
            return page.answer(call, state, session == null ? null : state.members.get(session.memberId));
        });
    }

    private static String html(Object title, Object... lines) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body><h2>").append(title).append("</h2>");
        for (Object line : lines) {
            html.append("<p>").append(line).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private static List<Map<String, Object>> activities(ZlState state) {
        List<Map<String, Object>> activities = new ArrayList<>();
        for (Map<String, Object> push : CommunityEndpoints.messages(state)) {
            if (Integer.valueOf(1).equals(push.get("pushType"))) {
                activities.add(push);
            }
        }
        return activities;
    }

    /** Links to the activities going on now. */
    private static List<String> ongoing(ZlState state) {
        long now = System.currentTimeMillis();
        List<String> links = new ArrayList<>();
        for (Map<String, Object> activity : activities(state)) {
            Object start = activity.get("startTime");
            if (start != null && (Long) start <= now && (Long) activity.get("endTime") > now) {
                links.add("<a href=\"" + activity.get("httpUrl") + "\">" + activity.get("title") + "</a>");
            }
        }
        return links;
    }

    private static List<Map<String, Object>> mine(List<Map<String, Object>> records, Map<String, Object> member) {
        return ZlState.mine(records, member.get("id"));
    }

    private static String time(Object millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((Long) millis));
    }

    private static String yuan(Object cents) {
        return SiteEndpoints.yuan(Integer.parseInt(String.valueOf(cents)));
    }
}
