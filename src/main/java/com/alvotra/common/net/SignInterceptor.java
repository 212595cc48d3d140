/*
 * Adds a fixed set of client headers to every outgoing OkHttp request and rewrites its URL with a
 * timestamp, a signature and, when a token exists, an access token. intercept calls addHeader and
 * then getHttpUrl, which collects query and form parameters through getParams, turns them into one
 * string through encodeParameters and signs that string in generateSignRequest. The same
 * millisecond timestamp is both signed and sent, and the request body and method pass through
 * unchanged.
 */
package com.alvotra.common.net;

import android.text.TextUtils;

import com.alvotra.android.ndk.NDKUtils;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.MD5Util;
import com.alvotra.common.utils.MapUtils;
import com.alvotra.common.utils.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tech.cylavik.component.network.PhoneInfoHelper;

public class SignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        addHeader(builder);
        builder.url(getHttpUrl(request));
        return chain.proceed(builder.build());
    }

    private HttpUrl getHttpUrl(Request request) {
        HttpUrl httpUrl = request.url();
        HttpUrl.Builder builder = httpUrl.newBuilder();
        // The clock is read once so that the signed timestamp and the sent timestamp are the same
        // string; two reads could differ.
        String time = String.valueOf(System.currentTimeMillis());
        String sign = generateSignRequest(getParams(request, time));
        builder.addQueryParameter("timestamp", time);
        builder.addQueryParameter("signed_request", sign);
        // The token is added after signing, so it is not part of the signed string. A null or
        // empty token leaves the parameter out.
        if (!TextUtils.isEmpty(UserInfoController.get().getToken())) {
            builder.addQueryParameter("access_token", UserInfoController.get().getToken());
        }
        return builder.build();
    }

    /**
     * Query parameters go in first and form fields second, so a form field with the same name
     * replaces the query value, and a repeated name keeps its last value. A body that is not a
     * FormBody adds nothing. timestamp is put last and overrides any incoming value of that name.
     */
    private Map<String, String> getParams(Request request, String time) {
        HttpUrl httpUrl = request.url();
        Map<String, String> map = new HashMap<>();
        for (int i = 0, size = httpUrl.querySize(); i < size; i++) {
            map.put(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
        }
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            if (body != null) {
                for (int i = 0, size = body.size(); i < size; i++) {
                    map.put(body.name(i), body.value(i));
                }
            }
        }
        map.put("timestamp", time);
        return map;
    }

    private String generateSignRequest(Map<String, String> paramMap) {
        Map<String, String> tempParams = new HashMap<>(paramMap.size());
        tempParams.putAll(paramMap);
        // getParams always adds timestamp, so on the getHttpUrl path this branch is not taken.
        if (tempParams.isEmpty()) {
            return "";
        }
        String urlParameters = encodeParameters(tempParams, true).toString();
        // The encoded string, the application context and the debug flag go to the native helper,
        // whose returned bytes become the signed_request text.
        byte[] bytes = NDKUtils.getSignRequest(urlParameters,
                ContextUtil.getApplicationContext(), Utils.isDebug());
        return MD5Util.convertToHexString(bytes);
    }

    private void addHeader(Request.Builder builder) {
        String cityCode = CityFactory.getInstance().getSelectedCityCode();
        String ppLog = LocationFactory.getInstance().getEncryptLocation();
        builder.addHeader("Build-PP", String.valueOf(Utils.getVerCode()));
        builder.addHeader("Platform-PP", "android");
        builder.addHeader("Channel-Id-PP", Utils.getAppChannel());
        builder.addHeader("CityCode-PP", cityCode);
        builder.addHeader("Apptype-PP", "ppzuche");
        builder.addHeader("PP-Log", (ppLog == null ? "" : ppLog));
        builder.addHeader("UUID", PhoneInfoHelper.IMEI);
    }

    /**
     * Joins entries as URL-encoded key=value pairs with &, in the order MapUtils.sorts yields
     * them. An entry with a null value is skipped and adds no separator. With urlencode true,
     * spaces are removed before encoding, so the value "new york" is signed as newyork, and "a&b"
     * becomes a%26b.
     */
    private StringBuilder encodeParameters(Map<String, String> params, boolean urlencode) {
        StringBuilder encodedParams = new StringBuilder();
        StringBuilder urlEncodedParams = new StringBuilder();
        if (Utils.isEmpty(params)) {
            return encodedParams;
        }
        boolean first = true;
        for (Map.Entry<String, String> entry : MapUtils.sorts(params)) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (value == null) {
                continue;
            }
            if (!first) {
                encodedParams.append("&");
                urlEncodedParams.append("&");
            }
            if (urlencode) {
                try {
                    urlEncodedParams.append(URLEncoder.encode(key, "UTF-8"));
                    urlEncodedParams.append("=");
                    urlEncodedParams.append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                }
                value = value.replace(" ", "");
            }
            try {
                encodedParams.append(URLEncoder.encode(key, "UTF-8"));
                encodedParams.append("=");
                encodedParams.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
            }
            first = false;
        }
        return encodedParams;
    }
}
