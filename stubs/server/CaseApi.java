// Stand-in for the app's API server: traffic violations, insurance claims, invoices and photo uploads.
package server;

import server.StubServer.Fail;
import server.StubServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CaseApi {
    private CaseApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        for (Map<String, Object> v : st.seed.violations) {
            Map<String, Object> c = J.o("kind", "peccance", "id", "P" + st.newId(), "status", 0);
            for (Map.Entry<String, Object> e : v.entrySet())
                c.put(e.getKey(), e.getValue() instanceof Double ? (Object) ((Double) e.getValue()).longValue() : e.getValue());
            // A seeded past trip is made for the record; the record then goes to whichever trip had the car at its time.
            if (c.get("order") instanceof Map) pastOrder(st, c);
            c.remove("order");
            c.remove("user");
            st.cases.add(c);
        }
        // ---- violations: seeded per car and time, each the renter's of the trip then; the renter picks how to handle, then submits proof
        s.api(r -> {
            Store.User u = r.user();
            String status = r.s("status");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : mine(st, u, "peccance", r.s("orderId")))
                if (status.isEmpty() || "end".equals(status) == (OrderApi.num(c.get("status")) == 2)) list.add(illegal(st, c));
            Map<String, Object> m = J.list(list, r.i("page", 1), 20, "illegal_list");
            m.put("has_next_page", m.remove("has_next"));
            m.remove("page");
            return m;
        }, "peccance.list", "peccance.info");
        s.api(r -> handleInfo(st, r.user(), st.order(r.need("orderID"))), "peccance.handle_info");
        s.api(r -> {
            int type = r.i("handleType", 0);
            if (type != 1 && type != 2) throw new Fail(2, "请选择处理方式");
            List<Map<String, Object>> open = mine(st, r.user(), "peccance", String.valueOf(st.order(r.need("oid")).id));
            open.removeIf(c -> OrderApi.num(c.get("status")) != 0);
            if (open.isEmpty()) throw new Fail(4, "没有待选择处理方式的违章");
            for (Map<String, Object> c : open) {
                c.put("handle_type", type);
                c.put("status", 1);
            }
            return null;
        }, "peccance.handle_type");
        s.api(r -> {
            List<Object> proofs = new ArrayList<>();
            for (Map<String, Object> c : mine(st, r.user(), "peccance", r.s("order_id")))
                if (c.get("proof") != null) {
                    Order o = st.orders.get((long) OrderApi.num(c.get("order")));
                    Store.Car car = o == null ? null : st.cars.get(o.car);
                    proofs.add(J.o("id", c.get("id"), "car_module", car == null ? "" : car.brand + " " + car.model, "plate", c.get("car"),
                            "order_time", o == null ? "" : J.time(o.start) + " 至 " + J.time(o.end), "illegal_time", c.get("proof_time"),
                            "status", "pending", "photo", c.get("proof"))); // nobody reviews proofs here
                }
            int page = Math.max(1, r.i("page", 1));
            Map<String, Object> m = J.list(proofs, page, 20, "records");
            m.put("next_page", OrderApi.num(m.remove("has_next")) == 1 ? page + 1 : 0);
            m.remove("page");
            return m;
        }, "peccance.record", "peccance.receipt_photos");
        s.api(r -> {
            Store.User u = r.user();
            List<Map<String, Object>> open = mine(st, u, "peccance", r.need("order_id"));
            open.removeIf(c -> OrderApi.num(c.get("status")) != 1);
            if (open.isEmpty()) throw new Fail(4, "没有待提交凭证的违章");
            String photo = r.s("photo");
            if (photo.isEmpty()) throw new Fail(2, "请上传处理凭证");
            for (Map<String, Object> c : open) {
                c.put("proof", photo);
                c.put("proof_time", r.s("time", J.time(System.currentTimeMillis())));
                c.put("extra", r.s("extra"));
                c.put("status", 2);
            }
            return null;
        }, "peccance.submit");
        s.api(r -> {
            Map<String, Object> c = find(st, r.user(), "peccance", r.need("id"));
            if (c.remove("proof") == null) throw new Fail(4, "没有可删除的凭证");
            c.put("status", 1);
            return null;
        }, "peccance.delete");
        // ---- insurance claims: for an order whose car has been taken
        s.api(r -> {
            Order o = claimable(st, r);
            return J.o("exist_ins", mine(st, r.user(), "insurance", String.valueOf(o.id)).size());
        }, "insurance.precheck");
        s.api(r -> {
            Order o = claimable(st, r);
            Store.Car car = st.cars.get(o.car);
            Map<String, Object> c = J.o("kind", "insurance", "id", "I" + st.newId(), "user", r.user().id, "order", o.id,
                    "state", 1, "type", 0, "state_text", "已报案", "report_man_hp", r.need("reportManHp"),
                    "report_man_type", r.s("reportManType"), "is_many", r.s("isMany"), "acc_address", r.s("accAddress"),
                    "lat", r.d("lat", 0), "lng", r.d("lng", 0), "time", J.time(System.currentTimeMillis()),
                    "car_no", car.plate, "car_name", car.brand + " " + car.model, "car_img", car.photo, "insurance_company", "待分配");
            c.put("insur_id", c.get("id"));
            st.cases.add(c);
            return J.o("insurId", c.get("id"));
        }, "insurance.submit");
        s.api(r -> {
            int state = r.i("state", 0);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : mine(st, r.user(), "insurance", r.s("orderId")))
                if (state == 0 || OrderApi.num(c.get("state")) == state) list.add(c);
            Map<String, Object> m = J.list(list, r.i("pn", 1), 20, "insurance_list");
            m.put("num", list.size());
            m.put("has_nextpage", m.get("has_next"));
            return m;
        }, "insurance.list");
        s.api(r -> {
            Map<String, Object> c = find(st, r.user(), "insurance", r.need("insur_id"));
            String order = String.valueOf(c.get("order"));
            int photos = 0;
            for (Map<String, Object> p : st.photos) if (order.equals(p.get("owner")) && String.valueOf(p.get("action")).startsWith("insure_photo")) photos++;
            // Up to 60 claim photos an order (InsImgUploadActivity's limit).
            return J.o("insurance", c, "order", J.o("order_id", order, "remain_number", 60 - photos), "desc", "报案人电话" + c.get("report_man_hp"));
        }, "insurance.detail");
        // ---- invoices over finished, paid orders
        // InvoiceConfig: the trips page offers its invoice page to a renter with a trip to invoice or an invoice asked
        s.api(r -> {
            Store.User u = r.userOrNull();
            boolean any = u != null && (!invoiceable(st, u).isEmpty() || !mine(st, u, "receipt", "").isEmpty());
            return J.o("enabled", any ? 1 : 0, "title", "开发票", "entrance", any ? "http://www.rentapp.example/m/receipt" : "");
        }, "receipt.config");
        s.api(r -> {
            List<Object> list = new ArrayList<>();
            for (Order o : invoiceable(st, r.user())) {
                Store.Car car = st.cars.get(o.car);
                list.add(J.o("order_id", String.valueOf(o.id), "car_name", car == null ? "" : car.brand + " " + car.model,
                        "total_fee_amt", o.paid, "total_fee_info", "¥" + o.paid, "time_section", J.time(o.start) + " 至 " + J.time(o.end)));
            }
            return J.o("instruct", "可为已完成并付款的订单开具发票", "source_list", list);
        }, "receipt.source");
        s.api(r -> {
            int total = 0;
            for (Order o : picked(st, r)) total += o.paid;
            List<Map<String, Object>> old = mine(st, r.user(), "receipt", "");
            Map<String, Object> last = old.isEmpty() ? J.o() : old.get(old.size() - 1);
            return J.o("total_fee", total, "content", "租车费", "title", last.get("title"), "tax_id", last.get("tax_id"),
                    "electronic_invoice", J.o("key", "发票类型", "value", "电子发票", "info", "电子发票与纸质发票具有同等效力", "email", last.get("email"), "email_tip", "请填写接收发票的邮箱"),
                    "receipt_way", J.o("money", J.o("key", "money", "name", "按金额开票", "dialog_txt", "将按合计金额" + total + "元开具一张发票"),
                            "trip", J.o("key", "trip", "name", "按行程开票", "dialog_txt", "将按每个订单分别开具发票")),
                    "express_instruct", "电子发票将发送至您的邮箱", "receipt_instruct_note", "");
        }, "receipt.precheck");
        s.api(r -> {
            Store.User u = r.user();
            List<Order> orders = picked(st, r);
            int total = 0;
            List<String> ids = new ArrayList<>();
            for (Order o : orders) {
                total += o.paid;
                ids.add(String.valueOf(o.id));
            }
            if (r.s("title").isEmpty()) throw new Fail(2, "请填写发票抬头");
            if (r.s("email").isEmpty()) throw new Fail(2, "请填写接收发票的邮箱");
            Map<String, Object> c = J.o("kind", "receipt", "id", "V" + st.newId(), "user", u.id, "orders", ids,
                    "title", r.s("title"), "total_fee", String.valueOf(total), "status", "开票中", "is_show_cancel", 1,
                    "create_time", J.time(System.currentTimeMillis()), "way", r.s("way"), "email", r.s("email"),
                    "content", r.s("content"), "tax_id", r.s("tax_id"));
            c.put("receipt_id", c.get("id"));
            st.cases.add(c);
            return J.o("receipt_id", c.get("id"));
        }, "receipt.new");
        s.api(r -> {
            List<Map<String, Object>> all = mine(st, r.user(), "receipt", "");
            String after = r.s("receipt_id");
            int from = 0;
            for (int i = 0; i < all.size(); i++) if (all.get(i).get("id").equals(after)) from = i + 1;
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> c : all.subList(from, Math.min(all.size(), from + 20)))
                page.add(J.o("receipt_id", c.get("id"), "create_time", c.get("create_time"), "title", c.get("title"),
                        "total_fee", c.get("total_fee"), "status", c.get("status"), "is_show_cancel", c.get("is_show_cancel")));
            return J.o("list", page, "has_next", from + 20 < all.size() ? 1 : 0, "receipt_id", page.isEmpty() ? after : all.get(from + page.size() - 1).get("id"),
                    "cancel", J.o("title", "撤销发票申请", "message", "撤销后订单可重新申请开票，确定撤销吗？"));
        }, "receipt.list");
        s.api(r -> {
            Map<String, Object> c = find(st, r.user(), "receipt", r.need("receipt_id"));
            return J.o("base", J.o("status_txt", c.get("status"), "create_time", c.get("create_time"), "title", c.get("title"), "tax_id", c.get("tax_id"),
                    "content", c.get("content"), "total_fee", c.get("total_fee"), "count", "trip".equals(c.get("way")) ? String.valueOf(((List<?>) c.get("orders")).size()) : "1",
                    "way", "trip".equals(c.get("way")) ? "按行程开票" : "按金额开票", "email", c.get("email")),
                    "cancel", J.o("title", "撤销发票申请", "message", "撤销后订单可重新申请开票，确定撤销吗？"));
        }, "receipt.detail");
        s.api(r -> {
            Map<String, Object> c = find(st, r.user(), "receipt", r.need("receipt_id"));
            st.cases.remove(c);
            return J.o("receipt_id", c.get("id"));
        }, "receipt.cancel");
        // ---- photos (car, certificates, hand-over, claims)
        s.api(r -> photos(st, r), "attachment.smart_img");
        s.api(r -> {
            // an order's photo groups: the hand-over photos its state allows, with those taken
            Order o = OrderApi.mine(st, r, null);
            List<Object> modules = new ArrayList<>();
            String[][] groups = {{"take_car", "取车照片"}, {"odometer", "里程表照片"}, {"return_car", "还车照片"}};
            for (String[] g : groups) {
                if (o.status < Order.PAID || o.status > Order.RETURNED || ("return_car".equals(g[0]) && o.status < Order.IN_USE)) continue;
                List<Object> urls = new ArrayList<>();
                for (Map<String, Object> p : st.photos)
                    if (g[0].equals(p.get("action")) && String.valueOf(o.id).equals(p.get("owner"))) urls.add(p.get("url"));
                modules.add(J.o("action", g[0], "class", r.s("from_type", "order"), "title", g[1], "photos", urls));
            }
            return J.o("photo_module", modules);
        }, "attachment.photo_module");
        s.api(r -> {
            Store.User u = r.user();
            String id = r.need("id");
            if (!st.photos.removeIf(p -> id.equals(p.get("id")) && OrderApi.num(p.get("user")) == u.id)) throw new Fail(3, "图片不存在");
            return null;
        }, "attachment.del_smart_img");
    }

    static List<Map<String, Object>> mine(Store st, Store.User u, String kind, String orderId) {
        if ("peccance".equals(kind)) attach(st);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.cases)
            if (kind.equals(c.get("kind")) && OrderApi.num(c.get("user")) == u.id
                    && (orderId.isEmpty() || orderId.equals(String.valueOf(c.get("order"))))) out.add(c);
        return out;
    }

    static Map<String, Object> find(Store st, Store.User u, String kind, String id) throws Fail {
        for (Map<String, Object> c : mine(st, u, kind, "")) if (id.equals(c.get("id"))) return c;
        throw new Fail(3, "记录不存在");
    }

    static Order claimable(Store st, Req r) throws Fail {
        Order o = st.order(r.need("orderId"));
        Store.User u = r.user();
        if (o.renter != u.id && o.owner != u.id) throw new Fail(4, "无权操作该订单");
        if (o.status != Order.IN_USE && o.status != Order.RETURNED) throw new Fail(4, "取车后才能报案");
        return o;
    }

    static List<Order> invoiceable(Store st, Store.User u) {
        List<Order> out = new ArrayList<>();
        for (Order o : st.orders.values()) {
            if (o.renter != u.id || o.paid <= 0 || (o.status != Order.RETURNED && o.status != Order.CANCELLED)) continue;
            boolean taken = false;
            for (Map<String, Object> c : mine(st, u, "receipt", ""))
                if (((List<?>) c.get("orders")).contains(String.valueOf(o.id))) taken = true;
            if (!taken) out.add(o);
        }
        return out;
    }

    static List<Order> picked(Store st, Req r) throws Fail {
        List<Order> free = invoiceable(st, r.user()), out = new ArrayList<>();
        for (String id : r.need("order_ids").split(",")) {
            Order o = st.order(id.trim());
            if (!free.contains(o)) throw new Fail(4, "订单" + o.id + "不能开票");
            out.add(o);
        }
        return out;
    }

    /** POST with a file stores it; GET lists the photos of an action (and order, car). */
    static Object photos(Store st, Req r) throws Fail {
        Store.User u = r.user();
        String action = r.s("action"), owner = r.s("order_id", r.s("car_id", r.s("id")));
        if (!r.files.isEmpty()) {
            byte[] bytes = r.files.values().iterator().next();
            String id = "A" + st.newId();
            Map<String, Object> p = J.o("id", id, "user", u.id, "action", action, "owner", owner, "class", r.s("class"),
                    "url", "http://storage.example/img/" + Store.md5(bytes) + ".jpg", "size", bytes.length);
            st.photos.add(p);
            st.files.put("/img/" + Store.md5(bytes) + ".jpg", bytes);
            Store.Car car = st.cars.get(Store.decode(r.s("car_id", r.s("id"))));
            int slot = r.i("label", 0);
            if (car != null && car.owner == u.id && "photos".equals(action) && slot >= 1 && slot <= 4) {
                p.put("label", slot);
                if (car.slots.isEmpty() && car.photo != null && !car.photo.isEmpty()) car.slots.put(1, car.photo); // a seeded car's cover is its slot 1
                car.slots.put(slot, (String) p.get("url"));
                car.photo = car.slots.firstEntry().getValue(); // the lowest slot filled is the cover
            }
            return J.o("id", id, "attachment_url", p.get("url"), "action", action);
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : st.photos)
            if (OrderApi.num(p.get("user")) == u.id && (action.isEmpty() || action.equals(p.get("action")))
                    && (owner.isEmpty() || owner.equals(p.get("owner")))) list.add(J.o("id", p.get("id"), "url", p.get("url")));
        return "insure_photo".equals(action) ? insurePhotos(st, u, owner) : J.o("photos", list);
    }

    static final String[][] INSURE_STEPS = {{"insure_photo_scene", "事故现场", "拍摄事故现场全景及周边环境"},
            {"insure_photo_damage", "车辆损伤", "近距离拍摄车辆受损部位"}, {"insure_photo_cert", "相关证件", "驾驶证、行驶证及对方车辆信息"}};

    /** DataInsPhoto: a claim's photo steps, each with the photos the user uploaded for it, and the guide. */
    static Object insurePhotos(Store st, Store.User u, String orderId) {
        List<Object> steps = new ArrayList<>(), cells = new ArrayList<>();
        for (String[] step : INSURE_STEPS) {
            List<Object> urls = new ArrayList<>();
            for (Map<String, Object> p : st.photos)
                if (OrderApi.num(p.get("user")) == u.id && step[0].equals(p.get("action")) && orderId.equals(p.get("owner"))) urls.add(p.get("url"));
            steps.add(J.o("action", step[0], "title", step[1], "desc", step[2], "photos", urls, "sample_photos", new ArrayList<>()));
            cells.add(J.o("title", step[1], "desc", step[2]));
        }
        return J.o("content", steps, "tipMsg", J.o("header", J.o("title", "出险照片", "desc", "请按步骤上传照片，便于保险公司定损理赔"), "cellInfo", cells));
    }

    static final String[] HANDLE = {"", "自行处理", "委托车主处理"};

    /** DataIllegal: the order's violations, how they are handled and how far. */
    static Object handleInfo(Store st, Store.User u, Order o) {
        List<Map<String, Object>> list = mine(st, u, "peccance", String.valueOf(o.id));
        int fine = 0, points = 0, type = 0, status = 2;
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> c : list) {
            items.add(J.o("title", c.get("time") + " " + c.get("place"), "content", c.get("act") + "，罚款" + c.get("fine") + "元，扣" + c.get("points") + "分"));
            fine += OrderApi.num(c.get("fine"));
            points += OrderApi.num(c.get("points"));
            type = Math.max(type, OrderApi.num(c.get("handle_type")));
            status = Math.min(status, OrderApi.num(c.get("status")));
        }
        if (list.isEmpty()) status = -1;
        List<Object> buttons = new ArrayList<>();
        for (int v = 1; v <= 2; v++)
            buttons.add(J.o("title", HANDLE[v], "value", v, "isClick", status == 0 ? 1 : 0, "isChecked", type == v ? 1 : 0,
                    "dialog_tip", v == 2 ? "委托车主处理需承担罚款" + fine + "元，确定委托吗？" : null));
        Store.Car car = st.cars.get(o.car);
        String[] steps = {"违章发生", "选择处理方式", "提交处理凭证", "处理完成"};
        List<Object> flow = new ArrayList<>();
        for (int i = 0; i < steps.length; i++)
            flow.add(J.o("desc", steps[i], "status", i <= status ? "done" : i == status + 1 ? "doing" : "pending"));
        return J.o("record", J.o("title", "违章记录", "collect", J.o("content", "共" + list.size() + "条违章，罚款" + fine + "元，扣" + points + "分"), "list", items),
                "handle", J.o("title", "处理方式", "content", J.o("content", type == 0 ? "请选择处理方式" : "已选择" + HANDLE[type]), "button", buttons),
                "flow", J.o("title", "处理进度", "items", flow),
                "car", J.o("title", "车辆信息", "illegal_car_items", CarApi.list(J.o("title", "车牌号", "subtitle", car.plate), J.o("title", "车型", "subtitle", car.brand + " " + car.model))),
                "declare", J.o("order_start_time", J.time(o.start), "order_end_time", J.time(o.end), "illegal_tip", "请在订单期间的违章处理完后上传凭证",
                        "dialog", "请上传交管部门开具的罚款收据或处理凭证照片，违章时间需在订单期间内"),
                "finally", status == 2 ? J.o("title", "违章已处理", "content", "处理凭证已提交", "button", J.o("title", "上传照片")) : null);
    }

    /** A violation belongs to the renter of the trip that had its car (taken, not only booked) at its time. */
    static void attach(Store st) {
        for (Map<String, Object> c : st.cases) {
            if (!"peccance".equals(c.get("kind")) || c.get("order") != null) continue;
            long t = J.parseTime(String.valueOf(c.get("time")));
            for (Order o : st.orders.values()) {
                Store.Car car = st.cars.get(o.car);
                if (car != null && car.plate.equals(c.get("car")) && (o.status == Order.IN_USE || o.status == Order.RETURNED)
                        && o.start <= t && t < o.end) {
                    c.put("user", o.renter);
                    c.put("order", o.id);
                }
            }
        }
    }

    /** The finished, paid rental a seeded violation happened in. */
    static long pastOrder(Store st, Map<String, Object> c) {
        Map<?, ?> m = (Map<?, ?>) c.get("order");
        Store.Car car = null;
        for (Store.Car k : st.cars.values()) if (k.plate.equals(c.get("car"))) car = k;
        Order o = new Order();
        o.id = st.newId();
        o.car = car.id;
        o.owner = car.owner;
        o.renter = OrderApi.num(c.get("user"));
        o.start = J.parseTime(String.valueOf(m.get("start")));
        o.end = J.parseTime(String.valueOf(m.get("end")));
        o.created = o.start;
        o.rent = CarApi.rent(car, o.start, o.end);
        o.insurance = CarApi.days(o.start, o.end) * OrderApi.num(st.seed.settings.get("insurance_daily"));
        o.serviceFee = OrderApi.num(st.seed.settings.get("service_fee"));
        o.paid = o.total();
        o.status = Order.RETURNED;
        st.orders.put(o.id, o);
        return o.id;
    }

    /** DataIllegalList.Illegal: the violation with its car and the order that covered its time. */
    static Map<String, Object> illegal(Store st, Map<String, Object> c) {
        long t = J.parseTime(String.valueOf(c.get("time")));
        Map<String, Object> car = J.o("car_no", c.get("car")), order = null;
        for (Store.Car k : st.cars.values())
            if (k.plate.equals(c.get("car"))) {
                car = J.o("car_no", k.plate, "car_name", k.brand + " " + k.model, "car_img", k.photo);
                for (Order o : st.orders.values())
                    if (o.car == k.id && o.start <= t && t < o.end) order = J.o("order_id", String.valueOf(o.id), "time", J.time(o.start) + " 至 " + J.time(o.end));
            }
        return J.o("id", c.get("id"), "desc", c.get("time") + " " + c.get("place") + " " + c.get("act") + "，罚款" + c.get("fine") + "元，扣" + c.get("points") + "分",
                "car", car, "order", order);
    }
}
