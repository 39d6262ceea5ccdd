/*
 * Part of the stand-in backend of the zl half (see ZlBackend): the "mine" and services tabs. The
 * services tab's banners and icons, feedback threads with their ratings, the help robot's
 * questions, the member's cars with the brand and model library, the licence photo upload and the
 * car insurance bookings, and the shower rooms' QR code and records. Its data lives beside each
 * ZlState (seeded on first use), so a reset of the backend resets it too.
 */
package standin.zl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import standin.Pictures;
import standin.StandInServer;

import static standin.zl.ZlState.find;
import static standin.Json.rec;

public final class MineEndpoints implements ZlBackend.Group {
    /** Price of a shower room, cents per minute. */
    private static final int ROOM_PRICE = 50;
    /** Weights and check characters of an 18-character ID card number (GB 11643). */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECKS = "10X98765432";

    /** The records of this group (tests read them back through of(state)). */
    public static final class Data {
        public final List<Map<String, Object>> banners = new ArrayList<>();
        public final List<Map<String, Object>> icons = new ArrayList<>();
        public final List<Map<String, Object>> feedbacks = new ArrayList<>();
        public final List<Map<String, Object>> questions = new ArrayList<>();
        public final List<Map<String, Object>> brands = new ArrayList<>();
        public final List<Map<String, Object>> models = new ArrayList<>();
        public final List<Map<String, Object>> vehicles = new ArrayList<>();
        /** Uploaded pictures: url, memberId, size. */
        public final List<Map<String, Object>> uploads = new ArrayList<>();
        public final List<Map<String, Object>> insurances = new ArrayList<>();
        public final List<Map<String, Object>> rooms = new ArrayList<>();
    }

    private static final Map<ZlState, Data> DATA = new WeakHashMap<>();

    @Override
    public void register(ZlBackend backend) {
        // {phoneType, status, type}: the banners matching all three.
        backend.open("banner.getbannerlist", call -> ZlBackend.ok(matching(data(call).banners, call, "phoneType", "status", "type")));
        // {phoneType, status}: the services tab's icons.
        backend.open("banner.getserviceicons", call -> ZlBackend.ok(matching(data(call).icons, call, "phoneType", "status")));

        backend.member("feedback.addfeedback", this::addFeedback);
        backend.member("feedback.feedbacklist", call -> ZlBackend.ok(ZlBackend.page(newestFirst(mine(data(call).feedbacks, call)), call)));
        backend.member("feedback.feedbacksummary", this::feedbackSummary);
        backend.member("feedback.comment", this::rateFeedback);

        // the most asked questions first
        backend.open("question.getnormalquestionlist", call -> ZlBackend.ok(ZlBackend.page(byClicks(data(call).questions), call)));
        backend.open("question.getquestionpage", call -> ZlBackend.ok(ZlBackend.page(byClicks(data(call).questions), call)));
        backend.open("question.clicknormalquestion", call -> {
            Map<String, Object> question = find(data(call).questions, "id", call.integer("normalQuestionId", 0));
            if (question == null) {
                return ZlBackend.fail("问题不存在");
            }
            question.put("clickCount", (Integer) question.get("clickCount") + 1);
            return ZlBackend.ok(null);
        });

        backend.open("vehicle.getbrandlist", call -> {
            List<Map<String, Object>> hot = new ArrayList<>();
            for (Map<String, Object> brand : data(call).brands) {
                if (Boolean.TRUE.equals(brand.get("hot"))) {
                    hot.add(rec("id", brand.get("id"), "nameCn", brand.get("nameCn")));
                }
            }
            return ZlBackend.ok(rec("brandList", data(call).brands, "hotBrand", hot));
        });
        backend.open("vehicle.getmodellist", call -> {
            int brandId = call.integer("brandId", 0);
            if (find(data(call).brands, "id", brandId) == null) {
                return ZlBackend.fail("品牌不存在");
            }
            List<Map<String, Object>> models = new ArrayList<>();
            for (Map<String, Object> model : data(call).models) {
                if ((Integer) model.get("brandId") == brandId) {
                    models.add(model);
                }
            }
            return ZlBackend.ok(models);
        });
        backend.member("vehicle.getvehiclelist", call -> ZlBackend.ok(mine(data(call).vehicles, call)));
        backend.member("vehicle.addvehicle", call -> saveVehicle(call, null));
        backend.member("vehicle.updatevehicle", call -> {
            Map<String, Object> vehicle = myVehicle(call);
            return vehicle == null ? ZlBackend.fail("车辆不存在") : saveVehicle(call, vehicle);
        });
        backend.member("vehicle.setdefaultvehicle", call -> {
            Map<String, Object> vehicle = myVehicle(call);
            if (vehicle == null) {
                return ZlBackend.fail("车辆不存在");
            }
            makeDefault(call, vehicle);
            return ZlBackend.ok(null);
        });
        backend.member("vehicle.deletevehicle", call -> {
            Map<String, Object> vehicle = myVehicle(call);
            if (vehicle == null) {
                return ZlBackend.fail("车辆不存在");
            }
            List<Map<String, Object>> vehicles = data(call).vehicles;
            vehicles.remove(vehicle);
            List<Map<String, Object>> left = mine(vehicles, call);
            if ((Integer) vehicle.get("isDefault") == 1 && !left.isEmpty()) {
                left.get(0).put("isDefault", 1);
            }
            return ZlBackend.ok(null);
        });

        backend.member("member.uploadimage", this::uploadImage);
        backend.member("member.submitinsurance", this::submitInsurance);

        // The member's shower QR code with the balance it pays from.
        backend.member("member.getroomqrcode", call -> {
            Map<String, Object> wallet = call.state.wallets.get(call.memberId());
            String balance = wallet == null ? "0" : String.valueOf(wallet.get("chargeBalance"));
            return ZlBackend.ok(rec("allMoney", balance,
                    "feeDetail", String.format("淋浴 %.2f 元/分钟，按实际使用时长从余额扣费", ROOM_PRICE / 100.0),
                    "bathRoomQRCode", String.format("ZLROOM-%d-%s", call.memberId(), StandInServer.md5(call.memberId() + balance).substring(0, 12))));
        });
        backend.member("member.getroomrecords", call -> ZlBackend.ok(ZlBackend.page(newest(mine(data(call).rooms, call), "startTime"), call)));
    }

    /** The group's records beside this state, seeded on first use. */
    public static synchronized Data of(ZlState state) {
        return DATA.computeIfAbsent(state, MineEndpoints::seed);
    }

    private static Data data(ZlBackend.ZlCall call) {
        return of(call.state);
    }

    /** {question}: a new, not yet replied feedback of the member. */
    private Object addFeedback(ZlBackend.ZlCall call) {
        String question = call.str("question", "").trim();
        if (question.isEmpty()) {
            return ZlBackend.fail("反馈内容不能为空");
        }
        if (question.length() > 250) {
            return ZlBackend.fail("反馈内容不能超过250字");
        }
        long now = System.currentTimeMillis();
        Map<String, Object> feedback = feedback(call.state.nextId(), call.memberId(), question, null, now);
        data(call).feedbacks.add(feedback);
        return ZlBackend.ok(rec("id", feedback.get("id")));
    }

    /** The member's counts; the replies are read from now on. */
    private Object feedbackSummary(ZlBackend.ZlCall call) {
        int replied = 0;
        int unread = 0;
        List<Map<String, Object>> mine = mine(data(call).feedbacks, call);
        for (Map<String, Object> feedback : mine) {
            if ((Integer) feedback.get("isReplied") == 1) {
                replied++;
                if ((Integer) feedback.get("isRead") != 1) {
                    unread++;
                    feedback.put("isRead", 1);
                }
            }
        }
        return ZlBackend.ok(rec("totalCount", mine.size(), "repliedCount", replied, "unreadCount", unread));
    }

    /** {feedbackId, starLevel 1..3}: a reply is rated once. */
    private Object rateFeedback(ZlBackend.ZlCall call) {
        Map<String, Object> feedback = find(mine(data(call).feedbacks, call), "id", call.integer("feedbackId", 0));
        int level = call.integer("starLevel", 0);
        if (feedback == null) {
            return ZlBackend.fail("反馈不存在");
        }
        if ((Integer) feedback.get("isReplied") != 1) {
            return ZlBackend.fail("客服尚未回复，暂不能评价");
        }
        if ((Integer) feedback.get("starLevel") != 0) {
            return ZlBackend.fail("该回复已评价");
        }
        if (level < 1 || level > 3) {
            return ZlBackend.fail("评价等级有误");
        }
        feedback.put("starLevel", level);
        feedback.put("updateTime", System.currentTimeMillis());
        return ZlBackend.ok(null);
    }

    /** {brandId, modelId, plateNumber[, vehicleId, defaultStatus]}: adds a car or changes one. */
    private Object saveVehicle(ZlBackend.ZlCall call, Map<String, Object> vehicle) {
        Data d = data(call);
        Map<String, Object> brand = find(d.brands, "id", call.integer("brandId", 0));
        Map<String, Object> model = find(d.models, "id", call.integer("modelId", 0));
        String plate = call.str("plateNumber", "").trim().toUpperCase();
        if (brand == null || model == null || !model.get("brandId").equals(brand.get("id"))) {
            return ZlBackend.fail("请选择车辆品牌和车型");
        }
        if (!plate.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) {
            return ZlBackend.fail("车牌号格式不正确");
        }
        for (Map<String, Object> other : mine(d.vehicles, call)) {
            if (other != vehicle && plate.equals(other.get("plateNumber"))) {
                return ZlBackend.fail("该车牌已添加");
            }
        }
        if (vehicle == null) {
            vehicle = rec("id", call.state.nextId(), "memberId", call.memberId(), "isDefault", mine(d.vehicles, call).isEmpty() ? 1 : 0);
            d.vehicles.add(vehicle);
        }
        vehicle.put("brandId", brand.get("id"));
        vehicle.put("brandName", brand.get("nameCn"));
        vehicle.put("modelId", model.get("id"));
        vehicle.put("modelName", model.get("nameCn"));
        vehicle.put("plateNumber", plate);
        if ("true".equals(call.str("defaultStatus", ""))) {
            makeDefault(call, vehicle);
        }
        return ZlBackend.ok(rec("id", vehicle.get("id")));
    }

    private Map<String, Object> myVehicle(ZlBackend.ZlCall call) {
        return find(mine(data(call).vehicles, call), "id", call.integer("vehicleId", 0));
    }

    private void makeDefault(ZlBackend.ZlCall call, Map<String, Object> vehicle) {
        for (Map<String, Object> other : mine(data(call).vehicles, call)) {
            other.put("isDefault", other == vehicle ? 1 : 0);
        }
    }

    /** Multipart "uploadFile": a picture, kept under a new URL (answered as data.headPortrait). */
    private Object uploadImage(ZlBackend.ZlCall call) {
        byte[] file = call.parts.get("uploadFile");
        if (file == null || file.length == 0) {
            return ZlBackend.fail("请选择要上传的图片");
        }
        String url = Pictures.keep(String.format("%supload/%d.jpg", call.state.base, call.state.nextId()), file);
        data(call).uploads.add(rec("url", url, "memberId", call.memberId(), "size", file.length));
        return ZlBackend.ok(rec("headPortrait", url));
    }

    /** {callTime, idCardNo, phone, realName, license_url}: a booking, whose licence photo the member uploaded. */
    private Object submitInsurance(ZlBackend.ZlCall call) {
        String name = call.str("realName", "").trim();
        String phone = call.str("phone", "").trim();
        String idCard = call.str("idCardNo", "").trim().toUpperCase();
        String time = call.str("callTime", "").trim();
        Map<String, Object> upload = find(data(call).uploads, "url", call.str("license_url", ""));
        if (name.isEmpty() || time.isEmpty()) {
            return ZlBackend.fail("请填写姓名和预约时间");
        }
        if (!phone.matches("1\\d{10}")) {
            return ZlBackend.fail("手机号码格式不正确");
        }
        if (!validIdCard(idCard)) {
            return ZlBackend.fail("身份证号码有误");
        }
        if (upload == null || (Integer) upload.get("memberId") != call.memberId()) {
            return ZlBackend.fail("请上传机动车驾驶证照片");
        }
        int id = call.state.nextId();
        data(call).insurances.add(rec("id", id, "memberId", call.memberId(), "realName", name, "phone", phone,
                "idCardNo", idCard, "callTime", time, "licenseUrl", upload.get("url"), "createTime", System.currentTimeMillis()));
        return ZlBackend.ok(rec("id", id));
    }

    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECKS.charAt(sum % 11) == id.charAt(17);
    }

    /** The records of the signed-in member. */
    private static List<Map<String, Object>> mine(List<Map<String, Object>> records, ZlBackend.ZlCall call) {
        return ZlState.mine(records, call.memberId());
    }

    private static List<Map<String, Object>> matching(List<Map<String, Object>> records, ZlBackend.ZlCall call, String... keys) {
        List<Map<String, Object>> found = new ArrayList<>();
        outer:
        for (Map<String, Object> record : records) {
            for (String key : keys) {
                String wanted = call.str(key, null);
                if (wanted != null && !String.valueOf(call.integer(key, 0)).equals(String.valueOf(record.get(key)))) {
                    continue outer;
                }
            }
            found.add(record);
        }
        return found;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> records) {
        return newest(records, "createTime");
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> records, String key) {
        records.sort(Comparator.comparing((Map<String, Object> r) -> (Long) r.get(key)).reversed());
        return records;
    }

    private static List<Map<String, Object>> byClicks(List<Map<String, Object>> questions) {
        List<Map<String, Object>> sorted = new ArrayList<>(questions);
        sorted.sort(Comparator.comparing((Map<String, Object> q) -> (Integer) q.get("clickCount")).reversed());
        return sorted;
    }

    private static Map<String, Object> feedback(int id, int memberId, String question, String answer, long created) {
        boolean replied = answer != null;
        return rec("id", id, "memberId", memberId, "question", question, "answer", replied ? answer : "",
                "isReplied", replied ? 1 : 0, "isOpen", 0, "userOpen", 0, "isRead", 0, "starLevel", 0,
                "repliedTime", replied ? created + 3600_000L : created, "updateTime", created, "createTime", created);
    }

    private static Data seed(ZlState state) {
        Data d = new Data();
        long now = System.currentTimeMillis();
        String base = state.base;
        d.banners.add(rec("id", 1, "phoneType", 0, "status", 1, "type", 2, "createTime", now,
                "bannerUrl", base + "img/banner-insure.png", "bannerLink", base + "h5/insurance", "bannerDescribe", "车险优惠"));
        d.banners.add(rec("id", 2, "phoneType", 0, "status", 1, "type", 2, "createTime", now,
                "bannerUrl", base + "img/banner-room.png", "bannerLink", base + "h5/room", "bannerDescribe", "共享浴室上线"));
        d.banners.add(rec("id", 3, "phoneType", 0, "status", 1, "type", 1, "createTime", now,
                "bannerUrl", base + "img/banner-home.png", "bannerLink", base + "h5/activity", "bannerDescribe", "首页活动"));
        String[][] icons = {{"0", "充电攻略", "h5/guide"}, {"1", "积分商城", ""}, {"2", "汽车保险", ""}, {"3", "共享浴室", ""}};
        for (int i = 0; i < icons.length; i++) {
            d.icons.add(rec("id", i + 1, "phoneType", 0, "status", 1, "type", Integer.parseInt(icons[i][0]),
                    "iconDescribe", icons[i][1], "iconLink", icons[i][2].isEmpty() ? "" : base + icons[i][2],
                    "iconUrl", base + "img/icon" + (i + 1) + ".png", "createTime", now));
        }

        d.feedbacks.add(feedback(80001, 10001, "充电桩显示离线怎么办？", "您好，已通知站点运维检修，现已恢复正常。", now - 2 * 86400_000L));
        d.feedbacks.add(feedback(80002, 10001, "发票多久能开出来？", "您好，电子发票一般在 3 个工作日内发送至您的邮箱。", now - 5 * 86400_000L));

        String[][] questions = {
                {"如何开始充电？", "在首页点击扫码充电，扫描充电桩上的二维码，确认后即可开始充电。"},
                {"怎么给账户充值？", "进入我的-钱包，点击充值，选择金额和支付方式完成支付。"},
                {"充电费用怎么计算？", "充电费用 = 电费 + 服务费，按实际充电量和所在时段的费率计算。"},
                {"如何申请退款？", "进入我的-钱包-退款，提交申请后余额将原路退回。"},
                {"如何开具发票？", "进入我的-钱包-开发票，选择充电记录并填写抬头即可。"},
                {"充电枪拔不下来怎么办？", "请先在 App 中结束充电，再按下枪头按钮拔出。"},
                {"优惠券怎么使用？", "充电结算时自动抵扣满足条件的优惠券。"},
                {"预付卡如何绑定？", "进入我的-预付卡，点击绑定并输入卡密。"}};
        for (int i = 0; i < questions.length; i++) {
            d.questions.add(rec("id", 90001 + i, "question", questions[i][0], "answer", questions[i][1], "clickCount", 100 - i * 10));
        }

        String[][] brands = {{"1", "比亚迪", "true"}, {"2", "特斯拉", "true"}, {"3", "蔚来", "true"}, {"4", "长安", "false"},
                {"5", "Smart", "false"}, {"6", "吉利", "true"}, {"7", "北汽新能源", "false"}};
        String[][] models = {{"1", "汉"}, {"1", "秦PLUS"}, {"1", "元PLUS"}, {"2", "Model 3"}, {"2", "Model Y"}, {"3", "ES6"},
                {"3", "ET5"}, {"4", "深蓝SL03"}, {"5", "精灵#1"}, {"6", "几何A"}, {"7", "EU5"}};
        for (String[] b : brands) {
            d.brands.add(rec("id", Integer.parseInt(b[0]), "nameCn", b[1], "hot", Boolean.parseBoolean(b[2])));
        }
        for (int i = 0; i < models.length; i++) {
            d.models.add(rec("id", 101 + i, "brandId", Integer.parseInt(models[i][0]), "nameCn", models[i][1]));
        }
        d.vehicles.add(rec("id", 85001, "memberId", 10001, "brandId", 1, "brandName", "比亚迪", "modelId", 101,
                "modelName", "汉", "plateNumber", "浙A12345", "isDefault", 1));

        long start = now - 3 * 86400_000L;
        d.rooms.add(room(86001, 10001, start, 12, 1));
        d.rooms.add(room(86002, 10001, now - 3600_000L, 25, 0));
        return d;
    }

    private static Map<String, Object> room(int id, int memberId, long start, int minutes, int status) {
        return rec("id", id, "memberId", memberId, "storeId", 1, "doorId", id % 10 + 1, "startTime", start,
                "endTime", start + minutes * 60_000L, "usingTime", minutes, "status", status, "feeTotal", minutes * ROOM_PRICE,
                "typeName", "淋浴", "orderId", "RM" + id, "siteName", "西湖文化广场充电站", "siteId", 1);
    }
}
