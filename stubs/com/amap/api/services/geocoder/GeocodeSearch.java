// Stand-in for AMap search SDK com.amap.api.services.geocoder.GeocodeSearch: reverse geocoding against the shipped place list.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceList;

import java.util.Comparator;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    /** Beyond this distance from every known place, a point gets an empty address, as open sea would. */
    private static final double FAR = 50000;

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The nearest place gives province, city and district. Within the query radius its address is the point's
     * address; farther off the point is "near" it. The answer reaches the listener on the main thread, later.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) {
                // Success is always reported, even with an empty address, unlike the SDK, which
                // reports failures through other codes.
                l.onRegeocodeSearched(new RegeocodeResult(query, addressOf(query)), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static RegeocodeAddress addressOf(RegeocodeQuery query) {
        PlaceList.Place p = PlaceList.all().stream()
                .min(Comparator.comparingDouble(x -> PlaceList.distance(query.getPoint(), x.point))).orElse(null);
        double d = p == null ? Double.MAX_VALUE : PlaceList.distance(query.getPoint(), p.point);
        if (d > FAR) {
            return new RegeocodeAddress("", "", "", "");
        }
        String street = d <= query.getRadius() ? p.address + p.name : p.address + p.name + "附近";
        String region = p.province + (p.city.equals(p.province) ? "" : p.city) + p.district;
        return new RegeocodeAddress(region + street, p.province, p.city, p.district);
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
