/*
 * Handles the storage bridge call, a small key-value store over LocalStorage. checkParams requires
 * an "action" field and keeps action, key and value, where missing fields become empty strings.
 * execute opens a new LocalStorage on each call and dispatches on the action name. Stored text is
 * parsed as a JSON array for results, so values that are not array JSON produce a caught
 * JSONException and a null result.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.sqlite.LocalStorage;

public class StorageAction extends BaseJsAction {

    public static final String SET = "set";
    public static final String GET = "get";
    public static final String REMOVE = "remove";
    public static final String CLEAR = "clear";

    private static final String ACTION_NAME_KEY = "action";
    private static final String KEY_NAME_KEY = "key";
    private static final String VALUE_NAME_KEY = "value";

    private String action;
    private String key;
    private String value;

    @Override
    public boolean checkParams(Object data) {
        JSONObject jsonObject = (JSONObject) data;
        // Only the action field is required; key and value may be absent.
        if (!jsonObject.has(ACTION_NAME_KEY)) {
            return false;
        }
        action = jsonObject.optString(ACTION_NAME_KEY);
        key = jsonObject.optString(KEY_NAME_KEY);
        value = jsonObject.optString(VALUE_NAME_KEY);
        return true;
    }

    @Override
    public Object execute(Activity context) {
        try {
            LocalStorage localStorage = new LocalStorage(context);
            if (TextUtils.equals(action, SET)) {
                // The value just written is read back and returned as an array, so the page sees
                // what was actually stored.
                localStorage.set(key, value);
                value = localStorage.get(key);
                return new JSONArray(value);
            } else if (TextUtils.equals(action, GET)) {
                value = localStorage.get(key);
                // A key that is missing or empty yields null rather than an empty array.
                if (!TextUtils.isEmpty(value)) {
                    return new JSONArray(value);
                }
            } else if (TextUtils.equals(action, REMOVE)) {
                // The removed value is returned in the same array form as get; an empty or
                // missing value returns null.
                value = localStorage.remove(key);
                if (!TextUtils.isEmpty(value)) {
                    return new JSONArray(value);
                }
            } else if (TextUtils.equals(action, CLEAR)) {
                localStorage.clear();
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also reached by unrecognised action names and by failed JSON parsing.
        return null;
    }

    @Override
    public String getActionName() {
        return "storage";
    }
}
