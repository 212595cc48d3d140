// Stand-in for the app's API server: a loopback HTTP server that the app reaches as its HTTP proxy.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Requests arrive with absolute URIs (proxy form). They are dispatched on the path's last segment,
 * whatever the host. App API answers use {status:{code,message},data}; component APIs
 * (upgrade, upload, monitor) use {code,message,data}.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StubServer running;
    /** Set by {@link #main}: codes sent are printed, since nobody receives the SMS. */
    static boolean verbose;

    final Store store;
    private final HttpServer http;
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, Api> componentRoutes = new HashMap<>();

    /** One endpoint: returns the data part of the answer, or throws {@link Fail}. */
    interface Api {
        Object call(Req r) throws Fail;
    }

    /** A non-zero status (or, with http != 200, an HTTP error) for the caller. */
    static final class Fail extends Exception {
        final int code;
        final int http;

        Fail(int code, String message) {
            this(code, message, 200);
        }

        Fail(int code, String message, int http) {
            super(message);
            this.code = code;
            this.http = http;
        }
    }

    private StubServer(int port) throws IOException {
        store = Store.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        UserApi.register(this);
        CarApi.register(this);
        OwnerCarApi.register(this);
        OrderApi.register(this);
        MineApi.register(this);
        CaseApi.register(this);
        LongRentApi.register(this);
        ComponentApi.register(this);
        http.start();
    }

    /** Starts the server once per class loader; the port comes from {@code stub.server.port}, 0 = a free port. */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                // Without stub.server.port, a loopback http.proxyPort (the app's proxy setting) is used.
                int proxy = "127.0.0.1".equals(System.getProperty("http.proxyHost")) ? Integer.getInteger("http.proxyPort", 0) : 0;
                running = new StubServer(Integer.getInteger("stub.server.port", proxy));
            } catch (IOException e) {
                throw new IllegalStateException("stub server failed to start", e);
            }
        }
        return running;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        synchronized (StubServer.class) {
            http.stop(0);
            if (running == this) running = null;
        }
    }

    /** The last login code sent to a phone, or null: what the user would read in the SMS. */
    public static String lastCode(String phone) {
        StubServer s = running;
        return s == null ? null : s.store.lastCode(phone);
    }

    /** The push device id bound to the user of a phone ("" when none), or null without such a user. */
    public static String boundDevice(String phone) {
        StubServer s = running;
        if (s == null) return null;
        synchronized (s.store) {
            Store.User u = s.store.userByPhone(phone);
            return u == null ? null : u.device;
        }
    }

    /** What the monitor, statistic and log uploads sent so far (host, path, fields, body), oldest first. */
    public static java.util.List<Map<String, Object>> monitorLog() {
        StubServer s = running;
        if (s == null) return java.util.Collections.emptyList();
        synchronized (s.store) {
            return new java.util.ArrayList<>(s.store.monitorLog);
        }
    }

    /** Revokes the app's token of a phone's user, as the operator would; false without such a user. */
    public static boolean revokeToken(String phone) {
        StubServer s = running;
        if (s == null) return false;
        synchronized (s.store) {
            Store.User u = s.store.userByPhone(phone);
            if (u != null) s.store.revoke(u);
            return u != null;
        }
    }

    /** The id the app and the IM service know the user of a phone by (what that user's own phone holds), or null. */
    public static String userId(String phone) {
        StubServer s = running;
        if (s == null) return null;
        synchronized (s.store) {
            Store.User u = s.store.userByPhone(phone);
            return u == null ? null : Store.encode(u.id);
        }
    }

    /** Completes a payment asked for by order.pay or billing.recharge, as the payment channel would. */
    public static boolean settlePayment(String tn) {
        StubServer s = running;
        if (s == null) return false;
        synchronized (s.store) {
            return OrderApi.settle(s.store, tn);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        verbose = true;
        StubServer s = start();
        System.out.println("stub server listening on 127.0.0.1:" + s.getPort());
        Thread.currentThread().join();
    }

    void api(Api api, String... names) {
        for (String n : names) routes.put(n, api);
    }

    void component(Api api, String... names) {
        for (String n : names) componentRoutes.put(n, api);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = Req.parse(ex, store);
            String name = r.name;
            Api api = componentRoutes.get(name);
            if (api == null && ComponentApi.isComponentHost(r.host)) api = componentRoutes.get("*");
            if (api != null) {
                answerComponent(ex, r, api);
                return;
            }
            api = routes.get(name);
            if (api == null) {
                send(ex, 404, "text/plain", ("no endpoint " + r.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> status = new LinkedHashMap<>();
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", status);
            try {
                Object data;
                synchronized (store) {
                    data = api.call(r);
                }
                status.put("code", 0);
                status.put("message", "ok");
                body.put("data", data == null ? new LinkedHashMap<>() : data);
            } catch (Fail f) {
                if (f.http != 200) {
                    send(ex, f.http, "text/plain", f.getMessage().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                status.put("code", f.code);
                status.put("message", f.getMessage());
            }
            sendJson(ex, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answerComponent(HttpExchange ex, Req r, Api api) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            Object data;
            synchronized (store) {
                data = api.call(r);
            }
            if (data instanceof byte[]) {
                send(ex, 200, "application/octet-stream", (byte[]) data);
                return;
            }
            body.put("code", 0);
            body.put("message", "ok");
            body.put("data", data);
        } catch (Fail f) {
            if (f.http != 200) {
                send(ex, f.http, "text/plain", f.getMessage().getBytes(StandardCharsets.UTF_8));
                return;
            }
            body.put("code", f.code);
            body.put("message", f.getMessage());
        }
        sendJson(ex, body);
    }

    private static void sendJson(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** One parsed request: query string and urlencoded or multipart body fields together. */
    static final class Req {
        String host;
        String path;
        String name;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        byte[] body = new byte[0];
        private Store store;

        static Req parse(HttpExchange ex, Store store) throws IOException {
            Req r = new Req();
            r.store = store;
            URI uri = ex.getRequestURI();
            r.host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            if (r.host != null && r.host.contains(":")) r.host = r.host.substring(0, r.host.indexOf(':'));
            r.path = uri.getPath() == null ? "/" : uri.getPath();
            String trimmed = r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
            r.name = trimmed.substring(trimmed.lastIndexOf('/') + 1);
            form(uri.getRawQuery(), r.p);
            r.body = readAll(ex.getRequestBody());
            // Monitor and statistic uploads come gzipped
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
                r.body = readAll(new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(r.body)));
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(r.body, StandardCharsets.UTF_8), r.p);
            } else if (type.startsWith("multipart/")) {
                Multipart.parse(r.body, type, r.p, r.files);
            }
            return r;
        }

        private static void form(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                } catch (IllegalArgumentException | java.io.UnsupportedEncodingException ignored) {
                    into.put(k, v);
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        String s(String key, String def) {
            String v = s(key);
            return v.isEmpty() ? def : v;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String key, double def) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** Required text field: empty gives status 2 with a message. */
        String need(String key) throws Fail {
            String v = s(key);
            if (v.isEmpty()) throw new Fail(2, "缺少参数 " + key);
            return v;
        }

        /** The signed-in user for {@code access_token}; missing or unknown gives HTTP 401. */
        Store.User user() throws Fail {
            Store.User u = store.userByToken(s("access_token"));
            if (u == null) throw new Fail(401, "unauthorized", 401);
            return u;
        }

        /** The user when a valid token is given, else null (for calls that work logged out too). */
        Store.User userOrNull() {
            return store.userByToken(s("access_token"));
        }
    }
}
