package tech.cylavik.component.network;

import java.util.Map;
import java.util.TreeMap;

/**
 * The "sign" of the component APIs: MD5 of all query and form fields sorted by name,
 * "k=v&k=v" joined, with the client secret appended.
 */
public class SignHelper {
    static final String SECRET = "YOUR_WUXIAN_SECRET";

    public static String getTokens(Map<String, String> queryParams, Map<String, String> formParams) {
        // Sorted by name; a form field replaces a query field of the same name.
        TreeMap<String, String> all = new TreeMap<>();
        if (queryParams != null) {
            all.putAll(queryParams);
        }
        if (formParams != null) {
            all.putAll(formParams);
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Null values count as empty, e.g. {b=2, a=null} gives "a=&b=2", and the secret
            // follows with no separator.
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        sb.append(SECRET);
        return Md5.md5s(sb.toString());
    }
}
