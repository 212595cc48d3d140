/*
 * Holds one per-file upload credential copied from an element of the "signs" array; optString
 * leaves each missing key as an empty string.
 */
package tech.cylavik.component.uploadimage;

import org.json.JSONObject;

/**
 * UploadImageController builds a file's URL from downUrl for public uploads, and otherwise from
 * the download domain followed by key.
 */
public class Token {
    public String policy;
    public String signature;
    public String kssId;
    public String key;
    public String acl;
    public String fileName;
    public String downUrl;
    public String downUrlHttps;
    public String token;

    public void parseFromJSONObject(JSONObject signRawResponse) {
        policy = signRawResponse.optString("Policy");
        signature = signRawResponse.optString("Signature");
        kssId = signRawResponse.optString("KSSAccessKeyId");
        key = signRawResponse.optString("key");
        acl = signRawResponse.optString("acl");
        fileName = signRawResponse.optString("file_name");
        downUrl = signRawResponse.optString("down_url");
        downUrlHttps = signRawResponse.optString("down_url_https");
        token = signRawResponse.optString("token");
    }
}
