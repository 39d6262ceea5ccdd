/*
 * Part of the stand-in backend of the zl half (see ZlBackend): its in-memory state. Records are
 * JSON-like maps whose keys are the ones the app's beans read; endpoint groups read and change
 * them. A small plausible data set is seeded: one member with a wallet, a member of a group
 * account (groupType 2, blockedType 1, the group's balance in its wallet), three charging sites
 * with their ports, a finished charge, coupons, a prefetch card, forum posts, messages and ads.
 */
package standin.zl;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Json.rec;

public final class ZlState {

    /** A logged-in member's session: the token and secret that sign the member's calls. */
    public static final class Session {
        public final int memberId;
        public final String accessToken;
        public final String secret;

        Session(int memberId, String accessToken, String secret) {
            this.memberId = memberId;
            this.accessToken = accessToken;
            this.secret = secret;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The server's base URL, ending in "/", for the picture URLs of the records. */
    public final String base;
    public final Map<Integer, Map<String, Object>> members = new LinkedHashMap<>();
    /** Balances by member id, in cents. */
    public final Map<Integer, Map<String, Object>> wallets = new LinkedHashMap<>();
    /** The last SMS code sent, by phone. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Live sessions by access token; a token not in here is stale. */
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final List<Map<String, Object>> sites = new ArrayList<>();
    /** Charging ports, each naming its site (siteId) and the QR code printed on it. */
    public final List<Map<String, Object>> piles = new ArrayList<>();
    public final List<Map<String, Object>> chargeRecords = new ArrayList<>();
    /** Recharge and pay orders by outTradeNo order of creation. */
    public final List<Map<String, Object>> orders = new ArrayList<>();
    public final List<Map<String, Object>> tickets = new ArrayList<>();
    public final List<Map<String, Object>> cards = new ArrayList<>();
    public final List<Map<String, Object>> invoices = new ArrayList<>();
    /** Consumption records of the members (settled charges, recharges), newest first. */
    public final List<Map<String, Object>> consumptions = new ArrayList<>();
    public final List<Map<String, Object>> posts = new ArrayList<>();
    public final List<Map<String, Object>> messages = new ArrayList<>();
    public final List<Map<String, Object>> ads = new ArrayList<>();

    private int lastId = 20000;

    ZlState(String base) {
        this.base = base;
        seed();
    }

    public int nextId() {
        return ++lastId;
    }

    /** The first record whose key holds the value (compared as text), or null. */
    public static Map<String, Object> find(List<Map<String, Object>> records, String key, Object value) {
        for (Map<String, Object> record : records) {
            if (String.valueOf(record.get(key)).equals(String.valueOf(value))) {
                return record;
            }
        }
        return null;
    }

    /** The records of this member (its id compared as text). */
    public static List<Map<String, Object>> mine(List<Map<String, Object>> records, Object memberId) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> record : records) {
            if (String.valueOf(record.get("memberId")).equals(String.valueOf(memberId))) {
                mine.add(record);
            }
        }
        return mine;
    }

    /** The member with this phone, created with an empty wallet when new. */
    public Map<String, Object> memberByPhone(String phone) {
        for (Map<String, Object> member : members.values()) {
            if (phone.equals(member.get("phone"))) {
                return member;
            }
        }
        int id = nextId();
        Map<String, Object> member = addMember(id, phone, "", 0);
        wallets.put(id, wallet(0, 0));
        return member;
    }

    /** Opens a session for the member: a new access token and secret. */
    public Session login(int memberId) {
        Session session = new Session(memberId, randomHex(16), randomHex(8));
        sessions.put(session.accessToken, session);
        return session;
    }

    public static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    private static String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder(bytes * 2);
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", RANDOM.nextInt(256)));
        }
        return sb.toString();
    }

    private Map<String, Object> addMember(int id, String phone, String nickName, int chargeBalance) {
        Map<String, Object> member = rec("id", id, "phone", phone, "nickName", nickName,
                "headPortrait", base + "img/head.png", "chargeBalance", String.valueOf(chargeBalance),
                "integralValue", "0", "couponSize", "0", "groupName", "", "groupType", "0", "blockedType", "0",
                "totalPrepayBalance", "0", "ccBankFlag", "0", "self_recommend_code", "R" + id);
        members.put(id, member);
        return member;
    }

    private static Map<String, Object> wallet(int charge, int given) {
        return rec("chargeBalance", String.valueOf(charge + given), "actBalance", String.valueOf(charge),
                "givenBalance", String.valueOf(given), "availableBalance", String.valueOf(charge + given),
                "allBalance", String.valueOf(charge + given), "groupBalance", "0", "refundBalance", String.valueOf(charge),
                "wxBalance", "0", "groupType", "0", "blockedType", "0");
    }

    private void seed() {
        long now = System.currentTimeMillis();
        Map<String, Object> member = addMember(10001, "13800000001", "车主小王", 5680);
        member.put("integralValue", "320");
        wallets.put(10001, wallet(5180, 500));
        Map<String, Object> driver = addMember(10003, "13800000003", "车队司机", 0);
        driver.putAll(rec("groupName", "西湖出租车队", "groupType", "2", "blockedType", "1"));
        wallets.put(10003, wallet(0, 0));
        wallets.get(10003).putAll(rec("groupBalance", "200000", "groupType", "2", "blockedType", "1"));

        String[][] siteData = {
                {"1", "西湖文化广场充电站", "杭州市下城区中山北路 580 号", "30.2776", "120.1650"},
                {"2", "黄龙体育中心充电站", "杭州市西湖区黄龙路 1 号", "30.2669", "120.1326"},
                {"3", "城站停车场充电站", "杭州市上城区环城东路 1 号", "30.2443", "120.1819"}};
        int port = 1;
        for (String[] s : siteData) {
            int siteId = Integer.parseInt(s[0]);
            sites.add(rec("id", siteId, "name", s[1], "address", s[2], "lat", s[3], "lng", s[4],
                    "tel", "0571-8888000" + siteId, "isOpen", 1, "isShare", 1, "isEnabled", 1, "label", "停车免费",
                    "voNowFastFee", 150, "voNowSlowFee", 120,
                    "chargeSiteStatisticsVO", rec("siteId", siteId, "dcChargers", 1, "dcAvailableChargers", 1,
                            "acChargers", 1, "acAvailableChargers", 1, "fastChargers", 1, "slowChargers", 1,
                            "availableFastChargers", 1, "availableSlowChargers", 1),
                    "fastCharger", fees(siteId, 90, 60), "slowCharger", fees(siteId, 80, 40)));
            for (int type = 1; type <= 2; type++) {
                String qrCode = String.format("ZL%06d", port);
                piles.add(rec("id", port, "equipmentId", 100 + port, "port", 1, "qrCode", qrCode, "status", 0,
                        "voPortName", (type == 2 ? "直流" : "交流") + port + "号枪",
                        "chargeEquipmentVO", rec("id", 100 + port, "type", type, "code", qrCode, "name", "充电桩" + port,
                                "siteId", siteId, "isOnline", 1,
                                "chargeEquipmentModelVO", rec("id", type, "name", type == 2 ? "60kW 直流" : "7kW 交流",
                                        "type", type, "maxPower", type == 2 ? 60.0 : 7.0))));
                port++;
            }
        }

        chargeRecords.add(rec("id", 30001, "memberId", 10001, "siteId", 1, "siteName", siteData[0][1],
                "qrCode", "ZL000002", "chargeStatus", 6, "powerCharged", "21.50", "feeTotal", "3225", "feeDelay", "0",
                "startTime", now - 3 * 3600_000L, "endTime", now - 2 * 3600_000L, "payMethod", 0));

        tickets.add(rec("id", 40001, "memberId", 10001, "name", "充电抵扣券", "derateMaxAmount", 500,
                "derateCondition", 2000, "endTime", now + 30 * 86400_000L, "status", 0, "overdue", 0, "isTransfe", 1,
                "typeName", "满减券", "useSite", "全部站点", "useTime", "全天"));
        tickets.add(rec("id", 40002, "memberId", 10001, "name", "新用户券", "derateMaxAmount", 1000,
                "derateCondition", 5000, "endTime", now + 7 * 86400_000L, "status", 0, "overdue", 0, "isTransfe", 0,
                "typeName", "满减券", "useSite", siteData[0][1], "useTime", "全天"));

        cards.add(rec("id", 50001, "memberId", 10001, "name", "100 元预付卡", "serialNo", "PC20240001",
                "snPassword", "88886666", "balance", 8000, "restrictStr", siteData[0][1] + ";" + siteData[1][1],
                "availableTime", now + 180 * 86400_000L));

        posts.add(rec("id", 60001, "type", 2, "memberId", 10001, "memberInfoBO",
                rec("headPortrait", base + "img/head.png", "nickName", "车主小王"),
                "content", "今天在西湖文化广场充电很快，推荐！", "topicContent", "充电体验", "city", "杭州市",
                "address", siteData[0][2], "grade", 5, "commentNum", 0, "praiseNum", 0, "status", 0,
                "createTime", now - 86400_000L, "pictureList", new ArrayList<>(),
                "commentAndReplyBOList", new ArrayList<>(), "praiseRecordBOList", new ArrayList<>()));
        posts.add(rec("id", 60002, "type", 2, "memberId", 10002, "memberInfoBO",
                rec("headPortrait", base + "img/head.png", "nickName", "电动老李"),
                "content", "城站停车场夜间充电不排队。", "topicContent", null, "city", "杭州市", "address", "",
                "grade", 4, "commentNum", 0, "praiseNum", 0, "status", 0, "createTime", now - 2 * 86400_000L,
                "pictureList", new ArrayList<>(), "commentAndReplyBOList", new ArrayList<>(),
                "praiseRecordBOList", new ArrayList<>()));

        messages.add(rec("id", 70001, "memberId", 10001, "pushType", 2, "title", "充电优惠", "summary", "周末充电服务费八折",
                "detail", "本周六、周日全部站点充电服务费八折。", "imgUrl", base + "img/msg.png", "isReaded", 0,
                "createTime", now - 3600_000L, "toPushTime", now - 3600_000L));
        messages.add(rec("id", 70002, "memberId", 10001, "pushType", 1, "title", "系统通知", "summary", "充电完成",
                "detail", "您在" + siteData[0][1] + "的充电已完成。", "imgUrl", "", "isReaded", 1,
                "createTime", now - 2 * 3600_000L, "toPushTime", now - 2 * 3600_000L));

        ads.add(rec("imgUrl", base + "img/ad1.png", "linkUrl", base + "h5/activity", "showTime", 3));
        ads.add(rec("imgUrl", base + "img/ad2.png", "linkUrl", "", "showTime", 2));
    }

    /** One all-day fee period of a site, in cents per kWh (power, service). */
    private static List<Map<String, Object>> fees(int siteId, int power, int service) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(rec("id", siteId, "feePolicyId", siteId, "startTime", "00:00", "endTime", "24:00",
                "feePower", power, "feeService", service, "feeDelay", 0));
        return list;
    }
}
