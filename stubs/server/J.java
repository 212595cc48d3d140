// Stand-in for the app's API server: small helpers that build JSON answers and read dates.
package server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class J {
    private J() {
    }

    /** An ordered JSON object from key, value pairs; null values are left out. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One page (1-based) of items under {@code key}, with the paging flags the list screens read. */
    static Map<String, Object> list(List<?> all, int page, int size, String key) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size), to = Math.min(all.size(), from + size);
        List<Object> items = from < to ? new ArrayList<>(all.subList(from, to)) : new ArrayList<>();
        int more = to < all.size() ? 1 : 0;
        return o(key, items, "page", Math.max(page, 1), "has_next", more);
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    /** Reads the app's times: epoch seconds or milliseconds, "yyyy-MM-dd HH:mm[:ss]" or "yyyyMMddHHmm"; -1 if none. */
    static long parseTime(String s) {
        if (s == null || s.trim().isEmpty()) return -1;
        s = s.trim();
        if (s.matches("\\d{9,10}")) return Long.parseLong(s) * 1000;
        if (s.matches("\\d{13}")) return Long.parseLong(s);
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyyMMddHHmm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(f);
                fmt.setLenient(false);
                return fmt.parse(s).getTime();
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }
}
