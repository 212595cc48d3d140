/*
 * Parses the reply to an upload-token request. It reads the top-level code and message, and inside
 * "data" the channel, upload URL, download domain, bucket and one Token per element of the "signs"
 * array. Missing keys leave 0 or empty strings, and a missing "data" leaves every data field at
 * its default.
 */
package tech.cylavik.component.uploadimage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetTokensProtocol {
    /**
     * Known channel values; parsing stores whatever number arrives without checking it against
     * these.
     */
    public final static int CHANNEL_KS = 1;
    public final static int CHANNEL_QN = 2;
    public int code;
    public String message;
    /**
     * Parsing appends to this list, so parsing twice into one instance accumulates tokens.
     */
    public List<Token> tokens = new ArrayList<>();
    public int channel;
    public String uploadUrl;
    public String bucket;
    public String downLoadUrl;

    public void parseFromJSONObject(JSONObject rawResponse) {
        code = rawResponse.optInt("code");
        message = rawResponse.optString("message");

        JSONObject dataJson = rawResponse.optJSONObject("data");
        if (dataJson != null) {
            channel = dataJson.optInt("channel");
            uploadUrl = dataJson.optString("upload_url");
            downLoadUrl = dataJson.optString("download_domain");
            bucket = dataJson.optString("bucket");

            JSONArray signs = dataJson.optJSONArray("signs");
            if (signs != null) {
                for (int i = 0; i < signs.length(); i++) {
                    JSONObject signJson = signs.optJSONObject(i);
                    Token t = new Token();
                    t.parseFromJSONObject(signJson);
                    tokens.add(t);
                }
            }
        }
    }
}
