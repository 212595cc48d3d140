/*
 * Shows a dialog with day, hour and minute wheels, and keeps the selection in mCalendar.
 * setCanSendTime and setTimeTip must be called before the dialog is first shown, because onCreate
 * reads them to build the hour adapter and the blocked time buckets. onCreate rounds the start
 * time up to a quarter hour and posts a refresh that scrolls the wheels to it. Each finished
 * scroll rebuilds mCalendar from the three wheels, clamps it, updates the title through
 * TimeHandler and enables or disables OK through validateTime. OK hands the fields of mCalendar to
 * the OnTimeChangedListener.
 */
package com.alvotra.common.view.widget.timepicker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alvotra.common.R;
import com.alvotra.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * 
 * @文件描述：时间选择器
 */

@SuppressLint("HandlerLeak")
public class ICarsTimePickerDialog extends Dialog implements View.OnClickListener
{

    /**
     * The only message code TimeHandler acts on. Sending it redraws the title from mCalendar.
     */
    public static final int HANDLER_REFRESH_TIME = 1;
    /**
     * Holds the current selection. onCreate rounds it, and each finished scroll replaces it with a
     * Calendar built from the wheels.
     */
    private Calendar mCalendar = null; // 默认为系统时间

    private TextView btnOk, btnCancel, mTitle;
    private TextView mTip; // 提示当天不可预订时间文字
    private WheelView wheelDay;
    private WheelView wheelHour;
    private WheelView wheelMinute;

    private MinuteWheelAdapter mMinuteWheelAdapter;
    private DayWheelAdapter mDayWheelAdapter;
    private NumericWheelAdapter hourAdapter;

    private final Context mContext;
    private String mTipString;// 提示当天不可预订时间文字
    /**
     * Stays null unless a tip string was set, and validateTime skips the bucket check while it is
     * null.
     */
    private ArrayList<TimeBucket> mTimeBucket;// 不可用时间段

    private TimeHandler mHandler = null;
    private OnTimeChangedListener mOnTimeChangedListener; // 当更新时间完成后就通知

    private Long mMinTime;
    private Long mMaxTime;
    /**
     * Lower bound for a scrolled selection. Anything earlier snaps the wheels back to this time.
     */
    private Calendar mLastCalendar = null; // 不能小于的时间
    
    /**
     * These four fields hold the hour wheel's range and the minute limits on its first and last
     * hour. The defaults allow 00:00 through 23:45, and setCanSendTime narrows them.
     */
    private int beginHour = 0;
    private int endHour = 23;
    private int beginMinute = 0;
    private int endMinute = 45;
    private boolean isSetCanSend = false; // 是否设置可发车时间段
    
    /**
     * -1 selects the default time pattern resource. Any other value is used as a string resource
     * id for the title.
     */
    private int mTimeTittlePatten = -1;
    private boolean isStart;

    private String title = "";

    private boolean isHideDay;

    /**
     * The Handler is created here, so it is bound to the looper of the thread that constructs the
     * dialog.
     */
    public ICarsTimePickerDialog(Context context)
    {
        super(context, R.style.TransparentDialog);
        mContext = context;
        mCalendar = Calendar.getInstance();
        mHandler = new TimeHandler();
    }

    public void setCalendar(Calendar calendar)
    {
        if (calendar == null)
        {
            calendar = Calendar.getInstance();
        }

        // Cloning keeps the caller's Calendar untouched by the rounding and scrolling that change
        // mCalendar.
        mCalendar = (Calendar) calendar.clone();
        mCalendar.set(Calendar.SECOND, 0);
    }

    public void setLastCalendar(Calendar lastCalendar)
    {
        this.mLastCalendar = lastCalendar;
    }

    /**
     * validateTime uses these bounds only when both are non-null. The minimum is exclusive and the
     * maximum inclusive.
     */
    public void setMinAndMaxTime(Long minTime, Long maxTime)
    {
        mMinTime = minTime;
        mMaxTime = maxTime;
    }
    
    /**
     * Changes the hour wheel's range only if called before onCreate, which builds the hour adapter
     * once from beginHour and endHour.
     */
    public void setCanSendTime(String beginTime, String endTime) {
        isSetCanSend = true;
        Calendar beginTimeCal = DateUtil.string2Calendar(beginTime, "HH:mm");
        Calendar endTimeCal = DateUtil.string2Calendar(endTime, "HH:mm");
        int canBeginHour = beginTimeCal.get(Calendar.HOUR_OF_DAY);
        int canBeginMinute = beginTimeCal.get(Calendar.MINUTE);
        int canEndHour = endTimeCal.get(Calendar.HOUR_OF_DAY);
        int canEndMinute = endTimeCal.get(Calendar.MINUTE);
        beginHour = canBeginHour;
        beginMinute = canBeginMinute;
        // An end hour of 0 leaves the 23:45 default in place. For example, "08:30" and "20:00"
        // give hours 8 to 20, with minutes before 30 clamped in hour 8.
        if (canEndHour > 0 && canEndHour <= 23) {
            endHour = canEndHour;
            endMinute = canEndMinute;
        }
    }

    /**
     * Expects comma-separated "HH:mm-HH:mm" ranges. Set it before the dialog is created, since
     * onCreate parses it against the date in mCalendar.
     */
    public void setTimeTip(String tip)
    {
        this.mTipString = tip;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setHideDay(boolean hideDay){
        isHideDay = hideDay;
    }

    public boolean getIsStart()
    {
        return isStart;
    }

    /**
     * Chooses which end of each blocked range counts as inside in TimeBucket.isBetween.
     */
    public void isStart(boolean isStart)
    {
        this.isStart = isStart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time);

        mTitle = (TextView) findViewById(R.id.tv_title);
        btnOk = (TextView) findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);

        mTip = (TextView) findViewById(R.id.time_tip);
        if (TextUtils.isEmpty(mTipString))
        {
            mTip.setVisibility(View.GONE);
        } else
        {
            // Buckets are parsed before the rounding below changes mCalendar, so they take the
            // date the caller set.
            handleTime();
            mTip.setVisibility(View.VISIBLE);
            mTip.setText(String.format(Locale.CHINA, "该天%s不可预订", mTipString));
        }

        // 日期
        wheelDay = (WheelView) findViewById(R.id.day);
        // With the day wheel hidden, the adapter is based on mCalendar itself, so its first row is
        // that day. Otherwise rows start from today.
        if(isHideDay){
            wheelDay.setVisibility(View.GONE);
            mDayWheelAdapter = new DayWheelAdapter(mContext, mCalendar);// 可选日期最小为约车当天
        }else{
            mDayWheelAdapter = new DayWheelAdapter(mContext);
        }
        wheelDay.setViewAdapter(mDayWheelAdapter);
        wheelDay.addClickingListener(wheelClickListener);
        wheelDay.addScrollingListener(wheelScrollListener);

        // 小时
        wheelHour = (WheelView) findViewById(R.id.hour);
        // Built only once, so an adapter from an earlier onCreate keeps its hour range.
        if(hourAdapter == null)
            hourAdapter = new NumericWheelAdapter(mContext, beginHour, endHour, "%02d");
        wheelHour.setViewAdapter(hourAdapter);
        wheelHour.addClickingListener(wheelClickListener);
        wheelHour.addScrollingListener(wheelScrollListener);

        // 分钟
        wheelMinute = (WheelView) findViewById(R.id.mins);
        mMinuteWheelAdapter = new MinuteWheelAdapter(mContext);
        wheelMinute.setViewAdapter(mMinuteWheelAdapter);
        wheelMinute.addClickingListener(wheelClickListener);
        wheelMinute.addScrollingListener(wheelScrollListener);

        int minute = mCalendar.get(Calendar.MINUTE);
        // Rounds up to the next quarter hour and wraps to index 0 past 45: 10:50 gives index 0 and
        // minute 0.
        int minuteIndex = MinuteWheelAdapter.getIndexByMinute(minute);
        minute = MinuteWheelAdapter.getMinutes(minuteIndex);

        // When rounding wrapped, the hour has to advance: 10:50 becomes 11:00, and 23:50 moves to
        // 00:00 of the next day.
        if (minuteIndex == 0 && mCalendar.get(Calendar.MINUTE) > 45 && !isHideDay)
        {
            mCalendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        // With the day hidden, roll advances the hour without changing the date, so 23:50 becomes
        // 00:00 of the same day.
        if (minuteIndex == 0 && mCalendar.get(Calendar.MINUTE) > 45 && isHideDay)
        {
            mCalendar.roll(Calendar.HOUR_OF_DAY, 1);
        }

        mCalendar.set(Calendar.MINUTE, minute);
        // Shows the rounded time in the title at once. The posted refresh positions the wheels
        // later.
        mHandler.sendEmptyMessage(HANDLER_REFRESH_TIME);

        // Posting defers the wheel positioning until after onCreate returns and the message queue
        // reaches it.
        wheelHour.post(new Runnable()
        {
            @Override
            public void run()
            {
                refreshCalener();
            }
        });

    }

    private void handleTime()
    {
        // Builds one bucket per comma-separated piece of the tip string.
        mTimeBucket = new ArrayList<>();
        String[] split = mTipString.split(",");
        for (String string : split)
        {
            TimeBucket bucket = new TimeBucket(string, mCalendar);
            mTimeBucket.add(bucket);
        }
    }

    /**
     * Scrolls all three wheels to mCalendar. The day row is the number of days from today, and the
     * hour and minute rows come from their adapters.
     */
    private void refreshCalener()
    {
        // 默认情况下，是今天
        int day = 0;

        // 把今天的日期计算出来
        Calendar today = Calendar.getInstance();

        // 所选日期在今天之后（跨年也算），滚动到相隔的天数
        while (!isHideDay && (today.get(Calendar.YEAR) < mCalendar.get(Calendar.YEAR)
                || (today.get(Calendar.YEAR) == mCalendar.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) < mCalendar.get(Calendar.DAY_OF_YEAR))))
        {
            // Walks today forward one day at a time until it reaches the selected date, so 30
            // December to 2 January of the next year gives 3. A date before today stays at row 0.
            today.add(Calendar.DAY_OF_YEAR, 1);
            day++;
        }
        // In hidden-day mode the loop never runs, so row 0 is always selected.
        wheelDay.setCurrentItem(day, true);

        int currentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        // hourAdapter maps the hour to its row within the beginHour..endHour range.
        wheelHour.setCurrentItem(hourAdapter.getItemIndex(currentHour), true);
        int minute = mCalendar.get(Calendar.MINUTE);
        int mins = MinuteWheelAdapter.getIndexByMinute(minute);
        wheelMinute.setCurrentItem(mins, true);
    }

    /**
     * A tap on a row scrolls that wheel to the tapped row.
     */
    OnWheelClickedListener wheelClickListener = new OnWheelClickedListener()
    {
        @Override
        public void onItemClicked(WheelView wheel, int itemIndex)
        {
            wheel.setCurrentItem(itemIndex, true);
        }
    };

    OnWheelScrollListener wheelScrollListener = new OnWheelScrollListener()
    {
        @Override
        public void onScrollingStarted(WheelView wheel)
        {
        }

        // Runs for any of the three wheels, so each time the whole selection is rebuilt from all
        // of them.
        @Override
        public void onScrollingFinished(WheelView wheel)
        {
            // getCalendar returns a clone, so setting its fields below leaves the day adapter's
            // base unchanged.
            Calendar calendar = mDayWheelAdapter.getCalendar(wheelDay.getCurrentItem());
            // The hour wheel starts at beginHour, so the row index is offset: row 2 with beginHour
            // 8 is 9 o'clock.
            int hour = wheelHour.getCurrentItem() + beginHour;
            int minutes = MinuteWheelAdapter.getMinutes(wheelMinute.getCurrentItem());

            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minutes);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // A time earlier than the lower bound resets the selection to that bound and re-syncs
            // the wheels. This branch neither refreshes the title nor runs validateTime.
            if (mLastCalendar != null && calendar.getTimeInMillis() < mLastCalendar.getTimeInMillis())
            {
                setCalendar(mLastCalendar);
                refreshCalener();
            } else
            {
                if (isSetCanSend) {
                    // On the first allowed hour, a minute before beginMinute is raised to it: with
                    // a start of 08:30, a chosen 08:15 becomes 08:30.
                    if (hour == beginHour && minutes < beginMinute) {
                        int canMinutes = MinuteWheelAdapter.getIndexByMinute(beginMinute);
                        calendar.set(Calendar.MINUTE, beginMinute);
                        wheelMinute.setCurrentItem(canMinutes, true);
                    }
                    // Likewise, on the last allowed hour a later minute is lowered to endMinute.
                    if(hour == endHour && minutes > endMinute) {
                        int canMinutes = MinuteWheelAdapter.getIndexByMinute(endMinute);
                        calendar.set(Calendar.MINUTE, endMinute);
                        wheelMinute.setCurrentItem(canMinutes, true);
                    }
                }

                // The clamped Calendar becomes the selection that OK reports.
                ICarsTimePickerDialog.this.mCalendar = calendar;
                mHandler.sendEmptyMessage(HANDLER_REFRESH_TIME);

                // An invalid time turns the centre highlight of every wheel red. validateTime has
                // already set the OK button state.
                if (validateTime(calendar))
                {
                    wheelMinute.setCenterDrawableRed(false);
                    wheelHour.setCenterDrawableRed(false);
                    wheelDay.setCenterDrawableRed(false);
                } else
                {
                    wheelMinute.setCenterDrawableRed(true);
                    wheelHour.setCenterDrawableRed(true);
                    wheelDay.setCenterDrawableRed(true);
                }
            }
        }
    };

    /**
     * Returns false and disables OK when the time is outside (mMinTime, mMaxTime] or inside any
     * blocked bucket. Otherwise OK ends up enabled.
     */
    private boolean validateTime(Calendar calendar)
    {
        if (mMinTime != null && mMaxTime != null)
        {
            long time = calendar.getTimeInMillis();
            // For example, with a min of 1000 and a max of 2000, exactly 1000 is rejected while
            // 2000 is accepted.
            if (time <= mMinTime || time > mMaxTime)
            {
                btnOk.setEnabled(false);
                return false;
            } else
            {
                btnOk.setEnabled(true);
            }
        }

        if(mTimeBucket == null)
        {
            return true;
        }

        // Stops at the first bucket that contains the time, and each non-matching bucket before it
        // re-enables OK.
        for (TimeBucket bucket : mTimeBucket)
        {
            if (bucket.isBetween(calendar))
            {
                btnOk.setEnabled(false);
                return false;
            } else
            {
                btnOk.setEnabled(true);
            }
        }
        return true;
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener)
    {
        mOnTimeChangedListener = listener;
    }

    public void setTimeTittlePattern(int pattern)
    {
        mTimeTittlePatten = pattern;
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.btn_ok)
        {
            if (mOnTimeChangedListener != null)
            {
                // The month is Calendar's zero-based value, so January is reported as 0.
                mOnTimeChangedListener.onTimeChanged(ICarsTimePickerDialog.this, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), mCalendar.get(Calendar
                        .HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE));
            }
            this.dismiss();
        } else if (id == R.id.btn_cancel)
        {
            if (mOnTimeChangedListener != null)
            {
                // Only listeners that extend DefaultOnTimeChangedListener hear about cancellation.
                // Both buttons dismiss the dialog.
                if (mOnTimeChangedListener instanceof DefaultOnTimeChangedListener)
                {
                    ((DefaultOnTimeChangedListener) mOnTimeChangedListener).onCancel();
                }
            }
            this.dismiss();
        }
    }

    /**
     * 
     * @文件描述：接口回调，返回时间
     */
    public interface OnTimeChangedListener
    {
        void onTimeChanged(ICarsTimePickerDialog view, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute);
    }

    /**
     * Adds a callback for callers that need to know when the cancel button closed the dialog.
     */
    public static abstract class DefaultOnTimeChangedListener implements OnTimeChangedListener
    {
        public abstract void onCancel();
    }

    class TimeHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case HANDLER_REFRESH_TIME:
                    // A non-empty title always wins over the formatted time. Only the
                    // custom-pattern branch centres the title horizontally.
                    if(mTimeTittlePatten == -1){
                        String time = DateUtil.toTime(mCalendar.getTimeInMillis(), mContext.getString(R.string.time_wheel_time_pattern));
                        if(!"".equals(title))
                            mTitle.setText(title);
                        else
                            mTitle.setText(time);
                    }else {
                        String time = DateUtil.toTime(mCalendar.getTimeInMillis(), mContext.getString(mTimeTittlePatten));
                        mTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                        if(!"".equals(title))
                            mTitle.setText(title);
                        else
                            mTitle.setText(time);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * A blocked range on one day, built from an "HH:mm-HH:mm" piece and the date of the given
     * Calendar.
     */
    class TimeBucket
    {
        private final Date startDate;
        private final Date endDate;

        public TimeBucket(String string, Calendar calendar)
        {
            // A piece without '-' leaves split with one element, so reading split[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] split = string.split("-");
            String time = DateUtil.calendar2String(calendar, "yyyy-MM-dd");

            String startStr = time + " " + split[0].trim();
            String endStr = time + " " + split[1].trim();

            startDate = DateUtil.toTime(startStr, "yyyy-MM-dd HH:mm");
            endDate = DateUtil.toTime(endStr, "yyyy-MM-dd HH:mm");
        }

        public boolean isBetween(Calendar calendar)
        {
            long timeInMillis = calendar.getTimeInMillis();

            // Start mode blocks [start, end) and end mode blocks (start, end]. For 10:00-12:00,
            // start mode blocks 10:00 but not 12:00, and end mode blocks 12:00 but not 10:00.
            if (isStart)
            {
                if (timeInMillis < startDate.getTime() || timeInMillis >= endDate.getTime())
                    return false;

                return true;
            } else
            {
                if (timeInMillis <= startDate.getTime() || timeInMillis > endDate.getTime())
                    return false;

                return true;
            }
        }
    }
}
