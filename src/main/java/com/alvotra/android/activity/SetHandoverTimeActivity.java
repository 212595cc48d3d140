/*
 * Lets a car owner turn handover on or off and pick a daily start and end time, saving each change
 * to the server at once. onCreate runs through a tracing aspect, then initViews binds the layout
 * and requestData loads the car's owner rules into mDataRules. Switch toggles and time picks edit
 * mDataRules and call setHandoverTime. SetHandoverCallback then either copies the current values
 * into the mTmp* fields or, on failure, restores the screen and mDataRules from them.
 */
package com.alvotra.android.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivitySetHandoverTimeBinding;
import com.alvotra.common.model.DataCalendarPrice;
import com.alvotra.common.model.DataOCarAttrInfo;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;
import com.alvotra.common.view.widget.timepicker.ICarsTimePickerDialog;

import java.util.Calendar;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SetHandoverTimeActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ICarsTimePickerDialog.OnTimeChangedListener {

    public static final String EXTRA_CAR_ID = "car_id";

    /**
     * Static description of the onCreate execution join point, built once in ajc$preClinit and
     * reused by every onCreate call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private ActivitySetHandoverTimeBinding mBinding;
    private String mCarId;
    private ICarsTimePickerDialog mStartTimeDialog;
    private ICarsTimePickerDialog mEndTimeDialog;
    /**
     * Null until CarConfigureCallback succeeds; edits are written into it and setHandoverTime
     * sends its handover flag and times.
     */
    private DataOCarAttrInfo.OwnerRules mDataRules;

    /**
     * Times currently shown; onTimeChanged replaces them with new Calendar objects rather than
     * changing them in place.
     */
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;
    /**
     * Last loaded or server-accepted values; SetHandoverCallback refreshes them on success and
     * restores from them on failure.
     */
    private Calendar mTmpStartCalendar;
    private Calendar mTmpEndCalendar;
    private boolean mTmpSwitch;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("SetHandoverTimeActivity.java", SetHandoverTimeActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.SetHandoverTimeActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 48);
    }

    /**
     * Real onCreate body, reached through the closure. initViews must come before requestData,
     * because requestData uses mBinding's skeleton layout.
     */
    static final void onCreate_aroundBody0(SetHandoverTimeActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.super$onCreate(savedInstanceState);
        activity.mCarId = activity.getIntent().getStringExtra(EXTRA_CAR_ID);
        activity.initViews();
        activity.requestData();
    }

    // Runs the real onCreate body through the TraceActivity tracing advice.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            // The order must match the casts in the closure's run: activity, bundle, join point.
            Object[] state = {this, savedInstanceState, point};
            traceActivity.activityOnXXXAdvice(new SetHandoverTimeActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void initViews() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_handover_time);
        mBinding.setOption(new TitleBarOption(getString(R.string.set_handover_time_title)));
        // Retrying from the error state reloads the rules for the same car id.
        mBinding.skeletonLayout.setErrorRetryListener(v -> requestData());
        mBinding.btnSwitch.setOnCheckedChangeListener(this);
    }

    private void requestData() {
        // Clears any earlier error state before showing loading, so a retry does not show both.
        mBinding.skeletonLayout.hideState();
        mBinding.skeletonLayout.showLoading();
        RXLifeCycleUtil.request(CarRequest.getInstance().getOCarAttrInfo(mCarId), this, new CarConfigureCallback());
    }

    public void onClickStartTime(View view) {
        // Taps are ignored while a start picker is open; otherwise a new dialog is created each
        // time, seeded with the current start.
        if (mStartTimeDialog != null && mStartTimeDialog.isShowing()) {
            return;
        }
        mStartTimeDialog = new ICarsTimePickerDialog(this);
        mStartTimeDialog.setHideDay(true);
        mStartTimeDialog.setTimeTittlePattern(R.string.time_wheel_time_pattern_short);
        mStartTimeDialog.setCalendar(mStartCalendar);
        mStartTimeDialog.setOnTimeChangedListener(this);
        mStartTimeDialog.show();
    }

    public void onClickEndTime(View view) {
        if (mEndTimeDialog != null && mEndTimeDialog.isShowing()) {
            return;
        }
        // An end can be picked only once a start exists. If the start status text still shows the
        // select-begin prompt, or mStartCalendar is null, that prompt is shown as a toast instead.
        if (getString(R.string.rent_select_begin_time).equals(mBinding.tlBeginTime.getStatusView().getText()) || mStartCalendar == null) {
            ToastUtil.show(R.string.rent_select_begin_time);
        } else {
            mEndTimeDialog = new ICarsTimePickerDialog(this);
            mEndTimeDialog.setHideDay(true);
            mEndTimeDialog.setTimeTittlePattern(R.string.time_wheel_time_pattern_short);
            mEndTimeDialog.setCalendar(mEndCalendar);
            mEndTimeDialog.setOnTimeChangedListener(this);
            mEndTimeDialog.show();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When the switch already matches mDataRules, as after the load calls setChecked, nothing
        // is sent.
        if (mDataRules.isHandover() == isChecked) {
            return;
        }
        mDataRules.setHandover(isChecked);
        setHandoverTime();
    }

    @Override
    public void onTimeChanged(ICarsTimePickerDialog dialog, int year, int monthOfYear, int dayOfMonth, int hour, int minute) {
        // Builds the picked time on a new Calendar with seconds cleared.
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.set(Calendar.YEAR, year);
        currentCalendar.set(Calendar.MONTH, monthOfYear);
        currentCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        currentCalendar.set(Calendar.HOUR_OF_DAY, hour);
        currentCalendar.set(Calendar.MINUTE, minute);
        currentCalendar.set(Calendar.SECOND, 0);

        // Identity comparison tells which picker fired, since this activity listens to both.
        if (dialog == mStartTimeDialog) {
            // A start is accepted when there is no end, or when it is more than one minute before
            // the end. With an end of 18:00 on the same day, 17:58 passes, but 17:59 gives 17:59 <
            // 17:59 and shows the toast.
            if (mEndCalendar == null || currentCalendar.getTimeInMillis() < mEndCalendar.getTimeInMillis() - 60 * 1000) {

                mStartCalendar = currentCalendar;

                String startTime = DateUtil.toTime(mStartCalendar, "HH:mm");
                mDataRules.setHandoverBegin(startTime);
                mBinding.tlBeginTime.setStatusText(startTime);

            } else {
                ToastUtil.show(R.string.set_auto_accept_cannt_later_than_start);
                return;
            }
        } else if (dialog == mEndTimeDialog) {

            // The end must be at least one minute after the start; onClickEndTime makes sure
            // mStartCalendar is set. With a start of 09:00, 09:01 passes (equal to start plus
            // 60000 ms) and 09:00 is rejected.
            if (currentCalendar.getTimeInMillis() >= mStartCalendar.getTimeInMillis() + 60 * 1000) {

                mEndCalendar = currentCalendar;

                String endTime = DateUtil.toTime(mEndCalendar, "HH:mm");
                mDataRules.setHandoverEnd(endTime);
                mBinding.tlEndTime.setStatusText(endTime);

            } else {
                ToastUtil.show(R.string.set_auto_accept_cannt_earlier_than_starttime);
                return;
            }
        }
        // Each accepted pick is saved at once; rejected picks returned above with nothing changed.
        setHandoverTime();
    }

    private void setHandoverTime() {
        // The progress dialog stays up until SetHandoverCallback hides it, whether the save
        // succeeds or fails.
        showProgressDialog(getString(R.string.saving), false);
        RXLifeCycleUtil.request(CarRequest.getInstance().setHandover(mCarId, mDataRules.isHandover(), mDataRules.getHandoverBegin(),
                mDataRules.getHandoverEnd()), this, new SetHandoverCallback());
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked, erased cast lets a checked throwable escape unchanged. The
        // RuntimeException return type lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Fills the switch, tips, description and both times, and seeds the mTmp* copies used to
     * restore state.
     */
    private class CarConfigureCallback implements RXLifeCycleUtil.RequestCallback3<DataOCarAttrInfo> {

        @Override
        public void onSuccess(DataOCarAttrInfo data) {
            mBinding.skeletonLayout.hideLoading();
            mDataRules = data.getOwnerRules();

            if (mDataRules.isHandover()) {
                mTmpSwitch = true;
                // mDataRules already holds this value, so onCheckedChanged returns without saving.
                mBinding.btnSwitch.setChecked(true);
                mBinding.layoutOther.setVisibility(View.VISIBLE);
                mBinding.tvHandoverTip.setText(mDataRules.getHandoverOnTip());
            } else {
                mTmpSwitch = false;
                mBinding.btnSwitch.setChecked(false);
                mBinding.layoutOther.setVisibility(View.GONE);
                mBinding.tvHandoverTip.setText(mDataRules.getHandoverOffTip());
            }

            mBinding.tvHandoverDesc.setText(Html.fromHtml(mDataRules.getHandoverDesc()));

            mStartCalendar = Calendar.getInstance();
            // Times arrive as HH:mm strings; they are parsed into a Date and shown again in the
            // same pattern.
            Date startDate = DateUtil.toTime(mDataRules.getHandoverBegin(), "HH:mm");
            mStartCalendar.setTime(startDate);
            // A clone keeps the stored copy separate from the Calendar handed to the pickers.
            mTmpStartCalendar = (Calendar) mStartCalendar.clone();
            mBinding.tlBeginTime.setStatusText(DateUtil.toTime(mStartCalendar, "HH:mm"));

            mEndCalendar = Calendar.getInstance();
            Date endDate = DateUtil.toTime(mDataRules.getHandoverEnd(), "HH:mm");
            mEndCalendar.setTime(endDate);
            mTmpEndCalendar = (Calendar) mEndCalendar.clone();
            mBinding.tlEndTime.setStatusText(DateUtil.toTime(mEndCalendar, "HH:mm"));
        }

        @Override
        public void onFail(int resultCode, String errorMessage) {
            mBinding.skeletonLayout.hideLoading();
            // The error state's retry listener, set in initViews, calls requestData again.
            mBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
            mBinding.skeletonLayout.setErrorText(errorMessage);
        }
    }

    private class SetHandoverCallback implements RXLifeCycleUtil.RequestCallback3<DataCalendarPrice.DataSetHandover> {
        @Override
        public void onSuccess(DataCalendarPrice.DataSetHandover data) {
            hideProgressDialog();

            // On success, the current switch state and times become the values that a later failed
            // save returns to.
            mTmpSwitch = mBinding.btnSwitch.isChecked();
            mTmpStartCalendar = (Calendar) mStartCalendar.clone();
            mTmpEndCalendar = (Calendar) mEndCalendar.clone();

            mDataRules.setDrivingExperienceTip(data.getHandoverTip());

            if (mTmpSwitch) {
                mBinding.layoutOther.setVisibility(View.VISIBLE);
                mBinding.tvHandoverTip.setText(mDataRules.getHandoverOnTip());
            } else {
                mBinding.layoutOther.setVisibility(View.GONE);
                mBinding.tvHandoverTip.setText(mDataRules.getHandoverOffTip());
            }
        }

        @Override
        public void onFail(int code, String message) {
            hideProgressDialog();

            // Uses a local string when the server sends no message.
            ToastUtil.show(Utils.isEmpty(message) ? getString(R.string.set_auto_accept_open) : message);

            // Puts the last accepted values back into the fields, the switch, mDataRules and both
            // status texts, undoing the failed edit.
            mStartCalendar = mTmpStartCalendar;
            mEndCalendar = mTmpEndCalendar;
            mBinding.btnSwitch.setChecked(mTmpSwitch);

            String startTime = DateUtil.toTime(mStartCalendar, "HH:mm");
            mDataRules.setHandoverBegin(startTime);
            mBinding.tlBeginTime.setStatusText(startTime);

            String endTime = DateUtil.toTime(mEndCalendar, "HH:mm");
            mDataRules.setHandoverEnd(endTime);
            mBinding.tlEndTime.setStatusText(endTime);
        }
    }

    /**
     * Lets the static onCreate body reach BaseActivity.onCreate, which a static method cannot call
     * through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
