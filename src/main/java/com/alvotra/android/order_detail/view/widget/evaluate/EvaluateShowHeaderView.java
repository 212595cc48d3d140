/*
 * Shows a header with a title, a subtitle and one picture, which is either a round user avatar or
 * a car image, chosen by the header's isRound flag; setData fills everything from one
 * ModuleHeader.
 */
package com.alvotra.android.order_detail.view.widget.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluatePrepare;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;

public class EvaluateShowHeaderView extends RelativeLayout {

    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private ImageView mImgCar;
    private ImageView mImgAvatar;

    public EvaluateShowHeaderView(Context context) {
        this(context, null);
    }

    public EvaluateShowHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bottom padding is 20dp in pixels, and the width is fixed to the screen width.
        setPadding(0, 0, 0, Utils.dip2px(20.0F));
        setLayoutParams(new ViewGroup.LayoutParams(Utils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.widget_evaluate_show_header, this);
        mTvTitle = findViewById(R.id.tv_header_title);
        mTvSubTitle = findViewById(R.id.tv_header_sub_title);
        mImgCar = findViewById(R.id.img_header_car);
        mImgAvatar = findViewById(R.id.img_header_avatar);
    }

    public void setData(DataEvaluatePrepare.ModuleHeader header){
        mTvTitle.setText(header.getTitle());
        mTvSubTitle.setText(header.getSubTitle());
        // isRound 1 shows the avatar view loaded with the avatar style; any other value shows the
        // car view with the car-list style. Both load the same getAvatar URL, and only one view is
        // visible at a time.
        if(header.getIsRound()==1){//用户
            mImgAvatar.setVisibility(VISIBLE);
            mImgCar.setVisibility(GONE);
            GlideApp.with(this)
                    .load(header.getAvatar())
                    .imgAvatar()
                    .into(mImgAvatar);
        }else{
            mImgAvatar.setVisibility(GONE);
            mImgCar.setVisibility(VISIBLE);
            GlideApp.with(this)
                    .load(header.getAvatar())
                    .imgCarList()
                    .into(mImgCar);
        }
    }
}
