/*
 * Collects a phone number and an optional car location from a logged-in user and submits an
 * insurance report for an order. onCreate hands its body to the TraceActivity advice through
 * CreateInsActivityClosure, which calls back into onCreateBody. That body reads the order id,
 * report count and role from the intent and builds the views, or shows a toast and finishes when
 * no user is logged in. The location arrives later as an RxBus event from the picker.
 * onClickSubmit checks the phone before a confirm dialog, and the confirm button posts the
 * request, whose result CreateInsActivityCallback routes to showSuccessDialog or a toast.
 */
package com.alvotra.android.activity.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.activity.SetCarLocationActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.InsuranceRequest;
import com.alvotra.android.order_detail.databinding.ActivityCreateInsuranceBinding;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.controller.UserInfoController;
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
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.TitleBarOption;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CreateInsActivity extends BaseActivity {

    /**
     * Intent key for the number of existing reports; the submit sends only whether it is above
     * zero, as 1 or 0.
     */
    public static final String EXTRA_REPORT_SUM = "extra_report_sum";
    /**
     * Intent key for the role; when the extra is absent, the current role from UserInfoController
     * is used instead.
     */
    public static final String EXTRA_ROLE = "role";
    /**
     * Describes onCreate's execution; it is built once in the static initializer and reused on
     * every onCreate call.
     */
    private static JoinPoint.StaticPart sOnCreatePart = null;
    private ActivityCreateInsuranceBinding mDataBinding;
    /**
     * Last location chosen in the picker. It stays null until an event with a selection arrives,
     * and is replaced by an empty MapEntity at submit time if it is still null.
     */
    private MapEntity mLocation;
    private String mOrderId;
    private int mReportSum;
    private int mRole;
    /**
     * Logged-in user captured in onCreateBody; initViews reads it, so it must be set before the
     * views are built.
     */
    private DataUserMe mDataUser;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CreateInsActivity.java", CreateInsActivity.class);
        sOnCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.insurance.CreateInsActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 54);
    }

    /**
     * The real onCreate logic, reached only through CreateInsActivityClosure.run. The login check
     * runs after the super call but before the layout is set, so for a logged-out user the
     * activity finishes and initViews never runs against a null user or binding.
     */
    static final void onCreateBody(CreateInsActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        if (!UserInfoController.get().isUserLogin()) {
            ToastUtil.show(R.string.user_account_no_login);
            activity.finish();
            return;
        }
        activity.mDataUser = UserInfoController.get().getUser();
        activity.mOrderId = activity.getIntent().getStringExtra("order_id");
        activity.mReportSum = activity.getIntent().getIntExtra(EXTRA_REPORT_SUM, 0);
        // Launched from CreateInsDescActivity the role extra is present; a launch without it falls
        // back to the current role.
        activity.mRole = activity.getIntent().getIntExtra(EXTRA_ROLE, UserInfoController.get().getCurrentRole());
        // The binding must exist before initViews, which writes the title and the phone field
        // through it.
        activity.mDataBinding = DataBindingUtil.setContentView(activity, R.layout.activity_create_insurance);
        activity.initViews();
    }

    // onCreate 的方法体经由 TraceActivity 切面执行
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Packs this, the bundle and the join point in the order CreateInsActivityClosure.run
            // unpacks them; the body runs only when the advice proceeds through the closure.
            JoinPoint joinPoint = Factory.makeJP(sOnCreatePart, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            traceActivity.activityOnXXXAdvice(new CreateInsActivityClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, propagates unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * 0:租方  其他:车主
     */
    private String getReportType() {
        // Maps the role to the report type string sent with requests; any role other than
        // ROLE_RENTER counts as OWNER.
        return mRole == RxBusConstant.ROLE_RENTER ? "RENTER" : "OWNER";
    }

    private void initViews() {
        TitleBarOption option = new TitleBarOption(getString(R.string.create_insurance_title));
        mDataBinding.setOption(option);
        // Prefills the phone field with the user's getHp() value and moves the cursor to its end;
        // an empty value leaves the field blank.
        if (!TextUtils.isEmpty(mDataUser.getHp())) {
            mDataBinding.editPhone.setText(mDataUser.getHp());
            mDataBinding.editPhone.setSelection(mDataUser.getHp().length());
        }
        // Listens for event code EVENT_CODE_CAR_LOCATION from the location picker. Events with no selected
        // location are ignored, so any earlier choice stays.
        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_CAR_LOCATION).onNext(rxEvent -> {
            CarLocationEvent event = (CarLocationEvent) rxEvent.getContent();
            if (event.mSelectLocation != null) {
                mLocation = event.mSelectLocation;
                mDataBinding.tvPlaceValue.setText(mLocation.getPlace());
            }
        }).create();
        // The device location refresh runs only after the location and phone-state permissions are
        // granted.
        PermissionUtil.requestLocationAndPhoneStatePerms(this, () -> {
            LocationFactory.getInstance().updateLocation();
        });
    }


    /* ******************************************************************************************
     * 以下为布局点击事件处理
     * ****************************************************************************************** */

    public void onClickPlace(View v) {
        // The picker does not return an activity result here; its choice comes back as a
        // CarLocationEvent on RxBus.
        Intent intent = new Intent(this, SetCarLocationActivity.class);
        startActivity(intent);
    }

    public void onClickSubmit(View v) {
        String phone = mDataBinding.editPhone.getText().toString();
        // Only numbers accepted by Utils.matchPhone reach the confirm dialog; the location is
        // optional and is not checked.
        if (!Utils.matchPhone(phone)) {
            ShowDialogUtil.showDefaultAlertDialog(this, R.string.caeate_insurance_check_phone);
            return;
        }
        showConfirmDialog();
    }

    /* ******************************************************************************************
     * 以下为网络请求，回调处理
     * ****************************************************************************************** */

    /**
     * 创建保险
     */
    private void showConfirmDialog() {
        new CommonTextDialog(this)
            .setTitleTxt(R.string.dialog_title_tip)
            .setContentTxt(R.string.create_insurance_confirm_tip)
            .setBtnCancelText(getString(R.string.button_cancel))
            .setBtnOkText(getString(R.string.button_ok))
            .setBtnOkListener(v -> {
                // Shown before the request and hidden by CreateInsActivityCallback on both success
                // and failure.
                showProgressDialog(getString(R.string.insurance_submit), false);
                // With no location picked, an empty MapEntity is used, so the place and coordinate
                // getters can be called without a null check.
                if (mLocation == null) {
                    mLocation = new MapEntity();
                }
                // RXLifeCycleUtil ties the request to this activity's lifecycle. The report flag
                // is 1 when mReportSum is positive: 2 existing reports gives 1, and 0 gives 0.
                RXLifeCycleUtil.request(InsuranceRequest.getInstance().postInsuranceSubmit(
                    mOrderId,
                    mDataBinding.editPhone.getText().toString(),
                        mLocation.getPlace(),
                    getReportType(),
                    mReportSum > 0 ? 1 : 0,
                        mLocation.getLatitude(),
                        mLocation.getLongitude()), CreateInsActivity.this, new CreateInsActivityCallback(CreateInsActivity.this));
            }).show();
    }

    /**
     * Called by CreateInsActivityCallback on success. The dialog has no cancel button and
     * setCancelable(false) blocks back-key dismissal, so OK is the only way to close it.
     */
    final void showSuccessDialog(String insUrl) {
        CommonTextDialog dialog = new CommonTextDialog(this)
            .setTitleTxt(R.string.dialog_title_tip)
            .setContentTxt(R.string.create_insurance_success_tip)
            .setBtnOkText(getString(R.string.button_ok))
            .setBtnOkListener(v -> {
                Intent intent = new Intent(CreateInsActivity.this, InsuranceListActivity.class);
                intent.putExtra("order_id", mOrderId);
                startActivity(intent);
                // Event EVENT_CODE_ODER_DETAIL_REFRESH is sent before finishing. RESULT_OK lets CreateInsDescActivity
                // close itself as well.
                RxBus.getInstance().send(RxBusConstant.EVENT_CODE_ODER_DETAIL_REFRESH, null);
                // setResult has to come before finish for the result to reach the caller.
                setResult(RESULT_OK);
                finish();
            })
            .setCancelVisible(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        // Gives the static body access to BaseActivity.onCreate, which it cannot reach through
        // super.
        super.onCreate(savedInstanceState);
    }
}
