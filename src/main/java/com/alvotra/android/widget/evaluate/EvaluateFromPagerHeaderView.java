/*
 * Header strip that shows a car image with its make and plate text on a white background; it is
 * inflated once and filled through setData.
 */
package com.alvotra.android.widget.evaluate;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;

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
        mImgCar = (ImageView) findViewById(R.id.img_car);
        mTvCarMake = (TextView) findViewById(R.id.tv_car_make);
        mTvCarPlate = (TextView) findViewById(R.id.tv_car_plate);
    }

    /**
     * Loads the image URL into the car image through the app's Glide API with its imgCarList
     * options, and sets both text fields. Each call replaces what the previous call showed.
     */
    public void setData(String imgUrl, String carMake, String carPlate) {
        GlideApp.with(this).load(imgUrl).imgCarList().into(mImgCar);
        mTvCarMake.setText(carMake);
        mTvCarPlate.setText(carPlate);
    }

}
