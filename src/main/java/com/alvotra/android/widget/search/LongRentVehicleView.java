/*
 * Row view for one long-rent vehicle. It inflates item_long_rent_vehicle into itself and looks up
 * its child views once. setData then copies the image, name, details, price and unit from a
 * VehiclesList entry, loading the image through ImageCacheManager.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.activity.longrent.entity.VehiclesList;
import com.alvotra.android.manager.ImageCacheManager;

/**
 * Long rent Vehicle label
 * 长租车辆标签
 */

public class LongRentVehicleView extends RelativeLayout {
    private Context mContext;
    private TextView mCarName;
    private TextView mCarContent;
    private TextView mCarPrice;
    private TextView mCarUnit;
    private ImageView mCarImage;
    private View mBottomLine;

    public LongRentVehicleView(Context context) {
        this(context, null);
    }

    public LongRentVehicleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // attachToRoot is true, so the layout's views become children of this view and
        // findViewById can reach them right after.
        LayoutInflater.from(mContext).inflate(R.layout.item_long_rent_vehicle, this, true);
        initViews();
    }

    private void initViews() {
        mCarImage = (ImageView) findViewById(R.id.long_rent_car_image);
        mCarName = (TextView) findViewById(R.id.long_rent_car_name);
        mCarContent = (TextView) findViewById(R.id.long_rent_car_content);
        mCarPrice = (TextView) findViewById(R.id.long_rent_car_price);
        mCarUnit = (TextView) findViewById(R.id.long_rent_car_price_unit);
        mBottomLine = findViewById(R.id.long_rent_bottom_line);
    }

    /**
     * isShowBottomLine is unboxed, so null throws NullPointerException. True hides the bottom line
     * and false shows it.
     */
    public void setData(VehiclesList vehiclesList, Boolean isShowBottomLine) {
        // vehiclesList must not be null; its fields go straight into the views.
        ImageCacheManager.resizeCarListImage(vehiclesList.imgUrl, mCarImage);
        mCarName.setText(vehiclesList.brandModule);
        mCarContent.setText(vehiclesList.moduleInfo);
        mCarPrice.setText(vehiclesList.price);
        mCarUnit.setText(vehiclesList.priceUnit);
        if (isShowBottomLine) {
            mBottomLine.setVisibility(GONE);
        } else {
            mBottomLine.setVisibility(VISIBLE);
        }
    }
}
