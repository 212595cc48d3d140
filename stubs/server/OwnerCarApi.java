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
                c.priceSet = true;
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
            String min = r.s("min_duration", c.minDuration), max = r.s("max_duration", c.maxDuration);
            if (!DURATIONS.containsKey(min) || !DURATIONS.containsKey(max)) throw new Fail(2, "租期不在可选范围内");
            if (Integer.parseInt(min) > Integer.parseInt(max)) throw new Fail(5200002, "最短租期不能长于最长租期");
            c.blocked.clear();
            // '0' not for rent, '1' rentable; booked days come as '0' too and stay the order's
            for (int i = 0; i < days.length(); i++) {
                long t = start + i * CarApi.DAY;
                if (days.charAt(i) == '0' && CarApi.free(st, c, t, t + CarApi.DAY, -1)) c.blocked.add(J.day(t));
            }
            c.weekdayFree = r.s("weekday_free", c.weekdayFree);
            c.saturdayFree = r.s("saturday_free", c.saturdayFree);
            c.sundayFree = r.s("sunday_free", c.sundayFree);
            c.minDuration = min;
            c.maxDuration = max;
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
            // the app sends the keys of the chosen options (their place in PLUGINS, from 1)
            for (String k : r.s("plugins").split(","))
                if (k.trim().matches("[1-9][0-9]*") && Integer.parseInt(k.trim()) <= PLUGINS.size()) c.plugins.add(PLUGINS.get(Integer.parseInt(k.trim()) - 1));
            return null;
        }, "vehicle.edit_plugin");
        s.api(r -> {
            Store.Car c = own(st, r, "car_id");
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < PLUGINS.size(); i++)
                list.add(J.o("key", String.valueOf(i + 1), "title", PLUGINS.get(i), "choosed", c.plugins.contains(PLUGINS.get(i)) ? 1 : 0));
            return J.o("config_list", list, "desc", "已选" + c.plugins.size() + "项，如实勾选车辆配置，租客按配置选车");
        }, "vehicle.car_plugin_list");
        s.api(r -> {
            Store.Car c = own(st, r, "car_id");
            String from = r.s("auto_accept_start", c.autoAcceptFrom), to = r.s("auto_accept_end", c.autoAcceptTo);
            if (!from.matches("\\d\\d:\\d\\d") || !to.matches("\\d\\d:\\d\\d") || from.compareTo(to) >= 0) throw new Fail(2, "自动接单开始时间需早于结束时间");
            c.autoAccept = "YES".equals(r.s("auto_accept")) ? 1 : 0;
            c.quickAccept = "YES".equals(r.s("quick_accept")) ? "YES" : "NO";
            c.autoAcceptFrom = from;
            c.autoAcceptTo = to;
            return null;
        }, "vehicle.set_autoaccept");
        s.api(r -> {
            Store.Car c = own(st, r, "car_id");
            int limit = r.i("driver_limit_time", -1);
            if (limit < 0 || limit >= DRIVER_LIMITS.size()) throw new Fail(2, "请选择驾驶员资质要求");
            c.driverLimit = limit;
            return null;
        }, "vehicle.set_driver_limit_time");
        s.api(r -> {
            Store.Car c = own(st, r, "car_id");
            String from = r.s("handover_begin", c.handoverFrom), to = r.s("handover_end", c.handoverTo);
            if (!from.matches("\\d\\d:\\d\\d") || !to.matches("\\d\\d:\\d\\d") || from.compareTo(to) >= 0) throw new Fail(2, "交车开始时间需早于结束时间");
            c.handover = "true".equals(r.s("handover_switch"));
            c.handoverFrom = from;
            c.handoverTo = to;
            return J.o("handover_msg", handoverMsg(c));
        }, "vehicle.set_handover_car_time");
        s.api(r -> {
            Store.Car c = car(st, r, "id");
            return J.o("lat", c.lat, "lng", c.lng, "tip", c.address);
        }, "vehicle.position");
        s.api(r -> {
            Store.Car c = own(st, r, "id");
            double lat = r.d("lat", 0), lng = r.d("lng", 0);
            if (lat == 0 && lng == 0) throw new Fail(2, "请选择车辆位置");
            String city = nearestCity(st, lat, lng);
            if (!city.equals(c.city) && !"true".equals(r.s("is_force")))
                throw new Fail(120951, "新位置在" + st.cities.get(city).name + "，修改后车辆将在该城市出租，确定修改吗？");
            c.lat = lat;
            c.lng = lng;
            c.address = r.s("address");
            c.city = city;
            return J.o("id", Store.encode(c.id), "message", "车辆位置已更新");
        }, "vehicle.edit_location");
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
                rows.add(J.o("title", "驾驶员资质要求", "type", "driver_limit", "sub_title", DRIVER_LIMITS.get(c.driverLimit)));
            }
            if (type.isEmpty() || type.equals("handover_setting") || type.equals("takeorder_setting"))
                rows.add(J.o("title", "交车时间", "type", "handover_time_limit", "sub_title", handoverMsg(c)));
            return J.o("category_list", CarApi.list(rows));
        }, "vehicle.tool_category_list");
        s.api(r -> circle(st, own(st, r, "car_id"), r.i("page", 1), false), "garage.rn_my_circle_list");
        s.api(r -> circle(st, own(st, r, "car_id"), r.i("page", 1), true), "garage.rn_share_apply_list");
        s.api(r -> {
            Store.Car c = own(st, r, "car_id");
            long user = Store.decode(r.need("user_id"));
            int status = r.i("apply_status", -1);
            applicants(st, c);
            if (status == 5) {
                if (c.circle.remove(user) == null) throw new Fail(3, "该用户不是您的车友");
                c.applies.remove(user);
                return J.o("status", "0", "message", "已删除车友");
            }
            if ((status != 1 && status != 2) || !c.applies.containsKey(user)) throw new Fail(3, "没有该车友申请");
            c.applies.put(user, status);
            if (status == 1) c.circle.put(user, c.globalDiscount);
            return J.o("status", "0", "message", status == 1 ? "已通过申请" : "已拒绝申请");
        }, "garage.rn_share_apply");
        s.api(r -> {
            Store.Car c = own(st, r, "car_id");
            if (r.s("discount").isEmpty()) return J.o("price", c.price, "discount", c.globalDiscount); // the GET reads it
            int discount = r.i("discount", -1);
            if (discount < 50 || discount > 100) throw new Fail(2, "折扣需在5折到不打折之间");
            String user = r.s("user_id");
            if (user.isEmpty()) {
                c.globalDiscount = discount;
                for (Map.Entry<Long, Integer> f : c.circle.entrySet()) f.setValue(discount);
            } else {
                long id = Store.decode(user);
                if (!c.circle.containsKey(id)) throw new Fail(3, "该用户不是您的车友");
                c.circle.put(id, discount);
            }
            return null;
        }, "garage.rn_set_sale");
        s.api(r -> {
            Store.User friend = friend(st, r);
            return J.o("type", 1, "title", "联系车友", "content", "将通过隐私号码为您拨通" + friend.name + "，通话不显示双方真实号码");
        }, "garage.contact");
        s.api(r -> {
            friend(st, r);
            return null;
        }, "garage.call");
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

    /** DataRenterList: the car's friends, or those who asked to join (renters who returned the car). */
    static Object circle(Store st, Store.Car c, int page, boolean applies) {
        applicants(st, c);
        List<Object> all = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : applies ? c.applies.entrySet() : c.circle.entrySet()) {
            if (!applies && !c.circle.containsKey(e.getKey())) continue;
            Store.User u = st.users.get(e.getKey());
            int status = c.applies.getOrDefault(u.id, 1), rents = 0;
            for (Order o : st.orders.values()) if (o.car == c.id && o.renter == u.id && o.status == Order.RETURNED) rents++;
            all.add(J.o("id", Store.encode(u.id), "user_id", Store.encode(u.id), "car_id", Store.encode(c.id), "status", String.valueOf(status),
                    "user_name", u.name, "user_age", age(u), "user_drive_year", String.valueOf(u.licence.getOrDefault("license_age", "")),
                    "discount", c.circle.getOrDefault(u.id, 100), "labels", CarApi.list("租过" + c.model),
                    "share_count", rents, "fr_count", String.valueOf(c.circle.size()),
                    "apply_info", J.o("apply_msg", "租过您的" + c.brand + c.model + "，想成为您的车友", "apply_status", status)));
        }
        Map<String, Object> out = J.list(all, page, 20, "circle");
        return J.o("circle", out.get("circle"), "page", out.get("page"), "pagesize", 20,
                "page_next", OrderApi.num(out.get("has_next")) == 1 ? page + 1 : 0, "today_price", c.price, "global_discount", c.globalDiscount);
    }

    /** How many renters wait for the owner's answer to join the car's circle. */
    static int applyCount(Store st, Store.Car c) {
        applicants(st, c);
        int n = 0;
        for (int status : c.applies.values()) if (status == 0) n++;
        return n;
    }

    /** DataOwnerCarList.WeeklyInfo: the car's next seven days, each with its price, 自用 (not for rent) or 已租. */
    static Object week(Store st, Store.Car c) {
        long today = CarApi.dayStart(System.currentTimeMillis());
        List<Object> states = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            long t = today + i * CarApi.DAY;
            String desc = c.blocked.contains(J.day(t)) ? "自用" : !CarApi.free(st, c, t, t + CarApi.DAY, -1) ? "已租"
                    : String.valueOf(c.dayPrice.getOrDefault(J.day(t), c.price));
            states.add(J.o("desc", desc, "islimit", "0"));
        }
        return J.o("start_date", J.day(today), "states", states);
    }

    /** The user's age from the ID card number of the driver licence given, or "" before one is given. */
    static String age(Store.User u) {
        String id = String.valueOf(u.licence.getOrDefault("idcard", ""));
        if (!id.matches("\\d{17}[\\dXx]")) return "";
        return String.valueOf(Integer.parseInt(J.day(System.currentTimeMillis()).substring(0, 4)) - Integer.parseInt(id.substring(6, 10)));
    }

    /** Renters who returned the car and are not yet in its circle ask to join. */
    static void applicants(Store st, Store.Car c) {
        for (Order o : st.orders.values())
            if (o.car == c.id && o.status == Order.RETURNED && !c.circle.containsKey(o.renter)) c.applies.putIfAbsent(o.renter, 0);
    }

    /** The user a garage call is about: one in a circle of the signed-in owner's cars. */
    static Store.User friend(Store st, Req r) throws Fail {
        Store.User owner = r.user();
        long id = Store.decode(r.need("user_id"));
        for (Store.Car c : st.cars.values())
            if (c.owner == owner.id && c.circle.containsKey(id)) return st.users.get(id);
        throw new Fail(3, "该用户不是您的车友");
    }

    /** The papers an owner uploads for a new car (DataOwnerCarInfo.CertMaterial). */
    private static final List<Map<String, Object>> PAPERS = Arrays.asList(
            J.o("title", "行驶证", "text", "请上传行驶证正本照片", "key", "certificate"),
            J.o("title", "交强险保单", "text", "请上传在有效期内的交强险保单", "key", "traffic_insurance"));

    private static final List<String> PLUGINS = Arrays.asList("倒车影像", "蓝牙", "导航", "座椅加热", "行车记录仪", "儿童座椅");

    /** The driver requirement options; the app sends and reads the place of the one chosen. */
    private static final List<String> DRIVER_LIMITS = Arrays.asList("不限驾龄", "1年以上驾龄", "2年以上驾龄", "3年以上驾龄", "5年以上驾龄");

    static String handoverMsg(Store.Car c) {
        return c.handover ? "交车时间 " + c.handoverFrom + "-" + c.handoverTo : "全天可交车";
    }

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
                            "title", c.listed ? "¥" + c.dayPrice.getOrDefault(J.day(System.currentTimeMillis()), c.price) : "未上架，设置租金后可出租",
                            "title_color", c.listed ? "#FF7A00" : "#9B9B9B", "technological", "new", "status_mark", c.listed ? "active" : "needinfo"),
                    "price", J.o("price_daily", c.price, "price_unit", "元/天"),
                    "transmission", c.transmission == 1 ? "手动" : "自动",
                    "review", CarApi.rating(st, c), "confirmed_rate", CarApi.confirmRate(st, c) + "%",
                    "order_msg", orders == 0 ? "" : orders + "个进行中的订单", "weekly_info", week(st, c),
                    "garage_apply_msg", applyCount(st, c) == 0 ? "" : "<font color=#7B61FF>" + applyCount(st, c) + "位</font>租客申请成为车友",
                    "delete_message_info", J.o("removable", orders == 0 ? "yes" : "no",
                            "message", orders == 0 ? "确定删除该车辆吗？" : "该车辆有进行中的订单，不能删除")));
        }
        return J.list(list, r.i("page", 1), 20, "vehicles");
    }

    /** DataOwnerCarInfo: the owner's page of one car, with the function entries it shows. */
    static Object carDetail(Store st, Store.Car c) {
        int orders = 0;
        for (Order o : st.orders.values()) if (o.car == c.id && o.status == Order.RETURNED) orders++;
        int free = 0;
        for (char d : freeTime(st, c).get("free_time").toString().substring(0, 30).toCharArray()) if (d == '1') free++;
        // each tab's type is the screen JumpUtil.operateByType opens
        List<Object> tabs = CarApi.list(J.o("title", "日租金", "type", "car_price", "value", String.valueOf(c.price), "unit", "元/天", "desc", "价格管理"),
                J.o("title", "可租天数", "type", "calendar", "value", String.valueOf(free), "unit", "天", "desc", "30天内可租"),
                J.o("title", "评分", "type", "car_comments", "value", String.valueOf(CarApi.rating(st, c)), "unit", "分", "desc", "租客评价(" + orders + "单)"));
        // ApplyProgress of a car not yet listed: 1 for each part done (price, place, papers, description), a quarter each
        int priced = c.priceSet ? 1 : 0, located = c.lat != 0 || c.lng != 0 ? 1 : 0, described = c.description.isEmpty() ? 0 : 1, papers = 0;
        for (Map<String, Object> p : PAPERS)
            for (Map<String, Object> ph : st.photos)
                if (p.get("key").equals(ph.get("action")) && String.valueOf(c.id).equals(String.valueOf(Store.decode(String.valueOf(ph.get("owner")))))) {
                    papers++;
                    break;
                }
        int cert = papers == PAPERS.size() ? 1 : 0;
        // the photos by slot, comma-joined as the pager splits them (a seeded car's cover stands in slot 1)
        List<String> slots = new ArrayList<>(), checks = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            slots.add(c.slots.getOrDefault(i, i == 1 && c.slots.isEmpty() && c.photo != null ? c.photo : ""));
            checks.add(slots.get(i - 1).isEmpty() ? "0" : "1"); // "0": 点击上传 on an empty slot
        }
        return J.o("car_details", J.o("id", Store.encode(c.id), "status", c.listed ? "Active" : "Pending",
                "apply_progress", J.o("price", priced, "location", located, "cert", cert, "description", described,
                        "percent", 25 * (priced + located + cert + described)),
                "licence_plate_no", c.plate, "brand_str", c.brand, "module_str", c.model + " " + c.year + "款",
                "make", c.brand, "module", c.model, "year", c.year, "seat", String.valueOf(c.seats),
                "transmission", c.transmission == 1 ? "手动" : "自动", "description", c.description,
                "photos", String.join(",", slots), "photos_check_status", String.join(",", checks), "desc_tabs", tabs,
                "location", J.o("lat", c.lat, "lng", c.lng, "address", c.address),
                "price", J.o("price_daily_new", String.valueOf(c.price), "price_unit", "元/天", "price_list", priceList(c)),
                "car_activities", CarApi.list(new ArrayList<>()), "car_price_manager", 1, "car_free_time_setting", 1,
                "car_accept_setting", 1, "car_detail_info", 1, "car_upload_certi", 1,
                "has_icarbox", c.lat != 0 || c.lng != 0 ? 1 : 0, "garage_apply_count", applyCount(st, c), "sale_tool_url", "http://www.carshare.example/mo/sale_tool?car_id=" + Store.encode(c.id)));
    }

    /** DataCalendarPrice: the next DAYS days with their price, and the free-time settings. */
    static Object priceCalendar(Store st, Store.Car c, int preview) {
        List<Object> days = new ArrayList<>();
        long today = CarApi.dayStart(System.currentTimeMillis());
        for (int i = 0; i < DAYS; i++) {
            String day = J.day(today + i * CarApi.DAY);
            int price = c.dayPrice.getOrDefault(day, c.price);
            // PriceCalendar.state colours the day's price: 1 above the base price, 2 below
            days.add(J.o("date", day, "price", String.valueOf(price), "state", price > c.price ? 1 : price < c.price ? 2 : 0));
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

    /** DataFreeTime: from startdate (today), one character a day in free_time: 0 blocked or booked, 1 rentable. */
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
                "car_time_start", c.handoverFrom, "car_time_end", c.handoverTo,
                "weekday_free", c.weekdayFree, "saturday_free", c.saturdayFree, "sunday_free", c.sundayFree,
                "min_duration", c.minDuration, "max_duration", c.maxDuration,
                "freetime_label", "租期" + DURATIONS.get(c.minDuration) + "至" + DURATIONS.get(c.maxDuration));
    }

    /** The rental duration scale (hours → label) the app's config and the owner's durations share. */
    static final Map<String, String> DURATIONS = new LinkedHashMap<>();

    static {
        DURATIONS.put("4", "4小时");
        DURATIONS.put("24", "1天");
        DURATIONS.put("72", "3天");
        DURATIONS.put("168", "7天");
        DURATIONS.put("720", "30天");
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
        for (int i = 0; i < DRIVER_LIMITS.size(); i++) opts.add(J.o("key", i, "option", DRIVER_LIMITS.get(i)));
        return J.o("desc_info", J.o("car_desc", c.description, "description_recheck", 0,
                        "desc_remind_msg", "请如实描述车况，勿留联系方式，500字以内",
                        "submit_button", J.o("title", "提交描述", "content", "提交后租客将看到新的车辆描述",
                                "btns", CarApi.list(J.o("btn_txt", "取消", "jump_type", "cancel"), J.o("btn_txt", "确认提交", "jump_type", "ok")))),
                "owner_rules", J.o("handover_switch", c.handover, "handover_begin", c.handoverFrom, "handover_end", c.handoverTo,
                        "handover_msg", handoverMsg(c),
                        "handover_instruction", "租客只能在<font color=#7B61FF>交车时间</font>内取车、还车，其余时间不可选",
                        "handover_time_on_msg", "已限定交车时间，租客只能在该时段取还车",
                        "handover_time_off_msg", "未限定交车时间，租客可在全天任意时间取还车",
                        "driver_limit_msg", "驾龄要求越高，可租的租客越少", "driver_limit_options", opts,
                        "renter_age", String.valueOf(c.driverLimit)),
                "auto_accept_info", J.o("auto_accept", c.autoAccept == 1 ? "YES" : "NO", "quick_accept", c.quickAccept,
                        "auto_accept_start", c.autoAcceptFrom, "auto_accept_end", c.autoAcceptTo,
                        "auto_accept_msg", c.autoAccept == 1 ? "已开启自动接单 " + c.autoAcceptFrom + "-" + c.autoAcceptTo : "未开启自动接单"));
    }

    // ---- adding a car: brand → series (genre) → model year (type) → registration

    static Object parentBrands(Store st) {
        List<Object> all = new ArrayList<>();
        Map<String, List<Object>> byLetter = new java.util.TreeMap<>(); // the list's sections, by the brand's initial
        for (Store.Brand b : st.seed.brands) {
            Map<String, Object> brand = J.o("parent_brand_id", b.id, "parent_brand_name", b.name);
            all.add(brand);
            byLetter.computeIfAbsent(b.letter, k -> new ArrayList<>()).add(brand);
        }
        List<Object> info = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byLetter.entrySet()) info.add(J.o("left_key", e.getKey(), "link", e.getValue()));
        return J.o("hot_list", all, "info", info);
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

    /** The code of the city nearest a position. */
    static String nearestCity(Store st, double lat, double lng) {
        String code = null;
        double best = Double.MAX_VALUE;
        for (Store.City city : st.cities.values()) {
            double d = CarApi.km(lat, lng, city.lat, city.lng);
            if (d < best) {
                best = d;
                code = city.code;
            }
        }
        return code;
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
        c.priceSet = false;
        c.city = nearestCity(st, c.lat, c.lng);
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
