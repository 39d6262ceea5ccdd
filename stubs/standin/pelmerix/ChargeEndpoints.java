/*
 * Part of the pelmerix stand-in backend (see PelmerixBackend): parking locks, starting, watching
 * and stopping a charge, charge records. A started charge takes its port ("charging") and makes a
 * record for the user; the pile reports one minute of charging per progress reading, at the
 * device's power (fast 60 kW, slow 7 kW) into a 50 kWh battery, priced by the site's default fee
 * policy for the hour it started. Stopping, or a full battery, ends the record, takes its price
 * from the user's balance and frees the port.
 * The seeded user starts with twelve ended records, so the record list has two pages.
 */
package standin.pelmerix;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ChargeEndpoints implements PelmerixBackend.Group {

    static final int PAGE_SIZE = 10;
    private static final double BATTERY_KWH = 50;

    @Override
    public void register(PelmerixBackend b) {
        seedHistory(b);
        on(b, "/lock/findLock", req -> {
            PelmerixData.Device device = device(b, req.str("deviceId"));
            PelmerixData.Port port = device == null ? null : device.ports.get(req.str("port"));
            if (port == null) {
                return PelmerixBackend.fail("设备不存在");
            }
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("lockFlag", port.hasParkingLock ? 1 : 0);
            answer.put("lockId", port.hasParkingLock ? port.lockId : null);
            return answer;
        });
        on(b, "/charge/start", req -> {
            PelmerixData.User user = b.user(req.str("userId"));
            PelmerixData.Device device = device(b, req.str("qr_code"));
            if (user == null) {
                return PelmerixBackend.fail("用户不存在");
            }
            if (device == null) {
                return PelmerixBackend.fail("无效的充电桩二维码");
            }
            if (!device.online) {
                return PelmerixBackend.fail("设备离线请更换其他充电枪充电");
            }
            String key = req.str("port");
            if (key == null) {
                // A scanned code names the pile only: the first free port is taken.
                for (Map.Entry<String, PelmerixData.Port> e : device.ports.entrySet()) {
                    if (key == null && free(e.getValue())) {
                        key = e.getKey();
                    }
                }
            }
            PelmerixData.Port port = key == null ? null : device.ports.get(key);
            if (port == null || !free(port)) {
                return PelmerixBackend.fail("设备忙，请更换其他充电枪");
            }
            PelmerixData.ChargeRecord r = new PelmerixData.ChargeRecord();
            r.billId = String.valueOf(b.ids.incrementAndGet());
            r.deviceId = device.id;
            r.siteId = site(b, device).id;
            r.userId = user.id;
            r.port = Integer.parseInt(key);
            r.status = "charging";
            r.startTime = System.currentTimeMillis();
            r.batteryCharged = port.batteryCharged > 0 ? port.batteryCharged : 20;
            port.status = "charging";
            port.batteryCharged = r.batteryCharged;
            b.chargeRecords.add(r);
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("result", r.billId);
            return answer;
        });
        on(b, "/charge/findRecord", req -> {
            PelmerixData.ChargeRecord r = record(b, req.str("chargeId"));
            if (r == null) {
                return PelmerixBackend.fail("订单不存在");
            }
            if (r.status.equals("charging")) {
                read(b, r);
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("powerCharged", String.format(Locale.ROOT, "%.2f", r.powerCharged));
            p.put("chargeTime", r.minutes + "分钟");
            p.put("startTime", format(r.startTime));
            p.put("stopTime", r.stopTime == 0 ? "" : format(r.stopTime));
            p.put("batteryCharged", battery(r));
            p.put("status", r.status);
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("result", p);
            return answer;
        });
        on(b, "/charge/stop", req -> {
            PelmerixData.ChargeRecord r = record(b, req.str("chargeId"));
            if (r == null || !String.valueOf(r.userId).equals(req.str("userId"))) {
                return PelmerixBackend.fail("订单不存在");
            }
            if (!r.status.equals("charging")) {
                return PelmerixBackend.fail("充电已结束");
            }
            end(b, r);
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("msg", "充电已停止");
            return answer;
        });
        on(b, "/charge/findRecordList", req -> {
            List<PelmerixData.ChargeRecord> mine = new ArrayList<>();
            for (PelmerixData.ChargeRecord r : b.chargeRecords) {
                if (String.valueOf(r.userId).equals(req.str("userId"))) {
                    mine.add(r);
                }
            }
            mine.sort(Comparator.comparingLong((PelmerixData.ChargeRecord r) -> r.startTime).reversed());
            int from = Integer.parseInt(req.str("number")) * PAGE_SIZE;
            List<Object> page = new ArrayList<>();
            for (int i = from; i < Math.min(from + PAGE_SIZE, mine.size()); i++) {
                page.add(bill(b, mine.get(i)));
            }
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("result", page.isEmpty() ? null : page);
            return answer;
        });
        on(b, "/getChargeRecord", req -> {
            PelmerixData.ChargeRecord r = record(b, req.str("billId"));
            if (r == null) {
                return PelmerixBackend.fail("订单不存在");
            }
            List<Object> result = new ArrayList<>();
            result.add(bill(b, r));
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("address", site(b, device(b, r.deviceId)).address);
            answer.put("result", result);
            return answer;
        });
    }

    /** Registers an endpoint whose calls take turns: piles, ports and records change together. */
    private static void on(PelmerixBackend b, String path, PelmerixBackend.Handler handler) {
        b.on(path, req -> {
            synchronized (b) {
                return handler.answer(req);
            }
        });
    }

    private static boolean free(PelmerixData.Port port) {
        return port.status.equals("idle") || port.status.equals("connected");
    }

    /** One reading of the pile: a minute more of charging; a full battery ends the charge. */
    private static void read(PelmerixBackend b, PelmerixData.ChargeRecord r) {
        r.minutes++;
        r.powerCharged = r.minutes * kw(device(b, r.deviceId)) / 60;
        device(b, r.deviceId).ports.get(String.valueOf(r.port)).batteryCharged = battery(r);
        if (battery(r) == 100) {
            end(b, r);
        }
    }

    private static void end(PelmerixBackend b, PelmerixData.ChargeRecord r) {
        r.status = "ended";
        r.stopTime = r.startTime + r.minutes * 60000L;
        r.money = (int) Math.round(fees(b, r)[2] * 100);
        PelmerixData.User user = b.user(String.valueOf(r.userId));
        user.balance = round(user.balance - r.money / 100.0);
        PelmerixData.Port port = device(b, r.deviceId).ports.get(String.valueOf(r.port));
        port.status = "idle";
        port.batteryCharged = 0;
    }

    /** Battery percentage: the record keeps the level it started at, in batteryCharged. */
    static int battery(PelmerixData.ChargeRecord r) {
        return (int) Math.min(100, r.batteryCharged + r.powerCharged * 100 / BATTERY_KWH);
    }

    private static double kw(PelmerixData.Device device) {
        return device.type.equals("fastCharger") ? 60 : 7;
    }

    /** Power fee, service fee and total in yuan, at the default price for the start hour. */
    private static double[] fees(PelmerixBackend b, PelmerixData.ChargeRecord r) {
        PelmerixData.Device device = device(b, r.deviceId);
        String hour = new SimpleDateFormat("HH:mm").format(new Date(r.startTime));
        for (PelmerixData.FeePolicy policy : site(b, device).feePolicies) {
            for (PelmerixData.TimedPrice price : policy.timedPrice) {
                if (policy.isDefault && policy.forDeviceType.equals(device.type)
                        && hour.compareTo(price.start) >= 0 && hour.compareTo(price.end) < 0) {
                    double power = round(r.powerCharged * price.power / 100);
                    double service = round(r.powerCharged * price.service / 100);
                    return new double[]{power, service, round(power + service)};
                }
            }
        }
        return new double[]{0, 0, 0};
    }

    /** The record as the app's ChargeRecordBean (list) and RechargeDetailBean.ChargeRecord read it. */
    private static Map<String, Object> bill(PelmerixBackend b, PelmerixData.ChargeRecord r) {
        PelmerixData.Device device = device(b, r.deviceId);
        PelmerixData.Site site = site(b, device);
        double[] fees = fees(b, r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.billId);
        m.put("billId", r.billId);
        m.put("userId", r.userId);
        m.put("deviceId", r.deviceId);
        m.put("port", r.port);
        m.put("siteId", String.valueOf(site.id));
        m.put("siteName", site.title);
        m.put("address", site.address);
        m.put("chargeStatus", r.status.equals("charging") ? 2 : 6);
        m.put("createTime", r.startTime);
        m.put("startTime", r.startTime);
        m.put("stopTime", r.stopTime);
        m.put("endTime", r.stopTime);
        m.put("powerCharged", round(r.powerCharged));
        m.put("chargeInterval", r.minutes);
        m.put("delayInterval", 0);
        m.put("feePower", fees[0]);
        m.put("feeService", fees[1]);
        m.put("feeDelay", 0.0);
        m.put("feeTotal", fees[2]);
        m.put("deduction", "0");
        m.put("realPay", fees[2]);
        return m;
    }

    private static double round(double yuan) {
        return Math.round(yuan * 100) / 100.0;
    }

    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    static PelmerixData.Device device(PelmerixBackend b, String id) {
        for (PelmerixData.Site site : b.sites) {
            for (PelmerixData.Device device : site.devices) {
                if (device.id.equals(id)) {
                    return device;
                }
            }
        }
        return null;
    }

    private static PelmerixData.Site site(PelmerixBackend b, PelmerixData.Device device) {
        for (PelmerixData.Site site : b.sites) {
            if (site.devices.contains(device)) {
                return site;
            }
        }
        return null;
    }

    private static PelmerixData.ChargeRecord record(PelmerixBackend b, String billId) {
        for (PelmerixData.ChargeRecord r : b.chargeRecords) {
            if (r.billId.equals(billId)) {
                return r;
            }
        }
        return null;
    }

    /** Twelve ended charges of the seeded user, one a day at 10:00 on the online piles in turn. */
    private static void seedHistory(PelmerixBackend b) {
        List<PelmerixData.Device> online = new ArrayList<>();
        for (PelmerixData.Site site : b.sites) {
            for (PelmerixData.Device device : site.devices) {
                if (device.online) {
                    online.add(device);
                }
            }
        }
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 10);
        day.set(Calendar.MINUTE, 0);
        for (int i = 1; i <= 12; i++) {
            day.add(Calendar.DAY_OF_MONTH, -1);
            PelmerixData.ChargeRecord r = new PelmerixData.ChargeRecord();
            r.billId = String.valueOf(b.ids.incrementAndGet());
            PelmerixData.Device device = online.get(i % online.size());
            r.deviceId = device.id;
            r.siteId = site(b, device).id;
            r.userId = b.usersByTel.get("13800138000").id;
            r.port = 1 + i % 2;
            r.startTime = day.getTimeInMillis();
            r.batteryCharged = 30;
            r.minutes = 20 + 5 * i;
            r.powerCharged = r.minutes * kw(device) / 60;
            r.status = "ended";
            r.stopTime = r.startTime + r.minutes * 60000L;
            r.money = (int) Math.round(fees(b, r)[2] * 100);
            b.chargeRecords.add(r);
        }
    }
}
