/*
 * Hosts the owner-side car evaluation screen. ARouter first fills the car id, role and page type
 * from the intent. The page type then picks the title, and an OwnerEvaluateFragment is embedded
 * that receives the same three values under the same keys.
 */
package com.alvotra.android.activity.evaluate;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.databinding.ActivityEvaluateCarBinding;
import com.alvotra.android.order_detail.view.fragment.OwnerEvaluateFragment;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * 发表车辆评价页面
 */
public class EvaluateCarActivity extends BaseActivity {
    String mCarId;
    int mCrole;
    String mPageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the fields are read below; otherwise mCarId, mCrole and mPageType
        // stay at their defaults.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_evaluate_car);
        ActivityEvaluateCarBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_evaluate_car);
        // Only the exact page type "car_detail" gets evaluate_title; any other value, including
        // null when the extra was absent, gets the owner title.
        TitleBarOption option = new TitleBarOption("car_detail".equals(mPageType) ? getString(R.string.evaluate_title) :
                getString(R.string.evaluate_title_from_owner));
        dataBinding.setOption(option);
        OwnerEvaluateFragment evaluateFragment = new OwnerEvaluateFragment();
        Bundle b = new Bundle();
        b.putString("extra_car_id", mCarId);
        b.putInt("extra_crole", mCrole);
        b.putString("extra_pagetype", mPageType);
        evaluateFragment.setArguments(b);
        // The fragment is placed in fl_container, so the layout needs a view with that id.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, evaluateFragment).commit();
    }


}
