// Stand-in for the app's API server: long-term rent (the city's long-rent page, long-rent car search, rent requests).
package server;

import server.StubServer.Fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LongRentApi {
    /** A month of long rent is charged as this many days of the car's daily price. */
    static final int MONTH_DAYS = 26;
    /** long_time choices of a rent request: type → text. */
    static final String[] DURATIONS = {"1个月", "3个月", "6个月", "1年及以上"};
    /** The home card's long-rent filter: monthly price ranges (min, max; -1 open) and purposes. */
    static final int[][] AMOUNTS = {{0, 3000}, {3000, 6000}, {6000, 10000}, {10000, -1}};
    static final String[] USAGES = {"商务出行", "家庭用车", "上下班通勤"};

    private LongRentApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        // the rent requests sent so far (longrent.dofeedback)
        List<Map<String, Object>> requests = st.longRentRequests;
        s.api(r -> {
            Store.City c = city(st, r.need("city_code"));
            String url = "http://www.rentapp.example/long_rent?city_code=" + c.code + "&min=" + r.i("min", -1)
                    + "&max=" + r.i("max", -1) + "&purpose=" + r.i("purpose", -1);
            return J.o("title", c.name + "长租", "url", url);
        }, "city.long_rent");
        s.api(r -> {
            List<Object> cars = new ArrayList<>();
            for (Store.Car c : CarApi.matching(st, r)) {
                cars.add(J.o("car_id", Store.encode(c.id), "imgUrl", c.photo, "saler_uid", Store.encode(c.owner),
                        "brand_module", c.brand + " " + c.model, "module_info", CarApi.moduleInfo(c),
                        "price", String.valueOf(c.price * MONTH_DAYS), "price_unit", "元/月"));
            }
            int page = Math.max(1, r.i("page", 1));
            Map<String, Object> m = J.list(cars, page, r.i("pagesize", 15), "vehicles_list");
            m.put("next_page", Integer.valueOf(1).equals(m.remove("has_next")) ? page + 1 : 0);
            m.put("total", cars.size());
            m.put("count", ((List<?>) m.get("vehicles_list")).size());
            m.put("banner", new ArrayList<>());
            if (cars.isEmpty()) {
                m.put("empty", J.o("title", "暂无长租车源", "content", "该城市还没有长租车辆，可提交用车需求",
                        "button", CarApi.list(J.o("title", "提交用车需求", "op", J.o("type", "order_other_car"))), "type", 2));
            }
            return m;
        }, "vehiclelongrent.search");
        s.api(r -> {
            Store.User u = r.userOrNull();
            List<Object> cities = new ArrayList<>(), durations = new ArrayList<>();
            for (Store.City c : st.cities.values()) cities.add(J.o("code", Integer.parseInt(c.code), "city_name", c.name));
            for (int i = 0; i < DURATIONS.length; i++) durations.add(J.o("type", i + 1, "txt", DURATIONS[i]));
            return J.o("page_type", r.s("page_type"), "phone", u == null ? "" : u.hp, "city_list", cities, "long_time", durations,
                    "marked", "已开通长租的城市");
        }, "longrent.feedback");
        s.api(r -> {
            Store.User u = r.userOrNull();
            String type = r.need("page_type"), phone = r.need("phone");
            Store.City c = null;
            for (Store.City x : st.cities.values()) if (Integer.parseInt(x.code) == r.i("city_code", -1)) c = x;
            if (c == null) throw new Fail(2, "请选择用车城市");
            int time = r.i("long_time", -1);
            if ("driver".equals(type) && (time < 1 || time > DURATIONS.length)) throw new Fail(2, "请选择用车时长");
            requests.add(J.o("id", st.newId(), "user", u == null ? null : u.id, "page_type", type, "city_code", c.code,
                    "long_time", time, "phone", phone, "description", r.s("description"), "time", J.time(System.currentTimeMillis())));
            int n = 0;
            for (Map<String, Object> x : requests) if (c.code.equals(x.get("city_code"))) n++;
            return J.o("msg", "已收到您在" + c.name + "的" + ("owner".equals(type) ? "出租" : "用车") + "需求，这是该城市的第" + n
                    + "条需求，客服将致电 " + phone + " 与您联系");
        }, "longrent.dofeedback");
    }

    private static Store.City city(Store st, String code) throws Fail {
        Store.City c = st.cities.get(code);
        if (c == null) throw new Fail(3, "城市暂未开通");
        return c;
    }
}
