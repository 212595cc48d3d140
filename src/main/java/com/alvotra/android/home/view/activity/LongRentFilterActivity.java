/*
 * Shows a long-rent filter screen with two chip groups, price ranges and usage types, built from a
 * LongRentFilterParam passed in the intent. onCreate routes through the TraceActivity aspect,
 * which runs onCreate_aroundBody0; that sets up data binding, then initViews attaches listeners
 * and initData fills the chips and restores any earlier selection. Chip clicks record the index
 * and the matching bean values in fields. Confirm needs both groups chosen; it then saves the
 * values to HomePreference and returns them to the caller as RESULT_OK extras.
 */
package com.alvotra.android.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.home.R;
import com.alvotra.android.home.controller.HomePreference;
import com.alvotra.android.home.databinding.ActivityLongRentFilterBinding;
import com.alvotra.android.home.model.LongRentFilterParam;
import com.alvotra.android.home.view.widget.FixedFlowLayout;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 长租筛选页面
 */
public class LongRentFilterActivity extends BaseActivity {

    public static final int REQUEST_CODE_FOR_FILTER = 10001;
    /**
     * Key for the LongRentFilterParam Parcelable. If it is missing, initData shows a toast and
     * finishes.
     */
    public static final String FILTER_PARAM_EXTRA = "filter_param_extra";//参数extra
    /**
     * The three keys below carry the current selection in the launching intent and the chosen
     * values back in the result intent.
     */
    public static final String AMOUNT_MIN_EXTRA = "amount_min_extra";
    public static final String AMOUNT_MAX_EXTRA = "amount_max_extra";
    public static final String USAGE_EXTRA = "usage_extra";

    /**
     * Assigned once by ajc$preClinit in the static initializer and reused by every onCreate call
     * to build its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private ActivityLongRentFilterBinding mBinding;
    private LongRentFilterParam longRentFilterParam;
    /**
     * -1 means no chip is chosen in that group. Confirm rejects the form while either index is
     * still -1.
     */
    private int selectAmountIndex = -1, selectUsageIndex = -1;
    /**
     * Copied from the bean at the clicked index, then written to HomePreference and the result
     * intent on confirm.
     */
    private int selectAmountMin = -1, selectAmountMax = -1;
    private int selectUsageType = -1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LongRentFilterActivity.java", LongRentFilterActivity.class);
        // Describes the onCreate execution join point: its name, declaring type, Bundle parameter
        // and void return.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate",
                        "com.alvotra.android.home.view.activity.LongRentFilterActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 49);
    }

    /**
     * The real onCreate body, run through the closure. super runs first, and the content view must
     * be bound before initViews and initData, because both dereference mBinding.
     */
    static final void onCreate_aroundBody0(LongRentFilterActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        activity.mBinding = DataBindingUtil.setContentView(activity, R.layout.activity_long_rent_filter);
        activity.initViews();
        activity.initData();
    }

    /**
     * onCreate 经由 TraceActivity 切面执行
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Packs this, the Bundle and the join point in the order the closure reads them. The
            // aspect's advice decides when the closure's run executes the body.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            traceActivity.activityOnXXXAdvice(new LongRentFilterActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Passes any Throwable out of the advice unchanged rather than wrapping it.
            throw rethrow$(undeclared$);
        }
    }

    private void initViews() {
        mBinding.setOption(new TitleBarOption("筛选"));
        // Clear empties both groups and then marks the first chip of each as selected.
        mBinding.tvLongRentFilterClear.setOnClickListener(v -> {
            mBinding.fblLongRentFilterAmount.clearSelected();
            mBinding.fblLongRentFilterUsage.clearSelected();

            mBinding.fblLongRentFilterAmount.selected(0);
            mBinding.fblLongRentFilterUsage.selected(0);
        });
        mBinding.fblLongRentFilterAmount.setOnItemClickListener(new FixedFlowLayout.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                // The chip index equals the list index, because fillUpFilterData adds exactly one
                // view per bean in list order.
                selectAmountIndex = index;
                LongRentFilterParam.PriceBean priceBean = longRentFilterParam.getAmount().get(index);
                selectAmountMin = priceBean.getMin();
                selectAmountMax = priceBean.getMax();

            }
        });
        mBinding.fblLongRentFilterUsage.setOnItemClickListener(new FixedFlowLayout.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                selectUsageIndex = index;
                LongRentFilterParam.PurposeBean purposeBean = longRentFilterParam.getUsage().get(index);
                selectUsageType = purposeBean.getKey();
            }
        });
        mBinding.tvLongRentFilterConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both groups must have a choice. Otherwise a toast appears and the screen stays
                // open.
                if (selectAmountIndex != -1 && selectUsageIndex != -1) {
                    HomePreference.get().setEditor(HomePreference.LONG_RENT_FILTER_AMOUNT_MIN, selectAmountMin);
                    HomePreference.get().setEditor(HomePreference.LONG_RENT_FILTER_AMOUNT_MAX, selectAmountMax);
                    HomePreference.get().setEditor(HomePreference.LONG_RENT_FILTER_USAGE_TYPE, selectUsageType);

                    Intent intent = new Intent();
                    intent.putExtra(AMOUNT_MIN_EXTRA, selectAmountMin);
                    intent.putExtra(AMOUNT_MAX_EXTRA, selectAmountMax);
                    intent.putExtra(USAGE_EXTRA, selectUsageType);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.show("请选择筛选项");
                }
            }
        });
    }

    private void initData() {
        longRentFilterParam = getIntent().getParcelableExtra(FILTER_PARAM_EXTRA);
        // Returning here stops fillUpFilterData and the loops below from dereferencing a null
        // param.
        if (longRentFilterParam == null) {
            ToastUtil.show("该城市不支持筛选");
            finish();
            return;
        }
        fillUpFilterData();

        // Restores the earlier price choice by matching both min and max, and the first match
        // wins. For example, extras 3000/5000 matching the bean at index 2 give selectAmountIndex
        // = 2. With no match the index stays -1.
        int amountMin = getIntent().getIntExtra(AMOUNT_MIN_EXTRA, -1);
        int amountMax = getIntent().getIntExtra(AMOUNT_MAX_EXTRA, -1);
        List<LongRentFilterParam.PriceBean> priceBeans = longRentFilterParam.getAmount();
        for (int i = 0; i < priceBeans.size(); i++) {
            if (amountMin == priceBeans.get(i).getMin() && amountMax == priceBeans.get(i).getMax()) {
                selectAmountIndex = i;
                break;
            }
        }

        // The USAGE_EXTRA value is compared with each bean's getKey(), not with a list position.
        int usageIndex = getIntent().getIntExtra(USAGE_EXTRA, -1);
        List<LongRentFilterParam.PurposeBean> purposeBeans = longRentFilterParam.getUsage();
        for (int i = 0; i < purposeBeans.size(); i++) {
            if (usageIndex == purposeBeans.get(i).getKey()) {
                selectUsageIndex = i;
                break;
            }
        }

        // Highlights the restored chips using the indexes found above.
        mBinding.fblLongRentFilterAmount.selected(selectAmountIndex);
        mBinding.fblLongRentFilterUsage.selected(selectUsageIndex);

    }

    /**
     * 填充筛选数据
     */
    private void fillUpFilterData() {
        // Each chip is inflated with its flow layout as parent for layout params but not attached
        // (false), then added explicitly so the order matches the list.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (LongRentFilterParam.PriceBean priceBean : longRentFilterParam.getAmount()) {
            TextView textView = (TextView) inflater.inflate(R.layout.item_long_rent_filter, mBinding.fblLongRentFilterAmount, false);
            textView.setText(priceBean.getTitle());
            mBinding.fblLongRentFilterAmount.addView(textView);
        }

        for (LongRentFilterParam.PurposeBean purposeBean : longRentFilterParam.getUsage()) {
            TextView textView = (TextView) inflater.inflate(R.layout.item_long_rent_filter, mBinding.fblLongRentFilterUsage, false);
            textView.setText(purposeBean.getValue());
            mBinding.fblLongRentFilterUsage.addView(textView);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static onCreate_aroundBody0 reach BaseActivity.onCreate for this instance.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
