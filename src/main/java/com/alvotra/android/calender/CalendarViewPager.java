/*
 * Shows a list of dates as swipeable month pages with a month title and previous/next arrows.
 * setCalendar splits the dates into per-month groups, builds one FixMonthCalendarLayout page per
 * group and hands the pages to a ViewPager through the inner adapter. mCurrentPage and mCalendar
 * then track which month is shown. Both arrow clicks and swipes go through
 * showNextPage/showPrePage, which keep the index, arrow visibility and title in step.
 * refreshPrice, setCheckboxDates, getSelectDates and getHasClicked fan out over the pages built by
 * setCalendar, so setCalendar must run first.
 */
package com.alvotra.android.calender;

import android.content.Context;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.common.model.FreeDate;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.L;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarViewPager extends LinearLayout implements View.OnClickListener {
    private final Context mContext;
    private ImageView mImPre = null;
    private ImageView mImNext = null;
    private TextView mTvMay = null;
    private ViewPager mViewPager = null;
    /**
     * The month shown in the title. It starts at the first date's month and moves by one month per
     * page change.
     */
    private Calendar mCalendar = null;
    /**
     * Zero-based index of the page currently shown, compared against the ViewPager position to
     * tell the swipe direction.
     */
    private int mCurrentPage = 0;
    private int mSumPage = 0;
    private List<FixMonthCalendarLayout> mViewList = null;
    private CalendarAdapter mAdapter = null;
    /**
     * Copied into each page only when setCalendar creates it, so it must be set before that call.
     */
    private boolean isClickable = false;
    /**
     * Sticky: once any page reports a click, this stays true.
     */
    private boolean hasCLicked = false;

    public CalendarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent and then added as the only child, so the inflater does not
        // apply layout params from the XML root.
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_calendar_viewpager, null);
        mImPre = (ImageView) v.findViewById(R.id.im_arrow_pre);
        mImNext = (ImageView) v.findViewById(R.id.im_arrow_next);
        mTvMay = (TextView) v.findViewById(R.id.tv_may);
        mImPre.setOnClickListener(this);
        mImNext.setOnClickListener(this);
        // The first page is shown initially, so there is no previous month to go to.
        mImPre.setVisibility(INVISIBLE);


        mViewPager = (ViewPager) v.findViewById(R.id.vPager);

        addView(v);
    }

    public void setCalendar(ArrayList<FreeDate> freeDatesList) {
        // A null or empty list leaves the view as it was, with no pages and mCalendar unset, which
        // makes the arrows do nothing.
        if (freeDatesList == null || freeDatesList.size() == 0) {
            return;
        }

        mCalendar = Calendar.getInstance();
        // The first date fixes the first page's month, so the dates are expected in order.
        mCalendar.setTime(freeDatesList.get(0).getDate());

        List<ArrayList<FreeDate>> listTemp = getFreeDatesList(freeDatesList);
        mSumPage = listTemp.size();

        mViewList = new ArrayList<>();
        for (int i = 0; i < mSumPage; i++) {
            FixMonthCalendarLayout fixMv = new FixMonthCalendarLayout(mContext, null);
            fixMv.setIsClickable(isClickable);
            fixMv.setFreeDate(listTemp.get(i));

            L.e("page:" + i + ">>>page size:" + listTemp.get(i).size());
            mViewList.add(fixMv);
        }

        mTvMay.setText(DateUtil.getCalendarTitle(mContext, mCalendar));
        mAdapter = new CalendarAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(new OnPageChangeListener());
    }

    public void refreshPrice(ArrayList<FreeDate> freeDatesList) {
        // Groups are matched to pages by index, so the dates must split into the same months, in
        // the same order, as in setCalendar.
        List<ArrayList<FreeDate>> listTemp = getFreeDatesList(freeDatesList);
        if (listTemp == null || listTemp.size() == 0) {
            return;
        }
        for (int i = 0; i < listTemp.size(); i++) {
            mViewList.get(i).refreshPrice(listTemp.get(i));
        }
    }

    public void setCheckboxDates(int selectdmode, boolean hasSelectAll) {
        if (mViewList == null || mViewList.size() == 0) {
            return;
        }

        for (FixMonthCalendarLayout layout : mViewList) {
            layout.setCheckboxDates(selectdmode, hasSelectAll);
        }
    }

    public String getSelectDates() {
        if (mViewList == null || mViewList.size() == 0) {
            return "";
        }
        String monthDate = "";
        for (int i = 0; i < mViewList.size(); i++) {
            // Each page's string is appended in month order with no separator added here.
            monthDate += mViewList.get(i).getSelectedDates();
        }
        return monthDate;
    }

    public void setIsClickable(boolean bool) {
        isClickable = bool;
    }

    /**
     * With no pages, the previous result is returned. Otherwise any page that has been clicked
     * sets the flag, which is never reset to false.
     */
    public boolean getHasClicked() {
        if (mViewList == null) {
            return hasCLicked;
        }
        for (FixMonthCalendarLayout layout : mViewList) {
            if (layout.getHasClicked()) {
                hasCLicked = true;
            }
        }
        return hasCLicked;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_arrow_pre:
                showPrePage(true);
                break;
            case R.id.im_arrow_next:
                showNextPage(true);
                break;
        }
    }

    /**
     * Serves the prebuilt pages from mViewList instead of creating views, so getCount equals the
     * number of month groups.
     */
    class CalendarAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mSumPage;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViewList.get(position));
        }

        @Override
        public void finishUpdate(View container) {
            super.finishUpdate(container);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mViewList.get(position), 0);
            return mViewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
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
            // For an arrow click, mCurrentPage is updated before the ViewPager moves, so the
            // difference is zero here and the page is not advanced twice. Only a swipe reaches
            // showNextPage/showPrePage from this listener.
            if (position - mCurrentPage > 0) {
                showNextPage(false);
            } else if (position - mCurrentPage < 0) {
                showPrePage(false);
            }

        }

    }

    private void showNextPage(boolean isClick) {
        // Stops at the last page. This is also a no-op before setCalendar has built any pages.
        if (mCalendar == null || mCurrentPage == mSumPage - 1) {
            return;
        }
        mCurrentPage++;
        if (mCurrentPage > 0)
            mImPre.setVisibility(View.VISIBLE);
        if (mCurrentPage == mSumPage - 1) {
            mImNext.setVisibility(View.INVISIBLE);
        }
        // Only arrow clicks move the pager; on a swipe the pager has already moved.
        if (isClick)
            mViewPager.arrowScroll(View.FOCUS_RIGHT);


        mCalendar.add(Calendar.MONTH, 1);// 同步当滑动改变
        mTvMay.setText(DateUtil.getCalendarTitle(mContext, mCalendar));
    }

    private void showPrePage(boolean isClick) {
        if (mCalendar == null || mCurrentPage == 0) {
            return;
        }


        mCurrentPage--;
        if (mCurrentPage == 0)
            mImPre.setVisibility(View.INVISIBLE);
        // Always true after a step back, so the next arrow reappears.
        if (mCurrentPage < mSumPage) {
            mImNext.setVisibility(View.VISIBLE);
        }
        if (isClick) {
            mViewPager.arrowScroll(View.FOCUS_LEFT);
        }


        mCalendar.add(Calendar.MONTH, -1);// 同步当滑动改变
        mTvMay.setText(DateUtil.getCalendarTitle(mContext, mCalendar));
    }

    /**
     * integrated according to month
     */
    private List<ArrayList<FreeDate>> getFreeDatesList(
            ArrayList<FreeDate> freeDatesList) {
        if (freeDatesList == null || freeDatesList.size() == 0) {
            return null;
        }
        // Date.getMonth is zero-based: 0 for January to 11 for December.
        int tempM = freeDatesList.get(0).getDate().getMonth();
        List<ArrayList<FreeDate>> listTemp = new ArrayList<>();
        ArrayList<FreeDate> monthDates = new ArrayList<>();
        for (int i = 0; i < freeDatesList.size(); i++) {
            FreeDate fddd = freeDatesList.get(i);
            // A new group starts whenever the month changes, and the expected month advances by
            // one each time, so the input must be sorted over consecutive months. For months 11,
            // 11, 0 (two December days, then one January day), the third date differs from 11. The
            // [Dec, Dec] group is flushed, and tempM goes to 12 and wraps to 0, giving groups
            // [Dec, Dec] and [Jan].
            if (fddd.getDate().getMonth() == tempM) {
                monthDates.add(fddd);
            } else {
                listTemp.add(monthDates);
                monthDates = new ArrayList<>();
                tempM++;
                if (tempM == 12) {
                    tempM = 0;
                }
                monthDates.add(fddd);
            }

            // The last group is added only here, after the final date, since no later month change
            // would flush it.
            if (i == freeDatesList.size() - 1) {
                listTemp.add(monthDates);
            }

        }

        return listTemp;
    }

}
