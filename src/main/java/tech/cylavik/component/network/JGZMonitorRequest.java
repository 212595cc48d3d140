/*
 * Sends diagnostic reports to a monitoring service: per-request network outcomes, tagged log lines
 * and ANR stack traces. One lazily created instance holds a Retrofit service and a mutable user
 * record. Each post method starts from getBaseJson, which stamps device fields from
 * PhoneInfoHelper and the current user. It then adds its own fields, serialises the object to a
 * string body and enqueues it asynchronously. A JSONException while building the report is printed
 * and that report is dropped.
 */
package tech.cylavik.component.network;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.Interceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.http.Body;
import retrofit2.http.POST;

import tech.cylavik.component.network.string.SimpleResponseCallback;
import tech.cylavik.component.network.string.StringConverterFactory;

public class JGZMonitorRequest extends BaseRequest{

    public static final String LOG_LEVEL_INFO = "info";
    public static final String LOG_LEVEL_ERROR = "error";

    private static final String BASE_URL_ONLINE = "https://monitor.example";
    private static final String BASE_URL_TEST = "https://monitor-test.example";
    private static final String BASE_URL_STUB = "http://monitor-test.example";

    private JGZMonitorApi mService;
    private User user;

    /**
     * Private so getInstance is the only way in; the service and the empty user record are created
     * once and reused by every post.
     */
    private JGZMonitorRequest() {
        super();
        mService = createService(JGZMonitorApi.class);
        user = new User();
    }

    public static JGZMonitorRequest getInstance() {
        return Holder.instance;
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation builds it exactly once even with concurrent callers.
     */
    private static class Holder {
        private static final JGZMonitorRequest instance = new JGZMonitorRequest();
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        // Only a string converter, because every API method sends a pre-serialised JSON string and
        // reads the reply as a plain string.
        List<Converter.Factory> list = new ArrayList<>();
        list.add(StringConverterFactory.create());
        return list;
    }

    @Override
    protected Dns getDns() {
        // HTTP DNS is used only in the online environment; test and stub hosts use the base
        // class's resolver.
        if(EnvironmentConfig.Environment.ONLINE == EnvironmentConfig.environment){
            return new TecentHttpDNS();
        }else{
            return super.getDns();
        }
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        // GzipRequestInterceptor is the only interceptor in this list, so reports are compressed
        // but not signed or logged.
        List<Interceptor> list = new ArrayList<>();
        list.add(new GzipRequestInterceptor());
        return list;
    }

    @Override
    protected String getOnlineBaseUrl() {
        return BASE_URL_ONLINE;
    }

    @Override
    protected String getTestBaseUrl() {
        return BASE_URL_TEST;
    }

    @Override
    protected String getStubBaseUrl() {
        return BASE_URL_STUB;
    }

    /**
     * Overwrites every user field at once. Until it is called, the string fields are null and are
     * sent as "", and cityId is 0. Reports enqueued earlier keep the values they were built with.
     */
    public void setUser(String userId, String userName, String email, String phone, int cityId){
        user.userId = userId;
        user.userName = userName;
        user.email = email;
        user.phone = phone;
        user.cityId = cityId;
    }

    public void postRequestInfo(String url, String method, JSONObject request,
                                String response, int code, String message){
        // The response is embedded as a nested JSON object when it parses and as the raw string
        // otherwise; a null or empty response skips parsing. Example: "{\"code\":0}" becomes an
        // object, "OK" stays a string.
        JSONObject json = null;
        try {
            if(!TextUtils.isEmpty(response)){
                json = new JSONObject(response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject requestJson = getBaseJson();
            requestJson.put("url", url);
            requestJson.put("method", method);
            requestJson.put("request", request);
            requestJson.put("response", json != null ? json : response);
            requestJson.put("code", code);
            requestJson.put("message", message);
            // Enqueued, not executed: the method returns at once and the reply goes to
            // SimpleResponseCallback.
            Call<String> call = mService.postRequestInfo(requestJson.toString());
            call.enqueue(new SimpleResponseCallback());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Convenience wrappers that fix the level to "error" or "info" before delegating to postLog.
     */
    public void postErrorLog(String tag, String extra, String msg){
        postLog(LOG_LEVEL_ERROR, tag, extra, msg);
    }

    public void postInfoLog(String tag, String extra, String msg){
        postLog(LOG_LEVEL_INFO, tag, extra, msg);
    }

    /**
     * level is free text; LOG_LEVEL_INFO and LOG_LEVEL_ERROR are the values the wrappers pass.
     */
    public void postLog(String level, String tag, String extra, String msg){
        try {
            JSONObject json = getBaseJson();
            json.put("level", level);
            json.put("tag", tag);
            json.put("extra", extra);
            json.put("msg", msg);
            Call<String> call = mService.postLog(json.toString());
            call.enqueue(new SimpleResponseCallback());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stack trace travels as one string field alongside the base device and user fields.
     */
    public void postANRStackTrace(String stackTrace){
        try {
            JSONObject json = getBaseJson();
            json.put("stack_trace", stackTrace);
            Call<String> call = mService.postANR(json.toString());
            call.enqueue(new SimpleResponseCallback());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh object for each report, so reports share no JSON state.
     * PhoneInfoHelper.appContext must be set before the first post, or getPackageName fails. Blank
     * user strings become "", so those keys are always present. A JSONException here is printed
     * and the partly filled object is still returned.
     */
    private JSONObject getBaseJson(){
        JSONObject json = new JSONObject();
        try {
            json.put("package_name", PhoneInfoHelper.appContext.getPackageName());
            json.put("version", PhoneInfoHelper.versionName);
            json.put("imei", PhoneInfoHelper.IMEI);
            json.put("device_model", PhoneInfoHelper.model);
            json.put("os_version", PhoneInfoHelper.osv);
            json.put("user_id", TextUtils.isEmpty(user.userId) ? "" : user.userId);
            json.put("user_name", TextUtils.isEmpty(user.userName) ? "" : user.userName);
            json.put("email", TextUtils.isEmpty(user.email) ? "" : user.email);
            json.put("phone", !TextUtils.isEmpty(user.phone) ? user.phone : "");
            json.put("city_id", user.cityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * Retrofit interface; each endpoint takes the serialised JSON as the raw request body and
     * answers with a string.
     */
    interface JGZMonitorApi{

        @POST("api/netbusfail/add")
        Call<String> postRequestInfo(@Body String json);

        @POST("api/anr/add")
        Call<String> postANR(@Body String json);

        @POST("api/log/add")
        Call<String> postLog(@Body String json);
    }

    /**
     * Plain holder written by setUser and read by getBaseJson.
     */
    static class User{
        String userId;
        String userName;
        String email;
        String phone;
        int cityId;
    }
}
