// Stand-in for the app's API server: the component hosts (upgrade check and download, monitor, APM, storage).
package server;

import server.StubServer.Fail;
import server.StubServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class ComponentApi {
    private ComponentApi() {
    }

    /** Monitor, storage and photo-position hosts: any path is accepted and stored. */
    static boolean isComponentHost(String host) {
        return host != null && (host.startsWith("monitor") || host.startsWith("apm-monitor")
                || host.startsWith("storage.") || host.startsWith("wuxian"));
    }

    static void register(StubServer s) {
        Store st = s.store;
        Map<String, Object> up = st.seed.upgrade;
        String latest = String.valueOf(up.get("version"));
        String apkName = "app-" + latest + ".apk";
        s.component(r -> {
            String have = r.need("build_version");
            boolean newer = compare(latest, have) > 0;
            return J.o("is_needs_update", newer ? 1 : 0,
                    "update_version", latest,
                    "update_text", newer ? String.valueOf(up.get("text")) : "",
                    "force_update", newer && compare(String.valueOf(up.get("min_version")), have) > 0 ? 1 : 0,
                    "download_url", "http://" + up.get("host") + "/apk/" + apkName,
                    "file_size", st.apk.length,
                    "md5", st.apkMd5);
        }, "check_upgrade");
        s.component(r -> st.apk, apkName);
        s.component(r -> {
            // The APM reads its rule raw, as the rule file it stores it in
            if (r.path.endsWith("/apm/rule")) return APM_RULE.getBytes(StandardCharsets.UTF_8);
            // A photo the app uploaded, fetched back from the storage host
            if (r.host.startsWith("storage.") && st.files.containsKey(r.path)) return st.files.get(r.path);
            Map<String, Object> entry = J.o("host", r.host, "path", r.path, "time", System.currentTimeMillis(),
                    "fields", r.p, "body", new String(r.body, StandardCharsets.UTF_8));
            if (!r.files.isEmpty()) {
                String key = "img/" + Store.md5(r.files.values().iterator().next());
                entry.put("key", key);
                st.monitorLog.add(entry);
                return J.o("key", key, "url", "http://storage.example/" + key);
            }
            st.monitorLog.add(entry);
            // An APM batch is answered with its protobuf ResponseParams: result_code 0, result_msg the bytes kept
            return r.path.endsWith("/apm/upload") ? protoResult("kept " + r.body.length) : null;
        }, "*");
    }

    /**
     * The APM rule this server hands out: every collection on, and strategy 1, under which the APM
     * uploads once it has stored upload_interval tracks.
     */
    static final String APM_RULE = "{\"collection\":{\"native\":{\"switch\":true},\"appstart\":{\"switch\":true},"
            + "\"net\":{\"switch\":true},\"webview\":{\"switch\":true},\"picture\":{\"switch\":true}},"
            + "\"report\":{\"strategy\":1,\"upload_interval\":5},\"others\":{\"random_control_time\":600000}}";

    /** BaseParams.ResponseParams: field 1 result_code (0, left out), field 2 result_msg. */
    private static byte[] protoResult(String message) {
        byte[] text = message.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[text.length + 2];
        out[0] = 0x12;
        out[1] = (byte) text.length;
        System.arraycopy(text, 0, out, 2, text.length);
        return out;
    }

    /** Compares dotted versions numerically ("6.10.0" > "6.9.1"); non-digits count as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(num(x, i), num(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String[] parts, int i) {
        if (i >= parts.length) return 0;
        String digits = parts[i].replaceAll("\\D.*", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
