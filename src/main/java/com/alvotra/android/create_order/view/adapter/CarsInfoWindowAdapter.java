/*
 * Supplies the custom info window shown above an AMap marker for a rental car. One content view is
 * inflated once in the constructor and reused for every marker. Each getInfoWindow call looks up
 * the vehicle whose id matches the marker's title. It fills that car's make and model,
 * transmission label, limited label, daily price and cover photo into the shared view and returns
 * it. A title that matches no vehicle returns null, which leaves the choice to getInfoContents,
 * and that also returns null. setCars replaces the list that later lookups search.
 */
package com.alvotra.android.create_order.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.alvotra.android.create_order.R;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.model.DataVehicleGlist;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;

import java.util.List;

public class CarsInfoWindowAdapter implements AMap.InfoWindowAdapter {

    /**
     * The one view every info window shares; each call refills it, so it only ever shows the most
     * recently requested car.
     */
    private View mContentView = null;
    private List<DataVehicleGlist.Vehicle> mMapCars = null;
    private Context mContext = null;



    public CarsInfoWindowAdapter(Context context, List<DataVehicleGlist.Vehicle> cars) {
        mMapCars = cars;
        mContext = context;
        mContentView = LayoutInflater.from(context).inflate(R.layout.adapter_map_car, null);
        View layoutCar = mContentView.findViewById(R.id.car_content);

        // The cast assumes car_content sits inside a FrameLayout in adapter_map_car. The width
        // becomes the screen width minus one page_padding_big: a 1080 px screen with a 48 px
        // padding gives 1032 px.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutCar.getLayoutParams();
        params.width = Utils.getScreenWidth() - ResourceUtil.getDimen(R.dimen.page_padding_big);
        layoutCar.setLayoutParams(params);
    }

    public void setCars(List<DataVehicleGlist.Vehicle> cars) {
        mMapCars = cars;
    }

    /**
     * Compares carId with the string form of each vehicle id and returns the first match, so a
     * title "42" finds the vehicle with id 42. An empty or null id returns null without scanning.
     */
    private DataVehicleGlist.Vehicle indexCarById(String carId) {
        if (TextUtils.isEmpty(carId)) {
            return null;
        }

        for (DataVehicleGlist.Vehicle vehicle : mMapCars) {
            if (carId.equals(String.valueOf(vehicle.getId()))) {
                return vehicle;
            }
        }

        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        marker.getId();
        // The marker title must carry the vehicle id for this lookup to succeed.
        DataVehicleGlist.Vehicle car = indexCarById(marker.getTitle());
        if (car == null) {
            return null;
        }

        ImageView im_container = mContentView.findViewById(R.id.im_car_avatar_useless);
        TextView tv_make = mContentView.findViewById(R.id.tv_make);
        TextView tv_price = mContentView.findViewById(R.id.tv_price_day);
        TextView tv_tran = mContentView.findViewById(R.id.tv_features_tran);
        TextView tv_limit = mContentView.findViewById(R.id.tv_limited);

        tv_make.setText(car.getMake() + " " + car.getModule());
        // Transmission code 1 shows the manual label; any other code shows the automatic label.
        if( car.getTransmission() == 1) {
            tv_tran.setText(mContext.getString(R.string.browse_car_feture_transmission_manul));
        } else {
            tv_tran.setText(mContext.getString(R.string.browse_car_feture_transmission_auto));
        }
        // An empty or null label sets empty text, so a label from an earlier car does not stay in
        // the reused view.
        tv_limit.setText(TextUtils.isEmpty(car.getLimitedLabel()) ? "" : car.getLimitedLabel());
        tv_price.setText(car.getPriceDailyNew());
        GlideApp.with(im_container)
                .load(car.getCoverPhoto())
                .imgCarList()
                .into(im_container);



        return mContentView;
    }

    /**
     * Returning null means getInfoWindow is the only source of custom window content.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
