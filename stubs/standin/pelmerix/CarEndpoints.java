/*
 * Part of the pelmerix stand-in backend (see PelmerixBackend): the car types, the car library
 * (brands and their models, for the model picker) and saving a user's car (/saveVInfo), which
 * ends a new user's first-login onboarding (PelmerixData.User.isNew).
 */
package standin.pelmerix;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CarEndpoints implements PelmerixBackend.Group {

    /** The car library: brandId, nameCn and its models (modelId, modelCn). */
    public static final List<Map<String, Object>> BRANDS = new ArrayList<>();

    static {
        brand(1, "比亚迪", 101, "秦EV", 102, "唐DM", 103, "e5");
        brand(2, "北汽新能源", 201, "EU5", 202, "EX360");
        brand(3, "吉利", 301, "帝豪EV");
        brand(4, "特斯拉", 401, "Model 3", 402, "Model S");
    }

    private static void brand(int brandId, String nameCn, Object... models) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < models.length; i += 2) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("modelId", models[i]);
            m.put("modelCn", models[i + 1]);
            list.add(m);
        }
        Map<String, Object> brand = new LinkedHashMap<>();
        brand.put("brandId", brandId);
        brand.put("nameCn", nameCn);
        brand.put("models", list);
        BRANDS.add(brand);
    }

    /** The brand that holds this model, or null. */
    public static Map<String, Object> brandOf(String modelId) {
        for (Map<String, Object> brand : BRANDS) {
            for (Object m : (List<?>) brand.get("models")) {
                if (String.valueOf(((Map<?, ?>) m).get("modelId")).equals(modelId)) {
                    return brand;
                }
            }
        }
        return null;
    }

    @Override
    public void register(PelmerixBackend b) {
        b.on("/getAllCarType", req -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (PelmerixData.CarType t : b.carTypes) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t.id);
                m.put("name", t.name);
                types.add(m);
            }
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("result", types);
            return answer;
        });
        b.on("/getCarBrandList", req -> {
            Map<String, Object> answer = PelmerixBackend.ok();
            answer.put("result", BRANDS);
            return answer;
        });
        b.on("/saveVInfo", req -> {
            PelmerixData.User user = b.user(req.str("userId"));
            String plate = req.str("licenseNumber");
            String modelId = req.str("modelId");
            if (user == null) {
                return PelmerixBackend.fail("用户不存在");
            }
            if (plate == null || plate.isEmpty()) {
                return PelmerixBackend.fail("请输入车牌号码");
            }
            if (modelId != null && brandOf(modelId) == null) {
                return PelmerixBackend.fail("车型不存在");
            }
            for (PelmerixData.User u : b.usersByTel.values()) {
                for (PelmerixData.Car c : u.cars) {
                    if (plate.equals(c.licenseNumber)) {
                        return PelmerixBackend.fail("该车牌已绑定");
                    }
                }
            }
            PelmerixData.Car car = new PelmerixData.Car();
            car.id = b.ids.incrementAndGet();
            car.licenseNumber = plate;
            car.modelId = modelId;
            car.carTypeId = req.str("carTypeId") == null ? 0 : Integer.parseInt(req.str("carTypeId"));
            synchronized (user.cars) {
                user.cars.add(car);
            }
            return PelmerixBackend.ok();
        });
    }
}
