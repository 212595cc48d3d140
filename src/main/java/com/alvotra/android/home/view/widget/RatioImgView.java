/*
 * Shows one remote picture at a caller-chosen aspect ratio by wrapping a RatioImageView in a
 * FrameLayout. Every constructor chains to the three-argument one, which creates the child with
 * center-crop scaling and adds it. setData later sets the ratio with width fixed and hands the URL
 * to Glide for that child.
 */
package com.alvotra.android.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.widget.RatioImageView;

public class RatioImgView extends FrameLayout {

    /**
     * Reused as the Glide context in setData.
     */
    private Context mContext;

    private RatioImageView mImageView;

    public RatioImgView(Context context) {
        this(context, null);
    }

    public RatioImgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        mImageView = new RatioImageView(mContext);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView);
    }

    public void setData(String picUrl, float ratio){
        // The ratio is applied before the load starts, so the view is measured to the new shape.
        mImageView.setRatio(ratio, RatioImageView.MODE_WIDTH_FIXED);
        GlideApp.with(mContext).load(picUrl).imgCenterNoSize().into(mImageView);
    }
}
