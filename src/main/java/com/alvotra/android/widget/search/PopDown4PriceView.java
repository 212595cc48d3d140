/*
 * Shows a price filter panel with two inputs: a grid of preset price choices and a range bar. A
 * confirm button holds a small loading indicator. Editing either input clears the other and calls
 * the inherited notifySupplyChanged, so after each edit at most one input holds a choice.
 * setSelectItem restores a saved choice: a comma-separated custom value goes to the range bar, and
 * any other saved selection goes to the grid. Both inputs are also registered in the inherited
 * view map under fixed keys.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.manager.SiftFactory;
import com.alvotra.android.net.json.SiftEntity;
import com.alvotra.android.util.Utils;

public class PopDown4PriceView extends BasePopDownView {

    private SiftGridView mSiftGridView;
    private SiftRangeBarView mSiftRangeBarView;
    private RelativeLayout mBtnConfirm;

    public PopDown4PriceView(Context context) {
        super(context);
        initView();
    }

    public PopDown4PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {

        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        LayoutInflater.from(mContext).inflate(R.layout.widget_sift_pop_down_price, this);
        mBtnConfirm = (RelativeLayout) findViewById(R.id.btn_confirm);

        // The 30 by 6 dp loading view sits centered inside the confirm button and starts hidden.
        mSupplyLoadingView = new SearchSuplyLoadingView(mContext);
        RelativeLayout.LayoutParams lpLoading = new RelativeLayout.LayoutParams(Utils.dip2px(30), Utils.dip2px(6));
        lpLoading.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
        mBtnConfirm.addView(mSupplyLoadingView, lpLoading);
        mSupplyLoadingView.setVisibility(GONE);

        mTvSupply = (TextView) findViewById(R.id.tv_supply);

        mSiftGridView = (SiftGridView) findViewById(R.id.sift_grid);
        mSiftRangeBarView = (SiftRangeBarView) findViewById(R.id.sift_rangebar);

        mSiftGridView.setOnModifyChangedListener(new BaseSiftView.OnModifyChangedListener() {
            @Override
            public void onModifyChanged() {
                // Picking a preset clears the range bar, so the two price inputs never hold
                // conflicting choices.
                mSiftRangeBarView.clearAllState();
                notifySupplyChanged();
            }
        });
        // The grid's choices come from the SiftFactory singleton's origin price list and are set
        // once, at construction.
        mSiftGridView.setData(SiftFactory.getInstance().getOriginPrice());
        mSiftGridView.setBottomDeviderVisibility(GONE);

        mSiftRangeBarView.setOnModifyChangedListener(new BaseSiftView.OnModifyChangedListener() {
            @Override
            public void onModifyChanged() {
                mSiftGridView.clearAllState();
                notifySupplyChanged();
            }
        });

        mViewMap.put("sift_price_rangbar", mSiftRangeBarView);
        mViewMap.put("sift_price_grid", mSiftGridView);

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmSiftForLast3Tabs();
            }
        });
    }


    /**
     * Restores the panel from a saved item, and null clears both inputs. With custom value
     * "100,300", the range bar is set to 100 and 300 and the grid selection is cleared. A custom
     * value that splits into any other count leaves the range bar untouched but still clears the
     * grid.
     */
    public void setSelectItem(SiftEntity.SiftItem data) {
        if (data == null) {
            mSiftGridView.clearAllState();
            mSiftRangeBarView.clearAllState();
            return;
        }
        if (!Utils.isEmpty(data.getCustomValue())) {
            String[] prices = data.getCustomValue().split(",");
            if (2 == prices.length) {
                mSiftRangeBarView.setOriginPrice(Integer.valueOf(prices[0]), Integer.valueOf(prices[1]));
            }
            mSiftGridView.setSelectKvs(null);
        } else {
            mSiftGridView.setSelectKvs(data.getSelect());
            //选中的为无限制，重置price的seekbar
            mSiftRangeBarView.setOriginPrice(0, 9999);
        }
    }
}
