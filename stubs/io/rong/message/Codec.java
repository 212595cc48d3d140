// Stands in for the RongCloud IM SDK 2.x.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON encoding shared by the built-in message types. */
final class Codec {

    private Codec() {
    }

    static JSONObject read(MessageContent content, byte[] data) {
        JSONObject json;
        try {
            json = new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            content.setUserInfo(content.parseJsonToUserInfo(user));
        }
        JSONObject mentioned = json.optJSONObject("mentionedInfo");
        if (mentioned != null) {
            content.setMentionedInfo(content.parseJsonToMentionInfo(mentioned));
        }
        return json;
    }

    /** Builds the JSON from key/value pairs; null values are left out. */
    static byte[] write(MessageContent content, Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                Object value = pairs[i + 1];
                json.putOpt((String) pairs[i], value instanceof Uri ? value.toString() : value);
            }
            json.putOpt("user", content.getJSONUserInfo());
            json.putOpt("mentionedInfo", content.getJsonMentionInfo());
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    static String string(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    static Uri uri(JSONObject json, String key) {
        String value = string(json, key);
        return value == null ? null : Uri.parse(value);
    }
}
