/*
 * A dialog that lets the user pick a date and a time down to the second, with the day limited to
 * the range from a start calendar to an end calendar. Four wheels (day, hour, minute and second)
 * share one scroll listener. When any wheel stops, the listener rebuilds the selected Calendar
 * from the day adapter's date and the other three wheel positions, then posts a message that
 * redraws the title with the formatted time. On creation the title shows the initial selection,
 * and 300 ms later the wheels scroll to it. Pressing OK passes the current selection to the
 * registered listener, if there is one, and closes the dialog.
 */
package com.alvotra.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.common.view.widget.timepicker.NumericWheelAdapter;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.ResourceUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelAdapter;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.WheelViewWithLabel;

/**
 * 日期时间选择对话框
 * 选择日期和时间 精确到秒
 * 
 */
public class TimePickerWithSecond extends Dialog implements View.OnClickListener {

	/**
	 * Callback for the confirmed choice; only the OK button calls it, passing the dialog itself
	 * and the selected calendar.
	 */
	public interface OnTimeChangedListener {
		public void onTimeChanged(TimePickerWithSecond view, Calendar selectCalendar);
	}
	private final Context mContext;
	/**
	 * Current choice; replaced by a new Calendar whenever a wheel stops, and read by the title
	 * refresh and by the OK button.
	 */
	private Calendar mSelectCalendar = null;
	/**
	 * Start and end bound the day wheel; like the selection, they are cloned in the constructor,
	 * so later edits to the caller's calendars have no effect here.
	 */
	private Calendar mStartCalendar = null;
	private Calendar mEndCalendar = null;
	private TimeHandler mHandler = null;

	private Button mBtnOk;
	private Button mBtnCancel;
	private TextView mTitle;
	private WheelViewWithLabel mWheelDay;
	private WheelViewWithLabel mWheelHour;
	private WheelViewWithLabel mWheelMinute;
	private WheelViewWithLabel mWheelSecond;
	
	private DayWheelAdapter mDayAdapter;
	private NumericWheelAdapter mHourAdapter;
	private NumericWheelAdapter mMinuteAdapter;
	private NumericWheelAdapter mSecondAdapter;
	
	private OnTimeChangedListener mOnTimeChangedListener;
	public static final int HANDLER_REFRESH_TIME = 1;

	/**
	 * Every wheel shares this listener, so a stop on any one of them recomputes the whole
	 * selection from all four wheel positions.
	 */
	OnWheelScrollListener mWheelScrollListner = new OnWheelScrollListener() {
    	
    	@Override
		public void onScrollingFinished(WheelView wheel) {
			// The day index maps to a fresh copy of the start calendar moved to that day; the
			// hour, minute and second indexes equal their values because those adapters start at
			// 0.
			Calendar in = mDayAdapter.getCalendar(mWheelDay.getCurrentItem());
			
			int hour = mWheelHour.getCurrentItem(); 
			int minute = mWheelMinute.getCurrentItem(); 
			int second = mWheelSecond.getCurrentItem(); 
			
			in.set(Calendar.HOUR_OF_DAY, hour);
			in.set(Calendar.MINUTE, minute);
			in.set(Calendar.SECOND, second);
			// Milliseconds are zeroed so the result depends only on the wheels and not on the time
			// held by the start calendar.
			in.set(Calendar.MILLISECOND, 0);
			
			mSelectCalendar = in;
			mHandler.sendEmptyMessage(HANDLER_REFRESH_TIME);
		}
		@Override
		public void onScrollingStarted(WheelView wheel) {}
	};
	
	/**
	 * Applies title refreshes from the message queue; both the scroll listener and onCreate post
	 * HANDLER_REFRESH_TIME instead of setting the text directly.
	 */
	class TimeHandler extends Handler {
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case HANDLER_REFRESH_TIME:
				String time = DateUtil.toTime(mSelectCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
				mTitle.setText(time);
				break;
			}
		}
	}
	
	
	public TimePickerWithSecond(Context context, Calendar startCalendar, Calendar endCalendar, Calendar selectCalendar) {  
        super(context);  
        mContext = context;
        mStartCalendar = (Calendar) startCalendar.clone();
        mEndCalendar = (Calendar) endCalendar.clone();
        mSelectCalendar = (Calendar) selectCalendar.clone();
        mHandler = new TimeHandler();
        // Must be requested before onCreate sets the content view; the layout supplies its own
        // title text view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dialog_time_second);
		mTitle = (TextView) findViewById(R.id.tv_title);
		mBtnOk = (Button) findViewById(R.id.btn_ok);
		mBtnOk.setOnClickListener(this);
		mBtnCancel = (Button) findViewById(R.id.btn_cancel);
		mBtnCancel.setOnClickListener(this);
		
		mWheelDay = (WheelViewWithLabel) findViewById(R.id.day);
		mWheelHour = (WheelViewWithLabel) findViewById(R.id.hour);
		mWheelMinute = (WheelViewWithLabel) findViewById(R.id.mins);
		mWheelSecond = (WheelViewWithLabel) findViewById(R.id.second);
		
		mHourAdapter = new NumericWheelAdapter(0, 23, "%02d");
		mMinuteAdapter = new NumericWheelAdapter(0, 59, "%02d");
		mSecondAdapter = new NumericWheelAdapter(0, 59, "%02d");
		mDayAdapter = new DayWheelAdapter(mStartCalendar, mEndCalendar);
		
		mWheelDay.setAdapter(mDayAdapter);
		mWheelDay.addScrollingListener(mWheelScrollListner);

		mWheelHour.setAdapter(mHourAdapter);  
	    mWheelHour.setLabel(ResourceUtil.getString(R.string.hours1));
		mWheelHour.setCyclic(true);
		mWheelHour.addScrollingListener(mWheelScrollListner);
		
		mWheelMinute.setAdapter(mMinuteAdapter); 
		mWheelMinute.setLabel(ResourceUtil.getString(R.string.minute1));
		mWheelMinute.setCyclic(true);
		mWheelMinute.addScrollingListener(mWheelScrollListner);
		
		mWheelSecond.setAdapter(mSecondAdapter); 
		mWheelSecond.setLabel(ResourceUtil.getString(R.string.seconds));
		mWheelSecond.setCyclic(true);
		mWheelSecond.addScrollingListener(mWheelScrollListner);
		
		// Shows the initial selection in the title before any wheel has moved.
		mHandler.sendEmptyMessage(HANDLER_REFRESH_TIME);
		
		// After 300 ms the wheels scroll, animated, to the positions of the initial selection.
		mHandler.postDelayed(new Runnable() {
			public void run() {
				refreshCalener();
			}
		}, 300);
	}
	
	private void refreshCalener() {
		int day = 0;
		// Day index is the day-of-year difference, counted across year boundaries; a selection
		// before the start falls back to index 0.
		int selectDayofYear = mSelectCalendar.get(Calendar.DAY_OF_YEAR);
		Calendar yearCal = (Calendar) mStartCalendar.clone();
		while (yearCal.get(Calendar.YEAR) < mSelectCalendar.get(Calendar.YEAR)) {
			selectDayofYear += yearCal.getActualMaximum(Calendar.DAY_OF_YEAR);
			yearCal.add(Calendar.YEAR, 1);
		}
		int startDayofYear = mStartCalendar.get(Calendar.DAY_OF_YEAR);
		if(selectDayofYear > startDayofYear) {
			day = (selectDayofYear - startDayofYear);
		}
		// Example: with the start on day 364 of a 365-day year and the selection on day 2 of the
		// next year, the loop adds 365 to give 367, so the index is 367 - 364 = 3, which
		// getCalendar maps back to day 367, the next year's day 2.
		mWheelDay.setCurrentItem(day, true);
		mWheelHour.setCurrentItem(mSelectCalendar.get(Calendar.HOUR_OF_DAY), true);
		mWheelMinute.setCurrentItem(mSelectCalendar.get(Calendar.MINUTE), true);
		mWheelSecond.setCurrentItem(mSelectCalendar.get(Calendar.SECOND), true);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			// The listener receives the dialog's own selection object, not a copy; with no
			// listener, OK just closes the dialog.
			if(mOnTimeChangedListener != null) {
				mOnTimeChangedListener.onTimeChanged(this, mSelectCalendar);
			}
			dismiss();
			break;
		case R.id.btn_cancel:
			dismiss();
			break;
		}
	}
	
	public void setOnTimeChangedListener(OnTimeChangedListener listener) {
		mOnTimeChangedListener = listener;
	}
	
	/**
	 * Supplies one item per day from start to end; each item is derived from the start calendar on
	 * request rather than stored.
	 */
	private class DayWheelAdapter implements WheelAdapter{
        Calendar calendar;
        
        int daysCount;
        
        public DayWheelAdapter(Calendar calendar, Calendar endCalendar){
            this.calendar = calendar;  
            daysCount = getDaysCount(calendar, endCalendar);
        }
        
        /**
         * Counts whole 24-hour spans between the two instants and drops any remainder: from
         * midnight to 2.5 days later gives 2, so getItemsCount returns 3 items, including the
         * start day.
         */
        public int getDaysCount(Calendar startCalendar, Calendar endCalendar){
            long time = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();  
            return new Long(time / (3600 * 24 * 1000)).intValue();  
        }
        
        /**
         * DAY_OF_YEAR may go past the length of the year; a lenient calendar, the default, rolls
         * it into the next year, so day 367 of a 365-day year becomes day 2 of the next.
         */
        public Calendar getCalendar(int index){
        	Calendar cal = (Calendar) calendar.clone();
        	cal.set(Calendar.DAY_OF_YEAR, getDayOfYear(index));
            return cal;
        }
        
        public int getDayOfYear(int index) {
            return calendar.get(Calendar.DAY_OF_YEAR) + index;
        }

		@Override
		public int getItemsCount() {
			return daysCount + 1;
		}

		@Override
		public String getItem(int index) {
			Calendar cal = getCalendar(index);
			// The date pattern comes from a string resource, and a new formatter is built each
			// time an item is drawn.
			return new SimpleDateFormat(ResourceUtil.getString(R.string.time_wheel_illegal_pattern_noE)).format(cal.getTime());
		}

		@Override
		public int getMaximumLength() {
			return 8;
		}
    }
}
