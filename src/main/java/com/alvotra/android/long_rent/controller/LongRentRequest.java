/*
 * Provides one shared Retrofit client for the long-rent endpoint, built by
 * HttpDNSRequest.createService from the LongRentApi interface. Callers obtain the instance with
 * getInstance and call longRent, which returns an Observable; the request runs when that
 * Observable is subscribed.
 */
package com.alvotra.android.long_rent.controller;

import com.alvotra.android.long_rent.model.DataLongRent;
import com.alvotra.common.net.HttpDNSRequest;
import com.alvotra.common.net.AlvoTraResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class LongRentRequest extends HttpDNSRequest {

    /**
     * The field is volatile so that the double-checked locking in getInstance never publishes a
     * partly built instance to another thread.
     */
    private static volatile LongRentRequest sInstance = null;

    private LongRentApi mService;

    private LongRentRequest() {
        mService = createService(LongRentApi.class);
    }

    public static LongRentRequest getInstance() {
        if (sInstance == null) {
            synchronized (LongRentRequest.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a client.
                if (sInstance == null) {
                    sInstance = new LongRentRequest();
                }
            }
        }
        return sInstance;
    }

    public Observable<AlvoTraResponse<DataLongRent>> longRent(String cityCode, int priceMin, int priceMax, int longRenPurpose) {
        // Passes the values through unchanged; LongRentFragment sends -1 for min, max and purpose
        // when it has no filter.
        return mService.longRent(cityCode, priceMin, priceMax, longRenPurpose);
    }

    public interface LongRentApi {
        /**
         * The four parameters become the query keys city_code, min, max and purpose.
         */
        @GET("/city.long_rent")
        Observable<AlvoTraResponse<DataLongRent>> longRent(@Query("city_code") String cityCode, @Query("min") int priceMin, @Query("max") int priceMax, @Query("purpose") int longRenPurpose);
    }
}
