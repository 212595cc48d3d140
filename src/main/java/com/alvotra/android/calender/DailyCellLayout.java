/*
 * A calendar day cell showing a day number and a price, whose background and numeric state change
 * when it is tapped. The constructor reads two styled attributes, picks the normal or small cell
 * layout and registers the cell as its own click listener. onClick then cycles the state, but only
 * after setisClickable(true). Callers set the state, texts, colours and background through the
 * setters, and getHasClicked reports whether a click was handled.
 */
package com.alvotra.android.calender;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;

/**
 * single day cell of the calendar
 */
public class DailyCellLayout extends LinearLayout implements View.OnClickListener {
    /**
     * The state codes are plain ints: 0, 1, 2, 3 (shift binds tighter than or), 4, 5 and 16.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ALL_GRAY = 1;
    public static final int STATE_PART_GRAY = 1 << 1;
    public static final int STATE_HALF_BLUE = 1 << 1 | 1;
    public static final int STATE_BLUE_GRAY = 1 << 2;
    public static final int STATE_ALL_BLUE = (1 << 2) | 1;
    public static final int STATE_SELECTED = 1 << 4;
    private View mView = null;
    private TextView mDayView = null;
    private TextView mPriceView = null;
    private String mDayValue = null;
    /**
     * Always null, so the price text starts empty until setDayPrice is called.
     */
    private final String mPriceValue = null;
    private OnCellClickListener mOnClickListener = null;
    /**
     * 车型详情页加载的布局尺寸较小
     */
    private boolean isForCarDetail = false;
    /**
     * Only the constant values above are compared, in onClick and in the inner listener.
     */
    private int mState = STATE_NONE;
    private boolean clickable = false;
    private boolean hasClicked = false;

    public DailyCellLayout(Context context) {
        this(context, null);
    }

    public DailyCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray arr = context.obtainStyledAttributes(attrs,
                R.styleable.DailyCellLayout);

        // Attributes are read by index in the styleable array: 1 is the car-detail flag and 0 is
        // the day text.
        if (arr.hasValue(1)) {
            isForCarDetail = arr.getBoolean(1, false);
        }

        if (arr.hasValue(0)) {
            mDayValue = arr.getString(0);
        }

        arr.recycle();

        setGravity(Gravity.CENTER);
        // The layout is chosen once here, so calling setisForCarDetail after construction does not
        // change it.
        mView = LayoutInflater.from(context).inflate(
                isForCarDetail ? R.layout.view_week_daily_cell_small
                        : R.layout.view_week_daily_cell, this);
        mDayView = (TextView) mView.findViewById(R.id.tv_day_cell);
        mPriceView = (TextView) mView.findViewById(R.id.tv_day_price);
        mDayView.setText(mDayValue);

        mPriceView.setText(mPriceValue);
        // The cell handles its own taps by default; setOnCellClickListener replaces this.
        setOnClickListener(this);
    }

    public void setisForCarDetail(boolean isForCarDetail) {
        this.isForCarDetail = isForCarDetail;
    }

    public void setState(int state) {
        mState = state;
    }

    public int getState() {
        return mState;
    }

    public void setDayText(String dayText) {
        mDayView.setText(dayText);
    }

    public CharSequence getDayText() {
        return mDayView.getText();
    }

    public void setDayPrice(String price) {
        mPriceView.setText(price);
    }

    public CharSequence getPriceText() {
        return mPriceView.getText();
    }

    public void setPriceVisible(boolean isVisible) {
        mPriceView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setDayTextSize(int size) {
        // The size is taken in raw pixels, not scaled units.
        mDayView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * mDayView color
     */
    public void setDayTextColor(int colorCode) {
        mDayView.setTextColor(colorCode);
    }

    /**
     * mPriceView color
     */
    public void setPriceTextColor(int colorCode) {
        mPriceView.setTextColor(colorCode);
    }

    public void setEnableClick(boolean enable) {
        // Affects only the inner day text view, not the cell's own click handling.
        mDayView.setClickable(enable);
    }

    /**
     * mDayView background
     */
    public void setDayTextBackgroundResource(int backgroundResource) {
        mDayView.setBackgroundResource(backgroundResource);
    }

    public void setOnCellClickListener(OnCellClickListener onClickListener) {
        mOnClickListener = onClickListener;
        // Replaces the cell's own onClick, so the toggle logic below no longer runs for this cell.
        setOnClickListener(mOnClickListener);
    }

    public void setisClickable(boolean isClickable) {
        clickable = isClickable;
    }

    public boolean getHasClicked() {
        return hasClicked;
    }

    @Override
    public void onClick(View v) {
        // When the cell is not clickable, the tap is ignored entirely and hasClicked stays false.
        if (!clickable)
            return;
        // States toggle in pairs: STATE_NONE with STATE_ALL_GRAY, and STATE_HALF_BLUE with
        // STATE_BLUE_GRAY. Passing 0 as the resource removes the background. Any other state keeps
        // its value and background.
        if (mState == STATE_NONE) {
            setDayTextBackgroundResource(R.drawable.ic_carinfo_no_rent_full);
            setState(STATE_ALL_GRAY);
        } else if (mState == STATE_ALL_GRAY) {
            setDayTextBackgroundResource(0);
            setState(STATE_NONE);
        } else if (mState == STATE_HALF_BLUE) {
            setDayTextBackgroundResource(R.drawable.ic_not_rent_red_blue);
            setState(STATE_BLUE_GRAY);
        } else if (mState == STATE_BLUE_GRAY) {
            setDayTextBackgroundResource(R.drawable.ic_not_rent_blue_part);
            setState(STATE_HALF_BLUE);
        }
        // Set for any clickable tap, even one whose state has no toggle.
        hasClicked = true;
    }

    private class OnCellClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Moves STATE_NONE, STATE_PART_GRAY or an already selected cell to STATE_SELECTED;
            // other states are left unchanged.
            if (mState == STATE_NONE || mState == STATE_PART_GRAY
                    || mState == STATE_SELECTED) {
                mState = STATE_SELECTED;
                setDayTextBackgroundResource(R.drawable.ic_calendar_selected);
            }
        }
    }

}
