/*
 * A single calendar day cell: it inflates a layout with a day number, a price and a limit label,
 * and keeps an integer state that says how the day is drawn. An owning calendar fills the text,
 * colors and background through the setters. setDayNotRent and setDayRent switch between
 * struck-through gray text and plain dark text. The two half drawables color only the upper half
 * of the background. Once setisClickable(true) has been called, onClick flips the state between
 * NONE and ALL_GRAY, or between HALF_BLUE and BLUE_GRAY, and records that a click happened.
 */
package com.alvotra.common.view.widget.calender;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.LayerDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alvotra.common.R;

public class DailyCellLayout extends LinearLayout implements View.OnClickListener {

    /**
     * State codes stored by setState; the owning calendar reads them back to decide what a click
     * or a bulk selection changes.
     */
    public static final int STATE_NONE       = 0;
    public static final int STATE_ALL_GRAY   = 1;
    public static final int STATE_PART_GRAY  = 2;
    public static final int STATE_HALF_BLUE  = 3;
    public static final int STATE_BLUE_GRAY  = 4;
    public static final int STATE_ALL_BLUE   = 5;//全部是蓝色
    public static final int STATE_SELECTED   = 0x10;//选中

    public  TextView mDayView;
    public  TextView mPriceView;
    private TextView mTvLimit;

    private String mDayValue;
    String TAG="DailyCellLayout";
    /**
     * Starts at 0, which is STATE_NONE.
     */
    private int mState;
    private boolean isForCarDetail;
    private boolean hasClicked;
    /**
     * Defaults to false, so onClick does nothing until setisClickable(true) is called.
     */
    private boolean clickable;

    public DailyCellLayout(Context context) {
        this(context, null);
    }

    public DailyCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each attribute is read only when it is present, so the fields keep their defaults
        // otherwise.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DailyCellLayout);
        if (array.hasValue(R.styleable.DailyCellLayout_isCarDeatil)) {
            isForCarDetail = array.getBoolean(R.styleable.DailyCellLayout_isCarDeatil, false);
        }
        if (array.hasValue(R.styleable.DailyCellLayout_dailyCellText)) {
            mDayValue = array.getString(R.styleable.DailyCellLayout_dailyCellText);
        }
        array.recycle();

        setGravity(Gravity.CENTER);
        // Passing this as the root attaches the inflated children directly to this cell.
        View view = LayoutInflater.from(context).inflate(R.layout.view_week_daily_cell, this);
        mDayView = view.findViewById(R.id.tv_day_cell);
        mPriceView = view.findViewById(R.id.tv_day_price);
        mTvLimit = view.findViewById(R.id.tv_limit);
        // The cell handles its own clicks by default; an owner may replace this listener with its
        // own.
        setOnClickListener(this);


    }

    public void setisForCarDetail(boolean isForCarDetail) {
        this.isForCarDetail = isForCarDetail;
    }

    public void setState(int pCellState) {
        this.mState = pCellState;
    }

    public int getState() {
        return this.mState;
    }

    public void setDayLimit(boolean pIsMonthLimit) {
    }

    public void setDayText(String pText) {
        mDayView.setText(pText);
        // The typeface is loaded again on every call.
        mDayView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.din_condensed_bold));
    }

    public CharSequence getDayText() {
        return mDayView.getText();
    }

    public void setDayPrice(String pText) {
        mPriceView.setText(pText);
    }

    public CharSequence getPriceText() {
        return mPriceView.getText();
    }

    public void setPriceVisible(boolean pVisible) {
        mPriceView.setVisibility(pVisible ? View.VISIBLE : View.GONE);
    }

    public void setDayTextSize(int pSize) {
        mDayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, pSize);
    }

    public void setDayTextColor(int pColor) {
        mDayView.setTextColor(pColor);
    }

    public void setPriceTextColor(int pColor) {
        mPriceView.setTextColor(pColor);
    }
    public void setRootBackground(int pResId) {
        this.setBackgroundResource(pResId);
    }
    public void setHalfPurpleUpRentDrawable() {
        // The work is posted so that it runs after layout, when getHeight() returns the measured
        // height rather than 0.
        post(new Runnable() {
            @Override
            public void run() {
                LayerDrawable ld = (LayerDrawable) getResources().getDrawable(R.drawable.shape_calendar_cell);
                // The bottom inset of half the height leaves layer 0 covering only the upper half;
                // for example, an 80 px cell gets an inset of 40.
                ld.setLayerInset(0, 0, 0, 0, getHeight() / 2);
                DailyCellLayout.this.setBackground(ld);

                //Remove strike-through line
                TextPaint paint = mDayView.getPaint();
                // Only the strike-through bit is cleared; any other paint flags stay as they were.
                paint.setFlags(paint.getFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);
                paint.setAntiAlias(true);
                mDayView.invalidate();
            }
        });

    }
    public void setHalfPurpleUpNoRentDrawable() {
        post(new Runnable() {
            @Override
            public void run() {
                LayerDrawable ld = (LayerDrawable) getResources().getDrawable(R.drawable.shape_calendar_cell);
                ld.setLayerInset(0, 0, 0, 0, getHeight() / 2);
                DailyCellLayout.this.setBackground(ld);
                //Add strike-through line
                TextPaint paint = mDayView.getPaint();
                // This replaces all paint flags with strike-through alone, which is why
                // anti-aliasing is switched back on right after.
                paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                paint.setAntiAlias(true);
                mDayView.invalidate();
            }
        });

    }
    public void setDayNotRent() {
        //Add strike-through line
        TextPaint paint = mDayView.getPaint();
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        paint.setAntiAlias(true);
        mDayView.setTextColor(getResources().getColor(R.color.c_d8d8d8));
        mPriceView.setTextColor(getResources().getColor(R.color.c_d8d8d8));
    }

    public void setDayRent() {
        //Remove strike-through line
        TextPaint paintRent = mDayView.getPaint();
        paintRent.setFlags(paintRent.getFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);
        paintRent.setAntiAlias(true);
        mDayView.setTextColor(getResources().getColor(R.color.c_4a4a4a));
        mPriceView.setTextColor(getResources().getColor(R.color.c_797979));
    }
    public void setisClickable(boolean isClickable) {
        clickable = isClickable;
    }
    public boolean getHasClicked() {
        return hasClicked;
    }

    @Override
    public void onClick(View v) {
        // Without permission from setisClickable, a click changes nothing and is not recorded.
        if(!clickable)return;
        // PART_GRAY, ALL_BLUE and SELECTED cells keep their state and look, but they still count
        // as clicked below.
        if (mState == STATE_NONE) {
            setDayNotRent();
            setState(STATE_ALL_GRAY);
        }else if ( mState == STATE_ALL_GRAY) {
            setDayRent();
            setState(STATE_NONE);
        }else if (mState == STATE_HALF_BLUE) {
            setHalfPurpleUpNoRentDrawable();
            setState(STATE_BLUE_GRAY);
        }else if (mState == STATE_BLUE_GRAY) {
            setHalfPurpleUpRentDrawable();
            setState(STATE_HALF_BLUE);
        }
        hasClicked = true;
    }
}
