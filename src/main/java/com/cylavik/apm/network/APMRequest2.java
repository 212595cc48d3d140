/*
 * Same singleton and environment switch as the upload client, but with one rule endpoint whose
 * body is read as a plain string; getRule turns every failure, a non-2xx status included, into
 * null.
 */
package com.cylavik.apm.network;

import com.cylavik.apm.APMManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.http.GET;
import tech.cylavik.component.network.BaseRequest;
import tech.cylavik.component.network.string.StringConverterFactory;

/**
 * The APM config service: serves the cloud rule.
 */
public class APMRequest2 extends BaseRequest {
    public static final String BASE_URL_TEST = "https://apm-monitor-test.example";
    public static final String BASE_URL_ONLINE = "https://apm-monitor.example";
    public static final String BASE_URL_STUB = "http://apm-monitor-test.example";

    private static volatile int sEnv = APMManager.RELEASE;
    private static volatile APMRequest2 sInstance;

    private final RuleApi mService;

    private APMRequest2() {
        mService = createService(RuleApi.class);
    }

    public static APMRequest2 getInstance() {
        if (sInstance == null) {
            synchronized (APMRequest2.class) {
                if (sInstance == null) {
                    sInstance = new APMRequest2();
                }
            }
        }
        return sInstance;
    }

    /** APMManager.RELEASE or APMManager.TEST; the next getInstance() uses that host. */
    public static synchronized void setBaseUrl(int env) {
        // Dropping the instance makes the next getInstance build a service for the new host; an
        // unchanged env keeps the existing one.
        if (sEnv != env) {
            sEnv = env;
            sInstance = null;
        }
    }

    interface RuleApi {
        @GET("apm/rule")
        Call<String> getRule();
    }

    /** The rule JSON, or null. */
    public String getRule() {
        try {
            // execute runs on the calling thread and blocks until the reply or a failure.
            Response<String> response = mService.getRule().execute();
            // A 2xx reply can still carry a null or empty body; CloudRule treats both as no rule.
            return response.isSuccessful() ? response.body() : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @Override
    protected String getOnlineBaseUrl() {
        // Any value other than TEST, RELEASE included, picks the online host.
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
        // The string converter lets getRule read the body as raw text, which CloudRule then stores
        // as is.
        factories.add(StringConverterFactory.create());
        return factories;
    }
}
