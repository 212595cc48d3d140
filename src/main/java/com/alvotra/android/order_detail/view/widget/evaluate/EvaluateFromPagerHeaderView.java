/*
 * Shows a white header with a car image and the car's make and plate. setData loads the image
 * through Glide with the imgCarList option and sets both texts, and it can be called again to
 * rebind the header.
 */
package com.alvotra.android.order_detail.view.widget.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.utils.glide.GlideApp;

public class EvaluateFromPagerHeaderView extends RelativeLayout {

    private Context mContext;
    private ImageView mImgCar;
    private TextView mTvCarMake;
    private TextView mTvCarPlate;

    public EvaluateFromPagerHeaderView(Context context) {
        this(context, null);
    }

    public EvaluateFromPagerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        LayoutInflater.from(mContext).inflate(R.layout.widget_evaluate_from_pager_header, this);
        mImgCar = findViewById(R.id.img_car);
        mTvCarMake = findViewById(R.id.tv_car_make);
        mTvCarPlate = findViewById(R.id.tv_car_plate);
    }

    /**
     * The texts are set right away, while the image loads asynchronously into mImgCar.
     */
    public void setData(String carUrl, String carMake, String carPlate) {
        GlideApp.with(this)
                .load(carUrl)
                .imgCarList()
                .into(mImgCar);
        mTvCarMake.setText(carMake);
        mTvCarPlate.setText(carPlate);
    }
}
