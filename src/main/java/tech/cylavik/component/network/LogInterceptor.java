/*
 * Reports every HTTP exchange that passes through the chain to the monitor. After the call
 * completes, it derives a code and message from the response and collects the request's headers,
 * query and body. It posts these via JGZMonitorRequest and returns the response unchanged.
 */
package tech.cylavik.component.network;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Proceeds first; a transport failure throws here and nothing is reported.
        Response response = chain.proceed(request);
        String tempBody = "";
        int code = 0;
        String message = "";
        // For a non-2xx response the HTTP status becomes the code and the body is never read, so
        // tempBody stays empty.
        if(!response.isSuccessful()){
            code = response.code();
            message = "Http 错误, http code: " + code;
        }else{
            // peekBody copies up to 10 MiB (1024*1024*10 = 10,485,760 bytes) without consuming the
            // stream, so the caller can still read the body.
            ResponseBody body = response.peekBody(1024*1024*10);
            tempBody = body.string();
            try {
                JSONObject j = new JSONObject(tempBody);
                // optInt yields 0 when "code" is missing; a non-JSON body gets -2, matching
                // ResponseCode.ERROR_JSON.
                code = j.optInt("code");
                message = j.optString("message");
            } catch (JSONException e) {
                code = -2;
                message = "error json";
                e.printStackTrace();
            }
        }
        // The URL is normalised by RetrieveApi, with the query dropped and numeric segments shown
        // as {id}.
        JGZMonitorRequest.getInstance().postRequestInfo(
                RetrieveApi.getApiUrl(request.url()),
                request.method(),
                getRequestParams(request),
                tempBody, code, message);
        return response;
    }

    /**
     * Flattens headers, query parameters and body into one object, so a later entry with the same
     * name overwrites an earlier one. Any exception stops collection and returns what was gathered
     * so far.
     */
    private static JSONObject getRequestParams(Request request){
        JSONObject requestParamsObject = new JSONObject();
        try {
            Headers headers = request.headers();
            for (int i = 0, size = headers.size(); i < size; i++) {
                requestParamsObject.put(headers.name(i), headers.value(i));
            }
            HttpUrl httpUrl = request.url();
            for (int i = 0; i < httpUrl.querySize(); i++) {
                requestParamsObject.put(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
            }
            RequestBody body = request.body();
            if (body != null) {
                Buffer buffer = new Buffer();
                // The body is written to a buffer and read back as UTF-8 text, whatever its
                // content type.
                body.writeTo(buffer);
                requestParamsObject.put("request_body", buffer.readUtf8());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return requestParamsObject;
    }
}
