/*
 * Part of the pelmerix stand-in backend (see PelmerixBackend): points and the points mall. The
 * points history (/user/getBonusPointsList, /user/getBonusPoints), the gifts and car-wash cards
 * on offer, the sites where gifts are collected, and the two exchanges: each checks the price in
 * its own catalogue against the user's points, takes the points, books a spending record and
 * gives the user the gift or the wash cards (PelmerixBackend.cards, kind "gift" / "wash").
 */
package standin.pelmerix;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MallEndpoints implements PelmerixBackend.Group {

    /** A car-wash card on offer: a number of washes valid for cardDay days. */
    public static final class Product {
        public final String uid, name, item, order;
        public final int cardDay, salePrice, yuan;

        Product(String uid, String name, String item, String order, int cardDay, int salePrice, int yuan) {
            this.uid = uid;
            this.name = name;
            this.item = item;
            this.order = order;
            this.cardDay = cardDay;
            this.salePrice = salePrice;
            this.yuan = yuan;
        }
    }

    /** A gift collected at a site. */
    public static final class Gift {
        public final int id, integralValue;
        public final String name;
        public int quantity, sales;

        Gift(int id, String name, int integralValue, int quantity) {
            this.id = id;
            this.name = name;
            this.integralValue = integralValue;
            this.quantity = quantity;
        }
    }

    public static final List<Product> PRODUCTS = Arrays.asList(
            new Product("P1001", "快洗", "XC-KX", "1", 30, 100, 10),
            new Product("P1002", "精洗", "XC-JX", "2", 30, 150, 15),
            new Product("P1003", "镀膜", "XC-DM", "3", 60, 400, 40));

    public final List<Gift> gifts = new ArrayList<>(Arrays.asList(
            new Gift(1, "车载手机支架", 200, 20), new Gift(2, "玻璃水", 80, 0)));

    @Override
    public void register(PelmerixBackend b) {
        seed(b);
        b.on("/user/getBonusPointsList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (PelmerixData.PointRecord r : b.points) {
                if (String.valueOf(r.userId).equals(req.str("userId"))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("recordStatus", r.recordStatus);
                    m.put("integralValue", String.valueOf(r.integralValue));
                    m.put("recordChageName", r.recordChageName);
                    m.put("billId", String.valueOf(r.id));
                    m.put("recordTime", r.recordTime);
                    list.add(0, m);
                }
            }
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("result", MineEndpoints.page(list, Integer.parseInt(req.str("number"))));
            return answer;
        });
        b.on("/user/getBonusPoints", req -> {
            PelmerixData.User u = b.user(req.str("userId"));
            if (u == null) {
                return PelmerixBackend.fail("用户不存在");
            }
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("integralValue", u.integral);
            return answer;
        });
        b.on("/carWash/queryGiftList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Gift g : gifts) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", g.id);
                m.put("giftName", g.name);
                m.put("giftQuantity", g.quantity);
                m.put("integralValue", g.integralValue);
                m.put("salesQuantity", g.sales);
                list.add(m);
            }
            return withResult(list);
        });
        b.on("/carWash/productList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Product p : PRODUCTS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", p.uid);
                m.put("product_name", p.name);
                m.put("product_item", p.item);
                m.put("product_order", p.order);
                m.put("card_day", String.valueOf(p.cardDay));
                m.put("sale_price", String.valueOf(p.salePrice));
                m.put("product_num", "1");
                list.add(m);
            }
            return withResult(list);
        });
        b.on("/carWash/getSiteList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (PelmerixData.Site site : b.sites) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("siteName", site.title);
                list.add(m);
            }
            return withResult(list);
        });
        b.on("/carWash/bonusPointsExchangeGoods", req -> {
            PelmerixData.User u = b.user(req.str("userId"));
            Gift gift = null;
            for (Gift g : gifts) {
                if (String.valueOf(g.id).equals(req.str("id"))) {
                    gift = g;
                }
            }
            if (u == null || gift == null) {
                return PelmerixBackend.fail(u == null ? "用户不存在" : "礼品不存在");
            }
            synchronized (u) {
                if (gift.quantity < 1) {
                    return PelmerixBackend.fail("库存不足");
                }
                if (u.integral < gift.integralValue) {
                    return PelmerixBackend.fail("积分不足");
                }
                gift.quantity--;
                gift.sales++;
                spend(b, u, gift.integralValue, "兑换" + gift.name);
                card(b, u, "gift", gift.name, req.str("address"), System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
            }
            return PelmerixBackend.ok();
        });
        b.on("/carWash/bonusPointsExchange", req -> {
            PelmerixData.User u = b.user(req.str("userId"));
            Product product = null;
            for (Product p : PRODUCTS) {
                if (p.uid.equals(req.str("product_uid"))) {
                    product = p;
                }
            }
            int count = Integer.parseInt(req.str("ticket"));
            if (u == null || product == null || count < 1) {
                return PelmerixBackend.fail(u == null ? "用户不存在" : product == null ? "商品不存在" : "请选择兑换数量");
            }
            long overdue = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(req.str("overdue_time")).getTime();
            synchronized (u) {
                if (u.integral < product.salePrice * count) {
                    return PelmerixBackend.fail("积分不足");
                }
                spend(b, u, product.salePrice * count, "兑换" + product.name + "洗车卡×" + count);
                for (int i = 0; i < count; i++) {
                    card(b, u, "wash", product.name, String.valueOf(product.yuan), overdue);
                }
            }
            return PelmerixBackend.ok();
        });
    }

    private static Map<String, Object> withResult(Object result) {
        Map<String, Object> answer = PelmerixBackend.ok();
        answer.put("result", result);
        return answer;
    }

    private static void spend(PelmerixBackend b, PelmerixData.User u, int value, String name) {
        u.integral -= value;
        point(b, u, value, 0, name, System.currentTimeMillis());
    }

    private static void point(PelmerixBackend b, PelmerixData.User u, int value, int status, String name, long time) {
        PelmerixData.PointRecord r = new PelmerixData.PointRecord();
        r.id = b.ids.incrementAndGet();
        r.userId = u.id;
        r.integralValue = value;
        r.recordStatus = status;
        r.recordChageName = name;
        r.recordTime = time;
        b.points.add(r);
    }

    /** A gift (money holds the collection site) or a wash card (money holds its value in yuan). */
    private static void card(PelmerixBackend b, PelmerixData.User u, String kind, String name, String money, long overdue) {
        PelmerixData.Card c = new PelmerixData.Card();
        c.id = b.ids.incrementAndGet();
        c.userId = u.id;
        c.kind = kind;
        c.name = name;
        c.money = money;
        c.overdueTime = overdue;
        b.cards.add(c);
    }

    private static void seed(PelmerixBackend b) {
        PelmerixData.User u = b.usersByTel.get("13800138000");
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        point(b, u, 200, 1, "充电奖励", now - 20 * day);
        point(b, u, 150, 1, "充值奖励", now - 10 * day);
        point(b, u, 30, 0, "兑换玻璃水", now - 5 * day);
    }
}
