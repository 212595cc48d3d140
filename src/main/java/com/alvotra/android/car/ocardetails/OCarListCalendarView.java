/*
 * Draws a one-row, seven-column week calendar for a car. setData stores a WeeklyInfo and asks for
 * a redraw, and onSizeChanged splits the width into equal cells. onDraw then walks the seven
 * DateItems from the start date, one day per cell, drawing a label, the day of month and the price
 * in each cell. Three shared paints are reset by the getPaint helpers before every drawText call:
 * gray with strikethrough for items priced 自用, start_purple for today, and darker tones otherwise.
 * Any exception while drawing hides the view.
 */
package com.alvotra.android.car.ocardetails;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.alvotra.android.car.R;
import com.alvotra.common.model.DataOwnerCarList;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.Utils;

import java.util.Calendar;

public class OCarListCalendarView extends View {

    /**
     * Number of cells across. onSizeChanged divides the width by it, and onDraw reads exactly this
     * many items from the date list.
     */
    private static final int CELL_COUNT = 7;

    private Paint mWeekPaint;
    private Paint mDayPaint;
    private Paint mPricePaint;
    private Drawable mTodayDrawable;
    private int mCellWidth;
    /**
     * Baseline of the price row in dp. onDraw converts it with Utils.dip2px, as it does the fixed
     * 16 and 35 used for the label and day rows.
     */
    private int priceMarginTop;

    /**
     * Stays null until setData is called. Until then onDraw throws on it, and the catch hides the
     * view.
     */
    private DataOwnerCarList.WeeklyInfo mWeeklyInfo;

    public OCarListCalendarView(Context context) {
        this(context, null);
    }

    public OCarListCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mWeekPaint = new TextPaint();
        mWeekPaint.setTextAlign(Paint.Align.CENTER);
        mWeekPaint.setTextSize(Utils.sp2px(12));
        mDayPaint = new TextPaint();
        mDayPaint.setTextAlign(Paint.Align.CENTER);
        mDayPaint.setTextSize(Utils.sp2px(15));
        mDayPaint.setTypeface(ResourcesCompat.getFont(context, R.font.din_condensed_bold));
        mPricePaint = new TextPaint();
        mPricePaint.setTextAlign(Paint.Align.CENTER);
        mPricePaint.setTextSize(Utils.sp2px(12));

        // Highlight for the first cell only. onSizeChanged sets its bounds to the leftmost cell,
        // and onDraw draws it only when the start date is today.
        mTodayDrawable = getResources().getDrawable(R.drawable.shape_corner_light_purple, null);
        priceMarginTop = 55;
    }

    /**
     * Makes the view visible again even if an earlier draw hid it; invalidate then schedules
     * onDraw with the new week.
     */
    public void setData(DataOwnerCarList.WeeklyInfo week) {
        mWeeklyInfo = week;
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        try {
            // date is the day shown in cell j. Every branch advances it by one day after drawing,
            // so item j and date stay in step.
            String date = mWeeklyInfo.getStartDate();
            if (DateUtil.isToday(date)) {
                mTodayDrawable.draw(canvas);
            }
            // The horizontal centre of cell j is mCellWidth / 2 + mCellWidth * j. With mCellWidth
            // 100, cell 3 is centred at 350.
            for (int j = 0; j < CELL_COUNT; j++) {
                //自用时置灰并加删除线
                DataOwnerCarList.DateItem dateItem = mWeeklyInfo.getDateItemList().get(j);
                // This is checked before the today test, so a 自用 cell that is also today still
                // uses the gray struck-through paints, with the bold label 今天 in place of the
                // weekday.
                if ("自用".equals(dateItem.getPrice())) {
                    if (DateUtil.isToday(date)) {
                        canvas.drawText("今天",
                                mCellWidth / 2 + mCellWidth * j,
                                Utils.dip2px(16),
                                getPaintWeek(R.color.c_d8d8d8, true, true));
                        canvas.drawText(String.valueOf(DateUtil.string2Calendar(date, "yyyy-MM-dd").get(Calendar.DAY_OF_MONTH)),
                                mCellWidth / 2 + mCellWidth * j,
                                Utils.dip2px(35),
                                getPaintDate(R.color.c_d8d8d8, true));
                        canvas.drawText(dateItem.getPrice(),
                                mCellWidth / 2 + mCellWidth * j,
                                Utils.dip2px(priceMarginTop),
                                getPaintPrice(R.color.c_d8d8d8, true));
                        date = DateUtil.getSpecifiedDayAfter(date);
                    } else {
                        canvas.drawText("周" + DateUtil.getWeek(date).substring(1),
                                mCellWidth / 2 + mCellWidth * j,
                                Utils.dip2px(16),
                                getPaintWeek(R.color.c_d8d8d8, true, false));
                        canvas.drawText(String.valueOf(DateUtil.string2Calendar(date, "yyyy-MM-dd").get(Calendar.DAY_OF_MONTH)),
                                mCellWidth / 2 + mCellWidth * j,
                                Utils.dip2px(35),
                                getPaintDate(R.color.c_d8d8d8, true));
                        canvas.drawText(dateItem.getPrice(),
                                mCellWidth / 2 + mCellWidth * j,
                                Utils.dip2px(priceMarginTop),
                                getPaintPrice(R.color.c_d8d8d8, true));
                        date = DateUtil.getSpecifiedDayAfter(date);
                    }
                } else {
                    // A normal cell for today draws all three rows in start_purple, with a bold
                    // label.
                    if (DateUtil.isToday(date)) {
                        canvas.drawText("今天",
                                mCellWidth / 2 + mCellWidth * j,
                                Utils.dip2px(16),
                                getPaintWeek(R.color.start_purple, false, true));
                        canvas.drawText(String.valueOf(DateUtil.string2Calendar(date, "yyyy-MM-dd").get(Calendar.DAY_OF_MONTH)),
                                mCellWidth / 2 + mCellWidth * j,
                                Utils.dip2px(35),
                                getPaintDate(R.color.start_purple, false));
                        canvas.drawText(dateItem.getPrice(),
                                mCellWidth / 2 + mCellWidth * j,
                                Utils.dip2px(priceMarginTop),
                                getPaintPrice(R.color.start_purple, false));
                        date = DateUtil.getSpecifiedDayAfter(date);
                    } else {
                        // Weekend days (suffix 六 or 日) show their weekday label in start_purple
                        // and never the 限行 label, even when isLimit is "1".
                        if ("六".equals(DateUtil.getWeek(date).substring(1)) || "日".equals(DateUtil.getWeek(date).substring(1))) {
                            canvas.drawText("周" + DateUtil.getWeek(date).substring(1),
                                    mCellWidth / 2 + mCellWidth * j,
                                    Utils.dip2px(16),
                                    getPaintWeek(R.color.start_purple, false, false));
                        } else {
                            // On weekdays, an isLimit of "1" replaces the weekday label with 限行 in
                            // orange_dark_assist.
                            if ("1".equals(dateItem.getIsLimit())) {
                                canvas.drawText("限行",
                                        mCellWidth / 2 + mCellWidth * j,
                                        Utils.dip2px(16),
                                        getPaintWeek(R.color.orange_dark_assist, false, false));
                            } else {
                                canvas.drawText("周" + DateUtil.getWeek(date).substring(1),
                                        mCellWidth / 2 + mCellWidth * j,
                                        Utils.dip2px(16),
                                        getPaintWeek(R.color.c_4a4a4a, false, false));
                            }
                        }
                        // Whatever label was chosen above, every normal cell that is not today
                        // draws the day in c_4a4a4a and the price in c_797979.
                        canvas.drawText(String.valueOf(DateUtil.string2Calendar(date, "yyyy-MM-dd").get(Calendar.DAY_OF_MONTH)),
                                mCellWidth / 2 + mCellWidth * j,
                                Utils.dip2px(35),
                                getPaintDate(R.color.c_4a4a4a, false));
                        canvas.drawText(dateItem.getPrice(),
                                mCellWidth / 2 + mCellWidth * j,
                                Utils.dip2px(priceMarginTop),
                                getPaintPrice(R.color.c_797979, false));
                        date = DateUtil.getSpecifiedDayAfter(date);
                    }
                }
            }
        } catch (Exception e) {
            // Stays GONE until setData brings new data.
            setVisibility(GONE);
            e.printStackTrace();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        // The division is integer: a width of 703 gives cells of 100 px and leaves 3 px unused at
        // the right. The highlight spans the full height.
        mCellWidth = w / CELL_COUNT;
        mTodayDrawable.setBounds(new Rect(0, 0, mCellWidth, h));
    }

    /**
     * Each helper changes and returns one shared paint. Every call sets both its color and its
     * strikethrough state, so a cell never inherits the look of the cell drawn before it.
     */
    private Paint getPaintWeek(@ColorRes int color, boolean isDelete, boolean isBold) {
        mWeekPaint.setColor(getResources().getColor(color));
        if (isDelete) {
            mWeekPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mWeekPaint.setFlags(mPricePaint.getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (isBold) {
            mWeekPaint.setFakeBoldText(true);
        } else {
            mWeekPaint.setFakeBoldText(false);
        }
        return mWeekPaint;
    }

    /**
     * Follows the same pattern as getPaintWeek for the day-of-month row, without a bold option.
     */
    private Paint getPaintDate(@ColorRes int color, boolean isDelete) {
        mDayPaint.setColor(getResources().getColor(color));
        if (isDelete) {
            mDayPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mDayPaint.setFlags(mPricePaint.getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        return mDayPaint;
    }

    private Paint getPaintPrice(@ColorRes int color, boolean isDelete) {
        mPricePaint.setColor(getResources().getColor(color));
        if (isDelete) {
            mPricePaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mPricePaint.setFlags(mPricePaint.getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        return mPricePaint;
    }
}
