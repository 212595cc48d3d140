// Stand-in for the app's API server: per-user coupons, wallet, profile pages, chat partners, messages and subscriptions.
package server;

import server.StubServer.Fail;
import server.StubServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * register binds each handler to one or more API names. The handlers read the caller through
 * r.user() and change the shared Store in place, so changes last across calls. A coupon map's
 * order field marks its use: 0 means free, otherwise state() reports it used. useCoupon and
 * refundCoupon move that field, so order.change_coupon returns the old coupon before picking
 * another. billing.expend accepts only the last code sent to the user's phone, which
 * billing.precheck sends. Some errors throw Fail with a code, while others return result 0 with a
 * message.
 */
final class MineApi {
    private MineApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.api(r -> {
            Store.User u = r.user();
            // status 6: usable, 4: the history tab (used or expired)
            boolean history = r.i("status", 6) == 4;
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : u.coupons) if ((state(c) != 0) == history) list.add(item(c, (int) r.d("rent_fee", -1)));
            Map<String, Object> m = J.list(list, r.i("page", 1), r.i("pagesize", 20), "coupons");
            m.put("count", list.size());
            m.put("share_button", "分享给好友");
            return m;
        }, "coupon.usercoupon");
        s.api(r -> {
            Store.User u = r.user();
            int rent = -1;
            Order o = null;
            if (!r.s("orderID").isEmpty()) {
                o = st.order(r.s("orderID"));
                rent = o.rent;
            } else if (!r.s("carID").isEmpty()) {
                long b = J.parseTime(r.s("beginTime")), e = J.parseTime(r.s("endTime"));
                if (b > 0 && e > b) rent = CarApi.rent(st.car(r.s("carID")), b, e);
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : u.coupons) {
                int couponState = state(c);
                boolean bound = o != null && ((Number) c.get("order")).longValue() == o.id;
                if (couponState != 0 && !bound) continue;
                int min = OrderApi.num(c.get("min_amount"));
                list.add(J.o("code", c.get("id"), "discount", String.valueOf(OrderApi.num(c.get("amount"))),
                        "status", bound ? 3 : rent < 0 || rent >= min ? 1 : 2,
                        "coupon_info", J.o("title", c.get("title"), "desc", "满" + min + "元可用",
                                "date_tip", J.day(((Number) c.get("expire")).longValue()) + "到期")));
            }
            return J.o("car_owner_coupons", J.o("count", 0, "data", new ArrayList<>()),
                    "car_plate_coupons", J.o("count", list.size(), "data", list));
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
            Map<String, Object> c = pickCoupon(st, u, r.s("to_code").isEmpty() ? "-1" : r.s("to_code"), o.rent);
            if (c != null) {
                o.couponId = String.valueOf(c.get("id"));
                o.couponAmount = OrderApi.num(c.get("amount"));
                useCoupon(u, o.couponId, o.id);
            }
            return J.o("title", "优惠券已更换", "note", "订单费用" + o.total() + "元", "msg", "更换成功");
        }, "order.change_coupon");
        s.api(r -> {
            OrderApi.mine(st, r, false);
            return J.o("remind_txt", "更换后原优惠券将退回您的账户", "can_change", J.o("confirm_btn", "确定", "cancel_btn", "取消"));
        }, "order.change_coupon_remind");
        s.api(r -> billing(st, r.user(), r.s("role")), "billing.general");
        s.api(r -> {
            Store.User u = r.user();
            u.account.remove("card");
            return billing(st, u, "");
        }, "billing.unbind");
        s.api(r -> {
            Store.User u = r.user();
            double amount = r.d("amount", 0);
            if (amount <= 0) throw new Fail(2, "请输入转出金额");
            if (!BANKS.containsKey(r.s("card_index")) || !r.s("card_id").matches("\\d{12,19}")) return J.o("result", 0, "message", "请填写正确的银行卡");
            if (amount > u.balance) return J.o("result", 0, "message", "转出金额不能超过可用余额" + money(u.balance) + "元");
            // the identity code goes to the user's phone; billing.expend checks it
            st.sendCode(u.hp);
            return J.o("result", 1, "amount", money(amount));
        }, "billing.precheck");
        s.api(r -> {
            Store.User u = r.user();
            double amount = r.d("amount", 0);
            if (!r.s("check_key").equals(st.lastCode(u.hp))) return J.o("result", 0, "message", "身份验证码错误");
            if (amount <= 0 || amount > u.balance) return J.o("result", 0, "message", "转出金额不能超过可用余额");
            String card = r.s("card_id"), bank = BANKS.get(r.s("card_index"));
            if (bank == null) return J.o("result", 0, "message", "请选择开户银行");
            u.balance -= amount;
            u.account.put("card", J.o("card_id", card, "card_index", r.s("card_index"), "card_bank", bank));
            long now = System.currentTimeMillis();
            u.transfers.add(0, J.o("transfer_id", "T" + st.newId(), "status", "paying", "amount", money(amount),
                    "bank_message", bank, "bank_card", "尾号" + card.substring(card.length() - 4), "tip", "预计1-3个工作日到账",
                    "time_title", "申请时间", "time", J.time(now), "end_time_title", "预计到账", "end_time", J.time(now + 3 * CarApi.DAY)));
            return J.o("result", 1, "amount", money(amount), "message", money(amount) + "元将转入" + bank + "尾号" + card.substring(card.length() - 4));
        }, "billing.expend");
        s.api(r -> {
            r.user().account.put("auto", "on".equals(r.s("is_auto_transfer")) ? "on" : "off");
            return null;
        }, "billing.auto_transfer");
        s.api(r -> {
            Map<String, Object> m = J.list(r.user().transfers, r.i("page_no", 1), 20, "record_list");
            m.put("have_next_page", Integer.valueOf(1).equals(m.get("has_next")));
            m.put("response_message", "暂无转出记录");
            return m;
        }, "billing.get_transfer_records");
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
            return OrderApi.channel(r.s("force"), tn, amount);
        }, "billing.recharge", "billing.service");
        // ---- profile: about page, invitation, bound accounts, licence photo
        s.api(r -> {
            String ver = UserApi.version(st);
            return J.o("items", java.util.Arrays.asList(
                    java.util.Arrays.asList(J.o("key", "app_version", "title", "版本更新", "operation", J.o("type", "app_version")),
                            J.o("key", "service_phone", "title", "联系客服", "operation", J.o("type", "click_ServicePhone_About"))),
                    java.util.Collections.singletonList(J.o("key", "protocol", "title", "用户协议", "desc", "版本" + ver,
                            "operation", J.o("type", "h5", "params", "http://www.rentapp.example/protocol?ver=" + ver)))));
        }, "user.about");
        s.api(r -> {
            Store.User u = r.user();
            int bonus = 0;
            for (Map<String, Object> t : st.seed.coupons) if (Boolean.TRUE.equals(t.get("new_user"))) bonus += OrderApi.num(t.get("amount"));
            String code = "AT" + Store.encode(u.id).substring(0, 6).toUpperCase(), url = "http://www.rentapp.example/invite?code=" + code;
            String text = "送你" + bonus + "元租车券，注册时填写邀请码" + code;
            Map<String, Object> one = J.o("title", u.name + "邀请你来租车", "content", text, "url", url, "pic", "");
            return J.o("code", code, "share_dict", J.o("type", r.s("type"), "share_bonus", bonus, "sms_msg", text + " " + url,
                    "top", "每邀请一位好友，双方各得" + bonus + "元", "share_btn_txt", "立即邀请", "quit_btn_txt", "取消",
                    "weixin", one, "friend_area", one, "sina", one, "qq", one, "short_msg", one));
        }, "user.share");
        s.api(r -> J.o("bind_status", J.o("weixin_open", r.user().account.containsKey("weixin") ? 1 : 0)), "user.third_status");
        s.api(r -> {
            Store.User u = r.user();
            if (!"weixin_open".equals(r.s("third")) || r.s("code").isEmpty()) return J.o("err_code", 1, "err_msg", "授权失败，请重试");
            for (Store.User o : st.users.values())
                if (o != u && r.s("code").equals(o.account.get("weixin"))) return J.o("err_code", 2, "err_msg", "该微信已绑定其他账号");
            u.account.put("weixin", r.s("code"));
            return J.o("err_code", 0);
        }, "user.third_bind");
        s.api(r -> {
            if (r.user().account.remove("weixin") == null) return J.o("err_code", 1, "err_msg", "尚未绑定微信");
            return J.o("err_code", 0);
        }, "user.third_unbind");
        s.api(r -> {
            r.user().account.put("weibo", r.need("weibo_id"));
            return null;
        }, "user.sync_weibo");
        s.api(r -> {
            r.user();
            if (r.files.isEmpty()) throw new Fail(2, "请上传驾照照片");
            // no recognition service here: the app falls back to typing the licence in
            throw new Fail(3, "未能识别驾照信息，请手动填写");
        }, "ai.driver_lisence");
        // ---- chat: the people and cars behind a conversation (the messages themselves travel through the IM service)
        s.api(r -> {
            r.user();
            Store.User o = other(st, r.need("user_id"));
            return J.o("user_id", Store.encode(o.id), "name", o.name, "portrait", "");
        }, "im.user_info");
        s.api(r -> {
            Store.User u = r.user(), o = other(st, r.need("target_id"));
            // a chat about an order between the two: the order's header, which opens its detail
            Order od = st.orders.get(Store.decode(r.s("order_id")));
            if (od != null && (od.renter == u.id && od.owner == o.id || od.owner == u.id && od.renter == o.id)) {
                Store.Car oc = st.cars.get(od.car);
                return J.o("car_desc", oc.brand + oc.model, "header_order", J.o("order_id", String.valueOf(od.id),
                        "car_id", Store.encode(oc.id), "car_img", oc.photo, "plate", oc.plate, "line_a", oc.brand + " " + oc.model,
                        "line_a_size", 15, "line_b", J.time(od.start) + " 至 " + J.time(od.end),
                        "line_c", Order.STATE_TEXT[od.status], "role", od.renter == u.id ? "0" : "1"));
            }
            long carId = r.s("car_id").isEmpty() ? -1 : Store.decode(r.s("car_id"));
            Store.Car c = st.cars.get(carId);
            if (c != null && (c.owner == u.id || c.owner == o.id)) {
                return J.o("car_desc", c.brand + c.model, "header_car", J.o("car_id", Store.encode(c.id), "order_id", r.s("order_id"),
                        "type", 0, "car_img", c.photo, "make", c.brand + c.model, "price", String.valueOf(c.price), "price_unit", "元/天",
                        "address", c.address, "transmission", c.transmission, "module", c.genre,
                        "collected", u.favourites.contains(c.id) ? 1 : 0));
            }
            int trips = 0;
            for (Order t : st.orders.values()) if (t.renter == o.id && t.status == Order.RETURNED) trips++;
            List<Object> quotas = new ArrayList<>();
            quotas.add(J.o("cnt", String.valueOf(trips), "unit", "次", "disc", "租车"));
            quotas.add(J.o("cnt", String.valueOf(UserApi.carCount(st, o)), "unit", "辆", "disc", "出租车辆"));
            quotas.add(J.o("cnt", String.valueOf(OrderApi.reviewsAbout(st, o).size()), "unit", "条", "disc", "评价"));
            return J.o("header_user", J.o("user_id", Store.encode(o.id), "name", o.name, "avatar", "", "quotas", quotas));
        }, "im.assist_header");
        s.api(r -> {
            Store.User u = r.user(), o = other(st, r.need("target_id"));
            if (o.id == u.id) throw new Fail(4, "不能和自己聊天");
            return null;
        }, "im.create_conversation");
        s.api(r -> {
            Store.User u = r.user(), o = other(st, r.need("target_id"));
            st.monitorLog.add(J.o("path", r.path, "time", System.currentTimeMillis(), "fields", J.o("from", u.id, "target", o.id, "reason", r.need("reason"))));
            return null;
        }, "im.report");
        s.api(r -> {
            List<Map<String, Object>> ms = r.user().messages;
            int unread = 0, activity = 0;
            for (Map<String, Object> m : ms) if (OrderApi.num(m.get("read")) == 0) {
                unread++;
                if (OrderApi.num(m.get("msg_type")) == 1) activity++;
            }
            Map<String, Object> last = ms.isEmpty() ? J.o() : ms.get(0);
            return J.o("system_msg", J.o("name", "系统消息", "avatar", "", "content", last.get("content"), "ctime", last.get("time")),
                    "unread_count", J.o("activity", activity, "total", unread));
        }, "im.system_msg");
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

    /** DataCoupons.Coupon: own coupons (type 1) with their amount tag and state label. */
    static Map<String, Object> item(Map<String, Object> c, int rent) {
        int st = state(c), min = OrderApi.num(c.get("min_amount"));
        String msg = st == 1 ? "已使用" : st == 2 ? "已过期" : rent >= 0 && rent < min ? "未满足使用条件" : null;
        return J.o("code", c.get("id"), "title", c.get("title"), "desc", "满" + min + "元可用",
                "etime", J.day(((Number) c.get("expire")).longValue()), "coupon_type", 1,
                "coupon_status", J.o("show", msg == null ? 0 : 1, "msg", msg),
                "coupon_tag", J.o("type", 1, "amount", String.valueOf(OrderApi.num(c.get("amount")))));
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

    static Store.User other(Store st, String id) throws Fail {
        Store.User o = st.users.get(Store.decode(id));
        if (o == null) throw new Fail(3, "用户不存在");
        return o;
    }

    // ---- wallet, messages, subscriptions

    /** The banks of the app's bank_list, by card_index. */
    static final Map<String, String> BANKS = new java.util.LinkedHashMap<>();

    static {
        String[] names = {"工商银行", "建设银行", "农业银行", "中国银行", "招商银行"};
        for (int i = 0; i < names.length; i++) BANKS.put(String.valueOf(i + 1), names[i]);
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** DataBillingGeneral: balances for the role, coupon entry, holder, bound card and transfer setting. */
    static Object billing(Store st, Store.User u, String role) {
        double lock = 0;
        for (Order o : st.orders.values()) {
            if ("owner".equals(role) ? o.owner != u.id : o.renter != u.id) continue;
            if (o.status == Order.PAID || o.status == Order.IN_USE) lock += "owner".equals(role) ? o.rent : o.paid;
        }
        Object card = u.account.get("card");
        return J.o("billing_info", J.o("amount", J.o("amount_ava", money(u.balance), "amount_lock", money(lock), "amount_preauth", money(0))),
                "coupon", J.o("coupon_count", String.valueOf(coupons(st, u, true).size()), "coupon_route_path", "/mine/user_coupon"),
                "user_info", J.o("user", J.o("name", u.name)),
                "card_info", J.o("card", card == null ? new ArrayList<>() : java.util.Collections.singletonList(card)),
                "transfer_msg", "转出金额将在1-3个工作日内到账", "auto_transfer", u.account.getOrDefault("auto", "off"));
    }

    static void notify(Store st, long userId, String title, String content) {
        Store.User u = st.users.get(userId);
        if (u != null) u.messages.add(0, J.o("id", "M" + st.newId(), "type", "text", "msg_type", 0, "title", title, "content", content,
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
                if (c.listed && brand.equals(CarApi.brandId(st, c)) && (genre.isEmpty() || "0".equals(genre) || genre.equals(CarApi.modelId(st, c))))
                    cars.add(J.o("name", c.brand + " " + c.model, "car_id", Store.encode(c.id), "address", c.address,
                            "day_price", String.valueOf(c.price), "image", c.photo));
            list.add(J.o("sid", sub.get("sid"), "brand_id", brand, "brand_name", brandName, "genre_id", genre, "genre_name", genreName,
                    "title", (brandName + " " + genreName).trim(), "update_msg", cars.size() + "辆在租", "car_list", cars));
        }
        return J.o("list", list);
    }
}
