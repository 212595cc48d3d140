/*
 * Singleton Retrofit client that BaseRequest builds from the base URLs and converter list this
 * class supplies. setBaseUrl switches between the test and online host by dropping the singleton,
 * so the next getInstance builds a new service for the other URL. Upload replies are parsed as
 * protobuf and region replies as JSON through Gson, and request bodies must already be RequestBody
 * instances.
 */
package com.cylavik.apm.network;

import com.cylavik.apm.APMManager;
import com.cylavik.apm.bean.CommonResult;
import com.cylavik.apm.bean.GettingRegionResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import appcommon.BaseParams;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import tech.cylavik.component.network.BaseRequest;

/**
 * The APM collector: uploads the protobuf batches and looks up a region. Calls are synchronous
 * (the APM's own thread); a failed call gives null.
 */
public class APMRequest extends BaseRequest {
    public static final String BASE_URL_TEST = "https://apm-monitor-test.example";
    public static final String BASE_URL_ONLINE = "https://apm-monitor.example";
    public static final String BASE_URL_STUB = "http://apm-monitor-test.example";

    /**
     * Read only by getOnlineBaseUrl; volatile so a value set in setBaseUrl is seen by other
     * threads.
     */
    private static volatile int sEnv = APMManager.RELEASE;
    private static volatile APMRequest sInstance;

    private final APMApi mService;

    private APMRequest() {
        mService = createService(APMApi.class);
    }

    public static APMRequest getInstance() {
        if (sInstance == null) {
            synchronized (APMRequest.class) {
                if (sInstance == null) {
                    sInstance = new APMRequest();
                }
            }
        }
        return sInstance;
    }

    /** APMManager.RELEASE or APMManager.TEST; the next getInstance() uses that host. */
    public static synchronized void setBaseUrl(int env) {
        // Only a real change drops the instance; a caller still holding the old APMRequest keeps
        // using the old host.
        if (sEnv != env) {
            sEnv = env;
            sInstance = null;
        }
    }

    interface APMApi {
        @POST("apm/upload")
        Call<BaseParams.ResponseParams> upload(@Body RequestBody body);

        @GET("apm/region")
        Call<CommonResult<GettingRegionResult>> getRegion(@Query("lng") double longitude, @Query("lat") double latitude);
    }

    public Response<BaseParams.ResponseParams> upload(RequestBody body) {
        // execute blocks the calling thread; a non-2xx answer still returns a Response with
        // isSuccessful false, while network or parse failures give null.
        try {
            return mService.upload(body).execute();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public Response<CommonResult<GettingRegionResult>> getRegion(double longitude, double latitude) {
        try {
            return mService.getRegion(longitude, latitude).execute();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @Override
    protected String getOnlineBaseUrl() {
        // TEST points even the online slot at the test host; any other value, RELEASE included,
        // gives the online host.
        return sEnv == APMManager.TEST ? BASE_URL_TEST : BASE_URL_ONLINE;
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
        factories.add(new ProtoAndJsonConverterFactory());
        return factories;
    }

    /** ResponseParams from protobuf bytes, anything else from JSON. */
    static class ProtoAndJsonConverterFactory extends Converter.Factory {
        private final Gson mGson = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Exact class match: ResponseParams is a protobuf message parsed from the raw bytes,
            // and every other type, such as CommonResult<GettingRegionResult>, goes through Gson
            // with its full generic type so the nested result is typed.
            if (type == BaseParams.ResponseParams.class) {
                return (Converter<ResponseBody, BaseParams.ResponseParams>) body -> {
                    try {
                        return BaseParams.ResponseParams.parseFrom(body.bytes());
                    } finally {
                        // Closing in finally frees the connection even when parsing throws.
                        body.close();
                    }
                };
            }
            return (Converter<ResponseBody, Object>) body -> {
                try {
                    return mGson.fromJson(body.charStream(), TypeToken.get(type).getType());
                } finally {
                    body.close();
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Only a RequestBody passes through, unchanged; null tells Retrofit this factory can't
            // convert other types, and since there is no other factory, a @Body of any other type
            // fails when that method is first used.
            if (type == RequestBody.class) {
                return (Converter<RequestBody, RequestBody>) value -> value;
            }
            return null;
        }
    }
}
