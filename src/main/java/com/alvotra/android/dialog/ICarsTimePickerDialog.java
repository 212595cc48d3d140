/*
 * A dialog with three wheels for day, hour and minute that lets the user pick a date and time and
 * reports it to a listener on OK. Setters called before the dialog is first shown fix the hour
 * range, blocked periods, bounds and title pattern, because onCreate reads them to build the
 * adapters. onCreate replaces the starting minute with the matching minute-wheel value, posts a
 * title refresh through TimeHandler and moves the wheels to that time half a second later. Each
 * finished scroll rebuilds mCalendar from the wheels and clamps it to the allowed range. It then
 * refreshes the title, and when validateTime rejects the time it tints the wheels red and disables
 * OK.
 */
package com.alvotra.android.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.activity.adapter.DayWheelAdapter;
import com.alvotra.android.activity.adapter.MinuteWheelAdapter;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class ICarsTimePickerDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private WheelView wheelDay, wheelHour, wheelMinute;
    private TextView mTip, mTitle;
    private Button btnOk, btnCancel;
    /**
     * Currently selected time. It starts as now, is replaced by setCalendar and by each finished
     * scroll, and is the value OK reports.
     */
    private Calendar mCalendar = null;
    /**
     * Earliest selectable time. A scroll that lands before it snaps the wheels back to it. It is
     * stored as given, without a copy.
     */
    private Calendar mLastCalendar = null;
    private TimeHandler mHandler = null;
    private DayWheelAdapter mDayWheelAdapter;
    private NumericWheelAdapter hourAdapter;
    private MinuteWheelAdapter mMinuteWheelAdapter;
    /**
     * Bounds in epoch milliseconds checked by validateTime, applied only when both are non-null.
     */
    private Long mMinTime, mMaxTime;
    private boolean isHideDay;
    private OnTimeChangedListener mOnTimeChangedListener;

    /**
     * Hour wheel range and the first and last allowed minute. The defaults cover the whole day,
     * and setCanSendTime narrows them.
     */
    private int beginHour = 0;
    private int endHour = 23;
    private int beginMinute = 0;
    private int endMinute = 45;
    /**
     * Set by setCanSendTime. It turns on minute clamping in the first and last allowed hour.
     */
    private boolean isSetCanSend;

    /**
     * -1 selects the default title pattern. Any other value is used as the id of a string resource
     * holding the pattern.
     */
    private int mTimeTittlePatten = -1;
    /**
     * Chooses which end of a blocked period counts as blocked; see TimeBucket.isBetween.
     */
    private boolean isStart;

    // 不可选的时间段,逗号分隔,每段格式为 HH:mm-HH:mm
    private String mTipString;
    /**
     * Parsed from mTipString in handleTime. It stays null when no tip is set, and validateTime
     * treats null as no blocked periods.
     */
    private ArrayList<TimeBucket> mTimeBucket;

    /**
     * Message code that makes TimeHandler redraw the title from mCalendar.
     */
    public static final int HANDLER_REFRESH_TIME = 1;

    public ICarsTimePickerDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        mCalendar = Calendar.getInstance();
        // The no-argument Handler constructor binds it to the looper of the thread that constructs
        // the dialog, so title updates run on that thread.
        mHandler = new TimeHandler();
    }

    /**
     * A null argument selects the current time.
     */
    public void setCalendar(Calendar mCalendar) {
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
        }
        // Cloned so that later changes to the caller's object do not alter the selection. Seconds
        // are zeroed, and milliseconds are left as they are.
        this.mCalendar = (Calendar) mCalendar.clone();
        this.mCalendar.set(Calendar.SECOND, 0);
    }

    public void setLastCalendar(Calendar mCalendar) {
        this.mLastCalendar = mCalendar;
    }

    public void setMinAndMaxTime(Long min, Long max) {
        mMinTime = min;
        mMaxTime = max;
    }

    /**
     * 设置可以操作的时间段
     *
     * @param beginTime 开始时间,格式 HH:mm
     * @param endTime   结束时间,格式 HH:mm
     */
    public void setCanSendTime(String beginTime, String endTime) {
        // Must be called before the dialog is first shown, because onCreate builds the hour
        // adapter from beginHour and endHour.
        isSetCanSend = true;
        Calendar beginCalendar = DateUtil.string2Calendar(beginTime, "HH:mm");
        Calendar endCalendar = DateUtil.string2Calendar(endTime, "HH:mm");
        int beginHour = beginCalendar.get(Calendar.HOUR_OF_DAY);
        int beginMinute = beginCalendar.get(Calendar.MINUTE);
        int endHour = endCalendar.get(Calendar.HOUR_OF_DAY);
        int endMinute = endCalendar.get(Calendar.MINUTE);

        L.i("setCanSendTime", "beginHour=" + beginHour + "  beginMinute=" + beginMinute);
        L.i("setCanSendTime", "endCalendar=" + endHour + "  endMinute=" + endMinute);

        this.beginHour = beginHour;
        this.beginMinute = beginMinute;
        // An end hour of 0 (for example "00:00") keeps the default end of 23:45, while the begin
        // time is always taken.
        if (endHour > 0 && endHour <= 23) {
            this.endHour = endHour;
            this.endMinute = endMinute;
        }
    }

    public void setTimeTip(String tip) {
        mTipString = tip;
    }

    public void setHideDay(boolean hideDay) {
        isHideDay = hideDay;
    }

    public boolean getIsStart() {
        return isStart;
    }


    /**
     * Sets the flag that TimeBucket.isBetween reads and getIsStart returns.
     */
    public void isStart(boolean start) {
        isStart = start;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_time);

        mTitle = (TextView) findViewById(R.id.tv_title);
        btnOk = (Button) findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);

        mTip = (TextView) findViewById(R.id.time_tip);
        // With no tip, the blocked periods are not parsed and mTimeBucket stays null.
        if (Utils.isEmpty(mTipString)) {
            mTip.setVisibility(View.GONE);
        } else {
            // Blocked periods are parsed against mCalendar's date as it is at this point, before
            // the minute adjustment below.
            handleTime();
            mTip.setVisibility(View.VISIBLE);
            mTip.setText(mContext.getString(R.string.rent_not_rent_time, mTipString));
        }

        wheelDay = (WheelView) findViewById(R.id.day);
        // When the day wheel is hidden, the day adapter receives mCalendar, and the hour step
        // below uses roll so the date does not change.
        if (isHideDay) {
            wheelDay.setVisibility(View.GONE);
            mDayWheelAdapter = new DayWheelAdapter(mContext, mCalendar);
        } else {
            mDayWheelAdapter = new DayWheelAdapter(mContext);
        }
        wheelDay.setViewAdapter(mDayWheelAdapter);
        wheelDay.addClickingListener(wheelClickListener);
        wheelDay.addScrollingListener(wheelScrollListener);


        wheelHour = (WheelView) findViewById(R.id.hour);
        // The adapter is created only while it is null, so a range set after the first onCreate
        // does not change it.
        if (hourAdapter == null)
            hourAdapter = new NumericWheelAdapter(mContext, beginHour, endHour, "%02d");
        wheelHour.setViewAdapter(hourAdapter);
        wheelHour.addClickingListener(wheelClickListener);
        wheelHour.addScrollingListener(wheelScrollListener);

        wheelMinute = (WheelView) findViewById(R.id.mins);
        mMinuteWheelAdapter = new MinuteWheelAdapter(mContext);
        wheelMinute.setViewAdapter(mMinuteWheelAdapter);
        wheelMinute.addClickingListener(wheelClickListener);
        wheelMinute.addScrollingListener(wheelScrollListener);

        int minuteIndex = MinuteWheelAdapter.getIndexByMinute(mCalendar.get(Calendar.MINUTE));
        int min = MinuteWheelAdapter.getMinutes(minuteIndex);
        // The code treats minute index 0 with a minute above 45 as a wrap into the next hour. add
        // carries past midnight into the next day, while roll wraps 23 to 0 on the same date:
        // 23:50 becomes hour 0 of the next day with add and hour 0 of the same day with roll.
        if (minuteIndex == 0 && mCalendar.get(Calendar.MINUTE) > 45) {
            if (!isHideDay) {
                mCalendar.add(Calendar.HOUR_OF_DAY, 1);
            } else {
                mCalendar.roll(Calendar.HOUR_OF_DAY, 1);
            }
        }
        mCalendar.set(Calendar.MINUTE, min);
        // The title shows the adjusted time at once, while the wheels move only after the delay
        // below.
        mHandler.sendEmptyMessage(HANDLER_REFRESH_TIME);

        // Runs refreshCalener after 500 ms on the handler's thread, by which point every wheel has
        // its adapter set.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshCalener();
            }
        }, 500);
    }

    private void handleTime() {
        mTimeBucket = new ArrayList<TimeBucket>();
        // The tip holds comma-separated periods of the form "HH:mm-HH:mm". Each period becomes one
        // TimeBucket on mCalendar's date.
        String[] timeArr = mTipString.split(",");
        for (String s : timeArr) {
            mTimeBucket.add(new TimeBucket(s, mCalendar));
        }
    }

    /**
     * The day index is the number of calendar days from today to the date; dates in earlier days
     * give index 0.
     */
    private void refreshCalener() {
        Calendar today = Calendar.getInstance();
        int day = 0;
        // Walks a copy of today forward one day at a time until its year and day of year reach
        // mCalendar's. Example: with today 30 December and mCalendar 2 January of the next year,
        // the steps are 31 Dec, 1 Jan and 2 Jan, so day is 3.
        while (today.get(Calendar.YEAR) < mCalendar.get(Calendar.YEAR)
                || (today.get(Calendar.YEAR) == mCalendar.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) < mCalendar.get(Calendar.DAY_OF_YEAR))) {
            today.add(Calendar.DAY_OF_YEAR, 1);
            day++;
        }

        wheelDay.setCurrentItem(day, true);

        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        L.i("HOUR_OF_DAY", hour + "  refreshCalener");
        // Converts the hour value into the hour adapter's item index, which is not the hour itself
        // when beginHour is above 0.
        hour = hourAdapter.getItemIndex(hour);
        wheelHour.setCurrentItem(hour, true);

        int minute = MinuteWheelAdapter.getIndexByMinute(mCalendar.get(Calendar.MINUTE));
        wheelMinute.setCurrentItem(minute, true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @SuppressLint("HandlerLeak")
    class TimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_REFRESH_TIME:
                    String title = "";
                    // -1 uses the default pattern and leaves the title's gravity as the layout
                    // sets it.
                    if (mTimeTittlePatten == -1) {
                        title = DateUtil.toTime(mCalendar.getTimeInMillis(), mContext.getString(R.string.time_wheel_time_pattern));
                    } else {
                        title = DateUtil.toTime(mCalendar.getTimeInMillis(), mContext.getString(mTimeTittlePatten));
                        mTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                    mTitle.setText(title);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * A tap scrolls the tapped wheel to that item with animation.
     */
    OnWheelClickedListener wheelClickListener = new OnWheelClickedListener() {
        @Override
        public void onItemClicked(WheelView wheel, int itemIndex) {
            L.i("onItemClicked", "index=" + itemIndex);
            wheel.setCurrentItem(itemIndex, true);
        }
    };

    OnWheelScrollListener wheelScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {

            L.i("onScrollingFinished", "d=" + wheelDay.getCurrentItem() + "   h=" + wheelHour.getCurrentItem() + "   m=" + wheelMinute.getCurrentItem());
            // The day adapter supplies the date for the chosen day item, and hours count from
            // beginHour. With beginHour 8, item 2 is hour 10.
            Calendar calendar = mDayWheelAdapter.getCalendar(wheelDay.getCurrentItem());
            int hour = wheelHour.getCurrentItem() + beginHour;
            L.e("hour:" + hour);
            int min = MinuteWheelAdapter.getMinutes(wheelMinute.getCurrentItem());
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, min);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // A result earlier than mLastCalendar resets the selection to mLastCalendar and moves
            // the wheels back, skipping the title refresh and validation.
            if (mLastCalendar != null && calendar.getTimeInMillis() < mLastCalendar.getTimeInMillis()) {
                setCalendar(mLastCalendar);
                refreshCalener();
                return;
            }
            // Minutes are clamped only in the first and last allowed hour. With a begin time of
            // 08:30, hour 8 minute 15 becomes 08:30. With an end time of 20:15, hour 20 minute 45
            // becomes 20:15.
            if (isSetCanSend) {
                if (hour == beginHour && min < beginMinute) {
                    int index = MinuteWheelAdapter.getIndexByMinute(beginMinute);
                    calendar.set(Calendar.MINUTE, beginMinute);
                    wheelMinute.setCurrentItem(index, true);
                }
                if (hour == endHour && min > endMinute) {
                    int index = MinuteWheelAdapter.getIndexByMinute(endMinute);
                    calendar.set(Calendar.MINUTE, endMinute);
                    wheelMinute.setCurrentItem(index, true);
                }

            }
            // The newly built calendar replaces mCalendar, so OK reports the clamped value.
            mCalendar = calendar;
            L.e("onScrollingFinished:" + DateUtil.toTime(mCalendar, null));
            mHandler.sendEmptyMessage(HANDLER_REFRESH_TIME);
            // An invalid time tints all three wheels red; validateTime has already disabled OK by
            // this point.
            if (validateTime(calendar)) {
                wheelMinute.setCenterDrawableRed(false);
                wheelHour.setCenterDrawableRed(false);
                wheelDay.setCenterDrawableRed(false);
            } else {
                wheelMinute.setCenterDrawableRed(true);
                wheelHour.setCenterDrawableRed(true);
                wheelDay.setCenterDrawableRed(true);
            }

        }

    };

    private boolean validateTime(Calendar calendar) {
        // The minimum is exclusive and the maximum inclusive. With min 1000 and max 2000, 1000 is
        // rejected and 2000 accepted. Without both bounds, only the blocked periods are checked.
        if (mMinTime != null && mMaxTime != null) {
            long milliseconds = calendar.getTimeInMillis();
            if (milliseconds <= mMinTime || milliseconds > mMaxTime) {
                btnOk.setEnabled(false);
                return false;
            } else {
                btnOk.setEnabled(true);
            }
        }
        if (mTimeBucket == null)
            return true;
        // Returns false at the first matching period, and each non-matching period before it
        // re-enables OK.
        for (TimeBucket t : mTimeBucket) {
            if (t.isBetween(calendar)) {
                btnOk.setEnabled(false);
                return false;
            } else {
                btnOk.setEnabled(true);
            }
        }

        return true;
    }

    /**
     * The month comes from Calendar.MONTH, so January is passed as 0.
     */
    public interface OnTimeChangedListener {
        void onTimeChanged(ICarsTimePickerDialog dialog, int year, int monthOfYear,
                           int dayOfMonth, int hourOfDay, int minute);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener onDateChangedListener) {
        this.mOnTimeChangedListener = onDateChangedListener;
    }

    /**
     * A listener of this type is also told about cancel clicks.
     */
    public abstract static class DefaultOnTimeChangedListener implements OnTimeChangedListener {

        public abstract void onCancel();
    }

    public void setTimeTittlePattern(int patten) {
        this.mTimeTittlePatten = patten;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                if (mOnTimeChangedListener != null) {
                    mOnTimeChangedListener.onTimeChanged(this, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE));
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                // Cancel notifies only listeners extending DefaultOnTimeChangedListener, and both
                // buttons dismiss the dialog.
                if (mOnTimeChangedListener != null && mOnTimeChangedListener instanceof DefaultOnTimeChangedListener) {
                    ((DefaultOnTimeChangedListener) mOnTimeChangedListener).onCancel();
                }
                dismiss();
        }
    }

    // 校验时间段合法性
    class TimeBucket {
        /**
         * Start and end of one blocked period, both on the date of the calendar passed in.
         */
        private final Date startDate;
        private final Date endDate;

        public TimeBucket(String period, Calendar calendar) {
            // The period must contain a "-" with a time on each side. With fewer than two parts,
            // split[1] throws ArrayIndexOutOfBoundsException.
            String[] split = period.split("-");
            String dateString = DateUtil.calendar2String(calendar, "yyyy-MM-dd");
            String start = dateString + " " + split[0].trim();
            String end = dateString + " " + split[1].trim();
            this.startDate = DateUtil.toTime(start, "yyyy-MM-dd HH:mm");
            this.endDate = DateUtil.toTime(end, "yyyy-MM-dd HH:mm");
        }

        public boolean isBetween(Calendar calendar) {
            long milliseconds = calendar.getTimeInMillis();
            // With isStart set, the period is [start, end); otherwise it is (start, end]. For
            // "12:00-13:00", 12:00 is blocked only when isStart is true, and 13:00 only when it is
            // false.
            if (isStart) {
                if (milliseconds >= startDate.getTime() && milliseconds < endDate.getTime()) {
                    return true;
                }
            } else {
                if (milliseconds > startDate.getTime() && milliseconds <= endDate.getTime()) {
                    return true;
                }
            }
            return false;
        }
    }
}
