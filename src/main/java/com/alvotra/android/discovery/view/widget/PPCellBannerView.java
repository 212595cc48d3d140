/*
 * Hosts a swipeable image banner: an UltraViewPager is built in code and added as the only child,
 * and setData fills it from the model's list of icon URLs through a BannerAdapter. With zero or
 * one URL the indicator is turned off and looping is disabled. With two or more, dot indicators
 * are built and infinite looping is turned on. The page-change callbacks are empty.
 */
package com.alvotra.android.discovery.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.alvotra.android.discovery.R;
import com.alvotra.android.discovery.model.BannerModel;
import com.alvotra.android.discovery.view.adapter.BannerAdapter;
import com.alvotra.common.utils.Utils;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

public class PPCellBannerView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private UltraViewPager mUltraViewPager;
    private final String TAG;

    public PPCellBannerView(Context context) {
        this(context, null);
    }

    public PPCellBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so init runs exactly once whichever one the inflater or
     * caller uses.
     */
    public PPCellBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TAG = "PPCellBannerView";
        init();


    }

    private void init() {
        //结合ViewPager创建
        mUltraViewPager = new UltraViewPager(getContext());
        //设置id
        mUltraViewPager.setId(R.id.Discovery_BANNER_ID);
        // Height follows the width through the ratio below, and the pager and each item share the
        // same 1.78 ratio so an item fills the pager.
        mUltraViewPager.setAutoMeasureHeight(true);
        mUltraViewPager.setRatio(1.78f);
        mUltraViewPager.setItemRatio(1.78f);
        addView(mUltraViewPager, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Each call installs a new adapter, replacing any earlier one; iconUrls must be non-null
     * because size() is called on it.
     */
    public void setData(BannerModel model) {
        List<String> list = model.iconUrls;
        BannerAdapter adapter = new BannerAdapter(getContext(), list);
        mUltraViewPager.setAdapter(adapter);
        // With zero or one banner there is nothing to page between, so there are no dots and no
        // wrap-around.
        if (list.size() <= 1) {
            mUltraViewPager.disableIndicator();
            mUltraViewPager.setInfiniteLoop(false);
        } else {
            // Indicator dots are 3dp, 4dp apart and 10dp above the bottom edge.
            mUltraViewPager.initIndicator(getResources().getColor(R.color.purple_assist_light), Color.WHITE, Utils.dip2px(3), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                    .setIndicatorPadding(Utils.dip2px(4))
                    .setMargin(0, 0, 0, Utils.dip2px(10))
                    .build();
            // Looping is enabled only after the indicator is built, in the same branch that needs
            // at least two items.
            mUltraViewPager.setInfiniteLoop(true);
        }

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
