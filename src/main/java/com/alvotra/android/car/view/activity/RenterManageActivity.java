/*
 * Shows a two-page pager for one car, with a tab indicator and a settings entry. onCreate reads
 * the car id from the intent and, only if it is non-empty, initViews wires the adapter, the tab
 * navigator, the scroll listener and the settings click. The settings screen is opened for result,
 * and when it comes back with RESULT_OK the adapter is refreshed so both pages reload.
 */
package com.alvotra.android.car.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.alvotra.android.car.R;
import com.alvotra.android.car.adapter.RenterManageAdapter;
import com.alvotra.android.car.databinding.ActivityRenterManagementBinding;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.FontStylePagerTitleView;
import com.alvotra.common.view.widget.LineIndicator;
import com.alvotra.common.view.widget.TitleBarOption;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class RenterManageActivity extends BaseActivity {
    private ActivityRenterManagementBinding mBinding;
    private RenterManageAdapter mRenterManageAdapter;
    /**
     * Set once in onCreate and shared by the adapter and the settings intent.
     */
    private String mCarId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_renter_management);
        mCarId = getIntent().getStringExtra(RenterManageSettingActivity.KEY_CAR_ID);
        // A null or empty id shows a toast and finishes before initViews, so no adapter or
        // listeners are ever created.
        if (TextUtils.isEmpty(mCarId)) {
            ToastUtil.show("车辆信息异常");
            finish();
            return;
        }
        initViews();
    }

    private void initViews() {
        mBinding.setOption(new TitleBarOption("车友管理").setLineVisible(false));

        // The adapter gets the car id, and its getCount also sets how many tabs the navigator
        // draws.
        mRenterManageAdapter = new RenterManageAdapter(getSupportFragmentManager(), mCarId);
        mBinding.vpRenterManage.setAdapter(mRenterManageAdapter);
        mBinding.vpRenterManage.setCurrentItem(0);

        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode makes the tabs share the indicator width equally instead of scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mRenterManageAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                FontStylePagerTitleView pagerTitleView = new FontStylePagerTitleView(context);
                // Only indexes 0 and 1 get a title; any further page would get a tab with no text.
                if (index == 0) {
                    pagerTitleView.setText("我的车友");
                } else if (index == 1) {
                    pagerTitleView.setText("车友申请");
                }
                // Tapping a tab moves the pager to the matching page.
                pagerTitleView.setOnClickListener(v -> mBinding.vpRenterManage.setCurrentItem(index));
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new LineIndicator(context);
            }
        });
        mBinding.vpRenterManage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Shift the settings entry by half the scroll offset while leaving the first page
                if (position == 0) {
                    // The shift is half the scrolled pixels, so 300 px scrolled moves the entry
                    // down 150 px; at position 1 it is no longer updated.
                    mBinding.tvRenterManageSettings.setTranslationY(positionOffsetPixels >> 1);
                }
            }
        });
        mBinding.indicator.setNavigator(navigator);

        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlight follows swipes as well as tab taps.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.vpRenterManage);

        // Request code 1 here must match the check in onActivityResult.
        mBinding.tvRenterManageSettings.setOnClickListener(view -> startActivityForResult(new Intent(this,
                RenterManageSettingActivity.class).putExtra(RenterManageSettingActivity.KEY_CAR_ID, mCarId), 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled settings screen or any other request code leaves the pages unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mRenterManageAdapter.refresh();
        }
    }
}
