/*
 * Pages month by month through a list of free dates and lets the user pick a rental start or end
 * date, then a time of day. Callers set clickability, source type, free-time data and start/end
 * mode, then call setCalendar, which groups the dates into one FixMonthCalendarLayout per month
 * inside a ViewPager, and then setSelectCell. A tapped cell goes through onSelected to a time
 * picker, and the picked time comes back in onTimeChanged. There it is checked against now and the
 * other end of the range before being passed to FinishSelectListener. Arrow clicks and swipes keep
 * mCurrentPage, the month held in mCalendar and the title in step.
 */
package com.alvotra.android.order_detail.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.model.DataFreeTime;
import com.alvotra.common.model.FreeDate;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.widget.calender.DailyCellLayout;
import com.alvotra.common.view.widget.calender.FixMonthCalendarLayout;
import com.alvotra.common.view.widget.timepicker.ICarsTimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * This's calendar dialog
 */
public class CalenderDialog extends Dialog implements View.OnClickListener,
        FixMonthCalendarLayout.CalendarSelectedListener, ICarsTimePickerDialog.OnTimeChangedListener {
    /**
     * mType holds one of these; with TYPE_NONE (the default), setSelectCell highlights the end
     * date, because only TYPE_START picks the start.
     */
    public final static int TYPE_NONE = 0; // not set
    public final static int TYPE_START = 1; // set start date
    public final static int TYPE_END = 2; // set end date

    private ImageView mImPre = null;
    private ImageView mImNext = null;

    private TextView mTvTitle = null;
    private TextView mTvMay = null;
    private ImageButton mBtnCancel = null;
    private ViewPager mViewPager = null;

    /**
     * Month shown on the current page: reset to the first free date by setCalendar and moved one
     * month per page change.
     */
    private Calendar mCalendar = null;

    private DataFreeTime mDataFreeTime = null;

    /**
     * Index of the visible page, kept between 0 and mSumPage - 1 by showPrePage and showNextPage.
     */
    private int mCurrentPage = 0;

    /**
     * 总共月份
     */
    private int mSumPage = 0;

    private List<FixMonthCalendarLayout> mViewList = null;
    private CalendarAdapter mAdapter = null;

    /**
     * Copied into each month layout only when setCalendar builds it, so it must be set before that
     * call; mFromType likewise.
     */
    private boolean isClickable = false;
    private FinishSelectListener mFinishSelectListener = null;
    private int mFromType;
    private int mType;
    private Date mStartDate;
    private Date mEndDate;
    /**
     * First the tapped day; replaced with the full date and time once a picked time passes
     * validation.
     */
    private Date mSelectDate;
    /**
     * When 1, showTimePickerDialog reads mDataFreeTime without a null check, so setDataFreeTime
     * must have been called.
     */
    private int mCanSend;

    public CalenderDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The no-title feature must be requested before initView calls setContentView, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        setContentView(R.layout.dialog_rent_calender);
        mCalendar = Calendar.getInstance();

        mImPre = findViewById(R.id.im_arrow_pre);
        mImNext = findViewById(R.id.im_arrow_next);
        mTvMay = findViewById(R.id.tv_may);
        mImPre.setOnClickListener(this);
        mImNext.setOnClickListener(this);
        // The first page is the earliest month, so there is no previous month to go to.
        mImPre.setVisibility(View.INVISIBLE);
        mTvTitle = findViewById(R.id.tv_title);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnCancel.setOnClickListener(this);
        mViewPager = findViewById(R.id.vPager);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setIsClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    public void setFromType(int type) {
        this.mFromType = type;
    }

    public void setCalendar(ArrayList<FreeDate> data) {
        // Null or empty input returns early and builds no pages, so mViewList keeps its old value
        // (null on first use).
        if (data == null || data.size() == 0) return;
        mCalendar = Calendar.getInstance();
        // The title month comes from the first entry, so data must start with the earliest date.
        mCalendar.setTime(data.get(0).getDate());

        List<ArrayList<FreeDate>> mDates = getFreeDatesList(data);
        // One ViewPager page per month group.
        mSumPage = mDates.size();
        mViewList = new ArrayList<>();
        for (int i = 0; i < mSumPage; i++) {
            FixMonthCalendarLayout calendarLayout = new FixMonthCalendarLayout(getContext(), null);
            calendarLayout.setIsClickable(isClickable);
            calendarLayout.setFromType(mFromType);
            calendarLayout.setFreeDate(mDates.get(i));
            mViewList.add(calendarLayout);
        }

        mTvMay.setText(DateUtil.getCalendarTitle(getContext(), mCalendar));
        mAdapter = new CalendarAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(new OnPageChangeListener());
    }

    public void setDataFreeTime(DataFreeTime dataFreeTime) {
        this.mDataFreeTime = dataFreeTime;
    }

    public void setDialogTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Requires a prior non-empty setCalendar, or mViewList is null; setRentDateType must come
     * first too, since mType decides which of the two dates is highlighted and remembered in
     * mSelectDate.
     */
    public void setSelectCell(Date start, Date end) {
        for (FixMonthCalendarLayout view : mViewList) {
            view.setSelectDate(mType == TYPE_START ? start : end);
            view.setCalendarSelectedListener(this);
        }
        mStartDate = start;
        mEndDate = end;
        mSelectDate = mType == TYPE_START ? start : end;
    }

    /**
     * Highlights the tapped day in every month layout, so selections in other months are cleared.
     */
    private void setSelectCell(Date date) {
        for (FixMonthCalendarLayout view : mViewList) {
            view.setSelectDate(date);
        }
    }

    public void setCanSend(int canSend) {
        this.mCanSend = canSend;
    }

    public void setRentDateType(int type) {
        this.mType = type;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.im_arrow_pre) {
            // 切换到上一个月
            showPrePage(true);
        } else if (v.getId() == R.id.im_arrow_next) {
            // 切换到下一个月
            showNextPage(true);
        } else if (v.getId() == R.id.btn_cancel) {
            // 取消
            if (isShowing()) dismiss();
        }
    }

    // 取当前对话框的pre(caller click or slide call back)
    private void showPrePage(boolean scrollPager) {
        if (mCalendar != null && mCurrentPage != 0) {
            mCurrentPage--;

            if (mCurrentPage == 0) {
                mImPre.setVisibility(View.INVISIBLE);
            }

            // After stepping back, a later month always exists, so the next arrow is shown again.
            if (mCurrentPage < mSumPage) {
                mImNext.setVisibility(View.VISIBLE);
            }

            // Arrow clicks pass true to move the pager; onPageSelected passes false because the
            // pager has already moved, and scrolling again would skip a month.
            if (scrollPager) {
                mViewPager.arrowScroll(View.FOCUS_LEFT);
            }
            mCalendar.add(Calendar.MONTH, -1);
            mTvMay.setText(DateUtil.getCalendarTitle(getContext(), mCalendar));
        }
    }

    private void showNextPage(boolean scrollPager) {
        if (mCalendar != null && mCurrentPage != mSumPage - 1) {
            mCurrentPage++;

            if (mCurrentPage > 0) {
                mImPre.setVisibility(View.VISIBLE);
            }

            if (mCurrentPage == mSumPage - 1) {
                mImNext.setVisibility(View.INVISIBLE);
            }

            if (scrollPager) {
                mViewPager.arrowScroll(View.FOCUS_RIGHT);
            }
            mCalendar.add(Calendar.MONTH, 1);
            mTvMay.setText(DateUtil.getCalendarTitle(getContext(), mCalendar));
        }
    }

    private boolean isSameDates(Date date1, Date date2) {
        if (date1 == null || date2 == null) return false;

        return date1.getYear() == date2.getYear() &&
                date1.getMonth() == date2.getMonth() &&
                date1.getDate() == date2.getDate();
    }

    @Override
    public void onSelected(DailyCellLayout cell) {
        // State 1 only shows the not-rentable toast; 0, 2 and 16 highlight the day and open the
        // time picker; any other state does nothing besides recording mSelectDate.
        int state = cell.getState();
        FreeDate day = (FreeDate) cell.getTag();
        // Recorded before the state check, so even a not-rentable tap replaces mSelectDate.
        mSelectDate = day.getDate();

        switch (state) {
            case 0: {
                setSelectCell(day.getDate());
                showTimePickerDialog(cell);
                break;
            }

            case 1: {
                // 不可租
                ToastUtil.show(R.string.car_details_no_rent_tip_all);
                break;
            }

            case 2:
            case 16: {
                setSelectCell(day.getDate());

                showTimePickerDialog(cell);
                break;
            }
        }
    }

    private void showTimePickerDialog(DailyCellLayout cell) {
        FreeDate day = (FreeDate) cell.getTag();
        // validateDate refuses today once it is 23:00 or later; the picker is then not shown.
        if (!validateDate(day.getDate())) {
            ToastUtil.show(R.string.rent_today_not_rent);
            return;
        }

        ICarsTimePickerDialog pickerDialog = new ICarsTimePickerDialog(getContext());
        pickerDialog.setHideDay(true);

        Calendar mSelectCalendar = Calendar.getInstance();
        mSelectCalendar.setTime(mSelectDate);

        // 判断是否选中是同一天
        Calendar price = null;
        // price holds the previously chosen time for the end being edited, or stays null if there
        // is none.
        if (mType == TYPE_END && mEndDate != null) {
            price = Calendar.getInstance();
            price.setTime(mEndDate);
        } else if (mType == TYPE_START && mStartDate != null) {
            price = Calendar.getInstance();
            price.setTime(mStartDate);
        }

        // 选中是从租车详细进入的
        if (sameDate(price, mSelectCalendar)) {
            // The 24-hour value is set on the HOUR_OF_DAY field, so the result does not depend
            // on the tapped date's AM/PM.
            mSelectCalendar.set(Calendar.HOUR_OF_DAY, price.get(Calendar.HOUR_OF_DAY));
            // Reopening the picker on the same day keeps the earlier minute too, e.g. 14:30 stays
            // 14:30, with seconds cleared.
            mSelectCalendar.set(Calendar.MINUTE, price.get(Calendar.MINUTE));
            mSelectCalendar.set(Calendar.SECOND, 0);
        } else {
            // 选中的日期在今天两小时后
            price = Calendar.getInstance();
            // No earlier time on this day: propose the clock time two hours from now on the tapped
            // date, e.g. at 22:15 the picker opens at 00:15 of the tapped day, since only hour and
            // minute are copied.
            price.add(Calendar.HOUR_OF_DAY, 2);
            mSelectCalendar.set(Calendar.HOUR_OF_DAY, price.get(Calendar.HOUR_OF_DAY));
            mSelectCalendar.set(Calendar.MINUTE, price.get(Calendar.MINUTE));
            mSelectCalendar.set(Calendar.SECOND, 0);
        }
        pickerDialog.setCalendar(mSelectCalendar);
        pickerDialog.setOnTimeChangedListener(this);

        // Ranges are keyed by day in yyyy-MM-dd form.
        String key = DateUtil.calendar2String(mSelectCalendar, "yyyy-MM-dd");
        if (mDataFreeTime != null) {
            HashMap<String, String> map = mDataFreeTime.getRanges();
            // A day without an entry gets a null tip.
            pickerDialog.setTimeTip(map == null || !map.containsKey(key) ? null : map.get(key));
        }

        if (mCanSend == 1) {
            String carTimeStart = mDataFreeTime.getCarTimeStart();
            if (!TextUtils.isEmpty(carTimeStart)) {
                // The send-time window is given only when a start time exists; the end value is
                // passed as is.
                pickerDialog.setCanSendTime(carTimeStart, mDataFreeTime.getCarTimeEnd());
            }
        }

        // The picker hands this flag back through getIsStart, which chooses the checks in
        // onTimeChanged.
        pickerDialog.isStart(mType == TYPE_START);
        pickerDialog.show();
    }

    private boolean validateDate(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar user = Calendar.getInstance();
        user.setTime(date);
        if (sameDate(now, user)) {
            int hour = now.get(Calendar.HOUR_OF_DAY);
            // Only today is limited; any other day always passes.
            if (hour >= 23) return false;
        }
        return true;
    }

    /**
     * Null-safe: false when either side is null, which sends showTimePickerDialog to the
     * two-hours-from-now branch.
     */
    private boolean sameDate(Calendar left, Calendar right) {
        return left != null && right != null && left.get(Calendar.MONTH) == right.get(Calendar.MONTH) &&
                left.get(Calendar.YEAR) == right.get(Calendar.YEAR) &&
                left.get(Calendar.DAY_OF_MONTH) == right.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onTimeChanged(ICarsTimePickerDialog dialog, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
        // Closes the calendar before validation, so a rejected time leaves it closed with only a
        // toast and no listener call.
        if (isShowing()) dismiss();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        // Seconds and milliseconds are zeroed so the range checks work in whole minutes.
        calendar.set(Calendar.MILLISECOND, 0);
        if (dialog.getIsStart()) {
            long currTime = System.currentTimeMillis();
            if (calendar.getTimeInMillis() < currTime) {
                ToastUtil.show(R.string.rent_cannt_earlier_than_current);
                return;
            }

            // Together with the next check, start must be at least 59 minutes before end: with end
            // at 12:00, 11:59 fails here, 11:02 fails the duration check and 11:01 passes.
            if (mEndDate != null && calendar.getTimeInMillis() >= mEndDate.getTime() - 60 * 1000) {
                ToastUtil.show(R.string.rent_cannt_later_than_start);
                return;
            }

            if (mEndDate != null && mEndDate.getTime() - calendar.getTimeInMillis() < 59 * 60 * 1000) {
                ToastUtil.show(R.string.rent_cannt_duration_less_than_oue_hour);
                return;
            }
            // Only mSelectDate changes here; mStartDate and mEndDate are updated solely through
            // setSelectCell.
            mSelectDate = calendar.getTime();
            if (mFinishSelectListener != null) mFinishSelectListener.finishSelectDate(mSelectDate, true);
        } else {
            // Mirror of the start checks: with start at 10:00, 10:00 fails here, 10:58 fails the
            // duration check and 10:59 passes.
            if (mStartDate != null && calendar.getTimeInMillis() < mStartDate.getTime() + 60 * 1000) {
                ToastUtil.show(R.string.rent_cannt_earlier_than_starttime);
                return;
            }

            if (mStartDate != null && calendar.getTimeInMillis() - mStartDate.getTime() < 59 * 60 * 1000) {
                ToastUtil.show(R.string.rent_cannt_duration_less_than_oue_hour);
                return;
            }
            mSelectDate = calendar.getTime();
            if (mFinishSelectListener != null) mFinishSelectListener.finishSelectDate(mSelectDate, false);
        }
    }

    public void setFinishSelectListener(FinishSelectListener listener) {
        this.mFinishSelectListener = listener;
    }

    /**
     * Serves the layouts that setCalendar built in advance rather than creating views on demand.
     */
    private class CalendarAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mSumPage;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity is the match.
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViewList.get(position));
        }

        @Override
        public void finishUpdate(View container) {
            super.finishUpdate(container);
        }

        /**
         * Adds the prebuilt layout at index 0 and returns it as the key; destroyItem only detaches
         * it, so the same object is reused when the page comes back.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mViewList.get(position), 0);
            return mViewList.get(position);
        }

        @Override
        public void restoreState(Parcelable parcelable, ClassLoader loader) {
            super.restoreState(parcelable, loader);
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
            // Compares the new page with mCurrentPage; each selection moves the month state by one
            // step at most.
            if (position - mCurrentPage > 0) { // left
                showNextPage(false);
            } else if (position - mCurrentPage < 0) { // right
                showPrePage(false);
            }
        }
    }

    // 组装数据
    private List<ArrayList<FreeDate>> getFreeDatesList(ArrayList<FreeDate> freeDates) {
        // Unreachable from setCalendar, which already returns on empty input.
        if (freeDates == null || freeDates.size() == 0) return null;

        // Date.getMonth is zero-based like the Calendar month constants, which lets the DECEMBER
        // comparison below work.
        int mMonth = freeDates.get(0).getDate().getMonth();
        List<ArrayList<FreeDate>> result = new ArrayList<>();
        ArrayList<FreeDate> list = new ArrayList<>();
        for (int i = 0; i < freeDates.size(); i++) {
            FreeDate temp = freeDates.get(i);
            // Entries must be in date order with no month skipped: a new group starts when the
            // month changes, and the expected month advances by exactly one, e.g. Dec 31 then Jan
            // 1 turns DECEMBER into JANUARY.
            if (temp.getDate().getMonth() != mMonth) {
                result.add(list);
                list = new ArrayList<>();
                mMonth = mMonth == Calendar.DECEMBER ? Calendar.JANUARY : mMonth + 1;
            }
            list.add(temp);
        }
        // The last month's group is added after the loop, because only a month change adds a group
        // inside it.
        result.add(list);
        return result;
    }

    public interface FinishSelectListener {
        /**
         * selectStart is true when the picked time came from the start picker, false for the end
         * picker.
         */
        void finishSelectDate(Date date, boolean selectStart);
    }
}
