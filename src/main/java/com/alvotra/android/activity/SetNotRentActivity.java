/*
 * Lets the user mark which days a car is not rented, and saves them. onCreate runs through
 * TraceActivity's advice: it injects the launch extras, builds the views and requests the car's
 * calendar price by mCarId. A successful load sets the weekday, Saturday and Sunday toggles and
 * the calendar list, and keeps a separate copy of the free-time fields in mOriginData. Back and
 * the title bar's save action both read the current selection through getFreeTimeArgs. Going back
 * compares it with mOriginData to decide whether to ask about saving; saving posts it and, on
 * success, sends a car-list refresh event and closes.
 */
package com.alvotra.android.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivitySetNotRentBinding;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.model.DataCalendarPrice;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.DataFreeTime;
import com.alvotra.common.model.FreeDate;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SetNotRentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static join point descriptions for onCreate and onBackPressed, filled by ajc$preClinit in
     * the static initializer before any instance exists, then passed to Factory.makeJP on each
     * call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private ActivitySetNotRentBinding mBinding;
    private TitleBarOption mTitleBarOption;
    private boolean hasClicked;//是否点击了工作日/周六/周日选项
    private DataCalendarPrice mDataCalendarPrice;
    private DataFreeTime mDataFreeTime;
    /**
     * Launch mode from the "from" extra, 0 when absent: FROM_REJECT_ORDER toasts a reject reason,
     * and FROM_SET_CART_PRICE turns the screen into a read-only price calendar.
     */
    int isFrom = 0;
    public static final int FROM_SET_CART_PRICE = 3;
    public static final int FROM_REJECT_ORDER = 4;
    String mCarId;
    /**
     * Free-time values as loaded, compared with the UI in hasChanged; stays null until a load
     * succeeds with free time.
     */
    private DataFreeTime mOriginData;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SetNotRentActivity.java", SetNotRentActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.SetNotRentActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 53);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.alvotra.android.activity.SetNotRentActivity", "", "",
                "", "void"), 158);
    }

    /**
     * Real onCreate body, reached through SetNotRentActivity$AjcClosure1. Injection must come
     * before initViews, which branches on isFrom, and before requestData, which sends mCarId; the
     * binding must exist before initViews uses mBinding.
     */
    static final void onCreate_aroundBody0(SetNotRentActivity activity, Bundle savedInstanceState, JoinPoint point) {
            activity.super$onCreate(savedInstanceState);
            ARouter.getInstance().inject(activity);
            activity.mBinding = DataBindingUtil.setContentView(activity, R.layout.activity_set_not_rent);
            activity.initViews();
            activity.requestData();

    }

    //onCreate 主体经 TraceActivity 切面执行
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity activity = TraceActivity.aspectOf();
            // Order must match what SetNotRentActivity$AjcClosure1.run reads: activity, bundle,
            // join point; the body runs when the advice invokes the closure.
            Object[] os = {this, savedInstanceState, point};
            activity.activityOnXXXAdvice(new SetNotRentActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void initViews() {
        // Back and save in the title bar go to goBack and save("1"); notice "1" makes save ask for
        // confirmation when every day would be busy.
        mTitleBarOption = new TitleBarOption(getString(R.string.set_not_rent_title))
                .setBackOpListener(view -> goBack())
                .setRightOpText(getString(R.string.save))
                .setRightOpListener(view -> save("1"));

        mBinding.setOption(mTitleBarOption);
        // Retry from the error view reruns requestData, which clears the error state and shows
        // loading again.
        mBinding.skeletonLayout.setErrorRetryListener(view -> requestData());
        mBinding.ctvWorking.setOnClickListener(this);
        mBinding.ctvSaturday.setOnClickListener(this);
        mBinding.ctvSunday.setOnClickListener(this);
        // Reject-order mode only toasts the reason's extra text when it is non-empty;
        // price-calendar mode hides the day toggles' block, retitles the bar and makes the
        // calendar non-clickable.
        if (isFrom == FROM_REJECT_ORDER) {
            DataConfiguration.RejectReason rejectReason = (DataConfiguration.RejectReason) getIntent().getSerializableExtra("reject_reason");
            if (rejectReason != null && !TextUtils.isEmpty(rejectReason.getExtra())) {
                ToastUtil.show(rejectReason.getExtra());
            }
        } else if (isFrom == FROM_SET_CART_PRICE) {
            mBinding.clSelect.setVisibility(View.GONE);
            mTitleBarOption.setTitleText("价格日历");
            mBinding.calendarListview.setIsClickable(false);
        }

    }

    private void requestData() {
        mBinding.skeletonLayout.hideState();
        mBinding.skeletonLayout.showLoading();
        // The activity is passed along with the request; results arrive in GetCalendarPrice.
        RXLifeCycleUtil.request(CarRequest.getInstance().calendarPrice(mCarId), this, new GetCalendarPrice());
    }

    private class GetCalendarPrice implements RXLifeCycleUtil.RequestCallback3<DataCalendarPrice> {

        @Override
        public void onSuccess(DataCalendarPrice data) {
            mBinding.skeletonLayout.hideLoading();
            mDataCalendarPrice = data;
            // A null response leaves mDataFreeTime null, so the check below returns.
            mDataFreeTime = mDataCalendarPrice == null ? null : mDataCalendarPrice.getFreetime();
            if (mDataCalendarPrice == null || mDataFreeTime == null) {
                return;
            }
            //备份
            mOriginData = new DataFreeTime();
            // A separate object, so hasChanged compares against the loaded values even if
            // mDataFreeTime changes later.
            mOriginData.setFreetime(mDataFreeTime.getFreetime());
            mOriginData.setSaturdayFree(mDataFreeTime.getSaturdayFree());
            mOriginData.setSundayFree(mDataFreeTime.getSundayFree());
            mOriginData.setWeekdayFree(mDataFreeTime.getWeekdayFree());
            mOriginData.setLimitInfo(mDataFreeTime.getLimitInfo());
            // A group whose value is "0" (busy) starts checked; any other value, null included,
            // leaves the toggle as the layout sets it.
            if ("0".equals(mDataFreeTime.getWeekdayFree())) {
                mBinding.ctvWorking.setChecked(true);
            }
            if ("0".equals(mDataFreeTime.getSaturdayFree())) {
                mBinding.ctvSaturday.setChecked(true);
            }
            if ("0".equals(mDataFreeTime.getSundayFree())) {
                mBinding.ctvSunday.setChecked(true);
            }
            // The calendar is filled only when freetime is non-empty, and its length is the first
            // argument; a 30-character freetime gives getFreeDateList(30, true, priceList).
            if (mDataFreeTime.getFreetime() != null && mDataFreeTime.getFreetime().length() > 0) {
                mBinding.calendarListview.initRecyclerView();
                mBinding.calendarListview.setCalendar(mDataFreeTime.getFreeDateList(mDataFreeTime.getFreetime().length(), true, mDataCalendarPrice.getPriceList()));
            }
            // Save is shown only outside price-calendar mode and only after a load that has free
            // time, since the earlier return skips this.
            if (isFrom != FROM_SET_CART_PRICE) {
                mTitleBarOption.setRightVisible(true);
            }
        }

        @Override
        public void onFail(int errorCode, String msg) {
            ToastUtil.show(msg);
            mBinding.skeletonLayout.hideLoading();
            mBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
            mBinding.skeletonLayout.setErrorText(msg);
        }
    }

    @Override
    public void onClick(View v) {
        // Each toggle flips its own state, applies the new state to every matching date through
        // setCheckboxDates, and sets hasClicked so goBack can offer to save.
        if (v == mBinding.ctvWorking) {
            mBinding.ctvWorking.toggle();
            mBinding.calendarListview.setCheckboxDates(FreeDate.WORKDAY, mBinding.ctvWorking.isChecked());
            hasClicked = true;
        } else if (v == mBinding.ctvSaturday) {
            mBinding.ctvSaturday.toggle();
            mBinding.calendarListview.setCheckboxDates(FreeDate.SATURDAY, mBinding.ctvSaturday.isChecked());
            hasClicked = true;
        } else if (v == mBinding.ctvSunday) {
            mBinding.ctvSunday.toggle();
            mBinding.calendarListview.setCheckboxDates(FreeDate.SUNDAY, mBinding.ctvSunday.isChecked());
            hasClicked = true;
        }
    }

    /**
     * Real onBackPressed body, reached through SetNotRentActivity$AjcClosure3; super.onBackPressed
     * is not called, so goBack alone decides whether the screen closes.
     */
    static final void onBackPressed_aroundBody2(SetNotRentActivity activity, JoinPoint point) {
        activity.goBack();
    }

    //onBackPressed 主体经 TraceActivity 切面执行
    @Override
    public void onBackPressed() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity activity = TraceActivity.aspectOf();
            // Order must match SetNotRentActivity$AjcClosure3.run: activity first, join point
            // second.
            Object[] os = {this, point};
            activity.activityOnXXXAdvice(new SetNotRentActivity$AjcClosure3(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void goBack() {
        // Closes at once when nothing was loaded or the selection equals the loaded one. Otherwise
        // the save-or-quit dialog appears only if a weekday toggle or the calendar was touched; a
        // difference without a touch just finishes.
        if (mDataFreeTime == null) {
            finish();
            return;
        }
        if (!hasChanged(getFreeTimeArgs())) {
            finish();
            return;
        }
        if (hasClicked || mBinding.calendarListview.getHasClicked()) {
            new CommonTextDialog(this)
                    .setTitleTxt(R.string.dialog_title_tip)
                    .setContentTxt(R.string.set_not_rent_if_save)
                    .setBtnOkText(R.string.set_not_rent_btn_save)
                    .setBtnOkListener(v -> save("1"))
                    .setBtnCancelText(R.string.set_not_rent_btn_quit)
                    .setBtnCancelListener(v -> finish())
                    .show();
            return;
        }
        finish();
    }

    private String[] getFreeTimeArgs() {
        // Layout is [dates, saturday, sunday, working], with working last; save and hasChanged use
        // these indices. A checked toggle gives "0", so only Sunday checked gives [dates, "1",
        // "0", "1"].
        String[] args = new String[4];
        args[0] = mBinding.calendarListview.getSelectDates();
        String working = mBinding.ctvWorking.isChecked() ? "0" : "1"; //0忙   1闲
        String saturday = mBinding.ctvSaturday.isChecked() ? "0" : "1";
        String sunday = mBinding.ctvSunday.isChecked() ? "0" : "1";
        args[1] = saturday;
        args[2] = sunday;
        args[3] = working;
        return args;
    }

    private boolean hasChanged(String[] args) {
        // False when nothing was loaded. Otherwise true if any of the four values differs; a null
        // original field counts as a difference because equals(null) is false.
        if (mOriginData == null) {
            return false;
        }
        return !args[2].equals(mOriginData.getSundayFree())
                || !args[1].equals(mOriginData.getSaturdayFree())
                || !args[3].equals(mOriginData.getWeekdayFree())
                || !args[0].equals(mOriginData.getFreetime());
    }

    private void save(String notice) {
        String[] args = getFreeTimeArgs();
        // With notice "1", all three groups busy and no "1" in the date string, e.g. dates "0000",
        // it asks first and only sends after OK, by calling save("0"), which skips this check.
        if ("0".equals(args[1]) && "0".equals(args[2]) && "0".equals(args[3])
                && "1".equals(notice)
                && !args[0].contains("1")) {//设置为不出租！
            new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_title_tip)
                    .setMessage(R.string.set_not_rent_dialog_msg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.button_ok, (dialog, which) -> save("0"))
                    .setNegativeButton(R.string.button_cancel, null)
                    .show();
            return;//不发出保存请求

        }
        showProgressDialog(getString(R.string.isloading), false);
        // status is 0 when the response has no garage-friend entry, otherwise that entry's status.
        int status = mDataCalendarPrice.getGarageFriend() == null ? 0 : mDataCalendarPrice.getGarageFriend().getStatus();
        // Start date and duration limits are sent as loaded; only the dates and the three day
        // values come from the UI.
        RXLifeCycleUtil.request(CarRequest.getInstance().setNoRentTime(mCarId, args[0], args[1], args[2], args[3], mDataFreeTime.getStartdate(), notice, mDataFreeTime.getMinDuration(), mDataFreeTime.getMaxDuration(), status), this, new SetFreeTimeCallback());
    }

    /**
     * Throws the given Throwable unchanged; the unchecked cast to T lets checked exceptions leave
     * onCreate and onBackPressed, which cannot declare them, and the return type lets callers
     * write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * On success it sends EVENT_CODE_CAR_LIST_REFRESH with no payload and closes; on failure the
     * screen stays open with the selection untouched, so save can be tried again.
     */
    private class SetFreeTimeCallback implements RXLifeCycleUtil.RequestCallback3<Data> {
        @Override
        public void onSuccess(Data data) {
            hideProgressDialog();
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_CAR_LIST_REFRESH, null);
            finish();
        }

        @Override
        public void onFail(int errorCode, String msg) {
            hideProgressDialog();
            ToastUtil.show(msg);
        }
    }

    /**
     * Gives the static onCreate_aroundBody0 a way to reach BaseActivity.onCreate, since a static
     * method cannot call super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
