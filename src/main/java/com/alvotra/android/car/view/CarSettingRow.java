/*
 * A fixed-height settings row with a title, a subtitle and a right-hand icon, inflated from its
 * own layout and created in code through its single context constructor.
 */
package com.alvotra.android.car.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.car.R;
import com.alvotra.common.utils.Utils;

/**
 * 车辆状态编辑行
 */
public class CarSettingRow extends RelativeLayout {
    protected TextView mTxtTitle;
    protected TextView mTxtSubtitle;
    protected ImageView mImgRight;

    public CarSettingRow(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.car_setting_row_item, this);
        mTxtTitle = (TextView) findViewById(R.id.tv_title);
        mTxtSubtitle = (TextView) findViewById(R.id.tv_subtitle);
        mImgRight = (ImageView) findViewById(R.id.iv_right);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the height to exactly 48 dp whatever the parent asks for, while the width spec
        // passes through unchanged.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Utils.dip2px(48), View.MeasureSpec.EXACTLY));
    }

    public void setTitle(String title) {
        mTxtTitle.setText(title);
    }

    public void setSubtitle(String subtitle) {
        mTxtSubtitle.setText(subtitle);
    }

    /**
     * Exposes the icon so callers can set its image or listener directly.
     */
    public ImageView getImageRightView() {
        return mImgRight;
    }

    public void hideRightImage() {
        // The check guards the case where the inflated layout has no right icon view.
        if (mImgRight != null) {
            mImgRight.setVisibility(View.GONE);
        }
    }
}
