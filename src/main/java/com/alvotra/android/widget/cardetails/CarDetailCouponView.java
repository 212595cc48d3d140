/*
 * Shows one car-detail coupon: its discount and title, with text colors, divider color and
 * background chosen by the coupon's status. The layout is inflated once in the constructor and its
 * child views are cached. setData then fills them, and getImgAnim hands one child to outside code.
 */
package com.alvotra.android.widget.cardetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.net.json.DataCarModule;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

public class CarDetailCouponView extends FrameLayout {

    private TextView mTvCount;
    private TextView mTvDesc;
    private TextView mTvState;
    private TextView mTvUnit;
    private DashedLineView mDevider;
    private ImageView mImgAnim;

    private Context mContext;

    public CarDetailCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CarDetailCouponView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        this.mContext = context;
        // Renders this view and its children through a software layer instead of the hardware
        // pipeline.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        LayoutInflater.from(mContext).inflate(R.layout.layout_cardetail_coupon, this);

        mTvCount = (TextView) findViewById(R.id.tv_count);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
        mTvState = (TextView) findViewById(R.id.tv_state);
        mTvUnit = (TextView) findViewById(R.id.tv_unit);
        mImgAnim = (ImageView) findViewById(R.id.img_anim);
        mDevider = (DashedLineView) findViewById(R.id.devider);
    }

    /**
     * Computed once per instance when the field is initialized and reused by every setData call.
     */
    int padding = Utils.dip2px(6);

    public void setData(DataCarModule.CardetailCoupon data) {
        // A null coupon hides the whole view and leaves the texts and colors as they were.
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        mTvCount.setText(data.getDiscount());
        mTvDesc.setText(data.getTitle());

        setTextsColor(data.getStatus());
        // The vertical padding is double the horizontal: at density 2, 6dp gives 12px on the sides
        // and 24px at top and bottom.
        setPadding(padding, padding * 2, padding, padding * 2);
    }

    private void setTextsColor(int status) {
        // Only status 0 gets the available style; every other value, negatives included, gets the
        // unavailable style.
        if (status == 0) {
            //可用
            mTvState.setVisibility(GONE);
            mTvCount.setTextColor(0xff996633);
            mTvDesc.setTextColor(0xffb79470);
            mTvState.setTextColor(0xffb79470);
            mTvUnit.setTextColor(0xff996633);
            // The available branch mixes hard-coded ARGB colors for text with a resource color for
            // the divider.
            mDevider.setLineColor(ResourceUtil.getColor(R.color.common_font_color_e));
            setBackgroundResource(R.drawable.cardetail_coupon_availble);

        } else {
            //不可用
            int colorCommon6 = ResourceUtil.getColor(R.color.common_font_color_6);
            mTvCount.setTextColor(colorCommon6);
            mTvDesc.setTextColor(colorCommon6);
            mTvState.setTextColor(colorCommon6);
            mTvUnit.setTextColor(colorCommon6);
            mDevider.setLineColor(colorCommon6);
            setBackgroundResource(R.drawable.cardetail_coupon_unavailble);
        }
    }

    /**
     * Returns the cached img_anim child from the inflated layout, or null if that layout has no
     * such id.
     */
    public ImageView getImgAnim() {
        return mImgAnim;
    }
}
