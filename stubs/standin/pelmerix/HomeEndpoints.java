/*
 * Part of the pelmerix stand-in backend (see PelmerixBackend): the home screen and the stations.
 * Sites near a point or in a city with their port counts and distance, one site's devices, fee
 * policies and photos, a user's favourite sites, the home adverts with the user's unread message
 * count, the app version, the promotion switches, the World Cup schedule, a user's invitation
 * code, and the discover tab's H5 page.
 */
package standin.pelmerix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Json.rec;

public final class HomeEndpoints implements PelmerixBackend.Group {

    /** Sites within this distance (m) of the map centre are on the map. */
    static final int RADIUS_M = 50000;
    static final int PAGE_SIZE = 10;

    /** Promotion switches of /param/init/get (paramKey → paramVal). */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** The newest app per phoneType ("0" Android): version, description, update flag (1 forced). */
    public final Map<String, String[]> versions = new LinkedHashMap<>();
    /** Home adverts: picture path, link type (0 no link), link path. */
    public final List<String[]> adverts = new ArrayList<>();

    @Override
    public void register(PelmerixBackend b) {
        params.put("FIFA_WORLD_CUP_ACT", "2");
        params.put("NCFP2P_SERVICE", "1");
        versions.put("0", new String[]{"1.0.6", "修复已知问题，优化找桩体验", "0"});
        adverts.add(new String[]{"/appH5/img/banner1.png", "1", "/activity/luckdraw/index"});
        adverts.add(new String[]{"/appH5/img/banner2.png", "0", ""});
        for (PelmerixData.Site site : b.sites) {
            if (site.images.isEmpty() && site.shared != 0) {
                site.images.add("/appH5/img/site" + site.id + "-1.jpg");
                site.images.add("/appH5/img/site" + site.id + "-2.jpg");
            }
        }

        b.on("/site", req -> {
            double lng = req.body.get("lng").getAsDouble();
            double lat = req.body.get("lat").getAsDouble();
            String city = req.str("city");
            List<Map<String, Object>> found = new ArrayList<>();
            for (PelmerixData.Site site : b.sites) {
                double distance = distance(lat, lng, site.lat, site.lng);
                if (city == null ? distance <= RADIUS_M : city.equals(site.city)) {
                    found.add(siteBean(site, distance));
                }
            }
            found.sort((x, y) -> Double.compare((double) x.get("distance"), (double) y.get("distance")));
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("radius", RADIUS_M);
            answer.put("result", found.isEmpty() ? null : found);
            return answer;
        });
        b.on("/site/detail", req -> {
            PelmerixData.Site site = site(b, req.str("siteId"));
            if (site == null) {
                return PelmerixBackend.fail("站点不存在");
            }
            PelmerixData.User user = b.user(req.str("userId"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("title", site.title);
            result.put("address", site.address);
            result.put("lat", String.valueOf(site.lat));
            result.put("lng", String.valueOf(site.lng));
            result.put("shared", site.shared);
            List<Map<String, Object>> devices = new ArrayList<>();
            for (PelmerixData.Device d : site.devices) {
                Map<String, Object> status = new LinkedHashMap<>();
                d.ports.forEach((key, p) -> {
                    Map<String, Object> port = new LinkedHashMap<>();
                    port.put("batteryCharged", p.batteryCharged);
                    port.put("status", p.status);
                    port.put("hasParkingLock", p.hasParkingLock);
                    port.put("time", p.time);
                    status.put(key, port);
                });
                devices.add(rec("id", d.id, "title", d.title, "type", d.type, "online", d.online, "detailedStatus", status));
            }
            result.put("devicelist", devices);
            List<Map<String, Object>> policies = new ArrayList<>();
            for (PelmerixData.FeePolicy f : site.feePolicies) {
                List<Map<String, Object>> prices = new ArrayList<>();
                for (PelmerixData.TimedPrice t : f.timedPrice) {
                    prices.add(rec("start", t.start, "end", t.end, "power", t.power, "service", t.service, "delay", t.delay));
                }
                policies.add(rec("id", f.id, "forDeviceType", f.forDeviceType, "default", f.isDefault, "timedPrice", prices));
            }
            result.put("feePolicies", policies);
            List<String> images = new ArrayList<>();
            for (String image : site.images) {
                images.add(image.startsWith("/") ? b.url() + image : image);
            }
            result.put("images", images);
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("favoritesSite", user != null && user.favoriteSites.contains(site.id) ? 1 : 0);
            answer.put("result", result);
            return answer;
        });
        b.on("/personal/collectionSite", req -> {
            PelmerixData.User user = b.user(req.str("userId"));
            PelmerixData.Site site = site(b, req.str("siteId"));
            if (user == null || site == null) {
                return PelmerixBackend.fail(user == null ? "用户不存在" : "站点不存在");
            }
            if ("1".equals(req.str("operateFlag"))) {
                user.favoriteSites.add(site.id);
                return PelmerixBackend.ok();
            }
            user.favoriteSites.remove(site.id);
            return PelmerixBackend.ok();
        });
        b.on("/personal/getFavoritesSiteList", req -> {
            PelmerixData.User user = b.user(req.str("userId"));
            if (user == null) {
                return PelmerixBackend.fail("用户不存在");
            }
            List<Map<String, Object>> all = new ArrayList<>();
            for (PelmerixData.Site site : b.sites) {
                if (user.favoriteSites.contains(site.id)) {
                    all.add(rec("id", site.id, "siteId", String.valueOf(site.id), "userId", user.id,
                            "siteName", site.title, "siteAddress", site.address));
                }
            }
            int from = Integer.parseInt(req.str("number")) * PAGE_SIZE;
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("result", from >= all.size() ? null : all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
            return answer;
        });
        b.on("/getAdvertList", req -> {
            PelmerixData.User user = b.user(req.str("userId"));
            if (user == null) {
                return PelmerixBackend.fail("用户不存在");
            }
            List<Map<String, Object>> result = new ArrayList<>();
            for (String[] ad : adverts) {
                result.add(rec("advertPicture", b.url() + ad[0], "linkType", Integer.parseInt(ad[1]), "linkPath", ad[2]));
            }
            int unread = 0;
            for (PelmerixData.Message m : b.messages) {
                if (m.userId == user.id && m.readFlag == 0) {
                    unread++;
                }
            }
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("msgAcount", unread);
            answer.put("result", result);
            return answer;
        });
        b.on("/personal/getVersion", req -> {
            String[] v = versions.get(req.str("phoneType"));
            if (v == null) {
                return PelmerixBackend.fail("不支持的手机类型");
            }
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("result", rec("appVersion", v[0], "appVersionDescribe", v[1], "appUpdateFlag", Integer.parseInt(v[2]),
                    "appVersionLink", "http://a.app.qq.com/o/simple.jsp?pkgname=com.pelmerix.primeunioncharge"));
            return answer;
        });
        b.on("/param/init/get", req -> {
            List<Map<String, Object>> result = new ArrayList<>();
            params.forEach((key, value) -> result.add(rec("paramKey", key, "paramVal", value)));
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("result", result);
            return answer;
        });
        b.on("/activity/worldcup/notify", req -> {
            PelmerixData.User user = b.user(req.str("userId"));
            if (user == null) {
                return PelmerixBackend.fail("用户不存在");
            }
            List<Map<String, Object>> schedule = new ArrayList<>();
            for (String[] match : Arrays.asList(new String[]{"06-30 22:00", "法国 - 阿根廷"}, new String[]{"07-01 02:00", "乌拉圭 - 葡萄牙"})) {
                schedule.add(rec("time", match[0], "name", match[1]));
            }
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("result", rec("title", "世界杯赛程竞猜", "prizeMsg", "您有" + user.integral + "积分可参与竞猜",
                    "scheduleList", schedule));
            return answer;
        });
        b.on("/personal/getRecommendCode", req -> {
            PelmerixData.User user = b.user(req.str("userId"));
            if (user == null || !user.tel.equals(req.str("tel"))) {
                return PelmerixBackend.fail("用户不存在");
            }
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("invitedCode", AccountEndpoints.invitationCode(user));
            return answer;
        });
        b.server().on("/appH5/find.html", call -> {
            StringBuilder html = new StringBuilder("<html><head><title>发现</title></head><body><h3>发现</h3>");
            for (String[] ad : adverts) {
                if (!"0".equals(ad[1])) {
                    html.append("<p><a href=\"").append(ad[2]).append("?userId=").append(call.query.get("userId"))
                            .append("\"><img src=\"").append(ad[0]).append("\" width=\"100%\"/></a></p>");
                }
            }
            return html.append("</body></html>").toString();
        });
    }

    /** One site as the app's ChargeSiteBean reads it; port counts (absent = 0) from the devices' ports. */
    static Map<String, Object> siteBean(PelmerixData.Site site, double distance) {
        Map<String, Integer> stats = new LinkedHashMap<>();
        for (PelmerixData.Device d : site.devices) {
            String kind = d.type.equals("fastCharger") ? "Fast" : "Slow";
            stats.merge(kind.toLowerCase() + "ChargerDevices", 1, Integer::sum);
            if (!d.online) {
                stats.merge("disabled" + kind + "ChargerDevices", 1, Integer::sum);
            }
            for (PelmerixData.Port p : d.ports.values()) {
                stats.merge(kind.toLowerCase() + "Chargers", 1, Integer::sum);
                stats.merge(portState(d, p) + kind + "Chargers", 1, Integer::sum);
            }
        }
        return rec("id", site.id, "title", site.title, "address", site.address, "lat", site.lat, "lng", site.lng,
                "distance", distance, "shared", site.shared, "deviceStats", stats);
    }

    /** available: idle or plugged in on an online pile; error: fault or offline pile. */
    static String portState(PelmerixData.Device d, PelmerixData.Port p) {
        if (!d.online || p.status.equals("error")) {
            return "error";
        }
        if (p.status.equals("idle") || p.status.equals("connected")) {
            return "available";
        }
        return p.status.equals("disabled") ? "disabled" : "busy";
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static PelmerixData.Site site(PelmerixBackend b, String id) {
        for (PelmerixData.Site site : b.sites) {
            if (String.valueOf(site.id).equals(id)) {
                return site;
            }
        }
        return null;
    }

}
