/*
 * Lets an owner pick a daily price on a scrollable ruler, and shows the suggestion data that goes
 * with it: monthly income, a tip, a suggested range and a link row. setData shows or hides the
 * view, sets the ruler's range, schedules a scroll to the current price and fills the texts
 * through refresh. The ruler reports back through onScaleChanged, which updates the price label,
 * and through onScollFinished, which passes the selected price to the OnRefreshListener only after
 * a user scroll. The isAutoScroll flag, shared by setData, refresh, scrollBack and
 * onScollFinished, tells the two kinds of scroll apart.
 */
package com.alvotra.android.widget.ocardetails;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.messagecenter.MessageCenter;
import com.alvotra.android.net.json.DataCalendarPrice;
import com.alvotra.android.ui.common.layout.CommonListRowB;
import com.alvotra.android.util.L;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.RulerView;

public class OCarSetPriceView extends LinearLayout implements RulerView.OnScaleListener {
    /**
     * Pixel size of one dp, used for the shadow's corner radius and stroke width.
     */
    private static final int DP = Utils.dip2px(1.0F);
    private static final String YUAN = ResourceUtil.getString(R.string.yuan);
    @BindView(R.id.ruler_view)
    RulerView mRulerView;
    @BindView(R.id.shadow)
    ImageView mShadow;
    @BindView(R.id.tv_current_price)
    TextView mTvCurPrice;
    @BindView(R.id.tv_month_income)
    TextSwitcher mTvMonthIncome;
    @BindView(R.id.tv_suggest_tip)
    TextSwitcher mTvSuggestTip;
    @BindView(R.id.layout_month_income)
    View mLayoutIncome;
    @BindView(R.id.layout_suggest_tip)
    View mLayoutSuggestTip;
    @BindView(R.id.btn_month_income)
    ImageView mBtnSuggestTip;
    @BindView(R.id.row_steel)
    CommonListRowB mRowSteel;
    @BindView(R.id.tv_suggest_range)
    TextView mTvSuggestRange;

    private Context mContext;
    /**
     * 是否为自动调节
     */
    private boolean isAutoScroll = false;
    /**
     * 上次显示的刻度值
     */
    private int lastScale = -1;

    /**
     * When true, onInterceptTouchEvent takes every touch gesture away from the child views, the
     * ruler included.
     */
    private boolean mInterceptTouch = false;

    private DataCalendarPrice.SuggestPriceModel mDataSuggest;

    /**
     * Receives the ruler's selected position after a user scroll ends; it may be null.
     */
    private OnRefreshListener mOnrefreshListener;

    public interface OnRefreshListener {
        /**
         * Receives the ruler's selected position as the price.
         */
        void onRefreshPrice(int price);
    }

    public OCarSetPriceView(Context context) {
        this(context, null);
    }

    public OCarSetPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.layout_ocar_set_price, this);
        ButterKnife.bind(this);
        mRulerView.setGravity(Gravity.TOP);

        // 阴影效果
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x50EDEDED, 0x00FFFFFF, 0x50EDEDED});
        // The corner radius is two dp and the stroke one dp wide, both converted to pixels through
        // DP.
        drawable.setCornerRadius(2 * DP);
        drawable.setStroke(DP * 1, 0xFFC9C9C9);
        mShadow.setImageDrawable(drawable);
    }

    public void setData(final DataCalendarPrice.SuggestPriceModel suggest) {
        mDataSuggest = suggest;

        // A null model hides the whole view and returns before any of its fields are read.
        if (null == mDataSuggest) {
            setVisibility(GONE);
            return;
        }
        // Set before the delayed scroll, so that scroll's finish event is not reported to the
        // listener.
        isAutoScroll = true;
        setVisibility(VISIBLE);
        // The suggested band goes to the ruler only when low < high and both lie within min..max.
        // For example, min 50, max 500, low 120, high 260 passes. Low 260, high 120 fails, so the
        // ruler gets low 1 and high 0 and the range text is hidden.
        if (suggest.getLow() < suggest.getHigh() && suggest.getLow() >= suggest.getMin() && suggest.getHigh() <= suggest.getMax()) {
            mRulerView.setRange(suggest.getMin(), suggest.getMax(), suggest.getLow(), suggest.getHigh());
            mTvSuggestRange.setVisibility(VISIBLE);
        } else {
            mRulerView.setRange(suggest.getMin(), suggest.getMax(), 1, 0);
            mTvSuggestRange.setVisibility(GONE);
        }
        mRulerView.setOnScaleListener(this);
        // Runs 200 ms later on the UI thread and uses the captured model's current price.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mRulerView.smoothScrollTo(suggest.getCurrentPrice());
            }
        }, 200);
        mTvCurPrice.setText(mDataSuggest.getCurrentPrice() + YUAN);

        // Passes false because the scroll was already posted above; refresh then writes the texts
        // at once, and writes the income without animation through setCurrentText.
        refresh(mDataSuggest, false);
    }

    /**
     * Expects a non-null model. With isAuto true, it posts a scroll to the new current price and
     * delays the income and tip updates by the same 200 ms, using TextSwitcher.setText so they
     * switch with the switcher's animation. With false, it writes them immediately.
     */
    public void refresh(final DataCalendarPrice.SuggestPriceModel suggest, boolean isAuto) {
        mDataSuggest = suggest;

        // auto-scroll the ruler
        if (isAuto) {
            isAutoScroll = true;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRulerView.smoothScrollTo(suggest.getCurrentPrice());
                }
            }, 200);
        }

        if (!Utils.isEmpty(mDataSuggest.getIncome())) {
            mLayoutIncome.setVisibility(VISIBLE);
            if (isAuto) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads mDataSuggest when it runs, so a later refresh within the 200 ms
                        // wins.
                        mTvMonthIncome.setText(mDataSuggest.getIncome());
                    }
                }, 200);
            } else {
                mTvMonthIncome.setCurrentText(mDataSuggest.getIncome());
            }
            if (!Utils.isEmpty(mDataSuggest.getIncomeDialog())) {
                mBtnSuggestTip.setVisibility(VISIBLE);
                mLayoutIncome.setOnClickListener(new HelpClickListener(mDataSuggest.getIncomeDialog()));
            } else {
                // Removes a listener left over from an earlier model that had dialog text.
                mLayoutIncome.setOnClickListener(null);
                mBtnSuggestTip.setVisibility(GONE);
            }
        } else {
            mLayoutIncome.setVisibility(GONE);
        }

        if (!Utils.isEmpty(mDataSuggest.getTip())) {
            mLayoutSuggestTip.setVisibility(VISIBLE);
            if (isAuto) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A tip containing "color" is parsed as HTML; any other tip is shown as
                        // plain text.
                        if (mDataSuggest.getTip().contains("color")) {
                            mTvSuggestTip.setText(Html.fromHtml(mDataSuggest.getTip()));
                        } else {
                            mTvSuggestTip.setText(mDataSuggest.getTip());
                        }
                    }
                }, 200);
            } else {
                if (mDataSuggest.getTip().contains("color")) {
                    mTvSuggestTip.setText(Html.fromHtml(mDataSuggest.getTip()));
                } else {
                    mTvSuggestTip.setText(mDataSuggest.getTip());
                }
            }
        } else {
            mLayoutSuggestTip.setVisibility(GONE);
        }

        if (!Utils.isEmpty(mDataSuggest.getSteelUrl())) {
            mRowSteel.setVisibility(VISIBLE);
            mRowSteel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the URL at click time, so it follows the latest model rather than the
                    // one bound when the listener was set.
                    MessageCenter.toWebView(mContext, mDataSuggest.getSteelUrl());
                }
            });
        } else {
            mRowSteel.setVisibility(GONE);
        }
    }

    /**
     * auto scroll back the ruler
     *
     * @param price the price to be scrolled back
     */
    public void scrollBack(int price) {
        // Needs a prior non-null setData or refresh, because it writes the price into the held
        // model. The flag keeps this scroll's finish from reaching the listener.
        L.e("srcoll back");
        mDataSuggest.setCurrentPrice(price);
        isAutoScroll = true;
        mRulerView.smoothScrollTo(price);
    }

    @Override
    public void onScaleChanged(int scale) {
        // lastScale starts at -1, so the first reported scale is written; repeats of the same
        // scale skip the text update.
        if (scale != lastScale) {
            mTvCurPrice.setText(scale + YUAN);
            lastScale = scale;
        }
    }

    @Override
    public void onScollFinished() {
        L.e("scroll finished:");
        // The first finish after a programmatic scroll only clears the flag. For example,
        // scrollBack(200) sets the flag, the ruler stops, the flag is cleared and no callback
        // runs. The next finish after a user drag calls onRefreshPrice with the selected position.
        if (isAutoScroll) {
            isAutoScroll = false;
            return;
        }
        // 滑动完成时通知调用者刷新数据
        if (null != mOnrefreshListener) {
            mOnrefreshListener.onRefreshPrice(mRulerView.computeSelectedPosition());
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnrefreshListener = listener;
    }

    /**
     * Holds one dialog string per listener; a click does nothing unless the context is a
     * BasePPActivity.
     */
    class HelpClickListener implements OnClickListener {
        private String dialog;

        HelpClickListener(String dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            if (mContext instanceof BasePPActivity) {
                // Strings starting with "http:" or "https:" open a web view dialog; anything else
                // is shown as alert text.
                if (dialog.startsWith("http:") || dialog.startsWith("https:")) {
                    ((BasePPActivity) mContext).showDefaultWebviewDialog(dialog);
                } else {
                    ((BasePPActivity) mContext).showDefaultAlertDialog(dialog);
                }
            }
        }
    }

    public void setInterceptTouch(boolean intercept) {
        mInterceptTouch = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true sends the gesture to this view's own onTouchEvent instead of to the
        // children.
        if (mInterceptTouch) {
            return true;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }
}
