/*
 * Fetches the car owner's order list from the server as an RxJava Observable. Callers share one
 * instance, and its Retrofit service is built once, in the private constructor.
 */
package com.alvotra.android.carowner_order.controller;

import com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList;
import com.alvotra.common.net.HttpDNSRequest;
import com.alvotra.common.net.AlvoTraResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class CarOwnerOrderRequest extends HttpDNSRequest {

    private static CarOwnerOrderRequest instance;

    /**
     * synchronized keeps two first callers from each building an instance and a service.
     */
    public static synchronized CarOwnerOrderRequest getInstance() {
        if (instance == null) {
            instance = new CarOwnerOrderRequest();
        }
        return instance;
    }

    public interface CarOwnerOrderApi {
        /**
         * order_type and page are sent as query parameters; the response wraps a
         * DataOwnerOrderList.
         */
        @GET("/order.owner_order_list_v2")
        Observable<AlvoTraResponse<DataOwnerOrderList>> getOwnerOrderList(@Query("order_type") int orderType, @Query("page") int page);

    }

    private CarOwnerOrderApi mService;

    private CarOwnerOrderRequest() {
        mService = createService(CarOwnerOrderApi.class);
    }

    /**
     * 获取订单列表
     */
    public Observable<AlvoTraResponse<DataOwnerOrderList>> getOwnerOrderList(int type, int page) {
        // Passes the arguments straight through, with type sent as order_type.
        return mService.getOwnerOrderList(type, page);
    }
}
