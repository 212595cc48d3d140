/*
 * Renders one coupon row with an amount, a title and a claim state, styled by the coupon's status.
 * setData hides the view for a null coupon; otherwise it fills in the texts and lets setTextsColor
 * switch every text colour, the dashed divider colour, the state label and the background drawable
 * between a status-0 style and a greyed style.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.create_order.R;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;

public class CarDetailCouponView extends FrameLayout {

    private TextView mTvCount;
    private TextView mTvDesc;
    private TextView mTvState;
    private TextView mTvUnit;
    private DashedLineView mDivider;
    /**
     * Padding values are computed in pixels once per instance and applied only after a non-null
     * coupon has been bound.
     */
    int verticalPadding = Utils.dip2px(6);
    int horizontalPadding = Utils.dip2px(16);

    public CarDetailCouponView(Context context) {
        this(context, null);
    }

    public CarDetailCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_cardetail_coupon, this);
        mTvCount = findViewById(R.id.tv_count);
        mTvDesc = findViewById(R.id.tv_desc);
        mTvState = findViewById(R.id.tv_state);
        mTvUnit = findViewById(R.id.tv_unit);
        mDivider = findViewById(R.id.divider);
    }

    /**
     * 设置优惠券信息
     * @param coupon 优惠券数据
     */
    public void setData(DataCarModule.CardetailCoupon coupon) {
        // A null coupon sets the view to GONE and leaves the text views as they were.
        if (coupon == null) {
            setVisibility(GONE);
            return;
        }

        mTvCount.setText(coupon.getDiscount());
        mTvDesc.setText(coupon.getTitle());
        // Status picks the whole colour scheme and label at once; status 0 gives the "去领取" (go
        // claim) style, and any other value, including unexpected ones, gives the greyed "已领取"
        // (claimed) style.
        setTextsColor(coupon.getStatus());
        // Padding is reapplied after setTextsColor because replacing the background drawable can
        // change a view's padding.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    private void setTextsColor(int status) {
        if (status == 0) {
            mTvCount.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_dark_assist));
            // Description and state use a fixed ARGB colour literal here instead of a colour
            // resource.
            mTvDesc.setTextColor(0xff4a4a4a);
            mTvState.setText("去领取");
            mTvState.setTextColor(0xff4a4a4a);
            mTvUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_dark_assist));
            mDivider.setLineColor(ContextCompat.getColor(getContext(),R.color.orange_dark_assist));
            setBackgroundResource(R.drawable.cardetail_coupon_availble);
        } else {
            // One grey colour resource is read once and reused for every text and for the divider.
            int color = ResourceUtil.getColor(R.color.grey_level_3);
            mTvCount.setTextColor(color);
            mTvDesc.setTextColor(color);
            mTvState.setText("已领取");
            mTvState.setTextColor(color);
            mTvUnit.setTextColor(color);
            mDivider.setLineColor(color);
            setBackgroundResource(R.drawable.cardetail_coupon_unavailble);
        }

    }
}
