/*
 * Header block of the evaluation page that shows a title, a subtitle and an optional image with a
 * caption, filled from a header module. setData always sets the three texts. It hides the image
 * area when there is no image URL, and otherwise loads the URL with Glide into one of two image
 * views chosen by the round flag.
 */
package com.alvotra.android.order_detail.view.widget.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluatePrepare;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;

/**
 * Description: 评价写作头部
 */
public class EvaluateWriteHeaderView extends LinearLayout {
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private ImageView mImgAvatar;
    private ImageView mImgCar;
    private TextView mTvImgDesc;
    private View mLayoutImg;

    public EvaluateWriteHeaderView(Context context) {
        this(context, null);
    }

    public EvaluateWriteHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // Full screen width in RecyclerView params, with 16dp side padding and 20dp below the
        // content.
        setLayoutParams(new RecyclerView.LayoutParams(Utils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(Utils.dip2px(16), 0, Utils.dip2px(16), Utils.dip2px(20));
        LayoutInflater.from(getContext()).inflate(R.layout.widget_evaluate_header, this);
        mTvTitle = findViewById(R.id.tv_header_title);
        mTvSubTitle = findViewById(R.id.tv_header_sub_title);
        mImgCar = findViewById(R.id.img_header_car);
        mImgAvatar = findViewById(R.id.img_header_avatar);
        mTvImgDesc = findViewById(R.id.tv_header_img_desc);
        mLayoutImg = findViewById(R.id.layout_header_img);
    }

    public void setData(DataEvaluatePrepare.ModuleHeader moduleHeader) {
        mTvTitle.setText(moduleHeader.getTitle());
        mTvSubTitle.setText(moduleHeader.getSubTitle());
        mTvImgDesc.setText(moduleHeader.getAvatarDesc());
        if (Utils.isEmpty(moduleHeader.getAvatar())) {
            mLayoutImg.setVisibility(GONE);
        } else {
            mLayoutImg.setVisibility(VISIBLE);
            // Only the value 1 selects the round avatar view with the imgAvatar load options; any
            // other value, such as 0 or 2, uses the car image view with imgCarList. Each branch
            // makes just one of the two views visible, so a rebind never leaves both showing.
            if (moduleHeader.getIsRound() == 1) {
                mImgAvatar.setVisibility(VISIBLE);
                mImgCar.setVisibility(GONE);
                GlideApp.with(this).load(moduleHeader.getAvatar()).imgAvatar().into(mImgAvatar);
            } else {
                mImgAvatar.setVisibility(GONE);
                mImgCar.setVisibility(VISIBLE);
                GlideApp.with(this).load(moduleHeader.getAvatar()).imgCarList().into(mImgCar);
            }
        }
    }
}
