/*
 * Lets each call proceed first and then reports it to JGZMonitorRequest: URL, method, flattened
 * request parameters, response body, and a code with a message. For a successful HTTP response the
 * code and message come from the status in the JSON body. Otherwise they come from the HTTP code.
 * The response is returned untouched.
 */
package com.alvotra.common.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

import tech.cylavik.component.network.JGZMonitorRequest;
import tech.cylavik.component.network.RetrieveApi;

public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Any IOException thrown by proceed leaves intercept before the report, so failed
        // connections are never posted here.
        Response response = chain.proceed(request);
        String message;
        int code;
        String body;
        if (response.isSuccessful()) {
            // peekBody copies at most 1024 * 1024 * 10 = 10,485,760 bytes without consuming the
            // stream, so the caller can still read the body; a longer body is cut short here and
            // may then fail to parse.
            body = response.peekBody(1024 * 1024 * 10).string();
            try {
                //获得Gson的实例
                Gson gson = new Gson();
                Type type = new TypeToken<AlvoTraResponse<Data>>() {
                }.getType();
                // Gson returns null for an empty body, which leads to the -999 branch below.
                AlvoTraResponse alvoTraResponse = gson.fromJson(body, type);
                if (alvoTraResponse == null) {
                    code = -999;
                    message = "Http response empty";
                } else {
                    // Assumes the parsed object has a status; if it does not, the
                    // NullPointerException is not caught by the JsonParseException handler and
                    // propagates out of intercept.
                    code = alvoTraResponse.getStatus().getCode();
                    message = alvoTraResponse.getStatus().getMessage();
                }
            } catch (JsonParseException e) {
                e.printStackTrace();
                code = RequestUtil.CODE_JSON;
                message = "error json" + e.getMessage();
            }
        } else {
            // isSuccessful covers HTTP 200–299; for any other code the body is not read and an
            // empty string is posted.
            body = "";
            code = response.code();
            message = "Http 错误, http code: " + code;
        }
        // An empty message is replaced with "empty" before posting.
        JGZMonitorRequest.getInstance().postRequestInfo(RetrieveApi.getApiUrl(request.url()), request.method(), getRequestParams(request), body, code, TextUtils.isEmpty(message) ? "empty" : message);
        return response;
    }

    /**
     * Flattens headers, query parameters and the body into one JSONObject. JSONObject.put replaces
     * existing keys, so a repeated header keeps only its last value, and a query parameter with a
     * header's name overwrites it. Any exception is printed and swallowed, and whatever was
     * collected up to that point is returned.
     */
    private static JSONObject getRequestParams(Request request) {
        JSONObject jsonObject = new JSONObject();
        try {
            Headers headers = request.headers();
            for (int i = 0, j = headers.size(); i < j; i++) {
                jsonObject.put(headers.name(i), headers.value(i));
            }
            HttpUrl url = request.url();
            for (int i = 0, j = url.querySize(); i < j; i++) {
                jsonObject.put(url.queryParameterName(i), url.queryParameterValue(i));
            }
            RequestBody body = request.body();
            if (body != null) {
                if (body instanceof FormBody) {
                    FormBody formBody = (FormBody) body;
                    JSONObject mBodyObject = new JSONObject();
                    for (int i = 0, j = formBody.size(); i < j; i++) {
                        mBodyObject.put(formBody.name(i), formBody.value(i));
                    }
                    jsonObject.put("request_body", mBodyObject);
                } else if (body instanceof MultipartBody) {
                    MultipartBody multipartBody = (MultipartBody) body;
                    JSONObject mBodyObject = new JSONObject();
                    for (int i = 0, j = multipartBody.size(); i < j; i++) {
                        MultipartBody.Part part = multipartBody.part(i);
                        RequestBody requestBody = part.body();
                        // A part with no content type makes contentType() null; the
                        // NullPointerException ends the loop through the outer catch, so later
                        // parts are not logged.
                        if (requestBody.contentType().toString().contains("text/plain")) {
                            Buffer buffer = new Buffer();
                            requestBody.writeTo(buffer);
                            String text = buffer.readUtf8();
                            Headers partHeaders = part.headers();
                            // The key is the part's first header value, which for parts from
                            // getTextPart is the full Content-Disposition value, not just the
                            // field name.
                            mBodyObject.put(partHeaders.value(0), text);
                        } else if (requestBody instanceof FileRequestBody) {
                            // Only the length is logged, never the file bytes. Each file part
                            // writes the same two keys, so only the last one survives, and
                            // file_path also holds the Content-Disposition value.
                            mBodyObject.put("file_length", requestBody.contentLength());
                            mBodyObject.put("file_path", part.headers().value(0));
                        }
                    }
                    jsonObject.put("request_body", mBodyObject);
                } else {
                    // Any other body type, such as JSON, is written out in full and logged as a
                    // UTF-8 string.
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    jsonObject.put("request_body", buffer.readUtf8());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
