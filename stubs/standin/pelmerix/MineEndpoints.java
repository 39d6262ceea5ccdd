/*
 * Part of the pelmerix stand-in backend (see PelmerixBackend): the "my page" and services tab,
 * with the points mall (MallEndpoints) and the message centre (MessageEndpoints). Avatar upload
 * (multipart form), /editTel after an SMS code, the user's cars (/getVInfoList, /delVInfo; named
 * from CarEndpoints' car library), car insurance requests, the car-finance link, shower room QR
 * codes and records, and the H5 pages (the car-finance page also as HomeActivity's pop-up opens it,
 * /activity/ncfp2p/index) that the app loads with ?userId=..&Authorization=<token>
 * (a token that is not the user's gets the page that calls the app's
 * AndroidWebView.showInfoFromJs(), i.e. "log in again").
 */
package standin.pelmerix;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.Pictures;
import standin.StandInServer;

public final class MineEndpoints implements PelmerixBackend.Group {

    /** Shower room visits: fee in yuan, time in minutes. */
    public static final class BathRecord {
        public long userId, startTime, endTime;
        public int usingTime, feeTotal;
        public String orderId, siteId, doorId;
    }

    public final List<BathRecord> bathRecords = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> insuranceRequests = new CopyOnWriteArrayList<>();
    public final MallEndpoints mall = new MallEndpoints();
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(PelmerixBackend b) {
        seed(b);
        mall.register(b);
        new MessageEndpoints().register(b);
        b.server().on("/user/userImageUpload", call -> upload(b, call));
        b.on("/editTel", req -> {
            PelmerixData.User u = b.user(req.str("userId"));
            String tel = req.str("tel");
            if (u == null) {
                return PelmerixBackend.fail("用户不存在");
            }
            if (req.str("code") == null || !req.str("code").equals(b.smsCodes.get(tel))) {
                return PelmerixBackend.fail("验证码错误");
            }
            if (b.usersByTel.containsKey(tel)) {
                return PelmerixBackend.fail("该手机号已注册");
            }
            b.smsCodes.remove(tel);
            b.usersByTel.remove(u.tel);
            u.tel = tel;
            b.usersByTel.put(tel, u);
            return PelmerixBackend.ok();
        });
        registerCars(b);
        registerServices(b);
        registerPages(b);
    }

    private Object upload(PelmerixBackend b, StandInServer.Call call) throws Exception {
        Map<String, byte[]> parts = call.parts();
        String userId = text(parts.get("userId"));
        com.google.gson.JsonObject signed = new com.google.gson.JsonObject();
        signed.addProperty("userId", userId);
        signed.addProperty("accessKeyId", text(parts.get("accessKeyId")));
        PelmerixData.User u = b.user(userId);
        if (!PelmerixBackend.sign(signed).equals(text(parts.get("sign")))) {
            return PelmerixBackend.fail("签名错误");
        }
        if (u == null || parts.get("file") == null || parts.get("file").length == 0) {
            return PelmerixBackend.fail(u == null ? "用户不存在" : "请选择图片");
        }
        String path = "/upload/head/" + u.id + "-" + Math.abs(random.nextInt()) + ".jpg";
        u.headPortrait = Pictures.keep(b.url() + path, parts.get("file"));
        Map<String, Object> answer = PelmerixBackend.ok();
        answer.put("msg", "头像上传成功");
        return answer;
    }

    private static String text(byte[] value) {
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    private void registerCars(PelmerixBackend b) {
        b.on("/getVInfoList", req -> {
            PelmerixData.User u = b.user(req.str("userId"));
            if (u == null) {
                return PelmerixBackend.fail("用户不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (PelmerixData.Car car : u.cars) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("vInfoId", car.id);
                m.put("licenseNumber", car.licenseNumber);
                Map<String, Object> brand = CarEndpoints.brandOf(car.modelId);
                m.put("modelId", car.modelId == null ? 0 : Integer.parseInt(car.modelId));
                if (brand != null) {
                    m.put("brandId", brand.get("brandId"));
                    m.put("nameCn", brand.get("nameCn"));
                    for (Object model : (List<?>) brand.get("models")) {
                        if (String.valueOf(((Map<?, ?>) model).get("modelId")).equals(car.modelId)) {
                            m.put("modelCn", ((Map<?, ?>) model).get("modelCn"));
                        }
                    }
                }
                list.add(m);
            }
            // number counts pages from 1 (0 also means the first page)
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("vInfoList", page(list, Math.max(1, Integer.parseInt(req.str("number"))) - 1));
            return answer;
        });
        b.on("/delVInfo", req -> {
            PelmerixData.User u = b.user(req.str("userId"));
            if (u == null || !u.cars.removeIf(car -> String.valueOf(car.id).equals(req.str("vInfoId")))) {
                return PelmerixBackend.fail("车辆不存在");
            }
            return PelmerixBackend.ok();
        });
    }

    private void registerServices(PelmerixBackend b) {
        b.on("/insuranceServices", req -> {
            if (b.user(req.str("userId")) == null) {
                return PelmerixBackend.fail("用户不存在");
            }
            if (req.str("IDCardNo") == null || !req.str("IDCardNo").matches("\\d{17}[\\dXx]")) {
                return PelmerixBackend.fail("身份证号码不正确");
            }
            if (req.str("tel") == null || !req.str("tel").matches("1\\d{10}")) {
                return PelmerixBackend.fail("手机号码不正确");
            }
            Map<String, String> request = new LinkedHashMap<>();
            for (String key : new String[]{"userId", "realName", "IDCardNo", "tel", "callTime"}) {
                request.put(key, req.str(key));
            }
            insuranceRequests.add(request);
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("msg", "提交成功，保险顾问将联系" + req.str("realName"));
            return answer;
        });
        b.on("/getWangXin", req -> {
            if (b.user(req.str("userId")) == null) {
                return PelmerixBackend.fail("用户不存在");
            }
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("wangXinUrl", b.url() + "/appH5/wangxin.html?userId=" + req.str("userId"));
            return answer;
        });
        b.on("/BathRoom/getQRCode", req -> {
            PelmerixData.User u = b.user(req.str("userId"));
            if (u == null) {
                return PelmerixBackend.fail("用户不存在");
            }
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("bathRoomQRCode", "BATH:" + u.id + ":" + Long.toHexString(random.nextLong() & Long.MAX_VALUE));
            return answer;
        });
        b.on("/BathRoom/getRecord", req -> {
            List<BathRecord> mine = new ArrayList<>();
            for (BathRecord r : bathRecords) {
                if (String.valueOf(r.userId).equals(req.str("userId"))) {
                    mine.add(0, r);
                }
            }
            // number counts pages from 0
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("bathRoomRecord", page(mine, Integer.parseInt(req.str("number"))));
            return answer;
        });
    }

    /** Ten items of page index (from 0), or null when there are none: the app's "no more". */
    static <T> List<T> page(List<T> all, int index) {
        int from = index * 10;
        return from < 0 || from >= all.size() ? null : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    private void registerPages(PelmerixBackend b) {
        StandInServer server = b.server();
        server.on("/appH5/feedback.html", call -> h5(b, call, (u, q) -> {
            String content = "POST".equals(call.method) ? StandInServer.parseQuery(call.text()).get("content") : null;
            if (content == null || content.trim().isEmpty()) {
                return "<form method=\"post\"><textarea name=\"content\"></textarea><button>提交</button></form>";
            }
            PelmerixData.Message m = new PelmerixData.Message();
            m.id = b.ids.incrementAndGet();
            m.userId = u.id;
            m.type = 2;
            m.readFlag = 1;
            m.createTime = System.currentTimeMillis();
            m.title = "意见反馈";
            m.content = content.trim();
            m.status = "待回复";
            m.reply = "";
            b.messages.add(m);
            return "<p>提交成功，我们会尽快回复</p>";
        }));
        server.on("/appH5/jifen.html", call -> h5(b, call, (u, q) -> {
            StringBuilder html = new StringBuilder("<h2>我的积分：" + u.integral + "</h2><ul>");
            for (PelmerixData.PointRecord r : b.points) {
                if (r.userId == u.id) {
                    html.append("<li>").append(r.recordChageName).append(r.recordStatus == 0 ? " -" : " +").append(r.integralValue).append("</li>");
                }
            }
            return html.append("</ul>").toString();
        }));
        server.on("/appH5/washCarHome.html", call -> h5(b, call, (u, q) -> {
            StringBuilder html = new StringBuilder("<h2>洗车套餐</h2><ul>");
            for (MallEndpoints.Product p : MallEndpoints.PRODUCTS) {
                html.append("<li>").append(p.name).append(" ").append(p.yuan).append("元/次，").append(p.salePrice).append("积分/次</li>");
            }
            return html.append("</ul>").toString();
        }));
        for (String path : new String[]{"/appH5/wangxin.html", "/activity/ncfp2p/index"}) {
            server.on(path, call -> h5(b, call, (u, q) -> "<h2>汽车理财</h2><p>用户 " + u.tel + "</p>"));
        }
    }

    interface Page {
        String body(PelmerixData.User user, Map<String, String> query) throws Exception;
    }

    /** An H5 page for the user that the query names; a token sent with it must be the user's. */
    static String h5(PelmerixBackend b, StandInServer.Call call, Page page) throws Exception {
        PelmerixData.User u = b.user(call.query.get("userId"));
        String token = call.query.get("Authorization");
        if (u == null || (token != null && !token.equals(u.token))) {
            return "<html><body><script>AndroidWebView.showInfoFromJs()</script></body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + call.path + "</title></head><body>" + page.body(u, call.query) + "</body></html>";
    }

    private void seed(PelmerixBackend b) {
        PelmerixData.User u = b.usersByTel.get("13800138000");
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        for (int i = 0; i < 12; i++) {
            BathRecord r = new BathRecord();
            r.userId = u.id;
            r.startTime = now - (12 - i) * day;
            r.usingTime = 10 + i;
            r.endTime = r.startTime + r.usingTime * 60000L;
            r.feeTotal = 2 + i / 4;
            r.orderId = "BR" + (20000 + i);
            r.siteId = "科技园";
            r.doorId = String.valueOf(1 + i % 3);
            bathRecords.add(r);
        }
    }
}
