/*
 * Part of the stand-in backend of the zl half (see ZlBackend): the wallet. Balances and refunds,
 * the recharge options and recharge orders (created unpaid: the payment stand-ins never pay),
 * invoices (charges that may be invoiced, the member's invoice header, the
 * applications), coupons and their gifting, prefetch cards, pre-authorisation records, the
 * members' consumption records (ChargeEndpoints adds each settled charge) and the member record's
 * coupon count and prepaid total. Amounts are in cents (pre-authorisation amounts in yuan).
 */
package standin.zl;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.text.SimpleDateFormat;
import java.util.Date;

import standin.StandInServer;

import static standin.Json.rec;

final class WalletEndpoints implements ZlBackend.Group {
    private static final int[] PAY_TYPES = {1, 2, 3, 5};

    /** What only this group keeps, per state. */
    private static final class Wallet {
        final List<Map<String, Object>> ordinary = new ArrayList<>();
        final List<Map<String, Object>> packs = new ArrayList<>();
        final List<Map<String, Object>> fundAuth = new ArrayList<>();
        /** Invoice headers by member id; applications in order. */
        final Map<Integer, Map<String, Object>> headers = new java.util.LinkedHashMap<>();
        final List<Map<String, Object>> invoices = new ArrayList<>();
        final Set<String> invoiced = new LinkedHashSet<>();
        final List<Map<String, Object>> cardRecords = new ArrayList<>();
        final List<Map<String, Object>> authorities = new ArrayList<>();
    }

    private final Map<ZlState, Wallet> wallets = new WeakHashMap<>();

    /** Seeds a new state (on the first wallet call after a start or reset). */
    private Wallet seed(ZlState state) {
        Wallet w = new Wallet();
        long now = System.currentTimeMillis();
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 10);
        long lastMonth = month.getTimeInMillis() - 5 * 86400_000L;
        long twoMonthsAgo = month.getTimeInMillis() - 40 * 86400_000L;

        for (Map<String, Object> balances : state.wallets.values()) {
            balances.put("refundBalance", "0");
        }
        state.memberByPhone("13800000002").put("nickName", "电动老李");

        w.ordinary.add(rec("id", 1, "name", "充100元", "amount", 10000, "isEnable", 1, "type", 0));
        w.ordinary.add(rec("id", 2, "name", "充200元", "amount", 20000, "isEnable", 1, "type", 0));
        w.ordinary.add(rec("id", 3, "name", "充500元", "amount", 50000, "isEnable", 1, "type", 0));
        w.packs.add(rec("id", 11, "activityId", 1, "name", "充200送20", "amount", 20000, "giveAmount", "2000",
                "isEnable", 1, "type", 1, "hottestFlag", 0, "useDescribe", "赠送金额仅限充电使用"));
        w.packs.add(rec("id", 12, "activityId", 1, "name", "充500送80", "amount", 50000, "giveAmount", "8000",
                "isEnable", 1, "type", 1, "hottestFlag", 1, "useDescribe", "赠送金额仅限充电使用"));
        // pre-authorisation amounts are in yuan
        for (int amount : new int[]{50, 100, 200}) {
            w.fundAuth.add(rec("id", 20 + w.fundAuth.size() + 1, "name", amount + "元", "amount", amount, "giveMoney", 0,
                    "isEnable", 1, "isRecommend", amount == 100 ? 1 : 0, "type", 1, "applyTerminal", "APP"));
        }

        // two more finished charges of the member: one at a site that issues no invoices
        state.chargeRecords.add(rec("id", 30002, "memberId", 10001, "siteId", 2, "siteName", state.sites.get(1).get("name"),
                "qrCode", "ZL000004", "chargeStatus", 6, "powerCharged", "10.00", "feeTotal", "1800", "feeDelay", "0",
                "startTime", lastMonth, "endTime", lastMonth + 3600_000L, "payMethod", 0));
        state.chargeRecords.add(rec("id", 30003, "memberId", 10001, "siteId", 3, "siteName", state.sites.get(2).get("name"),
                "qrCode", "ZL000006", "chargeStatus", 6, "powerCharged", "8.00", "feeTotal", "1300", "feeDelay", "0",
                "startTime", twoMonthsAgo, "endTime", twoMonthsAgo + 3600_000L, "payMethod", 0));

        state.tickets.add(rec("id", 40003, "memberId", 10001, "name", "周末券", "derateMaxAmount", 300,
                "derateCondition", 1000, "endTime", now + 10 * 86400_000L, "status", 1, "overdue", 0, "isTransfe", 0,
                "typeName", "满减券", "useSite", "全部站点", "useTime", "周末"));
        state.tickets.add(rec("id", 40004, "memberId", 10001, "name", "春节券", "derateMaxAmount", 800,
                "derateCondition", 3000, "endTime", lastMonth, "status", 0, "overdue", 1, "isTransfe", 1,
                "typeName", "满减券", "useSite", "全部站点", "useTime", "全天"));

        String sites = state.sites.get(0).get("name") + ";" + state.sites.get(1).get("name");
        state.cards.add(rec("id", 50002, "memberId", 0, "name", "200 元预付卡", "serialNo", "PC20240002",
                "snPassword", "12345678", "balance", 20000, "restrictStr", sites, "availableTime", now + 365 * 86400_000L));
        state.cards.add(rec("id", 50003, "memberId", 10001, "name", "50 元预付卡", "serialNo", "PC20230007",
                "snPassword", "55551111", "balance", 0, "restrictStr", sites, "availableTime", now + 30 * 86400_000L));
        state.cards.add(rec("id", 50004, "memberId", 10001, "name", "100 元预付卡", "serialNo", "PC20220003",
                "snPassword", "55552222", "balance", 2600, "restrictStr", sites, "availableTime", lastMonth));
        w.cardRecords.add(rec("id", 1, "prepayDetailId", 50001, "chargeId", 30002, "beforeBalance", 10000,
                "consumptionAmount", 1200, "afterBalance", 8800, "createTime", lastMonth));
        w.cardRecords.add(rec("id", 2, "prepayDetailId", 50001, "chargeId", 30001, "beforeBalance", 8800,
                "consumptionAmount", 800, "afterBalance", 8000, "createTime", now - 3 * 3600_000L));

        w.authorities.add(rec("id", 1, "memberId", 10001, "chargeRecordId", "30002", "fundAuthOrderNo", "FA20240002",
                "authChannel", 1, "freezeAmount", 5000, "payAmount", 1800, "refundAmount", 3200, "status", 2,
                "freezeTime", lastMonth, "payTime", lastMonth + 3700_000L, "unfreezeTime", lastMonth + 3800_000L,
                "createTime", lastMonth));
        w.authorities.add(rec("id", 2, "memberId", 10001, "chargeRecordId", "30001", "fundAuthOrderNo", "FA20240009",
                "authChannel", 2, "freezeAmount", 5000, "payAmount", 0, "refundAmount", 0, "status", 0,
                "freezeTime", now - 3 * 3600_000L, "payTime", 0, "unfreezeTime", 0, "createTime", now - 3 * 3600_000L));

        state.consumptions.add(rec("memberId", 10001, "name", "充电消费", "outTrandeNo", "C30001", "orderType", 1,
                "realPayAmount", 3225, "aferPayBalance", 5680, "orderStartTime", now - 3 * 3600_000L, "createTime", now - 60_000L));
        state.consumptions.add(rec("memberId", 10001, "name", "充电消费", "outTrandeNo", "C30002", "orderType", 1,
                "realPayAmount", 1800, "aferPayBalance", 8905, "orderStartTime", lastMonth, "createTime", lastMonth + 3600_000L));
        state.consumptions.add(rec("memberId", 10001, "name", "账户充值", "outTrandeNo", "R20240001", "orderType", 3,
                "realPayAmount", 10000, "aferPayBalance", 10705, "orderStartTime", twoMonthsAgo, "createTime", twoMonthsAgo));
        return w;
    }

    /** A member method whose state is seeded first. */
    private void on(ZlBackend backend, String method, ZlBackend.Handler handler) {
        backend.member(method, call -> {
            wallet(call);
            return handler.answer(call);
        });
    }

    @Override
    public void register(ZlBackend backend) {
        on(backend, "wallet.getmemberbalance", call -> ZlBackend.ok(balances(call)));

        // {type 1 apply | 2 cancel}: a refund freezes the recharged (refundable) part of the balance
        on(backend, "recharge.refund", call -> {
            Map<String, Object> b = balances(call);
            int refund = call.integer("type", 0) == 1 ? cents(b, "actBalance") : 0;
            b.put("refundBalance", String.valueOf(refund));
            b.put("availableBalance", String.valueOf(cents(b, "chargeBalance") - refund));
            return ZlBackend.ok(null);
        });

        on(backend, "recharge.getrechargelist", call -> info(rec("ordinary", wallet(call).ordinary,
                "activity", wallet(call).packs, "fundAuth", wallet(call).fundAuth), null));

        // {amount, payType, rechargeId, type}: an unpaid order for one of the options
        on(backend, "wallet.createrechargeorder", call -> {
            Wallet w = wallet(call);
            Map<String, Object> option = ZlState.find(w.ordinary, "id", call.integer("rechargeId", -1));
            if (option == null) {
                option = ZlState.find(w.packs, "id", call.integer("rechargeId", -1));
            }
            if (option == null || !String.valueOf(option.get("amount")).equals(call.str("amount", ""))) {
                return ZlBackend.fail("充值金额有误");
            }
            Object give = option.containsKey("giveAmount") ? Integer.valueOf((String) option.get("giveAmount")) : 0;
            return order(call, (Integer) option.get("amount"), give, "recharge");
        });

        // {chargeId, payType, price}: an unpaid order paying a charge's price
        on(backend, "wallet.recharge", call -> {
            if (call.integer("price", 0) <= 0) {
                return ZlBackend.fail("支付金额有误");
            }
            return order(call, call.integer("price", 0), 0, call.str("chargeId", ""));
        });

        ZlBackend.Handler orderState = call -> {
            Map<String, Object> order = ZlState.find(call.state.orders, "outTradeNo", call.str("outTradeNo", ""));
            if (order == null || !order.get("memberId").equals(call.memberId())) {
                return ZlBackend.fail("订单不存在");
            }
            return ZlBackend.ok(rec("outTradeNo", order.get("outTradeNo"), "amount", order.get("amount"),
                    "status", order.get("status")));
        };
        on(backend, "wallet.querypayresult", orderState);
        on(backend, "recharge.queryrechargeorder", orderState);
        on(backend, "recharge.queryorderstatus", orderState);
        on(backend, "recharge.queryorder", orderState);

        registerInvoices(backend);
        registerTickets(backend);
        registerCards(backend);

        // {pageNo, pageSize, authChannel?, queryTime? "yyyy-MM"}
        on(backend, "fundauth.queryauthorityrecord", call -> ZlBackend.bare(ZlBackend.page(filter(wallet(call).authorities,
                a -> a.get("memberId").equals(call.memberId())
                        && (call.integer("authChannel", 0) == 0 || a.get("authChannel").equals(call.integer("authChannel", 0)))
                        && (call.str("queryTime", "").isEmpty() || month(a.get("createTime")).equals(call.str("queryTime", "")))), call)));
        on(backend, "fundauth.getauthoritydetail", call -> ZlBackend.bare(ZlBackend.page(filter(wallet(call).authorities,
                a -> a.get("memberId").equals(call.memberId()) && a.get("chargeRecordId").equals(call.str("chargeRecordId", ""))), call)));

        // {pageNo, pageSize, timeNo? "yyyy-MM-01"}: the member's records of that month, newest first
        on(backend, "member.getconsumerecords", call -> info(ZlBackend.page(filter(call.state.consumptions,
                c -> c.get("memberId").equals(call.memberId())
                        && (call.str("timeNo", "").isEmpty() || call.str("timeNo", "").startsWith(month(c.get("createTime"))))), call), null));
    }

    private void registerInvoices(ZlBackend backend) {
        // the member's finished charges not yet invoiced, newest first, as the invoice list shows them
        on(backend, "invoice.getchargelist", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : call.state.chargeRecords) {
                if (r.get("memberId").equals(call.memberId()) && r.get("endTime") != null
                        && !wallet(call).invoiced.contains(String.valueOf(r.get("id")))) {
                    rows.add(chargeRow(call.state, r));
                }
            }
            rows.sort((a, b) -> Long.compare(((Number) b.get("createTime")).longValue(), ((Number) a.get("createTime")).longValue()));
            return ZlBackend.ok(ZlBackend.page(rows, call));
        });
        on(backend, "invoice.getinvoicetypes", call -> ZlBackend.ok(Arrays.asList("电子普通发票", "电子专用发票")));
        on(backend, "invoice.getinvoiceheader", call -> ZlBackend.ok(wallet(call).headers.get(call.memberId())));
        on(backend, "invoice.saveinvoiceheader", call -> {
            if (call.str("title", "").trim().isEmpty() || call.str("taxpayerId", "").trim().isEmpty()) {
                return ZlBackend.fail("发票抬头和税号不能为空");
            }
            Map<String, Object> header = rec("id", call.memberId(), "memberId", call.memberId(), "isEnable", 1,
                    "createTime", System.currentTimeMillis());
            for (String key : new String[]{"title", "taxpayerId", "openBankName", "openBankNo", "regAddress", "regTel"}) {
                header.put(key, call.str(key, ""));
            }
            header.put("openType", call.integer("openType", 2));
            header.put("taxType", call.integer("taxType", 2));
            wallet(call).headers.put(call.memberId(), header);
            return ZlBackend.ok(null);
        });
        // {chargeRecordIdList, email, invoiceType, remark}: one application for the charges, whose
        // amount is their invoiceable amounts
        on(backend, "invoice.applyinvoice", call -> {
            Wallet w = wallet(call);
            Map<String, Object> header = w.headers.get(call.memberId());
            if (header == null || call.str("email", "").trim().isEmpty()) {
                return ZlBackend.fail("请先填写发票抬头和电子邮件");
            }
            List<Map<String, Object>> details = new ArrayList<>();
            int total = 0;
            long now = System.currentTimeMillis();
            for (JsonElement id : call.params.has("chargeRecordIdList") && call.params.get("chargeRecordIdList").isJsonArray()
                    ? call.params.getAsJsonArray("chargeRecordIdList") : new com.google.gson.JsonArray()) {
                Map<String, Object> r = ZlState.find(call.state.chargeRecords, "id", id.getAsLong());
                if (r == null || !r.get("memberId").equals(call.memberId()) || w.invoiced.contains(String.valueOf(r.get("id")))
                        || !invoiceable(r)) {
                    return ZlBackend.fail("所选订单不能开票");
                }
                int amount = Integer.parseInt(String.valueOf(r.get("feeTotal")));
                total += amount;
                details.add(rec("id", details.size() + 1, "siteId", r.get("siteId"), "chargeId", r.get("id"), "amount", amount,
                        "createTime", now, "chargeSiteBO", rec("id", r.get("siteId"), "name", r.get("siteName")),
                        "chargeRecordBO", rec("id", r.get("id"), "powerCharged", Double.parseDouble(String.valueOf(r.get("powerCharged"))),
                                "createTime", r.get("startTime"))));
            }
            if (details.isEmpty()) {
                return ZlBackend.fail("请选择要开票的订单");
            }
            for (Map<String, Object> d : details) {
                w.invoiced.add(String.valueOf(d.get("chargeId")));
            }
            w.invoices.add(0, rec("id", call.state.nextId(), "memberId", call.memberId(), "invoiceType", call.integer("invoiceType", 1),
                    "totalAmount", total, "content", "电子普通发票", "status", 0, "email", call.str("email", ""), "applyTime", now,
                    "memberInvoiceVO", header, "memberInvoiceApplyDetailVOList", details));
            return ZlBackend.ok(null);
        });
        on(backend, "invoice.getinvoicehistory", call -> ZlBackend.ok(ZlBackend.page(filter(wallet(call).invoices,
                i -> i.get("memberId").equals(call.memberId())), call)));
    }

    private void registerTickets(ZlBackend backend) {
        on(backend, "coupon.getticketcount", call -> ZlBackend.ok(rec(
                "unusedCount", tickets(call, 0, 0).size(), "usedCount", tickets(call, 1, 0).size(),
                "overdueCount", tickets(call, 2, 0).size())));
        // {statusType 0 unused | 1 used or given | 2 expired, transferType? 1 may be given | 2 may not}
        on(backend, "coupon.getticketlist", call -> {
            List<Map<String, Object>> rows = tickets(call, call.integer("statusType", 0), call.integer("transferType", 0));
            Map<String, Object> page = ZlBackend.page(rows, call);
            int amount = 0;
            for (Map<String, Object> t : rows) {
                amount += (Integer) t.get("derateMaxAmount");
            }
            page.put("totalAmount", amount);
            return info(page, null);
        });
        // {memberCouponIds, receiveMemberPhone}: the coupons go to that member; the giver keeps them as given
        on(backend, "coupon.transfertickets", call -> {
            Map<String, Object> receiver = null;
            for (Map<String, Object> m : call.state.members.values()) {
                if (m.get("phone").equals(call.str("receiveMemberPhone", ""))) {
                    receiver = m;
                }
            }
            if (receiver == null) {
                return ZlBackend.fail("该手机号未注册");
            }
            if (receiver.get("id").equals(call.memberId())) {
                return ZlBackend.fail("不能赠送给自己");
            }
            List<Map<String, Object>> given = new ArrayList<>();
            List<Map<String, Object>> usable = tickets(call, 0, 1);
            for (JsonElement id : call.params.getAsJsonArray("memberCouponIds")) {
                Map<String, Object> t = ZlState.find(usable, "id", id.getAsInt());
                if (t == null) {
                    return ZlBackend.fail("所选优惠券不能赠送");
                }
                given.add(t);
            }
            for (Map<String, Object> t : given) {
                t.put("status", 2);
                Map<String, Object> copy = new java.util.LinkedHashMap<>(t);
                copy.putAll(rec("id", call.state.nextId(), "memberId", receiver.get("id"), "status", 0, "isTransfe", 0));
                call.state.tickets.add(copy);
            }
            return ZlBackend.ok(null);
        });
    }

    private void registerCards(ZlBackend backend) {
        on(backend, "prefetch.getprefetchcards", call -> cards(call, c -> (Integer) c.get("balance") > 0
                && (Long) c.get("availableTime") > System.currentTimeMillis()));
        on(backend, "prefetch.getunusablecardlist", call -> cards(call, c -> (Integer) c.get("balance") == 0
                || (Long) c.get("availableTime") <= System.currentTimeMillis()));
        on(backend, "prefetch.getprefetchcarddetail", call -> {
            Map<String, Object> card = ZlState.find(call.state.cards, "id", call.integer("id", -1));
            if (card == null || !card.get("memberId").equals(call.memberId())) {
                return ZlBackend.fail("卡不存在");
            }
            return ZlBackend.bare(filter(wallet(call).cardRecords, r -> r.get("prepayDetailId").equals(card.get("id"))));
        });
        // {snPassword}: binds the unbound card with that password to the member
        on(backend, "prefetch.bindprefetchcard", call -> {
            Map<String, Object> card = ZlState.find(call.state.cards, "snPassword", call.str("snPassword", "").trim());
            if (card == null) {
                return ZlBackend.fail("卡密错误");
            }
            if (!card.get("memberId").equals(0)) {
                return ZlBackend.fail("该卡已被绑定");
            }
            card.put("memberId", call.memberId());
            return ZlBackend.ok(null);
        });
    }

    private Wallet wallet(ZlBackend.ZlCall call) {
        return wallets.computeIfAbsent(call.state, this::seed);
    }

    private static Map<String, Object> balances(ZlBackend.ZlCall call) {
        return call.state.wallets.get(call.memberId());
    }

    private static int cents(Map<String, Object> balances, String key) {
        return Integer.parseInt(String.valueOf(balances.get(key)));
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (keep.test(row)) {
                kept.add(row);
            }
        }
        return kept;
    }

    private static String month(Object millis) {
        return new SimpleDateFormat("yyyy-MM").format(new Date((Long) millis));
    }

    /** The envelope of the beans that read data.dataInfo (and data.outTradeNo for orders). */
    private static Map<String, Object> info(Object payload, String outTradeNo) {
        return rec("code", "0000", "msg", "OK", "time", System.currentTimeMillis() / 1000,
                "data", rec("flag", true, "message", "操作成功", "outTradeNo", outTradeNo, "dataInfo", payload));
    }

    /** A new unpaid order with what its pay channel (payType) needs to start. */
    private static Object order(ZlBackend.ZlCall call, int amount, Object give, String subject) throws Exception {
        int payType = call.integer("payType", 0);
        if (Arrays.stream(PAY_TYPES).noneMatch(t -> t == payType)) {
            return ZlBackend.fail("暂不支持此支付方式");
        }
        String no = "R" + System.currentTimeMillis() + call.state.nextId();
        call.state.orders.add(rec("outTradeNo", no, "memberId", call.memberId(), "amount", amount, "giveAmount", give,
                "payType", payType, "subject", subject, "status", 0, "createTime", System.currentTimeMillis()));
        String yuan = String.format("%d.%02d", amount / 100, amount % 100);
        Map<String, Object> info = rec();
        if (payType == 1) {
            // The order string carries no sign or sign_type, so the Alipay SDK would reject it,
            // unlike a real Alipay app-payment order string, which is signed.
            info.put("aliPayInfo", "app_id=standin&out_trade_no=" + no + "&total_amount=" + yuan + "&subject=" + subject);
        } else if (payType == 2) {
            String nonce = ZlState.randomDigits(16);
            String stamp = String.valueOf(System.currentTimeMillis() / 1000);
            // The appid is a placeholder, and the sign is an unkeyed MD5 of only prepayid,
            // noncestr and timestamp. WeChat Pay instead signs every field of the app request with
            // the merchant key, so the WeChat SDK would reject this sign.
            info.put("wxPayInfo", rec("appid", "YOUR_WX_APP_ID", "partnerid", "standin", "prepayid", "wx" + no,
                    "noncestr", nonce, "timestamp", stamp, "package", "Sign=WXPay",
                    "sign", StandInServer.md5("prepayid=wx" + no + "&noncestr=" + nonce + "&timestamp=" + stamp)));
        } else if (payType == 3) {
            // The tn is random digits made up here, not a transaction number that UnionPay issued,
            // so the UnionPay payment plugin cannot start a payment with it.
            info.put("chinaUmsPayInfo", rec("appPayRequest", rec("tn", ZlState.randomDigits(21))));
        } else {
            info.put("ytbPayInfo", rec("redirectPauUrl", call.state.base + "h5/ytbPay?outTradeNo=" + no,
                    "appBackUrl", call.state.base + "h5/wallet"));
        }
        return info(info, no);
    }

    private static boolean invoiceable(Map<String, Object> chargeRecord) {
        return !Integer.valueOf(3).equals(chargeRecord.get("siteId"));
    }

    /** A finished charge as the invoice list reads it. */
    private static Map<String, Object> chargeRow(ZlState state, Map<String, Object> r) {
        int fee = Integer.parseInt(String.valueOf(r.get("feeTotal")));
        return rec("id", r.get("id"), "memberId", r.get("memberId"), "siteId", r.get("siteId"), "chargeStatus", r.get("chargeStatus"),
                "createTime", r.getOrDefault("startTime", 0L), "startTime", r.get("startTime"), "endTime", r.get("endTime"),
                "powerCharged", Double.parseDouble(String.valueOf(r.get("powerCharged"))),
                "terminalInvoiceApply", invoiceable(r) ? 1 : 0,
                "chargeSiteBO", rec("id", r.get("siteId"), "name", r.get("siteName")),
                "chargeBillVO", rec("chargeId", r.get("id"), "feeTotal", fee, "openTicketAmount", fee,
                        "memberConsumptionBO", rec("name", "充电消费", "orderType", 1, "realPayAmount", -fee)));
    }

    /**
     * The member's record with couponSize (unused coupons not expired) and totalPrepayBalance
     * (cents on the prepaid cards not expired) counted from the state.
     */
    static Map<String, Object> counted(ZlState state, Map<String, Object> member) {
        long now = System.currentTimeMillis();
        int coupons = 0;
        int prepaid = 0;
        for (Map<String, Object> t : state.tickets) {
            if (t.get("memberId").equals(member.get("id")) && t.get("status").equals(0) && (Long) t.get("endTime") > now) {
                coupons++;
            }
        }
        for (Map<String, Object> c : state.cards) {
            if (c.get("memberId").equals(member.get("id")) && (Long) c.get("availableTime") > now) {
                prepaid += (Integer) c.get("balance");
            }
        }
        member.put("couponSize", String.valueOf(coupons));
        member.put("totalPrepayBalance", String.valueOf(prepaid));
        return member;
    }

    /** The member's coupons of one list (0 unused, 1 used or given, 2 expired), filtered by transferType. */
    private static List<Map<String, Object>> tickets(ZlBackend.ZlCall call, int statusType, int transferType) {
        long now = System.currentTimeMillis();
        return filter(call.state.tickets, t -> {
            if (!t.get("memberId").equals(call.memberId())) {
                return false;
            }
            boolean expired = (Long) t.get("endTime") <= now;
            t.put("overdue", expired ? 1 : 0);
            boolean inList = statusType == 0 ? t.get("status").equals(0) && !expired
                    : statusType == 1 ? !t.get("status").equals(0) : t.get("status").equals(0) && expired;
            return inList && (transferType == 0 || t.get("isTransfe").equals(transferType == 1 ? 1 : 0));
        });
    }

    private static Object cards(ZlBackend.ZlCall call, Predicate<Map<String, Object>> keep) {
        Map<String, Object> page = ZlBackend.page(filter(call.state.cards,
                c -> c.get("memberId").equals(call.memberId()) && keep.test(c)), call);
        page.putAll(rec("flag", true, "message", "操作成功"));
        return rec("code", "0000", "msg", "OK", "time", System.currentTimeMillis() / 1000, "data", page);
    }
}
