/*
 * A settings row that inflates a title-and-subtitle layout and lets callers set both texts; its
 * height is fixed at 48 dp.
 */
package com.alvotra.android.car.view.widget;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.car.R;
import com.alvotra.common.utils.Utils;

public class CarSettingRow extends RelativeLayout {

    private TextView mTxtTitle;
    private TextView mTxtSubtitle;

    public CarSettingRow(Context context) {
        super(context);
        inflate(context, R.layout.car_setting_row, this);
        mTxtTitle = (TextView) findViewById(R.id.tv_title);
        mTxtSubtitle = (TextView) findViewById(R.id.tv_subtitle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced with an exact 48 dp, so the row never grows or
        // shrinks with its content or with the parent's limits; width is measured normally.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Utils.dip2px(48), MeasureSpec.EXACTLY));
    }

    public void setTitle(String title){
        mTxtTitle.setText(title);
    }

    public void setSubtitle(String subtitle){
        mTxtSubtitle.setText(subtitle);
    }
}
