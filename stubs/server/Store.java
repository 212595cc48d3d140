// Stand-in for the app's API server: its in-memory data, seeded from server/seed.json.
package server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

final class Store {
    static final class City {
        String code, name, letter;
        double lat, lng;
    }

    static final class Model {
        String id, name, genre;
        int seats, transmission;
    }

    static final class Brand {
        String id, name, letter;
        List<Model> models = new ArrayList<>();
    }

    static final class User {
        long id;
        String hp, name, token, device = "", protocolVer = "", password = "";
        Map<String, Object> licence = new LinkedHashMap<>();
        long tokenExpiry;
        String role = "member";
        String icStatus = "1";
        double balance;
        List<Map<String, Object>> messages = new ArrayList<>();
        TreeSet<Long> favourites = new TreeSet<>();
        List<Long> browsed = new ArrayList<>();
        List<Map<String, Object>> coupons = new ArrayList<>();
        List<Map<String, Object>> transfers = new ArrayList<>();
        /** Bound bank card ("card"), auto-transfer setting ("auto"), bound WeChat and Weibo accounts ("weixin", "weibo"). */
        Map<String, Object> account = new LinkedHashMap<>();
        List<Map<String, Object>> subscriptions = new ArrayList<>();
        String aboutMe = "";
    }

    static final class Car {
        long id, owner;
        String brand, model, genre, plate, city, address, year, photo, description = "";
        int transmission = 1, seats = 5, price, autoAccept;
        double lat, lng;
        boolean listed = true, priceSet = true;
        /** Photo slot (1 the cover, 2 left rear, 3 panorama, 4 back seats) → the photo last uploaded there. */
        TreeMap<Integer, String> slots = new TreeMap<>();
        int driverLimit = 1;
        boolean handover = true;
        String handoverFrom = "08:00", handoverTo = "22:00", autoAcceptFrom = "08:00", autoAcceptTo = "22:00", quickAccept = "NO";
        /** "1" rentable, "0" not, as the calendar's weekday/Saturday/Sunday switches left it; durations in hours. */
        String weekdayFree = "1", saturdayFree = "1", sundayFree = "1", minDuration = "4", maxDuration = "720";
        /** The car's circle: friend → discount (percent); applicants → 0 asked, 1 agreed, 2 refused. */
        Map<Long, Integer> circle = new LinkedHashMap<>(), applies = new LinkedHashMap<>();
        int globalDiscount = 100;
        List<String> plugins = new ArrayList<>();
        /** The ways the car is handed over (service_type, msg) a renter chooses among when there are several. */
        List<Map<String, Object>> services = new ArrayList<>();
        /** yyyy-MM-dd → daily price where the owner set one. */
        TreeMap<String, Integer> dayPrice = new TreeMap<>();
        /** yyyy-MM-dd days the owner blocked. */
        TreeSet<String> blocked = new TreeSet<>();
        String blockReason = "";
    }

    /** The seed file's shape. */
    static final class Seed {
        List<City> cities = new ArrayList<>();
        List<Brand> brands = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Car> cars = new ArrayList<>();
        List<Map<String, Object>> coupons = new ArrayList<>();
        List<Map<String, Object>> violations = new ArrayList<>();
        Map<String, Object> upgrade = new LinkedHashMap<>();
        Map<String, Object> settings = new LinkedHashMap<>();
        /** Static resources the app syncs at start (material.static). */
        Map<String, Object> resources = new LinkedHashMap<>();
    }

    final Seed seed;
    final Map<String, City> cities = new LinkedHashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Car> cars = new LinkedHashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<String, OrderApi.Payment> payments = new HashMap<>();
    final List<Map<String, Object>> photos = new ArrayList<>();
    /** The bytes of the photos uploaded, by their path on the storage host, served back on GET. */
    final Map<String, byte[]> files = new HashMap<>();
    /** Long-rent requests users sent (longrent.dofeedback); 我的 offers 长租订单 to those who sent one. */
    final List<Map<String, Object>> longRentRequests = new ArrayList<>();
    final List<Map<String, Object>> cases = new ArrayList<>();
    final List<Map<String, Object>> monitorLog = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 100000;
    byte[] apk;
    String apkMd5;

    private Store(Seed seed) {
        this.seed = seed;
        for (City c : seed.cities) cities.put(c.code, c);
        for (User u : seed.users) {
            users.put(u.id, u);
            nextId = Math.max(nextId, u.id + 1);
        }
        for (Car c : seed.cars) {
            cars.put(c.id, c);
            nextId = Math.max(nextId, c.id + 1);
        }
        String name = String.valueOf(seed.upgrade.get("version"));
        apk = ("stand-in package of version " + name + "\n" + seed.upgrade.get("text")).getBytes(StandardCharsets.UTF_8);
        apkMd5 = md5(apk);
    }

    static Store load() throws IOException {
        InputStream in = Store.class.getClassLoader() == null ? null
                : Store.class.getClassLoader().getResourceAsStream("server/seed.json");
        if (in == null) {
            Path p = Paths.get(System.getProperty("stub.server.seed", "stubs/server/seed.json"));
            if (!Files.exists(p)) p = Paths.get("server/seed.json");
            in = Files.newInputStream(p);
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(StubServer.GSON.fromJson(r, Seed.class));
        }
    }

    long newId() {
        return nextId++;
    }

    // ---- log-in

    String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        if (StubServer.verbose) System.out.println("code for " + phone + ": " + code);
        return code;
    }

    String lastCode(String phone) {
        synchronized (this) {
            return codes.get(phone);
        }
    }

    /** Checks and uses up the code; returns the (possibly new) user, or null on a wrong code. */
    User signIn(String phone, String code) {
        String want = codes.get(phone);
        if (want == null || !want.equals(code)) return null;
        codes.remove(phone);
        User u = userByPhone(phone);
        if (u == null) {
            u = new User();
            u.id = newId();
            u.hp = phone;
            u.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            u.role = "newbie";
            users.put(u.id, u);
            for (Map<String, Object> t : seed.coupons) if (Boolean.TRUE.equals(t.get("new_user"))) MineApi.give(this, u, t);
        }
        if (u.token != null) tokens.remove(u.token);
        byte[] b = new byte[16];
        random.nextBytes(b);
        u.token = hex(b);
        u.tokenExpiry = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        tokens.put(u.token, u);
        return u;
    }

    /** Ends the user's session (as an administrator or a sign-in elsewhere would): the token gives HTTP 401. */
    void revoke(User u) {
        if (u.token != null) tokens.remove(u.token);
        u.token = null;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.hp)) return u;
        return null;
    }

    User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        synchronized (this) {
            User u = tokens.get(token);
            return u != null && u.tokenExpiry > System.currentTimeMillis() ? u : null;
        }
    }

    // ---- ids: users and cars go out in the app's 12-character form (see XcryptUtil)

    private static final String LEN = "5z1GydOFmAU2", NUM = "is7JQIk0BV",
            BASE = "5z1GydOFmAU2is7JQIk0BV9EuhWbwZXNjSo3cRgDqCtvfrK4xelanMpH8L6TPY";

    static String encode(long id) {
        String digits = Long.toString(id);
        StringBuilder sb = new StringBuilder().append(LEN.charAt(digits.length() - 1));
        for (char c : digits.toCharArray()) sb.append(NUM.charAt(c - '0'));
        for (int i = 0; sb.length() < 12; i++) sb.append(BASE.charAt((int) ((id * 7 + i * 13) % BASE.length())));
        return sb.toString();
    }

    /** Accepts the 12-character form or plain digits; -1 when neither. */
    static long decode(String s) {
        if (s == null || s.isEmpty()) return -1;
        if (s.chars().allMatch(Character::isDigit)) return Long.parseLong(s);
        if (s.length() != 12) return -1;
        int len = LEN.indexOf(s.charAt(0)) + 1;
        if (len <= 0) return -1;
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= len; i++) {
            int d = NUM.indexOf(s.charAt(i));
            if (d < 0) return -1;
            sb.append(d);
        }
        return Long.parseLong(sb.toString());
    }

    Car car(String id) throws StubServer.Fail {
        Car c = cars.get(decode(id));
        if (c == null) throw new StubServer.Fail(3, "车辆不存在");
        return c;
    }

    Order order(String id) throws StubServer.Fail {
        Order o = orders.get(decode(id));
        if (o == null) throw new StubServer.Fail(3, "订单不存在");
        return o;
    }

    static String md5(byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
