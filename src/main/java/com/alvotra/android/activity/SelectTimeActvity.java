/*
 * Lets the user pick a pickup and a return date-time on a range calendar, with a time-picker
 * dialog after each date tap, and sends the result back. It runs in one of two modes, chosen in
 * onCreate: car mode, when a car object is passed, and sift mode, when only a sift entity is
 * passed. In car mode the calendar limits and greys dates from the car's free-time data, and each
 * complete pair is prechecked with a fee request before confirming is allowed. The
 * isSelectStartTime flag decides which end is being edited; dealStartOrEnd switches it and
 * rebuilds the calendar. The calendar filter, interceptor and dialog listener all read and write
 * the shared selected calendars.
 */
package com.alvotra.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvotra.android.activity.search.SearchCarActivity;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.controller.CreateOrderRequest;
import com.alvotra.android.create_order.databinding.ActivitySelectTimeBinding;
import com.alvotra.android.create_order.model.DataCarFee;
import com.alvotra.android.create_order.statistic.EventIds;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.model.FreeDate;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.TitleBarOption;
import com.alvotra.common.view.widget.calender.PPCalendarPickerView;
import com.alvotra.common.view.widget.calender.PPDayDecorator;
import com.alvotra.common.view.widget.calender.PPDayViewAdapter;
import com.alvotra.common.view.widget.timepicker.ICarsTimePickerDialog;
import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.MonthCellDescriptor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Opened through a router path as well as explicit intents; the extras read in onCreate decide
 * which mode the screen runs in.
 */
@Route(path = "/create_order/search_select_time")
public class SelectTimeActvity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent key for the car object; its presence selects car mode.
     */
    public static final String EXTRA_CAR = "car";
    /**
     * Result key carrying the chosen SiftTime back to the caller from onBackPressed and the
     * car-detail branch of onClickOk.
     */
    public static final String EXTRA_CHANGED_TIME = "extra_changed_time";

    public static final int FROM_CAR_DETAIL = 6; //从车辆详情进入
    public static final int FROM_CAR_DETAIL_CALENDAR = 7; //从车辆详情日历进入
    /**
     * Entry point read from the "from" extra in car mode only; compared with the two car-detail
     * constants in onClickOk and 0 otherwise.
     */
    private int isFrom = 0;

    /**
     * Feeds the day decorator the car's free-date record for each cell, keyed by the cell's
     * yyyy-MM-dd string; installed only in car mode, where mFreeDateLinkedMap is filled.
     */
    class PPOnDecoratorByDateCallback implements PPDayDecorator.OnDecoratorByDateCallback {

        @Override
        public FreeDate getFreeDate(Date dateCell) {
            String dateKey = DateUtil.toTime(dateCell, "yyyy-MM-dd");
            return mFreeDateLinkedMap.get(dateKey);
        }
    }

    private DataCarInfo mCarInfo;
    /**
     * True while the pickup end is being edited; read by the filter, interceptor, date listener
     * and time dialog to know which calendar a new value replaces.
     */
    private boolean isSelectStartTime = true;//是否选择取车时间
    private String mTimeDisplayPattern = "MM月dd日HH:mm";
    /**
     * Dates whose free-date status is STATUS_11, passed to the calendar as highlighted cells in
     * car mode.
     */
    private List<Date> mHightDates;
    private Calendar mSelectedBeginCalendar;
    private Calendar mSelectedEndCalendar;

    /**
     * All free dates of the car keyed by yyyy-MM-dd, in the map's insertion order; the source for
     * the status-filtered maps below.
     */
    private LinkedHashMap<String, FreeDate> mFreeDateLinkedMap;
    /**
     * Subset of the free dates with STATUS_11; also counts as a blocking date when
     * findFirstInvalidDate scans for the return limit.
     */
    private LinkedHashMap<String, FreeDate> mHightLightMap;

    /**
     * Upper bound for return dates in car mode, recomputed each time return selection starts; null
     * means no limit before mMaxDate.
     */
    private Date mFirstInValidDate;
    /**
     * Calendar window bounds, set once in initCalendarPreData and reused on every calendar
     * re-init.
     */
    private Date mMinDate;
    private Date mMaxDate;
    /**
     * Copy of the pickup time moved to midnight, so the pickup day itself stays selectable as a
     * return day while earlier days are filtered out.
     */
    private Calendar mSelectedBeginMiddleCalendar;
    /**
     * Holds a return time the interceptor cleared when a new pickup day was tapped, so cancelling
     * the time dialog can put it back.
     */
    private Calendar mSelectedLastEndCalendar;


    private ActivitySelectTimeBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Car mode takes the car plus any pre-selected calendars; without a car, a sift entity is
        // required and its absence closes the screen before any view is bound.
        Intent intent = getIntent();
        mCarInfo = (DataCarInfo) intent.getSerializableExtra(EXTRA_CAR);
        if (mCarInfo != null) {
            mSelectedBeginCalendar = (Calendar) intent.getSerializableExtra("mSelectedBeginCalendar");
            mSelectedEndCalendar = (Calendar) intent.getSerializableExtra("mSelectedEndCalendar");
            mSelectedBeginMiddleCalendar = (Calendar) intent.getSerializableExtra("mSelectedBeginMiddleCalendar");
            isFrom = intent.getIntExtra("from", 0);
        } else {
            mSiftEntity = (SiftEntity) intent.getSerializableExtra("extra_sift_entity");
            if (mSiftEntity == null) {
                finish();
                return;
            }
        }

        // Binding must exist before initViews, because every later step writes to the bound views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_time);
        initViews();
    }

    /**
     * Order matters: placeholders are written first and then overwritten by initSelectedTime, and
     * initCalendarPreData must run before initMonthHeader and dealStartOrEnd because both read
     * mMinDate, mMaxDate and the date maps it builds.
     */
    protected void initViews() {
        TitleBarOption option = new TitleBarOption("选择时间");
        option.setBackOpListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.setOption(option);

        mBinding.btnResetTime.setOnClickListener(this);
        mBinding.clStartTime.setOnClickListener(this);
        mBinding.clEndTime.setOnClickListener(this);
        // In sift mode the confirm label reads as a search action.
        if (mSiftEntity != null) {
            mBinding.tvConfirm.setText("开始找车");
        }

        resetTime();
        initSelectedTime();
        refreshLayoutConfirm();

        initCalendarPreData();
        initMonthHeader();

        dealStartOrEnd(isSelectStartTime);
    }

    /**
     * Loads the starting selection: in car mode from the car's sift entity (its calendars are used
     * as they are), in sift mode from clones and only when both ends exist.
     */
    private void initSelectedTime() {
        if (mCarInfo != null) {
            SiftEntity siftEntity = mCarInfo.getSiftEntity();
            if (siftEntity != null) {
                SiftEntity.SiftTime siftTime = siftEntity.getSiftTime();
                mSelectedBeginCalendar = siftTime == null ? null : siftTime.getStartTime();
                mSelectedEndCalendar = siftTime != null ? siftTime.getEndTime() : null;
            }
        } else {
            SiftEntity.SiftTime siftTime = mSiftEntity.getSiftTime();
            if (siftTime != null && siftTime.getStartTime() != null && siftTime.getEndTime() != null) {
                mSelectedBeginCalendar = (Calendar) siftTime.getStartTime().clone();
                mSelectedEndCalendar = (Calendar) siftTime.getEndTime().clone();
            }
        }
        // With a pickup already known the screen opens on return selection unless the caller
        // passes is_selected_first.
        if (mSelectedBeginCalendar != null) {
            Intent intent = getIntent();
            if (intent.hasExtra("is_selected_first"))
                isSelectStartTime = intent.getBooleanExtra("is_selected_first", true);
            else
                isSelectStartTime = false;
            // Keeps the midnight copy in step with the loaded pickup so the return filter works
            // from the first render.
            mSelectedBeginMiddleCalendar = (Calendar) mSelectedBeginCalendar.clone();
            DateUtil.setMidnight(mSelectedBeginMiddleCalendar);
        }
        showTime();
    }

    /**
     * Car mode disables and collapses the confirm bar until both ends exist, then asks for a fee
     * precheck, whose callback is what enables it. Sift mode disables it only when a pickup is set
     * without a return, so an empty selection can still be confirmed.
     */
    private void refreshLayoutConfirm() {
        if (mCarInfo != null) {
            if (mSelectedBeginCalendar == null || mSelectedEndCalendar == null) {
                mBinding.llConfirm.setEnabled(false);
                mBinding.llConfirm.setGravity(Gravity.CENTER);
                mBinding.tvDescAndFee.setVisibility(View.GONE);
                // Collapsed bar is a fixed 80dp with no fee line; TimePreCheckCallback restores
                // wrap_content on success.
                mBinding.llConfirm.getLayoutParams().height = Utils.dip2px(80);
                ((ViewGroup.MarginLayoutParams) mBinding.tvConfirm.getLayoutParams()).bottomMargin = Utils.dip2px(0);
            } else {
                getFeeInfo();
            }
        } else {
            if (mSelectedBeginCalendar != null && mSelectedEndCalendar == null) {
                mBinding.llConfirm.setEnabled(false);
            } else {
                mBinding.llConfirm.setEnabled(true);
            }
        }
    }

    /**
     * Builds the calendar window, the status maps and all calendar callbacks; the listeners it
     * installs stay for the activity's life, while initCalendarData re-inits the dates.
     */
    private void initCalendarPreData() {
        final PPDayDecorator mPPDayDecorator = new PPDayDecorator();
        Calendar calendar = Calendar.getInstance();
        if (mCarInfo != null) {
            // Maximum rent days both sizes the free-date map and sets the window length below.
            int mCarRentDays = mCarInfo.getMaxRentDays();
            mFreeDateLinkedMap = mCarInfo
                    .getFreetime()
                    .getFreeDateLinkedMap(mCarRentDays, false, mCarInfo.getPrice()
                            .getPriceList());
            //完全封闭日期 下面不填充颜色
            mNoRentDates = getSpecialStateDates(Arrays.asList(FreeDate.STATUS_00, FreeDate.STATUS_01,
                    FreeDate.STATUS_02, FreeDate.STATUS_03));
            //需要高亮显示的日期
            mHightLightMap = getSpecialStateDates(Collections
                    .singletonList(FreeDate.STATUS_11));
            // Null entries in the highlight map are skipped so only real dates reach the calendar.
            mHightDates = new ArrayList<>();
            for (String key : mHightLightMap.keySet()) {
                FreeDate freeDate = mHightLightMap.get(key);
                if (freeDate == null)
                    continue;
                mHightDates.add(freeDate.getDate());
            }
            // If the car's start date cannot be parsed the window starts now instead.
            try {
                mMinDate = mCarInfo.getFreetime().getStartDate();
            } catch (ParseException e) {
                mMinDate = calendar.getTime();
            }
            // Window end is start plus the rent-day count, e.g. a start on the 1st with 30 days
            // gives the 31st of that month.
            calendar.setTime(mMinDate);
            calendar.add(Calendar.DAY_OF_YEAR, mCarRentDays);

            mPPDayDecorator.setOnPriceByDateCallback(new PPOnDecoratorByDateCallback());
        } else {
            // Sift mode has no free-time data, so the window is simply today plus 100 days.
            mMinDate = calendar.getTime();
            calendar.add(Calendar.DAY_OF_YEAR, 100);
        }

        mMaxDate = calendar.getTime();
        Typeface din_condensed_bold = ResourcesCompat.getFont(this, R.font.din_condensed_bold);
        mBinding.calendarView.setMonthTypeface(din_condensed_bold);
        mBinding.calendarView.setDateTypeface(din_condensed_bold);
        mBinding.calendarView.setCustomDayView(new PPDayViewAdapter());

        // The same decorator serves both modes; only in car mode does it have a free-date
        // callback.
        mBinding.calendarView.setDecorators(Collections.singletonList(mPPDayDecorator));

        mBinding.calendarView.setDateSelectableFilter(new PPDateSelectableFilter());
        mBinding.calendarView.setOnDateSelectedListener(new PPOnDateSelectedListener());
        mBinding.calendarView.setOnInvalidDateSelectedListener(null);

        mBinding.calendarView.setOnDateDoSelectInterceptor(new PPOnDateDoSelectInterceptor());

        // Month title follows scrolling; it is refreshed only when the first visible row changes,
        // not on every scroll event.
        mBinding.calendarView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mCurrentFirstVisibleItem != firstVisibleItem) {
                    mCurrentFirstVisibleItem = firstVisibleItem;
                    Date newDate = mBinding.calendarView.getMonthCalendar(mCurrentFirstVisibleItem);
                    refreshMonthTitle(newDate);
                }
            }
        });
    }

    /**
     * Index of the first visible calendar row, used by the scroll listener to skip redundant title
     * updates.
     */
    private int mCurrentFirstVisibleItem;
    /**
     * Non-null only in sift mode; several branches test it to tell the two modes apart.
     */
    private SiftEntity mSiftEntity;

    /**
     * Shows the month of mMinDate, then labels the seven weekday header cells in the locale's week
     * order, starting from the calendar's first day of the week.
     */
    private void initMonthHeader() {
        refreshMonthTitle(mMinDate);

        Locale locale = Locale.getDefault();
        Calendar cal = Calendar.getInstance();
        cal.setTime(mMinDate);

        int firstDayOfWeek = cal.getFirstDayOfWeek();
        SimpleDateFormat weekdayNameFormat = new SimpleDateFormat("EEE", locale);
        for (int i = 0; i < 7; i++) {
            int day = getDayOfWeek(firstDayOfWeek, i, isRtl(locale));
            cal.set(Calendar.DAY_OF_WEEK, day);
            TextView tv = (TextView) mBinding.llWeekday.getChildAt(i);
            String weekdayName = weekdayNameFormat.format(cal.getTime());
            // Only the last character of the short weekday name is shown in each header cell.
            tv.setText(weekdayName.substring(weekdayName.length() - 1));
        }
    }

    /**
     * Judges right-to-left layout from the directionality of the first character of the locale's
     * own display name.
     */
    private boolean isRtl(Locale locale) {
        byte directionality = Character.getDirectionality(locale.getDisplayName(locale).charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    /**
     * Maps a header column to a Calendar day constant, e.g. first 1 with offset 2 gives 3; when
     * right-to-left it becomes 8 - 3 = 5, reversing the order.
     */
    private int getDayOfWeek(int first, int offset, boolean isRtl) {
        int dayOfWeek = first + offset;
        if (isRtl)
            dayOfWeek = 8 - dayOfWeek;
        return dayOfWeek;
    }

    /**
     * Restores the placeholder texts and hides duration and weekday labels; the show methods
     * reveal them again once times exist.
     */
    private void resetTime() {
        mBinding.tvDuration.setVisibility(View.GONE);

        mBinding.tvTakeWeekday.setVisibility(View.GONE);
        mBinding.tvReturnWeekday.setVisibility(View.GONE);

        mBinding.tvStartTime.setText(getString(R.string.select_time_select_begin_time));
        mBinding.tvEndTime.setText(getString(R.string.select_time_select_end_time));
    }

    private void showTime() {
        showStartTime();
        showEndTime();
    }

    /**
     * Writes the pickup weekday and time text; does nothing while no pickup is set.
     */
    private void showStartTime() {
        if (mSelectedBeginCalendar == null)
            return;
        mBinding.tvTakeWeekday.setText(DateUtil.getWeek(mSelectedBeginCalendar.getTime()));
        mBinding.tvTakeWeekday.setVisibility(View.VISIBLE);

        mBinding.tvStartTime.setText(DateUtil.toTime(mSelectedBeginCalendar, mTimeDisplayPattern));
    }

    /**
     * Writes the return text and, when a pickup also exists, the duration computed from the
     * millisecond difference of the two calendars.
     */
    private void showEndTime() {
        if (mSelectedEndCalendar == null)
            return;
        mBinding.tvReturnWeekday.setText(DateUtil.getWeek(mSelectedEndCalendar.getTime()));
        mBinding.tvReturnWeekday.setVisibility(View.VISIBLE);

        mBinding.tvEndTime.setText(DateUtil.toTime(mSelectedEndCalendar, mTimeDisplayPattern));

        if (mSelectedBeginCalendar == null)
            return;
        mBinding.tvDuration.setText(DateUtil.parserTimeBriefNoFormat(mSelectedEndCalendar.getTimeInMillis() - mSelectedBeginCalendar.getTimeInMillis()));
        mBinding.tvDuration.setVisibility(View.VISIBLE);
    }

    /**
     * Month title uses year and unpadded month, e.g. a March date shows month 3 without a leading
     * zero.
     */
    private void refreshMonthTitle(Date date) {
        mBinding.tvDate.setText(DateUtil.toTime(date, "yyyy年M月"));
    }

    /**
     * Switches between pickup and return editing, rebuilds the calendar in the matching range mode
     * and marks the active header box.
     */
    private void dealStartOrEnd(boolean mIsSelectStartTime) {
        if (mIsSelectStartTime) {
            isSelectStartTime = true;
            initCalendarData(CalendarPickerView.RangeMode.TAKE_CAR);
            mBinding.clStartTime.setSelected(true);
            mBinding.clEndTime.setSelected(false);
        } else {
            // Return editing needs a pickup; without one it falls back to pickup editing, so later
            // return code can rely on a non-null pickup.
            if (mSelectedBeginCalendar == null) {
                dealStartOrEnd(true);
                return;
            }
            isSelectStartTime = false;
            // In car mode the return limit is recomputed from the current pickup before the
            // calendar is rebuilt, because the selectable filter reads it.
            if (mCarInfo != null)
                mFirstInValidDate = findFirstInvalidDate(mSelectedBeginCalendar.getTime(), mMaxDate);
            initCalendarData(CalendarPickerView.RangeMode.GIVE_CAR);
            mBinding.clStartTime.setSelected(false);
            mBinding.clEndTime.setSelected(true);
        }
    }

    /**
     * Sift mode leaves with no result. Car mode returns the selection when confirm is enabled or
     * after a reset, asking first if a complete selection differs from the car's stored one.
     */
    @Override
    public void onBackPressed() {
        if (mSiftEntity != null) {//从其他地方进入
            super.onBackPressed();
            return;
        }
        // In car mode the confirm bar is enabled only by a successful fee precheck, so this branch
        // means the current pair passed the server check.
        if (mBinding.llConfirm.isEnabled()) {
            boolean isTimeChanged = checkTimeChanged();
            // Giving up finishes with no result; keeping the change runs the same path as tapping
            // confirm.
            if (isTimeChanged && mSelectedBeginCalendar != null && mSelectedEndCalendar != null) {
                new CommonTextDialog(mContext)
                        .setTitleTxt(R.string.dialog_title_tip)
                        .setContentTxt(R.string.select_time_time_changed)
                        .setBtnCancelText(R.string.select_time_time_changed_giveup)
                        .setBtnCancelListener(view -> finish())
                        .setBtnOkText(R.string.select_time_time_changed_never_giveup)
                        .setBtnOkListener(this::onClickOk)
                        .show();
            } else {
                // Writes the selection into the car's sift entity, creating the entity and time
                // holder if missing, and returns that time holder.
                SiftEntity siftEntity = mCarInfo.getSiftEntity();
                if (siftEntity == null) {
                    siftEntity = new SiftEntity();
                    mCarInfo.setSiftEntity(siftEntity);
                }
                if (siftEntity.getSiftTime() == null)
                    siftEntity.setSiftTime(new SiftEntity.SiftTime());
                siftEntity.getSiftTime().setStartTime(mSelectedBeginCalendar);
                siftEntity.getSiftTime().setEndTime(mSelectedEndCalendar);

                Intent intent = new Intent();
                intent.putExtra(EXTRA_CHANGED_TIME, siftEntity.getSiftTime());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (isResetClicked) {
            // After a reset the confirm bar is disabled, yet the cleared times are still reported
            // so the caller sees them removed.
            SiftEntity siftEntity = mCarInfo.getSiftEntity();
            if (siftEntity == null) {
                siftEntity = new SiftEntity();
                mCarInfo.setSiftEntity(siftEntity);
            }
            if (siftEntity.getSiftTime() == null)
                siftEntity.setSiftTime(new SiftEntity.SiftTime());
            siftEntity.getSiftTime().setStartTime(mSelectedBeginCalendar);
            siftEntity.getSiftTime().setEndTime(mSelectedEndCalendar);

            Intent intent = new Intent();
            intent.putExtra(EXTRA_CHANGED_TIME, siftEntity.getSiftTime());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else
            finish();
    }

    /**
     * Set by the reset button; lets onBackPressed report the cleared selection even though the
     * confirm bar is disabled.
     */
    private boolean isResetClicked = false;

    /**
     * Handles the reset button and the two header boxes; the boxes only switch which end is being
     * edited.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_reset_time) {
            // All four calendar fields are cleared together so no stale midnight copy or saved
            // return survives the reset.
            isResetClicked = true;
            //清空时间
            mSelectedBeginCalendar = null;
            mSelectedEndCalendar = null;
            mSelectedBeginMiddleCalendar = null;
            mSelectedLastEndCalendar = null;

            // Recomputing confirm state first disables the bar in car mode, then the text is reset
            // and editing returns to pickup.
            refreshLayoutConfirm();

            resetTime();
            dealStartOrEnd(true);
        } else if (id == R.id.cl_start_time) {
            dealStartOrEnd(true);
        } else if (id == R.id.cl_end_time) {
            dealStartOrEnd(false);
        }
    }

    /**
     * Re-initialises the calendar for the given range mode; called on every mode switch, so the
     * current selections must be pushed back each time.
     */
    private void initCalendarData(CalendarPickerView.RangeMode rangeMode) {
        CalendarPickerView.FluentInitializer initializer = mBinding.calendarView.init(mMinDate, mMaxDate)
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .inRangeMode(rangeMode);
        // Highlighted dates exist only in car mode.
        if (mCarInfo != null)
            initializer.withHighlightedDates(mHightDates);

        // Selected dates hold zero, one or two entries depending on which ends are set.
        List<Date> selectedDates = new ArrayList<>();
        if (mSelectedBeginCalendar != null)
            selectedDates.add(mSelectedBeginCalendar.getTime());
        if (mSelectedEndCalendar != null)
            selectedDates.add(mSelectedEndCalendar.getTime());
        mBinding.calendarView.setSelectedDates(selectedDates);
    }

    /**
     * Receives the time chosen in the picker dialog, validates it against the other end and
     * commits it or rejects it.
     */
    class PPDefaultOnTimeChangedListener extends ICarsTimePickerDialog.DefaultOnTimeChangedListener {

        @Override
        public void onTimeChanged(ICarsTimePickerDialog view, int year, int month, int dayOfMonth, int hour, int minute) {
            // Builds the chosen moment from the dialog fields with seconds and milliseconds
            // zeroed, so comparisons are to the minute.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DATE, dayOfMonth);
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, minute);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);

            // The new value replaces the end being edited while the stored value fills the other,
            // e.g. when editing pickup the pair is (new, stored return).
            String tips = validDates(isSelectStartTime, isSelectStartTime ? c : mSelectedBeginCalendar,
                    isSelectStartTime ? mSelectedEndCalendar : c);
            if (TextUtils.isEmpty(tips)) {
                if (isSelectStartTime) {
                    mSelectedBeginCalendar = c;
                    showStartTime();
                    mSelectedBeginMiddleCalendar = (Calendar) c.clone();
                    DateUtil.setMidnight(mSelectedBeginMiddleCalendar);

                    // After a first pickup with no return yet, editing moves on to the return
                    // automatically.
                    if (mSelectedEndCalendar == null)
                        dealStartOrEnd(false);
                } else {
                    mSelectedEndCalendar = c;
                    showEndTime();
                }
                refreshLayoutConfirm();
            } else {
                // On a rejected time the message is shown and the calendar is rebuilt from the
                // stored selections, dropping the tapped date.
                ShowDialogUtil.showDefaultAlertDialog(mContext, tips);
                dealStartOrEnd(isSelectStartTime);
            }

            // Any return saved by the interceptor is discarded once a time is confirmed or
            // rejected.
            mSelectedLastEndCalendar = null;
        }

        /**
         * Returns an error message or null. Order of checks: pickup in the past, then no return
         * (accepted), return in the past, reversed order, then a minimum length.
         */
        private String validDates(boolean isStart, @NonNull Calendar beginCalendar, @Nullable Calendar endCalendar) {
            Calendar now = Calendar.getInstance();
            if (beginCalendar.before(now))
                return "不能选择过去的时间";
            if (endCalendar == null)
                return null;
            if (endCalendar.before(now))
                return "不能选择过去的时间";
            // The message depends on which end is being edited.
            if (beginCalendar.after(endCalendar))
                return isStart ? "取车时间不能比还车时间晚" : "还车时间不能比取车时间早或者离取车时间太近";
            long diff = endCalendar.getTimeInMillis() - beginCalendar.getTimeInMillis();
            // Threshold is 60 * 60 * 1000 - 60 * 1000 = 3,540,000 ms, i.e. 59 minutes: pickup
            // 10:00 with return 10:58 fails, 10:59 passes.
            if (diff < 60 * 60 * 1000L - 1000 * 60)
                return "用车时长不能小于1小时";
            return null;
        }

        /**
         * Cancelling the picker while editing pickup restores a return the interceptor cleared,
         * then rebuilds the calendar for the same end.
         */
        @Override
        public void onCancel() {
            if (isSelectStartTime && mSelectedEndCalendar == null && mSelectedLastEndCalendar != null) {
                mSelectedEndCalendar = mSelectedLastEndCalendar;
                showEndTime();
            }

            dealStartOrEnd(isSelectStartTime);

            mSelectedLastEndCalendar = null;
        }
    }

    /**
     * Runs after a date cell is accepted: proposes a time for that day, checks the late-night rule
     * and opens the time picker with the day hidden.
     */
    private class PPOnDateSelectedListener implements CalendarPickerView.OnDateSelectedListener {

        @Override
        public void onDateSelected(Date day) {
            Calendar mCalendarTemp = Calendar.getInstance();
            mCalendarTemp.setTime(day);

            // Default is the current time, two hours later when the tapped day is today; e.g. at
            // 14:20 tapping today proposes 16:20.
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            if (DateUtil.sameDate(mCalendarTemp, now))
                hour += 2;
            int minute = now.get(Calendar.MINUTE);

            // An already chosen time for the same end wins over the default, so changing only the
            // day keeps the hour and minute.
            if (isSelectStartTime) {
                if (mSelectedBeginCalendar != null) {
                    hour = mSelectedBeginCalendar.get(Calendar.HOUR_OF_DAY);
                    minute = mSelectedBeginCalendar.get(Calendar.MINUTE);
                }
            } else {
                if (mSelectedEndCalendar != null) {
                    hour = mSelectedEndCalendar.get(Calendar.HOUR_OF_DAY);
                    minute = mSelectedEndCalendar.get(Calendar.MINUTE);
                } else {
                    // With no return yet, the pickup's hour is proposed, two hours later on the
                    // pickup day, wrapping past 23: pickup 22:30 on the same day gives 24, wrapped
                    // to 0, with minute 30.
                    hour = mSelectedBeginCalendar.get(Calendar.HOUR_OF_DAY);
                    if (DateUtil.sameDate(mCalendarTemp, mSelectedBeginCalendar))
                        hour += 2;
                    if (hour > 23)
                        hour -= 24;
                    minute = mSelectedBeginCalendar.get(Calendar.MINUTE);
                }
            }
            mCalendarTemp.set(Calendar.HOUR, hour);
            mCalendarTemp.set(Calendar.MINUTE, minute);
            mCalendarTemp.set(Calendar.SECOND, 0);
            // A date on today is refused when the current hour is already 23 or later.
            boolean isValidate = validateDate(mCalendarTemp);
            if (!isValidate) {
                ToastUtil.show("今天23点后不可预订");
                return;
            }
            // Non-cancellable dialog; its listener handles both the chosen time and cancel.
            ICarsTimePickerDialog dialog = new ICarsTimePickerDialog(mContext);
            dialog.setHideDay(true);
            dialog.setCalendar(mCalendarTemp);
            dialog.setOnTimeChangedListener(new PPDefaultOnTimeChangedListener());

            // In car mode the dialog shows the free-time range text stored for that yyyy-MM-dd
            // key, or no tip when the key is absent.
            if (mCarInfo != null) {
                String dateKey = DateUtil.calendar2String(mCalendarTemp, "yyyy-MM-dd");
                HashMap<String, String> rangeMap = mCarInfo.getFreetime().getRanges();//获取可选时间范围
                String mTimeTips = null;
                if (rangeMap != null && rangeMap.containsKey(dateKey)) {
                    mTimeTips = rangeMap.get(dateKey);
                }
                dialog.setTimeTip(mTimeTips);
            }

            dialog.setCancelable(false);
            dialog.isStart(isSelectStartTime);
            dialog.show();
        }

        @Override
        public void onDateUnselected(Date date) {
        }
    }

    /**
     * 过滤可选日期
     */
    private class PPDateSelectableFilter implements CalendarPickerView.DateSelectableFilter {

        /**
         * Sift mode allows any pickup date and, for return, any date not before the pickup's
         * midnight. Car mode also refuses fully closed dates and, for return, dates after the
         * first invalid date.
         */
        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean isDateSelectable(Date dateCell) {
            if (mCarInfo == null) {
                if (isSelectStartTime)
                    return true;
                // Return dates earlier than the pickup day are refused; the pickup day itself is
                // allowed because the comparison uses its midnight.
                return !dateCell.before(mSelectedBeginMiddleCalendar.getTime());
            }
            //完全封闭 不可选
            String key = DateUtil.toTime(dateCell, "yyyy-MM-dd");
            // Closed dates are looked up by their yyyy-MM-dd key in the no-rent map built from
            // statuses 00 to 03.
            if (mNoRentDates.get(key) != null)
                return false;
            //还车时间 可选范围内的时间
            if (!isSelectStartTime) {
                if (dateCell.before(mSelectedBeginMiddleCalendar.getTime()))
                    return false;
                // Comparison is strict, so the first invalid date itself stays selectable while
                // every later day is refused.
                if (mFirstInValidDate != null && dateCell.after(mFirstInValidDate))
                    return false;
            }
            return true;
        }
    }

    /**
     * 日历选择日期拦截器
     */
    class PPOnDateDoSelectInterceptor implements PPCalendarPickerView.OnDateDoSelectInterceptor {

        /**
         * @return 当前正在选起始日期
         */
        @Override
        public boolean isSelectFirst() {
            return isSelectStartTime;
        }

        /**
         * Decides whether tapping a new pickup day must clear the old range; return editing never
         * clears.
         */
        @Override
        public boolean isClearOldSelections(Date selectedDate, MonthCellDescriptor clickedCell) {
            if (!isSelectFirst())//如果不是选起始时间，那么不会执行清空
                return false;
            // Uses the calendar's last date, the end of the current range.
            final Calendar lastDate = mBinding.calendarView.getLastDate();
            //如果选择的日期>最早无法还车的日期，那么需要清空选中的结束时间
            if (lastDate != null && selectedDate.after(lastDate.getTime())) {
                // A pickup after the current return clears the return but saves it in
                // mSelectedLastEndCalendar, so onCancel can restore it.
                mSelectedLastEndCalendar = mSelectedEndCalendar;
                mSelectedEndCalendar = null;//清空

                showEndTime();

                return true;
            }
            //（起始时间，最早无法还车的日期）之间，不存在不可选的日期
            //存在：那么需要重选时间
            if (lastDate != null && hasInvalidBeforeLastDate(selectedDate, lastDate.getTime())) {
                mSelectedLastEndCalendar = mSelectedEndCalendar;
                mSelectedEndCalendar = null;//清空

                showEndTime();

                return true;
            }
            return false;
        }
    }

    /**
     * @param date begin
     * @return (起始时间，最早无法还车的日期）之间，是否存在不可选的日期
     */
    private boolean hasInvalidBeforeLastDate(Date date, Date lastDate) {
        // Scans calendar cells and stops at the first one strictly between the two dates that
        // belongs to its month grid and is unselectable; the listener's result field carries the
        // answer back.
        return (boolean) mBinding.calendarView.iteratorAllCells(
                new PPCalendarPickerView.DefaultIteratorCellListener() {

                    boolean result = false;

                    @Override
                    public boolean iterator(MonthCellDescriptor view) {
                        // isCurrentMonth excludes padding cells from neighbouring months, so a day
                        // is not counted twice.
                        if (view.getDate().after(date) && view.getDate().before(lastDate)
                                && view.isCurrentMonth() && !view.isSelectable()) {
                            result = true;
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public Object result() {
                        return result;
                    }
                });
    }

    /**
     * Finds the earliest date strictly between begin and end that blocks a return; a highlighted
     * or closed date counts. Before the calendar has rendered it reads the data maps, afterwards
     * it scans the rendered cells.
     */
    private Date findFirstInvalidDate(Date begin, Date end) {
        //是否渲染完成
        if (!mBinding.calendarView.hasInit()) {
            //异步 还没渲染完成，用接口数据来获取
            //接口数据
            //不可选
            Date maxInvalidDate = null;
            // Takes the first highlighted date inside the range in map order and stops.
            for (String key : mHightLightMap.keySet()) {
                FreeDate value = mHightLightMap.get(key);
                if (value == null)
                    continue;
                Date date = value.getDate();
                if (date.after(begin) && date.before(end)) {
                    maxInvalidDate = date;
                    break;
                }
            }

            // Same scan over closed dates; each loop yields at most one candidate.
            Date maxNoRentDate = null;
            for (String key : mNoRentDates.keySet()) {
                FreeDate value = mNoRentDates.get(key);
                if (value == null)
                    continue;
                Date date = value.getDate();
                if (date.after(begin) && date.before(end)) {
                    maxNoRentDate = date;
                    break;
                }
            }
            // When both kinds are found the earlier wins; otherwise whichever exists, or null when
            // neither lies in the range.
            if (maxInvalidDate != null && maxNoRentDate != null) {
                return DateUtil.minDate(Arrays.asList(maxInvalidDate, maxNoRentDate));
            }
            return maxInvalidDate == null ? maxNoRentDate : maxInvalidDate;
        }
        //同步 已经渲染完成，用自定义的ViewAdapter
        return (Date) mBinding.calendarView.iteratorAllCells(new PPCalendarPickerView.DefaultIteratorCellListener() {

            Date date = null;

            // A cell blocks when it is inside the range, in its own month grid, and either
            // unselectable or highlighted; the scan stops at the first such cell.
            @Override
            public boolean iterator(MonthCellDescriptor view) {
                if (view.getDate().after(begin) && view.getDate().before(end)
                        && view.isCurrentMonth()
                        && (!view.isSelectable() || mHightLightMap.containsKey(DateUtil
                        .toTime(view.getDate(), "yyyy-MM-dd")))) {
                    date = view.getDate();
                    return true;
                }
                return false;
            }

            @Override
            public Object result() {
                return date;
            }
        });
    }

    /**
     * Confirms the selection. Car mode needs both ends and then reports through a result, RxBus or
     * the next screen depending on the entry point. Sift mode returns the time, or an empty time
     * if the pair is incomplete. Every path that gets past the car-mode checks finishes the
     * activity.
     */
    public void onClickOk(View view) {
        if (mCarInfo != null) {
            if (mSelectedBeginCalendar == null) {
                ToastUtil.show(R.string.select_time_select_begin_time);
                return;
            }
            if (mSelectedEndCalendar == null) {
                ToastUtil.show(R.string.select_time_select_end_time);
                return;
            }
            // From car detail, a logged-in user with no pre-dialog and button status "1" gets a
            // result, plus navigation for FROM_CAR_DETAIL. Any other case posts the time on RxBus
            // event EVENT_CODE_REFRESH_SELECT_TIME.
            if (isFrom == FROM_CAR_DETAIL || isFrom == FROM_CAR_DETAIL_CALENDAR) {

                // A logged-in user with no pre-dialog can go straight on to ordering.
                boolean canSubmit = UserInfoController.get().getUser() != null && mCarInfo.getPreDialog() == null;

                if (canSubmit && mCarInfo.getCanRentToUser() != null && TextUtils.equals("1", mCarInfo.getCanRentToUser().getButtonStatus())) {
                    SiftEntity siftEntity = mCarInfo.getSiftEntity();
                    if (siftEntity == null) {
                        siftEntity = new SiftEntity();
                        mCarInfo.setSiftEntity(siftEntity);
                    }
                    if (siftEntity.getSiftTime() == null)
                        siftEntity.setSiftTime(new SiftEntity.SiftTime());
                    siftEntity.getSiftTime().setStartTime(mSelectedBeginCalendar);
                    siftEntity.getSiftTime().setEndTime(mSelectedEndCalendar);

                    Intent eventBus = new Intent();
                    eventBus.putExtra(EXTRA_CHANGED_TIME, siftEntity.getSiftTime());
                    setResult(Activity.RESULT_OK, eventBus);
                    // Only the plain car-detail entry logs the order click and opens the next
                    // screen; the calendar entry just sets the result.
                    if (isFrom == FROM_CAR_DETAIL) {
                        String carId = mCarInfo.getId();
                        if (!TextUtils.isEmpty(carId)) {
                            HashMap<String, String> params = new HashMap<>(1);
                            params.put("car_id_pp", carId);
                            TrackingUtil.trackingSubmit(EventIds.CAR_DETAIL_ORDER_CLICK, PageType.SHORT_RENT_CAR_DETAIL, getClass().getSimpleName(), params);

                        }
                        //车辆详情
                        List<DataCarInfo.Service> service = mCarInfo.getService();
                        // No services opens order submission directly, one service passes its type
                        // along, and more than one opens the service chooser.
                        if (service == null || service.size() == 0) {
                            Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                            intent.putExtra("car", mCarInfo);
                            startActivity(intent);
                        } else if (service.size() == 1) {
                            Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                            intent.putExtra("car", mCarInfo);
                            intent.putExtra("service_type", service.get(0).getServiceType());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, ChooseServiceTypeActivity.class);
                            intent.putExtra("car", mCarInfo);
                            startActivity(intent);
                        }
                    }
                } else {
                    SiftEntity.SiftTime time = new SiftEntity.SiftTime();
                    time.setStartTime(mSelectedBeginCalendar);
                    time.setEndTime(mSelectedEndCalendar);
                    RxBus.getInstance().send(RxBusConstant.EVENT_CODE_REFRESH_SELECT_TIME, time);
                }
            } else {
                // For other car-mode entries a result, carrying the whole car with the new time,
                // is set only when the time differs from the stored one; otherwise the activity
                // finishes with no result set here.
                boolean isTimeChanged = checkTimeChanged();
                if (isTimeChanged) {
                    SiftEntity siftEntity = mCarInfo.getSiftEntity();
                    if (siftEntity == null) {
                        siftEntity = new SiftEntity();
                        mCarInfo.setSiftEntity(siftEntity);
                    }
                    if (siftEntity.getSiftTime() == null)
                        siftEntity.setSiftTime(new SiftEntity.SiftTime());
                    siftEntity.getSiftTime().setStartTime(mSelectedBeginCalendar);
                    siftEntity.getSiftTime().setEndTime(mSelectedEndCalendar);

                    Intent intent = new Intent();
                    intent.putExtra("car", mCarInfo);
                    setResult(Activity.RESULT_OK, intent);
                }
            }
        } else {
            Intent intent = new Intent();
            SiftEntity.SiftTime time = new SiftEntity.SiftTime();
            // An incomplete pair is reported as both ends null rather than half a range.
            if (mSelectedBeginCalendar == null || mSelectedEndCalendar == null) {
                time.setStartTime(null);
                time.setEndTime(null);
            } else {
                time.setStartTime(mSelectedBeginCalendar);
                time.setEndTime(mSelectedEndCalendar);
            }
            intent.putExtra("extra_result_time", time);

            // The time is sent both on RxBus event EVENT_CODE_SIFT_TIME_CHANGED and as the activity result.
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_SIFT_TIME_CHANGED, time);

            setResult(Activity.RESULT_OK, intent);

            // Callers can ask for a search screen to open after the time is chosen.
            boolean needSearch = getIntent().getBooleanExtra("to_search_car", false);
            if (needSearch) {
                Intent searchIntent = new Intent(this, SearchCarActivity.class);
                searchIntent.putExtra("search_params", "origin=Wander&action_type=search_list");
                startActivity(searchIntent);
            }
        }

        finish();
    }


    /**
     * Sends the pair as "yyyy-MM-dd HH:mm" strings to the order time precheck, showing a progress
     * dialog until the callback hides it.
     */
    private void getFeeInfo() {
        String takeTime = DateUtil.calendar2String(mSelectedBeginCalendar, "yyyy-MM-dd HH:mm");
        String returnTime = DateUtil.calendar2String(mSelectedEndCalendar, "yyyy-MM-dd HH:mm");
        showProgressDialog();
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().orderTimePrecheck(mCarInfo.getId(), takeTime, returnTime), this, new TimePreCheckCallback());
    }

    /**
     * Applies the precheck outcome to the confirm bar; this callback is the place where car mode
     * enables confirming.
     */
    private class TimePreCheckCallback implements RXLifeCycleUtil.RequestCallback3<DataCarFee> {

        @Override
        public void onSuccess(DataCarFee fee) {
            hideProgressDialog();

            // Success expands the bar to wrap its content and shows the fee's left and right text
            // joined by a space.
            mBinding.llConfirm.setEnabled(true);
            mBinding.llConfirm.setGravity(Gravity.NO_GRAVITY);
            mBinding.tvDescAndFee.setVisibility(View.VISIBLE);
            mBinding.tvDescAndFee.setText(fee.getLeftText() + " " + fee.getRightText());
            mBinding.llConfirm.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            ((ViewGroup.MarginLayoutParams) mBinding.tvConfirm.getLayoutParams()).bottomMargin = Utils.dip2px(31);
        }

        /**
         * Failure collapses the bar back to the 80dp disabled state and shows the server message.
         */
        @Override
        public void onFail(int code, String mesage) {
            hideProgressDialog();

            mBinding.llConfirm.setEnabled(false);
            mBinding.llConfirm.setGravity(Gravity.CENTER);
            mBinding.tvDescAndFee.setVisibility(View.GONE);
            mBinding.llConfirm.getLayoutParams().height = Utils.dip2px(80);
            ((ViewGroup.MarginLayoutParams) mBinding.tvConfirm.getLayoutParams()).bottomMargin = Utils.dip2px(0);

            ShowDialogUtil.showDefaultAlertDialog(mContext, mesage);
        }
    }

    /**
     * Compares the car's stored time with the current selection. If any stored part is missing, a
     * change means both current ends are set; otherwise both ends are compared as strings
     * formatted with DateUtil's default pattern.
     */
    private boolean checkTimeChanged() {
        SiftEntity siftEntity = mCarInfo.getSiftEntity();
        if (siftEntity == null || siftEntity.getSiftTime() == null || siftEntity.getSiftTime().getStartTime() == null || siftEntity.getSiftTime().getEndTime() == null)
            return mSelectedBeginCalendar == null || mSelectedEndCalendar == null ? false : true;
        String originBeginTime = DateUtil.toTime(siftEntity.getSiftTime().getStartTime(), null);
        String originEndTime = DateUtil.toTime(siftEntity.getSiftTime().getEndTime(), null);
        String beginTime = DateUtil.toTime(mSelectedBeginCalendar, null);
        String endTime = DateUtil.toTime(mSelectedEndCalendar, null);
        return !(originBeginTime.equals(beginTime) && originEndTime.equals(endTime));
    }

    /**
     * 完全封闭日期
     */
    private LinkedHashMap<String, FreeDate> mNoRentDates = null;

    /**
     * 获取某几种状态的日期
     *
     * @param states
     * @return
     */
    private LinkedHashMap<String, FreeDate> getSpecialStateDates(List<String> states) {
        // Filters the full free-date map by status, keeping key order and skipping null entries;
        // mFreeDateLinkedMap must already be filled.
        LinkedHashMap<String, FreeDate> specialStateDates = new LinkedHashMap<>();
        for (String key : mFreeDateLinkedMap.keySet()) {
            FreeDate freeDate = mFreeDateLinkedMap.get(key);
            if (freeDate == null)
                continue;
            if (states.contains(freeDate.getStatus()))
                specialStateDates.put(key, freeDate);
        }
        return specialStateDates;
    }

    /**
     * Only today is restricted: at 23:15 a date on today is invalid, while any other day is valid
     * at any hour.
     */
    private boolean validateDate(Calendar calendar) {
        boolean isValid = true;
        Calendar now = Calendar.getInstance();
        if (DateUtil.sameDate(now, calendar)) {
            int hour = now.get(Calendar.HOUR_OF_DAY);
            if (hour >= 23) {
                isValid = false;
            }
        }
        return isValid;
    }
}
