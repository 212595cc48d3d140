/*
 * Screen where an owner sets a car's rental price and a checkbox flag that is stored as the price
 * white-list value. onCreate and onBackPressed each pass through TraceActivity's advice, and the
 * real work happens in onCreate_aroundBody0 and onBackPressed_aroundBody2. After mCarId is
 * injected and the views are wired, requestData fetches calendar prices, and GetCalendarPrice
 * records the original price and flag. Price-view changes and checkbox toggles send updatePrice,
 * whose callback either refreshes the view or rolls it back. The save button and the back-press
 * dialogs call savePrice, whose success broadcasts a car-list refresh and finishes the screen.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivitySetCarPriceBinding;
import com.alvotra.android.car.view.widget.CarSettingRow;
import com.alvotra.android.car.view.widget.OCarSetPriceView;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.model.DataCalendarPrice;
import com.alvotra.common.model.DataCarInfoUpdate;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SetCarPriceActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, OCarSetPriceView.OnRefreshPriceListener {
    /**
     * Intent key for the car id. It matches the literal the injector reads and is reused when
     * opening SetNotRentActivity.
     */
    public static final String EXTRA_CAR_ID = "car_id";
    /**
     * Static join-point descriptors for onCreate and onBackPressed, filled once by ajc$preClinit
     * from the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * Package-private so the injector class in the same package can assign it.
     */
    String mCarId;
    private TitleBarOption mTitleBarOption;
    /**
     * Flag as loaded (1 or 0). Back press compares the checkbox against it to detect an unsaved
     * toggle.
     */
    private int mOriginWhiteList;
    /**
     * Current suggested price at load time. It stays 0 when no suggestion arrived, and back press
     * then treats the price as unchanged.
     */
    private int mOriginPrice;
    /**
     * Price before the latest onRefreshPrice change. UpdatePriceCallback.onFail restores it.
     */
    private int mPreviousPrice;
    private ActivitySetCarPriceBinding mBinding;
    /**
     * Null until the first load succeeds, and back press leaves directly while it is null.
     */
    private DataCalendarPrice mDataCalendarPrice;
    /**
     * Live model whose current price is what save sends. It is replaced by each successful update.
     */
    private DataCalendarPrice.SuggestPriceModel mDataSuggest;

    static {
        ajc$preClinit();
    }

    // Join points through which onCreate and onBackPressed are routed to TraceActivity's advice
    private static void ajc$preClinit() {
        Factory factory = new Factory("SetCarPriceActivity.java", SetCarPriceActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.SetCarPriceActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 56);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.alvotra.android.activity.SetCarPriceActivity", "",
                "", "", "void"), 180);
    }

    /**
     * Calls super first, then injects so mCarId is set before requestData sends it. The binding
     * must exist before initViews touches its views.
     */
    static final void onCreate_aroundBody0(SetCarPriceActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.super$onCreate(savedInstanceState);
        ARouter.getInstance().inject(activity);
        activity.mBinding = DataBindingUtil.setContentView(activity, R.layout.activity_set_car_price);
        activity.initViews();
        activity.requestData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Packs this, the bundle and a join point into AjcClosure1 for TraceActivity's advice,
            // and the closure's run calls onCreate_aroundBody0.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            traceActivity.activityOnXXXAdvice(new SetCarPriceActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow$ lets any Throwable from the advice escape unchanged, without wrapping or a
            // throws clause.
            throw rethrow$(thrown);
        }
    }

    /**
     * The save button only acts once a suggestion has loaded, because mDataSuggest is null before
     * that.
     */
    private void initViews() {
        mTitleBarOption = new TitleBarOption(getString(R.string.owner_set_price))
                .setRightOpText(getString(R.string.save));
        mTitleBarOption.setBackOpListener(v -> onBackPressed());
        mTitleBarOption.setRightOpListener(v -> {
            if (mDataSuggest != null) {
                savePrice(mDataSuggest.getCurrentPrice());
            }
        });
        mBinding.setOption(mTitleBarOption);
        // On an error state, retry runs the same loading path as the first request.
        mBinding.skeletonLayout.setErrorRetryListener(view -> requestData());
        mBinding.layoutSetPrice.setOnRefreshListener(this);
        mBinding.rowPriceCalendar.setOnClickListener(this);
        mBinding.imAutoPriceHelp.setOnClickListener(this);
    }

    /**
     * Clears any error state and shows loading before fetching calendar prices for mCarId.
     */
    private void requestData() {
        mBinding.skeletonLayout.hideState();
        mBinding.skeletonLayout.showLoading();
        RXLifeCycleUtil.request(CarRequest.getInstance().calendarPrice(mCarId), this, new GetCalendarPrice());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        /*点击日历自定义价格*/
        if (id == R.id.row_price_calendar) {
            Intent intentRow = new Intent(this, SetNotRentActivity.class);
            intentRow.putExtra("from", SetNotRentActivity.FROM_SET_CART_PRICE);
            intentRow.putExtra(EXTRA_CAR_ID, mCarId);
            startActivity(intentRow);
        } else if (id == R.id.im_auto_price_help) {
            // Reads the dialog content from the loaded data.
            ShowDialogUtil.showDefaultAlertDialog(this, mDataCalendarPrice.getIntellDialog());
        }
    }

    /**
     * The checkbox goes out as 1 or 0 next to the price, and EditPriceCallback hides the progress
     * dialog in both outcomes.
     */
    private void savePrice(int price) {
        showProgressDialog(getString(R.string.saving));
        RXLifeCycleUtil.request(CarRequest.getInstance().editPrice(mCarId, price,
                mBinding.checkBox.isChecked() ? 1 : 0), this, new EditPriceCallback());
    }

    /**
     * Chooses how to leave. Before data and a suggestion exist, it exits at once. Otherwise it
     * either prompts when nothing was ever priced, asks to save when the price or the flag
     * changed, or exits. In every prompt, "No" finishes without saving.
     */
    static final void onBackPressed_aroundBody2(SetCarPriceActivity activity, JoinPoint point) {
        // Runs before every branch, including the early exit.
        if (activity.mProgressDialog != null && activity.mProgressDialog.isVisible()) {
            activity.hideProgressDialog();
        }
        if (activity.mDataCalendarPrice == null || activity.mDataSuggest == null) {
            activity.super$onBackPressed();
            return;
        }
        /*从未设置过价格*/
        if (activity.mDataCalendarPrice.getRealProportion() == 0) {
            activity.showNeverSetPriceDialog();
        } else if (activity.mOriginPrice != 0 && activity.mOriginPrice != activity.mDataSuggest.getCurrentPrice()) {
            CommonTextDialog commonTextDialog = new CommonTextDialog(activity)
                    .setTitleTxt(R.string.dialog_title_tip)
                    .setContentTxt(activity.getString(R.string.owner_set_price_if_save))
                    .setBtnOkText(R.string.set_not_rent_btn_save)
                    .setBtnOkListener(v -> activity.savePrice(activity.mDataSuggest.getCurrentPrice()))
                    .setBtnCancelText(R.string.btn_no)
                    .setBtnCancelListener(v -> activity.finish());
            // Not cancelable, so the dialog can only be left through its buttons.
            commonTextDialog.setCancelable(false);
            commonTextDialog.show();
        } else if (activity.mOriginWhiteList != (activity.mBinding.checkBox.isChecked() ? 1 : 0)) {
            CommonTextDialog commonTextDialog = new CommonTextDialog(activity)
                    .setTitleTxt(R.string.dialog_title_tip)
                    .setContentTxt(activity.getString(activity.mBinding.checkBox.isChecked() ?
                            R.string.owner_set_price_auto_on : R.string.owner_set_price_auto_off))
                    .setBtnOkText(R.string.set_not_rent_btn_save)
                    .setBtnOkListener(v -> activity.savePrice(activity.mDataSuggest.getCurrentPrice()))
                    .setBtnCancelText(R.string.btn_no)
                    .setBtnCancelListener(v -> activity.finish());
            commonTextDialog.setCancelable(false);
            commonTextDialog.show();
        } else {
            activity.super$onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Same routing as onCreate, through AjcClosure3 into onBackPressed_aroundBody2.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, point};
            traceActivity.activityOnXXXAdvice(new SetCarPriceActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void showNeverSetPriceDialog() {
        // Cancel closes the screen without saving, and the dialog is not cancelable.
        CommonTextDialog commonTextDialog = new CommonTextDialog(this)
                .setTitleTxt(R.string.dialog_title_tip)
                .setContentTxt(R.string.set_not_rent_never_set)
                .setBtnOkText(R.string.set_not_rent_setting_now)
                .setBtnCancelText(R.string.set_not_rent_without_save)
                .setBtnCancelListener(v -> finish());
        commonTextDialog.setCancelable(false);
        commonTextDialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A toggle sends only the flag change. updatePrice passes -1 in place of the price.
        updatePrice(true);
    }

    @Override
    public void onRefreshPrice(int price) {
        // Acts only on a real change. It keeps the old price for rollback, then disables the view
        // until UpdatePriceCallback re-enables it.
        if (price != mDataSuggest.getCurrentPrice()) {
            mPreviousPrice = mDataSuggest.getCurrentPrice();
            mDataSuggest.setCurrentPrice(price);
            updatePrice(false);
            mBinding.layoutSetPrice.setEnabled(false);
        }
    }

    /**
     * When changeWhiteList is true, -1 is sent instead of the price. The callback captures the
     * mode and the checkbox state at send time, so a failure can undo exactly this change.
     */
    private void updatePrice(boolean changeWhiteList) {
        showProgressDialog(getString(R.string.isloading), false);
        RXLifeCycleUtil.request(CarRequest.getInstance().updatePrice(mCarId,
                changeWhiteList ? -1 : mDataSuggest.getCurrentPrice(),
                mBinding.checkBox.isChecked() ? 1 : 0),
                this, new UpdatePriceCallback(changeWhiteList, mBinding.checkBox.isChecked()));
    }

    /**
     * T is inferred as RuntimeException at the call site, and the unchecked cast is erased, so the
     * original Throwable is thrown as is. The return type lets callers write "throw
     * rethrow$(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private class GetCalendarPrice implements RXLifeCycleUtil.RequestCallback3<DataCalendarPrice> {

        @Override
        public void onSuccess(DataCalendarPrice data) {
            mBinding.skeletonLayout.hideLoading();
            mDataCalendarPrice = data;
            // Save appears only after data has loaded.
            mTitleBarOption.setRightVisible(true);
            if (!Utils.isEmpty(mDataCalendarPrice.getNoticeMsg())) {
                CommonTextDialog commonTextDialog = new CommonTextDialog(SetCarPriceActivity.this)
                        .setTitleTxt(R.string.dialog_title_tip)
                        .setContentTxt(mDataCalendarPrice.getNoticeMsg())
                        .setBtnOkText(R.string.button_got_it)
                        .setCancelVisible(false);
                commonTextDialog.show();
            }
            // The checkbox is set before the listener is attached, so the loaded state does not
            // trigger updatePrice.
            mBinding.checkBox.setChecked(mDataCalendarPrice.getIsInPriceWhiteList() == 1);
            mBinding.checkBox.setOnCheckedChangeListener(SetCarPriceActivity.this);
            List<DataCalendarPrice.SetPriceItem> setPriceItems = mDataCalendarPrice.getSetPriceItems();
            // Appends one row per item, and an empty or missing list adds none.
            if (!Utils.isEmpty(setPriceItems)) {
                for (int i = 0; i < setPriceItems.size(); i++) {
                    DataCalendarPrice.SetPriceItem item = setPriceItems.get(i);
                    CarSettingRow row = new CarSettingRow(SetCarPriceActivity.this);
                    row.setTitle(item.getItemTitle());
                    row.setSubtitle(item.getItemExtra());
                    mBinding.layoutPriceItems.addView(row);
                }
            }
            mDataSuggest = mDataCalendarPrice.getSuggest();
            if (mDataSuggest != null) {
                // Set only when a suggestion exists. Otherwise mOriginPrice keeps its prior value,
                // which is 0 on first load.
                mOriginPrice = mDataSuggest.getCurrentPrice();
                mBinding.layoutSetPrice.setData(mDataSuggest);
            } else {
                mBinding.layoutSetPrice.setData(null);
            }
            mOriginWhiteList = mDataCalendarPrice.getIsInPriceWhiteList();
        }

        @Override
        public void onFail(int errorCode, String msg) {
            hideProgressDialog();
            // Falls back to the sync-error text when the server message is empty.
            String text = TextUtils.isEmpty(msg) ? getString(R.string.car_price_sync_error) : msg;
            mBinding.skeletonLayout.hideLoading();
            // The error state is shown with the retry text.
            mBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
            mBinding.skeletonLayout.setErrorText(text);
        }
    }

    /**
     * Handles the update results from both the price view and the checkbox, and holds what is
     * needed to roll back the checkbox.
     */
    private class UpdatePriceCallback implements RXLifeCycleUtil.RequestCallback3<DataCalendarPrice> {

        private boolean changeWhiteList;
        private boolean isChecked;

        UpdatePriceCallback(boolean changeWhiteList, boolean isChecked) {
            this.changeWhiteList = changeWhiteList;
            this.isChecked = isChecked;
        }

        @Override
        public void onSuccess(DataCalendarPrice data) {
            hideProgressDialog();
            DataCalendarPrice.SuggestPriceModel suggest = data.getSuggest();

            //update calendar setPrice data
            mDataCalendarPrice.setPriceList(data.getPriceList());
            if (suggest != null) {
                // A full setData runs when no model existed or any bound (max, min, high, low)
                // moved. For example, a min change from 100 to 120 rebuilds the view. Otherwise
                // refresh updates the existing one.
                if (mDataSuggest == null || suggest.getMax() != mDataSuggest.getMax() ||
                        suggest.getMin() != mDataSuggest.getMin() ||
                        suggest.getHigh() != mDataSuggest.getHigh() ||
                        suggest.getLow() != mDataSuggest.getLow()) {
                    mBinding.layoutSetPrice.setData(suggest);
                } else {
                    mBinding.layoutSetPrice.refresh(suggest, true);
                }
                // Later onRefreshPrice calls compare against this new model.
                mDataSuggest = suggest;
            }
            // Undoes the disable done in onRefreshPrice.
            mBinding.layoutSetPrice.setEnabled(true);
        }

        @Override
        public void onFail(int errorCode, String msg) {
            hideProgressDialog();
            ToastUtil.show(R.string.car_price_sync_error);
            if (changeWhiteList) {
                // The listener is detached while reverting, so the revert does not fire another
                // updatePrice. For example, if checking the box fails, the box is set back to
                // unchecked.
                mBinding.checkBox.setOnCheckedChangeListener(null);
                mBinding.checkBox.setChecked(!isChecked);
                mBinding.checkBox.setOnCheckedChangeListener(SetCarPriceActivity.this);
            } else {
                // Restores both the model and the view to the price before the failed change.
                mDataSuggest.setCurrentPrice(mPreviousPrice);
                mBinding.layoutSetPrice.scrollBack(mPreviousPrice);
            }
            mBinding.layoutSetPrice.setEnabled(true);
        }
    }

    private class EditPriceCallback implements RXLifeCycleUtil.RequestCallback3<DataCarInfoUpdate> {

        @Override
        public void onSuccess(DataCarInfoUpdate data) {
            hideProgressDialog();
            ToastUtil.show(R.string.set_not_rent_save_success);
            // Only the id is set on the car posted with the refresh event.
            DataOwnerCarInfo.OwnerCar ownerCar = new DataOwnerCarInfo.OwnerCar();
            ownerCar.setId(mCarId);
            // Posts the car id on event EVENT_CODE_CAR_LIST_REFRESH before closing.
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_CAR_LIST_REFRESH, ownerCar);
            finish();
        }

        @Override
        public void onFail(int errorCode, String msg) {
            hideProgressDialog();
            // Shows the server message, or the sync-error text when that is empty.
            ToastUtil.show(TextUtils.isEmpty(msg) ? getString(R.string.car_price_sync_error) : msg);
        }
    }

    /**
     * Lets the static around-body methods reach the superclass onCreate, since super cannot be
     * used from a static context.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Same reason as above, for the superclass onBackPressed.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }
}
