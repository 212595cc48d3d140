/*
 * Singleton that exposes the journey module's HTTP endpoints. A Retrofit interface declares two
 * GET calls, a paged renter order list and the invoice configuration. The private constructor
 * builds that interface once through createService from HttpDNSRequest, and the public methods
 * forward to it, returning cold Observables.
 */
package com.alvotra.android.journey.controller;

import com.alvotra.android.journey.model.DataRenterList;
import com.alvotra.android.mine.model.InvoiceConfig;
import com.alvotra.common.net.HttpDNSRequest;
import com.alvotra.common.net.AlvoTraResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class JourneyRequest extends HttpDNSRequest {

    /**
     * Retrofit interface whose query parameters are sent as URL query strings on the shown paths.
     */
    public interface JourneyApi {
        /**
         * 获取行程列表
         */
        @GET("/order.renter_list")
        Observable<AlvoTraResponse<DataRenterList>> getRenterList(@Query("type") int type, @Query("offset") int offset, @Query("limit") int limit);

        /**
         * 获取开票配置
         */
        @GET("/receipt.config")
        Observable<AlvoTraResponse<InvoiceConfig>> getInvoiceConfig();
    }

    private static volatile JourneyRequest instance = null;

    /**
     * The synchronized method means concurrent first calls create only one instance.
     */
    public static synchronized JourneyRequest getInstance() {
        if (instance == null) {
            instance = new JourneyRequest();
        }
        return instance;
    }

    private JourneyApi mService = null;

    private JourneyRequest() {
        mService = createService(JourneyApi.class);
    }

    /**
     * Passes type, offset and limit straight through as query parameters; nothing is sent until
     * the returned Observable is subscribed.
     */
    public Observable<AlvoTraResponse<DataRenterList>> renterOrderList(int type,int offset,int limit) {
        return mService.getRenterList(type,offset,limit);
    }

    public Observable<AlvoTraResponse<InvoiceConfig>> getInvoiceConfig() {
        return mService.getInvoiceConfig();
    }
}
