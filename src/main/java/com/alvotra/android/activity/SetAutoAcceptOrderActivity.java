/*
 * Loads a car's auto-accept settings by the id passed in the intent, shows them, and saves every
 * change back at once. Control runs from onCreate to initViews, which binds the layout and
 * listeners, then to requestData, whose CarConfigureCallback fills mData and both calendars. The
 * switch listeners and onTimeChanged edit that one mData object and call setFreeTime, which sends
 * all four values together. A non-null tag on a switch marks a check change made by code, so the
 * listener drops it instead of treating it as user input.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvotra.android.car.R;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivitySetAutoAcceptOrderBinding;
import com.alvotra.common.model.DataOCarAttrInfo;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;
import com.alvotra.common.view.widget.timepicker.ICarsTimePickerDialog;

import java.util.Calendar;
import java.util.Date;

public class SetAutoAcceptOrderActivity extends BaseActivity implements ICarsTimePickerDialog.OnTimeChangedListener {

    private ActivitySetAutoAcceptOrderBinding mDataBinding;
    private String mCarId;
    /**
     * Set only by CarConfigureCallback.onSuccess. It is the single copy of the settings that each
     * save sends whole, so any edit not written into it is never saved.
     */
    private DataOCarAttrInfo.AutoAcceptInfo mData;
    private ICarsTimePickerDialog mStartTimeDialog;
    private ICarsTimePickerDialog mEndTimeDialog;
    /**
     * Both are created in onSuccess and reloaded from the HH:mm strings by refreshStatus. They
     * seed the time pickers and are the bounds that onTimeChanged checks a new time against.
     */
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a car id the screen finishes before any layout is inflated, so no later method
        // runs.
        mCarId = getIntent().getStringExtra("car_id");
        if (Utils.isEmpty(mCarId)) {
            finish();
            return;
        }
        initViews();
        requestData();
    }

    private void initViews() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_auto_accept_order);
        TitleBarOption option = new TitleBarOption(getString(R.string.set_auto_accept_order_title));
        mDataBinding.setOption(option);
        // The retry button on the error state repeats the same load.
        mDataBinding.skeletonLayout.setErrorRetryListener(view -> requestData());
        mDataBinding.tlBeginTime.setStatusText(getString(R.string.no_limit));
        mDataBinding.tlEndTime.setStatusText(getString(R.string.no_limit));

        // If the tag is set, the listener clears it and does nothing else, so one programmatic
        // setChecked is ignored exactly once.
        mDataBinding.btnSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Object tag = mDataBinding.btnSwitch.getTag();
            if (tag != null) {
                // 忽略程序引发的switch回调
                mDataBinding.btnSwitch.setTag(null);
            } else {
                // 由人为操作Switch所引起
                if (isChecked) {
                    // The switch is already checked while this dialog is open. OK saves the
                    // change, and cancel turns the switch back off.
                    new CommonTextDialog(SetAutoAcceptOrderActivity.this)
                            .setTitleTxt(R.string.set_auto_accept_open_title)
                            .setContentTxt(R.string.set_auto_accept_open_tip)
                            .setBtnOkText(R.string.set_auto_accept_open)
                            .setBtnOkListener(view -> {
                                refreshStatus(true);
                                mData.setAutoAccept("YES");
                                setFreeTime();
                            })
                            .setBtnCancelListener(view -> {
                                // The tag must be set before unchecking, or the listener would
                                // take the reverse as a user "off" and save NO.
                                mDataBinding.btnSwitch.setTag(new Object());
                                mDataBinding.btnSwitch.setChecked(false);
                            })
                            .show();
                } else {
                    // Turning the feature off saves at once, with no confirmation.
                    refreshStatus(false);
                    mData.setAutoAccept("NO");
                    setFreeTime();
                }
            }
        });
        mDataBinding.btnQuickSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Object tag = mDataBinding.btnQuickSwitch.getTag();
            if (tag != null) {
                // 忽略程序引发的switch回调
                mDataBinding.btnQuickSwitch.setTag(null);
            } else {
                // 人为操作Switch所引起
                mData.setQuickAccept(isChecked ? "YES" : "NO");
                // The quick-accept flag is not saved alone; the whole current mData goes with it.
                setFreeTime();
            }
        });
    }

    private void requestData() {
        // Any earlier error state is cleared first, so a retry shows the loading view in its
        // place.
        mDataBinding.skeletonLayout.hideState();
        mDataBinding.skeletonLayout.showLoading();
        RXLifeCycleUtil.request(CarRequest.getInstance().getOCarAttrInfo(mCarId),
                this, new CarConfigureCallback());
    }

    /**
     * Re-reads the start and end strings from mData into the calendars and rows. This replaces the
     * "no limit" text set in initViews, and runs on load and on each on/off change.
     */
    private void refreshStatus(boolean isOpen) {
        mDataBinding.layoutOther.setVisibility(isOpen ? View.VISIBLE : View.GONE);

        Date startDate = DateUtil.toTime(mData.getAutoAcceptStart(), "HH:mm");
        mStartCalendar.setTime(startDate);
        mDataBinding.tlBeginTime.setTitleText(getString(R.string.set_auto_accept_order_begin_time));
        mDataBinding.tlBeginTime.setStatusText(DateUtil.toTime(mStartCalendar, "HH:mm"));

        Date endDate = DateUtil.toTime(mData.getAutoAcceptEnd(), "HH:mm");
        mEndCalendar.setTime(endDate);
        mDataBinding.tlEndTime.setTitleText(getString(R.string.set_auto_accept_order_end_time));
        mDataBinding.tlEndTime.setStatusText(DateUtil.toTime(mEndCalendar, "HH:mm"));
    }

    public void onClickRule1(View view) {
        // The server-provided link wins, and the bundled string is only the fallback.
        String url = ResourceUtil.getStaticResource("url_punishment");
        if (Utils.isEmpty(url)) {
            url = getResources().getString(R.string.url_punishment);
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("page_url", url);
        startActivity(intent);
    }

    public void onClickRule2(View view) {
        // Unlike onClickRule1 there is no fallback, so a missing link makes the tap do nothing.
        String url = ResourceUtil.getStaticResource("url_order_breach");
        if (Utils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("page_url", url);
        startActivity(intent);
    }

    public void onClickStartTime(View view) {
        // Stops a second picker from stacking over an open one. A new dialog is built on each
        // open, so the field always holds the one that onTimeChanged compares against.
        if (mStartTimeDialog != null
                && mStartTimeDialog.isShowing()) {
            return;
        }
        mStartTimeDialog = new ICarsTimePickerDialog(this);
        mStartTimeDialog.setHideDay(true);
        mStartTimeDialog.setTimeTittlePattern(R.string.time_wheel_time_pattern_short);
        mStartTimeDialog.setCalendar(mStartCalendar);
        mStartTimeDialog.setOnTimeChangedListener(this);
        mStartTimeDialog.setTitle("选择开始时间");
        mStartTimeDialog.show();
    }

    public void onClickEndTime(View view) {
        if (mEndTimeDialog != null
                && mEndTimeDialog.isShowing()) {
            return;
        }
        // The end picker stays blocked while the begin row still shows the "select begin time"
        // prompt.
        if (getString(R.string.rent_select_begin_time).equals(mDataBinding.tlBeginTime.getTxtStatus().getText().toString())) {
            ToastUtil.show(R.string.rent_select_begin_time);
            return;
        }

        mEndTimeDialog = new ICarsTimePickerDialog(this);
        mEndTimeDialog.setHideDay(true);
        mEndTimeDialog.setTimeTittlePattern(R.string.time_wheel_time_pattern_short);
        mEndTimeDialog.setCalendar(mEndCalendar);
        mEndTimeDialog.setOnTimeChangedListener(this);
        mEndTimeDialog.setTitle("选择结束时间");
        mEndTimeDialog.show();
    }

    private void setFreeTime() {
        // Every save goes through here with flag true, so a failure always ends in the toast
        // branch of AutoAcceptCallback.
        showProgressDialog(getString(R.string.saving), false);
        RXLifeCycleUtil.request(CarRequest.getInstance().setAutoAccept(mCarId,
                mData.getAutoAccept(), mData.getQuickAccept(), mData.getAutoAcceptStart(), mData.getAutoAcceptEnd()),
                SetAutoAcceptOrderActivity.this, new AutoAcceptCallback(true));
    }

    @Override
    public void onTimeChanged(ICarsTimePickerDialog dialog, int year, int month, int day, int hour, int minute) {
        // Builds the chosen time from the picker values with seconds set to zero. Milliseconds are
        // left as Calendar.getInstance gave them.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        // The dialog is matched by identity to decide which bound the picked time replaces.
        if (dialog == mStartTimeDialog) {
            // 开始时间不得大于结束时间
            if (calendar.getTimeInMillis() >= mEndCalendar.getTimeInMillis() - 60000L) {
                ToastUtil.show(R.string.set_auto_accept_cannt_later_than_start);
                // A rejected time returns before mData, the calendar or the row change, and
                // nothing is saved.
                return;
            }
            mStartCalendar = calendar;
            String startText = DateUtil.toTime(mStartCalendar, "HH:mm");
            mData.setAutoAcceptStart(startText);
            mDataBinding.tlBeginTime.setStatusText(startText);
        } else if (dialog == mEndTimeDialog) {
            // This is the matching rule for the end time. With start at 09:00, an end of 09:00 is
            // below start plus 60000 ms and is rejected.
            if (calendar.getTimeInMillis() < mStartCalendar.getTimeInMillis() + 60000L) {
                ToastUtil.show(R.string.set_auto_accept_cannt_earlier_than_starttime);
                return;
            }
            mEndCalendar = calendar;
            String endText = DateUtil.toTime(mEndCalendar, "HH:mm");
            mData.setAutoAcceptEnd(endText);
            mDataBinding.tlEndTime.setStatusText(endText);
        }
        // Each accepted time is saved at once, together with the current on/off and quick flags.
        setFreeTime();
    }

    /**
     * 车辆属性回调，获取自动接单设置信息
     */
    private class CarConfigureCallback implements RXLifeCycleUtil.RequestCallback3<DataOCarAttrInfo> {

        @Override
        public void onSuccess(DataOCarAttrInfo result) {
            mDataBinding.skeletonLayout.hideLoading();
            // mData and fresh calendars must exist before refreshStatus below reads and writes
            // them.
            mData = result.getAutoAcceptInfo();
            mStartCalendar = Calendar.getInstance();
            mEndCalendar = Calendar.getInstance();

            boolean isOpened = "YES".equals(mData.getAutoAccept());
            // setChecked only calls the listener when the state actually changes. The tag is
            // therefore set only in that case, because a tag left behind would swallow the user's
            // next toggle.
            mDataBinding.btnSwitch.setTag(isOpened == mDataBinding.btnSwitch.isChecked() ? null : new Object());
            mDataBinding.btnSwitch.setChecked(isOpened);
            refreshStatus(isOpened);

            // An empty value or HIDDEN hides the quick-accept row entirely. Any other value shows
            // it, checked only for YES.
            if (!Utils.isEmpty(mData.getQuickAccept()) && !"HIDDEN".equals(mData.getQuickAccept())) {
                mDataBinding.layoutQuickAccept.setVisibility(View.VISIBLE);
                boolean isQuickOpened = "YES".equals(mData.getQuickAccept());
                // The tag is cleared again right after setChecked. If the state did not change,
                // the listener never ran and would otherwise keep the tag.
                mDataBinding.btnQuickSwitch.setTag(new Object());
                mDataBinding.btnQuickSwitch.setChecked(isQuickOpened);
                mDataBinding.btnQuickSwitch.setTag(null);
            } else {
                mDataBinding.layoutQuickAccept.setVisibility(View.GONE);
            }

            // The tip text from the server is HTML, so it is rendered rather than shown raw.
            mDataBinding.tvAllTip.setText(Html.fromHtml(mData.getAutoAcceptTip()));
        }

        @Override
        public void onFail(int errorCode, String message) {
            ToastUtil.show(message);
            mDataBinding.skeletonLayout.hideLoading();
            // This shows the error view with the server's message. Its retry button, wired in
            // initViews, runs requestData again.
            mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
            mDataBinding.skeletonLayout.setErrorText(message);
        }
    }

    private class AutoAcceptCallback implements RXLifeCycleUtil.RequestCallback3<Data> {
        /**
         * Chooses how a failure is reported: true gives a short toast, and false gives an alert
         * dialog.
         */
        private boolean mNeedRefresh;

        AutoAcceptCallback(boolean isNeedRefresh) {
            mNeedRefresh = isNeedRefresh;
        }

        @Override
        public void onSuccess(Data result) {
            // Success only closes the progress dialog, since the switches and rows already show
            // the new values.
            SetAutoAcceptOrderActivity.this.hideProgressDialog();
        }

        @Override
        public void onFail(int errorCode, String message) {
            SetAutoAcceptOrderActivity.this.hideProgressDialog();
            if (mNeedRefresh) {
                ToastUtil.show(R.string.set_auto_accept_open_fail);
            } else {
                // 保存失败
                ShowDialogUtil.showDefaultAlertDialog(SetAutoAcceptOrderActivity.this, R.string.set_auto_accept_save_fail);
            }
        }
    }
}
