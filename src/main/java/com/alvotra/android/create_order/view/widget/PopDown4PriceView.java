/*
 * Shows a price filter panel with two mutually exclusive controls: a grid of preset ranges and a
 * range bar. A change in either control clears the other and then calls notifySupplyChanged. The
 * confirm button applies the filter through confirmSiftForLast3Tabs, and Clear resets both
 * controls before applying. setSelectItem restores a previous choice, either as a custom range on
 * the bar or as grid selections.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.controller.SiftFactory;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.utils.Utils;

public class PopDown4PriceView extends BasePopDownView {

    private SiftGridView mSiftGridView;
    private SiftRangeBarView mSiftRangeBarView;

    public PopDown4PriceView(Context context) {
        super(context);
        initView(context);
    }

    public PopDown4PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setBackground(ContextCompat.getDrawable(context, R.drawable.shape_filter_popup_white_corner12));
        LayoutInflater.from(context).inflate(R.layout.widget_sift_pop_down_price, this);
        RelativeLayout btnConfirm = (RelativeLayout) findViewById(R.id.btn_price_filter_confirm);
        mSupplyLoadingView = new SearchSuplyLoadingView(context);
        // The loading view is 30 by 6 dp, centred inside the confirm button, and starts hidden.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Utils.dip2px(30), Utils.dip2px(6));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
        btnConfirm.addView(mSupplyLoadingView, layoutParams);
        mSupplyLoadingView.setVisibility(GONE);
        mTvSupply = (TextView) findViewById(R.id.tv_price_filter_supply);
        mTvClear = (TextView) findViewById(R.id.tv_price_filter_clear);
        mSiftGridView = (SiftGridView) findViewById(R.id.sift_grid);
        mSiftRangeBarView = (SiftRangeBarView) findViewById(R.id.sift_rangebar);
        mSiftGridView.setOnModifyChangedListener(() -> {
            mSiftRangeBarView.clearAllState();
            notifySupplyChanged();
        });
        mSiftGridView.setData(SiftFactory.getInstance().getOriginPrice());
        mSiftRangeBarView.setOnModifyChangedListener(() -> {
            mSiftGridView.clearAllState();
            notifySupplyChanged();
        });
        // Both controls are registered in the shared mViewMap under fixed keys.
        mViewMap.put("sift_price_range_bar", mSiftRangeBarView);
        mViewMap.put("sift_price_grid", mSiftGridView);
        btnConfirm.setOnClickListener(v -> confirmSiftForLast3Tabs());
        mTvClear.setOnClickListener(v -> {
            mSiftRangeBarView.clearAllState();
            mSiftGridView.clearAllState();
            confirmSiftForLast3Tabs();
        });
    }

    public void setSelectItem(SiftEntity.SiftItem selectedItem) {
        if (selectedItem == null) {
            mSiftGridView.clearAllState();
            mSiftRangeBarView.clearAllState();
        } else {
            if (!Utils.isEmpty(selectedItem.getCustomValue())) {
                // A custom value such as "100,500" sets the bar to 100 and 500. Any other number
                // of parts leaves the bar untouched but still clears the grid. A non-numeric part
                // makes parseInt throw NumberFormatException.
                String[] split = selectedItem.getCustomValue().split(",");
                if (2 == split.length) {
                    mSiftRangeBarView.setOriginPrice(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                }
                mSiftGridView.setSelectKvs(null);
            } else {
                mSiftGridView.setSelectKvs(selectedItem.getSelect());
                // Without a custom value, the grid takes the selected entries and the bar is reset
                // to the fixed bounds 0 and 9999.
                mSiftRangeBarView.setOriginPrice(0, 9999);
            }
        }
    }
}
