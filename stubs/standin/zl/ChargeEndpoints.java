/*
 * Part of the stand-in backend of the zl half (see ZlBackend): charging and its orders. A charge
 * starts on a pile found by its QR code or by site and typed port ("Z0002A": Z direct / J
 * alternating current, the last four digits of the pile's code, gun A/B), paid by balance (0),
 * no-sense bank payment (1, once opened), Alipay or ABC pre-authorisation (2/4, with a paid
 * pre-auth order), or a prepaid card (3). The stand-in pile reports one metering interval (a
 * minute at its power) each time the running charge is queried: first "starting", then charging
 * with the energy and fee growing. Stopping settles the bill from the balance or card (7 paid,
 * adding a consumption record, or 6 to pay); the order then lists with its detail, takes one
 * rating and shows as a site comment (its author as the member's posts show it). Also the
 * no-sense payment status and the pre-authorisation orders (amounts in yuan), which the payment
 * stand-ins leave unpaid.
 */
package standin.zl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.Json;
import standin.Pictures;

/**
 * Registers the charge, order, rating, upload, no-sense payment and pre-authorisation handlers,
 * all reading and changing the call's shared ZlState: its piles, charge records, wallets, cards,
 * orders, posts and consumptions. A member's running charge is found by scanning for a record with
 * status 0 or 2 to 5. Only charge.querychargerecord advances that record through meter, so the fee
 * that stop settles is whatever those queries have built up, and a stop before any query settles a
 * fee of 0. Only payment methods 0 and 3 are settled on stop; every other method leaves the order
 * at 6.
 */
final class ChargeEndpoints implements ZlBackend.Group {
    /** Pile states as the app reads them. */
    private static final int DISABLED = 1, IDLE = 2, PLUGGED = 3, CHARGING = 4;
    /** Below this balance (cents) a balance charge is refused. */
    private static final int MIN_BALANCE = 500;
    private static final String[][] LABELS = {{"1", "设备故障"}, {"2", "充电慢"}, {"3", "体验一般"},
            {"4", "充电顺畅"}, {"5", "充电快"}, {"5", "停车方便"}, {"5", "环境整洁"}};

    @Override
    public void register(ZlBackend backend) {
        backend.member("charge.startcharge", ChargeEndpoints::start);
        backend.member("charge.querychargerecord", call -> {
            Map<String, Object> record = running(call);
            if (record != null) {
                meter(call.state, record);
            }
            return ZlBackend.ok(rows(call.state, record));
        });
        backend.member("charge.getchargerecord", call -> {
            Map<String, Object> record = running(call);
            return ZlBackend.ok(record == null ? null : view(call.state, record));
        });
        backend.member("charge.stopcharge", ChargeEndpoints::stop);
        // the member's ended charges, newest first
        backend.member("charge.getorderlist", call -> {
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Map<String, Object> r : call.state.chargeRecords) {
                if (num(r.get("memberId")) == call.memberId() && !isRunning(r)) {
                    orders.add(view(call.state, r));
                }
            }
            orders.sort((a, b) -> Long.compare(((Number) b.get("createTime")).longValue(), ((Number) a.get("createTime")).longValue()));
            return ZlBackend.ok(ZlBackend.page(orders, call));
        });
        backend.member("charge.getchargerecorddetail", call -> {
            Map<String, Object> r = own(call, call.str("recordId", ""));
            return r == null ? ZlBackend.fail("订单不存在") : ZlBackend.ok(Json.rec("chargeRecordVO", view(call.state, r)));
        });
        backend.member("charge.getbillcount", call -> ZlBackend.bare(labels()));
        backend.member("charge.getcommentmodule", call -> ZlBackend.ok(labels()));
        backend.member("charge.scanqrcode", call -> {
            Map<String, Object> pile = ZlState.find(call.state.piles, "qrCode", call.str("qrCode", ""));
            if (pile == null) {
                return ZlBackend.fail("无效的二维码");
            }
            List<Object> ports = new ArrayList<>();
            for (Map<String, Object> p : call.state.piles) {
                if (equipment(p).get("id").equals(equipment(pile).get("id"))) {
                    ports.add(Json.rec("name", p.get("voPortName"), "state", stateName(p)));
                }
            }
            return ZlBackend.ok(ports);
        });
        // {chargeId, content, grade, pictures, type 1}: one rating per paid order, shown with the
        // site's comments.
        backend.member("comment.addcomment", call -> {
            Map<String, Object> r = own(call, call.str("chargeId", ""));
            if (r == null || num(r.get("chargeStatus")) != 7) {
                return ZlBackend.fail("该订单不可评价");
            }
            if (num(r.get("isComment")) == 1) {
                return ZlBackend.fail("该订单已评价");
            }
            String content = call.str("content", "").trim();
            if (content.isEmpty() || content.length() > 300) {
                return ZlBackend.fail("评价内容须为 1-300 字");
            }
            r.put("isComment", 1);
            List<String> pictures = new ArrayList<>();
            for (String p : call.str("pictures", "").split(",")) {
                if (!p.isEmpty()) {
                    pictures.add(p);
                }
            }
            Map<String, Object> site = site(call.state, r);
            call.state.posts.add(0, Json.rec("id", call.state.nextId(), "type", 1, "memberId", call.memberId(),
                    "memberInfoBO", CommunityEndpoints.author(call.member),
                    "content", content, "grade", call.integer("grade", 5), "siteId", r.get("siteId"),
                    "chargeSiteBO", Json.rec("id", site.get("id"), "name", site.get("name"), "address", site.get("address")),
                    "city", "", "address", site.get("address"), "commentNum", 0, "praiseNum", 0, "status", 0,
                    "createTime", System.currentTimeMillis(), "pictureList", pictures,
                    "commentAndReplyBOList", new ArrayList<>(), "praiseRecordBOList", new ArrayList<>()));
            return ZlBackend.ok(null);
        });
        // the image files ("uploadFile" parts) are kept under picture addresses of this server
        backend.member("forum.uploadimages", call -> {
            List<String> urls = new ArrayList<>();
            for (Map.Entry<String, byte[]> part : call.parts.entrySet()) {
                if (!"params".equals(part.getKey())) {
                    urls.add(Pictures.keep(call.state.base + "img/upload/" + call.state.nextId() + ".jpg", part.getValue()));
                }
            }
            return urls.isEmpty() ? ZlBackend.fail("请选择图片") : ZlBackend.ok(urls);
        });

        backend.member("avoidpay.querypaystatus", call -> ZlBackend.ok(Json.rec(
                "isOpen", "0".equals(call.member.get("ccBankFlag")) ? 0 : 1,
                "payType", call.member.getOrDefault("avoidPayType", 0),
                "signUrl", call.state.base + "h5/ccbSign", "appid", "ZL" + call.memberId(),
                "mobile", call.member.get("phone"), "traceNo", "CCB" + call.state.nextId(),
                "redirectUrl", call.state.base + "h5/ccbSignResult", "clientKey", "K" + call.memberId())));
        backend.member("avoidpay.setpaytype", call -> {
            if ("0".equals(call.member.get("ccBankFlag"))) {
                return ZlBackend.fail("请先开通无感支付");
            }
            call.member.put("avoidPayType", call.integer("payType", 0));
            return ZlBackend.ok(null);
        });
        // {fundAuthAmount, type 1 Alipay | 4 ABC bank}: a pre-auth order, unpaid until the payment
        // side reports it paid
        backend.member("fundauth.createfundauthorder", call -> {
            int amount = call.integer("fundAuthAmount", 0);
            if (amount <= 0) {
                return ZlBackend.fail("请选择预授权额度");
            }
            String no = "FA" + call.state.nextId();
            call.state.orders.add(Json.rec("outTradeNo", no, "kind", "fundAuth", "memberId", call.memberId(),
                    "amount", amount * 100, "type", call.integer("type", 1), "status", 0));
            return ZlBackend.ok(Json.rec("fundAuthOrderNo", no,
                    "orderInfo", "app_id=ZL&biz_content={\"out_order_no\":\"" + no + "\",\"amount\":\"" + amount + ".00\"}&method=alipay.fund.auth.order.app.freeze",
                    "abcPay", "TOKEN=" + no + "&AMOUNT=" + amount));
        });
    }

    private static Object start(ZlBackend.ZlCall call) {
        ZlState state = call.state;
        for (Map<String, Object> pile : state.piles) {
            // the seed's piles have reported no state yet: they are idle
            if (num(pile.get("status")) == 0) {
                pile.put("status", IDLE);
            }
        }
        Map<String, Object> pile = call.params.has("qrCode")
                ? ZlState.find(state.piles, "qrCode", call.str("qrCode", ""))
                : typedPort(state, call.integer("siteId", -1), call.str("userInputEquipmentPortStr", ""));
        if (pile == null) {
            return ZlBackend.fail("未找到该充电桩，请核对编号");
        }
        if (num(equipment(pile).get("isOnline")) == 0) {
            return ZlBackend.fail("桩已离线，无法启动充电");
        }
        int status = num(pile.get("status"));
        if (status == DISABLED) {
            return ZlBackend.fail("桩已禁用，无法启动充电");
        }
        if (status != IDLE && status != PLUGGED) {
            return ZlBackend.fail("非空闲状态，无法启动充电");
        }
        if (running(call) != null) {
            return ZlBackend.fail("您有正在进行的充电");
        }
        int payMethod = call.integer("payMethod", 0);
        Map<String, Object> wallet = state.wallets.get(call.memberId());
        boolean group = "2".equals(call.member.get("groupType")) && "1".equals(call.member.get("blockedType"));
        if (payMethod == 0 && !group && num(wallet.get("chargeBalance")) < MIN_BALANCE) {
            return ZlBackend.fail("余额不足5元，请先充值");
        }
        if (payMethod == 1 && "0".equals(call.member.get("ccBankFlag"))) {
            return ZlBackend.fail("请先开通无感支付");
        }
        if (payMethod == 2 || payMethod == 4) {
            Map<String, Object> auth = ZlState.find(state.orders, "outTradeNo", call.str("fundAuthOrderNo", ""));
            if (auth == null || num(auth.get("status")) != 1 || num(auth.get("memberId")) != call.memberId()) {
                return ZlBackend.fail("预授权未完成，无法启动充电");
            }
        }
        if (payMethod == 3 && card(state, call.memberId(), 1) == null) {
            return ZlBackend.fail("暂无可用的预付卡");
        }
        if (payMethod < 0 || payMethod > 4) {
            return ZlBackend.fail("不支持的支付方式");
        }
        long now = System.currentTimeMillis();
        Map<String, Object> record = Json.rec("id", state.nextId(), "memberId", call.memberId(),
                "siteId", equipment(pile).get("siteId"), "pileId", pile.get("id"), "qrCode", pile.get("qrCode"),
                "chargeStatus", 0, "createTime", now, "payMethod", payMethod, "powerCharged", "0", "feePower", 0,
                "feeService", 0, "feeTotal", "0", "feeDelay", "0", "isComment", 0,
                "fundAuthOrderNo", call.str("fundAuthOrderNo", null));
        state.chargeRecords.add(record);
        pile.put("status", CHARGING);
        return ZlBackend.ok(Json.rec("chargeRecordId", record.get("id")));
    }

    private static Object stop(ZlBackend.ZlCall call) {
        Map<String, Object> r = own(call, call.str("chargeRecordId", ""));
        if (r == null || !isRunning(r)) {
            return ZlBackend.fail("该充电已结束");
        }
        long now = System.currentTimeMillis();
        r.put("stopTime", now);
        r.put("endTime", now);
        r.put("stopReason", "用户停止");
        Map<String, Object> pile = ZlState.find(call.state.piles, "id", r.get("pileId"));
        if (pile != null) {
            pile.put("status", IDLE);
        }
        int fee = num(r.get("feeTotal"));
        r.put("chargeStatus", 6);
        int payMethod = num(r.get("payMethod"));
        if (payMethod == 0) {
            Map<String, Object> wallet = call.state.wallets.get(call.memberId());
            int act = num(wallet.get("actBalance"));
            int given = num(wallet.get("givenBalance"));
            if (act + given >= fee) {
                int fromAct = Math.min(act, fee);
                act -= fromAct;
                given -= fee - fromAct;
                String total = String.valueOf(act + given);
                wallet.put("actBalance", String.valueOf(act));
                wallet.put("givenBalance", String.valueOf(given));
                wallet.put("refundBalance", String.valueOf(Math.min(act, num(wallet.get("refundBalance")))));
                for (String key : new String[]{"chargeBalance", "availableBalance", "allBalance"}) {
                    wallet.put(key, total);
                }
                call.member.put("chargeBalance", total);
                paid(call, r, now);
            }
        } else if (payMethod == 3) {
            Map<String, Object> card = card(call.state, call.memberId(), fee);
            if (card != null) {
                card.put("balance", num(card.get("balance")) - fee);
                paid(call, r, now);
            }
        }
        return ZlBackend.ok(null);
    }

    /** Settled: the order is paid and the member's consumption records gain it. */
    private static void paid(ZlBackend.ZlCall call, Map<String, Object> record, long now) {
        record.put("chargeStatus", 7);
        record.put("payTime", now);
        call.state.consumptions.add(0, Json.rec("memberId", call.memberId(), "name", "充电消费", "outTrandeNo", "C" + record.get("id"),
                "orderType", 1, "realPayAmount", num(record.get("feeTotal")),
                "aferPayBalance", num(call.state.wallets.get(call.memberId()).get("chargeBalance")),
                "orderStartTime", record.getOrDefault("startTime", record.get("createTime")), "createTime", now));
    }

    /** One metering interval of the pile: the start is confirmed, then a minute of energy. */
    private static void meter(ZlState state, Map<String, Object> r) {
        long now = System.currentTimeMillis();
        int status = num(r.get("chargeStatus"));
        if (status == 0) {
            // the first report is the pile still starting, the next one its start
            if (r.put("reported", true) != null) {
                r.put("chargeStatus", 2);
                r.put("startTime", now);
            }
            return;
        }
        if (status != 2) {
            return;
        }
        Map<String, Object> model = model(ZlState.find(state.piles, "id", r.get("pileId")));
        double kwh = Double.parseDouble(String.valueOf(r.get("powerCharged"))) + num(model.get("maxPower")) / 60.0;
        Map<String, Object> fee = fee(state, r);
        int feePower = (int) Math.round(kwh * num(fee.get("feePower")));
        int feeService = (int) Math.round(kwh * num(fee.get("feeService")));
        r.put("powerCharged", String.format("%.2f", kwh));
        r.put("feePower", feePower);
        r.put("feeService", feeService);
        r.put("feeTotal", String.valueOf(feePower + feeService));
    }

    private static Map<String, Object> rows(ZlState state, Map<String, Object> record) {
        List<Object> rows = new ArrayList<>();
        if (record != null) {
            rows.add(view(state, record));
        }
        return Json.rec("pageNo", 1, "pageSize", 1, "totalCount", rows.size(), "totalPage", 1, "hasNext", false, "pageList", rows);
    }

    /** A record as the app's order bean reads it. */
    private static Map<String, Object> view(ZlState state, Map<String, Object> r) {
        Map<String, Object> pile = ZlState.find(state.piles, "qrCode", r.get("qrCode"));
        Map<String, Object> model = model(pile);
        Map<String, Object> site = site(state, r);
        Object start = r.get("startTime");
        Object stop = r.getOrDefault("stopTime", r.get("endTime"));
        Object create = r.getOrDefault("createTime", start);
        int feeTotal = num(r.get("feeTotal"));
        int feePower = r.containsKey("feePower") ? num(r.get("feePower")) : feeTotal * 3 / 5;
        int status = num(r.get("chargeStatus"));
        double kwh = Double.parseDouble(String.valueOf(r.get("powerCharged")));
        int maxPower = num(model.get("maxPower"));
        int battery = (int) Math.min(100, 20 + kwh * 100 / 60);
        long minutes = start == null ? 0 : ((stop == null ? System.currentTimeMillis() : ((Number) stop).longValue()) - ((Number) start).longValue()) / 60000;
        int payMethod = num(r.get("payMethod"));
        return Json.rec("id", r.get("id"), "memberId", r.get("memberId"), "siteId", r.get("siteId"),
                "equipmentId", pile == null ? 0 : equipment(pile).get("id"), "port", pile == null ? 1 : pile.get("port"),
                "chargeStatus", status, "createTime", create, "startTime", start, "stopTime", stop, "updateTime", stop,
                "powerCharged", kwh, "chargeInterval", minutes, "isComment", num(r.get("isComment")),
                "voPortName", pile == null ? "" : pile.get("voPortName"), "payType", payMethod,
                "isFundAuth", payMethod == 2 || payMethod == 4, "payRemark", "", "sourceName", "APP",
                // free parking: the exit gate takes the order's parking code
                "isReduction", num(site.get("parkFree")) == 1 ? 1 : 0, "reductionQRCode", num(site.get("parkFree")) == 1 ? "PARK" + r.get("id") : null,
                "stopReason", r.get("stopReason"), "batteryCharged", battery,
                "leftTime", maxPower == 0 || status > 5 ? null : Math.round((100 - battery) * 60 / 100.0 * 60 / maxPower),
                "chargeSiteBO", Json.rec("id", site.get("id"), "name", site.get("name"), "address", site.get("address"),
                        "lat", site.get("lat"), "lng", site.get("lng")),
                "chargeEquipmentModelBO", Json.rec("id", model.get("id"), "name", model.get("name"), "type", model.get("type"),
                        "maxPower", maxPower),
                "chargeBillVO", Json.rec("id", r.get("id"), "chargeId", r.get("id"), "memberId", r.get("memberId"),
                        "feePower", feePower, "feeService", feeTotal - feePower, "feeDelay", num(r.get("feeDelay")),
                        "feeTotal", feeTotal, "realPayAmount", feeTotal, "couponDeductionAmount", 0, "powerCharged", kwh,
                        "payMethod", payMethod, "isPay", status == 7 ? 1 : 0, "payTime", r.get("payTime"), "createTime", stop));
    }

    private static List<Object> labels() {
        List<Object> labels = new ArrayList<>();
        for (String[] label : LABELS) {
            labels.add(Json.rec("type", Integer.parseInt(label[0]), "content", label[1]));
        }
        return labels;
    }

    private static boolean isRunning(Map<String, Object> r) {
        int status = num(r.get("chargeStatus"));
        return status == 0 || (status >= 2 && status <= 5);
    }

    private static Map<String, Object> running(ZlBackend.ZlCall call) {
        for (Map<String, Object> r : call.state.chargeRecords) {
            if (num(r.get("memberId")) == call.memberId() && isRunning(r)) {
                return r;
            }
        }
        return null;
    }

    private static Map<String, Object> own(ZlBackend.ZlCall call, String id) {
        Map<String, Object> r = ZlState.find(call.state.chargeRecords, "id", id);
        return r != null && num(r.get("memberId")) == call.memberId() ? r : null;
    }

    /** "Z0002A" at a site: the pile of that type whose code ends in the number, gun A or B. */
    private static Map<String, Object> typedPort(ZlState state, int siteId, String typed) {
        if (!typed.matches("[ZJ]\\d{4}[AB]")) {
            return null;
        }
        for (Map<String, Object> pile : state.piles) {
            Map<String, Object> equipment = equipment(pile);
            boolean dc = num(model(pile).get("type")) == 2;
            if (num(equipment.get("siteId")) == siteId && dc == typed.startsWith("Z")
                    && String.valueOf(pile.get("qrCode")).endsWith(typed.substring(1, 5))
                    && num(pile.get("port")) == (typed.endsWith("A") ? 1 : 2)) {
                return pile;
            }
        }
        return null;
    }

    private static String stateName(Map<String, Object> pile) {
        if (num(equipment(pile).get("isOnline")) == 0) {
            return "离线";
        }
        switch (num(pile.get("status"))) {
            case DISABLED: return "禁用";
            case IDLE: return "空闲";
            case PLUGGED: return "已插枪";
            default: return "充电中";
        }
    }

    /** A prepaid card of the member holding at least the amount (cents). */
    private static Map<String, Object> card(ZlState state, int memberId, int amount) {
        for (Map<String, Object> card : state.cards) {
            if (num(card.get("memberId")) == memberId && num(card.get("balance")) >= amount) {
                return card;
            }
        }
        return null;
    }

    private static Map<String, Object> site(ZlState state, Map<String, Object> r) {
        Map<String, Object> site = ZlState.find(state.sites, "id", r.get("siteId"));
        return site == null ? Json.rec() : site;
    }

    /** The site's fee period of this time of day (cents per kWh) for the pile's current type. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> fee(ZlState state, Map<String, Object> r) {
        boolean dc = num(model(ZlState.find(state.piles, "id", r.get("pileId"))).get("type")) == 2;
        List<Map<String, Object>> periods = (List<Map<String, Object>>) site(state, r).get(dc ? "fastCharger" : "slowCharger");
        String now = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
        for (Map<String, Object> period : periods) {
            if (now.compareTo(String.valueOf(period.get("startTime"))) >= 0 && now.compareTo(String.valueOf(period.get("endTime"))) < 0) {
                return period;
            }
        }
        return periods.get(0);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> equipment(Map<String, Object> pile) {
        return (Map<String, Object>) pile.get("chargeEquipmentVO");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> model(Map<String, Object> pile) {
        return pile == null ? Json.rec() : (Map<String, Object>) equipment(pile).get("chargeEquipmentModelVO");
    }

    private static int num(Object value) {
        return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value));
    }
}
