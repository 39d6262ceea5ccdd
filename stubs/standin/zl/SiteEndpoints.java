/*
 * Part of the stand-in backend of the zl half (see ZlBackend): charging sites. Site lists around
 * a position (nearest first, filtered by name, openness, free parking and pile kind), the fee
 * periods and the price table, a site's piles and pictures, each member's favourite sites, the
 * member's settings, and the comments (forum posts) left on a site. Counts of free, busy and
 * soon-finished piles are computed from the piles' states at each answer; the fee of the moment
 * from the fee periods and the clock. Adds to the seeded data the sites' business codes,
 * openness, parking, labels, fee periods, pictures, a few piles in other states, a fourth site
 * and the seeded member's favourite.
 */
package standin.zl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import standin.Json;

final class SiteEndpoints implements ZlBackend.Group {
    /** A site this close (metres) to the member's position counts as near. */
    static final double NEAR_M = 3000;

    /** What this group keeps beside a state: favourites and last position by member, pictures by site. */
    private static final class Extra {
        final Map<Integer, Set<Integer>> favorites = new HashMap<>();
        final Map<Integer, double[]> positions = new HashMap<>();
        final Map<Integer, List<String>> pictures = new HashMap<>();

        Set<Integer> favorites(int memberId) {
            return favorites.computeIfAbsent(memberId, id -> new LinkedHashSet<>());
        }
    }

    private static final Map<ZlState, Extra> EXTRAS = new WeakHashMap<>();

    @Override
    public void register(ZlBackend backend) {
        // {phoneType, status}: the sites' positions.
        backend.open("site.getstationlist", call -> {
            extra(call.state);
            List<Map<String, Object>> stations = new ArrayList<>();
            for (Map<String, Object> site : call.state.sites) {
                stations.add(Json.rec("id", site.get("id"), "name", site.get("name"), "lat", site.get("lat"),
                        "lng", site.get("lng")));
            }
            return ZlBackend.ok(stations);
        });

        // {latStr, lngStr, pageNo, pageSize, likeSiteName?, isShare?, parkFree?, checkDcEquipment?,
        // checkAcEquipment?}: one page of the sites that pass every filter sent, nearest first.
        backend.open("site.getsitelist", call -> {
            Extra extra = extra(call.state);
            double[] from = position(call, extra);
            String name = call.str("likeSiteName", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> site : call.state.sites) {
                int id = (Integer) site.get("id");
                if (!String.valueOf(site.get("name")).contains(name)
                        || call.integer("isShare", 0) == 1 && !Integer.valueOf(1).equals(site.get("isShare"))
                        || call.integer("parkFree", 0) == 1 && !Integer.valueOf(1).equals(site.get("parkFree"))
                        || "true".equals(call.str("checkDcEquipment", "")) && ports(call.state, id, true).isEmpty()
                        || "true".equals(call.str("checkAcEquipment", "")) && ports(call.state, id, false).isEmpty()) {
                    continue;
                }
                rows.add(row(call, extra, site, from));
            }
            return sites(rows, from, call);
        });

        // {latStr, lngStr, isGetFeePolicy}: every site with its fee periods, nearest first.
        backend.open("site.getnearbysites", call -> {
            Extra extra = extra(call.state);
            double[] from = position(call, extra);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> site : call.state.sites) {
                rows.add(row(call, extra, site, from));
            }
            call.params.addProperty("pageSize", Math.max(1, rows.size()));
            return sites(rows, from, call);
        });

        // {}: the member's sites, flagged favourite and near (to the position the member last sent).
        backend.member("site.getcommonsites", call -> {
            Extra extra = extra(call.state);
            double[] from = extra.positions.get(call.memberId());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> site : call.state.sites) {
                rows.add(row(call, extra, site, from));
            }
            call.params.addProperty("pageSize", Math.max(1, rows.size()));
            return sites(rows, from, call);
        });

        // {siteId}: the one site.
        backend.open("site.getsiteinfo", call -> {
            Extra extra = extra(call.state);
            Map<String, Object> site = ZlState.find(call.state.sites, "id", call.integer("siteId", -1));
            if (site == null) {
                return ZlBackend.fail("站点不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            rows.add(row(call, extra, site, null));
            return ZlBackend.ok(ZlBackend.page(rows, call));
        });

        // {latStr, lngStr, pageNo, pageSize}: one page of the member's favourite sites, nearest first.
        backend.member("site.getfavoritesites", call -> {
            Extra extra = extra(call.state);
            double[] from = position(call, extra);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> site : call.state.sites) {
                if (extra.favorites(call.memberId()).contains(site.get("id"))) {
                    rows.add(row(call, extra, site, from));
                }
            }
            return sites(rows, from, call);
        });

        // {isDeleteCollectSite, memberFavoritesSiteId}: takes the site out of (true) or into (false)
        // the member's favourites.
        backend.member("site.updatefavoritesite", call -> {
            Set<Integer> favorites = extra(call.state).favorites(call.memberId());
            int siteId = call.integer("memberFavoritesSiteId", -1);
            if (ZlState.find(call.state.sites, "id", siteId) == null) {
                return ZlBackend.fail("站点不存在");
            }
            if ("true".equals(call.str("isDeleteCollectSite", "false"))) {
                favorites.remove(siteId);
            } else {
                favorites.add(siteId);
            }
            return ZlBackend.ok(null);
        });

        // {siteId}: the URLs of the site's pictures.
        backend.open("site.getsitepictures", call ->
                ZlBackend.ok(extra(call.state).pictures.getOrDefault(call.integer("siteId", -1), new ArrayList<>())));

        // {siteIdArr}: the ports of those sites, DC first.
        backend.open("site.getequipmentlist", call -> {
            extra(call.state);
            List<Map<String, Object>> rows = new ArrayList<>();
            JsonElement ids = call.params.get("siteIdArr");
            for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                rows.addAll(ports(call.state, id.getAsInt(), true));
                rows.addAll(ports(call.state, id.getAsInt(), false));
            }
            call.params.addProperty("pageSize", Math.max(1, rows.size()));
            return ZlBackend.ok(ZlBackend.page(rows, call));
        });

        // {cutInto30M, siteId}: the site's DC price table, one row per fee period (yuan).
        backend.open("site.getpricelist", call -> {
            extra(call.state);
            Map<String, Object> site = ZlState.find(call.state.sites, "id", call.integer("siteId", -1));
            if (site == null) {
                return ZlBackend.fail("站点不存在");
            }
            List<Map<String, Object>> body = new ArrayList<>();
            for (Map<String, Object> fee : fees(site, "fastCharger")) {
                int power = (Integer) fee.get("feePower");
                int service = (Integer) fee.get("feeService");
                body.add(priceRow(fee.get("startTime") + "-" + fee.get("endTime"), yuan(power), yuan(service),
                        yuan((Integer) fee.get("feeDelay")), yuan(power + service)));
            }
            return ZlBackend.bare(Json.rec("flag", true, "message", "操作成功", "hasPrice", site.containsKey("fastCharger"),
                    "evPriceList", Json.rec("title", priceRow("时段", "电费", "服务费", "延时费", "合计"), "body", body)));
        });

        // {memberId}: the member's settings, as one flat object.
        backend.member("member.getmembersetting", call -> {
            Map<String, Object> settings = new LinkedHashMap<>();
            for (String key : Arrays.asList("groupName", "groupType", "blockedType", "ccBankFlag", "totalPrepayBalance")) {
                settings.put(key, call.member.get(key));
            }
            return settings;
        });

        // {pageNo, pageSize, siteId}: one page of the comments left on the site, newest first.
        backend.open("forum.getsitecomments", call -> {
            extra(call.state);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> post : call.state.posts) {
                if (String.valueOf(call.integer("siteId", -1)).equals(String.valueOf(post.get("siteId")))) {
                    rows.add(post);
                }
            }
            rows.sort(Comparator.comparingLong(post -> -((Number) post.get("createTime")).longValue()));
            return ZlBackend.bare(ZlBackend.page(rows, call));
        });

        // {dynamicId}: deletes one of the member's own posts.
        backend.member("forum.deletedynamic", call -> {
            Map<String, Object> post = ZlState.find(call.state.posts, "id", call.integer("dynamicId", -1));
            if (post == null || !Integer.valueOf(call.memberId()).equals(post.get("memberId"))) {
                return ZlBackend.fail("只能删除自己的动态");
            }
            call.state.posts.remove(post);
            return ZlBackend.ok(null);
        });
    }

    /** This group's data for the state, adding its seed to the state on first use. */
    private static synchronized Extra extra(ZlState state) {
        Extra extra = EXTRAS.get(state);
        if (extra == null) {
            extra = new Extra();
            EXTRAS.put(state, extra);
            seed(state, extra);
        }
        return extra;
    }

    private static void seed(ZlState state, Extra extra) {
        Object[][] traits = {
                // id, business code, open to all, free parking, labels, fee periods (start, end, power,
                // service, 0 peak / 1 flat / 2 valley)
                {1, "MA52HJWKX", 1, 1, "对外开放,停车免费", new Object[][]{{"00:00", "08:00", 40, 40, 2}, {"08:00", "22:00", 90, 60, 0}, {"22:00", "24:00", 60, 40, 1}}},
                {2, "MA5CKCF71", 1, 0, "对外开放", new Object[][]{{"00:00", "12:00", 70, 50, 1}, {"12:00", "24:00", 95, 60, 0}}},
                {3, "30611A100", 0, 1, "停车免费", new Object[][]{{"00:00", "24:00", 80, 40, 1}}}};
        state.sites.add(Json.rec("id", 4, "name", "滨江科技园充电站", "address", "杭州市滨江区江南大道 3588 号",
                "lat", "30.2100", "lng", "120.2100", "tel", "0571-88880004", "isOpen", 1, "isEnabled", 1));
        for (Object[] t : traits) {
            Map<String, Object> site = ZlState.find(state.sites, "id", t[0]);
            site.put("businessCode", t[1]);
            site.put("isShare", t[2]);
            site.put("parkFree", t[3]);
            site.put("label", t[4]);
            List<Map<String, Object>> fees = new ArrayList<>();
            for (Object[] f : (Object[][]) t[5]) {
                fees.add(Json.rec("id", fees.size() + 1, "feePolicyId", t[0], "startTime", f[0], "endTime", f[1],
                        "feePower", f[2], "feeService", f[3], "feeDelay", 0, "voPeakPlainValleyType", f[4]));
            }
            site.put("fastCharger", fees);
            site.put("slowCharger", fees);
        }
        Map<String, Object> fourth = ZlState.find(state.sites, "id", 4);
        fourth.put("businessCode", "MA5FAQ996");
        fourth.put("isShare", 1);
        fourth.put("parkFree", 0);
        fourth.put("label", "对外开放");
        List<Map<String, Object>> fees = new ArrayList<>();
        fees.add(Json.rec("id", 1, "feePolicyId", 4, "startTime", "00:00", "endTime", "24:00",
                "feePower", 75, "feeService", 45, "feeDelay", 0, "voPeakPlainValleyType", 1));
        fourth.put("fastCharger", fees);
        fourth.put("slowCharger", fees);
        for (Map<String, Object> pile : state.piles) {
            if (Integer.valueOf(0).equals(pile.get("status"))) {
                pile.put("status", 2);
            }
        }
        // (site, DC?, status, online, battery %)
        Object[][] more = {{2, true, 4, 1, 85}, {3, false, 2, 0, 0}, {4, false, 2, 1, 0}};
        for (Object[] p : more) {
            int id = 200 + state.piles.size();
            String qrCode = String.format("ZS%06d", id);
            boolean dc = (Boolean) p[1];
            state.piles.add(Json.rec("id", id, "equipmentId", id, "port", 1, "qrCode", qrCode, "status", p[2],
                    "batteryCharged", p[4], "voPortName", (dc ? "直流" : "交流") + id + "号枪",
                    "chargeEquipmentVO", Json.rec("id", id, "type", dc ? 2 : 1, "code", qrCode, "name", "充电桩" + id,
                            "siteId", p[0], "isOnline", p[3],
                            "chargeEquipmentModelVO", Json.rec("id", dc ? 2 : 1, "name", dc ? "60kW 直流" : "7kW 交流",
                                    "type", dc ? 2 : 1, "maxPower", dc ? 60.0 : 7.0)))); 
        }
        extra.favorites(10001).add(2);
        extra.pictures.put(1, new ArrayList<>(Arrays.asList(state.base + "img/site1-1.png", state.base + "img/site1-2.png")));
        extra.pictures.put(2, new ArrayList<>(Arrays.asList(state.base + "img/site2-1.png")));
        ZlState.find(state.posts, "id", 60001).put("siteId", 1);
        ZlState.find(state.posts, "id", 60002).put("siteId", 3);
    }

    /** The position sent (latStr/lngStr), also kept as the member's last; null when none was sent. */
    private static double[] position(ZlBackend.ZlCall call, Extra extra) {
        String lat = call.str("latStr", "");
        String lng = call.str("lngStr", "");
        if (lat.isEmpty() || lng.isEmpty()) {
            return null;
        }
        double[] from = {Double.parseDouble(lat), Double.parseDouble(lng)};
        if (call.member != null) {
            extra.positions.put(call.memberId(), from);
        }
        return from;
    }

    /** One page of site rows, nearest to from first. */
    private static Map<String, Object> sites(List<Map<String, Object>> rows, double[] from, ZlBackend.ZlCall call) {
        if (from != null) {
            rows.sort(Comparator.comparingDouble(row -> distance(from, row)));
        }
        return ZlBackend.ok(ZlBackend.page(rows, call));
    }

    /** A site as the app reads it: counts from its piles, the member's favourite, near, fees now. */
    private static Map<String, Object> row(ZlBackend.ZlCall call, Extra extra, Map<String, Object> site, double[] from) {
        Map<String, Object> row = new LinkedHashMap<>(site);
        int id = (Integer) site.get("id");
        row.put("chargeSiteStatisticsVO", statistics(call.state, id));
        row.put("voIsFavorite", call.member != null && extra.favorites(call.memberId()).contains(id));
        row.put("voIsNear", from != null && distance(from, site) <= NEAR_M);
        row.put("voNowFastFee", feeNow(fees(site, "fastCharger")));
        row.put("voNowSlowFee", feeNow(fees(site, "slowCharger")));
        if (!"true".equals(call.str("isGetFeePolicy", ""))) {
            row.remove("fastCharger");
            row.remove("slowCharger");
        }
        return row;
    }

    /** The site's DC (dc true) or AC ports. */
    private static List<Map<String, Object>> ports(ZlState state, int siteId, boolean dc) {
        List<Map<String, Object>> ports = new ArrayList<>();
        for (Map<String, Object> pile : state.piles) {
            @SuppressWarnings("unchecked")
            Map<String, Object> equipment = (Map<String, Object>) pile.get("chargeEquipmentVO");
            if (Integer.valueOf(siteId).equals(equipment.get("siteId")) && dc == Integer.valueOf(2).equals(equipment.get("type"))) {
                ports.add(pile);
            }
        }
        return ports;
    }

    /**
     * Per kind: all ports, free (online, idle or plugged in: status 2/3), charging (4), soon done
     * (charging at 80 % or more), out of order (offline or status 7).
     */
    private static Map<String, Object> statistics(ZlState state, int siteId) {
        Map<String, Object> count = Json.rec("siteId", siteId);
        for (boolean dc : new boolean[]{true, false}) {
            int all = 0, free = 0, using = 0, finishing = 0, error = 0;
            for (Map<String, Object> pile : ports(state, siteId, dc)) {
                @SuppressWarnings("unchecked")
                boolean online = Integer.valueOf(1).equals(((Map<String, Object>) pile.get("chargeEquipmentVO")).get("isOnline"));
                int status = (Integer) pile.get("status");
                int battery = pile.get("batteryCharged") == null ? 0 : (Integer) pile.get("batteryCharged");
                all++;
                if (!online || status == 7) {
                    error++;
                } else if (status == 2 || status == 3) {
                    free++;
                } else if (status == 4) {
                    using++;
                    if (battery >= 80) {
                        finishing++;
                    }
                }
            }
            String kind = dc ? "dc" : "ac";
            String speed = dc ? "Fast" : "Slow";
            count.put(kind + "Chargers", all);
            count.put(kind + "EquipmentCount", all);
            count.put(kind + "AvailableChargers", free);
            count.put(kind + "UsingChargers", using);
            count.put(kind + "WillFinishChargers", finishing);
            count.put(kind + "ErrorChargers", error);
            count.put(speed.toLowerCase(Locale.ROOT) + "Chargers", all);
            count.put("available" + speed + "Chargers", free);
            count.put("willFinish" + speed + "Chargers", finishing);
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> fees(Map<String, Object> site, String key) {
        Object fees = site.get(key);
        return fees == null ? new ArrayList<>() : (List<Map<String, Object>>) fees;
    }

    /** Power plus service fee (cents per kWh) of the period that holds the present time; 0 if none. */
    static int feeNow(List<Map<String, Object>> fees) {
        String now = LocalTime.now().toString().substring(0, 5);
        int fee = 0;
        for (Map<String, Object> period : fees) {
            if (String.valueOf(period.get("startTime")).compareTo(now) <= 0 && String.valueOf(period.get("endTime")).compareTo(now) > 0) {
                fee = (Integer) period.get("feePower") + (Integer) period.get("feeService");
            }
        }
        return fee;
    }

    private static Map<String, Object> priceRow(String period, String power, String service, String delay, String sum) {
        return Json.rec("enForsepDate", period, "enPrice", power, "sePrice", service, "serviceFee", delay, "sumPrice", sum);
    }

    /** Cents as yuan with two decimals. */
    static String yuan(int cents) {
        return String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100);
    }

    /** Great-circle distance in metres between a position and a site (the app's own formula). */
    static double distance(double[] from, Map<String, Object> site) {
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(Double.parseDouble(String.valueOf(site.get("lat"))));
        double dLng = Math.toRadians(Double.parseDouble(String.valueOf(site.get("lng"))) - from[1]);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
