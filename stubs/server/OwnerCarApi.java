// Stand-in for the app's API server: an owner's cars (adding, pricing, blocking days, settings).
package server;

import server.StubServer.Fail;
import server.StubServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OwnerCarApi {
    private OwnerCarApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.api(r -> ownerCars(st, r), "owner.carclassification_vehicles_list", "owner.vehicles");
        s.api(r -> carDetail(st, own(st, r, "id")), "owner.car_detail_new");
        s.api(r -> {
            Store.Car c = own(st, r, "car_id");
            for (Order o : st.orders.values())
                if (o.car == c.id && o.holdsCar()) throw new Fail(4, "该车辆有进行中的订单，不能删除");
            st.cars.remove(c.id);
            return null;
        }, "owner.delete_car");
        s.api(r -> priceCalendar(st, own(st, r, "car_id"), -1), "vehicle.owner_price_info");
        s.api(r -> priceCalendar(st, own(st, r, "car_id"), r.i("price", -1)), "vehicle.price_calendar");
        s.api(r -> {
            Store.Car c = own(st, r, "car_id");
            int price = r.i("price", -1);
            if (price < 50 || price > 5000) throw new Fail(2, "日租金需在50-5000元之间");
            String day = r.s("date");
            if (day.isEmpty()) {
                c.price = price;
                c.listed = true;
            } else {
                c.dayPrice.put(day, price);
            }
            return J.o("id", Store.encode(c.id), "message", "价格已更新");
        }, "vehicle.set_car_price");
        s.api(r -> {
            Store.Car c = own(st, r, "car_id");
            String days = r.s("free_time");
            long start = J.parseTime(r.s("startdate"));
            if (start < 0) start = CarApi.dayStart(System.currentTimeMillis());
            c.blocked.clear();
            for (int i = 0; i < days.length(); i++) if (days.charAt(i) == '0') c.blocked.add(J.day(start + i * CarApi.DAY));
            String status = r.s("status");
            if (!status.isEmpty()) c.listed = !"0".equals(status);
            return null;
        }, "vehicle.set_freetime");
        s.api(r -> {
            own(st, r, "car_id").blockReason = r.s("reason");
            return null;
        }, "vehicle.set_freetime_reason");
        s.api(r -> attrInfo(own(st, r, "car_id")), "vehicle.car_attribute_info");
        s.api(r -> {
            Store.Car c = own(st, r, "id");
            c.description = r.s("content");
            return J.o("id", Store.encode(c.id), "message", "描述已保存");
        }, "vehicle.edit_description");
        s.api(r -> {
            Store.Car c = own(st, r, "id");
            c.plugins = new ArrayList<>();
            for (String p : r.s("plugins").split(",")) if (!p.trim().isEmpty()) c.plugins.add(p.trim());
            return null;
        }, "vehicle.edit_plugin");
        s.api(r -> {
            Store.Car c = own(st, r, "car_id");
            List<Object> list = new ArrayList<>();
            for (String p : PLUGINS) list.add(J.o("title", p, "choosed", c.plugins.contains(p) ? 1 : 0));
            return J.o("config_list", list, "desc", "已选" + c.plugins.size() + "项");
        }, "vehicle.car_plugin_list");
        s.api(r -> {
            own(st, r, "car_id").autoAccept = "1".equals(r.s("auto_accept")) ? 1 : 0;
            return null;
        }, "vehicle.set_autoaccept");
        s.api(r -> {
            own(st, r, "car_id").driverYears = r.i("driver_limit_time", 1);
            return null;
        }, "vehicle.set_driver_limit_time");
        s.api(r -> {
            Store.Car c = own(st, r, "car_id");
            int from = hour(r.s("handover_begin"), c.handoverFrom), to = hour(r.s("handover_end"), c.handoverTo);
            if (from >= to) throw new Fail(2, "交车开始时间需早于结束时间");
            c.handoverFrom = from;
            c.handoverTo = to;
            return J.o("handover_msg", String.format("交车时间 %02d:00-%02d:00", from, to));
        }, "vehicle.set_handover_car_time");
        s.api(r -> {
            Store.Car c = car(st, r, "id");
            return J.o("lat", c.lat, "lng", c.lng, "tip", c.address);
        }, "vehicle.position");
        s.api(r -> {
            car(st, r, "id");
            return null;
        }, "vehicle.door_open", "vehicle.door_close");
        s.api(r -> {
            Store.Car c = own(st, r, "car_id");
            String type = r.s("type");
            List<Object> rows = new ArrayList<>();
            if (type.isEmpty() || type.equals("car_desc")) {
                rows.add(J.o("title", "车辆描述", "type", "car_introduce", "sub_title", c.description.isEmpty() ? "未填写" : "已填写"));
                rows.add(J.o("title", "车辆配置", "type", "car_accessory", "sub_title", "已选" + c.plugins.size() + "项"));
            }
            if (type.isEmpty() || type.equals("takeorder_setting")) {
                rows.add(J.o("title", "自动接单", "type", "auto_order_accept", "sub_title", c.autoAccept == 1 ? "已开启" : "未开启"));
                rows.add(J.o("title", "驾驶员资质要求", "type", "driver_limit", "sub_title", c.driverYears + "年以上驾龄"));
            }
            if (type.isEmpty() || type.equals("handover_setting"))
                rows.add(J.o("title", "交车时间", "type", "handover_time_limit", "sub_title", String.format("%02d:00-%02d:00", c.handoverFrom, c.handoverTo)));
            return J.o("category_list", CarApi.list(rows));
        }, "vehicle.tool_category_list");
        s.api(r -> {
            Store.User u = r.user();
            return J.o("name", u.name, "regist_new_car_next_step_info", J.o("title", "添加车辆", "next_step_title", "下一步"));
        }, "owner.carclassification_default_info");
        s.api(r -> {
            r.user();
            return null;
        }, "firstrole.owner");
        s.api(r -> parentBrands(st), "vehicle.carclassification_parent_brands");
        s.api(r -> genres(st, r.s("brand_id")), "vehicle.carclassification_parent_genres");
        s.api(r -> types(st, r.s("genre_id")), "vehicle.carclassification_types");
        s.api(r -> register(st, r), "vehicle.carclassification_registration");
        s.api(r -> {
            Store.Car c = own(st, r, "car_id");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : PAPERS) {
                Map<String, Object> m = new LinkedHashMap<>(p);
                for (Map<String, Object> ph : st.photos)
                    if (p.get("key").equals(ph.get("action")) && String.valueOf(c.id).equals(String.valueOf(Store.decode(String.valueOf(ph.get("owner"))))))
                        m.put("img_url", ph.get("url"));
                list.add(m);
            }
            return J.o("cert_materials", list);
        }, "owner.carclassification_upload_kinds");
    }

    /** The papers an owner uploads for a new car (DataOwnerCarInfo.CertMaterial). */
    private static final List<Map<String, Object>> PAPERS = Arrays.asList(
            J.o("title", "行驶证", "text", "请上传行驶证正本照片", "key", "driving_license"),
            J.o("title", "交强险保单", "text", "请上传在有效期内的交强险保单", "key", "insurance"));

    private static final List<String> PLUGINS = Arrays.asList("倒车影像", "蓝牙", "导航", "座椅加热", "行车记录仪", "儿童座椅");

    /** A car by id (any owner); 3 when unknown. */
    static Store.Car car(Store st, Req r, String key) throws Fail {
        return st.car(r.need(key));
    }

    /** A car of the signed-in owner; another owner's car gives status 4. */
    static Store.Car own(Store st, Req r, String key) throws Fail {
        Store.User u = r.user();
        Store.Car c = st.car(r.need(key));
        if (c.owner != u.id) throw new Fail(4, "不是您的车辆");
        return c;
    }

    static Object ownerCars(Store st, Req r) throws Fail {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (Store.Car c : st.cars.values()) {
            if (c.owner != u.id) continue;
            int orders = 0;
            for (Order o : st.orders.values()) if (o.car == c.id && o.holdsCar()) orders++;
            list.add(J.o("id", Store.encode(c.id), "licence_plate_no", c.plate, "cover_photo", c.photo,
                    "make", c.brand, "module", c.model, "module_info", CarApi.moduleInfo(c),
                    "status", c.listed ? "Active" : "Pending",
                    "status_info", J.o("status_text", c.listed ? "可出租" : "未上架", "text", c.listed ? "可出租" : "未上架",
                            "technological", "new", "status_mark", c.listed ? "active" : "needinfo"),
                    "price", J.o("price_daily", c.price, "price_unit", "元/天"),
                    "transmission", c.transmission == 1 ? "手动" : "自动",
                    "review", CarApi.rating(st, c), "confirmed_rate", CarApi.confirmRate(st, c) + "%",
                    "order_msg", orders == 0 ? "" : orders + "个进行中的订单",
                    "delete_message_info", J.o("removable", orders == 0 ? "1" : "0",
                            "message", orders == 0 ? "确定删除该车辆吗？" : "该车辆有进行中的订单，不能删除")));
        }
        return J.list(list, r.i("page", 1), 20, "vehicles");
    }

    /** DataOwnerCarInfo: the owner's page of one car, with the function entries it shows. */
    static Object carDetail(Store st, Store.Car c) {
        int orders = 0;
        for (Order o : st.orders.values()) if (o.car == c.id && o.status == Order.RETURNED) orders++;
        List<Object> tabs = CarApi.list(J.o("title", "日租金", "value", String.valueOf(c.price), "unit", "元/天", "desc", "价格管理"),
                J.o("title", "已完成", "value", String.valueOf(orders), "unit", "单", "desc", "订单"),
                J.o("title", "评分", "value", String.valueOf(CarApi.rating(st, c)), "unit", "分", "desc", "租客评价"));
        return J.o("car_details", J.o("id", Store.encode(c.id), "status", c.listed ? "Active" : "Pending",
                "licence_plate_no", c.plate, "brand_str", c.brand, "module_str", c.model + " " + c.year + "款",
                "make", c.brand, "module", c.model, "year", c.year, "seat", String.valueOf(c.seats),
                "transmission", c.transmission == 1 ? "手动" : "自动", "description", c.description,
                "photos", c.photo == null ? "" : c.photo, "photos_check_status", "1", "desc_tabs", tabs,
                "location", J.o("lat", c.lat, "lng", c.lng, "address", c.address),
                "price", J.o("price_daily_new", String.valueOf(c.price), "price_unit", "元/天", "price_list", priceList(c)),
                "car_activities", CarApi.list(new ArrayList<>()), "car_price_manager", 1, "car_free_time_setting", 1,
                "car_accept_setting", 1, "car_detail_info", 1, "car_upload_certi", 1));
    }

    /** DataCalendarPrice: the next 60 days with their price and state, and the free-time settings. */
    static Object priceCalendar(Store st, Store.Car c, int preview) {
        List<Object> days = new ArrayList<>();
        long today = CarApi.dayStart(System.currentTimeMillis());
        for (int i = 0; i < 60; i++) {
            long t = today + i * CarApi.DAY;
            String day = J.day(t);
            boolean rented = !CarApi.free(st, c, t, t + CarApi.DAY, -1) && !c.blocked.contains(day);
            days.add(J.o("date", day, "price", c.dayPrice.getOrDefault(day, c.price),
                    "state", c.blocked.contains(day) ? 2 : rented ? 1 : 0,
                    "state_text", c.blocked.contains(day) ? "不可租" : rented ? "已出租" : "可租"));
        }
        int low = Integer.MAX_VALUE, high = 0;
        for (Store.Car o : st.cars.values())
            if (o.city.equals(c.city) && o.genre.equals(c.genre)) {
                low = Math.min(low, o.price);
                high = Math.max(high, o.price);
            }
        return J.o("price_calendar", days, "car_freetime", freeTime(st, c), "notice_msg", "",
                "suggest", J.o("low", low, "high", high, "current_price", preview > 0 ? preview : c.price, "min", 50, "max", 5000,
                        "tip", "同城同类车价格" + low + "-" + high + "元/天"));
    }

    static final int DAYS = 90;

    /** DataFreeTime: from startdate (today), one character a day in free_time: 1 free, 0 blocked or booked (the app's 0忙 1闲). */
    static Map<String, Object> freeTime(Store st, Store.Car c) {
        return freeTime(st, c, -1);
    }

    /** The car's free days, leaving out the time order ignoreOrder holds. */
    static Map<String, Object> freeTime(Store st, Store.Car c, long ignoreOrder) {
        long today = CarApi.dayStart(System.currentTimeMillis());
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < DAYS; i++) days.append(CarApi.free(st, c, today + i * CarApi.DAY, today + (i + 1) * CarApi.DAY, ignoreOrder) ? '1' : '0');
        return J.o("car_id", Store.encode(c.id), "startdate", J.day(today), "free_time", days.toString(),
                "status", c.listed ? "1" : "0", "auto_accept", String.valueOf(c.autoAccept),
                "car_time_start", String.format("%02d:00", c.handoverFrom), "car_time_end", String.format("%02d:00", c.handoverTo),
                "min_duration", "4", "max_duration", "30");
    }

    /** DataCarModule.PriceCalendar items, one a day from today, aligned with free_time. */
    static List<Object> priceList(Store.Car c) {
        List<Object> out = new ArrayList<>();
        long today = CarApi.dayStart(System.currentTimeMillis());
        for (int i = 0; i < DAYS; i++) out.add(J.o("price", String.valueOf(c.dayPrice.getOrDefault(J.day(today + i * CarApi.DAY), c.price))));
        return out;
    }

    static Object attrInfo(Store.Car c) {
        List<Object> opts = new ArrayList<>();
        for (int y : new int[]{1, 2, 3, 5}) opts.add(J.o("key", y, "option", y + "年以上驾龄"));
        return J.o("desc_info", J.o("car_desc", c.description, "description_recheck", 0,
                        "desc_remind_msg", "请如实描述车况，勿留联系方式，500字以内",
                        "submit_button", J.o("title", "提交描述", "content", "提交后租客将看到新的车辆描述",
                                "btns", CarApi.list(J.o("btn_txt", "取消", "jump_type", "cancel"), J.o("btn_txt", "确认提交", "jump_type", "ok")))),
                "owner_rules", J.o("handover_switch", true,
                        "handover_begin", String.format("%02d:00", c.handoverFrom), "handover_end", String.format("%02d:00", c.handoverTo),
                        "handover_msg", String.format("交车时间 %02d:00-%02d:00", c.handoverFrom, c.handoverTo),
                        "driver_limit_msg", c.driverYears + "年以上驾龄", "driver_limit_options", opts),
                "auto_accept_info", J.o("auto_accept", String.valueOf(c.autoAccept),
                        "auto_accept_msg", c.autoAccept == 1 ? "已开启自动接单" : "未开启自动接单"));
    }

    static int hour(String hhmm, int def) {
        try {
            return Integer.parseInt(hhmm.split(":")[0].trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    // ---- adding a car: brand → series (genre) → model year (type) → registration

    static Object parentBrands(Store st) {
        List<Object> all = new ArrayList<>();
        for (Store.Brand b : st.seed.brands) all.add(J.o("parent_brand_id", b.id, "parent_brand_name", b.name));
        return J.o("hot_list", all, "info", CarApi.list(J.o("left_key", "全部", "link", all)));
    }

    static Object genres(Store st, String brandId) throws Fail {
        for (Store.Brand b : st.seed.brands) {
            if (!b.id.equals(brandId)) continue;
            List<Object> link = new ArrayList<>();
            for (Store.Model m : b.models) link.add(J.o("parent_genre_id", m.id, "parent_genre_name", m.name));
            return J.o("parent_brand_id", b.id, "parent_brand_name", b.name, "info", CarApi.list(J.o("left_key", b.name, "link", link)));
        }
        throw new Fail(3, "品牌不存在");
    }

    static Object types(Store st, String modelId) throws Fail {
        for (Store.Brand b : st.seed.brands)
            for (Store.Model m : b.models) {
                if (!m.id.equals(modelId)) continue;
                List<Object> link = new ArrayList<>();
                link.add(J.o("sub_genre_id", m.id, "sub_genre_name", m.name + " " + (m.transmission == 1 ? "手动" : "自动"),
                        "sub_genre_seat", String.valueOf(m.seats)));
                return J.o("parent_genre_id", m.id, "parent_genre_name", m.name, "info", CarApi.list(J.o("left_key", J.day(System.currentTimeMillis()).substring(0, 4) + "款", "link", link)));
            }
        throw new Fail(3, "车型不存在");
    }

    /** A new car: unlisted until the owner sets its price; its city is the one nearest its position. */
    static Object register(Store st, Req r) throws Fail {
        Store.User u = r.user();
        String plate = r.need("licence_plate_no"), modelId = r.need("sub_genre_id");
        for (Store.Car o : st.cars.values()) if (o.plate.equals(plate)) throw new Fail(4, "该车牌已登记");
        Store.Car c = new Store.Car();
        for (Store.Brand b : st.seed.brands)
            for (Store.Model m : b.models)
                if (m.id.equals(modelId)) {
                    c.brand = b.name;
                    c.model = m.name;
                    c.genre = m.genre;
                    c.seats = m.seats;
                    c.transmission = m.transmission;
                }
        if (c.brand == null) throw new Fail(3, "车型不存在");
        c.id = st.newId();
        c.owner = u.id;
        c.plate = plate;
        c.seats = r.i("car_seats", c.seats);
        c.lat = r.d("latitude", 0);
        c.lng = r.d("longitude", 0);
        c.address = r.s("street");
        c.year = J.day(System.currentTimeMillis()).substring(0, 4);
        c.photo = "";
        c.listed = false;
        double best = Double.MAX_VALUE;
        for (Store.City city : st.cities.values()) {
            double d = CarApi.km(c.lat, c.lng, city.lat, city.lng);
            if (d < best) {
                best = d;
                c.city = city.code;
            }
        }
        int sum = 0, n = 0;
        for (Store.Car o : st.cars.values())
            if (o.city.equals(c.city) && o.genre.equals(c.genre)) {
                sum += o.price;
                n++;
            }
        c.price = n == 0 ? 150 : sum / n;
        st.cars.put(c.id, c);
        return J.o("id", Store.encode(c.id), "message", "车辆已登记，请设置租金后上架",
                "next_step_info", PAPERS.get(0));
    }
}
