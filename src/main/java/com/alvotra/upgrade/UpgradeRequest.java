/*
 * Sends the version check as a GET request with build version, app id and user id as query
 * parameters, and hands the string response to a ResponseCallback asynchronously through enqueue.
 * A lazily created singleton builds the Retrofit service once with createService. The service uses
 * only a string converter and, in the online environment, a different DNS resolver from the
 * default.
 */
package com.alvotra.upgrade;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.http.GET;
import retrofit2.http.Query;

import tech.cylavik.component.network.EnvironmentConfig;
import tech.cylavik.component.network.TecentHttpDNS;
import tech.cylavik.component.network.WuxianRequest;
import tech.cylavik.component.network.string.ResponseCallback;
import tech.cylavik.component.network.string.StringConverterFactory;

/**
 * 应用版本升级请求
 */

public class UpgradeRequest extends WuxianRequest {

    private static UpgradeRequest instance;
    private UpgradeApi mService;

    private UpgradeRequest() {
        mService = createService(UpgradeApi.class);
    }

    /**
     * Being synchronized keeps concurrent first calls from building two instances and two
     * services.
     */
    public synchronized static UpgradeRequest getInstance() {
        if (instance == null) {
            instance = new UpgradeRequest();
        }

        return instance;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> converterFactoryList = new ArrayList<>();
        // Only the string converter is registered, which is why the endpoint is declared as
        // returning Call<String>.
        converterFactoryList.add(StringConverterFactory.create());
        return converterFactoryList;
    }

    @Override
    protected Dns getDns() {
        // Any environment other than ONLINE falls back to the superclass resolver.
        if (EnvironmentConfig.Environment.ONLINE == EnvironmentConfig.environment) {
            return new TecentHttpDNS();
        }
        return super.getDns();
    }

    /**
     * 应用版本检测
     */
    public void checkUpgradeInfo(String versionName, String appName, String type, ResponseCallback<UpgradeInfoProtocol> callback) {
        // The parameter names do not match the query keys: appName is sent as app_id and type as
        // user_id.
        mService.checkUpgradeInfo(versionName, appName, type).enqueue(callback);
    }

    interface UpgradeApi {

        @GET("/cylavik/version/check_upgrade")
        Call<String> checkUpgradeInfo(@Query("build_version") String versionName, @Query("app_id") String appName, @Query("user_id") String type);
    }
}
