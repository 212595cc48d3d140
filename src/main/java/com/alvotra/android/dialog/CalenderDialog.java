/*
 * Shows a pageable month-by-month calendar of FreeDate days, lets the user tap a day, then opens a
 * time picker and passes the chosen date and time to a FinishSelectListener. setCalendar splits
 * the dates into one FixMonthCalendarLayout page per month and gives them to the ViewPager.
 * mCurrentPage, mCalendar and the arrow visibility stay in step whether the user taps an arrow or
 * swipes. setRentDateType and setSelectCell must run after setCalendar, because setSelectCell
 * walks the page list and registers this dialog as each page's selection listener. A start time is
 * checked against now and the end time, and an end time against the start, before the listener is
 * told.
 */
package com.alvotra.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.calender.DailyCellLayout;
import com.alvotra.android.calender.FixMonthCalendarLayout;
import com.alvotra.android.net.json.DataFreeTime;
import com.alvotra.common.model.FreeDate;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CalenderDialog extends Dialog implements View.OnClickListener, FixMonthCalendarLayout.CalendarSelectedListener, ICarsTimePickerDialog.OnTimeChangedListener {


	/**
	 * Which end of the rental range the dialog edits. mType holds one of these; it picks which
	 * stored date is preselected and, through the picker's isStart flag, which checks
	 * onTimeChanged applies.
	 */
	public static final int TYPE_NONE = 0;
	public static final int TYPE_START = 1;
	public static final int TYPE_END = 2;

	private ImageView mImPre = null;
	private ImageView mImNext = null;
	private TextView mTvTitle = null;
	private TextView mTvYellow = null;
	private TextView mTvMay = null;
	private ImageButton mBtnCancel = null;
	private ViewPager mViewPager = null;

	/**
	 * Month whose title is shown. It moves one month per page change, so it tracks mCurrentPage.
	 */
	private Calendar mCalendar = null;
	private DataFreeTime mDataFreeTime = null;	//服务器获取的可用日期列表
	
	private Context mContext = null;


	/**
	 * Index of the visible page, kept within 0 to mSumPage - 1; mSumPage is the number of month
	 * pages built by setCalendar.
	 */
	private int mCurrentPage = 0;
	private int mSumPage = 0;
	private List<FixMonthCalendarLayout> mViewList = null;
	private CalendarAdapter mAdapter = null;
	private Date mStartDate;
	private Date mEndDate;
	
	/**
	 * Copied into each month page only when setCalendar builds it, so it must be set before that
	 * call to take effect.
	 */
	private boolean isClickable = false;
	
	/**
	 * Holds the day last tapped, then the full date and time once onTimeChanged accepts a pick.
	 */
	private Date mSeclectDate; 
	private int mType;
	private int mFromType;
	private FinishSelectListener mFinishSelectListener = null;
	/**
	 * Only the value 1 makes showTimePickerDialog pass the delivery hours from mDataFreeTime to
	 * the picker.
	 */
	private int mCanSend;	//是否可送车

	public CalenderDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		// Must run before initView calls setContentView, since Android refuses window features
		// once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		initView();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	private void initView() {
		setContentView(R.layout.dialog_rent_calender);
		mCalendar = Calendar.getInstance();
		mImPre = (ImageView) findViewById(R.id.im_arrow_pre);
		mImNext = (ImageView) findViewById(R.id.im_arrow_next);
		mTvMay = (TextView) findViewById(R.id.tv_may);
		mImPre.setOnClickListener(this);
		mImNext.setOnClickListener(this);
		mImPre.setVisibility(View.INVISIBLE);//初始化按钮可用状态

		mTvTitle = (TextView) findViewById(R.id.tv_title);
		mTvYellow = (TextView) findViewById(R.id.tv_festival_yellow);
		mBtnCancel = (ImageButton) findViewById(R.id.btn_cancel);
		mBtnCancel.setOnClickListener(this);

		mViewPager = (ViewPager) findViewById(R.id.vPager);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	public void setIsClickable(boolean isClickable){
		this.isClickable = isClickable;
		
	}
	public void setFromType(int mFromType){
		this.mFromType = mFromType;
	}
	
	/**
	 * 初始化数据
	 * @param freeDates
	 */
	public void setCalendar(ArrayList<FreeDate> freeDates){
		// Nothing is built for a null or empty list.
		if(freeDates == null || freeDates.size() == 0)
			return;
		mCalendar = Calendar.getInstance();
		// The first date's month becomes page 0 and the first title, because pages are cut where
		// the month changes in list order.
		mCalendar.setTime(freeDates.get(0).getDate());
		List<ArrayList<FreeDate>>  mFreeDateList = getFreeDatesList(freeDates);
		mSumPage = mFreeDateList.size();
		mViewList = new ArrayList<>();
		// Each page gets the clickable flag and the source type before its dates, so both must be
		// set on the dialog before this call.
		for(int index = 0; index < mSumPage; index++){
			FixMonthCalendarLayout itemView = new FixMonthCalendarLayout(mContext, null);
			itemView.setIsClickable(isClickable);
			itemView.setFromType(mFromType);
			itemView.setFreeDate(mFreeDateList.get(index));
			L.e("page:" + index + ">>>page size:" + mFreeDateList.get(index).size());
			mViewList.add(itemView);
		}

		mTvMay.setText(DateUtil.getCalendarTitle(mContext, mCalendar));

		mAdapter = new CalendarAdapter();
		mViewPager.setAdapter(mAdapter);
		// Page 0 matches the starting mCurrentPage of 0 and the hidden previous arrow.
		mViewPager.setCurrentItem(0);
		mViewPager.setOnPageChangeListener(new OnPageChangeListener());

	}

	public void setDataFreeTime(DataFreeTime mDataFreeTime) {
		this.mDataFreeTime = mDataFreeTime;
	}


	/**
	 * 租车 还车选择时设置标题
	 * @param title
	 */
	public void setDialogTitle(String title) {
		mTvTitle.setText(title);

	}

	/**
	 * Preselects the start or end date on every page according to mType, so setRentDateType must
	 * come first. Both dates are kept for the picker's default time and for the range checks in
	 * onTimeChanged.
	 */
	public void setSelectCell(Date startDate, Date endDate){
		for(FixMonthCalendarLayout calendar : mViewList){
			calendar.setSelectDate(mType == TYPE_START?startDate:endDate);
			calendar.setCalendarSelectedListener(this);
		}
		mStartDate = startDate;
		mEndDate = endDate;
		mSeclectDate = (mType == TYPE_START)?startDate:endDate;
	}

	/**
	 * Moves the highlight on every page to the tapped day without changing mStartDate or mEndDate.
	 */
	private void setSelectCell(Date endDate){
		for(FixMonthCalendarLayout calendar : mViewList){
			calendar.setSelectDate(endDate);
		}
	}

	

	public interface FinishSelectListener{
		public void finishSelectDate(Date date, boolean isStartTime);
	}

	public void setCanSend(int canSend){
		mCanSend =canSend;
	}

	public void setRentDateType(int type) {
		mType = type;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//前一个月
		case R.id.im_arrow_pre:
			showPrePage(true);
			break;
		//后一个月
		case R.id.im_arrow_next:
			showNextPage(true);
			break;

		case R.id.btn_cancel:
			if(isShowing())
				dismiss();
			break;

		default:
			break;
		}
	}

	/**
	 * isScg is true when an arrow was tapped, so the pager must be scrolled here. When the pager
	 * itself changed page, only the counter, the arrows and the title are updated.
	 */
	private void showPrePage(boolean isScg){
		if(mCalendar == null || mCurrentPage == 0)
			return;
		--mCurrentPage;
		if(mCurrentPage == 0){
			mImPre.setVisibility(View.INVISIBLE);
		}
		if(mCurrentPage < mSumPage){
			mImNext.setVisibility(View.VISIBLE);
		}
		if(isScg)
			mViewPager.arrowScroll(View.FOCUS_LEFT);
		// The title follows the page by stepping mCalendar. For example, going back from page 2
		// with a March title gives page 1 with a February title.
		mCalendar.add(Calendar.MONTH, -1);
		mTvMay.setText(DateUtil.getCalendarTitle(mContext, mCalendar));
	}

	private void showNextPage(boolean isScg){
		// Returns on the last page, so mCurrentPage never passes mSumPage - 1.
		if(mCalendar == null || mCurrentPage == mSumPage - 1)
			return;
		++mCurrentPage;
		if(mCurrentPage > 0){
			mImPre.setVisibility(View.VISIBLE);
		}
		if(mCurrentPage == mSumPage - 1){
			mImNext.setVisibility(View.INVISIBLE);
		}
		if(isScg)
			mViewPager.arrowScroll(View.FOCUS_RIGHT);
		mCalendar.add(Calendar.MONTH, 1);
		mTvMay.setText(DateUtil.getCalendarTitle(mContext, mCalendar));
	}

	private boolean isSameDates(Date date0, Date date1){
		if(date0 == null || date1 == null)
			return false;
		if(date0.getYear() == date1.getYear() && date0.getMonth() == date1.getMonth() && date0.getDate() == date1.getDate()){
			return true;
		}else{
			return false;
		}
	}



	@Override
	public void onSelected(DailyCellLayout calendarCellLayout) {
		// The cell's state decides the action, and the FreeDate is read from the cell's tag.
		int cellstate = calendarCellLayout.getState();
		FreeDate freeDate = (FreeDate)calendarCellLayout.getTag();
		L.e("new select date:" + freeDate.getDate().toString());
		// Stored before the switch, so even a fully gray day replaces mSeclectDate.
		mSeclectDate = freeDate.getDate();
		switch (cellstate) {
		// A free, partly gray or already selected day moves the highlight and opens the time
		// picker.
		case DailyCellLayout.STATE_NONE:
		case DailyCellLayout.STATE_PART_GRAY:
		case DailyCellLayout.STATE_SELECTED:
			setSelectCell(freeDate.getDate());
			showTimePickerDialog(calendarCellLayout);
			break;

		// A fully gray day only shows a toast. This cast requires mContext to be a BasePPActivity.
		case DailyCellLayout.STATE_ALL_GRAY:
			((BasePPActivity) mContext).showToast(mContext.getString(R.string.car_details_no_rent_tip_all));
			break;

		default:
			break;
		}

	}

	/**
	 * 展示时间选择列表
	 * @param calendarCellLayout
	 */
	private void showTimePickerDialog(DailyCellLayout calendarCellLayout){
		FreeDate freeDate = (FreeDate)calendarCellLayout.getTag();
		// validateDate refuses today once the clock is at 23:00 or later.
		if(!validateDate(freeDate.getDate())){
			((BasePPActivity) mContext).showToast(R.string.rent_today_not_rent);
			return;
		}
		ICarsTimePickerDialog timePicker = new ICarsTimePickerDialog(mContext, R.style.ICarsWheelPickerDialog);
		timePicker.setHideDay(true);
		// The picker starts on the tapped day; only its time of day is chosen below.
		Calendar mSeclect = Calendar.getInstance();
		mSeclect.setTime(mSeclectDate);
		//已选的开始或结束时间
		Calendar mPreTime = null;
		if(mType == TYPE_END && mEndDate != null){
			mPreTime = Calendar.getInstance();
			mPreTime.setTime(mEndDate);
		}else if(mType == TYPE_START && mStartDate != null){
			mPreTime = Calendar.getInstance();
			mPreTime.setTime(mStartDate);
		}
		// If the tapped day is the day of the start or end already chosen, that time is reused.
		// Otherwise the default is two hours from now, copying only hour and minute: at 22:40 the
		// picker opens at 00:40 on the tapped day, not on the next day.
		if(sameDate(mPreTime, mSeclect)){
			// The 24-hour value is set on the HOUR_OF_DAY field, so the result does not depend
			// on the tapped date's AM/PM.
			mSeclect.set(Calendar.HOUR_OF_DAY, mPreTime.get(Calendar.HOUR_OF_DAY));
			mSeclect.set(Calendar.MINUTE, mPreTime.get(Calendar.MINUTE));
			mSeclect.set(Calendar.SECOND, 0);
		}else{
			Calendar currentTime = Calendar.getInstance();
			currentTime.add(Calendar.HOUR_OF_DAY, 2);
			mSeclect.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY));
			mSeclect.set(Calendar.MINUTE, currentTime.get(Calendar.MINUTE));
			mSeclect.set(Calendar.SECOND, 0);
		}
		timePicker.setCalendar(mSeclect);
		timePicker.setOnTimeChangedListener(this);
		// In yyyy-MM-dd form, this is the key into the per-day hint map from
		// mDataFreeTime.getRanges(). A day with no entry gets a null hint.
		String curDate = DateUtil.calendar2String(mSeclect, "yyyy-MM-dd");
		if(mDataFreeTime != null){
			HashMap<String, String> timeTipMap = mDataFreeTime.getRanges();
			timePicker.setTimeTip(timeTipMap != null && timeTipMap.containsKey(curDate)?timeTipMap.get(curDate):null);
		}
		if(mCanSend == 1){
			String carTimeStart = mDataFreeTime.getCarTimeStart();
			// The delivery window goes to the picker only when a start-time string is present.
			boolean carTimeLogo = !Utils.isEmpty(carTimeStart);
			if(carTimeLogo == true){

				String carTimeEnd = mDataFreeTime.getCarTimeEnd();
				timePicker.setCanSendTime(carTimeStart, carTimeEnd);	//设置可以送车的时间
			}
		}
		// The picker carries this start or end flag back to onTimeChanged, which branches on it.
		timePicker.isStart(mType == TYPE_START);
		timePicker.show();
	}
	/**
	 * Returns false only when the date is today and the current hour is 23, which shuts the last
	 * hour of today.
	 */
	private boolean validateDate(Date date) {
		Calendar currentTime = Calendar.getInstance();
		Calendar dialogTime = Calendar.getInstance();
		dialogTime.setTime(date);
		if(sameDate(currentTime, dialogTime) && currentTime.get(Calendar.HOUR_OF_DAY) >= 23){
			return false;
		}
		return true;
	}
	
	/**
	 * Compares year, month and day of month. It returns false if either argument is null, and that
	 * is how a missing preset time falls back to the two-hour default.
	 */
	private static boolean sameDate(Calendar cd1, Calendar cd2) {
		if(cd1 == null || cd2 == null)
			return false;
		if(cd1.get(Calendar.MONTH) == cd2.get(Calendar.MONTH)
				&& cd1.get(Calendar.YEAR) == cd2.get(Calendar.YEAR)
				&& cd1.get(Calendar.DAY_OF_MONTH) == cd2.get(Calendar.DAY_OF_MONTH)){
			return true;
		}else{
			return false;
		}

	}
	@Override
	public void onTimeChanged(ICarsTimePickerDialog pickerDialog, int year,
			int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {

		L.e("onTimeChanged:" + "hourOfDay:" + hourOfDay + "#minute:" + minute);
		// Dismissed before validation, so a rejected time shows its toast with the calendar
		// already closed.
		if(isShowing())
			this.dismiss();
		// Starts from now and then overwrites every field down to milliseconds. monthOfYear goes
		// straight into Calendar.MONTH, so it is taken as 0-based.
		Calendar selectTime = Calendar.getInstance();
		selectTime.set(Calendar.YEAR, year);
		selectTime.set(Calendar.MONTH, monthOfYear);
		selectTime.set(Calendar.DATE, dayOfMonth);

		selectTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
		selectTime.set(Calendar.MINUTE, minute);
		selectTime.set(Calendar.SECOND, 0);
		selectTime.set(Calendar.MILLISECOND, 0);

		String curDate = DateUtil.toTime(selectTime, null);
		L.e("onTimeChanged:" + curDate);
		if(pickerDialog.getIsStart()){
			long systemTime = System.currentTimeMillis();
			long selectT = selectTime.getTimeInMillis();
			if(selectT < systemTime){
				((BasePPActivity) mContext).showToast(R.string.rent_cannt_earlier_than_current);
				return;
			}
			// A start must be more than one minute before the end. With an end of 10:00, a start
			// of 09:59 is rejected because it equals the end minus 60 000 ms.
			if(mEndDate != null && selectT >= mEndDate.getTime() - 1 * 60 * 1000){
				((BasePPActivity) mContext).showToast(R.string.rent_cannt_later_than_start);
				return;
			}
			// The span must be at least 59 minutes (3 540 000 ms). With an end of 10:00, a start
			// of 09:01 leaves 59 minutes and passes, while 09:02 leaves 58 and is rejected.
			if(mEndDate != null && mEndDate.getTime() - selectT < (1 * 60 * 60 * 1000 - 60 * 1000)){
				((BasePPActivity) mContext).showToast(R.string.rent_cannt_duration_less_than_oue_hour);
				return;
			}

			mSeclectDate = selectTime.getTime();
			if(mFinishSelectListener != null){	
				mFinishSelectListener.finishSelectDate(mSeclectDate, true);
			}



		}else{
			// An end must be at least one minute after the start. An end exactly one minute after
			// the start passes this check but fails the 59-minute check below.
			if(mStartDate != null && selectTime.getTimeInMillis() < mStartDate.getTime() + 1 * 60 * 1000){	//小于起始时间
				((BasePPActivity) mContext).showToast(R.string.rent_cannt_earlier_than_starttime);
				return;
			}
			// The same 59-minute minimum as for starts: a start of 09:00 with an end of 09:59
			// passes.
			if(mStartDate != null && selectTime.getTimeInMillis() - mStartDate.getTime() < (1 * 60 * 60 * 1000 - 60 * 1000)){
				((BasePPActivity) mContext).showToast(R.string.rent_cannt_duration_less_than_oue_hour);
				return;
			}
			// mStartDate and mEndDate are not updated here; only the listener receives the new
			// value.
			mSeclectDate = selectTime.getTime();


			if(mFinishSelectListener != null){
				mFinishSelectListener.finishSelectDate(mSeclectDate, false);
			}

		}
	}

	public void setFinishSelectListener(
			FinishSelectListener mFinishSelectListener) {
		this.mFinishSelectListener = mFinishSelectListener;
	}


	/**
	 * Serves the prebuilt month pages from mViewList, so the page count is mSumPage and each page
	 * view is its own key object.
	 */
	class CalendarAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return mSumPage;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * Only detaches the page. The view stays in mViewList and is added back when the pager
		 * needs it again.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mViewList.get(position));
		}

		@Override
		public void finishUpdate(View container) {
			super.finishUpdate(container);
		}

		/**
		 * Returns the view itself as the key, which isViewFromObject relies on.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mViewList.get(position), 0);
			return mViewList.get(position);
		}

		@Override
		public void restoreState(Parcelable p, ClassLoader loader) {
			super.restoreState(p, loader);
		}

		@Override
		public Parcelable saveState() {
			return super.saveState();
		}

		@Override
		public void startUpdate(View container) {
			super.startUpdate(container);
		}

	}

	class OnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {
		}
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
		@Override
		public void onPageSelected(int position) {
			// Steps one page per callback by comparing the new position with mCurrentPage. An
			// arrow tap has already moved mCurrentPage, so the callback its scroll triggers sees
			// no difference and does nothing.
			if(position - mCurrentPage > 0){
				showNextPage(false);
			}else if(position - mCurrentPage < 0){
				showPrePage(false);
			}
		}

	}
	
	/**
	 * Splits the date list into runs of consecutive dates that share a month, one list per page.
	 * At each change the expected month goes up by one and wraps from 11 to 0, so dates in
	 * December and then January give two lists. It returns null for an empty list.
	 */
	private List<ArrayList<FreeDate>> getFreeDatesList(ArrayList<FreeDate> freeDates){
		if(freeDates == null || freeDates.size() == 0){
			return null;
		}
		int currentMonth = freeDates.get(0).getDate().getMonth();
		List<ArrayList<FreeDate>> result = new ArrayList<ArrayList<FreeDate>>();
		ArrayList<FreeDate> freeDatesOfOneMonth = new ArrayList<FreeDate>();
		for(int index = 0; index < freeDates.size(); index++){
			FreeDate freeDate = freeDates.get(index);
			if(freeDate.getDate().getMonth() == currentMonth){
				freeDatesOfOneMonth.add(freeDate);
			}else{
				result.add(freeDatesOfOneMonth);
				freeDatesOfOneMonth = new ArrayList<FreeDate>();
				++currentMonth;
				if(currentMonth == 12){
					currentMonth = 0;
				}
				freeDatesOfOneMonth.add(freeDate);
			}
			// The last run is added here because the loop otherwise adds a run only when the month
			// changes.
			if(index == freeDates.size() - 1){
				result.add(freeDatesOfOneMonth);
			}
		}

		return result;
	}



}
