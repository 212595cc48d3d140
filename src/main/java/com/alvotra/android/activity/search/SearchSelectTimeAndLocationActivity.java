/*
 * Lets the user pick a rental start time, a return time and a pickup location, beginning from the
 * SiftEntity restored under EXTRA_SIFT_ENTITY, and returns the choice as an activity result. A tap
 * on a calendar day first passes the date-do-select interceptor, which may clear the end time. The
 * date-selected listener then builds a default time and opens the time picker, and the picker's
 * listener validates the value and stores it as begin or end. The shared flag isSelectStartTime
 * decides which field the calendar filter, interceptor and picker act on, and each switch of field
 * re-initialises the calendar. The location arrives through an RxBus event from the map screen,
 * and back or confirm compares the current state with the original entity.
 */
package com.alvotra.android.activity.search;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvotra.android.R;
import com.alvotra.android.activity.SetCarLocationActivity;
import com.alvotra.android.activity.base.BaseFromActivity;
import com.alvotra.android.activity.entity.MapEntity;
import com.alvotra.android.calender.PPCalendarPickerView;
import com.alvotra.android.calender.PPDayDecorator;
import com.alvotra.android.calender.PPDayViewAdapter;
import com.alvotra.android.dialog.ICarsTimePickerDialog;
import com.alvotra.android.net.json.SiftEntity;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.android.ui.common.layout.CommonListRowA;
import com.alvotra.android.util.BusConstants;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.search.SiftTimeView;
import com.alvotra.common.BaseActivity;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.RxEvent;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.MonthCellDescriptor;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SearchSelectTimeAndLocationActivity extends BaseFromActivity {

    /**
     * Month-only pattern for the calendar title; refreshMonthTitle uses it for every month except
     * January.
     */
    private static final String DISPLAY_MONTH_PATTEN = "M月";
    private static final String DISPLAY_TIME_PATTEN = "M月d日 HH:mm";

    @BindView(R.id.tv_month_title)
    TextView mTvMonthTitle;
    @BindView(R.id.calendar_view)
    PPCalendarPickerView mCalendarView;
    @BindView(R.id.layout_week_header)
    ViewGroup mCalendarRowView;
    @BindView(R.id.layout_start_time)
    SiftTimeView mStartTimeView;
    @BindView(R.id.layout_end_time)
    SiftTimeView mEndTimeView;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_duration)
    TextView mTvSelectedDuration;  //选中的租赁时长
    @BindView(R.id.row_address)
    CommonListRowA mRowAddress;  //选中的取车地址

    /**
     * Starts at 0, which matches the first month whose title initMonthHeader already set.
     */
    private int mCurrentfirstVisibleItem; //用于记录当期滑动月份的顶部项
    /**
     * Set once in bindData to the creation moment, not midnight; it is the lower bound passed to
     * the calendar view on every initCalendarData.
     */
    private Calendar mMinCalendar;
    /**
     * Upper bound of the calendar range, 100 days after mMinCalendar.
     */
    private Calendar mMaxCalendar;
    /**
     * Null until a start time passes validDates; onClickResetTime clears it, and onClickEndTime
     * refuses to run while it is null.
     */
    private Calendar mSelectedBeginCalendar = null;
    /**
     * Only set after a begin exists, because the end field cannot be entered without one; null
     * means no return time yet.
     */
    private Calendar mSelectedEndCalendar = null;
    /**
     * Holds the end time that the interceptor cleared because a new start day fell after it, so
     * onCancel can put it back if the picker is cancelled.
     */
    private Calendar mSelectedLastEndCalendar = null;  //上一次还车时间
    /**
     * Midnight of the begin day, so the whole begin day stays selectable for the return date;
     * whenever isSelectStartTime is false it must be non-null, or the filter throws.
     */
    private Calendar mSelectedBeginMiddleCalendar = null;//用于选择结束时间时，可选日期范围的临界值
    /**
     * Own copy of the chosen location; it is compared with the entity's location and sent back as
     * EXTRA_RESULT_LOCATION.
     */
    private MapEntity mCacheSelectLocation; //用户选择过的取车位置

    public static final String EXTRA_IS_SELECT_START_TIME = "extra_is_select_start_time";
    public static final String EXTRA_SIFT_ENTITY = "extra_sift_entity";
    public static final String EXTRA_RESULT_TIME = "extra_result_time";
    public static final String EXTRA_RESULT_LOCATION = "extra_result_location";

    /**
     * Filled by the base class through the SavedInstanceState annotation; bindData reads it
     * without a null check, so it must be present before onCreate binds data.
     */
    @BaseActivity.SavedInstanceState(EXTRA_SIFT_ENTITY)
    private SiftEntity mSiftEntity; //筛选返回的实体

    /**
     * True while the start-time field is active; bindData forces it to true when no start time
     * exists.
     */
    @BaseActivity.SavedInstanceState(EXTRA_IS_SELECT_START_TIME)
    private boolean isSelectStartTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_select_time_location);
        ButterKnife.bind(this);
        // Runs before the bus subscription, so the entity's location is shown first and a later
        // event replaces it.
        bindData();
        // Event EVENTCODE_LOCATION_SEARCH_CHANGED carries a location chosen on the map screen, which was started from
        // onClickAddress. It is marked as not auto-located before it is stored.
        RxBus.withActivity(this).setEventCode(BusConstants.EVENTCODE_LOCATION_SEARCH_CHANGED).onNext(new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent event) throws Exception {
                MapEntity loc = (MapEntity) event.getContent();
                if (loc != null) {
                    loc.setAutoLocation(false);
                    refreshLocation(loc);
                }
            }
        }).create();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Order matters: times and location are copied from the entity first, then labels and button,
     * then the calendar bounds, and only then onClickStartTime or onClickEndTime, whose
     * initCalendarData needs mMinCalendar and mMaxCalendar.
     */
    private void bindData(){
        setHeaderTitle(R.string.search_select_time_location_title);
        mEndTimeView.setTipText(ResourceUtil.getString(R.string.search_sift_time_tip_give));
        mRowAddress.getTitleView().setTextColor(ContextCompat.getColor(mContext,R.color.startblue));

        SiftEntity.SiftTime siftTime = mSiftEntity.getSiftTime();
        if(siftTime != null && siftTime.getStartTime()!= null && siftTime.getEndTime() != null){
            // Clones, so edits made here leave the entity's calendars unchanged for
            // checkTimeOrLocationChanged; both are taken only when start and end are both present.
            mSelectedBeginCalendar = (Calendar) siftTime.getStartTime().clone();
            mSelectedEndCalendar = (Calendar) siftTime.getEndTime().clone();
        }
        refreshLocation(mSiftEntity.getSelectLocation());

        if(mSelectedBeginCalendar != null){
            mSelectedBeginMiddleCalendar = (Calendar) mSelectedBeginCalendar.clone(); //日历筛选可选范围时的临界值
            DateUtil.setMidnight(mSelectedBeginMiddleCalendar);
        }else{
            // With no begin time the end field cannot be entered, so selection starts on the start
            // field.
            isSelectStartTime = true;
        }

        refreshTimeLabel(mStartTimeView,mSelectedBeginCalendar);
        refreshTimeLabel(mEndTimeView,mSelectedEndCalendar);

        refreshConfirmBtn();

        mMinCalendar = Calendar.getInstance();
        mMaxCalendar = (Calendar) mMinCalendar.clone();
        mMaxCalendar.add(Calendar.DAY_OF_YEAR, 100); //可以选择当前日期起,100天内的租还车时间
        initMonthHeader();

        mCalendarView.setCustomDayView(new PPDayViewAdapter());
        PPDayDecorator decorator = new PPDayDecorator();
        mCalendarView.setDecorators(Arrays.asList((CalendarCellDecorator)decorator));
        mCalendarView.setDateSelectableFilter(new PPDateSelectableFilter());
        mCalendarView.setOnDateSelectedListener(new PPOnDateSelectedListener());
        mCalendarView.setOnInvalidDateSelectedListener(null);
        mCalendarView.setOnDateDoSelectInterceptor(new PPOnDateDoSelectInterceptor());
        mCalendarView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires many times per scroll; the title is refreshed only when the top
                // month row actually changes.
                if(mCurrentfirstVisibleItem != firstVisibleItem){
                    mCurrentfirstVisibleItem = firstVisibleItem;
                    Date date = mCalendarView.getMonthCalendar(mCurrentfirstVisibleItem);
                    refreshMonthTitle(date);
                }
            }
        });

        // Whichever branch runs also calls initCalendarData, which is the first init of the
        // calendar view.
        if(isSelectStartTime){
            onClickStartTime();
        }else{
            onClickEndTime();
        }

        // The confirm label depends on isFromHome: one wording when opened from home, another when
        // starting a search.
        mTvConfirm.setText(isFromHome() ? "确定" : "开始找车");
    }

    private void refreshTimeLabel(SiftTimeView view, Calendar calendar){
        // A null calendar clears the text; refreshTimeBg then shows the prompt for an empty field.
        view.setTimeText(calendar == null ? null : DateUtil.toTime(calendar,DISPLAY_TIME_PATTEN));
    }

    /**
     * Three states: no begin gives the red button and no duration; a begin with no end gives the
     * faded blue button; both present give the red button with the duration shown.
     */
    private void refreshConfirmBtn(){
        if(mSelectedBeginCalendar == null){
            mTvConfirm.setBackgroundColor(ContextCompat.getColor(mContext, R.color.startred));
            mTvSelectedDuration.setVisibility(View.GONE);
            mTvSelectedDuration.setText("");
        }else if(mSelectedBeginCalendar != null && mSelectedEndCalendar == null){
            mTvConfirm.setBackgroundColor(ContextCompat.getColor(mContext, R.color.startblue_25));
            mTvSelectedDuration.setVisibility(View.GONE);
            mTvSelectedDuration.setText("");
        }else{
            mTvConfirm.setBackgroundColor(ContextCompat.getColor(mContext, R.color.startred));
            mTvSelectedDuration.setVisibility(View.VISIBLE);
            mTvSelectedDuration.setText(calcDuration(mSelectedBeginCalendar,mSelectedEndCalendar));
        }
    }

    private void refreshMonthTitle(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int month = cal.get(Calendar.MONTH);

        // January uses the month_name_format_full resource as its pattern instead of the
        // month-only one.
        String currentPattern = month == 0 ? getString(R.string.month_name_format_full) : DISPLAY_MONTH_PATTEN;
        mTvMonthTitle.setText(DateUtil.toTime(date,currentPattern));
    }


    /**
     * Highlights the active field, and puts the select prompt into any field whose calendar is
     * still null.
     */
    private void refreshTimeBg(){
        if(isSelectStartTime){
            mStartTimeView.setIsSelect(true);
            mEndTimeView.setIsSelect(false);
        }else{
            mStartTimeView.setIsSelect(false);
            mEndTimeView.setIsSelect(true);
        }
        if(mSelectedBeginCalendar == null){
            mStartTimeView.setTimeText(getString(R.string.select_time_select_begin_time));
        }
        if(mSelectedEndCalendar == null){
            mEndTimeView.setTimeText(getString(R.string.select_time_select_end_time));
        }
    }

    private void refreshLocation(MapEntity loc){
        if(loc != null){
            // Stores a clone, so later changes to the event's object do not change the cached
            // location.
            mCacheSelectLocation = loc.clone();
            mRowAddress.setStatusText(loc.getPlace());
        }
    }

    /**
     * Called on every switch of field, so the range mode and the selectable filter follow
     * isSelectStartTime; begin and end are then re-applied so the chosen range stays marked.
     */
    private void initCalendarData(CalendarPickerView.RangeMode mode){
        mCalendarView.init(mMinCalendar.getTime(), mMaxCalendar.getTime())
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .inRangeMode(mode);
        List<Date> list = new ArrayList<>();
        if(mSelectedBeginCalendar != null) list.add(mSelectedBeginCalendar.getTime());
        if(mSelectedEndCalendar != null) list.add(mSelectedEndCalendar.getTime());
        mCalendarView.setSelectedDates(list);
    }

    /**
     * Fills the seven children of the week header, which must be TextViews, with weekday names
     * starting at the calendar's first day of week.
     */
    private void initMonthHeader() {
        Date firstMonth = mMinCalendar.getTime();
        refreshMonthTitle(firstMonth);

        Locale locale = Locale.getDefault();
        Calendar tempCalendar = (Calendar) mMinCalendar.clone();
        int firstDayOfWeek = mMinCalendar.getFirstDayOfWeek();

        boolean isRtl = isRtl(locale);
        SimpleDateFormat weekdayNameFormat = new SimpleDateFormat("EEE", locale);
        for (int offset = 0; offset < 7; offset++) {
            // Example: with firstDayOfWeek 1 and left-to-right text, offsets 0 to 6 give days 1 to
            // 7; with right-to-left text they give 8 minus each, 7 down to 1, reversing the row.
            tempCalendar.set(Calendar.DAY_OF_WEEK, getDayOfWeek(firstDayOfWeek, offset, isRtl));
            TextView textView = (TextView) mCalendarRowView.getChildAt(offset);
            String weekDayText = weekdayNameFormat.format(tempCalendar.getTime());
            // Only the last character of the short weekday name is shown.
            textView.setText(weekDayText.substring(weekDayText.length() - 1));
        }
    }

    /**
     * A date on today is refused once the current hour is 23 or later; the dialog cannot be
     * cancelled by touch, so onTimeChanged or onCancel of PPDefaultOnTimeChangedListener always
     * decides the next state.
     */
    private void showTimePickerDialog(@NonNull Calendar calendar){
        if(!validateDate(calendar)){
            showToast(R.string.rent_today_not_rent);
            return;
        }
        ICarsTimePickerDialog dialog = new ICarsTimePickerDialog(mContext,R.style.ICarsWheelPickerDialog);
        dialog.setHideDay(true);
        dialog.setCalendar(calendar);
        dialog.setOnTimeChangedListener(new PPDefaultOnTimeChangedListener());
        dialog.setCancelable(false);
        dialog.isStart(isSelectStartTime);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // The dialog is shown only when something changed; its cancel button finishes with no
        // result, and its OK button saves first.
        if(checkTimeOrLocationChanged()){
            CommonDialog dialog = new CommonDialog(mContext);
            dialog.setTitle(R.string.dialog_title_tip);
            dialog.setContentTxt(R.string.search_select_time_location_nosave_tip);
            dialog.setBtnCancelText(R.string.webview_back_confirm).setBtnCancelListener(new CommonBaseDialog.CommonDialogListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            dialog.setBtnOkText(R.string.button_save).setBtnOkListener(new CommonBaseDialog.CommonDialogListener() {
                @Override
                public void onClick(View v) {
                    saveAndFinish();
                }
            });
            dialog.show();
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.layout_start_time)
    void onClickStartTime(){
        isSelectStartTime = true;
        refreshTimeBg();
        initCalendarData(CalendarPickerView.RangeMode.TAKE_CAR);
    }

    @OnClick(R.id.layout_end_time)
    void onClickEndTime(){
        // The return field cannot be entered before a start time exists; only a toast is shown and
        // the active field stays as it was.
        if(mSelectedBeginCalendar == null){
            showToast(R.string.search_select_time_location_select_take_time_first);
        }else{
            isSelectStartTime = false;
            refreshTimeBg();
            initCalendarData(CalendarPickerView.RangeMode.GIVE_CAR);
        }
    }

    @OnClick(R.id.btn_left_btn)
    void onClickResetTime(){
        mSelectedBeginCalendar = null;
        mSelectedEndCalendar = null;
        mSelectedBeginMiddleCalendar = null;
        mSelectedLastEndCalendar = null;
        isSelectStartTime = true;
        refreshConfirmBtn();
        refreshTimeBg();
        initCalendarData(CalendarPickerView.RangeMode.TAKE_CAR);
    }

    @OnClick(R.id.tv_confirm)
    void onClickConfirm(){
        // A begin with no end blocks confirm; no begin at all is allowed and saves with both times
        // cleared.
        if(mSelectedBeginCalendar != null && mSelectedEndCalendar == null){
            showToast(R.string.search_select_time_location_no_end_time_tip);
        }else{
            saveAndFinish();
        }
    }

    private void saveAndFinish(){
        // When nothing changed, the activity finishes without calling setResult.
        if(checkTimeOrLocationChanged()){
            Intent data = new Intent();
            SiftEntity.SiftTime siftTime  = new SiftEntity.SiftTime();
            // A half-chosen pair is never returned: if either time is missing, both are sent as
            // null.
            if(mSelectedBeginCalendar != null && mSelectedEndCalendar != null){
                siftTime.setStartTime(mSelectedBeginCalendar);
                siftTime.setEndTime(mSelectedEndCalendar);
            }else{
                siftTime.setStartTime(null);
                siftTime.setEndTime(null);
            }

            data.putExtra(EXTRA_RESULT_TIME,siftTime);
            if(mCacheSelectLocation != null) data.putExtra(EXTRA_RESULT_LOCATION,mCacheSelectLocation);

            // When opened from home, the result is also broadcast on the bus with codes EVENTCODE_SIFT_TIME_CHANGED and
            // EVENTCODE_LOCATION_HOME_CHANGED, in addition to the activity result.
            if(isFromHome()){
                RxBus.getInstance().send(BusConstants.EVENTCODE_SIFT_TIME_CHANGED,siftTime);
                // mCacheSelectLocation can be null here and is sent as it is.
                RxBus.getInstance().send(BusConstants.EVENTCODE_LOCATION_HOME_CHANGED,mCacheSelectLocation);
            }

            setResult(RESULT_OK, data);
        }

        finish();
    }

    @OnClick(R.id.row_address)
    void onClickAddress(){
        // The chosen place comes back through the RxBus event handled in onCreate, not through an
        // activity result.
        Intent intent = new Intent(mContext,SetCarLocationActivity.class);
        intent.putExtra("from",SetCarLocationActivity.FROM_SEARCH);
        if(mCacheSelectLocation != null){
            intent.putExtra("car_location",mCacheSelectLocation);
        }
        mContext.startActivity(intent);
    }

    /**
     * For the start field every day in range is selectable; for the return field, days before the
     * begin day's midnight are not. Example: begin on the 10th at 15:00 gives a bound of the 10th
     * at 00:00, so the 10th itself can still be picked.
     */
    class PPDateSelectableFilter implements CalendarPickerView.DateSelectableFilter{

        @Override
        public boolean isDateSelectable(Date date) {
            //选择开始日期时,所有日期均可选
            //如果选择结束日期,则只能选择租车日期当天及之后的日期
            return isSelectStartTime || !date.before(mSelectedBeginMiddleCalendar.getTime());
        }
    }

    /**
     * 选中日期后的操作
     */
    class PPOnDateSelectedListener implements CalendarPickerView.OnDateSelectedListener{

        @Override
        public void onDateSelected(Date date) {
            // Builds the default time the picker opens with from the tapped date and a chosen hour
            // and minute.
            Calendar selCal = Calendar.getInstance();
            selCal.setTime(date);
            Calendar curCal = Calendar.getInstance();
            int hour = curCal.get(Calendar.HOUR_OF_DAY);   //默认选中当前时间
            if(DateUtil.sameDate(selCal,curCal)){
                // Example: tapping today at 14:35 gives a default of 16:35.
                hour = hour + 2; //如果为当天,则租车时间默认从当前小时加两个小时
            }
            int min = curCal.get(Calendar.MINUTE);
            if(isSelectStartTime){
                //如果选择起始日期,当该日期已经选取则默认时分为上次该时间的时分,否则为当前时分
                if(mSelectedBeginCalendar != null){
                    hour = mSelectedBeginCalendar.get(Calendar.HOUR_OF_DAY);
                    min = mSelectedBeginCalendar.get(Calendar.MINUTE);
                }
            }else{
                //如果选择结束日期,当该日期已经选取则默认时分为上次该时间的时分
                //否则默认时分为租车时间的时分,如果选中结束时间和租车时间是同一天,还需要加2个小时, 如果超过23时,则减去24小时
                if(mSelectedEndCalendar != null){
                    hour = mSelectedEndCalendar.get(Calendar.HOUR_OF_DAY);
                    min = mSelectedEndCalendar.get(Calendar.MINUTE);
                }else{
                    // Example: begin today at 22:30 and return also tapped on today gives 24,
                    // which wraps to hour 0, minute 30.
                    int beginHour = mSelectedBeginCalendar.get(Calendar.HOUR_OF_DAY);
                    if(DateUtil.sameDate(selCal,mSelectedBeginCalendar)){
                        beginHour = beginHour + 2; //如果和租车时间同一天,则默认从租车小时加两个小时
                    }
                    hour = beginHour > 23 ? beginHour - 24 : beginHour;
                    min = mSelectedBeginCalendar.get(Calendar.MINUTE);
                }
            }
            selCal.set(Calendar.HOUR,hour);
            selCal.set(Calendar.MINUTE,min);
            // Seconds are cleared so the default time has whole minutes.
            selCal.set(Calendar.SECOND,0);
            showTimePickerDialog(selCal);
        }

        @Override
        public void onDateUnselected(Date date) {

        }
    }

    class PPOnDateDoSelectInterceptor implements PPCalendarPickerView.OnDateDoSelectInterceptor{

        @Override
        public boolean isSelectFirst() {
            return isSelectStartTime;
        }

        @Override
        public boolean isClearOldSelections(Date date, MonthCellDescriptor cell) {
            if(!isSelectFirst())return false;
            // 先选开始时间的时候需要判断是否有选中的结束时间,如果有则判断当用户选中的开始时间如果是比结束时间晚,则清除结束时间
            Calendar lastEndCal = mCalendarView.getLastDate();
            if(lastEndCal != null && date.after(lastEndCal.getTime())){
                //选择日期时如果选中在结束时间之后,则清除结束时间
                mSelectedLastEndCalendar = mSelectedEndCalendar;
                mSelectedEndCalendar = null;
                refreshTimeLabel(mEndTimeView,mSelectedEndCalendar);
                return true;
            }
            return false;
        }
    }

    class PPDefaultOnTimeChangedListener extends ICarsTimePickerDialog.DefaultOnTimeChangedListener{

        @Override
        public void onTimeChanged(ICarsTimePickerDialog picker, int year, int month, int day, int hour, int minute) {
            // Built from the dialog's fields on the current date, with seconds and milliseconds
            // cleared so comparisons in validDates are exact to the minute.
            Calendar tempCalendar = Calendar.getInstance();
            tempCalendar.set(Calendar.YEAR, year);
            tempCalendar.set(Calendar.MONTH, month);
            tempCalendar.set(Calendar.DAY_OF_MONTH, day);
            tempCalendar.set(Calendar.HOUR_OF_DAY, hour);
            tempCalendar.set(Calendar.MINUTE, minute);
            tempCalendar.set(Calendar.SECOND, 0);
            tempCalendar.set(Calendar.MILLISECOND, 0);

            //校验是否能提交（如开始之间别小于当前时间或者结束一番早于开始时间等）
            String msg = validDates(isSelectStartTime,isSelectStartTime ? tempCalendar : mSelectedBeginCalendar
                    ,isSelectStartTime ? mSelectedEndCalendar : tempCalendar);
            if(Utils.isEmpty(msg)){
                refreshTimeLabel(isSelectStartTime ? mStartTimeView :mEndTimeView,tempCalendar);
                if(isSelectStartTime){
                    // The bound is recomputed so the return-date filter uses the new begin day.
                    mSelectedBeginCalendar = tempCalendar;
                    mSelectedBeginMiddleCalendar = (Calendar) tempCalendar.clone();
                    DateUtil.setMidnight(mSelectedBeginMiddleCalendar);
                    //用户停留在选择企还车时间的日期并完成选择时,如果为选择企车时间,则选择自然转移至还车时间的选择
                    //如果已经选择了还车时间,则保留用户之前的选择
                    if(mSelectedEndCalendar == null){
                        onClickEndTime();
                    }
                }else{
                    mSelectedEndCalendar = tempCalendar;
                }
                refreshConfirmBtn();
            }else{
                // After an error the same field is entered again, which re-initialises the
                // calendar with the stored, unchanged values.
                showDefaultAlertDialog(msg);
                if(isSelectStartTime){
                    onClickStartTime();
                }else{
                    onClickEndTime();
                }
            }
        }

        @Override
        public void onCancel() {
            //如果用户取消本次选择,并且没有选择过结束时间,且存在上一次选择还车时间的记录则保留上次的结果
            if(isSelectStartTime && mSelectedEndCalendar == null && mSelectedLastEndCalendar != null){
                mSelectedEndCalendar = mSelectedLastEndCalendar;
                refreshTimeLabel(mEndTimeView,mSelectedEndCalendar);
            }
            //用户取消本次选择还车时间后,还车时间之间停留在选择还车时间
            if(isSelectStartTime){
                onClickStartTime();
            }else{
                onClickEndTime();
            }
            //清除记录
            mSelectedLastEndCalendar = null;
        }

        /**
         * Checks in order: begin before now, then no end (accepted), end before now, begin after
         * end, then a gap under 59 minutes. Returns the message of the first failure, or null when
         * all pass.
         */
        private String validDates(boolean isSelectStartTime, @NonNull Calendar begin, @NonNull Calendar end){
            //开始时间小于当前时间
            Calendar cal = Calendar.getInstance();
            if(begin.before(cal)){
                return getString(R.string.rent_cannt_before_now);
            }
            if(end == null){
                return null;
            }
            if(end.before(cal)){
                return getString(R.string.rent_cannt_before_now);
            }
            //开始时间在结束时间后
            if(begin.after(end)){
                return getString(isSelectStartTime ? R.string.rent_cannt_later_than_start : R.string.rent_cannt_earlier_than_starttime);
            }
            //2节点相差不到1个小时
            if(end.getTimeInMillis() - begin.getTimeInMillis() < 59 * 60 * 1000){
                return getString(R.string.rent_cannt_duration_less_than_oue_hour);
            }
            return null;
        }
    }

    /**
     * 判断当前时间和筛选时间 位置信息是否发生变化
     */
    private boolean checkTimeOrLocationChanged(){
        //比较位置信息
        MapEntity locationFromSift = mSiftEntity.getSelectLocation();
        if(locationFromSift == null){
            if(mCacheSelectLocation != null){
                return true;
            }
        }else{
            String placeFromSift = locationFromSift.getPlace();
            String currentPlace = mCacheSelectLocation.getPlace();
            if(placeFromSift != null && !placeFromSift.equals(currentPlace)){
                return true;
            }
        }
        //比较时间
        if(mSiftEntity.getSiftTime() == null || mSiftEntity.getSiftTime().getStartTime() == null || mSiftEntity.getSiftTime().getEndTime() == null){
            // With no original pair of times, it counts as changed only when both new times are
            // set.
            if(mSelectedBeginCalendar == null || mSelectedEndCalendar == null){
                return false;
            }
            return true;
        }else{
            // An original pair plus a new begin with no end counts as unchanged.
            if(mSelectedBeginCalendar != null && mSelectedEndCalendar == null){
                return false;
            }
            // Times are compared as strings formatted by DateUtil.toTime with a null pattern, so
            // any difference that format does not show is ignored.
            String o1 = DateUtil.toTime(mSiftEntity.getSiftTime().getStartTime(),null);
            String o2 = DateUtil.toTime(mSiftEntity.getSiftTime().getEndTime(),null);
            String c1 = DateUtil.toTime(mSelectedBeginCalendar,null);
            String c2 = DateUtil.toTime(mSelectedEndCalendar,null);
            return !o1.equals(c1) || !o2.equals(c2);
        }
    }

    private SpannableString calcDuration(Calendar start, Calendar end){
        // The difference in milliseconds between end and start is turned into short duration text
        // by DateUtil.parserTimeBrief.
        long time = end.getTimeInMillis() - start.getTimeInMillis();
        return  DateUtil.parserTimeBrief(mContext,time);
    }

    private boolean isRtl(@NonNull final Locale locale) {
        // Direction is read from the first character of the locale's name written in that locale
        // itself.
        switch (Character.getDirectionality(locale.getDisplayName(locale).charAt(0))) {
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                return true;
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
            default:
                return false;
        }
    }

    private int getDayOfWeek(int firstDayOfWeek, int offset, boolean isRtl) {
        int dayOfWeek = firstDayOfWeek + offset;
        if (isRtl) {
            return 8 - dayOfWeek;
        }
        return dayOfWeek;
    }

    /**
     * 验证选择的时间是否合理
     * 如果选择的是当天,则当前时间需早于23点
     */
    private boolean validateDate(Calendar calDis){
        Calendar calCur = Calendar.getInstance();
        if(!DateUtil.sameDate(calCur,calDis))return true;
        int hour = calCur.get(Calendar.HOUR_OF_DAY);
        return hour < 23;
    }
}
