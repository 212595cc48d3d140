/*
 * Shows the renter-side evaluation screen. ARouter fills the preselected car id, and the title bar
 * gets a fixed renter title. A RenterEvaluateFragment is then added to fl_container, carrying that
 * id under "car_id".
 */
package com.alvotra.android.activity.evaluate;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.databinding.ActivityEvaluateFromRenterBinding;
import com.alvotra.android.order_detail.view.fragment.RenterEvaluateFragment;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * 发表评价页面
 */
public class EvaluateFromRenterActivity extends BaseActivity {
    String mSelectCarId; // 传进来的默认选择的车辆

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to precede building the arguments, or the fragment would receive a null
        // id.
        ARouter.getInstance().inject(this);
        ActivityEvaluateFromRenterBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_evaluate_from_renter);
        dataBinding.setOption(new TitleBarOption(getString(R.string.evaluate_title_from_renter)));

        RenterEvaluateFragment evaluateFragment = new RenterEvaluateFragment();
        Bundle b = new Bundle();
        // A null id is passed through unchanged when the caller supplied none.
        b.putString("car_id", mSelectCarId);
        evaluateFragment.setArguments(b);

        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, evaluateFragment).commit();
    }

}
