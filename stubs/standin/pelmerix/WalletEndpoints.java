/*
 * Part of the pelmerix stand-in backend (see PelmerixBackend): wallet, recharge, cards and vouchers.
 * Recharge offers (/getActivityList); recharge orders for Alipay, WeChat Pay and UnionPay, each an
 * unpaid order in PelmerixBackend.orders (no payment provider can be reached, so none is ever
 * paid); the app's payment sync (/payment/sysnPayment: payFlag "0" cancels the order, "1" is
 * refused while the order is unpaid); balances with the refund state (/user/getUserInfo, the H5
 * refund page); bills from paid orders and finished charges; invoices (H5); gift coupons and wash
 * tickets (PelmerixBackend.cards of kind "gift", whose money holds the collection site, and
 * "wash"); discount vouchers; and the promo pages, whose pay buttons create an order and hand it
 * to the app's AndroidWorldCapWebView.showInfoFromJs bridge.
 */
package standin.pelmerix;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.Json;
import standin.StandInServer;

import static standin.Json.rec;

public final class WalletEndpoints implements PelmerixBackend.Group {

    static final long DAY = 24L * 3600 * 1000;

    /** A recharge package: pay amount yuan; a gift package (cut null) or a voucher of cut yuan. */
    static final class Offer {
        final int actId, amount, activityType, hottestFlag;
        final String giftsDetail, quizTime, cut;

        Offer(int actId, int amount, String giftsDetail, int activityType, int hottestFlag, String quizTime, String cut) {
            this.actId = actId;
            this.amount = amount;
            this.giftsDetail = giftsDetail;
            this.activityType = activityType;
            this.hottestFlag = hottestFlag;
            this.quizTime = quizTime;
            this.cut = cut;
        }
    }

    /** A discount voucher: cut yuan off a charge of at least cutCondition yuan at limitSite. */
    public static final class Voucher {
        public long id, userId, limitDayEnd;
        public int cut, cutCondition, limitType, actualCut;
        public String limitTime = "全天可用", useSite, useTime;
        public List<String> limitSite = new ArrayList<>();
        public boolean used;
    }

    static final int[] AMOUNTS = {30, 50, 100, 200, 500, 1000};
    static final List<Offer> OFFERS = Arrays.asList(
            new Offer(11, 100, "赠送10元", 0, 0, null, null),
            new Offer(12, 300, "赠送40元", 1, 1, "送洗车券一张", null),
            new Offer(21, 200, null, 0, 0, null, "20"));

    public final List<Voucher> vouchers = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(PelmerixBackend b) {
        seed(b);
        b.on("/getActivityList", req -> {
            PelmerixData.User u = b.user(req.str("userId"));
            if (u == null) {
                return PelmerixBackend.fail("用户不存在");
            }
            List<Map<String, Object>> amounts = new ArrayList<>(), gifts = new ArrayList<>(), cuts = new ArrayList<>();
            for (int amount : AMOUNTS) {
                amounts.add(rec("amount", amount));
            }
            for (Offer o : OFFERS) {
                if (o.cut == null) {
                    gifts.add(rec("condition", o.amount, "actId", o.actId, "giftsDetail", o.giftsDetail, "activityType", o.activityType,
                            "hottestFlag", o.hottestFlag, "quizTime", o.quizTime));
                } else {
                    cuts.add(rec("amount", o.amount, "actId", o.actId, "cut", o.cut));
                }
            }
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("subGroupName", taxi(u) ? 1 : 0);
            answer.put("grLists", amounts);
            answer.put("packageMap", rec("giftsList", gifts, "cutList", cuts, "acountDescription", "（赠送金额计入套餐余额）",
                    "activityDescription", "1. 套餐充值赠送金额或优惠券", "useDescription", "2. 套餐余额仅可用于充电"));
            return answer;
        });
        b.on("/payment/alipay", req -> order(b, req, "alipay"));
        b.on("/wxpay/weixinPay", req -> order(b, req, "wx"));
        b.on("/unPay/unionPay", req -> order(b, req, "union"));
        b.on("/payment/sysnPayment", req -> {
            PelmerixData.Order o = findOrder(b, req.str("outTradeNo"));
            if (o == null || !String.valueOf(o.userId).equals(req.str("userId"))) {
                return PelmerixBackend.fail("订单不存在");
            }
            if ("0".equals(req.str("payFlag"))) {
                if ("unpaid".equals(o.status)) {
                    o.status = "cancelled";
                }
                return PelmerixBackend.ok();
            }
            return "paid".equals(o.status) ? PelmerixBackend.ok() : PelmerixBackend.fail("订单未支付");
        });
        b.on("/user/getUserInfo", req -> {
            PelmerixData.User u = b.user(req.str("userId"));
            if (u == null) {
                return PelmerixBackend.fail("用户不存在");
            }
            Map<String, Object> info = LoginEndpoints.userBean(u);
            info.put("allMoney", u.balance + u.wxBalance + u.givenBalance);
            info.put("actAcount", u.givenBalance);
            info.put("integralValue", u.integral);
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("subGroupName", taxi(u) ? 1 : 0);
            answer.put("withdrawCash", u.refundRequested ? "1" : "0");
            answer.put("result", info);
            return answer;
        });
        b.on("/personal/getBillRecordList", req -> {
            List<Map<String, Object>> bills = new ArrayList<>();
            for (PelmerixData.Order o : b.orders) {
                if ("paid".equals(o.status) && String.valueOf(o.userId).equals(req.str("userId"))) {
                    String way = o.payWay.equals("wx") ? "微信" : o.payWay.equals("alipay") ? "支付宝" : "银联";
                    bills.add(rec("name", way + "充值", "consumptionTime", o.createTime, "payType", 2, "money", o.amount));
                }
            }
            for (PelmerixData.ChargeRecord r : b.chargeRecords) {
                if (r.stopTime > 0 && String.valueOf(r.userId).equals(req.str("userId"))) {
                    bills.add(rec("name", "充电消费", "consumptionTime", r.stopTime, "payType", 1, "money", String.format("%.2f", r.money / 100.0)));
                }
            }
            bills.sort((x, y) -> Long.compare((Long) y.get("consumptionTime"), (Long) x.get("consumptionTime")));
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("result", MineEndpoints.page(bills, Integer.parseInt(req.str("number"))));
            return answer;
        });
        registerCards(b);
        registerVouchers(b);
        registerPages(b);
    }

    private Object order(PelmerixBackend b, PelmerixBackend.Req req, String payWay) {
        PelmerixData.User u = b.user(req.str("userId"));
        double amount = req.str("amount") == null ? 0 : Double.parseDouble(req.str("amount"));
        if (u == null || amount <= 0) {
            return PelmerixBackend.fail(u == null ? "用户不存在" : "充值金额有误");
        }
        if ("1".equals(req.str("type"))) {
            Offer offer = null;
            for (Offer o : OFFERS) {
                if (String.valueOf(o.actId).equals(req.str("actId"))) {
                    offer = o;
                }
            }
            if (offer == null || offer.amount != amount) {
                return PelmerixBackend.fail("充值套餐不存在");
            }
        }
        PelmerixData.Order o = newOrder(b, u, payWay, String.format("%.2f", amount));
        Map<String, Object> answer = PelmerixBackend.ok();
        answer.put("outTradeNo", o.outTradeNo);
        answer.put("result", payData(o));
        return answer;
    }

    PelmerixData.Order newOrder(PelmerixBackend b, PelmerixData.User u, String payWay, String amount) {
        PelmerixData.Order o = new PelmerixData.Order();
        o.createTime = System.currentTimeMillis();
        o.outTradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.createTime)) + b.ids.incrementAndGet();
        o.userId = u.id;
        o.payWay = payWay;
        o.amount = amount;
        b.orders.add(o);
        return o;
    }

    /** What the payment SDK is handed: Alipay's order string, WeChat's pay parameters, UnionPay's tn. */
    private Object payData(PelmerixData.Order o) {
        if (o.payWay.equals("wx")) {
            // In this stub appid and partnerid are fixed and noncestr and sign are random hex. In
            // WeChat Pay, by contrast, prepayid comes from WeChat's unified order and sign is
            // computed over the other parameters with the merchant key.
            return rec("appid", "YOUR_WX_APP_ID", "partnerid", "1900000109", "prepayid", "wx" + o.outTradeNo, "package", "Sign=WXPay",
                    "noncestr", Long.toHexString(random.nextLong()), "timestamp", String.valueOf(o.createTime / 1000), "sign", Long.toHexString(random.nextLong()));
        }
        if (o.payWay.equals("union")) {
            // The tn here is the order's creation time in milliseconds followed by a random number
            // below 1000, whereas in UnionPay the tn is a transaction number issued by UnionPay's
            // server.
            return String.valueOf(o.createTime) + Math.abs(random.nextInt(1000));
        }
        // This order string carries only these four plain fields, with no app_id, biz_content or
        // sign, unlike the signed order string that Alipay's app payment takes.
        return "out_trade_no=" + o.outTradeNo + "&total_amount=" + o.amount + "&subject=账户充值&user_id=" + o.userId;
    }

    private static PelmerixData.Order findOrder(PelmerixBackend b, String outTradeNo) {
        for (PelmerixData.Order o : b.orders) {
            if (o.outTradeNo.equals(outTradeNo)) {
                return o;
            }
        }
        return null;
    }

    private void registerCards(PelmerixBackend b) {
        b.on("/carWash/userCardCoupons", req -> {
            List<Map<String, Object>> gifts = new ArrayList<>(), washes = new ArrayList<>();
            for (PelmerixData.Card c : b.cards) {
                if (c.used || c.overdueTime < System.currentTimeMillis() || !String.valueOf(c.userId).equals(req.str("userId"))) {
                    continue;
                }
                if ("gift".equals(c.kind)) {
                    gifts.add(rec("id", c.id, "userId", c.userId, "productName", c.name, "address", c.money, "overdueTime", c.overdueTime,
                            "keyCode", keyCode(c), "status", 0));
                } else if ("wash".equals(c.kind)) {
                    washes.add(rec("outer_order", "XC" + c.id, "overdue_time", date(c.overdueTime), "money", c.money, "product_name", c.name,
                            "key_code", keyCode(c), "ticket", 1, "source", "积分兑换"));
                }
            }
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("giftCouponsMap", rec("userCouponsList", gifts));
            answer.put("userCarWashMap", rec("userCarWashList", washes));
            return answer;
        });
        b.on("/carWash/usedGoods", req -> {
            for (PelmerixData.Card c : b.cards) {
                if ("gift".equals(c.kind) && String.valueOf(c.id).equals(req.str("id")) && String.valueOf(c.userId).equals(req.str("userId"))) {
                    synchronized (c) {
                        if (c.used) {
                            break;
                        }
                        c.used = true;
                    }
                    return rec("flag", 1, "msg", "领取成功");
                }
            }
            return PelmerixBackend.fail("礼品券不存在或已使用");
        });
        b.on("/carWash/queryTicket", req -> {
            for (PelmerixData.Card c : b.cards) {
                if ("wash".equals(c.kind) && keyCode(c).equals(req.str("key_code"))) {
                    String status = c.used ? "已使用" : c.overdueTime < System.currentTimeMillis() ? "已过期" : "未使用";
                    Map<String, Object> answer = PelmerixBackend.ok();
                    answer.put("result", rec("outer_order", "XC" + c.id, "overdue_time", date(c.overdueTime), "money", c.money,
                            "product_name", c.name, "key_code", keyCode(c), "ticket", 1, "source", "积分兑换", "status", status));
                    return answer;
                }
            }
            return PelmerixBackend.fail("洗车券不存在");
        });
    }

    /** A card's unique code, shown at the car wash. */
    static String keyCode(PelmerixData.Card c) {
        return String.format("%012d", c.id * 7919L);
    }

    private void registerVouchers(PelmerixBackend b) {
        b.on("/getUserVoucher", req -> vouchers(req, false));
        b.on("/getUserUsedVoucher", req -> vouchers(req, true));
    }

    /** Valid vouchers, or used and expired ones; page "number" counts from 1. */
    private Object vouchers(PelmerixBackend.Req req, boolean history) {
        List<Map<String, Object>> list = new ArrayList<>();
        int value = 0;
        for (Voucher v : vouchers) {
            boolean over = v.used || v.limitDayEnd < System.currentTimeMillis();
            if (over != history || !String.valueOf(v.userId).equals(req.str("userId"))) {
                continue;
            }
            value += v.cut;
            Map<String, Object> m = rec("id", v.id, "cutId", v.id, "amount", v.cut, "cut", v.cut, "cutCondition", v.cutCondition,
                    "limitType", v.limitType, "limitSite", v.limitSite, "limitTime", v.limitTime, "limitDayEnd", v.limitDayEnd, "status", over ? 1 : 0);
            if (history) {
                m.put("useSite", v.used ? v.useSite : "未使用（已过期）");
                m.put("useTime", v.useTime);
                m.put("actualCut", v.actualCut);
            }
            list.add(m);
        }
        int number = Integer.parseInt(req.str("number"));
        Map<String, Object> answer = PelmerixBackend.ok();
        answer.put("last", number * 10 >= list.size());
        answer.put("totalElements", list.size());
        answer.put("totalValue", value);
        answer.put(history ? "userUsedVoucherList" : "userVoucherList", MineEndpoints.page(list, number - 1));
        return answer;
    }

    private void registerPages(PelmerixBackend b) {
        StandInServer server = b.server();
        server.on("/appH5/refund.html", call -> MineEndpoints.h5(b, call, (u, q) -> {
            if ("POST".equals(call.method) && u.balance > 0) {
                u.refundRequested = true;
            }
            if (u.refundRequested) {
                return "<p>您已经申请退款，退款金额 " + u.balance + " 元将在7个工作日内退回</p>";
            }
            return "<p>可退余额：" + u.balance + " 元</p><form method=\"post\"><button>申请退款</button></form>";
        }));
        server.on("/appH5/fa.html", call -> MineEndpoints.h5(b, call, (u, q) -> {
            double total = 0;
            StringBuilder html = new StringBuilder("<ul>");
            for (PelmerixData.Order o : b.orders) {
                if ("paid".equals(o.status) && o.userId == u.id) {
                    total += Double.parseDouble(o.amount);
                    html.append("<li>").append(date(o.createTime)).append(" 充值 ").append(o.amount).append(" 元</li>");
                }
            }
            return "<h2>可开发票金额：" + String.format("%.2f", total) + " 元</h2>" + html + "</ul>";
        }));
        server.on("/appH5/history_card.html", call -> MineEndpoints.h5(b, call, (u, q) -> {
            StringBuilder html = new StringBuilder("<ul>");
            for (PelmerixData.Card c : b.cards) {
                if (c.userId == u.id && (c.used || c.overdueTime < System.currentTimeMillis())) {
                    html.append("<li>").append(c.name).append(c.used ? " 已使用" : " 已过期").append("</li>");
                }
            }
            return html.append("</ul>").toString();
        }));
        for (String path : new String[]{"/activity/worldcup/index", "/activity/luckdraw/index"}) {
            server.on(path, call -> MineEndpoints.h5(b, call, (u, q) -> "<h2>活动套餐 9.90 元</h2><p id=\"r\"></p>"
                    + "<button onclick=\"pay('ali')\">支付宝支付</button><button onclick=\"pay('wx')\">微信支付</button><script>"
                    + "function pay(t){fetch('/activity/order?userId=" + u.id + "&payType='+t,{method:'POST'}).then(function(r){return r.json()})"
                    + ".then(function(o){AndroidWorldCapWebView.showInfoFromJs(o.outTradeNo,o.payData,t)})}"
                    + "function paySuccessCallback(s){document.getElementById('r').innerText=s=='1'?'支付成功':'支付未完成'}</script>"));
        }
        server.on("/activity/order", call -> {
            PelmerixData.User u = b.user(call.query.get("userId"));
            if (u == null || !"POST".equals(call.method)) {
                return PelmerixBackend.fail("用户不存在");
            }
            PelmerixData.Order o = newOrder(b, u, "ali".equals(call.query.get("payType")) ? "alipay" : "wx", "9.90");
            Object data = payData(o);
            return rec("flag", 1, "outTradeNo", o.outTradeNo, "payData", data instanceof String ? data : Json.GSON.toJson(data));
        });
    }

    static boolean taxi(PelmerixData.User u) {
        for (PelmerixData.Car car : u.cars) {
            if (car.carTypeId == 2) {
                return true;
            }
        }
        return false;
    }

    static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }


    private void seed(PelmerixBackend b) {
        PelmerixData.User u = b.usersByTel.get("13800138000");
        long now = System.currentTimeMillis();
        String[][] paid = {{"wx", "100.00", "30"}, {"alipay", "150.00", "12"}};
        for (String[] p : paid) {
            newOrder(b, u, p[0], p[1]).status = "paid";
            b.orders.get(b.orders.size() - 1).createTime = now - Integer.parseInt(p[2]) * DAY;
        }
        String[][] cards = {{"gift", "车载手机支架", "科技园充电站", "30"}, {"wash", "精洗", "15", "20"}, {"wash", "快洗", "10", "-1"}};
        for (String[] c : cards) {
            PelmerixData.Card card = new PelmerixData.Card();
            card.id = b.ids.incrementAndGet();
            card.userId = u.id;
            card.kind = c[0];
            card.name = c[1];
            card.money = c[2];
            card.overdueTime = now + Integer.parseInt(c[3]) * DAY;
            b.cards.add(card);
        }
        List<String> sites = new ArrayList<>();
        for (PelmerixData.Site s : b.sites) {
            sites.add(s.title);
        }
        int[][] seeded = {{10, 50, 0, 20, 0}, {5, 30, 1, 7, 0}, {20, 100, 2, 40, 0}, {8, 40, 0, -3, 0}, {15, 80, 1, 10, 1}};
        for (int[] s : seeded) {
            Voucher v = new Voucher();
            v.id = b.ids.incrementAndGet();
            v.userId = u.id;
            v.cut = s[0];
            v.cutCondition = s[1];
            v.limitType = s[2];
            v.limitDayEnd = now + s[3] * DAY;
            v.limitSite.addAll(s[2] == 0 ? sites : sites.subList(0, 1));
            if (s[4] == 1) {
                v.used = true;
                v.actualCut = v.cut;
                v.useSite = sites.get(0);
                v.useTime = date(now - 2 * DAY);
            }
            vouchers.add(v);
        }
    }
}
