/*
 * Part of the pelmerix stand-in backend (see PelmerixBackend): the entities of its in-memory state
 * and the small data set it starts with (car types, sites in Shenzhen and Zhuhai with devices whose
 * ports are in different states, fee policies, one registered user with a car).
 */
package standin.pelmerix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PelmerixData {

    private PelmerixData() {
    }

    public static final class User {
        public long id;
        public String tel, nickName, headPortrait = "", token;
        public double balance, wxBalance, givenBalance, reduceCarbon;
        public String allPowerCharged = "0", firstRecharge = "0";
        public int integral;
        /** A refund of the balance was requested on the H5 refund page. */
        public boolean refundRequested;
        public final Set<Long> favoriteSites = ConcurrentHashMap.newKeySet();
        public final List<Car> cars = new ArrayList<>();

        /** 1 until the user has registered a car (first-login onboarding). */
        public int isNew() {
            return cars.isEmpty() ? 1 : 0;
        }
    }

    public static final class Car {
        public long id;
        public int carTypeId;
        public String modelId, licenseNumber;
    }

    public static final class CarType {
        public int id;
        public String name;

        public CarType(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static final class Site {
        public long id;
        public String title, address, city;
        public double lat, lng;
        public int shared = 1;
        public final List<String> images = new ArrayList<>();
        public final List<Device> devices = new ArrayList<>();
        public final List<FeePolicy> feePolicies = new ArrayList<>();
    }

    /** A charging pile; its deviceId is also its QR code. Ports keyed "1", "2". */
    public static final class Device {
        public String id, title, type;
        public boolean online = true;
        public final Map<String, Port> ports = new LinkedHashMap<>();
    }

    public static final class Port {
        /** idle / connected / occupied / disabled / error / stop / stopped / charging */
        public String status;
        public int batteryCharged;
        public boolean hasParkingLock;
        public String lockId, time;
    }

    public static final class FeePolicy {
        public long id;
        public String forDeviceType;
        public boolean isDefault = true;
        public final List<TimedPrice> timedPrice = new ArrayList<>();
    }

    /** Prices in fen: power and service per kWh, delay per minute. */
    public static final class TimedPrice {
        public String start, end;
        public int power, service, delay;

        TimedPrice(String start, String end, int power, int service, int delay) {
            this.start = start;
            this.end = end;
            this.power = power;
            this.service = service;
            this.delay = delay;
        }
    }

    public static final class ChargeRecord {
        public String billId, deviceId, status;
        public long userId, siteId, startTime, stopTime;
        public int port, money, batteryCharged, minutes;
        public double powerCharged;
    }

    /** A recharge order; payment stand-ins never pay, so it stays unpaid. */
    public static final class Order {
        public String outTradeNo, amount, payWay, status = "unpaid";
        public long userId, createTime;
    }

    public static final class Card {
        public long id, userId, overdueTime;
        public String kind, name, money;
        public boolean used;
    }

    public static final class PointRecord {
        public long id, userId, recordTime;
        public int integralValue, recordStatus;
        public String recordChageName;
    }

    public static final class Message {
        public long id, userId, createTime;
        public int type, readFlag, orderType;
        public String title, content, reply, status, billId;
    }

    static void seed(PelmerixBackend b) {
        b.carTypes.addAll(Arrays.asList(new CarType(1, "私家车"), new CarType(2, "出租车"), new CarType(3, "网约车"), new CarType(4, "物流车")));

        Site nanshan = site(b, "科技园充电站", "深圳市南山区科苑路15号", "深圳市", 22.5405, 113.9536);
        device(b, nanshan, "fastCharger", "A01", "idle", "charging");
        device(b, nanshan, "fastCharger", "A02", "connected", "disabled");
        device(b, nanshan, "slowCharger", "B01", "idle", "occupied");
        nanshan.devices.get(0).ports.get("1").hasParkingLock = true;
        nanshan.devices.get(0).ports.get("1").lockId = "LOCK-A01-1";
        nanshan.devices.get(0).ports.get("2").batteryCharged = 46;
        Site futian = site(b, "会展中心充电站", "深圳市福田区福华三路111号", "深圳市", 22.5332, 114.0556);
        device(b, futian, "fastCharger", "C01", "charging", "stopped");
        device(b, futian, "slowCharger", "D01", "error", "idle");
        futian.devices.get(0).ports.get("1").batteryCharged = 80;
        Site offline = site(b, "宝安中心充电站", "深圳市宝安区新安街道创业一路8号", "深圳市", 22.5555, 113.8836);
        device(b, offline, "slowCharger", "E01", "idle", "idle");
        offline.devices.get(0).online = false;
        offline.shared = 0;
        Site zhuhai = site(b, "拱北口岸充电站", "珠海市香洲区迎宾南路1号", "珠海市", 22.2195, 113.5497);
        device(b, zhuhai, "fastCharger", "F01", "idle", "idle");

        User user = new User();
        user.id = b.ids.incrementAndGet();
        user.tel = "13800138000";
        user.nickName = "138****8000";
        user.balance = 128.5;
        user.wxBalance = 100;
        user.givenBalance = 28.5;
        user.integral = 320;
        user.allPowerCharged = "56.8";
        user.firstRecharge = "1";
        user.reduceCarbon = 44.9;
        Car car = new Car();
        car.id = b.ids.incrementAndGet();
        car.carTypeId = 1;
        car.licenseNumber = "粤B12345";
        user.cars.add(car);
        b.usersByTel.put(user.tel, user);
    }

    private static Site site(PelmerixBackend b, String title, String address, String city, double lat, double lng) {
        Site site = new Site();
        site.id = b.ids.incrementAndGet();
        site.title = title;
        site.address = address;
        site.city = city;
        site.lat = lat;
        site.lng = lng;
        for (String type : new String[]{"fastCharger", "slowCharger"}) {
            FeePolicy policy = new FeePolicy();
            policy.id = b.ids.incrementAndGet();
            policy.forDeviceType = type;
            int power = type.equals("fastCharger") ? 120 : 100;
            policy.timedPrice.add(new TimedPrice("00:00", "08:00", power - 40, 60, 10));
            policy.timedPrice.add(new TimedPrice("08:00", "24:00", power, 80, 10));
            site.feePolicies.add(policy);
        }
        b.sites.add(site);
        return site;
    }

    private static void device(PelmerixBackend b, Site site, String type, String title, String status1, String status2) {
        Device device = new Device();
        device.id = String.valueOf(b.ids.incrementAndGet());
        device.title = title;
        device.type = type;
        for (String key : new String[]{"1", "2"}) {
            Port port = new Port();
            port.status = key.equals("1") ? status1 : status2;
            device.ports.put(key, port);
        }
        site.devices.add(device);
    }
}
