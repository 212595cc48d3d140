/*
 * Sends ANR stack traces to a monitoring endpoint through a lazily built singleton that extends
 * BaseRequest. The overridden hooks pick the test or online base URL, add a string converter and a
 * gzip request interceptor, and use a TecentHttpDNS resolver only in the online environment.
 * postANRStackTrace builds a JSON body and posts it asynchronously, ignoring the result.
 */
package com.cylavik.apm.network;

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

import tech.cylavik.component.network.BaseRequest;
import tech.cylavik.component.network.EnvironmentConfig;
import tech.cylavik.component.network.GzipRequestInterceptor;
import tech.cylavik.component.network.PhoneInfoHelper;
import tech.cylavik.component.network.TecentHttpDNS;
import tech.cylavik.component.network.string.ResponseCallback;
import tech.cylavik.component.network.string.SimpleProtocol;
import tech.cylavik.component.network.string.StringConverterFactory;

public class ANRRequest extends BaseRequest {

    public static final String BASE_URL_TEST = "https://apm-monitor-test.example";
    public static final String BASE_URL_ONLINE = "https://apm-monitor.example";

    public static final String URL_PATH = "api/anr/add";

    private ANRApi mService;

    private ANRRequest() {
        // Builds the ANRApi client once, through BaseRequest.createService.
        mService = createService(ANRApi.class);
    }

    public static ANRRequest getInstance() {
        // The nested Holder class creates the instance on first access, and class initialization
        // makes that happen only once.
        return ANRRequest.Holder.instance;
    }

    private static class Holder {
        private static final ANRRequest instance = new ANRRequest();
    }

    public static class User {
        public String phone;
        public String userName;
        public String email;
    }

    public interface ANRApi {
        /**
         * Posts JSON that is already serialized; the body is a String, matching the string
         * converter factory.
         */
        @POST(URL_PATH)
        Call<String> postANR(@Body String body);
    }

    @Override
    protected String getTestBaseUrl() {
        return BASE_URL_TEST;
    }

    @Override
    protected String getOnlineBaseUrl() {
        return BASE_URL_ONLINE;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factories = new ArrayList<>();
        factories.add(StringConverterFactory.create());
        return factories;
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new GzipRequestInterceptor());
        return interceptors;
    }

    @Override
    protected Dns getDns() {
        // Other environments keep whatever resolver BaseRequest returns.
        if (EnvironmentConfig.Environment.ONLINE == EnvironmentConfig.environment) {
            return new TecentHttpDNS();
        }
        return super.getDns();
    }

    public void postANRStackTrace(String packageName, String version, String stackTrace, User user) {
        try {
            // Device fields come from static PhoneInfoHelper values. User fields are added only
            // when a user object is passed, so a null user sends a body without them.
            JSONObject params = new JSONObject();
            params.put("package_name", packageName);
            params.put("version", version);
            params.put("stack_trace", stackTrace);
            params.put("imei", PhoneInfoHelper.IMEI);
            params.put("device_model", PhoneInfoHelper.model);
            if (user != null) {
                params.put("phone", user.phone);
                params.put("user_name", user.userName);
                params.put("email", user.email);
            }
            // The call is enqueued, so this method returns before the upload finishes; success and
            // failure are both ignored.
            mService.postANR(params.toString())
                    .enqueue(new ResponseCallback<SimpleProtocol>(new SimpleProtocol()) {
                        @Override
                        public void onSuccess(SimpleProtocol protocol) {
                            //上报成功
                        }

                        @Override
                        public void onFail(int errorCode, String raw) {
                            //上报失败，不处理
                        }
                    });
        } catch (JSONException e) {
            // A JSON error stops the upload entirely; it is only printed.
            e.printStackTrace();
        }
    }

}
