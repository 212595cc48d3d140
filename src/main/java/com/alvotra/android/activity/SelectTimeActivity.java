/*
 * Lets the user pick a pickup and a return date-time on a calendar, either for one car (a
 * DataCarInfo extra) or for a general search filter (a SiftEntity extra), and hands the chosen
 * range back. initViews prepares the calendar, and dealStartOrEnd switches between pickup mode and
 * return mode, rebuilding the calendar with a different maximum date each time. Tapping a date
 * opens a time picker whose listener validates the time, stores it as the begin or end calendar
 * and, after a pickup, works out the return limits. For a car, a complete range starts a price
 * precheck whose callback enables the confirm bar. onClickOk and onBackPressed return the range
 * through a result intent, RxBus events or a follow-on screen.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.controller.CreateOrderRequest;
import com.alvotra.android.create_order.controller.SiftFactory;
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

import java.text.DateFormat;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SelectTimeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Values of the "from" extra; with either one onClickOk checks login and rentability before
     * accepting, and only 6 goes on to open an order screen.
     */
    public static final int FROM_CAR_DETAIL = 6;    // 车辆详情
    public static final int FROM_CAR_DETAIL_CALENDAR = 7;

    /**************************车辆详情页跳转数据************************/
    public static final String EXTRA_CAR = "car";
    /**
     * Result-intent key under which the car flow returns the chosen SiftTime on confirm or back.
     */
    public static final String EXTRA_CHANGED_TIME = "extra_changed_time";

    /**
     * Used as a day count added to now for the last pickup date, and quoted in the validDates
     * error message.
     */
    private static final int START_MAX_LIMIT = 60; // 取车最大日期限制
    private static final int END_MAX_LIMIT = 90; // 还车最大日期限制

    // 切面织入的连接点
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Both static parts are built once in ajc$preClinit and reused by Factory.makeJP on every
     * onCreate and onBackPressed call.
     */
    private static JoinPoint.StaticPart ajc$tjp_1;

    /**
     * First date the calendar shows: the server free-time start (or now if parsing fails) for a
     * car, now for the home flow; also the lower bound for highlighted dates.
     */
    private Date mMinDate;
    /**
     * Calendar maximum while picking the pickup date; dealStartOrEnd copies it into mMaxDate in
     * pickup mode.
     */
    private Date mMaxDateTakeCar;
    // 还车最大日期
    private Date mMaxDateGiveCar;
    // 当前日历的最大日期
    private Date mMaxDate;
    /**
     * True while the pickup end is being chosen; the selectable filter, the select interceptor and
     * the time-picker listener all read it to decide which end a tap applies to.
     */
    private boolean isSelectStartTime = true;
    /**
     * Set by the reset button so onBackPressed still returns the cleared range even though the
     * confirm bar is then disabled.
     */
    private boolean isResetClicked = false;
    private ActivitySelectTimeBinding mBinding;
    private DataCarInfo mCarInfo;
    private SiftEntity mSiftEntity;
    private Calendar mSelectedBeginCalendar;
    private Calendar mSelectedEndCalendar;
    /**
     * Copy of the pickup time passed through DateUtil.setMidnight; in return mode any date before
     * it is unselectable, so the pickup day itself stays selectable.
     */
    private Calendar mSelectedBeginMiddleCalendar;
    /**
     * Return time put aside when a new pickup tap clears it; onCancel restores it, and every
     * picker outcome clears it again.
     */
    private Calendar mSelectedLastEndCalendar;
    /**
     * Per-day availability keyed by date string, read with "yyyy-MM-dd" keys; only filled in the
     * car flow, so every reader of it runs only when mCarInfo is set.
     */
    private LinkedHashMap<String, FreeDate> mFreeDateLinkedMap;
    /**
     * Days with STATUS_11, rebuilt on each initCalendarData call in the car flow; such days are
     * shown highlighted and act as a limit on the return date.
     */
    private LinkedHashMap<String, FreeDate> mHighLightMap;
    private List<Date> mHighDates;
    /**
     * Index of the first visible month row; the month title is refreshed only when this changes.
     */
    private int mCurrentFirstVisibleItem;

    // 取车选择后，处理还车时间。
    private Date mMaxDateGiveCarAfterTake;
    /**
     * Set after a pickup is confirmed: earliest return is pickup plus the minimum duration, and
     * the maximum is a duration-based cap, or null when the overall return maximum is the tighter
     * limit.
     */
    private Date mMinDateGiveCarAfterTake;
    /**
     * First blocked or highlighted day after the pickup; in return mode every date after it is
     * unselectable so a rental cannot span it. Null means no such limit.
     */
    private Date mFirstInValidDate;

    /**************************车辆详情页跳转数据************************/
    private int isFrom = 0;

    static {
        // Runs ajc$preClinit so both join point parts exist before any instance calls onCreate or
        // onBackPressed.
        ajc$preClinit();
    }

    /**
     * Builds one static join point part per advised method, each describing that method's
     * signature, for later Factory.makeJP calls.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SelectTimeActivity.java", SelectTimeActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.SelectTimeActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 153);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.alvotra.android.activity.SelectTimeActivity", "", "",
                        "", "void"), 441);
    }

    /**
     * Real onCreate body, run by the aspect through AjcClosure1. A car extra brings the prior
     * selection and origin; otherwise a sift entity is required, and without one the page finishes
     * before any layout, so initViews always sees one of the two.
     */
    static final void onCreate_aroundBody0(SelectTimeActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // A static method cannot use super directly, so the superclass onCreate is reached through
        // the private helper.
        activity.super$onCreate(savedInstanceState);
        Intent intent = activity.getIntent();
        activity.mCarInfo = ((DataCarInfo) intent.getSerializableExtra(EXTRA_CAR));
        if (activity.mCarInfo != null) {
            activity.mSelectedBeginCalendar = (Calendar) intent.getSerializableExtra("mSelectedBeginCalendar");
            activity.mSelectedEndCalendar = (Calendar) intent.getSerializableExtra("mSelectedEndCalendar");
            activity.mSelectedBeginMiddleCalendar = (Calendar) intent.getSerializableExtra("mSelectedBeginMiddleCalendar");
            activity.isFrom = intent.getIntExtra("from", 0);
        } else {
            activity.mSiftEntity = (SiftEntity) intent.getSerializableExtra("extra_sift_entity");
            if (activity.mSiftEntity == null) {
                // Returning here leaves mBinding null; nothing else on the page may run after this
                // finish.
                activity.finish();
                return;
            }
        }
        // The binding must exist before initViews, which reads every view through it.
        activity.mBinding = DataBindingUtil.setContentView(activity, R.layout.activity_select_time);
        activity.initViews();
    }

    // 通过 TraceActivity 切面执行
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Packs this, the Bundle and the join point in the order AjcClosure1 casts them, then lets
        // TraceActivity's advice decide when to run the real body.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            traceActivity.activityOnXXXAdvice(new SelectTimeActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ passes any Throwable from the advice on unchanged, without wrapping a
            // checked one.
            throw rethrow$(throwable);
        }
    }

    /**
     * Order matters: resetTime sets the placeholder texts, which initSelectedTime may replace;
     * initCalendarPreData must run before dealStartOrEnd because it sets the min/max dates and the
     * availability maps that initCalendarData and the filter read.
     */
    protected void initViews() {
        TitleBarOption titleBarOption = new TitleBarOption("选择时间");
        titleBarOption.setBackOpListener(view -> onBackPressed());
        mBinding.setOption(titleBarOption);
        mBinding.btnResetTime.setOnClickListener(this);
        mBinding.clStartTime.setOnClickListener(this);
        mBinding.clEndTime.setOnClickListener(this);

        if (mSiftEntity != null) {
            // 首页
            mBinding.tvConfirm.setText("确定");
        }

        resetTime();
        initSelectedTime();
        refreshLayoutConfirm();
        initCalendarPreData();                      // 初始化日历, 显示当前的车辆状态日期
        initMonthHeader();                          // 初始化周头部

        // Opens pickup mode unless initSelectedTime found a pickup and turned the flag off.
        dealStartOrEnd(isSelectStartTime);

    }

    /**
     * 初始化已经选择了的时间
     */
    private void initSelectedTime() {
        // In the car flow the car's own sift entity wins over the intent extras when it exists,
        // even if its time is null. The home flow copies both ends only when both are set, so
        // edits stay off the entity until confirm.
        if (mCarInfo != null) {
            // 这里是车辆详情
            SiftEntity siftEntity = mCarInfo.getSiftEntity();
            if (siftEntity != null) {
                SiftEntity.SiftTime siftTime = siftEntity.getSiftTime();
                this.mSelectedBeginCalendar = siftTime == null ? null : siftTime.getStartTime();
                this.mSelectedEndCalendar = siftTime == null ? null : siftTime.getEndTime();
            }
        } else {
            SiftEntity.SiftTime siftTime = mSiftEntity.getSiftTime();
            if (siftTime != null && siftTime.getStartTime() != null && siftTime.getEndTime() != null) {
                this.mSelectedBeginCalendar = ((Calendar) siftTime.getStartTime().clone());
                this.mSelectedEndCalendar = ((Calendar) siftTime.getEndTime().clone());
            }
        }

        if (mSelectedBeginCalendar != null) {
            Intent intent = getIntent();
            // With a pickup already known, the page opens in return mode unless the intent carries
            // "is_selected_first"; that extra's value (default true) then decides. No extra gives
            // false, so return mode.
            isSelectStartTime = intent.hasExtra("is_selected_first") ? intent.getBooleanExtra("is_selected_first", true) : false;
            this.mSelectedBeginMiddleCalendar = (Calendar) mSelectedBeginCalendar.clone();
            DateUtil.setMidnight(mSelectedBeginMiddleCalendar);
        }

        showTime();         // 显示时间
    }

    /**
     * 根据车辆判断，提交按钮的可用不可用。
     */
    private void refreshLayoutConfirm() {
        // Car flow has three states: nothing chosen (disabled, compact bar), pickup chosen with an
        // earliest return known (disabled, hint shown), or otherwise a fee precheck that sets the
        // state when it answers. Home flow is disabled only with a pickup but no return, so an
        // empty range can be confirmed.
        if (mCarInfo != null) {
            if (mSelectedBeginCalendar == null) {
                // 车辆详情，页面刚初始化
                mBinding.llConfirm.setEnabled(false);
                mBinding.llConfirm.setGravity(Gravity.CENTER);
                mBinding.tvDescAndFee.setVisibility(View.GONE);
                // A fixed 80dp bar with no bottom margin centres the button; the hint and fee
                // states use wrap-content with a 31dp margin to make room for tvDescAndFee.
                mBinding.llConfirm.getLayoutParams().height = Utils.dip2px(80);

                ((ViewGroup.MarginLayoutParams) mBinding.tvConfirm.getLayoutParams()).bottomMargin = Utils
                        .dip2px(0);
            } else if (mSelectedEndCalendar == null && mMinDateGiveCarAfterTake != null) {
                // 车辆详情，显示最近的还车时间
                mBinding.llConfirm.setEnabled(false);
                mBinding.llConfirm.setGravity(Gravity.NO_GRAVITY);
                mBinding.tvDescAndFee.setVisibility(View.VISIBLE);
                // Shows the time computed in the time-picker listener as pickup plus the car's
                // minimum duration.
                mBinding.tvDescAndFee.setText("最近还车时间" + DateUtil.toTime(mMinDateGiveCarAfterTake, null));
                mBinding.llConfirm.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ((ViewGroup.MarginLayoutParams) mBinding.tvConfirm.getLayoutParams()).bottomMargin = Utils
                        .dip2px(31);
            } else {
                // 车辆详情，已选择开始时间和结束时间，请求费用信息
                getFeeInfo();
            }
        } else if (mSelectedBeginCalendar != null && mSelectedEndCalendar == null) {
            // 首页租车
            mBinding.llConfirm.setEnabled(false);
        } else {
            mBinding.llConfirm.setEnabled(true);
        }
    }

    /**
     * 初始化日历, 显示当前的车辆状态日期
     */
    private void initCalendarPreData() {
        // Sets the calendar bounds and wires the decorator, filter, select listener, interceptor
        // and scroll listener; the calendar's dates themselves are only loaded later by
        // initCalendarData.
        PPDayDecorator decorator = new PPDayDecorator();
        Calendar calendar = Calendar.getInstance();

        // 从详情页过来渲染日历的逻辑
        if (mCarInfo != null) {
            int maxRentDays = mCarInfo.getMaxRentDays();
            // The map is built from the car's free time with its maximum rent days and price list;
            // the decorator and all status lookups read it.
            mFreeDateLinkedMap = mCarInfo.getFreetime().getFreeDateLinkedMap(maxRentDays, false,
                    mCarInfo.getPrice().getPriceList());
            // Days with status 00 to 03; the selectable filter rejects them in both modes.
            mNoRentDates = getSpecialStateDates(
                    Arrays.asList(FreeDate.STATUS_00, FreeDate.STATUS_01, FreeDate.STATUS_02, FreeDate.STATUS_03));

            Date now = calendar.getTime();

            // 根据服务器推的日期
            try {
                mMinDate = mCarInfo.getFreetime().getStartDate();
            } catch (ParseException e) {
                // 服务器日期解析失败，取当前日期
                mMinDate = now;
            }
            calendar.setTime(now);
            // Last pickup date is now plus 60 days.
            calendar.add(Calendar.DAY_OF_YEAR, START_MAX_LIMIT);
            mMaxDateTakeCar = calendar.getTime();

            // 取车最大日期早于最小日期时，顺延到最小日期后一天
            if (mMaxDateTakeCar.before(mMinDate)) {
                // When the server start lies beyond that, the pickup maximum becomes the start
                // plus one day so the range is never empty.
                calendar.setTime(mMinDate);
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                mMaxDateTakeCar = calendar.getTime();
            }

            // Counts on from the pickup maximum: adds maxRentDays minus 60 when maxRentDays is at
            // most 90, else 30. Example: pickup maximum is now+60 days; maxRentDays 80 adds 20
            // (now+80), maxRentDays 120 adds 30 (now+90).
            calendar.add(Calendar.DAY_OF_YEAR, maxRentDays <= END_MAX_LIMIT ? maxRentDays - START_MAX_LIMIT : 30);
            mMaxDateGiveCar = calendar.getTime();

            // Only the car flow gives the decorator per-day availability through this callback.
            decorator.setOnPriceByDateCallback(new PPOnDecoratorByDateCallback());

        } else {
            // 首页过来渲染日历的逻辑
            mMinDate = calendar.getTime();
            // Home flow: pickup up to 60 days ahead, return 30 days after that, so 90 days from
            // now, matching END_MAX_LIMIT.
            calendar.add(Calendar.DAY_OF_YEAR, 60);
            mMaxDateTakeCar = calendar.getTime();

            calendar.add(Calendar.DAY_OF_YEAR, 30);
            mMaxDateGiveCar = calendar.getTime();
        }

        Typeface typeface = ResourcesCompat.getFont(this, R.font.din_condensed_bold);
        mBinding.calendarView.setMonthTypeface(typeface);
        mBinding.calendarView.setDateTypeface(typeface);
        mBinding.calendarView.setCustomDayView(new PPDayViewAdapter());
        mBinding.calendarView.setDecorators(Collections.singletonList(decorator));
        // Consulted per cell whenever the calendar is built, so changes to mode or limits need a
        // rebuild to show.
        mBinding.calendarView.setDateSelectableFilter(new PPDateSelectableFilter());
        mBinding.calendarView.setOnDateSelectedListener(new PPOnDateSelectedListener());
        mBinding.calendarView.setOnInvalidDateSelectedListener(null);
        // Lets the calendar ask which end is being chosen and whether to drop the old selection on
        // a pickup tap.
        mBinding.calendarView.setOnDateDoSelectInterceptor(new PPOnDateDoSelectInterceptor());
        mBinding.calendarView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires repeatedly while scrolling; the title changes only when a new
                // month becomes first visible.
                if (mCurrentFirstVisibleItem != firstVisibleItem) {
                    mCurrentFirstVisibleItem = firstVisibleItem;
                    Date monthCalendar = mBinding.calendarView.getMonthCalendar(mCurrentFirstVisibleItem);
                    refreshMonthTitle(monthCalendar);
                }
            }
        });
    }

    private void initMonthHeader() {
        // Shows the first month before any scroll has happened.
        refreshMonthTitle(mMinDate);
        Locale locale = Locale.getDefault();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mMinDate);
        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        DateFormat format = new SimpleDateFormat("EEE", locale);
        boolean isRtl = isRtl(locale);
        // Fills the seven weekday views starting at the locale's first day of week, keeping only
        // the last character of each short name, e.g. "周一" becomes "一".
        for (int offset = 0; offset < 7; offset++) {
            calendar.set(Calendar.DAY_OF_WEEK, getDayOfWeek(firstDayOfWeek, offset, isRtl));

            TextView textView = (TextView) mBinding.llWeekday.getChildAt(offset);
            String title = format.format(calendar.getTime());
            title = title.substring(title.length() - 1);

            textView.setText(title);
        }
    }

    /**
     * Example: firstDayOfWeek 1 (Sunday) and offsets 0 to 6 give 1 to 7; with RTL the result is 8
     * minus that, 7 down to 1, so the header runs the other way.
     */
    private int getDayOfWeek(int firstDayOfWeek, int offset, boolean isRtl) {
        int dayOfWeek = firstDayOfWeek + offset;
        return isRtl ? 8 - dayOfWeek : dayOfWeek;
    }

    private boolean isRtl(Locale locale) {
        // Decides direction from the first character of the locale's name written in that locale.
        final byte directionality = Character.getDirectionality(locale.getDisplayName(locale).charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    /**
     * Month, day and 24-hour time, used for both ends on the page.
     */
    private String mTimeDisplayPattern = "MM月dd日HH:mm";

    /**
     * 重置页面的提示
     */
    private void resetTime() {
        // Hides the weekday and duration labels and restores the prompts; showTime re-shows them
        // only for ends that are set.
        mBinding.tvDuration.setVisibility(View.GONE);
        mBinding.tvTakeWeekday.setVisibility(View.GONE);
        mBinding.tvReturnWeekday.setVisibility(View.GONE);
        mBinding.tvStartTime.setText(getString(R.string.select_time_select_begin_time));
        mBinding.tvEndTime.setText(getString(R.string.select_time_select_end_time));
    }

    /**
     * 展示时间
     */
    private void showTime() {
        showStartTime();
        showEndTime();
    }

    /**
     * 显示取车时间
     */
    private void showStartTime() {
        if (mSelectedBeginCalendar == null) {
            return;
        }
        mBinding.tvTakeWeekday.setText(DateUtil.getWeek(mSelectedBeginCalendar.getTime()));
        mBinding.tvTakeWeekday.setVisibility(View.VISIBLE);
        mBinding.tvStartTime.setText(DateUtil.toTime(mSelectedBeginCalendar, mTimeDisplayPattern));
    }

    /**
     * 显示还车时间及用车时长
     */
    private void showEndTime() {
        if (mSelectedEndCalendar == null) {
            return;
        }
        mBinding.tvReturnWeekday.setText(DateUtil.getWeek(mSelectedEndCalendar.getTime()));
        mBinding.tvReturnWeekday.setVisibility(View.VISIBLE);
        mBinding.tvEndTime.setText(DateUtil.toTime(mSelectedEndCalendar, mTimeDisplayPattern));
        // Duration needs both ends, so a return time alone shows its date but no duration.
        if (mSelectedBeginCalendar == null) return;
        // Span in milliseconds between return and pickup, formatted by DateUtil.
        mBinding.tvDuration.setText(DateUtil.parserTimeBriefNoFormat(mSelectedEndCalendar.getTimeInMillis() - mSelectedBeginCalendar.getTimeInMillis()));
        mBinding.tvDuration.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新月头部
     */
    private void refreshMonthTitle(Date date) {
        // Year and month without zero padding, for the header above the calendar.
        mBinding.tvDate.setText(DateUtil.toTime(date, "yyyy年M月"));
    }

    /**
     * 处理起始结束时间
     */
    private void dealStartOrEnd(boolean isStart) {
        // Pickup mode caps the calendar at the pickup maximum. Return mode needs a pickup, else it
        // falls back to pickup mode, and caps at the return maximum or the tighter duration-based
        // cap.
        if (isStart) {
            // 如果选的是开始
            mMaxDate = mMaxDateTakeCar;
            isSelectStartTime = true;
            initCalendarData(CalendarPickerView.RangeMode.TAKE_CAR);
            mBinding.clStartTime.setSelected(true);
            mBinding.clEndTime.setSelected(false);
        } else {
            // 如果选的是还车
            if (mSelectedBeginCalendar == null) {
                dealStartOrEnd(true);
            } else {
                mMaxDate = mMaxDateGiveCar;
                if (mMaxDateGiveCarAfterTake != null) {
                    mMaxDate = mMaxDateGiveCarAfterTake;
                }

                isSelectStartTime = false;
                if (mCarInfo != null) {
                    // The calendar is built once with no blocked-day limit, scanned for the first
                    // blocked day after the pickup, then built again below with that limit;
                    // scanning with the old limit would report cells it had greyed out itself.
                    mFirstInValidDate = null;
                    initCalendarData(CalendarPickerView.RangeMode.GIVE_CAR);
                    mFirstInValidDate = findFirstInvalidDate(mSelectedBeginCalendar.getTime(), mMaxDate);
                }

                initCalendarData(CalendarPickerView.RangeMode.GIVE_CAR);
                mBinding.clStartTime.setSelected(false);
                mBinding.clEndTime.setSelected(true);
            }
        }
    }

    /**
     * Real back handler, run through AjcClosure3. Home flow just goes back. Car flow with confirm
     * enabled asks before discarding a changed complete range, else returns the current range;
     * with confirm disabled it returns a range only after a reset.
     */
    static final void onBackPressed_aroundBody2(SelectTimeActivity activity, JoinPoint joinPoint) {
        if (activity.mSiftEntity != null) {
            activity.super$onBackPressed();
            return;
        }

        if (activity.mBinding.llConfirm.isEnabled()) {
            if (activity.checkTimeChanged() && activity.mSelectedBeginCalendar != null
                    && activity.mSelectedEndCalendar != null) {
                // 选择时间变化了
                new CommonTextDialog(activity.mContext).setTitleTxt(R.string.dialog_title_tip)
                        .setContentTxt(R.string.select_time_time_changed)
                        .setBtnCancelText(R.string.select_time_time_changed_giveup)
                        .setBtnCancelListener(v -> {
                            // Giving up finishes without setting a result, so the caller keeps its
                            // old range.
                            activity.finish();
                        })
                        .setBtnOkText(R.string.select_time_time_changed_never_giveup)
                        .setBtnOkListener(activity::onClickOk).show();
            } else {
                // 时间没有变化，返回上个页面
                Intent intent = new Intent();
                // getAndUpdateSiftTime also writes the range into the car's sift entity.
                intent.putExtra(EXTRA_CHANGED_TIME, activity.getAndUpdateSiftTime());
                activity.setResult(RESULT_OK, intent);
                activity.finish();
            }
        } else {
            // 提交不可用，但已点了重置按钮
            if (activity.isResetClicked) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_CHANGED_TIME, activity.getAndUpdateSiftTime());
                activity.setResult(RESULT_OK, intent);
                activity.finish();
            } else {
                activity.finish();
            }
        }
    }

    // 通过 TraceActivity 切面执行
    @Override
    public void onBackPressed() {
        // Same pattern as onCreate: this and the join point are packed in the order AjcClosure3
        // reads them.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            traceActivity.activityOnXXXAdvice(new SelectTimeActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Needs mCarInfo. Creates a missing sift entity and time on the car, sets both ends from the
     * current calendar fields, and returns that same SiftTime object.
     */
    private SiftEntity.SiftTime getAndUpdateSiftTime() {
        SiftEntity siftEntity = mCarInfo.getSiftEntity();
        if (siftEntity == null) {
            siftEntity = new SiftEntity();
            mCarInfo.setSiftEntity(siftEntity);
        }
        SiftEntity.SiftTime siftTime = siftEntity.getSiftTime();
        if (siftTime == null) {
            siftTime = new SiftEntity.SiftTime();
            siftEntity.setSiftTime(siftTime);
        }
        siftTime.setStartTime(mSelectedBeginCalendar);
        siftTime.setEndTime(mSelectedEndCalendar);
        return siftTime;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Reset clears both ends and every limit derived from the pickup, then rebuilds pickup
        // mode with an empty selection.
        if (id == R.id.btn_reset_time) {
            isResetClicked = true;
            // 重置取车还车时间
            mSelectedBeginCalendar = null;
            mSelectedEndCalendar = null;
            mSelectedBeginMiddleCalendar = null;
            mSelectedLastEndCalendar = null;
            mMinDateGiveCarAfterTake = null;
            mMaxDateGiveCarAfterTake = null;
            mFirstInValidDate = null;
            // With both ends null this disables confirm in the car flow and enables it in the home
            // flow.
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
     * 初始化日历
     */
    private void initCalendarData(CalendarPickerView.RangeMode rangeMode) {
        // Each call rebuilds the calendar from mMinDate to mMaxDate in range selection, with the
        // range mode telling it which end is being chosen, then re-selects the stored ends.
        CalendarPickerView.FluentInitializer fluentInitializer = mBinding.calendarView.init(mMinDate, mMaxDate)
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .inRangeMode(rangeMode);

        // 从详情页进入
        if (mCarInfo != null) {
            // Only STATUS_11 days between mMinDate and mMaxDate inclusive are highlighted.
            mHighLightMap = getSpecialStateDates(Collections.singletonList(FreeDate.STATUS_11));
            mHighDates = new ArrayList<>();
            for (String dateStr : mHighLightMap.keySet()) {
                FreeDate freeDate = mHighLightMap.get(dateStr);
                if (freeDate != null && freeDate.getDate() != null
                        && !freeDate.getDate().before(mMinDate)
                        && !freeDate.getDate().after(mMaxDate)) {
                    mHighDates.add(freeDate.getDate());
                }
            }
            fluentInitializer.withHighlightedDates(mHighDates);
        }

        // 设置已选中的日期
        List<Date> selectedDates = new ArrayList<>();
        if (mSelectedBeginCalendar != null) {
            selectedDates.add(mSelectedBeginCalendar.getTime());
        }
        if (mSelectedEndCalendar != null) {
            selectedDates.add(mSelectedEndCalendar.getTime());
        }

        mBinding.calendarView.setSelectedDates(selectedDates);
    }

    /**
     * 点击 提交Button
     */
    public void onClickOk(View view) {

        // Car flow needs both ends. From car detail it accepts only when a user is logged in, the
        // car has no pre-dialog and its rent button status is "1"; otherwise it broadcasts the
        // range on RxBus. Other car origins return only a changed range. Every path that gets past
        // the checks finishes the page.
        if (mCarInfo != null) {
            // 从详情页跳过来
            if (mSelectedBeginCalendar == null) {
                ToastUtil.show(R.string.select_time_select_begin_time);
                return;
            }
            if (mSelectedEndCalendar == null) {
                ToastUtil.show(R.string.select_time_select_end_time);
                return;
            }

            if (isFrom == FROM_CAR_DETAIL || isFrom == FROM_CAR_DETAIL_CALENDAR) {
                // 已登录、无预弹窗且可租时提交
                boolean userLogin = UserInfoController.get().getUser() != null;
                // True when the car has no pre-dialog; it must be true to submit.
                boolean preDialog = mCarInfo.getPreDialog() == null;
                if (userLogin && preDialog && mCarInfo.getCanRentToUser() != null
                        && "1".equals(mCarInfo.getCanRentToUser().getButtonStatus())) {
                    // 提交订单
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_CHANGED_TIME, getAndUpdateSiftTime());
                    setResult(RESULT_OK, intent);
                    // Origin 7 only returns the result; origin 6 also logs a tap and opens the
                    // next screen.
                    if (isFrom == FROM_CAR_DETAIL) {

                        String id = mCarInfo.getId();
                        if (!TextUtils.isEmpty(id)) {
                            HashMap<String, String> params = new HashMap<>(1);
                            params.put("car_id_pp", id);
                            TrackingUtil.trackingSubmit(EventIds.CAR_DETAIL_ORDER_CLICK,
                                    PageType.SHORT_RENT_CAR_DETAIL, getClass().getSimpleName(), params);
                        }

                        // 如果是车辆详情，那么跳转提交订单页面（申请表单）
                        List<DataCarInfo.Service> serviceList = mCarInfo.getService();
                        // No services or one service go straight to SubmitOrderActivity, one
                        // passing its service type; more services go to ChooseServiceTypeActivity
                        // first.
                        if (serviceList == null || serviceList.size() == 0) {
                            Intent i = new Intent(mContext, SubmitOrderActivity.class);
                            i.putExtra(EXTRA_CAR, mCarInfo);
                            startActivity(i);

                        } else if (serviceList.size() == 1) {
                            Intent i = new Intent(mContext, SubmitOrderActivity.class);
                            i.putExtra(EXTRA_CAR, mCarInfo);
                            i.putExtra("service_type", serviceList.get(0).getServiceType());
                            startActivity(i);
                        } else {
                            Intent i = new Intent(mContext, ChooseServiceTypeActivity.class);
                            i.putExtra(EXTRA_CAR, mCarInfo);
                            startActivity(i);
                        }
                    }
                } else {
                    SiftEntity.SiftTime siftTime = new SiftEntity.SiftTime();
                    siftTime.setStartTime(mSelectedBeginCalendar);
                    siftTime.setEndTime(mSelectedEndCalendar);
                    // Sent instead of a result when the car cannot be rented now.
                    RxBus.getInstance().send(RxBusConstant.EVENT_CODE_REFRESH_SELECT_TIME, siftTime);
                }
            } else if (checkTimeChanged()) {
                // The car itself, carrying the updated range, is returned rather than the
                // SiftTime.
                getAndUpdateSiftTime();
                Intent intent = new Intent();
                intent.putExtra(EXTRA_CAR, mCarInfo);
                setResult(RESULT_OK, intent);
            }
        } else {
            Intent intent = new Intent();
            SiftEntity.SiftTime siftTime = new SiftEntity.SiftTime();
            // An incomplete range is sent as two nulls, clearing the filter time.
            if (mSelectedBeginCalendar != null && mSelectedEndCalendar != null) {
                siftTime.setStartTime(mSelectedBeginCalendar);
                siftTime.setEndTime(mSelectedEndCalendar);
            } else {
                // 未选择完整时间，清空
                siftTime.setStartTime(null);
                siftTime.setEndTime(null);
            }
            intent.putExtra("extra_result_time", siftTime);
            // 发送时间选择变化事件
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_SIFT_TIME_CHANGED, siftTime);
            setResult(RESULT_OK, intent);
            SiftFactory.getInstance().setSiftCache(siftTime);
        }
        finish();
    }

    /**
     * 对比选择时间是否改变
     *
     * @return true 代表改变
     */
    private boolean checkTimeChanged() {
        // Needs mCarInfo. Compares DateUtil.toTime strings of old and new ends; without a complete
        // previous range, any complete new range counts as changed.
        SiftEntity siftEntity = mCarInfo.getSiftEntity();
        if (siftEntity != null && siftEntity.getSiftTime() != null
                && siftEntity.getSiftTime().getStartTime() != null
                && siftEntity.getSiftTime().getEndTime() != null) {
            String startBefore = DateUtil.toTime(siftEntity.getSiftTime().getStartTime(), null);
            String endBefore = DateUtil.toTime(siftEntity.getSiftTime().getEndTime(), null);
            String startAfter = DateUtil.toTime(mSelectedBeginCalendar, null);
            String endAfter = DateUtil.toTime(mSelectedEndCalendar, null);
            return !(startBefore.equals(startAfter) && endBefore.equals(endAfter));
        } else {
            return !(mSelectedBeginCalendar == null || mSelectedEndCalendar == null);
        }
    }

    // 没有可选状态
    private LinkedHashMap<String, FreeDate> mNoRentDates = null;

    /**
     * 根据状态组获取freeDateMap
     *
     * @param states 需要筛选的状态
     */
    private LinkedHashMap<String, FreeDate> getSpecialStateDates(List<String> states) {
        // Keeps the source map's order; needs mFreeDateLinkedMap, so it is only called in the car
        // flow.
        LinkedHashMap<String, FreeDate> statesMap = new LinkedHashMap<>();
        for (String dateStr : mFreeDateLinkedMap.keySet()) {
            FreeDate freeDate = mFreeDateLinkedMap.get(dateStr);
            if (freeDate == null || !states.contains(freeDate.getStatus())) {
                continue;
            }
            statesMap.put(dateStr, freeDate);
        }
        return statesMap;
    }

    class PPOnDecoratorByDateCallback implements PPDayDecorator.OnDecoratorByDateCallback {

        @Override
        public FreeDate getFreeDate(Date date) {
            // Null when the day has no entry in the availability map.
            String key = DateUtil.toTime(date, "yyyy-MM-dd");
            return mFreeDateLinkedMap.get(key);
        }
    }

    class PPOnDateDoSelectInterceptor implements PPCalendarPickerView.OnDateDoSelectInterceptor {

        @Override
        public boolean isSelectFirst() {
            // Tells the calendar whether the next tap sets the pickup end.
            return isSelectStartTime;
        }

        @Override
        public boolean isClearOldSelections(Date selectedDate, MonthCellDescriptor dateClicked) {
            // Only a pickup tap can clear the old range.
            if (!isSelectFirst()) {
                return false;
            }

            boolean clearOldSelections = false;
            Calendar calendar = mBinding.calendarView.getLastDate();
            // Clears the return time when the new pickup lies after the last selected date or an
            // unselectable day lies between them; e.g. range 5th to 10th, new pickup on the 12th
            // clears the return. The old return is kept for onCancel.
            if (calendar != null && (selectedDate.after(calendar.getTime())
                    || hasInvalidBeforeLastDate(selectedDate, calendar.getTime()))) {
                mSelectedLastEndCalendar = mSelectedEndCalendar;
                mSelectedEndCalendar = null;
                showEndTime();
                clearOldSelections = true;
            }

            return clearOldSelections;
        }
    }

    private boolean hasInvalidBeforeLastDate(Date selectedDate, Date lastDate) {
        // Visits every cell and sets the result at the first current-month, unselectable day
        // strictly between the two dates; filler cells from neighbouring months are ignored.
        return (boolean) mBinding.calendarView.iteratorAllCells(new PPCalendarPickerView.DefaultIteratorCellListener() {
            boolean result = false;

            @Override
            public boolean iterator(MonthCellDescriptor monthCellDescriptor) {
                if (monthCellDescriptor.getDate().after(selectedDate)
                        && monthCellDescriptor.getDate().before(lastDate)
                        && monthCellDescriptor.isCurrentMonth()
                        && !monthCellDescriptor.isSelectable()) {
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
     * 找出第一个不可选择的日期，主要用于最大日期限制
     */
    private Date findFirstInvalidDate(Date startDate, Date endDate) {

        // 日历未初始化时从数据源查找
        if (!mBinding.calendarView.hasInit()) {
            // Without built cells, takes the first highlighted and the first no-rent date strictly
            // between the two dates, each first in its map's order.
            Date firstHighDate = null;
            Date firstNoRentDate = null;

            for (String dateStr : mHighLightMap.keySet()) {
                FreeDate freeDate = mHighLightMap.get(dateStr);
                if (freeDate == null) {
                    continue;
                }
                Date date = freeDate.getDate();
                if (date.after(startDate) && date.before(endDate)) {
                    firstHighDate = date;
                    break;
                }
            }
            for (String dateStr : mNoRentDates.keySet()) {
                FreeDate freeDate = mNoRentDates.get(dateStr);
                if (freeDate == null) {
                    continue;
                }
                Date date = freeDate.getDate();
                if (date.after(startDate) && date.before(endDate)) {
                    firstNoRentDate = date;
                    break;
                }

            }

            // Both found: the earlier one wins, e.g. highlighted 8th and no-rent 6th give the 6th.
            // One found: that one. None: null.
            if (firstHighDate != null && firstNoRentDate != null) {
                List<Date> dates = new ArrayList<>();
                dates.add(firstHighDate);
                dates.add(firstNoRentDate);
                return DateUtil.minDate(dates);
            } else {
                return firstHighDate == null ? firstNoRentDate : firstHighDate;
            }

        } else {

            // With built cells, returns the first current-month cell strictly between the dates
            // that is unselectable or highlighted, or null.
            return (Date) mBinding.calendarView.iteratorAllCells(new PPCalendarPickerView.DefaultIteratorCellListener() {
                Date date = null;

                @Override
                public boolean iterator(MonthCellDescriptor monthCellDescriptor) {
                    if (monthCellDescriptor.getDate().after(startDate)
                            && monthCellDescriptor.getDate().before(endDate)
                            && monthCellDescriptor.isCurrentMonth()
                            && (!monthCellDescriptor.isSelectable()
                            || mHighLightMap.containsKey(DateUtil.toTime(monthCellDescriptor.getDate(), "yyyy-MM-dd")))) {
                        date = monthCellDescriptor.getDate();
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
    }

    private class PPDateSelectableFilter implements CalendarPickerView.DateSelectableFilter {

        @Override
        public boolean isDateSelectable(Date date) {

            // Home flow: any pickup date, and any return date on or after the pickup day.
            if (mCarInfo == null) {
                if (isSelectStartTime) {
                    return true;
                } else {
                    // 选择还车时间
                    return !date.before(mSelectedBeginMiddleCalendar.getTime());
                }
            }

            // 没有可选状态，直接干掉
            if (mNoRentDates.get(DateUtil.toTime(date, "yyyy-MM-dd")) != null) {
                return false;
            }

            // Example: pickup 5th, first blocked day 9th; return may fall on the 5th to the 9th,
            // and days from the 10th on are rejected. The 9th itself still fails the no-rent check
            // if it has such a status.
            boolean selectable = true;
            if (!isSelectStartTime) {
                if (date.before(mSelectedBeginMiddleCalendar.getTime())) {
                    selectable = false;
                } else {
                    if (mFirstInValidDate != null && date.after(mFirstInValidDate)) {
                        selectable = false;
                    }
                }
            }

            return selectable;
        }
    }

    /**
     * Builds the chosen time with zero seconds and milliseconds and validates it. On success it
     * stores the end, and after a pickup sets the return limits and switches to return mode; on
     * failure it shows the message and rebuilds the current mode.
     */
    class PPDefaultOnTimeChangedListener extends ICarsTimePickerDialog.DefaultOnTimeChangedListener {

        @Override
        public void onTimeChanged(ICarsTimePickerDialog view, int year, int month, int day, int hour, int minute) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Pickup mode checks the new time against any existing return; return mode checks the
            // existing pickup against the new time.
            String tip = validDates(isSelectStartTime, isSelectStartTime ? calendar : mSelectedBeginCalendar, isSelectStartTime ? mSelectedEndCalendar : calendar);
            if (TextUtils.isEmpty(tip)) {
                if (isSelectStartTime) {
                    mSelectedBeginCalendar = calendar;
                    showStartTime();
                    // 选择开始时间
                    mSelectedBeginMiddleCalendar = (Calendar) mSelectedBeginCalendar.clone();
                    DateUtil.setMidnight(mSelectedBeginMiddleCalendar);

                    if (mCarInfo != null) {
                        // Both durations are hour counts parsed from strings; a non-numeric value
                        // throws NumberFormatException.
                        int minDuration = Integer.parseInt(mCarInfo.getFreetime().getMinDuration());
                        int maxDuration = Integer.parseInt(mCarInfo.getFreetime().getMaxDuration());

                        // Example: pickup 10:00 on day D, min 4 h, max 72 h: earliest return D
                        // 14:00; cap D+3 10:00 plus one day, D+4 10:00. It becomes
                        // mMaxDateGiveCarAfterTake only if before the overall return maximum, else
                        // null.
                        Calendar minDurationCalendar = (Calendar) mSelectedBeginCalendar.clone();
                        Calendar maxDurationCalendar = (Calendar) mSelectedBeginCalendar.clone();
                        // 服务端限制最低时长最高时长
                        minDurationCalendar.add(Calendar.HOUR_OF_DAY, minDuration);

                        maxDurationCalendar.add(Calendar.HOUR_OF_DAY, maxDuration);

                        // 最长时长再顺延一天
                        maxDurationCalendar.add(Calendar.DAY_OF_YEAR, 1);

                        // Without an overall return maximum, the cap is compared with now.
                        Calendar maxDateCalendar = Calendar.getInstance();
                        if (mMaxDateGiveCar != null) {
                            maxDateCalendar.setTime(mMaxDateGiveCar);
                        }

                        // 最近还车时间
                        mMinDateGiveCarAfterTake = minDurationCalendar.getTime();

                        // 保存结果
                        if (maxDurationCalendar.before(maxDateCalendar)) {
                            mMaxDateGiveCarAfterTake = maxDurationCalendar.getTime();
                        } else {
                            // 最大限制的高于服务器，则为null
                            mMaxDateGiveCarAfterTake = null;
                        }
                    }

                    // Moves to return mode, rebuilding the calendar with the new limits.
                    dealStartOrEnd(false);
                } else {
                    mSelectedEndCalendar = calendar;
                    showEndTime();
                }
                // With both ends set in the car flow this starts the fee precheck.
                refreshLayoutConfirm();
            } else {
                // 错误提示，重新刷新日历
                ShowDialogUtil.showDefaultAlertDialog(mContext, tip);
                dealStartOrEnd(isSelectStartTime);
            }
            // Any saved return time is dropped after each outcome so a later cancel cannot bring
            // it back.
            mSelectedLastEndCalendar = null;
        }

        /**
         * Runs the checks in order and returns the first failing message, or null when all pass.
         */
        private String validDates(boolean isSelectStartTime, Calendar startTime, Calendar endTime) {
            Calendar now = Calendar.getInstance();

            // 取车最大日期
            Calendar maxStartTime = (Calendar) startTime.clone();
            // Carries the pickup maximum in a copy of the start's Calendar; Calendar.before
            // compares instants.
            maxStartTime.setTime(mMaxDateTakeCar);

            // 取车日期验证，
            if (startTime.before(now)) {
                return "不能选择过去的取车时间";
            }
            if (maxStartTime.before(startTime)) {
                // 60天之外
                return String.format(Locale.CHINA, "用车开始时间应在当前%d天以内", START_MAX_LIMIT);
            }

            // With no return yet only the pickup checks apply.
            if (endTime == null) {
                return null;
            }

            // 还车最大日期
            Calendar maxEndTime = (Calendar) endTime.clone();
            if (mMaxDateGiveCar != null) {
                maxEndTime.setTime(mMaxDateGiveCar);
            }
            if (endTime.before(now)) {
                return "不能选择过去的还车时间";
            }
            if (endTime.before(startTime)) {
                return isSelectStartTime
                        ? "取车时间不能比还车时间晚"
                        : "还车时间不能比取车时间早或者离取车时间太近";
            }

            // Car limits come from the owner's durations; the home flow instead keeps the return
            // within 90 days of now.
            if (mCarInfo != null) {

                // 根据车主限制的最短、最长租车时长判断
                int minDuration = Integer.parseInt(mCarInfo.getFreetime().getMinDuration());
                int maxDuration = Integer.parseInt(mCarInfo.getFreetime().getMaxDuration());

                Calendar minEndTime = (Calendar) startTime.clone();
                Calendar maxEndTimeByMaxDuration = (Calendar) startTime.clone();
                // 服务端限制最低时长最高时长
                minEndTime.add(Calendar.HOUR_OF_DAY, minDuration);
                maxEndTimeByMaxDuration.add(Calendar.HOUR_OF_DAY, maxDuration);


                Calendar maxEndTimeCalendarByRentDays = Calendar.getInstance();
                if (mMaxDateGiveCar != null) {
                    maxEndTimeCalendarByRentDays.setTime(mMaxDateGiveCar);
                }

                if (endTime.before(minEndTime)) {
                    // 比起还车最小限制时长早
                    return minDuration < 24
                            ? String.format(Locale.CHINA, "该车辆车主限制的最短租车时长不能小于【%d小时】", minDuration)
                            : String.format(Locale.CHINA, "该车辆车主限制的最短租车时长不能小于【%d天】", minDuration / 24);
                }

                if (maxEndTimeByMaxDuration.before(endTime)) {
                    // 还车时间超过最大限制
                    return maxDuration < 24
                            ? String.format(Locale.CHINA, "该车辆车主限制的最长租车时长不能大于【%d小时】", maxDuration)
                            : String.format(Locale.CHINA, "该车辆车主限制的最长租车时长不能大于【%d天】", maxDuration / 24);
                }

            } else {
                // 不能超过当前的90天
                if (maxEndTime.before(endTime)) {
                    return String.format(Locale.CHINA, "用车结束时间应在当前%d天以内", END_MAX_LIMIT);
                }
            }

            // 1小时限制
            if (endTime.getTimeInMillis() - startTime.getTimeInMillis() < 59L * 60 * 1000) {
                return "用车时长不能小于1小时";
            }
            return null;
        }

        /**
         * Cancelling a pickup restores the return time a pickup tap cleared, then rebuilds the
         * calendar from the stored ends so the unconfirmed tap no longer shows as selected.
         */
        @Override
        public void onCancel() {
            // 取消选择取车时间时，还原被清除的还车时间
            if (isSelectStartTime && mSelectedEndCalendar == null && mSelectedLastEndCalendar != null) {
                mSelectedEndCalendar = mSelectedLastEndCalendar;
                showEndTime();
            }
            dealStartOrEnd(isSelectStartTime);
            mSelectedLastEndCalendar = null;
        }
    }

    /**
     * Chooses the time the picker opens at, then shows it for the tapped day.
     */
    private class PPOnDateSelectedListener implements CalendarPickerView.OnDateSelectedListener {

        @Override
        public void onDateSelected(Date date) {

            Calendar selectedCalendar = Calendar.getInstance();
            selectedCalendar.setTime(date);

            // 从现在时间小时推2小时
            Calendar currentCalendar = Calendar.getInstance();
            // Default is the current hour and minute, plus two hours when the tapped day is today.
            int initHour = currentCalendar.get(Calendar.HOUR_OF_DAY);
            if (DateUtil.sameDate(selectedCalendar, currentCalendar)) {
                // 同一天 + 2小时后
                initHour += 2;
            }
            int initMinute = currentCalendar.get(Calendar.MINUTE);

            // A pickup reuses the existing pickup's time; a return reuses the existing return's
            // time.
            if (isSelectStartTime) {
                if (mSelectedBeginCalendar != null) {
                    initHour = mSelectedBeginCalendar.get(Calendar.HOUR_OF_DAY);
                    initMinute = mSelectedBeginCalendar.get(Calendar.MINUTE);
                }
            } else {
                if (mSelectedEndCalendar != null) {
                    initHour = mSelectedEndCalendar.get(Calendar.HOUR_OF_DAY);
                    initMinute = mSelectedEndCalendar.get(Calendar.MINUTE);
                } else {
                    // 开始时间的小时，同一天则+2小时
                    initHour = mSelectedBeginCalendar.get(Calendar.HOUR_OF_DAY);
                    if (DateUtil.sameDate(selectedCalendar, mSelectedBeginCalendar)) {
                        initHour += 2;
                    }
                    if (initHour > 23) {
                        initHour -= 24;
                    }
                    initMinute = mSelectedBeginCalendar.get(Calendar.MINUTE);
                }
            }
            selectedCalendar.set(Calendar.HOUR, initHour);
            selectedCalendar.set(Calendar.MINUTE, initMinute);
            selectedCalendar.set(Calendar.SECOND, 0);

            // 校验日期
            if (!validateDate(selectedCalendar)) {
                ToastUtil.show("今天23点后不可预订");
                return;
            }

            ICarsTimePickerDialog timePickerDialog = new ICarsTimePickerDialog(mContext);
            timePickerDialog.setHideDay(true);
            timePickerDialog.setCalendar(selectedCalendar);
            timePickerDialog.setOnTimeChangedListener(new PPDefaultOnTimeChangedListener());
            if (mCarInfo != null) {
                String keyCalendar = DateUtil.calendar2String(selectedCalendar, "yyyy-MM-dd");
                HashMap<String, String> ranges = mCarInfo.getFreetime().getRanges();
                // Shows the day's time-range note from the car's free time, if the map has one for
                // that date.
                String tip = ranges != null && ranges.containsKey(keyCalendar) ? ranges.get(keyCalendar) : null;
                timePickerDialog.setTimeTip(tip);
            }
            timePickerDialog.setCancelable(false);
            timePickerDialog.isStart(isSelectStartTime);
            timePickerDialog.show();
        }

        @Override
        public void onDateUnselected(Date date) {
        }
    }

    /**
     * False only when the date is today and the current hour is 23 or more.
     */
    private boolean validateDate(Calendar calendar) {
        Calendar currentCalendar = Calendar.getInstance();
        return !(DateUtil.sameDate(currentCalendar, calendar) && currentCalendar.get(Calendar.HOUR_OF_DAY) >= 23);
    }

    /**
     * Needs both ends set. Sends both ends at minute precision to the precheck and shows a
     * progress dialog; TimePreCheckCallback hides it and sets the confirm bar.
     */
    private void getFeeInfo() {
        String beginTime = DateUtil.calendar2String(mSelectedBeginCalendar, "yyyy-MM-dd HH:mm");
        String endTime = DateUtil.calendar2String(mSelectedEndCalendar, "yyyy-MM-dd HH:mm");
        showProgressDialog();
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance()
                .orderTimePrecheck(mCarInfo.getId(), beginTime, endTime), this, new TimePreCheckCallback());
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked Throwable passes on
     * unwrapped; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Failure disables confirm, restores the compact 80dp bar and shows the server message;
     * success enables confirm and shows both fee texts in the taller bar.
     */
    private class TimePreCheckCallback implements RXLifeCycleUtil.RequestCallback3<DataCarFee> {
        @Override
        public void onFail(int errorCode, String msg) {
            hideProgressDialog();
            mBinding.llConfirm.setEnabled(false);
            mBinding.llConfirm.setGravity(Gravity.CENTER);
            mBinding.tvDescAndFee.setVisibility(View.GONE);
            mBinding.llConfirm.getLayoutParams().height = Utils.dip2px(80);

            ((ViewGroup.MarginLayoutParams) mBinding.tvConfirm.getLayoutParams()).bottomMargin = Utils
                    .dip2px(0);
            ShowDialogUtil.showDefaultAlertDialog(mContext, msg);
        }

        @Override
        public void onSuccess(DataCarFee fee) {
            hideProgressDialog();
            mBinding.llConfirm.setEnabled(true);
            mBinding.llConfirm.setGravity(Gravity.NO_GRAVITY);
            mBinding.tvDescAndFee.setVisibility(View.VISIBLE);
            mBinding.tvDescAndFee.setText(fee.getLeftText() + " " + fee.getRightText());

            mBinding.llConfirm.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ((ViewGroup.MarginLayoutParams) mBinding.tvConfirm.getLayoutParams()).bottomMargin = Utils
                    .dip2px(31);
        }
    }

    /**
     * Lets the static onCreate body reach the superclass implementation.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Lets the static back-press body reach the superclass implementation.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }

}
