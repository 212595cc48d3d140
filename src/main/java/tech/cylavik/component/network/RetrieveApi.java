/*
 * Derives stable API identifiers from request URLs by dropping the query and replacing all-digit
 * path segments with {id}.
 */
package tech.cylavik.component.network;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class RetrieveApi {

    /**
     * 获取请求的api名称<br>
     * 例如：<br>
     *   POST-v3.test/user/login<br>
     * @param request request
     * @return apiName
     */
    public static String getApiName(Request request) {
        // Example: GET on /user/42/info gives "GET-user/{id}/info".
        return request.method() + "-" + getPath(request.url().pathSegments());
    }

    /**
     * 获取url<br>
     * 不含查询参数，纯数字的路径段替换为{id}
     * @param httpUrl httpUrl
     * @return url
     */
    public static String getApiUrl(HttpUrl httpUrl) {
        return httpUrl.scheme() + "://" + httpUrl.host() + "/" + getPath(httpUrl.pathSegments());
    }

    /**
     * Each segment is followed by "/" and the last slash is then cut; an empty segment list yields
     * "".
     */
    public static String getPath(List<String> pathSegments){
        Pattern pattern = Pattern.compile("[0-9]+"); // 纯数字
        StringBuilder apiBuilder = new StringBuilder();
        for (String segment : pathSegments) {
            if (pattern.matcher(segment).matches()) {
                apiBuilder.append("{id}");
            } else {
                apiBuilder.append(segment);
            }
            apiBuilder.append("/");
        }
        String api = apiBuilder.toString();
        if (!TextUtils.isEmpty(api)) {
            api = api.substring(0, api.length() - 1);
        }
        return api;
    }
}
