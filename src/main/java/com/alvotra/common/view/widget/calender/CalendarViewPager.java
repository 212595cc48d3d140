/*
 * Shows a list of FreeDate entries as a calendar in a ViewPager, one FixMonthCalendarLayout page
 * per month, with previous and next arrows around a month title. setCalendar groups the dates by
 * month through getFreeDatesList, builds every page up front and points mCalendar at the first
 * date's month. Arrow clicks and swipes both go through showNextPage and showPrePage, which keep
 * mCurrentPage, the arrow visibility and mCalendar in step so the title follows the visible page.
 * setIsClickable has to be called before setCalendar to reach the pages, and refreshPrice works on
 * the pages that setCalendar built.
 */
package com.alvotra.common.view.widget.calender;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvotra.common.R;
import com.alvotra.common.model.FreeDate;
import com.alvotra.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//固定月份的viewpager
public class CalendarViewPager extends LinearLayout implements View.OnClickListener{
	
	private final Context mContext;
	
	private ImageView mImPre = null;
	private ImageView mImNext = null;
	private TextView mTvMay = null;
	private ViewPager mViewPager = null;
	
	private Calendar mCalendar = null;
	/**
	 * Zero-based index of the shown page; mSumPage is the number of month groups, and so the
	 * number of pages.
	 */
	private int mCurrentPage = 0;
	private int mSumPage = 0;
	
	private List<FixMonthCalendarLayout> mViewList = null;
	private CalendarAdapter mAdapter = null;

	/**
	 * Copied into each page only when setCalendar builds it, so changing it afterwards leaves
	 * existing pages as they are.
	 */
	private boolean isClickable = false;
	private boolean hasCLicked = false;
	
	
	public CalendarViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.layout_calendar_viewpager, null);
		mImPre = (ImageView) view.findViewById(R.id.im_arrow_pre);
		mImNext = (ImageView) view.findViewById(R.id.im_arrow_next);
		mTvMay = (TextView) view.findViewById(R.id.tv_may);
		
		mImPre.setOnClickListener(this);
		mImNext.setOnClickListener(this);
		// The pager starts on page 0, so there is nothing to go back to yet.
		mImPre.setVisibility(View.INVISIBLE);
		
		mViewPager = (ViewPager) view.findViewById(R.id.vPager);
		
		addView(view);
	}
	
	public void setCalendar(ArrayList<FreeDate> dates) {
		if (dates == null || dates.size() == 0) {
			return;
		}
		// Tracks the month of the visible page: it starts at the first date and moves one month
		// for each page step, and the title is built from it.
		mCalendar = Calendar.getInstance();
		mCalendar.setTime(dates.get(0).getDate());
		List<ArrayList<FreeDate>> datesList = getFreeDatesList(dates);
		mSumPage = datesList.size();
		
		mViewList = new ArrayList<FixMonthCalendarLayout>();
		for (int i = 0; i < mSumPage; i++) {
			FixMonthCalendarLayout fixView = new FixMonthCalendarLayout(mContext, null);
			fixView.setIsClickable(isClickable);
			fixView.setFreeDate(datesList.get(i));
			mViewList.add(fixView);
		}
		
		mTvMay.setText(DateUtil.getCalendarTitle(mContext, mCalendar));//布局的标题
		mAdapter = new CalendarAdapter();
		mViewPager.setAdapter(mAdapter);
		mViewPager.setCurrentItem(0);
		mViewPager.setOnPageChangeListener(new OnPageChangeListener());
	}
	
	public void refreshPrice(ArrayList<FreeDate> newFreeDates) {
		List<ArrayList<FreeDate>> datesList = getFreeDatesList(newFreeDates);
		if (datesList == null || datesList.size() == 0) {
			return;
		}
		for (int i = 0; i < datesList.size(); i++) {
			// Groups map to pages by position, so group i refreshes page i; the new dates have to
			// split into no more months than there are pages.
			mViewList.get(i).refreshPrice(datesList.get(i));
		}
	}
	
	public void setCheckboxDates(int year, boolean repple) {
		if (mViewList == null || mViewList.size() == 0) {
			return;
		}
		for (FixMonthCalendarLayout temp : mViewList) {
			temp.setCheckboxDates(year, repple);
		}
	}
	
	public String getSelectDates() {
		String dates = "";
		if (mViewList == null || mViewList.size() == 0) {
			return dates;
		}
		for (int i = 0; i < mViewList.size(); i++) {
			// Joins each page's selection string in page order; no separator is added here.
			dates += mViewList.get(i).getSelectedDates();
		}
		return dates;
	}
	
	public void setIsClickable(boolean clickable) {
		this.isClickable = clickable;
	}
	
	/**
	 * Once any page reports a click, hasCLicked stays true even if later checks find none.
	 */
	public boolean getHasClicked() {
		if (mViewList == null) {
			return hasCLicked;
		}
		for (FixMonthCalendarLayout temp : mViewList) {
			if (temp.getHasClicked()) {
				hasCLicked = true;
			}
		}
		return hasCLicked;
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.im_arrow_next) {
			showNextPage(true);
		} else if (id == R.id.im_arrow_pre) {
			showPrePage(true);
		}
	}
	
	private void showNextPage(boolean isClick) {
		// Does nothing before setCalendar has run or when already on the last page.
		if (mCalendar == null || mCurrentPage == mSumPage - 1) {
			return;
		}
		mCurrentPage ++;
		if (mCurrentPage > 0) {
			mImPre.setVisibility(View.VISIBLE);
		}
		if (mCurrentPage == mSumPage - 1) {
			mImNext.setVisibility(View.INVISIBLE);
		}		
		if (isClick) {
			// Only arrow clicks scroll the pager here. On a swipe the pager has already moved, and
			// onPageSelected calls this with false just to update the title and arrows.
			mViewPager.arrowScroll(View.FOCUS_RIGHT);
		}
		mCalendar.add(Calendar.MONTH, 1);
		mTvMay.setText(DateUtil.getCalendarTitle(mContext, mCalendar));
	}
	
	private void showPrePage(boolean isClick) {
		if (mCalendar == null || mCurrentPage == 0) {
			return;
		}
		mCurrentPage --;
		if (mCurrentPage == 0) {
			mImPre.setVisibility(View.INVISIBLE);
		}
		// Moving back always leaves a later page, so the next arrow comes back.
		if (mCurrentPage < mSumPage) {
			mImNext.setVisibility(View.VISIBLE);
		}
		if (isClick) {
			mViewPager.arrowScroll(View.FOCUS_LEFT);
		}
		mCalendar.add(Calendar.MONTH, -1);
		mTvMay.setText(DateUtil.getCalendarTitle(mContext, mCalendar));
	}
	
	/**
	 * 根据时间段 来切割不同的月份时间段
	 * 
	 * @param datas 填充日历的时间段
	 * @return 按月份分组的时间段，datas为空时返回null
	 */
	private List<ArrayList<FreeDate>> getFreeDatesList(ArrayList<FreeDate> datas) {
		if (datas == null || datas.size() == 0) {
			return null;
		}

		// 记录上次循环的时间是几月份
		int preMonth = datas.get(0).getDate().getMonth();
		List<ArrayList<FreeDate>> dataList = new ArrayList<ArrayList<FreeDate>>();
		ArrayList<FreeDate> subDatas = new ArrayList<FreeDate>();

		for (int i = 0; i < datas.size(); i++) {
			FreeDate dateBean = datas.get(i);
			// A change of month closes the current group. Example: Jan 30, Jan 31, Feb 1 gives
			// preMonth 0, then Feb 1 (month 1) closes [Jan 30, Jan 31] and starts [Feb 1].
			if (dateBean.getDate().getMonth() == preMonth) {//如果时间在指定月
				subDatas.add(dateBean);
			} else {
				dataList.add(subDatas);
				subDatas = new ArrayList<FreeDate>();
				// Advances by exactly one month, wrapping 11 to 0, so the input is expected to be
				// sorted over consecutive months.
				preMonth = ((preMonth + 1) == 12) ? 0 : (preMonth + 1);// preMonth从0开始
				subDatas.add(dateBean);
			}

			// No later month change closes the last group, so it is added once the last date is
			// reached.
			if (i == datas.size() - 1) {// 最后一个月的时间段
				dataList.add(subDatas);
			}
		}

		return dataList;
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
			// The sign of the difference picks the direction, and each call moves the state by one
			// page.
			if ((position - mCurrentPage) > 0) {// 向右滑动
				showNextPage(false);
			} else if ((position - mCurrentPage) < 0) {// 向左滑动
				showPrePage(false);
			}
		}
	}

	class CalendarAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mSumPage;
		}

		/**
		 * Pages are built once in setCalendar, so this only detaches the view and the page keeps
		 * its selections for reuse.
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
		 * Adds the stored page and returns that view as the key that isViewFromObject matches.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mViewList.get(position), 0);

			return mViewList.get(position);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
			super.restoreState(state, loader);
		}

		@Override
		public Parcelable saveState() {
			return super.saveState();
		}

		@Override
		public void startUpdate(View container) {
			super.startUpdate(container);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
