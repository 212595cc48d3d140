// Stand-in for the app's API server: per-user coupons, wallet, messages and subscriptions.
package server;

import server.StubServer.Fail;
import server.StubServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MineApi {
    private MineApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.api(r -> {
            Store.User u = r.user();
            // status 0: usable, 1: used, 2: expired (the history tab)
            int status = r.i("status", 0);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : u.coupons) if (state(c) == status) list.add(view(c, r.i("rent_fee", -1)));
            Map<String, Object> m = J.list(list, r.i("page", 1), r.i("pagesize", 20), "coupons");
            m.put("count", list.size());
            return m;
        }, "coupon.usercoupon");
        s.api(r -> {
            Store.User u = r.user();
            int rent = -1;
            if (!r.s("orderID").isEmpty()) {
                Order o = st.order(r.s("orderID"));
                rent = o.rent;
            } else if (!r.s("carID").isEmpty()) {
                long b = J.parseTime(r.s("beginTime")), e = J.parseTime(r.s("endTime"));
                if (b > 0 && e > b) rent = CarApi.rent(st.car(r.s("carID")), b, e);
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : u.coupons) if (state(c) == 0) list.add(view(c, rent));
            return J.o("coupons", list);
        }, "coupon.usercoupons");
        s.api(r -> {
            Store.User u = r.user();
            Map<String, Object> type = null;
            for (Map<String, Object> t : st.seed.coupons) if (r.need("type_id").equals(t.get("type_id"))) type = t;
            if (type == null) throw new Fail(3, "优惠券不存在");
            for (Map<String, Object> c : u.coupons) if (type.get("type_id").equals(c.get("type_id"))) throw new Fail(4, "您已领取过该优惠券");
            return view(give(st, u, type), -1);
        }, "coupon.catchcoupon", "coupon.addcoupon");
        s.api(r -> {
            Order o = OrderApi.mine(st, r, false);
            Store.User u = r.user();
            if (o.status > Order.UNPAID) throw new Fail(4, "订单已支付，不能更换优惠券");
            refundCoupon(u, o.id);
            o.couponId = "";
            o.couponAmount = 0;
            Map<String, Object> c = pickCoupon(st, u, r.s("to_code"), o.rent);
            if (c != null) {
                o.couponId = String.valueOf(c.get("id"));
                o.couponAmount = OrderApi.num(c.get("amount"));
                useCoupon(u, o.couponId, o.id);
            }
            return J.o("order_id", String.valueOf(o.id), "total_fee", String.valueOf(o.total()));
        }, "order.change_coupon");
        s.api(r -> billing(st, r.user()), "billing.general", "billing.unbind");
        s.api(r -> {
            Store.User u = r.user();
            double amount = r.d("amount", 0);
            if (amount <= 0) throw new Fail(2, "请输入提现金额");
            if (amount > u.balance) throw new Fail(4, "提现金额不能超过可用余额");
            return J.o("amount", String.format("%.2f", amount), "check_key", Store.md5((u.id + ":" + amount).getBytes()));
        }, "billing.precheck");
        s.api(r -> {
            Store.User u = r.user();
            double amount = r.d("amount", 0);
            if (amount <= 0 || amount > u.balance) throw new Fail(4, "提现金额不能超过可用余额");
            if (!r.s("check_key").equals(Store.md5((u.id + ":" + amount).getBytes()))) throw new Fail(4, "请重新确认提现信息");
            u.balance -= amount;
            Map<String, Object> rec = J.o("transfer_id", "T" + st.newId(), "amount", String.format("%.2f", amount),
                    "time", J.time(System.currentTimeMillis()), "status", "处理中");
            u.transfers.add(0, rec);
            return rec;
        }, "billing.expend");
        s.api(r -> {
            r.user();
            return null;
        }, "billing.auto_transfer");
        s.api(r -> J.list(r.user().transfers, r.i("page_no", 1), 20, "list"), "billing.get_transfer_records");
        s.api(r -> {
            for (Map<String, Object> t : r.user().transfers) if (r.need("transfer_id").equals(t.get("transfer_id"))) return t;
            throw new Fail(3, "记录不存在");
        }, "billing.get_transfer_detail");
        s.api(r -> {
            Store.User u = r.user();
            int amount = r.i("amount", r.i("money", 0));
            if (amount <= 0) throw new Fail(2, "请输入充值金额");
            OrderApi.Payment p = new OrderApi.Payment();
            p.user = u.id;
            p.order = -1;
            p.amount = amount;
            String tn = "PAY" + st.newId();
            st.payments.put(tn, p);
            return J.o("tn", tn, "prepay_id", tn, "message", "请完成支付" + amount + "元");
        }, "billing.recharge", "billing.service");
        s.api(r -> {
            Store.User u = r.user();
            String brand = r.s("brand_id", r.s("search_brand_id")), genre = r.s("genre_id", r.s("search_genre_id"));
            if (brand.isEmpty()) throw new Fail(2, "请选择品牌");
            for (Map<String, Object> sub : u.subscriptions)
                if (brand.equals(sub.get("brand_id")) && genre.equals(sub.get("genre_id"))) throw new Fail(4, "已订阅该车型");
            u.subscriptions.add(J.o("sid", "S" + st.newId(), "brand_id", brand, "genre_id", genre));
            return null;
        }, "subscription.add");
        s.api(r -> subscriptions(st, r.user()), "subscription.list", "subscription.edit_list");
        s.api(r -> {
            Store.User u = r.user();
            List<String> ids = java.util.Arrays.asList(r.need("subscription_ids").split(","));
            // "0" is what the edit screen sends when every row is selected.
            u.subscriptions.removeIf(sub -> ids.contains("0") || ids.contains(String.valueOf(sub.get("sid"))));
            return null;
        }, "subscription.remove");
    }

    // ---- coupons

    static Map<String, Object> give(Store st, Store.User u, Map<String, Object> type) {
        long days = OrderApi.num(type.get("days"));
        Map<String, Object> c = J.o("id", "C" + st.newId(), "type_id", type.get("type_id"), "title", type.get("title"),
                "amount", OrderApi.num(type.get("amount")), "min_amount", OrderApi.num(type.get("min_amount")),
                "expire", System.currentTimeMillis() + days * CarApi.DAY, "order", 0L);
        u.coupons.add(c);
        return c;
    }

    /** 0 usable, 1 used, 2 expired. */
    static int state(Map<String, Object> c) {
        if (((Number) c.get("order")).longValue() != 0) return 1;
        return ((Number) c.get("expire")).longValue() < System.currentTimeMillis() ? 2 : 0;
    }

    static Map<String, Object> view(Map<String, Object> c, int rent) {
        int min = OrderApi.num(c.get("min_amount"));
        return J.o("code", c.get("id"), "id", c.get("id"), "title", c.get("title"), "amount", String.valueOf(c.get("amount")),
                "desc", "满" + min + "元可用", "expire_time", J.day(((Number) c.get("expire")).longValue()),
                "status", state(c), "usable", rent < 0 || rent >= min ? 1 : 0);
    }

    static List<Map<String, Object>> coupons(Store st, Store.User u, boolean usable) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : u.coupons) if (!usable || state(c) == 0) out.add(c);
        return out;
    }

    /** The named coupon if usable for the rent, or (no name) the largest usable one; "-1" asks for none. */
    static Map<String, Object> pickCoupon(Store st, Store.User u, String code, int rent) throws Fail {
        if ("-1".equals(code) || "0".equals(code)) return null;
        Map<String, Object> best = null;
        for (Map<String, Object> c : u.coupons) {
            if (state(c) != 0 || rent < OrderApi.num(c.get("min_amount"))) continue;
            if (!code.isEmpty() && code.equals(c.get("id"))) return c;
            if (code.isEmpty() && (best == null || OrderApi.num(c.get("amount")) > OrderApi.num(best.get("amount")))) best = c;
        }
        if (!code.isEmpty()) throw new Fail(4, "优惠券不可用");
        return best;
    }

    static void useCoupon(Store.User u, String id, long order) {
        for (Map<String, Object> c : u.coupons) if (id.equals(c.get("id"))) c.put("order", order);
    }

    static void refundCoupon(Store.User u, long order) {
        if (u == null) return;
        for (Map<String, Object> c : u.coupons) if (((Number) c.get("order")).longValue() == order) c.put("order", 0L);
    }

    // ---- wallet, messages, subscriptions

    static Object billing(Store st, Store.User u) {
        double frozen = 0, income = 0;
        for (Order o : st.orders.values()) {
            if (o.owner != u.id) continue;
            if (o.status == Order.RETURNED) income += o.rent;
            else if (o.status == Order.PAID || o.status == Order.IN_USE) frozen += o.rent;
        }
        return J.o("billing_info", J.o("available", String.format("%.2f", u.balance), "frozen", String.format("%.2f", frozen),
                        "income", String.format("%.2f", income)),
                "user_info", J.o("name", u.name, "hp", UserApi.mask(u.hp)), "card_info", J.o("bound", 0));
    }

    static void notify(Store st, long userId, String title, String content) {
        Store.User u = st.users.get(userId);
        if (u != null) u.messages.add(0, J.o("id", "M" + st.newId(), "title", title, "content", content,
                "time", J.time(System.currentTimeMillis()), "read", 0));
    }

    static Object subscriptions(Store st, Store.User u) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> sub : u.subscriptions) {
            String brand = String.valueOf(sub.get("brand_id")), genre = String.valueOf(sub.get("genre_id"));
            String brandName = "", genreName = "";
            for (Store.Brand b : st.seed.brands)
                if (b.id.equals(brand)) {
                    brandName = b.name;
                    for (Store.Model m : b.models) if (m.id.equals(genre)) genreName = m.name;
                }
            List<Object> cars = new ArrayList<>();
            for (Store.Car c : st.cars.values())
                if (c.listed && brand.equals(CarApi.brandId(st, c)) && (genre.isEmpty() || genre.equals(CarApi.modelId(st, c))))
                    cars.add(J.o("name", c.brand + " " + c.model, "car_id", Store.encode(c.id), "address", c.address,
                            "day_price", String.valueOf(c.price), "image", c.photo));
            list.add(J.o("sid", sub.get("sid"), "brand_id", brand, "brand_name", brandName, "genre_id", genre, "genre_name", genreName,
                    "title", (brandName + " " + genreName).trim(), "update_msg", cars.size() + "辆在租", "car_list", cars));
        }
        return J.o("list", list);
    }
}
