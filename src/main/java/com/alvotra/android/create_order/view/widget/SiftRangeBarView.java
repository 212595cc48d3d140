/*
 * Lets the user pick a price range with a two-thumb RangeBar over ticks 0 to 80. A piecewise scale
 * maps the ticks to prices from 0 to 9999, where 9999 means no upper limit. The bar listener turns
 * thumb positions into prices and updates the label. It notifies the change listener only when the
 * move came from a touch. getCustomPriceValue reports the range as "left,right", or null when the
 * full range is still selected.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.create_order.R;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.widget.RangeBar;

import java.util.ArrayList;
import java.util.List;

public class SiftRangeBarView extends BaseSiftView {
    private final String STR_NO_LIMIT = ResourceUtil.getString(R.string.no_limit);

    private TextView mTvPrice;
    private RangeBar mSeekbar;
    private int mLeftPrice;
    private int mRightPrice;

    public SiftRangeBarView(Context context) {
        super(context);
    }

    public SiftRangeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void clearAllState() {
        mLeftPrice = 0;
        // 0 to 9999 is the unfiltered range; 9999 is the no-upper-limit value used throughout.
        mRightPrice = 9999;
        mSeekbar.setLeftTick(this.price2Scale(mLeftPrice));
        mSeekbar.setRightTick(this.price2Scale(mRightPrice));
        mTvPrice.setText(generatePriceText());
    }

    @Override
    public void init() {
        mLeftPrice = 0;
        mRightPrice = 9999;
        LayoutInflater.from(mContext).inflate(R.layout.layout_sift_rangebar, this);
        mTvPrice = findViewById(R.id.tv_price);
        CharSequence[] cItems = getResources().getTextArray(R.array.car_info_price);
        List<String> items = new ArrayList<>();
        for (CharSequence item : cItems) items.add((String) item);
        mSeekbar = findViewById(R.id.seekbar);
        mSeekbar.setMPadding(Utils.dip2px(15));
        mSeekbar.setBarWeight(Utils.dip2px(4));
        mSeekbar.setBarColor(ContextCompat.getColor(mContext, R.color.grey_level_6));
        mSeekbar.setThumbImageNormal(R.drawable.ic_seek_thumb);
        mSeekbar.setThumbImagePressed(R.drawable.ic_seek_thumb);
        mSeekbar.setConnectingLineColor(ContextCompat.getColor(mContext, R.color.purple_assist_dark));
        mSeekbar.setScales(items);
        // 81 ticks give indices 0 to 80, and index 80 is the only one scale2Price maps to 9999.
        mSeekbar.setTickCount(81);
        mSeekbar.setIsShowAllText(true);
        // Both prices are recomputed from the thumb indices on every change, but only touch-driven
        // changes notify the listener.
        mSeekbar.setOnRangeBarChangeListener((rangeBar, leftThumbIndex, rightThumbIndex, isTouched) -> {
            mRightPrice = scale2Price(rightThumbIndex);
            mLeftPrice = scale2Price(leftThumbIndex);
            mTvPrice.setText(generatePriceText());
            if (isTouched && mOnModifyChangedListener != null) {
                mOnModifyChangedListener.onModifyChanged();
            }
        });
        mTvPrice.setText(generatePriceText());
    }

    /**
     * For example, prices 200 and 1000 give "200,1000"; the full range 0 to 9999 gives null.
     */
    public String getCustomPriceValue() {
        if (mLeftPrice == 0 && mRightPrice == 9999)
            return null;
        return mLeftPrice + "," + mRightPrice;
    }

    /**
     * The prices are stored as given, and the thumbs move to the nearest lower tick; for example,
     * 300 maps to tick 40 + 20 * 100 / 300 = 46.
     */
    public void setOriginPrice(int priceStart, int priceEnd) {
        mLeftPrice = priceStart;
        mRightPrice = priceEnd;
        mSeekbar.setThumbIndices(price2Scale(mLeftPrice), price2Scale(mRightPrice));
    }

    /**
     * For example, 0 and 9999 give the custom label, 300 and 9999 give "¥300 - " followed by the
     * no-limit text, and 0 and 500 give "¥0 - 500".
     */
    private String generatePriceText() {
        String txt;
        if (mLeftPrice == 0 && 9999 == mRightPrice) {
            txt = "自定义";
        } else if (mLeftPrice > 0 && 9999 == mRightPrice) {
            txt = "¥" + mLeftPrice + " - " + STR_NO_LIMIT;
        } else {
            txt = "¥" + mLeftPrice + " - " + mRightPrice;
        }
        return txt;
    }

    /**
     * The price step per tick grows along the bar: 5 for ticks 0 to 39, 15 for 40 to 59, 50 for 60
     * to 69 and 900 for 70 to 79. Tick 80 and above give 9999. For example, tick 45 gives 200 +
     * 300 * 5 / 20 = 275, and tick 75 gives 1000 + 9000 * 5 / 10 = 5500.
     */
    private int scale2Price(int index) {
        if (index < 0) {
            return 0;
        } else if (index < 40) {
            return 200 * index / 40;
        } else if (index < 60) {
            return 200 + 300 * (index - 40) / 20;
        } else if (index < 70) {
            return 500 + 500 * (index - 60) / 10;
        } else if (index < 80) {
            return 1000 + 9000 * (index - 70) / 10;
        } else {
            return 9999;
        }
    }

    /**
     * This is the inverse of scale2Price, but integer division truncates, so a price can move on a
     * round trip. For example, 280 gives 40 + 20 * 80 / 300 = 45, which maps back to 275. Segment
     * edges match: 200 gives tick 40, and 9999 or more gives 80.
     */
    private int price2Scale(int price) {
        if (price < 0) {
            return 0;
        } else if (price <= 200) {
            return 40 * price / 200;
        } else if (price <= 500) {
            return 40 + 20 * (price - 200) / 300;
        } else if (price <= 1000) {
            return 60 + 10 * (price - 500) / 500;
        } else if (price < 9999) {
            return 70 + 10 * (price - 1000) / 9000;
        } else {
            return 80;
        }
    }
}
