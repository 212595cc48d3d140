/*
 * Base for hand-parsed responses: parseFromJSON reads the code and message envelope into public
 * fields and passes the "data" object to the subclass hook only on success. The fields stay
 * readable after either outcome, which is how the string ResponseCallback reports errors.
 */
package tech.cylavik.component.network.string;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.network.ResponseCode;

public abstract class BaseProtocol {
    public int status;
    public String errMessage;
    public JSONObject rawResponse;

    public String getErrorMessage() {
        return errMessage;
    }

    public abstract void parseFromJSONObject(JSONObject data);

    public boolean parseFromJSON(String rawJSON) {
        try {
            rawResponse = new JSONObject(rawJSON);
            // optInt and optString give 0 and an empty string when a key is missing.
            status = rawResponse.optInt("code");
            errMessage = rawResponse.optString("message");

            if (status == ResponseCode.SUCCESS) {
                JSONObject dataResponse = rawResponse.optJSONObject("data");
                // A success without a "data" object still returns true, with the hook skipped.
                if (dataResponse != null) {
                    parseFromJSONObject(dataResponse);
                }
                return true;
            } else {
                return false;
            }

        } catch (JSONException je) {
            je.printStackTrace();
            status = ResponseCode.ERROR_JSON;
            errMessage = je.getMessage();
            // An empty object rather than null keeps rawResponse readable after a parse error.
            rawResponse = new JSONObject();
            return false;
        }

    }
}
