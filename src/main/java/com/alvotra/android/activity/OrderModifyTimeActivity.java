/*
 * Shows an order's original and proposed pickup and return times and lets the current user propose
 * new times or answer the other party's proposal. onCreate reads the order id and role from the
 * intent and loads a ModifyTime record; onGetModifyTime then picks a layout from its status,
 * initiator and relet flag. Each date picked in CalenderDialog comes back through
 * finishSelectDate, which sends a precheck request (type 0) whose fee list replaces the fee rows;
 * a failed precheck calls rollback to restore the previous pick. Submitting sends the same request
 * with type 1 and reloads the record, while accept and reject use a separate confirm request. The
 * calendar fields and the two precheck fields are the state that these callbacks share.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.OrderDetailRequest;
import com.alvotra.android.order_detail.databinding.ActivityOrderModifyTimeBinding;
import com.alvotra.android.order_detail.model.bean.DataConfirmModifyTime;
import com.alvotra.android.order_detail.model.bean.DataModifyTime;
import com.alvotra.android.order_detail.model.bean.ModifyTime;
import com.alvotra.android.order_detail.view.dialog.CalenderDialog;
import com.alvotra.android.order_detail.view.widget.OrderModifyTimeFeeLayout;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.model.DataFreeTime;
import com.alvotra.common.model.FreeDate;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements FinishSelectListener so the shared calendar dialog reports each picked date back
 * through finishSelectDate.
 */
public class OrderModifyTimeActivity extends BaseActivity implements CalenderDialog.FinishSelectListener {
    /**
     * Intent extra for the role; when it is absent, the default is whether the logged-in user's
     * current role is the renter role.
     */
    public static final String EXTRA_IS_RENTER = "is_renter";

    private ActivityOrderModifyTimeBinding mDataBinding;
    private ModifyTime mModifyTime;
    private boolean mIsRenter;
    private String mOrderId;
    /**
     * A null calendar means nothing was picked on that side, so getStartDateModified and
     * getEndDateModified fall back to the server's updated or original time.
     */
    private Calendar mStartCalendar = null;
    private Calendar mEndCalendar = null;
    /**
     * Holds the pair of picks as it was before the latest pick, so rollback can restore it when
     * that pick's precheck fails.
     */
    private Calendar mLastStartCalendar = null;
    private Calendar mLastEndCalendar = null;
    private CalenderDialog mDialog;
    /**
     * Display pattern for times, set in onGetModifyTime before any formatTime call reads it.
     */
    private String mPattern;
    /**
     * Every successful precheck or submit sets both fields to the same result; rollback copies the
     * last one back into mOrderPrecheck.
     */
    private DataModifyTime mLastOrderPrecheck = null;
    private DataModifyTime mOrderPrecheck = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_modify_time);
        mOrderId = getIntent().getStringExtra("order_id");
        // With no extra, the role falls back to the user's current role.
        mIsRenter = getIntent().getBooleanExtra(EXTRA_IS_RENTER, UserInfoController.get().getCurrentRole() == RxBusConstant.ROLE_RENTER);
        // initViews runs before requestData so the retry listener is already set if the first load
        // fails.
        initViews();
        requestData();
    }


    private void initViews() {
        mDataBinding.setOption(new TitleBarOption(getString(R.string.renter_modify_time_title))
                .setRightOpText(getString(R.string.renter_modify_time_rule))
                .setRightTextColor(ContextCompat.getColor(this, R.color.startblue_50))
                .setRightTextSize((int) Utils.sp2px(16))
                .setRightOpListener((v) -> {
                    // An empty rule URL makes the title-bar action do nothing.
                    String url = ResourceUtil.getStaticResource("url_order_rule");
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("page_title", ResourceUtil.getString(R.string.renter_modify_time_rule));
                    intent.putExtra("page_url", url);
                    startActivity(intent);
                }));
        // Retry repeats the whole load, including the layout selection in onGetModifyTime.
        mDataBinding.skeletonLayout.setErrorRetryListener(v -> requestData());
    }

    private void requestData() {
        // Shows loading and clears any earlier error state before the request, so a retry starts
        // from a clean skeleton.
        mDataBinding.skeletonLayout.showLoading();
        mDataBinding.skeletonLayout.hideState();
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().getModifyTime(mOrderId), this,
                new RXLifeCycleUtil.RequestCallback3<ModifyTime>() {
                    @Override
                    public void onSuccess(ModifyTime data) {
                        // Stored before onGetModifyTime, since every render step reads
                        // mModifyTime.
                        OrderModifyTimeActivity.this.mModifyTime = data;
                        onGetModifyTime();
                        // Content becomes visible only after a successful load; on failure only
                        // the error state shows.
                        mDataBinding.svContent.setVisibility(View.VISIBLE);
                        mDataBinding.skeletonLayout.hideLoading();
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        // The server message is shown in the skeleton's error view.
                        mDataBinding.skeletonLayout.setErrorText(msg);
                        // 错误状态
                        mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
                        mDataBinding.skeletonLayout.hideLoading();
                    }
                });

    }

    private void onGetModifyTime() {
        mPattern = getString(R.string.rent_time_pattern);
        // Status "wait" means a time change is pending; any other status means none is.
        if ("wait".equals(mModifyTime.getStatus())) {
            mDataBinding.btnSubmit.setVisibility(View.GONE);
            mDataBinding.tvTitleOrderModifyTime.setVisibility(View.VISIBLE);
            mDataBinding.tvDurationOrderModifyTime.setVisibility(View.VISIBLE);
            String initiator = mModifyTime.getInitiator();
            // && binds tighter than ||, so this holds when the user's role matches the initiator,
            // i.e. the user started the pending change; e.g. mIsRenter true with initiator
            // "RENTER" matches, ignoring case.
            if (mIsRenter && "renter".equalsIgnoreCase(initiator) || !mIsRenter && "owner".equalsIgnoreCase(initiator)) {
                mDataBinding.layoutRejectAccept.setVisibility(View.GONE);
                mDataBinding.tvTitleOrderModifyTime.setText(mModifyTime.getNote());
                mDataBinding.tvDurationOrderModifyTime.setText(mModifyTime.getModifyLimitMsg());
                initTimeAndFree();
            } else {
                // The other party started the change: disabling both new-time fields makes the
                // click handlers return early, because they check isEnabled.
                mDataBinding.tvTakeTimeNewOrderModifyTime.setEnabled(false);
                mDataBinding.tvDeliverTimeNewOrderModifyTime.setEnabled(false);
                mDataBinding.layoutRejectAccept.setVisibility(View.VISIBLE);
                mDataBinding.tvDurationOrderModifyTime.setText(mModifyTime.getTimeDuration());
                // The title names the side that started the change.
                if ("renter".equalsIgnoreCase(mModifyTime.getInitiator())) {
                    mDataBinding.tvTitleOrderModifyTime.setText("车友希望修改本次用车的时间");
                } else {
                    mDataBinding.tvTitleOrderModifyTime.setText("车主希望修改本次用车的时间");
                }
                initTimeAndFree();
            }
        } else {
            // No pending change: the relet flag decides whether the user may edit or is told to
            // contact the other side.
            if (!canrelet()) {
                mDataBinding.tvTitleOrderModifyTime.setVisibility(View.VISIBLE);
                if ("renter".equalsIgnoreCase(mModifyTime.getInitiator())) {
                    mDataBinding.tvTitleOrderModifyTime.setText("请您联系车主协商");
                } else {
                    mDataBinding.tvTitleOrderModifyTime.setText("请您联系车友协商");
                }
                mDataBinding.btnSubmit.setVisibility(View.GONE);
            } else {
                mDataBinding.tvTitleOrderModifyTime.setVisibility(View.GONE);
                mDataBinding.btnSubmit.setVisibility(View.VISIBLE);
                // Submit stays disabled until finishSelectDate enables it after the first pick.
                mDataBinding.btnSubmit.setEnabled(false);
            }
            mDataBinding.tvDurationOrderModifyTime.setVisibility(View.GONE);
            mDataBinding.btnCommonReject.setVisibility(View.GONE);
            mDataBinding.btnCommonAccept.setVisibility(View.GONE);
            initTimeAndFree();
        }
    }

    /**
     * Draws the dates first, then fees, taken from the last successful precheck when there is one,
     * otherwise from the loaded record.
     */
    private void initTimeAndFree() {
        updateDateView();
        // For a started order the pickup row is hidden, matching onApplyModifyTimeClick, which
        // then confirms only the return time.
        if ("started".equals(mModifyTime.getOrderStatus())) {
            mDataBinding.llTakeTimeOrderModifyTime.setVisibility(View.GONE);
        }
        if (mOrderPrecheck == null) {
            updateFeeInfoView();
        } else {
            initFree(mOrderPrecheck);
        }
    }

    /**
     * Rebuilds one fee row per entry of the given result; when Utils.isEmpty reports the list as
     * empty, the whole fee block is hidden.
     */
    private void initFree(DataModifyTime dataModifyTime) {
        // Cleared first so repeated calls replace the rows instead of adding to them.
        mDataBinding.llFeeInfoOrderModifyTime.removeAllViews();
        if (Utils.isEmpty(dataModifyTime.getOrderFeeList())) {
            mDataBinding.llFeeInfoOrderModifyTime.setVisibility(View.GONE);
        } else {
            mDataBinding.llFeeInfoOrderModifyTime.setVisibility(View.VISIBLE);
            for (ModifyTime.OrderFee orderFee : dataModifyTime.getOrderFeeList()) {
                OrderModifyTimeFeeLayout layout = new OrderModifyTimeFeeLayout(this);
                layout.setTitleText(orderFee.getFeeTitle());
                layout.setOriginalText(orderFee.getFeeOriginal());
                layout.setNewText(orderFee.getFeeUpdate());
                mDataBinding.llFeeInfoOrderModifyTime.addView(layout);
            }
        }
    }

    /**
     * Unlike initFree this never hides the block and iterates the record's list directly, so that
     * list must be non-null here.
     */
    private void updateFeeInfoView() {
        mDataBinding.llFeeInfoOrderModifyTime.removeAllViews();
        for (ModifyTime.OrderFee orderFee : mModifyTime.getOrderFeeList()) {
            OrderModifyTimeFeeLayout layout = new OrderModifyTimeFeeLayout(this);
            layout.setTitleText(orderFee.getFeeTitle());
            layout.setOriginalText(orderFee.getFeeOriginal());
            layout.setNewText(orderFee.getFeeUpdate());
            mDataBinding.llFeeInfoOrderModifyTime.addView(layout);
        }
    }

    /**
     * Original times use one colour pair; the new fields show the server's updated time when
     * non-empty, else the original, so they are never blank while an original exists. Picked
     * calendars are not read here, which is why rollback reapplies them afterwards.
     */
    private void updateDateView() {
        mDataBinding.tvTakeTimeOriginalOrderModifyTime.setText(
                formatTime(R.string.renter_modify_time_original_take,
                        mModifyTime.getOriBegin(),
                        Color.rgb(131, 141, 149),
                        Color.rgb(131, 141, 149)));
        String updatedBegin = mModifyTime.getUpdatedBegin();
        if (!Utils.isEmpty(updatedBegin)) {
            mDataBinding.tvTakeTimeNewOrderModifyTime.setText(
                    formatTime(R.string.renter_modify_time_new_take,
                            updatedBegin,
                            Color.rgb(72, 84, 96),
                            Color.rgb(10, 27, 43)));
        } else {
            mDataBinding.tvTakeTimeNewOrderModifyTime.setText(
                    formatTime(R.string.renter_modify_time_new_take,
                            mModifyTime.getOriBegin(),
                            Color.rgb(72, 84, 96),
                            Color.rgb(10, 27, 43)));
        }
        mDataBinding.tvDeliverTimeOriginalOrderModifyTime.setText(
                formatTime(R.string.renter_modify_time_original_deliver,
                        mModifyTime.getOriEnd(),
                        Color.rgb(131, 141, 149),
                        Color.rgb(131, 141, 149)));
        String updatedEnd = mModifyTime.getUpdatedEnd();
        if (!Utils.isEmpty(updatedEnd)) {
            mDataBinding.tvDeliverTimeNewOrderModifyTime.setText(
                    formatTime(R.string.renter_modify_time_new_deliver,
                            updatedEnd,
                            Color.rgb(72, 84, 96),
                            Color.rgb(10, 27, 43)));
        } else {
            mDataBinding.tvDeliverTimeNewOrderModifyTime.setText(
                    formatTime(R.string.renter_modify_time_new_deliver,
                            mModifyTime.getOriEnd(),
                            Color.rgb(72, 84, 96),
                            Color.rgb(10, 27, 43)));
        }

    }

    /**
     * Builds the calendar dialog once from the record's free-time data; with no free-time data, or
     * no mContext, mDialog stays null and showCalendarDialog returns without showing anything.
     */
    private void initNoRentCalendar() {
        // 时间组件初始化
        DataFreeTime freetime = mModifyTime.getFreetime();
        if (freetime == null) return;
        ArrayList<DataCarModule.PriceCalendar> priceList = mModifyTime.getPriceList();
        int length = freetime.getFreetime().length();
        int maxRentDays = mModifyTime.getMaxRentDays();
        // A max of 0 falls back to the free-time string length; e.g. max 0 with a 90-character
        // string gives 90 days.
        maxRentDays = maxRentDays != 0 ? maxRentDays : length;
        ArrayList<FreeDate> freeDateArrayList = freetime.getFreeDateList(maxRentDays, false, priceList);
        // mContext comes from BaseActivity; the dialog is built only when it is set.
        if (mContext != null) {
            mDialog = new CalenderDialog(mContext, 0);
            mDialog.setIsClickable(true);
            mDialog.setFromType(17);
            mDialog.setDataFreeTime(freetime);
            mDialog.setCalendar(freeDateArrayList);
            // 设置window属性
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            // Dialog width is 96% of the screen; e.g. a 1080 px screen gives (int) 1036.8 = 1036.
            params.width = (int) (Utils.getScreenWidth() * 0.96); // 宽度
            mDialog.getWindow().setAttributes(params);
        }

    }

    /**
     * Returns false until some precheck has succeeded, even if a date was picked; then reports
     * whether the effective start or end differs from the original.
     */
    private boolean checkTimeModified() {
        if (mOrderPrecheck == null) {
            return false;
        }
        String start = getStartDateModified();
        String end = getEndDateModified();
        // Plain string equality, so a picked date counts as unchanged only if DateUtil.toTime with
        // a null pattern yields the same text as the server's original time.
        return !(mModifyTime.getOriBegin().equals(start) && mModifyTime.getOriEnd().equals(end));
    }

    public void onApplyModifyTimeClick(View v) {
        if (!checkTimeModified()) {
            ToastUtil.show(R.string.renter_modify_time_not_modify);
            return;
        }
        String start = getStartDateModified();
        String end = getEndDateModified();
        String timeTxt;
        // A started order can only move its return time, so only that is confirmed.
        if ("started".equals(mModifyTime.getOrderStatus())) {
            timeTxt = "还车: " + end;
        } else {
            timeTxt = "取车: " + start + "\n" + "还车: " + end;
        }
        new CommonTextDialog(this)
                .setTitleTxt("修改订单时间为:")
                .setContentTxt(timeTxt)
                .setBtnOkText(R.string.button_confirm)
                .setBtnOkListener(v1 -> {
                    // Submits the start and end captured before the dialog opened, not values
                    // re-read on confirm.
                    exeOrderSubmit(start, end);
                })
                .setCancelVisible(false)
                .show();
    }

    // 0: 拒绝
    public void onRejectClick(View v) {
        processModifyTime(0);
    }

    // 1: 同意
    public void onAcceptClick(View v) {
        processModifyTime(1);
    }

    public void onTakeTimeModifyClick(View v) {
        // Editing needs both the relet flag and an enabled field; the field is disabled when
        // answering the other party's proposal.
        if (!canrelet() || !mDataBinding.tvTakeTimeNewOrderModifyTime.isEnabled()) {
            return;
        }
        showCalendarDialog(true);
    }

    public void onDeliverTimeModifyClick(View v) {
        if (!canrelet() || !mDataBinding.tvDeliverTimeNewOrderModifyTime.isEnabled()) {
            return;
        }
        showCalendarDialog(false);
    }

    /**
     * Accepting first shows the new times in a confirmation dialog; rejecting goes straight to the
     * server.
     */
    private void processModifyTime(int type) {
        if (type == 1) {
            // Formats with the display pattern, unlike getStartDateModified; with both fields
            // disabled in this layout the calendars are normally null, so the server's updated
            // times are shown.
            String start = mStartCalendar == null ? mModifyTime.getUpdatedBegin() : DateUtil.toTime(mStartCalendar, mPattern);
            String end = mEndCalendar == null ? mModifyTime.getUpdatedEnd() : DateUtil.toTime(mEndCalendar, mPattern);
            String context = "取车: " + start + "\n" + "还车: " + end;
            new CommonTextDialog(mContext).setTitleTxt("新的订单时间").setContentTxt(context).setBtnCancelText("取消").setBtnOkText("确定").
                    setBtnOkListener(v -> {
                        confirmModifyTime(type);
                    }).show();
        } else {
            confirmModifyTime(type);
        }
    }

    /**
     * Sends the accept or reject choice behind a non-cancellable progress dialog; success toasts,
     * broadcasts a refresh and closes the screen, while failure toasts and keeps it open.
     */
    private void confirmModifyTime(int type) {
        showProgressDialog(getString(R.string.modify_time_processing), false);
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().postConfirmModifyTime(mOrderId, type), this,
                new RXLifeCycleUtil.RequestCallback3<DataConfirmModifyTime>() {
                    @Override
                    public void onSuccess(DataConfirmModifyTime data) {
                        hideProgressDialog();
                        String msg = data.getMsg();
                        // An empty server message falls back to a local success string.
                        ToastUtil.show(TextUtils.isEmpty(msg) ? ResourceUtil.getString(R.string.renter_modify_time_success) : msg);
                        sendRefreshBroadcast();
                        finish();
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        ToastUtil.show(TextUtils.isEmpty(msg) ? ResourceUtil.getString(R.string.renter_modify_time_failed) : msg);
                        hideProgressDialog();
                    }
                });
    }

    /**
     * The dialog is created lazily on first use; the second null check covers the case where
     * initNoRentCalendar could not build it.
     */
    private void showCalendarDialog(boolean isStart) {
        if (mDialog == null) {
            initNoRentCalendar();
        }
        if (mDialog == null) {
            return;
        }
        // One dialog serves both ends; only its title and rent date type change per side.
        if (isStart) {
            mDialog.setDialogTitle(getString(R.string.rent_select_begin_time));
            mDialog.setRentDateType(1);
        } else {
            mDialog.setDialogTitle(getString(R.string.rent_select_end_time));
            mDialog.setRentDateType(2);
        }
        // Both current picks are passed so the dialog marks the selected range, whichever side is
        // being edited.
        Date startDate = mStartCalendar == null ? null : mStartCalendar.getTime();
        Date endDate = mEndCalendar != null ? mEndCalendar.getTime() : null;
        mDialog.setSelectCell(startDate, endDate);
        mDialog.setFinishSelectListener(this);
        mDialog.show();
    }

    /**
     * Shows the picked date on its side, snapshots the previous pair and starts a precheck for the
     * new combination.
     */
    @Override
    public void finishSelectDate(Date date, boolean isStart) {
        // Submit is enabled as soon as any date is picked, before the precheck answers.
        mDataBinding.btnSubmit.setEnabled(true);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (isStart) {
            mDataBinding.tvTakeTimeNewOrderModifyTime.setText(
                    formatTime(R.string.renter_modify_time_new_take,
                            date,
                            Color.rgb(72, 84, 96),
                            Color.rgb(10, 27, 43)));
            // Both sides are snapshotted before one is overwritten, so rollback restores the pair
            // exactly as it was before this pick.
            mLastEndCalendar = mEndCalendar;
            mLastStartCalendar = mStartCalendar;
            mStartCalendar = calendar;
        } else {
            mDataBinding.tvDeliverTimeNewOrderModifyTime.setText(
                    formatTime(R.string.renter_modify_time_new_deliver,
                            date,
                            Color.rgb(72, 84, 96),
                            Color.rgb(10, 27, 43)));
            mLastEndCalendar = mEndCalendar;
            mLastStartCalendar = mStartCalendar;
            mEndCalendar = calendar;
        }
        exeOrderCheck();
    }

    // 0: 预检查
    private void exeOrderCheck() {
        showProgressDialog(getString(R.string.rent_prechecking), false);
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance()
                        .postModifyTime(getStartDateModified(),
                                getEndDateModified(),
                                mModifyTime.getFuelType(),
                                0,
                                mOrderId),
                this, new ModifyTimeCallback(0));
    }

    // 1: 提交
    private void exeOrderSubmit(String start, String end) {
        // Same request with flag 1; on success ModifyTimeCallback(1) reloads the record and
        // broadcasts a refresh.
        showProgressDialog(getString(R.string.submiting), false);
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance()
                        .postModifyTime(start, end, mModifyTime.getFuelType(), 1, mOrderId),
                this, new ModifyTimeCallback(1));
    }


    /**
     * Precedence is the picked calendar, then the server's updated begin, then the original begin;
     * a picked date is formatted with a null pattern, i.e. DateUtil's default.
     */
    private String getStartDateModified() {
        if (mStartCalendar == null) {
            return Utils.isEmpty(mModifyTime.getUpdatedBegin()) ? mModifyTime.getOriBegin() : mModifyTime.getUpdatedBegin();
        } else {
            return DateUtil.toTime(mStartCalendar, null);
        }
    }

    private String getEndDateModified() {
        if (mEndCalendar == null) {
            return Utils.isEmpty(mModifyTime.getUpdatedEnd()) ? mModifyTime.getOriEnd() : mModifyTime.getUpdatedEnd();
        } else {
            return DateUtil.toTime(mEndCalendar, null);
        }
    }

    /**
     * With an earlier successful precheck, restores the previous picks and redraws dates and fees
     * from it; without one, clears the picks and redraws everything from the loaded record.
     */
    private void rollback() {
        if (mLastOrderPrecheck != null) {
            mStartCalendar = mLastStartCalendar;
            mEndCalendar = mLastEndCalendar;
            // updateDateView resets the new fields to server values, so restored picks are drawn
            // over them afterwards.
            updateDateView();
            if (mStartCalendar != null) {
                mDataBinding.tvTakeTimeNewOrderModifyTime.setText(
                        formatTime(R.string.renter_modify_time_new_take,
                                mStartCalendar.getTime(),
                                Color.rgb(72, 84, 96),
                                Color.rgb(10, 27, 43)));
            }
            if (mEndCalendar != null) {
                mDataBinding.tvDeliverTimeNewOrderModifyTime.setText(
                        formatTime(R.string.renter_modify_time_new_deliver,
                                mEndCalendar.getTime(),
                                Color.rgb(72, 84, 96),
                                Color.rgb(10, 27, 43)));
            }
            initFree(mLastOrderPrecheck);
        } else {
            mStartCalendar = null;
            mEndCalendar = null;
            initTimeAndFree();
        }
        mOrderPrecheck = mLastOrderPrecheck;
    }

    /**
     * Posts the order-detail refresh event on RxBus with no payload so subscribers reload.
     */
    private void sendRefreshBroadcast() {
        RxBus.getInstance().send(RxBusConstant.EVENT_CODE_ODER_DETAIL_REFRESH, null);
    }

    /**
     * Any non-zero relet flag allows editing.
     */
    private boolean canrelet() {
        return mModifyTime.getIsrelet() != 0;
    }

    /**
     * Handles both postModifyTime calls; type 0 is the precheck and type 1 the submit, and only
     * their success and failure handling differ.
     */
    private class ModifyTimeCallback implements RXLifeCycleUtil.RequestCallback3<DataModifyTime> {

        private int type;

        public ModifyTimeCallback(int type) {
            this.type = type;
        }

        @Override
        public void onSuccess(DataModifyTime data) {
            hideProgressDialog();
            mLastOrderPrecheck = data;
            mOrderPrecheck = data;
            if (type == 0) {
                initFree(mLastOrderPrecheck);
            } else {
                // The local copy is marked pending, but requestData then replaces mModifyTime with
                // the server's copy; the picked calendars are kept across that reload.
                mModifyTime.setStatus("wait");
                mModifyTime.setNote(data.getNote());
                mModifyTime.setUpdatedBegin(getStartDateModified());
                mModifyTime.setUpdatedEnd(getEndDateModified());
                requestData();
                sendRefreshBroadcast();
            }

        }

        @Override
        public void onFail(int errorCode, String msg) {
            hideProgressDialog();
            // An empty failure message falls back to a generic precheck string.
            msg = TextUtils.isEmpty(msg) ? getString(R.string.rent_precheck_unkonw) : msg;
            ShowDialogUtil.showDefaultAlertDialog(OrderModifyTimeActivity.this, msg);
            // Only a failed precheck rolls back; a failed submit keeps the picks so the user can
            // retry.
            if (type == 0) {
                rollback();
            }
        }
    }

    /**
     * Builds a two-line span: title plus newline in titleColor, then the time parsed and
     * reformatted with mPattern, in textColor at size 18. Returns an empty string for titleId -1
     * or an empty time. E.g. a 10-character title gives the range [0, 11) for the title and [11,
     * end) for the time.
     */
    private CharSequence formatTime(int titleId, String timeStr, int titleColor, int textColor) {
        if (titleId == -1 || TextUtils.isEmpty(timeStr)) {
            return "";
        }
        String text = DateUtil.string2Time(mPattern, timeStr);
        String title = getResources().getString(titleId) + "\n";
        String content = title + text;
        CharSequence charSequence = Utils.setTextColorSpan(content, 0, title.length(), titleColor);
        charSequence = Utils.setTextColorSpan(charSequence, title.length(), content.length(), textColor);
        charSequence = Utils.setTextSizeSpan(charSequence, title.length(), content.length(), 18);
        return charSequence;
    }

    /**
     * Same layout for a Date, formatted directly with mPattern; a null date gives an empty string.
     */
    private CharSequence formatTime(int titleId, Date date, int titleColor, int textColor) {
        if (titleId == -1 || date == null) {
            return "";
        }
        String text = DateUtil.toTime(date, mPattern);
        String title = getResources().getString(titleId) + "\n";
        String content = title + text;
        CharSequence charSequence = Utils.setTextColorSpan(content, 0, title.length(), titleColor);
        charSequence = Utils.setTextColorSpan(charSequence, title.length(), content.length(), textColor);
        charSequence = Utils.setTextSizeSpan(charSequence, title.length(), content.length(), 18);
        return charSequence;
    }
}
