/*
 * A price-setting panel built around a RulerView. setData shows the current price and sets the
 * ruler's range, marking a suggested band only when low < high and both lie inside min..max. It
 * then registers this view as the ruler's scale listener and calls refresh to fill the income, tip
 * and link rows. While the ruler moves, onScaleChanged rewrites the price text; when scrolling
 * ends, onScrollFinished passes the ruler's selected position to the OnRefreshPriceListener.
 * refresh with isPostRefresh true swaps in a new model and scrolls the ruler again after 200 ms.
 * Every method and click handler reads the shared mDataSuggest field.
 */
package com.alvotra.android.car.view.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.alvotra.android.activity.SetCarPriceActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.databinding.LayoutOcarSetPriceBinding;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.model.DataCalendarPrice;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.dialog.WebViewAlertDialog;

public class OCarSetPriceView extends LinearLayout implements RulerView.OnScaleListener {
    /**
     * Resolved once when the class loads, not for each view.
     */
    private static final String YUAN = ResourceUtil.getString(R.string.yuan);

    public interface OnRefreshPriceListener {
        void onRefreshPrice(int price);
    }

    private DataCalendarPrice.SuggestPriceModel mDataSuggest;
    /**
     * Starts at -1 so the first reported scale updates the text unless that scale is itself -1.
     */
    private int lastScale = -1;
    private OnRefreshPriceListener mOnRefreshPriceListener;
    private LayoutOcarSetPriceBinding mBinding;

    public OCarSetPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_ocar_set_price, this,true);
        mBinding.rulerView.setGravity(Gravity.TOP);
    }

    public void setData(DataCalendarPrice.SuggestPriceModel data) {
        mDataSuggest = data;

        // A null model hides the whole panel. refresh and scrollBack dereference mDataSuggest
        // without a check, so they need a non-null model first.
        if (mDataSuggest == null) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        mBinding.tvCurrentPrice.setText(mDataSuggest.getCurrentPrice() + YUAN);
        // Example: min 100, max 500, low 200, high 300 passes and the band is drawn. With low 300
        // and high 200 the test fails, and the ruler is given low 1, high 0 instead.
        if (data.getLow() < data.getHigh() && data.getLow() >= data.getMin() && data.getHigh() <= data.getMax()) {
            mBinding.rulerView.setRange(data.getMin(), data.getMax(), data.getLow(), data.getHigh());
            mBinding.tvSuggestRange.setVisibility(VISIBLE);
        } else {
            mBinding.rulerView.setRange(data.getMin(), data.getMax(), 1, 0);//不显示推荐范围
            mBinding.tvSuggestRange.setVisibility(GONE);
        }
        mBinding.rulerView.setOnScaleListener(this);
        // Passes false because setData posts its own 200 ms scroll to the current price right
        // after this call.
        refresh(mDataSuggest, false);
        //滚动到当前推荐价位
        postDelayed(() -> mBinding.rulerView.smoothScrollTo(data.getCurrentPrice()), 200);
    }

    /**
     * Re-reads income, tip and link fields from the given model into the panel. With isPostRefresh
     * true, the ruler scroll and the income text are both delayed 200 ms so they change together.
     */
    public void refresh(DataCalendarPrice.SuggestPriceModel dataSuggest, boolean isPostRefresh) {
        mDataSuggest = dataSuggest;
        if (isPostRefresh) {
            //滚动到当前推荐价位
            postDelayed(() -> mBinding.rulerView.smoothScrollTo(dataSuggest.getCurrentPrice()), 200);
        }
        // 车辆收益
        if (Utils.isEmpty(mDataSuggest.getIncome())) {
            mBinding.layoutMonthIncome.setVisibility(GONE);
        } else {
            mBinding.layoutMonthIncome.setVisibility(VISIBLE);
            if (isPostRefresh) {
                // The lambda reads the field when it runs, so it shows whichever model is current
                // after the delay.
                postDelayed(() -> mBinding.tvMonthIncome.setText(mDataSuggest.getIncome()), 200);
            } else {
                mBinding.tvMonthIncome.setText(mDataSuggest.getIncome());
            }
            // With no dialog content, the listener is removed so a handler from an earlier refresh
            // cannot fire.
            if (!Utils.isEmpty(mDataSuggest.getIncomeDialog())) {
                mBinding.layoutMonthIncome.setOnClickListener(v -> {
                    // Clicks do nothing unless the view is hosted in SetCarPriceActivity.
                    if (getContext() instanceof SetCarPriceActivity) {
                        // Only strings starting with "http:" or "https:" open in a web dialog;
                        // anything else is shown as plain alert text.
                        if (mDataSuggest.getIncomeDialog().startsWith("http:")
                                || mDataSuggest.getIncomeDialog().startsWith("https:")) {
                            WebViewAlertDialog alertDialog = new WebViewAlertDialog(getContext());
                            alertDialog.setUrl(mDataSuggest.getIncomeDialog());
                            alertDialog.show();
                        } else {
                            ShowDialogUtil.showDefaultAlertDialog(getContext(), mDataSuggest.getIncomeDialog());
                        }
                    }
                });
                mBinding.btnMonthIncome.setVisibility(VISIBLE);
            } else {
                // Clearing the listener and hiding the button together keeps the row from looking
                // tappable when it does nothing.
                mBinding.layoutMonthIncome.setOnClickListener(null);
                mBinding.btnMonthIncome.setVisibility(GONE);
            }
        }
        // 提示
        if (Utils.isEmpty(mDataSuggest.getTip())) {
            mBinding.layoutSuggestTip.setVisibility(GONE);
        } else {

            mBinding.layoutSuggestTip.setVisibility(VISIBLE);
            // A tip containing "color" is parsed as HTML, for example a font colour tag; any other
            // tip is set as plain text.
            if (mDataSuggest.getTip().contains("color")) {
                //noinspection deprecation
                mBinding.tvSuggestTip.setText(Html.fromHtml(mDataSuggest.getTip()));
            } else {
                mBinding.tvSuggestTip.setText(mDataSuggest.getTip());
            }


        }

        // The row opens the model's URL through WebViewHelper; with no URL the row is hidden.
        if (Utils.isEmpty(mDataSuggest.getSteelUrl())) {
            mBinding.rowSteel.setVisibility(GONE);
        } else {
            mBinding.rowSteel.setVisibility(VISIBLE);
            mBinding.rowSteel.setOnClickListener(v -> {
                WebViewHelper.Builder builder = new WebViewHelper.Builder();
                builder.setContext(getContext()).setUrl(mDataSuggest.getSteelUrl()).toWebView();
            });
        }

    }

    /**
     * 滚动到指定位置
     */
    public void scrollBack(int price) {
        // The model's current price is updated as well as the ruler, so the model and the ruler
        // show the same value.
        mDataSuggest.setCurrentPrice(price);
        mBinding.rulerView.smoothScrollTo(price);
    }

    @Override
    public void onScaleChanged(int newScale) {
        // The ruler can report the same scale many times while scrolling; repeated values skip the
        // text update.
        if (newScale == lastScale) {
            return;
        }
        mBinding.tvCurrentPrice.setText(newScale + YUAN);
        lastScale = newScale;
    }

    @Override
    public void onScrollFinished() {
        if(mOnRefreshPriceListener != null){
            // Reports the ruler's computed selected position when scrolling stops, not the last
            // scale seen.
            mOnRefreshPriceListener.onRefreshPrice(mBinding.rulerView.computeSelectedPosition());
        }
    }

    public void setOnRefreshListener(OnRefreshPriceListener onRefreshListener) {
        mOnRefreshPriceListener = onRefreshListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, it returns true to take every touch event, so the ruler and other
        // children never get them.
        if(isEnabled()){
            return super.onInterceptTouchEvent(ev);
        }
        return true;
    }
}
