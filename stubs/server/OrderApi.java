// Stand-in for the app's API server: booking, order lists and details, state moves and reviews.
package server;

import server.StubServer.Fail;
import server.StubServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class OrderApi {
    private OrderApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.api(r -> submitInfo(st, r), "order.get_submit_order_info");
        s.api(r -> precheck(st, r), "order.submit_precheck");
        s.api(r -> create(st, r), "order.create");
        s.api(r -> {
            Store.Car c = st.car(r.need("car_id"));
            int perKm = num(st.seed.settings.get("deliver_fee_per_km"));
            return J.o("taking_out", deliverItem(c, r.d("deliver_taking_lat", 0), r.d("deliver_taking_lon", 0), perKm, "上门取车"),
                    "placing_in", deliverItem(c, r.d("deliver_placing_lat", 0), r.d("deliver_placing_lon", 0), perKm, "送车上门"));
        }, "order.deliver_car_fee");
        s.api(r -> pay(st, r), "order.pay");
        s.api(r -> {
            r.p.put("order_id", r.need("cluster_order_id"));
            return pay(st, r);
        }, "cluster.pay");
        s.api(r -> rescueList(st, r), "cluster.order_list");
        s.api(r -> confirmRescue(st, r), "cluster.confirm_rescue");
        s.api(r -> {
            rescue(st, r, r.need("rescue_id")).rescueUntil = 0;
            return null;
        }, "cluster.cancel_rescue");
        s.api(r -> {
            Store.User u = r.user();
            Payment p = st.payments.get(r.s("tn", r.s("prepay_id")));
            if (p == null || p.user != u.id) throw new Fail(3, "支付单不存在");
            if (!p.paid) throw new Fail(4, "支付未完成");
            return J.o("order_id", String.valueOf(p.order), "amount", p.amount);
        }, "payment.query");
        s.api(r -> renterList(st, r), "order.renter_list");
        s.api(r -> ownerList(st, r), "order.owner_order_list_v2", "order.owner_order_list");
        s.api(r -> detail(st, mine(st, r, false), false), "order.renter_detail_v2", "order.renter_order_detail");
        s.api(r -> detail(st, mine(st, r, true), true), "order.owner_detail_v2");
        s.api(r -> orderInfo(st, mine(st, r, false)), "order.order_info");
        s.api(r -> confirm(st, r), "order.confirm");
        s.api(r -> {
            Order o = mine(st, r, true);
            String reason = r.s("reason", r.s("reason_txt"));
            o.rejectReason = String.valueOf(REJECT_REASONS.getOrDefault(reason, reason));
            return null;
        }, "order.reject_reason");
        s.api(r -> {
            Order o = mine(st, r, false);
            need(o, Order.PAID, "当前订单状态不能取车");
            if (System.currentTimeMillis() < o.start - 2 * 3600 * 1000L) throw new Fail(4, "取车时间前2小时内才能取车");
            move(o, Order.IN_USE, "取车");
            return null;
        }, "order.car_open");
        s.api(r -> {
            Order o = mine(st, r, false);
            need(o, Order.IN_USE, "当前订单状态不能还车");
            move(o, Order.RETURNED, "还车");
            Store.User owner = st.users.get(o.owner);
            if (owner != null) owner.balance += o.rent;
            return null;
        }, "order.car_return", "order.car_close");
        s.api(r -> modifyInfo(st, r, mine(st, r, null)), "order.get_modify_time");
        s.api(r -> modifyTime(st, r), "order.modify_time");
        s.api(r -> answerModify(st, r, false), "order.confirm_modify_time");
        s.api(r -> {
            Order o = mine(st, r, null);
            boolean renter = r.user().id == o.renter;
            return J.o("order_id", String.valueOf(o.id), "fuel_type", o.fuelType, "new_fuel_type", o.newFuel,
                    "wait_confirm", o.newFuel >= 0 ? 1 : 0, "status", o.newFuel >= 0 ? "wait" : "",
                    "initiator", o.newFuel >= 0 ? (o.modifyBy == o.renter ? "renter" : "owner") : (renter ? "renter" : "owner"),
                    "isrelet", renter && o.status <= Order.IN_USE ? 1 : 0, "ori_fuel", o.fuelType,
                    "updated_fuel", o.newFuel >= 0 ? o.newFuel : 1 - o.fuelType, "note", o.newFuel >= 0 ? "已提交，等待对方确认" : "");
        }, "order.get_modify_fuel");
        s.api(r -> {
            Order o = mine(st, r, false);
            if (o.status > Order.IN_USE) throw new Fail(4, "当前订单状态不能修改油量方式");
            if (o.newFuel >= 0) throw new Fail(4, "已有待确认的修改");
            o.newFuel = r.i("isfuel", 0);
            o.modifyBy = o.renter;
            return J.o("order_id", String.valueOf(o.id), "message", "已提交，等待车主确认");
        }, "order.modify_fuel");
        s.api(r -> answerModify(st, r, true), "order.confirm_modify_fuel");
        s.api(r -> {
            Order o = mine(st, r, null);
            int penalty = penalty(o, r.user().id == o.owner);
            List<Object> infos = CarApi.list(J.o("title", penalty > 0 ? "本人原因取消" : "免费取消", "responsible_type", penalty > 0 ? "self" : "nothing", "responsible_content", J.o("title", "取消说明",
                    "content", penalty > 0 ? "距取车不足24小时，取消将扣除违约金" + penalty + "元" : "现在取消不收取费用")));
            // a renter's cancel may name the owner: the owner is asked to take the penalty
            if (penalty > 0) infos.add(J.o("title", "车主原因取消", "responsible_type", "owner", "responsible_content", J.o("title", "取消说明",
                    "content", "需车主确认：车主同意则由车主承担违约金" + penalty + "元，车主拒绝或24小时内未处理则由您承担")));
            return J.o("reason", CarApi.list("行程有变", "找到更合适的车", "其他原因"), "responsible_infos", infos);
        }, "order.cancel_msg");
        s.api(r -> cancel(st, r), "order.cancel");
        s.api(r -> {
            Order o = mine(st, r, true);
            if (o.status != Order.RETURNED && o.status != Order.IN_USE) throw new Fail(4, "当前订单状态不能操作");
            o.log.add(J.o("time", J.time(System.currentTimeMillis()), "text", "车主确认" + ("1".equals(r.s("resume")) ? "恢复行程" : "车辆未归还")));
            return null;
        }, "order.confirm_car_not_return");
        s.api(r -> confirmPenalty(st, r), "order.confirm_penalty");
        s.api(r -> {
            Order o = mine(st, r, null);
            return J.o("deliver_item_data", deliverDetail(o.placeAddress, o.placeFee, "送车上门", "车主将车辆送到此地址", o.start),
                    "take_item_data", deliverDetail(o.takeAddress, o.takeFee, "上门取车", "车主到此地址取回车辆", o.end));
        }, "order.deliver_car");
        s.api(r -> {
            Order o = mine(st, r, null);
            return J.o("order_id", String.valueOf(o.id), "rent", String.valueOf(o.rent), "amount", MineApi.money(o.adjust),
                    "reason", o.adjustReason, "total_fee", MineApi.money(o.total() + o.adjust), "paid", String.valueOf(o.paid),
                    "message", "本单租金¥" + o.rent + "，申请的额外费用不能超过租金，租客确认后从押金中扣除",
                    "discuss_items", o.adjust > 0 ? CarApi.list("已申请额外费用¥" + MineApi.money(o.adjust) + "：" + o.adjustReason) : new ArrayList<>());
        }, "order.transfer_price");
        s.api(r -> {
            Order o = mine(st, r, true);
            if (o.status != Order.RETURNED) throw new Fail(4, "还车后才能调整费用");
            double amount = r.d("amount", -1);
            if (amount < 0 || amount > o.rent) throw new Fail(2, "调整金额需在0-" + o.rent + "元之间");
            if ("yes".equals(r.s("need_pop"))) return J.o("pop_type", "normal", "pop_text", "确定向租客申请额外费用" + MineApi.money(amount) + "元吗？");
            o.adjust = amount;
            o.adjustReason = r.s("reason");
            o.log.add(J.o("time", J.time(System.currentTimeMillis()), "text", "车主申请额外费用" + MineApi.money(amount) + "元"));
            MineApi.notify(st, o.renter, "费用调整", "订单" + o.id + "车主申请额外费用" + MineApi.money(amount) + "元：" + o.adjustReason);
            return J.o("order_id", String.valueOf(o.id), "total_fee", MineApi.money(o.total() + o.adjust));
        }, "order.discuss");
        s.api(r -> {
            Store.User u = r.user();
            Store.Car c = st.cars.get(Store.decode(r.s("class_id")));
            String title = c == null ? "租车出行" : c.brand + " " + c.model + " " + c.price + "元/天";
            return J.o("share_key", r.s("share_key"), "title", title, "desc", u.name + "分享给你",
                    "url", c == null ? "" : "http://api.pre.example/vehicle.infov2?id=" + Store.encode(c.id));
        }, "share.callback");
        s.api(r -> submitReview(st, r), "order.submit_review");
        s.api(r -> {
            Order o = mine(st, r, null);
            return showReviews(st, o, r.user());
        }, "order.review_complete");
        s.api(r -> {
            Order o = mine(st, r, null);
            if (o.status != Order.RETURNED) throw new Fail(4, "订单完成后才能评价");
            o.recommendScore = r.i("recommend_score", -1);
            return null;
        }, "recommend.us");
        s.api(r -> prepareReview(st, r), "review.prepare_info");
        s.api(r -> {
            // A car's reviews by its renters; without a car, the owners' reviews of the user.
            Store.User u = r.userOrNull();
            List<Object> all = r.s("car_id").isEmpty() ? ownerReviewsOf(st, r.user()) : carReviews(st, st.car(r.s("car_id")));
            List<Object> comments = new ArrayList<>();
            for (Object rv : all) {
                Map<String, Object> c = comment((Map<String, Object>) rv, u);
                // a renter's review the owner has not answered with a review of the renter: 去评价
                Order o = st.orders.get(Long.parseLong(String.valueOf(c.get("order_id"))));
                if (u != null && o.owner == u.id && o.renterReview == rv && o.ownerReview == null) c.putAll(J.o("is_special", 1, "can_goto_review", 1));
                comments.add(c);
            }
            Map<String, Object> m = J.list(comments, r.i("page", 1), r.i("pageSize", 20), "comments");
            if (!all.isEmpty()) m.put("review_cells", CarApi.list(J.o("stars", CarApi.list(J.o("ratting", average(all), "ratting_count", "共" + all.size() + "条评价")))));
            return m;
        }, "review.comments");
        s.api(r -> {
            Store.User u = r.user();
            List<Object> cars = new ArrayList<>();
            for (Store.Car c : st.cars.values())
                if (c.owner == u.id) cars.add(J.o("id", Store.encode(c.id), "name", c.brand + " " + c.model, "licence_plate_no", c.plate,
                        "car_img", c.photo, "count", carReviews(st, c).size(), "rating", CarApi.rating(st, c)));
            return J.o("list", cars);
        }, "review.user_cars");
        s.api(r -> {
            // DataCommentsToOther: the user's finished orders, reviewed or to review, the newest first; pages from 0
            Store.User u = r.user();
            List<Object> list = new ArrayList<>();
            List<Order> all = new ArrayList<>(st.orders.values());
            Collections.reverse(all);
            for (Order o : all) {
                if (o.status != Order.RETURNED || (o.renter != u.id && o.owner != u.id)) continue;
                Store.Car c = st.cars.get(o.car);
                boolean done = (o.renter == u.id ? o.renterReview : o.ownerReview) != null;
                list.add(J.o("id", String.valueOf(o.id), "review_to", o.renter == u.id ? "owner" : "renter", "name", c.brand + " " + c.model,
                        "cover", c.photo, "price", "¥" + o.rent, "time", J.time(o.start) + " 至 " + J.time(o.end),
                        "review_done", done ? 1 : 0, "status_text", done ? "已评价" : "待评价"));
            }
            int pn = Math.max(0, r.i("_pn", 0));
            Map<String, Object> m = J.list(list, pn + 1, 20, "list");
            m.put("page", pn);
            return m;
        }, "review.user_create_reviews");
        s.api(r -> {
            Store.User u = st.users.get(Store.decode(r.s("user_id")));
            if (u == null) u = r.user();
            return J.list(reviewsAbout(st, u), r.i("_pn", 1), 20, "comments");
        }, "review.renter_reviews");
        s.api(r -> {
            Store.User u = r.user();
            for (Order o : st.orders.values())
                for (Map<String, Object> rv : java.util.Arrays.asList(o.renterReview, o.ownerReview))
                    if (rv != null && r.s("cid").equals(rv.get("cid"))) {
                        if (u.id != (rv == o.renterReview ? o.owner : o.renter)) throw new Fail(4, "只能回复对您的评价");
                        if (rv.get("reply") != null) throw new Fail(4, "您已回复过该评价");
                        rv.put("reply", J.o("displayname", u.name, "content", r.need("content"), "ctime", J.time(System.currentTimeMillis())));
                        return J.o("cid", rv.get("cid"), "reply", rv.get("reply"));
                    }
            throw new Fail(3, "评价不存在");
        }, "review.reply");
        s.api(r -> {
            Order o = mine(st, r, null);
            if (o.status != Order.RETURNED) throw new Fail(4, "订单完成后才能提醒评价");
            boolean owner = r.user().id == o.owner;
            if ((owner ? o.renterReview : o.ownerReview) != null) throw new Fail(4, "对方已评价");
            MineApi.notify(st, owner ? o.renter : o.owner, "评价提醒", "订单" + o.id + "已完成，对方提醒您来评价");
            return null;
        }, "review.review_pressing");
    }

    /** The owner's refusal reasons by the ids the app sends (RejectReasonDialog's list). */
    static final Map<String, Object> REJECT_REASONS = J.o("7", "本次订单收益不理想", "8", "车友未使用升级保障服务或经验不足",
            "9", "目前无法共享车", "10", "取还车地址不方便", "6", "其他");

    /** A payment asked for through order.pay; settled from the wallet or by {@link StubServer#settlePayment}. */
    static final class Payment {
        long user, order;
        int amount;
        boolean paid;
    }

    // ---- booking

    static Object submitInfo(Store st, Req r) throws Fail {
        Store.User u = r.user();
        Store.Car c = st.car(r.need("car_id"));
        return J.o("car_info", J.o("photo", c.photo, "desc", c.brand + " " + c.model + " " + CarApi.moduleInfo(c),
                        "score", CarApi.rating(st, c)),
                "operation_info", J.o("auth_status", u.role, "fuel_type", 0, "is_out_of_city", 0, "is_non_deductible", 0,
                        "coupons", "", "coupon_tip", MineApi.coupons(st, u, true).size() + "张可用", "operation_list", operations(st, u, null)),
                "calendar_info", J.o("max_rent_days", 30, "freetime", OwnerCarApi.freeTime(st, c)),
                "protocol_info", J.o("full_text", "我已阅读并同意《租车服务协议》", "links",
                        CarApi.list(J.o("range", "7,15", "url", "http://api.pre.example/protocol/rent"))));
    }

    /** The fees for a car and time: rent (day prices), insurance, service fee, delivery, best usable coupon. */
    static Order quote(Store st, Req r, Store.User u) throws Fail {
        Store.Car c = st.car(r.need("car_id"));
        long b = J.parseTime(r.s("start")), e = J.parseTime(r.s("end"));
        if (b < 0 || e <= b) throw new Fail(2, "请选择正确的用车时间");
        if (b < System.currentTimeMillis() - 3600 * 1000L) throw new Fail(2, "取车时间不能早于当前时间");
        if (e - b < num(st.seed.settings.get("min_hours")) * 3600 * 1000L) throw new Fail(2, "租期不能少于" + st.seed.settings.get("min_hours") + "小时");
        if (c.owner == u.id) throw new Fail(4, "不能租用自己的车辆");
        if (!c.listed || !CarApi.free(st, c, b, e, -1)) throw new Fail(4, "该时段车辆不可租，请更换时间");
        Order o = new Order();
        o.car = c.id;
        o.renter = u.id;
        o.owner = c.owner;
        o.start = b;
        o.end = e;
        o.serviceType = r.i("service_type", 0);
        o.fuelType = r.i("fuel_type", 0);
        int days = CarApi.days(b, e);
        o.rent = CarApi.rent(c, b, e);
        o.insurance = days * num(st.seed.settings.get("insurance_daily"));
        // the form's choices: the precheck names them is_*, the order will_out_of_city and insurance_low
        o.outOfCity = r.i("is_out_of_city", r.i("will_out_of_city", 0)) == 1 ? 1 : 0;
        o.nonDeductible = r.i("is_non_deductible", r.i("insurance_low", 0)) == 1 ? 1 : 0;
        o.nonDeductibleFee = o.nonDeductible * days * num(st.seed.settings.get("non_deductible_daily"));
        o.serviceFee = num(st.seed.settings.get("service_fee"));
        int perKm = num(st.seed.settings.get("deliver_fee_per_km"));
        o.takeFee = deliverFee(c, r.d("deliver_taking_lat", 0), r.d("deliver_taking_lon", 0), perKm);
        o.placeFee = deliverFee(c, r.d("deliver_placing_lat", 0), r.d("deliver_placing_lon", 0), perKm);
        o.deliverFee = o.takeFee + o.placeFee;
        o.takeAddress = r.s("deliver_taking_address");
        o.placeAddress = r.s("deliver_placing_address");
        // a user who picked no coupon gets none; only an untouched choice gets the best one
        String code = r.s("coupons").isEmpty() && r.i("is_user_select_coupon", 0) == 1 ? "-1" : r.s("coupons");
        Map<String, Object> coupon = MineApi.pickCoupon(st, u, code, o.rent);
        if (coupon != null) {
            o.couponId = String.valueOf(coupon.get("id"));
            o.couponAmount = num(coupon.get("amount"));
        }
        return o;
    }

    static Object precheck(Store st, Req r) throws Fail {
        Store.User u = r.user();
        Order o = quote(st, r, u);
        List<Object> fees = CarApi.list(fee("租金", o.rent), fee("基础保障", o.insurance), fee("服务费", o.serviceFee));
        if (o.deliverFee > 0) fees.add(fee("送取车费", o.deliverFee));
        if (o.nonDeductibleFee > 0) fees.add(fee("不计免赔", o.nonDeductibleFee));
        List<Object> discounts = new ArrayList<>();
        if (o.couponAmount > 0) discounts.add(fee("优惠券", -o.couponAmount));
        String deposit = String.valueOf(num(st.seed.settings.get("deposit")));
        return J.o("fee_info", fees, "discount_info", discounts, "discount_amount", String.valueOf(o.couponAmount),
                "total_fee", String.valueOf(o.total()), "invoice_amount", String.valueOf(o.total()),
                "time_tip", "共" + CarApi.days(o.start, o.end) + "天",
                "deposit_fee_info", J.o("total_deposit_fee", deposit, "deposit_info", CarApi.list(fee("车辆押金", num(deposit)))),
                "reduce_deposit_info", J.o("desc", "押金（可申请减免）", "url", "http://api.pre.example/deposit/reduce?car_id=" + Store.encode(o.car)),
                "bottom_info", J.o("first_text", "合计", "second_text", "¥" + o.total(), "button_text", "提交订单"),
                "operation_info", J.o("coupons", o.couponId.isEmpty() ? "-1" : o.couponId, "fuel_type", o.fuelType,
                        "is_out_of_city", o.outOfCity, "is_non_deductible", o.nonDeductible, "operation_list", operations(st, u, o)),
                "deliver_placing_status", 1, "deliver_placing_tip", "将车辆送到您指定的地址",
                "deliver_taking_status", 1, "deliver_taking_tip", "还车时车主到您指定的地址取车",
                "precheck_signature", Store.md5((o.car + "|" + o.start + "|" + o.end + "|" + o.total()).getBytes()));
    }

    static Object create(Store st, Req r) throws Fail {
        Store.User u = r.user();
        if (!"member".equals(u.role)) throw new Fail(8, "请先完成驾驶证认证");
        return place(st, u, quote(st, r, u));
    }

    /** Stores a priced order and tells the owner; the car's auto-accept answers at once inside the hours the owner saved. */
    static Object place(Store st, Store.User u, Order o) {
        o.id = st.newId();
        o.created = System.currentTimeMillis();
        st.orders.put(o.id, o);
        if (!o.couponId.isEmpty()) MineApi.useCoupon(u, o.couponId, o.id);
        o.log.add(J.o("time", J.time(o.created), "text", "提交订单"));
        Store.Car c = st.cars.get(o.car);
        String now = J.time(o.created).substring(11);
        if (c.autoAccept == 1 && now.compareTo(c.autoAcceptFrom) >= 0 && now.compareTo(c.autoAcceptTo) < 0) move(o, Order.UNPAID, "车主自动接单");
        MineApi.notify(st, o.owner, "新订单", u.name + "预订了您的" + c.brand + c.model + "，" + J.time(o.start) + "至" + J.time(o.end));
        return J.o("order_id", String.valueOf(o.id), "status", o.status, "status_text", o.text(), "total_fee", String.valueOf(o.total()));
    }

    static Object pay(Store st, Req r) throws Fail {
        Store.User u = r.user();
        Order o = mine(st, r, false);
        need(o, Order.UNPAID, o.status == Order.PENDING ? "请等待车主确认后再支付" : "订单无需支付");
        int due = o.total() - o.paid;
        if ("balance".equals(r.s("force"))) {
            if (u.balance < due) throw new Fail(4, "余额不足");
            u.balance -= due;
            o.paid += due;
            move(o, Order.PAID, "余额支付" + due + "元");
            return J.o("message", "已使用余额支付" + due + "元");
        }
        Payment p = new Payment();
        p.user = u.id;
        p.order = o.id;
        p.amount = due;
        String tn = "PAY" + st.newId();
        st.payments.put(tn, p);
        return channel(r.s("force"), tn, due);
    }

    /** The payment's answer for the channel asked ("force"); without one, the cashier page that lets the user pick. */
    static Map<String, Object> channel(String force, String tn, int amount) {
        Map<String, Object> m = J.o("message", "请完成支付" + amount + "元");
        if ("unionpay".equals(force)) m.put("tn", tn);
        else if ("weixin".equals(force)) m.put("prepay_id", tn);
        else if ("alipay".equals(force))
            m.put("alipay_params", J.o("order_string", "tn=" + tn + "&amount=" + amount, "sign", Store.md5(tn.getBytes())));
        else m.put("pay_url", "http://api.pre.example/payment.page?tn=" + tn);
        return m;
    }

    // ---- rescue: other free cars offered for a renter's order the owner refused or cancelled

    static final long RESCUE_WINDOW = 30 * 60 * 1000L;

    static Order rescue(Store st, Req r, String id) throws Fail {
        Store.User u = r.user();
        Order o = st.order(id);
        if (o.renter != u.id) throw new Fail(4, "无权查看该订单");
        if (o.status != Order.REJECTED && o.status != Order.CANCELLED) throw new Fail(4, "该订单无需救援");
        return o;
    }

    static Object rescueList(Store st, Req r) throws Fail {
        Order o = rescue(st, r, r.need("rescue_id"));
        long now = System.currentTimeMillis();
        if (o.rescueUntil < 0) o.rescueUntil = now + RESCUE_WINDOW;
        int wait = (int) Math.max(0, (o.rescueUntil - now) / 1000);
        Store.Car was = st.cars.get(o.car);
        List<Object> cars = new ArrayList<>();
        for (Store.Car c : st.cars.values()) {
            if (c.id == o.car || c.owner == o.renter || !c.listed || !c.city.equals(was.city) || !CarApi.free(st, c, o.start, o.end, -1)) continue;
            int days = CarApi.days(o.start, o.end), daily = CarApi.rent(c, o.start, o.end) / days;
            cars.add(J.o("id", Store.encode(c.id), "rescue_id", String.valueOf(o.id), "rescue_car_id", o.id + "_" + c.id,
                    "make", c.brand, "module", c.model, "transmission_text", c.transmission == 1 ? "手动" : "自动",
                    "cover_photo", c.photo, "city_code", c.city, "address", J.o("content", c.address),
                    "distance", String.format("%.1f公里", CarApi.km(was.lat, was.lng, c.lat, c.lng)),
                    "price_daily", daily, "is_upgrade", 0, "review", CarApi.rating(st, c), "review_cnt", carReviews(st, c).size(),
                    "can_pay", wait > 0, "renter_title", wait > 0 ? "可预订" : "救援已结束",
                    "pay_title", "确认预订" + c.brand + c.model + "，" + J.time(o.start) + "至" + J.time(o.end) + "，共" + days * daily + "元？"));
        }
        return J.o("orders", cars, "wait_time", wait, "page", 1, "has_next", 0,
                "top_title", "订单" + (o.status == Order.REJECTED ? "已被车主拒绝" : "已取消") + "，为您找到以下可租车辆",
                "bottom_title", wait > 0 ? "救援剩余时间 " : "救援已结束");
    }

    static Object confirmRescue(Store st, Req r) throws Fail {
        String[] ids = r.need("rescue_car_id").split("_");
        if (ids.length != 2) throw new Fail(2, "参数错误");
        Order o = rescue(st, r, ids[0]);
        if (o.rescueUntil <= System.currentTimeMillis()) throw new Fail(4, "救援已结束");
        r.p.put("car_id", ids[1]);
        r.p.put("start", J.time(o.start));
        r.p.put("end", J.time(o.end));
        r.p.put("service_type", String.valueOf(o.serviceType));
        r.p.put("fuel_type", String.valueOf(o.fuelType));
        Object placed = place(st, r.user(), quote(st, r, r.user()));
        o.rescueUntil = 0;
        return placed;
    }

    /** Marks a payment as done (the payment channel's callback); returns false if unknown. */
    static boolean settle(Store st, String tn) {
        Payment p = st.payments.get(tn);
        if (p == null || p.paid) return false;
        p.paid = true;
        if (p.order < 0) st.users.get(p.user).balance += p.amount;
        Order o = st.orders.get(p.order);
        if (o != null && o.status == Order.UNPAID) {
            o.paid += p.amount;
            move(o, Order.PAID, "在线支付" + p.amount + "元");
        }
        return true;
    }

    // ---- lists and details

    /** The order, if the signed-in user is its renter (owner=false), its owner (true) or either (null). */
    static Order mine(Store st, Req r, Boolean owner) throws Fail {
        Store.User u = r.user();
        Order o = st.order(r.need("order_id"));
        boolean ok = owner == null ? (o.renter == u.id || o.owner == u.id) : owner ? o.owner == u.id : o.renter == u.id;
        if (!ok) throw new Fail(4, "无权查看该订单");
        return o;
    }

    static Object renterList(Store st, Req r) throws Fail {
        Store.User u = r.user();
        int type = r.i("type", 1);
        List<Object> list = new ArrayList<>();
        boolean any = false;
        List<Order> mine = new ArrayList<>();
        for (Order o : st.orders.values()) if (o.renter == u.id) mine.add(o);
        Collections.reverse(mine);
        for (Order o : mine) {
            any = true;
            boolean cancelled = o.status == Order.CANCELLED || o.status == Order.REJECTED;
            if (type == 1 ? !o.holdsCar() : type == 2 ? !cancelled : o.status != Order.RETURNED) continue;
            Store.Car c = st.cars.get(o.car);
            list.add(J.o("order_id", String.valueOf(o.id), "begin", J.time(o.start), "end", J.time(o.end),
                    "cover", c == null ? "" : c.photo, "make", c == null ? "" : c.brand, "module", c == null ? "" : c.model,
                    "year_category", c == null ? "" : c.year + "款", "plate_number", c == null ? "" : c.plate,
                    "status_text", o.text(), "order_duration", "共" + CarApi.days(o.start, o.end) + "天"));
        }
        int offset = Math.max(0, r.i("offset", 0)), limit = Math.max(1, r.i("limit", 20));
        List<Object> page = offset < list.size() ? list.subList(offset, Math.min(list.size(), offset + limit)) : new ArrayList<>();
        return J.o("has_order", any ? 1 : 0, "list", new ArrayList<>(page));
    }

    /** Owner tabs: 0 to answer, 1 ongoing, 2 to review, 3 done, 4 cancelled or refused. */
    static int ownerTab(Order o) {
        if (o.askPenalty >= 0) return 0;
        switch (o.status) {
            case Order.PENDING:
                return 0;
            case Order.RETURNED:
                return o.ownerReview == null ? 2 : 3;
            case Order.CANCELLED:
            case Order.REJECTED:
                return 4;
            default:
                return 1;
        }
    }

    static Object ownerList(Store st, Req r) throws Fail {
        Store.User u = r.user();
        int type = r.i("order_type", 1) - 1; // the app sends its tab + 1
        int[] counts = new int[5];
        List<Object> list = new ArrayList<>();
        List<Order> mine = new ArrayList<>();
        for (Order o : st.orders.values()) if (o.owner == u.id) mine.add(o);
        Collections.reverse(mine);
        for (Order o : mine) {
            counts[ownerTab(o)]++;
            if (ownerTab(o) != type) continue;
            Store.Car c = st.cars.get(o.car);
            Store.User renter = st.users.get(o.renter);
            list.add(J.o("order_id", String.valueOf(o.id), "car_id", Store.encode(o.car), "status", String.valueOf(o.status),
                    "order_status", o.text(), "car_make", c == null ? "" : c.brand + " " + c.model, "rc_make", c == null ? "" : c.brand + " " + c.model,
                    "finance_send_car_place", c == null ? "" : c.address, "car_cover", c == null ? "" : c.photo,
                    "number_plate", c == null ? "" : c.plate, "begin", J.time(o.start), "end", J.time(o.end),
                    "order_duration", "共" + CarApi.days(o.start, o.end) + "天", "order_fee", String.valueOf(o.rent),
                    "fuel_type", fuelTitle(st, o.fuelType), "allow_chat", true, "will_out_of_city_label", o.outOfCity == 1 ? "驶出本市：" : "",
                    "will_out_of_city", o.outOfCity == 1 ? "是" : "", "show_style", o.status == Order.PENDING ? 1 : o.askPenalty >= 0 ? 2 : 0,
                    "user", renter == null ? null : J.o("name", renter.name, "uid", Store.encode(renter.id), "hp", UserApi.mask(renter.hp)),
                    "order_cancelled_info", o.askPenalty >= 0 ? J.o("msg", "租客以车主原因取消：" + o.cancelReason + "，接受则由您承担违约金" + o.askPenalty + "元")
                            : o.status >= Order.CANCELLED ? J.o("msg", o.status == Order.REJECTED
                            ? "已拒绝" + (o.rejectReason.isEmpty() ? "" : "：" + o.rejectReason) : "已取消：" + o.cancelReason) : null));
        }
        Map<String, Object> m = J.list(list, r.i("page", 1), 20, "order_list");
        m.put("has_nextpage", m.get("has_next"));
        m.put("todo_cnt", counts[0]);
        m.put("doing_cnt", counts[1]);
        m.put("review_cnt", counts[2]);
        return m;
    }

    static Map<String, Object> action(String title, String type, String params) {
        return J.o("title", title, "btn_style", 1, "op", J.o("type", type, "params", params));
    }

    /** DataOrderDetail from the order's state, with the actions open to the viewer. */
    static Object detail(Store st, Order o, boolean owner) {
        Store.Car c = st.cars.get(o.car);
        Store.User other = st.users.get(owner ? o.renter : o.owner);
        String id = String.valueOf(o.id);
        List<Object> ops = new ArrayList<>();
        if (!owner) {
            if (o.status == Order.UNPAID) ops.add(action("去支付", "PayRentFeeGuide", id));
            if (o.status <= Order.UNPAID && (o.couponAmount > 0 || !MineApi.coupons(st, st.users.get(o.renter), true).isEmpty()))
                ops.add(action("更换优惠券", "ChangeCoupon", id));
            if (o.status == Order.PAID) ops.add(action("取车", "OpenDoor", id));
            if (o.status == Order.IN_USE) ops.add(action("还车", "EndTheTripGuide", id));
            if (o.status == Order.IN_USE) ops.add(action("关门", "CloseDoor", id));
            if (o.status == Order.PAID || o.status == Order.IN_USE) ops.add(action("查看车辆位置", "ViewCarPositon", id));
            if (o.status >= Order.PAID && o.status <= Order.IN_USE) ops.add(action("修改时间", "ModifyTime", id));
            if (o.status <= Order.IN_USE) ops.add(action("修改油量方式", "ChangeOil", id));
        }
        if (o.status == Order.PAID || o.status == Order.IN_USE)
            ops.add(action("里程表照片", "take_photo", "order_id=" + id + "&action=odometer&class=order"));
        if (owner && o.status == Order.RETURNED) ops.add(action("申请额外费用", "AdjustAccount", id));
        if (o.status <= Order.PAID && o.askPenalty < 0) ops.add(action("取消订单", "CancelOrder", id));
        // a refused or cancelled renter's order offers other cars while its rescue is open
        if (!owner && (o.status == Order.REJECTED || o.status == Order.CANCELLED) && o.rescueUntil != 0)
            ops.add(J.o("title", "更换车辆", "btn_style", 1, "op", J.o("type", "native_class", "params",
                    "{\"class_name\":\"com.alvotra.android.activity.RescueOrderActivity\",\"class_params\":[{\"k\":\"rescue_id\",\"v\":\"" + id + "\"}]}")));
        if (o.holdsCar() && !(o.placeAddress + o.takeAddress).isEmpty()) ops.add(action("送取车服务", "deliver_car", id));
        if (o.status == Order.RETURNED) ops.add(action((owner ? o.ownerReview : o.renterReview) == null ? "去评价" : "查看评价", "CommentGuide", id));
        if (o.status == Order.IN_USE || o.status == Order.RETURNED) ops.add(action("报案", "ReportInsuranceGuide", id));
        if (!owner && !CaseApi.mine(st, st.users.get(o.renter), "peccance", id).isEmpty()) ops.add(action("违章处理", "Peccancy", id));
        Map<String, Object> first = J.o("tasks", new ArrayList<>());
        if (owner && o.status == Order.PENDING) {
            first.put("order_confirm", J.o("accept_btn_agree", action("接受", "request_api", "api_name=order.confirm&order_id=" + id + "&accept=1"),
                    "accept_btn_deny", action("拒绝", "request_api", "api_name=order.confirm&order_id=" + id + "&accept=0"),
                    "todo_extra_tip", "租客" + (other == null ? "" : other.name) + "预订" + J.time(o.start) + "至" + J.time(o.end) + "，请尽快处理",
                    "order_fee", String.valueOf(o.rent), "fuel_type", fuelTitle(st, o.fuelType), "service_type", c == null ? "" : service(c, o)));
            first.put("countdown", J.o("countdown_title", "请尽快处理", "countdown_time", Math.max(0, o.created + 3600 * 1000L - System.currentTimeMillis()) / 1000));
        }
        if (o.newStart >= 0 || o.newFuel >= 0) {
            boolean mineToAnswer = (owner ? o.owner : o.renter) != o.modifyBy;
            first.put("tasks", CarApi.list(J.o("task_title", o.newStart >= 0 ? "修改时间待确认" : "修改油量方式待确认",
                    "task_desc", o.newStart >= 0 ? J.time(o.newStart) + " 至 " + J.time(o.newEnd) : fuelTitle(st, o.newFuel),
                    "task_btns", mineToAnswer ? CarApi.list(action("同意", "request_api", "api_name=" + (o.newStart >= 0 ? "order.confirm_modify_time" : "order.confirm_modify_fuel") + "&order_id=" + id + "&accept=1"),
                            action("不同意", "request_api", "api_name=" + (o.newStart >= 0 ? "order.confirm_modify_time" : "order.confirm_modify_fuel") + "&order_id=" + id + "&accept=0")) : new ArrayList<>())));
        }
        if (o.askPenalty >= 0)
            first.put("tasks", CarApi.list(J.o("task_title", "租客申请车主原因取消", "task_desc", o.cancelReason + "，违约金" + o.askPenalty + "元",
                    "task_btns", owner ? CarApi.list(action("接受", "request_api", "api_name=order.confirm_penalty&order_id=" + id + "&accept=1"),
                            action("拒绝", "request_api", "api_name=order.confirm_penalty&order_id=" + id + "&accept=0")) : new ArrayList<>())));
        List<String> steps = CarApi.list("提交订单", "车主确认", "支付", "取车", "还车");
        return J.o("order_common", J.o("order_id", id, "begin", J.time(o.start), "end", J.time(o.end), "now", J.time(System.currentTimeMillis()),
                        "commented", (owner ? o.ownerReview : o.renterReview) == null ? 0 : 1,
                        "address", c == null ? "" : c.address, "time_duration_msg", "共" + CarApi.days(o.start, o.end) + "天",
                        "car", c == null ? null : J.o("plate", c.plate, "transmission", c.transmission == 1 ? "手动" : "自动",
                                "rc_make", c.brand + " " + c.model, "car_id", Store.encode(c.id), "cover", c.photo),
                        "user", other == null ? null : J.o("name", other.name, "uid", Store.encode(other.id), "hp", other.hp)),
                "order_status", J.o("current_step", o.holdsCar() || o.status == Order.RETURNED ? o.status - 1 : 0,
                        "status", steps, "status_text", o.text(), "status_code", o.status),
                "order_first_task", first,
                "order_guide_operate", J.o("title", o.text(), "operates", ops),
                "order_assistant", J.o("title", o.log.isEmpty() ? "" : String.valueOf(o.log.get(o.log.size() - 1).get("text"))));
    }

    /** DataRenterOrderInfo: the car, then modules of left/right rows (times, fees, the order's log). */
    static Object orderInfo(Store st, Order o) {
        Store.Car c = st.cars.get(o.car);
        List<Object> fees = CarApi.list(row("租金", "¥" + o.rent), row("基础保障", "¥" + o.insurance), row("服务费", "¥" + o.serviceFee));
        if (o.deliverFee > 0) fees.add(row("送取车费", "¥" + o.deliverFee));
        if (o.nonDeductibleFee > 0) fees.add(row("不计免赔", "¥" + o.nonDeductibleFee));
        if (o.couponAmount > 0) fees.add(row("优惠券", "-¥" + o.couponAmount));
        if (o.adjust > 0) fees.add(row("额外费用", "¥" + MineApi.money(o.adjust)));
        fees.add(row("合计", "¥" + (o.adjust > 0 ? MineApi.money(o.total() + o.adjust) : o.total())));
        fees.add(row("已支付", "¥" + o.paid));
        List<Object> log = new ArrayList<>();
        for (Map<String, Object> e : o.log) log.add(row(String.valueOf(e.get("text")), String.valueOf(e.get("time"))));
        return J.o("page_title", "订单详情", "order_title", "订单号 " + o.id, "order_msg", o.text(), "contract_url", "http://api.pre.example/protocol/rent?order_id=" + o.id,
                "car_photo", c.photo, "car_info", c.brand + " " + c.model, "licence_plate_no", c.plate,
                "order_modules", CarApi.list(
                        J.o("title", "用车时间", "items", CarApi.list(row("取车", J.time(o.start)), row("还车", J.time(o.end)))),
                        J.o("title", "费用明细", "items", fees), J.o("title", "订单记录", "items", log)));
    }

    static Map<String, Object> row(String left, String right) {
        return J.o("left_content", left, "right_content", right);
    }

    // ---- state moves

    static void need(Order o, int status, String message) throws Fail {
        if (o.status != status) throw new Fail(4, message);
    }

    static void move(Order o, int status, String what) {
        o.status = status;
        o.log.add(J.o("time", J.time(System.currentTimeMillis()), "text", what));
    }

    static Object confirm(Store st, Req r) throws Fail {
        Order o = mine(st, r, true);
        if (o.status != Order.PENDING) throw new Fail(4, o.status == Order.REJECTED ? "订单已拒绝" : "订单已处理，请勿重复操作");
        boolean accept = !"0".equals(r.s("accept", "1"));
        if (accept) {
            move(o, Order.UNPAID, "车主已接单");
            for (Order other : st.orders.values())
                if (other != o && other.car == o.car && other.status == Order.PENDING && other.start < o.end && o.start < other.end) {
                    move(other, Order.REJECTED, "车辆已被预订");
                    other.rejectReason = "车辆已被预订";
                }
        } else {
            move(o, Order.REJECTED, "车主已拒绝");
            MineApi.refundCoupon(st.users.get(o.renter), o.id);
            // the penalty the refusal dialog announces: the order's rent
            r.user().balance -= o.rent;
        }
        MineApi.notify(st, o.renter, accept ? "车主已接单" : "车主已拒绝", "订单" + o.id + (accept ? "已被接受，请尽快支付" : "已被拒绝"));
        return J.o("order_id", String.valueOf(o.id), "status", o.status, "message", o.text());
    }

    /** Within 24 hours of the start, a renter's cancel costs one day's rent; owners pay nothing here. */
    static int penalty(Order o, boolean owner) {
        if (owner || o.status != Order.PAID) return 0;
        return o.start - System.currentTimeMillis() < 24 * 3600 * 1000L ? Math.min(o.paid, o.rent / CarApi.days(o.start, o.end)) : 0;
    }

    static Object cancel(Store st, Req r) throws Fail {
        Order o = mine(st, r, null);
        Store.User u = r.user();
        if (o.status > Order.PAID) throw new Fail(4, o.status == Order.CANCELLED ? "订单已取消" : "当前订单状态不能取消");
        if (o.askPenalty >= 0) throw new Fail(4, "已申请取消，等待车主确认");
        int penalty = penalty(o, u.id == o.owner);
        if (penalty > 0 && "owner".equals(r.s("penalty"))) {
            o.askPenalty = penalty;
            o.cancelReason = r.s("reason_txt", r.s("reason", "其他原因"));
            o.log.add(J.o("time", J.time(System.currentTimeMillis()), "text", "租客申请车主原因取消"));
            MineApi.notify(st, o.owner, "取消申请", "订单" + o.id + "租客申请车主原因取消，请确认是否承担违约金" + penalty + "元");
            return J.o("penalty", 0);
        }
        Store.User renter = st.users.get(o.renter);
        renter.balance += o.paid - penalty;
        o.paid = penalty;
        o.cancelReason = r.s("reason_txt", r.s("reason", "其他原因"));
        MineApi.refundCoupon(renter, o.id);
        move(o, Order.CANCELLED, (u.id == o.owner ? "车主" : "租客") + "取消订单");
        MineApi.notify(st, u.id == o.owner ? o.renter : o.owner, "订单已取消", "订单" + o.id + "已取消：" + o.cancelReason);
        return J.o("penalty", penalty);
    }

    /** The owner answers a renter's cancel that names him: accepting pays the penalty, refusing leaves it to the renter. */
    static Object confirmPenalty(Store st, Req r) throws Fail {
        Order o = mine(st, r, true);
        if (o.askPenalty < 0) throw new Fail(4, "订单已处理，请勿重复操作");
        boolean accept = !"0".equals(r.s("accept", "1"));
        int penalty = o.askPenalty;
        Store.User renter = st.users.get(o.renter);
        if (accept) r.user().balance -= penalty;
        int kept = accept ? 0 : penalty;
        renter.balance += o.paid - kept;
        o.paid = kept;
        o.askPenalty = -1;
        MineApi.refundCoupon(renter, o.id);
        move(o, Order.CANCELLED, "车主" + (accept ? "同意" : "拒绝") + "承担违约金" + penalty + "元，订单已取消");
        MineApi.notify(st, o.renter, "订单已取消", "订单" + o.id + "已取消，违约金由" + (accept ? "车主" : "您") + "承担");
        return J.o("order_id", String.valueOf(o.id), "status", o.status, "message", o.text());
    }

    /** The fuel cost type's title from the static resource fuel_cost_type (index 0 or 1). */
    static String fuelTitle(Store st, int type) {
        List<?> types = (List<?>) st.seed.resources.get("fuel_cost_type");
        return type >= 0 && types != null && type < types.size() ? String.valueOf(((Map<?, ?>) types.get(type)).get("title")) : "";
    }

    /** ModifyTime: the order's times, a pending change and who asked it, the rent before and after, the car's free days. */
    static Object modifyInfo(Store st, Req r, Order o) throws Fail {
        boolean wait = o.newStart >= 0, renter = r.user().id == o.renter;
        Store.Car c = st.cars.get(o.car);
        long b = wait ? o.newStart : o.start, e = wait ? o.newEnd : o.end;
        return J.o("order_id", String.valueOf(o.id), "ori_begin", J.time(o.start), "ori_end", J.time(o.end),
                "updated_begin", wait ? J.time(o.newStart) : null, "updated_end", wait ? J.time(o.newEnd) : null,
                "status", wait ? "wait" : "", "order_status", o.status == Order.IN_USE ? "started" : "",
                "initiator", wait ? (o.modifyBy == o.renter ? "renter" : "owner") : (renter ? "renter" : "owner"),
                "note", wait ? "已提交，等待" + (o.modifyBy == o.renter ? "车主" : "租客") + "确认" : "",
                "isrelet", renter && o.status <= Order.IN_USE ? 1 : 0, "fuel_type", o.fuelType,
                "time_duration_msg", "共" + CarApi.days(b, e) + "天",
                "order_fees", rentFees(c, o, b, e), "freetime", OwnerCarApi.freeTime(st, c, o.id));
    }

    static List<Object> rentFees(Store.Car c, Order o, long b, long e) {
        return CarApi.list(J.o("title", "租金", "original_fee", "¥" + o.rent, "update_fee", "¥" + CarApi.rent(c, b, e)));
    }

    /** type 0 only checks the times and prices them; type 1 asks the owner. */
    static Object modifyTime(Store st, Req r) throws Fail {
        Order o = mine(st, r, false);
        if (o.status > Order.IN_USE) throw new Fail(4, "当前订单状态不能修改时间");
        if (o.newStart >= 0) throw new Fail(4, "已有待确认的修改");
        long b = o.status == Order.IN_USE ? o.start : J.parseTime(r.s("begin")), e = J.parseTime(r.s("end"));
        if (b < 0) b = o.start;
        if (e <= b) throw new Fail(2, "请选择正确的用车时间");
        if (!CarApi.free(st, st.cars.get(o.car), b, e, o.id)) throw new Fail(4, "该时段车辆不可租，请更换时间");
        if (r.i("type", 1) == 0) return J.o("note", "修改后共" + CarApi.days(b, e) + "天", "order_fees", rentFees(st.cars.get(o.car), o, b, e));
        o.newStart = b;
        o.newEnd = e;
        o.modifyBy = o.renter;
        MineApi.notify(st, o.owner, "修改时间申请", "订单" + o.id + "申请修改为" + J.time(b) + "至" + J.time(e));
        return J.o("order_id", String.valueOf(o.id), "message", "已提交，等待车主确认",
                "rent_diff", CarApi.rent(st.cars.get(o.car), b, e) - o.rent, "order_fees", rentFees(st.cars.get(o.car), o, b, e));
    }

    /** The other side answers a pending time or fuel change; accepting a time change re-prices the rent. */
    static Object answerModify(Store st, Req r, boolean fuel) throws Fail {
        Order o = mine(st, r, null);
        Store.User u = r.user();
        if (fuel ? o.newFuel < 0 : o.newStart < 0) throw new Fail(4, "没有待确认的修改");
        if (u.id == o.modifyBy) throw new Fail(4, "需由对方确认");
        boolean accept = !"0".equals(r.s("accept", "1"));
        if (fuel) {
            if (accept) o.fuelType = o.newFuel;
            o.newFuel = -1;
        } else {
            if (accept) {
                if (!CarApi.free(st, st.cars.get(o.car), o.newStart, o.newEnd, o.id)) throw new Fail(4, "该时段车辆不可租");
                o.start = o.newStart;
                o.end = o.newEnd;
                o.rent = CarApi.rent(st.cars.get(o.car), o.start, o.end);
                if (o.status == Order.PAID && o.total() > o.paid) o.status = Order.UNPAID;
            }
            o.newStart = o.newEnd = -1;
        }
        o.log.add(J.o("time", J.time(System.currentTimeMillis()), "text", (accept ? "同意" : "拒绝") + (fuel ? "修改油量方式" : "修改时间")));
        return J.o("order_id", String.valueOf(o.id), "status", o.status, "total_fee", String.valueOf(o.total()));
    }

    // ---- reviews

    static Object submitReview(Store st, Req r) throws Fail {
        Order o = mine(st, r, null);
        Store.User u = r.user();
        if (o.status != Order.RETURNED) throw new Fail(4, "订单完成后才能评价");
        boolean owner = u.id == o.owner;
        if ((owner ? o.ownerReview : o.renterReview) != null) throw new Fail(4, "您已评价过该订单");
        int stars = (int) Math.round(r.d("star", r.d("rating", r.d("score", 5))));
        if (stars < 1 || stars > 5) throw new Fail(2, "请选择1-5星");
        Map<String, Object> rv = J.o("cid", "R" + st.newId(), "order_id", String.valueOf(o.id), "car_id", Store.encode(o.car),
                "from_uid", Store.encode(u.id), "from_name", u.name, "about_uid", Store.encode(owner ? o.renter : o.owner),
                "rating", stars, "content", r.s("content", r.s("comment")), "time", J.time(System.currentTimeMillis()),
                "crole", owner ? 2 : 1);
        List<String> labels = new ArrayList<>();
        for (String l : r.s("labels").split(",")) if (!l.trim().isEmpty() && !labels.contains(l.trim())) labels.add(l.trim());
        if (labels.size() > 3) throw new Fail(2, "最多选择3个标签");
        rv.put("labels", labels);
        if (owner) o.ownerReview = rv;
        else o.renterReview = rv;
        return J.o("cid", rv.get("cid"), "message", "评价成功", "comment", comment(rv, u));
    }

    /** DataEvaluatePrepare: one step with a header, the stars, the labels to pick and a comment box. */
    static Object prepareReview(Store st, Req r) throws Fail {
        Order o = mine(st, r, null);
        boolean owner = r.user().id == o.owner;
        if (o.status != Order.RETURNED) throw new Fail(4, "订单完成后才能评价");
        if ((owner ? o.ownerReview : o.renterReview) != null) throw new Fail(4, "您已评价过该订单");
        Store.Car c = st.cars.get(o.car);
        Store.User other = st.users.get(owner ? o.renter : o.owner);
        List<Object> modules = CarApi.list(
                J.o("review_type", "header", "review_header", J.o("title", owner ? "评价租客" : "评价车辆", "sub_title",
                        c.brand + " " + c.model + " " + c.plate, "avatar_title", other == null ? "" : other.name)),
                J.o("review_type", "star", "review_star", CarApi.list(J.o("api_key", "star", "ratting", 0, "star_title", "总体评分",
                        "star_desc", CarApi.list("很差", "较差", "一般", "满意", "非常满意"), "toast_msg", "请选择评分"))),
                J.o("review_type", "labels", "review_labels", J.o("api_key", "labels", "title", owner ? "租客印象" : "用车印象",
                        "tip", "选择符合本次用车的标签，最多3个", "labels", owner ? CarApi.list("守时守信", "爱惜车辆", "驾驶平稳", "沟通顺畅", "按时还车")
                                : CarApi.list("车况良好", "干净整洁", "车主热情", "交接准时", "沟通顺畅", "油量充足"),
                        "max_select_label_num", 3, "custom_label_count", 1, "label_hilight_color", "red", "toast_msg", "请至少选择一个标签")),
                J.o("review_type", "comments", "review_comments", J.o("api_key", "content", "comment_placeholder", "写下您的评价")));
        return J.o("review_steps", CarApi.list(J.o("review_modules", modules, "review_btn_info", J.o("title", "提交评价"))));
    }

    /** Renters' reviews of a car. */
    static List<Object> carReviews(Store st, Store.Car c) {
        List<Object> out = new ArrayList<>();
        for (Order o : st.orders.values()) if (o.car == c.id && o.renterReview != null) out.add(o.renterReview);
        return out;
    }

    /** Owners' reviews of a renter. */
    static List<Object> ownerReviewsOf(Store st, Store.User u) {
        List<Object> out = new ArrayList<>();
        for (Order o : st.orders.values()) if (o.renter == u.id && o.ownerReview != null) out.add(o.ownerReview);
        return out;
    }

    static double average(List<Object> reviews) {
        double sum = 0;
        for (Object rv : reviews) sum += num(((Map<?, ?>) rv).get("rating"));
        return reviews.isEmpty() ? 0 : Math.round(sum / reviews.size() * 10) / 10.0;
    }

    /** DataEvaluateShow.ModuleComment: a stored review; the one it is about may reply once. */
    static Map<String, Object> comment(Map<String, Object> rv, Store.User viewer) {
        boolean about = viewer != null && Store.encode(viewer.id).equals(rv.get("about_uid"));
        return J.o("cid", rv.get("cid"), "order_id", rv.get("order_id"), "displayname", rv.get("from_name"),
                "ctime", rv.get("time"), "content", rv.get("content"), "crole", rv.get("crole"), "reply", rv.get("reply"),
                "can_reply", about && rv.get("reply") == null ? 1 : 0);
    }

    /** DataEvaluateShow: the other side's review of the user (or a reminder), and the user's own review. */
    static Object showReviews(Store st, Order o, Store.User u) {
        boolean owner = u.id == o.owner;
        Map<String, Object> mine = owner ? o.ownerReview : o.renterReview, theirs = owner ? o.renterReview : o.ownerReview;
        Store.User other = st.users.get(owner ? o.renter : o.owner);
        Store.Car c = st.cars.get(o.car);
        Map<String, Object> me = theirs != null ? J.o("comment", comment(theirs, u))
                : J.o("remind_tip", (owner ? "租客" : "车主") + "还没有评价您，提醒TA来评价吧", "remind_btn_text", "提醒评价");
        Map<String, Object> own = mine == null ? null : J.o("review_header", owner
                        ? J.o("title", other == null ? "" : other.name, "round_img", 1)
                        : J.o("title", c.brand + " " + c.model, "sub_title", c.plate, "avatar", c.photo, "round_img", 0),
                "review_cells", CarApi.list(J.o("stars", CarApi.list(J.o("ratting", mine.get("rating"), "ratting_count", "我的评分"))),
                        J.o("labels", mine.get("labels"), "comment", comment(mine, u))));
        return J.o("order_id", String.valueOf(o.id), "renter_review", o.renterReview, "owner_review", o.ownerReview,
                "review_me", me, "review_other", own);
    }

    /** Reviews written about a user (as owner or as renter). */
    static List<Object> reviewsAbout(Store st, Store.User u) {
        List<Object> out = new ArrayList<>();
        for (Order o : st.orders.values()) {
            if (o.owner == u.id && o.renterReview != null) out.add(o.renterReview);
            if (o.renter == u.id && o.ownerReview != null) out.add(o.ownerReview);
        }
        return out;
    }

    // ---- helpers

    static Map<String, Object> fee(String what, int amount) {
        return J.o("left_text", what, "right_text", (amount < 0 ? "-¥" : "¥") + Math.abs(amount));
    }

    static int deliverFee(Store.Car c, double lat, double lng, int perKm) {
        return lat == 0 && lng == 0 ? 0 : (int) Math.ceil(CarApi.km(c.lat, c.lng, lat, lng)) * perKm;
    }

    static Object deliverItem(Store.Car c, double lat, double lng, int perKm, String title) {
        int fee = deliverFee(c, lat, lng, perKm);
        return J.o("left_title", title, "right_desc", fee == 0 ? "免费" : "¥" + fee,
                "message_tip", lat == 0 ? "" : String.format("距车辆%.1f公里", CarApi.km(c.lat, c.lng, lat, lng)));
    }

    /** The order form's option rows: the coupon (applied, or how many there are), the delivery, the fuel type, leaving the city and the non-deductible cover chosen. */
    static List<Object> operations(Store st, Store.User u, Order o) {
        int usable = 0;
        for (Map<String, Object> c : MineApi.coupons(st, u, true)) if (o == null || o.rent >= num(c.get("min_amount"))) usable++;
        List<Object> rows = CarApi.list(J.o("action", "coupon", "left_text", "优惠券",
                        "right_text", o != null && o.couponAmount > 0 ? "-¥" + o.couponAmount : usable > 0 ? usable + "张可用" : "未使用"),
                J.o("action", "deliver_car", "left_text", "送车上门/上门取车", "right_text", o != null && o.deliverFee > 0 ? "¥" + o.deliverFee : "未选择",
                        "tip_next_page", CarApi.list("按车辆到地址的距离收费，每公里" + st.seed.settings.get("deliver_fee_per_km") + "元", "送车上门与上门取车可只选其一")));
        rows.add(J.o("action", "fuel_type", "left_text", "油费方式", "right_text", fuelTitle(st, o == null ? 0 : o.fuelType)));
        rows.add(J.o("action", "out_of_city", "left_text", "驶出本市", "right_text", o != null && o.outOfCity == 1 ? "将驶出本市" : "不出本市"));
        rows.add(J.o("action", "non_deductible", "left_text", "不计免赔", "right_text", o != null && o.nonDeductible == 1 ? "已选 ¥" + o.nonDeductibleFee
                : "未选 ¥" + st.seed.settings.get("non_deductible_daily") + "/天"));
        // a renter whose licence has not passed is led to it from the form (the order needs it)
        if (!"member".equals(u.role)) rows.add(0, J.o("action", "renter_auth", "left_text", "驾驶证认证", "right_text", "pending".equals(u.role) ? "审核中" : "未认证"));
        return rows;
    }

    /** The name of the way the car is handed over that the renter chose; empty for a car with one way. */
    static String service(Store.Car c, Order o) {
        for (Map<String, Object> m : c.services) if (num(m.get("service_type")) == o.serviceType) return String.valueOf(m.get("msg"));
        return "";
    }

    static Object deliverDetail(String address, int fee, String title, String desc, long time) {
        if (address.isEmpty()) return J.o("tip", "您未选择" + title + "服务");
        return J.o("header", J.o("title", address, "message", CarApi.list(J.o("left_title", title, "right_desc", "¥" + fee))),
                "content", CarApi.list(J.o("date", J.time(time) + ":00", "desc", desc)));
    }

    static int num(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return o == null ? 0 : (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
