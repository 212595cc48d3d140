/*
 * Sends statistic data to a monitor server as one POST of JSON text through a single shared
 * Retrofit service. The overrides supply the base URLs, the converter list and the interceptor
 * list that the service built by createService uses.
 */
package com.cylavik.statistic.network;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.http.Body;
import retrofit2.http.POST;
import tech.cylavik.component.network.BaseRequest;
import tech.cylavik.component.network.GzipRequestInterceptor;
import okhttp3.Interceptor;
import tech.cylavik.component.network.fastjson.BaseResponse;
import tech.cylavik.component.network.fastjson.ResponseCallback;
import tech.cylavik.component.network.string.StringOrFastjsonConverterFactory;

/**
 * Uploads batches of statistic records ({"common":…,"trackings":[…]}) as gzipped JSON.
 */
public class StatisticRequest extends BaseRequest {
    public static final String BASE_URL_ONLINE = "https://monitor.example";
    public static final String BASE_URL_TEST = "https://monitor-test.example";
    public static final String BASE_URL_STUB = "http://monitor-test.example";

    private final StatisticApi mService;

    private StatisticRequest() {
        mService = createService(StatisticApi.class);
    }

    public static StatisticRequest getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder class creates the instance the first time getInstance runs, and class
     * initialization makes that creation happen once, even across threads.
     */
    private static class Holder {
        private static final StatisticRequest INSTANCE = new StatisticRequest();
    }

    interface StatisticApi {
        @POST("api/statistic/upload")
        Call<BaseResponse> upload(@Body String body);
    }

    public void upload(JSONObject data, ResponseCallback<BaseResponse> callback) {
        // A null object is sent as "{}"; enqueue runs the call asynchronously and hands the result
        // to the callback.
        mService.upload(data == null ? "{}" : data.toString()).enqueue(callback);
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

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factories = new ArrayList<>();
        // Only the string-or-fastjson factory is listed, so it alone converts the String body of
        // upload.
        factories.add(StringOrFastjsonConverterFactory.create());
        return factories;
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        // Each request with a body goes out gzipped with a Content-Encoding header.
        interceptors.add(new GzipRequestInterceptor());
        return interceptors;
    }
}
