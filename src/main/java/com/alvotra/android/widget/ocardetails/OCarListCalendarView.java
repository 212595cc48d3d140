/*
 * Draws a fixed seven-day strip: for each day, the weekday, the day of month (or "今天" for today),
 * and the price from the weekly info. Dates start at the info's start date and advance one day per
 * cell. Cell width comes from onSizeChanged, and setData supplies the data and triggers a redraw.
 */
package com.alvotra.android.widget.ocardetails;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.alvotra.android.net.json.DataOwnerCarList;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.Utils;

import java.util.Calendar;

/**
 *  @description owners car calendar
 */

public class OCarListCalendarView extends View {

    /**
     * The number of day columns. The price list must have at least this many entries.
     */
    private static final int CELL_COUNT = 7;
    private Paint mWeekPaint;
    private Paint mDayPaint;
    private Paint mPricePaint;
    /**
     * Zero until onSizeChanged runs, so drawing before layout stacks every cell at the left
     * margin.
     */
    private int mCellWidth;
    private DataOwnerCarList.WeeklyInfo mWeeklyInfo;

    public OCarListCalendarView(Context context) {
        this(context, null);
    }

    public OCarListCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mWeekPaint = new Paint();
        mWeekPaint.setAntiAlias(true);
        mWeekPaint.setColor(Color.parseColor("#bf0a1b2b"));
        mWeekPaint.setTextAlign(Paint.Align.CENTER);
        mWeekPaint.setTextSize(Utils.sp2px(12));

        mDayPaint = new Paint();
        mDayPaint.setAntiAlias(true);
        mDayPaint.setColor(Color.parseColor("#0a1b2b"));
        mDayPaint.setTextAlign(Paint.Align.CENTER);
        mDayPaint.setTextSize(Utils.sp2px(13));

        mPricePaint = new Paint();
        mPricePaint.setAntiAlias(true);
        mPricePaint.setColor(Color.parseColor("#3f0a1b2b"));
        mPricePaint.setTextAlign(Paint.Align.CENTER);
        mPricePaint.setTextSize(Utils.sp2px(11));
    }

    public void setData(DataOwnerCarList.WeeklyInfo weeklyInfo) {
        mWeeklyInfo = weeklyInfo;
        // Making the view visible here undoes the GONE that onDraw sets after a drawing failure.
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any exception, such as null weekly info, fewer than seven prices, or an unparseable
        // date, hides the whole view instead of drawing a partial strip.
        try {
            String date = mWeeklyInfo.getStartDate();
            for (int i = 0; i < CELL_COUNT; i++) {
                // Each cell is centred at 16dp + half a cell + i cells. With w=1080 and 16dp=48px,
                // the cell is 140px, so centres run from 118 to 958. The first character of the
                // weekday string is dropped.
                canvas.drawText(DateUtil.getWeek(date).substring(1), mCellWidth / 2 + Utils.dip2px(16) + mCellWidth * i, Utils.dip2px(26), mWeekPaint);
                canvas.drawText(DateUtil.isToday(date) ? "今天" : String.valueOf(DateUtil.string2Calendar(date, "yyyy-MM-dd").get(Calendar.DAY_OF_MONTH)),
                        mCellWidth / 2 + Utils.dip2px(16) + mCellWidth * i, Utils.dip2px(51), mDayPaint);
                canvas.drawText(mWeeklyInfo.getDateItemList().get(i).getPrice(),
                        mCellWidth / 2 + Utils.dip2px(16) + mCellWidth * i, Utils.dip2px(65), mPricePaint);
                // The date is advanced after drawing, so cell i shows the start date plus i days.
                date = DateUtil.getSpecifiedDayAfter(date);
            }
        } catch (Exception e) {
            this.setVisibility(GONE);
            e.printStackTrace();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Integer division; for example, 984/7 gives 140, and the leftover pixels stay unused on
        // the right.
        mCellWidth = (w - Utils.dip2px(16) * 2) / CELL_COUNT;
    }


}
