/*
 * Lets a logged-in user file a new insurance report for the order whose id arrives in the intent.
 * onCreate turns away users who are not logged in, then reads the user, order id and report count
 * and binds the layout. initViews pre-fills the phone, listens for a location picked on another
 * screen, and requests location and phone-state permissions before updating the device location.
 * Submitting checks the phone, asks for confirmation and posts the report. On success a dialog's
 * OK button opens the returned link if there is one, broadcasts a refresh, sets RESULT_OK and
 * closes.
 */
package com.alvotra.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.OrderDetailRequest;
import com.alvotra.android.order_detail.databinding.ActivityCreateInsuranceBinding;
import com.alvotra.android.order_detail.model.bean.DataInsurance;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.model.event.CarLocationEvent;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.PermissionUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * 创建新保单页面
 */

public class CreateInsActivity extends BaseActivity {

    /**
     * Intent key for the count of earlier reports; any value above zero is sent as flag 1 on
     * submit, and zero or a missing value as 0.
     */
    public static final String EXTRA_REPORT_SUM = "extra_report_sum";

    private ActivityCreateInsuranceBinding mDataBinding;
    /**
     * Place picked on the location screen. It stays null until an event arrives, and is replaced
     * by an empty MapEntity at submit time if none came.
     */
    private MapEntity mLocation;
    private String mOrderId;
    private DataUserMe mDataUser;
    private int mReportSum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning right after finish stops the rest of onCreate, so a user who is not logged in
        // never reaches initViews, which reads mDataUser.
        if (!UserInfoController.get().isUserLogin()) {
            ToastUtil.show(R.string.user_account_no_login);
            finish();
            return;
        }
        mDataUser = UserInfoController.get().getUser();
        mOrderId = getIntent().getStringExtra("order_id");
        mReportSum = getIntent().getIntExtra(EXTRA_REPORT_SUM, 0);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_insurance);
        initViews();
    }

    /**
     * Only the renter role yields "RENTER"; every other role value is reported as "OWNER".
     */
    private String getReportType() {
        int userRole = UserInfoController.get().getCurrentRole();
        String type = "RENTER";
        if (userRole != RxBusConstant.ROLE_RENTER) {
            type = "OWNER";
        }
        return type;
    }

    protected void initViews() {
        mDataBinding.setOption(new TitleBarOption(getString(R.string.create_insurance_title)));
        if (!TextUtils.isEmpty(mDataUser.getHp())) {
            mDataBinding.editPhone.setText(mDataUser.getHp());
            // Puts the cursor after the pre-filled number, for example at index 11 for an
            // 11-character phone.
            mDataBinding.editPhone.setSelection(mDataUser.getHp().length());
        }
        // 选择位置后回传的事件
        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_CAR_LOCATION).onNext(rxEvent -> {
            // An event with no selected location leaves the earlier choice and its label
            // unchanged.
            CarLocationEvent carLocationEvent = (CarLocationEvent) rxEvent.getContent();
            if (carLocationEvent.mSelectLocation != null) {
                mLocation = carLocationEvent.mSelectLocation;
                mDataBinding.tvPlaceValue.setText(mLocation.getPlace());
            }
        }).create();
        PermissionUtil.requestLocationAndPhoneStatePerms(this, () -> LocationFactory.getInstance().updateLocation());
    }

    /**
     * Public and taking a View, the shape of a click handler. The chosen place comes back through
     * the event subscribed in initViews, not as an activity result.
     */
    public void onClickPlace(View view) {
        ARouter.getInstance().build("/car/set_car_location").navigation(this);
    }

    public void onClickSubmit(View view) {
        // An invalid phone stops here with an alert, so the confirmation dialog and the request
        // are never reached.
        if (!Utils.matchPhone(mDataBinding.editPhone.getText().toString())) {
            ShowDialogUtil.showDefaultAlertDialog(this, R.string.caeate_insurance_check_phone);
            return;
        }
        showConfirmDialog();
    }

    final void showSuccessDialog(String url) {
        CommonDialog dialog = new CommonDialog(this, getString(R.string.dialog_title_tip), getString(R.string.create_insurance_success_tip));
        // Not cancelable, so the dialog can only be left through OK, which runs the steps below.
        dialog.setCancelable(false);
        dialog.setBtnOkText(getString(R.string.button_ok)).setBtnOkListener(view -> {
            if (!TextUtils.isEmpty(url)) {
                new WebViewHelper.Builder().setContext(this).setUrl(url).toWebView();
            }
            // Event EVENT_CODE_ODER_DETAIL_REFRESH is sent after a successful submit so other screens can react.
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_ODER_DETAIL_REFRESH, null);
            setResult(RESULT_OK);
            finish();
        });
        dialog.show();
    }

    private void showConfirmDialog() {
        CommonDialog dialog = new CommonDialog(this, getString(R.string.dialog_title_tip), getString(R.string.create_insurance_confirm_tip));
        dialog.setBtnCancelText(getString(R.string.button_cancel));
        dialog.setBtnOkText(getString(R.string.button_ok)).setBtnOkListener(view -> {
            // Shown before the request starts; both callbacks hide it.
            showProgressDialog(getString(R.string.insurance_submit), false);
            // Uses an empty MapEntity when no place was chosen, so the place and coordinates can
            // still be read for the request.
            if (mLocation == null) {
                mLocation = new MapEntity();
            }
            RXLifeCycleUtil.<DataInsurance.DataCreateInsResult>request(OrderDetailRequest.getInstance().postInsuranceSubmit(mOrderId, mDataBinding.editPhone.getText().toString(),
                    mLocation.getPlace(), getReportType(), mReportSum > 0 ? 1 : 0, mLocation.getLatitude(), mLocation.getLongitude()), this, new RXLifeCycleUtil.RequestCallback3<DataInsurance.DataCreateInsResult>() {
                @Override
                public void onSuccess(DataInsurance.DataCreateInsResult dataCreateInsResult) {
                    hideProgressDialog();
                    showSuccessDialog(dataCreateInsResult.getUrl());
                }

                @Override
                public void onFail(int errorCode, String raw) {
                    // An empty server message falls back to a generic string resource.
                    ToastUtil.show(TextUtils.isEmpty(raw) ? getString(R.string.browse_car_get_cars_error) : raw);
                    hideProgressDialog();
                }
            });

        });
        dialog.show();
    }
}
