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
            st.cases.add(c);
        }
        // ---- violations: seeded against a user and car; the renter picks how to handle, then submits proof
        s.api(r -> {
            Store.User u = r.user();
            int status = r.i("status", -1);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : mine(st, u, "peccance", r.s("orderId")))
                if (status < 0 || OrderApi.num(c.get("status")) == status) list.add(illegal(st, c));
            Map<String, Object> m = J.list(list, r.i("page", 1), 20, "illegal_list");
            m.put("has_next_page", m.remove("has_next"));
            m.remove("page");
            return m;
        }, "peccance.list", "peccance.info");
        s.api(r -> {
            List<Map<String, Object>> list = mine(st, r.user(), "peccance", r.s("orderID", r.s("order_id")));
            int fine = 0, points = 0;
            for (Map<String, Object> c : list) {
                if (OrderApi.num(c.get("status")) == 2) continue;
                fine += OrderApi.num(c.get("fine"));
                points += OrderApi.num(c.get("points"));
            }
            return J.o("list", list, "count", list.size(), "fine", fine, "points", points,
                    "handle_types", CarApi.list(J.o("k", "1", "v", "自行处理"), J.o("k", "2", "v", "委托车主处理")));
        }, "peccance.handle_info");
        s.api(r -> {
            Map<String, Object> c = find(st, r.user(), "peccance", r.need("oid"));
            c.put("handle_type", r.need("handleType"));
            c.put("status", 1);
            return null;
        }, "peccance.handle_type");
        s.api(r -> {
            Store.User u = r.user();
            List<Object> proofs = new ArrayList<>();
            for (Map<String, Object> c : mine(st, u, "peccance", r.s("order_id")))
                if (c.get("proof") != null) proofs.add(J.o("id", c.get("id"), "time", c.get("proof_time"), "photo", c.get("proof"), "extra", c.get("extra")));
            return J.list(proofs, r.i("page", 1), 20, "list");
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
            return J.o("order_id", String.valueOf(o.id), "can_report", 1, "report_man_hp", r.user().hp);
        }, "insurance.precheck");
        s.api(r -> {
            Order o = claimable(st, r);
            Map<String, Object> c = J.o("kind", "insurance", "id", "I" + st.newId(), "user", r.user().id, "order", o.id,
                    "insur_id", "", "state", 1, "state_text", "已报案", "report_man_hp", r.s("reportManHp", r.user().hp),
                    "report_man_type", r.s("reportManType"), "is_many", r.s("isMany"), "acc_address", r.s("accAddress"),
                    "lat", r.d("lat", 0), "lng", r.d("lng", 0), "time", J.time(System.currentTimeMillis()));
            c.put("insur_id", c.get("id"));
            st.cases.add(c);
            return J.o("insur_id", c.get("id"), "message", "报案成功");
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
        s.api(r -> find(st, r.user(), "insurance", r.need("insur_id")), "insurance.detail");
        // ---- invoices over finished, paid orders
        s.api(r -> J.o("min_amount", 1, "ways", CarApi.list(J.o("k", "1", "v", "电子发票"), J.o("k", "2", "v", "纸质发票"))), "receipt.config");
        s.api(r -> {
            Store.User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Order o : invoiceable(st, u)) list.add(J.o("order_id", String.valueOf(o.id), "total_fee", String.valueOf(o.paid),
                    "title", st.cars.containsKey(o.car) ? st.cars.get(o.car).brand + st.cars.get(o.car).model : "", "time", J.time(o.end)));
            return J.o("list", list);
        }, "receipt.source");
        s.api(r -> {
            int total = 0;
            for (Order o : picked(st, r)) total += o.paid;
            return J.o("total_fee", String.valueOf(total));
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
            if (r.need("title").isEmpty()) throw new Fail(2, "请填写发票抬头");
            Map<String, Object> c = J.o("kind", "receipt", "id", "V" + st.newId(), "user", u.id, "orders", ids,
                    "title", r.s("title"), "total_fee", String.valueOf(total), "status", "开票中", "is_show_cancel", 1,
                    "create_time", J.time(System.currentTimeMillis()), "way", r.s("way"), "email", r.s("email"),
                    "tax_id", r.s("tax_id"), "phone", r.s("phone"), "detailed_address", r.s("detailed_address"));
            c.put("receipt_id", c.get("id"));
            st.cases.add(c);
            return J.o("receipt_id", c.get("id"));
        }, "receipt.new");
        s.api(r -> J.list(mine(st, r.user(), "receipt", ""), r.i("page", 1), 20, "list"), "receipt.list");
        s.api(r -> find(st, r.user(), "receipt", r.need("receipt_id")), "receipt.detail");
        s.api(r -> {
            Map<String, Object> c = find(st, r.user(), "receipt", r.need("receipt_id"));
            st.cases.remove(c);
            return J.o("receipt_id", c.get("id"), "cancel", J.o("title", "已撤销", "message", "发票申请已撤销"));
        }, "receipt.cancel");
        // ---- photos (car, certificates, hand-over, claims)
        s.api(r -> photos(st, r), "attachment.smart_img");
        s.api(r -> {
            Store.User u = r.user();
            String id = r.need("id");
            if (!st.photos.removeIf(p -> id.equals(p.get("id")) && OrderApi.num(p.get("user")) == u.id)) throw new Fail(3, "图片不存在");
            return null;
        }, "attachment.del_smart_img");
    }

    static List<Map<String, Object>> mine(Store st, Store.User u, String kind, String orderId) {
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
            Store.Car car = st.cars.get(Store.decode(r.s("car_id")));
            if (car != null && car.owner == u.id && (car.photo == null || car.photo.isEmpty())) car.photo = (String) p.get("url");
            return J.o("id", id, "url", p.get("url"), "action", action);
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : st.photos)
            if (OrderApi.num(p.get("user")) == u.id && (action.isEmpty() || action.equals(p.get("action")))
                    && (owner.isEmpty() || owner.equals(p.get("owner")))) list.add(J.o("id", p.get("id"), "url", p.get("url")));
        return J.o("photos", list);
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
