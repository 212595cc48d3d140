/*
 * A price-picker panel built around a RulerView. setData sets the ruler's range and suggested band
 * from a SuggestPriceModel, scrolls to the current price 200ms later, and then fills the income,
 * tip and steel rows through refresh. The isAutoScroll flag separates code-driven scrolls from
 * user drags. It is set before every programmatic smoothScrollTo and is consumed by the next
 * onScollFinished, so only a user's drag reports the selected position to the OnRefreshListener.
 * refresh can be called again on its own when a new model arrives; passing true also re-scrolls
 * the ruler.
 */
package com.alvotra.android.car.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.alvotra.android.activity.SetCarPriceActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.databinding.LayoutOcarSetPriceBinding;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.model.DataCalendarPrice;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.Utils;

public class OCarSetPriceView extends LinearLayout implements RulerView.OnScaleListener {

    /**
     * Resolved once when the class loads and appended to every price shown.
     */
    private static final String YUAN = ResourceUtil.getString(R.string.yuan);
    private static final int DP = Utils.dip2px(1);
    private boolean isAutoScroll = false;
    LayoutOcarSetPriceBinding mBinding;

    private DataCalendarPrice.SuggestPriceModel mDataSuggest;
    private OnRefreshListener mOnrefreshListener;
    /**
     * Starts at -1 so the first scale reported always updates the text.
     */
    private int lastScale = -1;
    private boolean mInterceptTouch = false;

    public OCarSetPriceView(Context context) {
        this(context, null);
    }

    public OCarSetPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_ocar_set_price, this, true);
        mBinding.rulerView.setGravity(Gravity.TOP);
    }

    public void setData(final DataCalendarPrice.SuggestPriceModel suggest) {
        mDataSuggest = suggest;
        if(suggest == null) {
            setVisibility(GONE);
            return;
        }
        isAutoScroll = true;
        setVisibility(VISIBLE);
        // The suggested band is shown only when low < high and the band lies inside [min, max].
        // With min 100, max 1000, low 300 and high 500 the band is drawn. With low 500 and high
        // 300 the ruler gets the band (1, 0) and the range label is hidden.
        if (suggest.getLow() >= suggest.getHigh()
                || suggest.getLow() < suggest.getMin()
                || suggest.getHigh() > suggest.getMax()) {
            mBinding.rulerView.setRange(suggest.getMin(), suggest.getMax(), 1, 0);
            mBinding.tvSuggestRange.setVisibility(View.GONE);
        } else {
            mBinding.rulerView.setRange(suggest.getMin(), suggest.getMax(), suggest.getLow(), suggest.getHigh());
            mBinding.tvSuggestRange.setVisibility(View.VISIBLE);
        }
        mBinding.rulerView.setOnScaleListener(this);
        // The scroll runs 200ms later on the view's queue. Because isAutoScroll was set above,
        // finishing this scroll does not report back to the listener.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.rulerView.smoothScrollTo(suggest.getCurrentPrice());
            }
        }, 200);
        // The label shows the model price straight away; onScaleChanged then keeps it in step as
        // the ruler moves.
        mBinding.tvCurrentPrice.setText(mDataSuggest.getCurrentPrice() + YUAN);
        // Passing false skips a second scroll, since one is already posted above.
        refresh(mDataSuggest, false);
    }

    public void refresh(final DataCalendarPrice.SuggestPriceModel suggest, boolean isRefreshPrice) {
        // Requires a non-null model, because the getters below are called on it without a check.
        mDataSuggest = suggest;
        if(isRefreshPrice) {
            isAutoScroll = true;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.rulerView.smoothScrollTo(suggest.getCurrentPrice());
                }
            }, 200);
        }
        if(!Utils.isEmpty(mDataSuggest.getIncome())) {
            mBinding.layoutMonthIncome.setVisibility(VISIBLE);
            if(isRefreshPrice) {
                // When refreshing the price, the income text is delayed by the same 200ms as the
                // scroll, so both change together.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.tvMonthIncome.setText(mDataSuggest.getIncome());
                    }
                }, 200);
            } else {
                mBinding.tvMonthIncome.setText(mDataSuggest.getIncome());
            }
            if(!Utils.isEmpty(mDataSuggest.getIncomeDialog())) {
                mBinding.btnMonthIncome.setVisibility(VISIBLE);
                mBinding.layoutMonthIncome.setOnClickListener(new HelpClickListener(mDataSuggest.getIncomeDialog()));
            } else {
                mBinding.layoutMonthIncome.setOnClickListener(null);
                mBinding.btnMonthIncome.setVisibility(GONE);
            }
        } else {
            mBinding.layoutMonthIncome.setVisibility(GONE);
        }

        if(!Utils.isEmpty(mDataSuggest.getTip())) {
            mBinding.layoutSuggestTip.setVisibility(VISIBLE);
            // Tips containing "color" are parsed as HTML so that colored spans render. Other tips
            // are shown as plain text.
            if(mDataSuggest.getTip().contains("color")) {
                mBinding.tvSuggestTip.setText(Html.fromHtml(mDataSuggest.getTip()));
            } else {
                mBinding.tvSuggestTip.setText(mDataSuggest.getTip());
            }
        } else {
            mBinding.layoutSuggestTip.setVisibility(GONE);
        }

        if(!Utils.isEmpty(mDataSuggest.getSteelUrl())) {
            mBinding.rowSteel.setVisibility(VISIBLE);
            mBinding.rowSteel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads mDataSuggest when the click happens, so it opens the URL of the latest
                    // model passed to refresh.
                    new WebViewHelper.Builder().setContext(getContext()).setUrl(mDataSuggest.getSteelUrl()).toWebView();
                }
            });
        } else {
            mBinding.rowSteel.setVisibility(GONE);
        }
    }

    /**
     * Stores the price in the model and scrolls to it without triggering a refresh callback.
     */
    public void scrollBack(int price) {
        mDataSuggest.setCurrentPrice(price);
        isAutoScroll = true;
        mBinding.rulerView.smoothScrollTo(price);
    }

    @Override
    public void onScaleChanged(int scale) {
        // Skips updating the label while the ruler keeps reporting the same scale.
        if(scale != lastScale) {
            mBinding.tvCurrentPrice.setText(scale + YUAN);
            lastScale = scale;
        }
    }

    @Override
    public void onScollFinished() {
        // Consumes the flag set by a code-driven scroll, so only the next scroll that ends after
        // it reaches the listener.
        if(isAutoScroll) {
            isAutoScroll = false;
            return;
        }
        if(mOnrefreshListener != null) {
            mOnrefreshListener.onRefreshPrice(mBinding.rulerView.computeSelectedPosition());
        }
    }

    class HelpClickListener implements OnClickListener {

        private String dialog;

        HelpClickListener(String dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            // Does nothing unless the host is SetCarPriceActivity. Text starting with http: or
            // https: opens as a web dialog, and anything else is shown as an alert message.
            if(getContext() instanceof SetCarPriceActivity) {
                if(dialog.startsWith("http:") || dialog.startsWith("https:")) {
                    ((SetCarPriceActivity)getContext()).showDefaultWebviewDialog(dialog);
                } else {
                    ShowDialogUtil.showDefaultAlertDialog(getContext(), dialog);
                }
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnrefreshListener = onRefreshListener;
    }

    public void setInterceptTouch(boolean interceptTouch) {
        mInterceptTouch = interceptTouch;
    }

    public interface OnRefreshListener {
        void onRefreshPrice(int scale);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While this is enabled, every touch is taken from the children, so the ruler and rows
        // cannot be dragged or tapped.
        if(mInterceptTouch) return true;
        return super.onInterceptTouchEvent(ev);
    }
}
