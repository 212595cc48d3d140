/*
 * Builds the pop-up shown above a vehicle marker on an AMap 2D map. The map calls getInfoWindow
 * with the tapped marker, whose title is matched against the string form of each vehicle id in the
 * current list. The matched vehicle's make, model, transmission, label, daily price and cover
 * photo are written into one content view, which is inflated once in the constructor and reused
 * for every marker. setCars swaps the list that the lookup searches, so each marker must carry a
 * vehicle id as its title.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.alvotra.android.R;
import com.alvotra.android.manager.ImageCacheManager;
import com.alvotra.android.net.json.DataVehicleGlist;
import com.alvotra.android.util.L;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

import java.util.List;

public class CarsInfoWindowAdapter implements AMap.InfoWindowAdapter {

    /**
     * Single view shared by all markers; each getInfoWindow call overwrites its fields before
     * returning it.
     */
    private View mContentView = null;
    private List<DataVehicleGlist.Vehicle> mMapCars = null;
    private Context mContext = null;

    public CarsInfoWindowAdapter(Context context, List<DataVehicleGlist.Vehicle> list) {

        mMapCars = list;
        mContext = context;
        // The card width is fixed here to the screen width minus the big page padding, so it is
        // sized once for the adapter's lifetime.
        mContentView = LayoutInflater.from(context).inflate(R.layout.adapter_map_car, null);
        View browseCarPopView = mContentView.findViewById(R.id.car_content);
        RelativeLayout.LayoutParams browseCarPopParams = (RelativeLayout.LayoutParams) browseCarPopView.getLayoutParams();
        browseCarPopParams.width = Utils.getScreenWidth() - ResourceUtil.getDimen(R.dimen.page_padding_big);
        browseCarPopView.setLayoutParams(browseCarPopParams);
    }

    public void setCars(List<DataVehicleGlist.Vehicle> mapCars) {
        mMapCars = mapCars;
    }

    /**
     * Linear search that returns null for an empty or null id, or when no vehicle matches. The
     * list must be non-null once a titled marker is looked up.
     */
    private DataVehicleGlist.Vehicle indexCarById(String id) {

        if (TextUtils.isEmpty(id)) {
            return null;
        }

        for (DataVehicleGlist.Vehicle car : mMapCars) {
            if (id.equals(String.valueOf(car.getId()))) {
                return car;
            }
        }

        return null;
    }


    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        L.d("getInfoWindow markerId:" + marker.getId());

        DataVehicleGlist.Vehicle car = indexCarById(marker.getTitle());
        L.i("getInfoWindow", "getInfoWindow111 " + car);
        if (car == null) {
            return null;
        }

        ImageView cover = (ImageView) mContentView.findViewById(R.id.im_car_avatar_useless);
        TextView make = (TextView) mContentView.findViewById(R.id.tv_make);
        TextView priceDay = (TextView) mContentView.findViewById(R.id.tv_price_day);
        TextView features = (TextView) mContentView.findViewById(R.id.tv_features_tran);
        TextView limited = (TextView) mContentView.findViewById(R.id.tv_limited);

        make.setText(car.getMake() + " " + car.getModule());
        // Transmission code 1 shows the manual label; every other value, including 0, shows
        // automatic.
        if (car.getTransmission() == 1) {
            features.setText(mContext.getString(R.string.browse_car_feture_transmission_manul));
        } else {
            features.setText(mContext.getString(R.string.browse_car_feture_transmission_auto));
        }
        limited.setText(TextUtils.isEmpty(car.getLimitedLabel()) ? "" : car.getLimitedLabel());
        priceDay.setText(car.getPriceDailyNew());


        ImageCacheManager.resizeCarListImage(car.getCoverPhoto(), cover);
        L.i("getInfoWindow", "getInfoWindow222");
        return mContentView;
    }
}
