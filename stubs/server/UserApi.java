// Stand-in for the app's API server: log-in by SMS/voice code and the user's profile.
package server;

import server.StubServer.Fail;
import server.StubServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserApi {
    private UserApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.api(r -> grant(st, r), "user.grant", "user.grant_voice");
        s.api(r -> signIn(st, r), "user.signinwithgrant");
        s.api(r -> {
            String other = r.s("user_id");
            Store.User u = other.isEmpty() ? r.user() : st.users.get(Store.decode(other));
            if (u == null) throw new Fail(3, "用户不存在");
            return profile(st, u, u == r.userOrNull());
        }, "user.info");
        s.api(r -> me(st, r.user()), "user.me");
        s.api(r -> {
            Store.User u = r.user();
            String name = r.s("display_name", r.s("nickname", r.s("user_name")));
            if (!name.isEmpty()) u.name = name;
            if (!r.s("about_me").isEmpty()) u.aboutMe = r.s("about_me");
            return null;
        }, "user.edit");
        s.api(r -> {
            Store.User u = r.userOrNull();
            if (u != null) u.device = r.s("client_id", r.s("device_id", r.s("cid")));
            return null;
        }, "user.nouserdevice");
        s.api(r -> {
            r.user().device = "";
            return null;
        }, "user.unwrapdevice");
        // the old log-in screens: force log-in while logged out, reset a password by SMS code
        s.api(r -> J.o("is_force_login", r.userOrNull() == null ? 1 : 0), "material.is_force_login");
        Map<String, Store.User> secrets = new java.util.HashMap<>();
        s.api(r -> {
            if (!r.s("secret").isEmpty()) {
                Store.User u = secrets.remove(r.s("secret"));
                if (u == null) throw new Fail(5, "验证已失效，请重新获取验证码");
                return password(u, r.s("password"));
            }
            Store.User u = st.userByPhone(r.s("hp"));
            if (u == null || r.s("code").isEmpty() || !r.s("code").equals(st.lastCode(u.hp))) throw new Fail(5, "验证码错误或已失效");
            String secret = Store.md5((u.hp + r.s("code") + System.nanoTime()).getBytes());
            secrets.put(secret, u);
            return J.o("secret", secret);
        }, "password.reset");
        s.api(r -> password(r.user(), r.s("password")), "password.set");
        s.api(r -> {
            Map<String, Object> entry = J.o("path", r.path, "time", System.currentTimeMillis(), "fields", r.p);
            st.monitorLog.add(entry);
            return null;
        }, "order.monitor", "risk.data", "relation.app_open");
        s.api(r -> protocol(st, r.userOrNull(), r.s("ver")), "user.protocol", "user.login_protocol");
        s.api(r -> {
            r.user().protocolVer = r.i("agree", 0) == 1 ? version(st) : "";
            return null;
        }, "user.agree_protocol");
        s.api(r -> J.o("category", r.user().licence.isEmpty() ? 0 : 1), "driver.identity_type");
        s.api(r -> {
            r.user();
            return null;
        }, "firstrole.driver");
        s.api(r -> licence(r.user(), r), "driver.application_onestep_submit");
        s.api(r -> {
            Store.User u = r.user();
            Map<String, Object> l = u.licence;
            return J.o("name_checked", check(l, "name"), "idcard_checked", check(l, "idcard"),
                    "license_pass_date_checked", check(l, "license_pass_date"), "license_age_checked", check(l, "license_age"),
                    "license_type_checked", check(l, "license_type"));
        }, "driver.application_check");
        s.api(r -> {
            Store.User u = r.user();
            if (r.s("ic").isEmpty() || r.s("dl").isEmpty()) throw new Fail(2, "请上传身份证和驾驶证照片");
            u.licence.put("ic", r.s("ic"));
            u.licence.put("dl", r.s("dl"));
            if ("newbie".equals(u.role)) u.role = "pending";
            return null;
        }, "driver.application");
        s.api(r -> {
            Store.User u = r.user();
            boolean ok = "member".equals(u.role);
            return J.o("dialog", J.o("title", ok ? "认证成功" : "认证中", "content", ok ? "您已完成驾驶证认证，可以租车了" : "请完成驾驶证信息填写"));
        }, "driver.application_result");
        s.api(r -> J.o("auth_success_title", "member".equals(r.user().role) ? "认证成功" : ""), "driver.applicationinfo");
        s.api(r -> J.o("items", st.seed.resources), "material.static");
        s.api(r -> CarApi.city(CarApi.nearest(st, r.d("lat", 0), r.d("lng", 0))), "city.locate");
        s.api(r -> {
            // Newest first, 20 a page after msg_record_id, of one msg_type when asked; what is listed has been read.
            String type = r.s("msg_type"), after = r.s("msg_record_id");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> m : r.user().messages) if (type.isEmpty() || type.equals(String.valueOf(OrderApi.num(m.get("msg_type"))))) all.add(m);
            int from = 0;
            for (int i = 0; i < all.size(); i++) if (after.equals(all.get(i).get("id"))) from = i + 1;
            List<Map<String, Object>> page = new ArrayList<>(all.subList(from, Math.min(all.size(), from + 20)));
            for (Map<String, Object> m : page) m.put("read", 1);
            return J.o("messages", page, "current_msg_id", page.isEmpty() ? after : page.get(page.size() - 1).get("id"),
                    "has_next", from + 20 < all.size() ? 1 : 0);
        }, "user.msg_list");
    }

    private static Object grant(Store st, Req r) throws Fail {
        String hp = r.s("hp");
        if (!hp.matches("1\\d{10}")) throw new Fail(2, "请输入正确的手机号");
        st.sendCode(hp);
        return null;
    }

    private static Object signIn(Store st, Req r) throws Fail {
        String hp = r.s("hp"), code = r.s("code");
        if (hp.isEmpty() && code.isEmpty()) return loginProtocol(st); // the old screens' protocol query
        if (!hp.matches("1\\d{10}")) throw new Fail(2, "请输入正确的手机号");
        if (code.isEmpty()) throw new Fail(5, "请输入验证码");
        Store.User u = st.signIn(hp, code);
        if (u == null) throw new Fail(5, "验证码错误或已失效");
        if (!r.s("cid").isEmpty()) u.device = r.s("cid"); // the push client id the app signs in with
        u.protocolVer = version(st); // the log-in forms sign in only once their protocol dialog is agreed
        return J.o("access_token", u.token,
                "expires_in", (u.tokenExpiry - System.currentTimeMillis()) / 1000,
                "refresh_token", Store.md5((u.token + u.id).getBytes()),
                "token_type", "bearer",
                "user_id", Store.encode(u.id));
    }

    static Object password(Store.User u, String password) throws Fail {
        if (password.length() < 6) throw new Fail(2, "密码至少6位");
        u.password = Store.md5(password.getBytes());
        return null;
    }

    /** LoginProtocolDialog: the agree line and the dialog of the current protocol version. */
    static Object loginProtocol(Store st) {
        String ver = version(st);
        return J.o("ver", ver, "protocol_info", "我已阅读并同意《用户协议》",
                "protocol_dialog", J.o("title", "用户协议与隐私政策", "url", protocolUrl(ver),
                        "btns", java.util.Arrays.asList(J.o("text", "不同意", "op", J.o("type", "disagree_protocol")),
                                J.o("text", "同意", "op", J.o("type", "agree_protocol")))));
    }

    static int carCount(Store st, Store.User u) {
        int n = 0;
        for (Store.Car c : st.cars.values()) if (c.owner == u.id) n++;
        return n;
    }

    /** The DataUserMe shape, computed from the user's state. */
    static Map<String, Object> me(Store st, Store.User u) {
        int cars = carCount(st, u), trips = 0;
        for (Order o : st.orders.values()) if (o.renter == u.id && o.status == Order.RETURNED) trips++;
        boolean member = "member".equals(u.role);
        return J.o("id", Store.encode(u.id),
                "hp", u.hp,
                "display_name", u.name,
                "role", u.role,
                "first_role", cars > 0 ? "owner" : "driver",
                "owner", cars > 0 ? "Active" : "",
                "owner_car_num", cars,
                "has_password", u.password.isEmpty() ? 0 : 1,
                "rc_token", Store.encode(u.id), // the IM stand-in takes an unregistered token as the user id
                "ic_status", Integer.parseInt(u.icStatus),
                "driver_licence_status", "member".equals(u.role) ? 0 : 1, // 0: passed
                "available", String.format("%.2f", u.balance),
                "collectCount", u.favourites.size(),
                "couponCount", MineApi.coupons(st, u, true).size(),
                "commentCount", OrderApi.reviewsAbout(st, u).size(),
                "renter_status_text", "member".equals(u.role) ? "已认证" : "未认证",
                "owner_status_text", cars > 0 ? "已上架" + cars + "辆车" : "",
                // MineFragment's header: avatar (the last head photo uploaded), credit line and badge by role and finished trips
                "attach_info", J.o("head_img", avatar(st, u), "level", trips, "credit_level", String.valueOf(Math.min(4, trips)),
                        "credit_level_text", member ? "已完成" + trips + "次用车" : ""),
                "vip_level", member ? String.valueOf(Math.min(4, trips)) : u.role,
                "vip_info", member ? J.o("url", "http://www.rentapp.example/m/vip?level=" + Math.min(4, trips)) : null,
                "renter_status_click_msg", "pending".equals(u.role) ? "驾驶证审核中，请耐心等待" : "",
                "long_rent_config", J.o("show_long_rent_order", longRentRequests(st, u) > 0,
                        "long_rent_order_url", "http://www.rentapp.example/long_rent/orders"));
    }

    static int longRentRequests(Store st, Store.User u) {
        int n = 0;
        for (Map<String, Object> x : st.longRentRequests) if (Long.valueOf(u.id).equals(x.get("user"))) n++;
        return n;
    }

    /** The DataUserInfo part: header (avatar, how complete the profile is), about-me, own certificates, the user's cars. */
    static Map<String, Object> profile(Store st, Store.User u, boolean own) {
        List<Object> cars = new ArrayList<>();
        for (Store.Car c : st.cars.values())
            if (c.owner == u.id) cars.add(J.o("car_id", Store.encode(c.id), "brand_str", c.brand + c.model, "car_img", c.photo));
        List<Object> modules = new ArrayList<>();
        if (!u.aboutMe.isEmpty()) modules.add(J.o("type", "base_info", "base_info", J.o("name", u.name, "about_me", u.aboutMe)));
        boolean member = "member".equals(u.role), weixin = u.account.containsKey("weixin");
        if (own) modules.add(J.o("title", "认证信息", "type", "certificates", "certificates", java.util.Arrays.asList(
                J.o("title", "驾驶证", "sub_title", member ? "驾驶证已认证" : "pending".equals(u.role) ? "驾驶证审核中" : "驾驶证未认证", "img", "", "op", J.o("type", "renter_auth")),
                J.o("title", "微信", "sub_title", weixin ? "微信已绑定" : "微信未绑定", "img", "", "op", J.o("type", "user_third_status")))));
        if (!cars.isEmpty()) modules.add(J.o("title", "TA的车辆", "type", "owner_cars", "cars", cars));
        // the labels the user's reviews were given, each with how often; those given more than once stand out
        Map<String, Integer> given = new LinkedHashMap<>();
        for (Object rv : OrderApi.reviewsAbout(st, u))
            if (((Map<?, ?>) rv).get("labels") instanceof List)
                for (Object l : (List<?>) ((Map<?, ?>) rv).get("labels")) given.merge(String.valueOf(l), 1, Integer::sum);
        List<Object> labels = new ArrayList<>();
        for (Map.Entry<String, Integer> e : given.entrySet()) labels.add(J.o("disc", e.getKey() + " " + e.getValue(), "color", e.getValue() > 1 ? "#FF703E" : ""));
        if (!labels.isEmpty()) modules.add(J.o("title", "评价标签", "type", "review_labels", "labels", labels));
        String avatar = avatar(st, u);
        int progress = 25 * ((avatar.isEmpty() ? 0 : 1) + (u.aboutMe.isEmpty() ? 0 : 1) + (member ? 1 : 0) + (weixin ? 1 : 0));
        int trips = 0;
        for (Order o : st.orders.values()) if (o.renter == u.id && o.status == Order.RETURNED) trips++;
        return J.o("header", J.o("user_name", u.name, "phone", mask(u.hp), "avatar_img", avatar, "progress", progress,
                        "credit_level_text", member ? "已完成" + trips + "次用车" : "", "vip_level", member ? String.valueOf(Math.min(4, trips)) : u.role),
                "modules", modules, "show_reviews", 1);
    }

    /** The last head photo the user uploaded (attachment.smart_img, class user, action head), or "". */
    static String avatar(Store st, Store.User u) {
        String url = "";
        for (Map<String, Object> p : st.photos)
            if (OrderApi.num(p.get("user")) == u.id && "user".equals(p.get("class")) && "head".equals(p.get("action"))) url = (String) p.get("url");
        return url;
    }

    static String version(Store st) {
        return String.valueOf(st.seed.settings.get("protocol_version"));
    }

    /** DataUserProtocol: shown until the signed-in user agrees to the current version (or the client holds it). */
    static Object protocol(Store st, Store.User u, String clientVer) {
        String ver = version(st);
        boolean show = u != null ? !ver.equals(u.protocolVer) : !ver.equals(clientVer);
        return J.o("show_user_protocol", show, "user_protocol_ver", ver,
                "protocol_dialog", J.o("title", "用户协议与隐私政策", "url", protocolUrl(ver)));
    }

    /** The protocol page of a version on the app's web host, which the dialogs show. */
    static String protocolUrl(String ver) {
        return "http://www.rentapp.example/mo/user_protocol?ver=" + ver;
    }

    /** Driver licence details: valid ones make the user a member, who may book. */
    static Object licence(Store.User u, Req r) throws Fail {
        String name = r.s("name"), id = r.s("id_card"), date = r.s("license_pass_date"), type = r.s("license_type");
        int age = r.i("license_age", -1);
        u.licence.put("name", name);
        u.licence.put("idcard", id);
        u.licence.put("license_pass_date", date);
        u.licence.put("license_type", type);
        u.licence.put("license_age", age < 0 ? "" : String.valueOf(age));
        if (name.isEmpty()) throw new Fail(2, "请填写姓名");
        if (!id.matches("\\d{17}[\\dXx]")) throw new Fail(2, "身份证号格式不正确");
        // typed by hand there is no issue date (the driving years stand for it); a scanned one must be a date
        if (!date.isEmpty() && J.parseTime(date) < 0) throw new Fail(2, "驾驶证初次领证日期格式不正确");
        if (age < 1) throw new Fail(2, "驾龄需满1年");
        u.role = "member";
        return null;
    }

    static Map<String, Object> check(Map<String, Object> l, String key) {
        Object v = l.get(key);
        boolean ok = v != null && !String.valueOf(v).isEmpty();
        if (ok && key.equals("idcard")) ok = String.valueOf(v).matches("\\d{17}[\\dXx]");
        return J.o(key, v == null ? "" : v, "is_validate", ok ? "1" : "0");
    }

    static String mask(String hp) {
        return hp == null || hp.length() < 11 ? hp : hp.substring(0, 3) + "****" + hp.substring(7);
    }
}
