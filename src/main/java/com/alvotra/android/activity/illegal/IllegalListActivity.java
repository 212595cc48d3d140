/*
 * Shows a tabbed pager for one order. IllegalPagerAdapter, built from the injected order id and
 * source, supplies both the pages and the tab titles. A MagicIndicator CommonNavigator draws those
 * titles with a line indicator, and ViewPagerHelper keeps the indicator in step with the pager.
 * Injection runs first because initViews passes mOrderId and mInfoFrom straight into the adapter.
 */
package com.alvotra.android.activity.illegal;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.databinding.ActivityIllegalListBinding;
import com.alvotra.android.order_detail.view.adapter.IllegalPagerAdapter;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.FontStylePagerTitleView;
import com.alvotra.common.view.widget.LineIndicator;
import com.alvotra.common.view.widget.TitleBarOption;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class IllegalListActivity extends BaseActivity {
    String mOrderId = null;
    String mInfoFrom = null;
    private ActivityIllegalListBinding mDataBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before initViews; otherwise the adapter would receive null ids.
        ARouter.getInstance().inject(this);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_illegal_list);

        initViews();
    }

    private void initViews() {
        mDataBinding.setOption(new TitleBarOption(getString(R.string.illegal_list_title)).setLineVisible(false));
        IllegalPagerAdapter adapter = new IllegalPagerAdapter(getSupportFragmentManager(), mOrderId, mInfoFrom);
        mDataBinding.viewpager.setAdapter(adapter);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the navigator's width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the pager adapter, so each page gets exactly one title.
                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                FontStylePagerTitleView simplePagerTitleView = new FontStylePagerTitleView(context);
                simplePagerTitleView.setText(adapter.getTitle(index));
                simplePagerTitleView.setOnClickListener(v -> {
                    // Tapping a title jumps the pager to that title's index.
                    mDataBinding.viewpager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LineIndicator lineIndicator = new LineIndicator(context);
                return lineIndicator;
            }
        });
        mDataBinding.indicator.setNavigator(navigator);
        // Binding lets swipes on the pager move the indicator and update the selected title.
        ViewPagerHelper.bind(mDataBinding.indicator, mDataBinding.viewpager);
    }
}
