/*
 * Lets a user view and edit a car's description, loaded from and saved to a server through
 * CarRequest. onCreate and onBackPressed hand control to the TraceActivity aspect, and the static
 * Advised methods hold their real bodies. onCreateAdvised reads the car id from the intent, builds
 * the views, then requests the current description. The loaded DescInfo kept in mData drives the
 * help dialog and the confirmation dialog. Saving runs only after the user confirms in a dialog
 * whose button labels come from that data, and a successful save closes the screen.
 */
package com.alvotra.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivitySetCarDescBinding;
import com.alvotra.common.controller.ConfigFactory;
import com.alvotra.common.model.DataCarInfoUpdate;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.DataOCarAttrInfo;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SetCarDescActivity extends BaseActivity {
    /**
     * Join point descriptors built once by the static initializer and reused for every onCreate
     * and onBackPressed call.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    private static JoinPoint.StaticPart onBackPressedStaticPart = null;

    private ActivitySetCarDescBinding mDataBinding;
    private String mCarId;
    /**
     * Null until a load returns desc info; while null, submitInfo does nothing and back simply
     * finishes.
     */
    private DataOCarAttrInfo.DescInfo mData;
    /**
     * The description as loaded, compared with the edited text to tell whether anything changed.
     */
    private String mCarDesc;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Each static part records the method's signature (modifiers, name, declaring type,
        // parameter types and names, return type) for the aspect to read from the join point.
        Factory factory = new Factory("SetCarDescActivity.java", SetCarDescActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.SetCarDescActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 39);
        onBackPressedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.alvotra.android.activity.SetCarDescActivity", "", "",
                        "", "void"), 186);
    }

    /**
     * Order matters: super.onCreate runs before initViews sets the content view, and initViews
     * must create mDataBinding before requestData touches skeletonLayout. mCarId is passed on as
     * is, null if the intent lacks "car_id".
     */
    static final void onCreateAdvised(SetCarDescActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.callSuperOnCreate(savedInstanceState);
        activity.mCarId = activity.getIntent().getStringExtra("car_id");
        activity.initViews();
        activity.requestData();
    }

    // Routed through the TraceActivity aspect, which then runs onCreateAdvised
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The activity is both this and target, and the bundle is the single argument.
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            // The array order matches onCreateAdvised's parameters: activity, bundle, join point.
            Object[] state = {this, savedInstanceState, joinPoint};
            traceActivity.activityOnXXXAdvice(new SetCarDescActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any Throwable from the advice escape unwrapped, even a checked one that
            // onCreate does not declare.
            throw rethrow(throwable);
        }
    }

    private void initViews() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_car_desc);
        mDataBinding.setOption(new TitleBarOption(getString(R.string.ret_car_desc)));
        // Retry after a load error reruns the same request.
        mDataBinding.skeletonLayout.setErrorRetryListener(view -> requestData());
        mDataBinding.etCarDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the save button enabled only while the field holds at least one character.
                setBtnSaveColor(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mDataBinding.btnSave.setOnClickListener(v -> submitInfo());
    }

    private void requestData() {
        // Clears any earlier error state before showing loading, so a retry does not display both.
        mDataBinding.skeletonLayout.hideState();
        mDataBinding.skeletonLayout.showLoading();
        // The request is tied to this activity's lifecycle, and the result arrives in
        // GetDescInfoCallback.
        RXLifeCycleUtil.request(CarRequest.getInstance().getOCarAttrInfo(mCarId), this, new GetDescInfoCallback());
    }

    private class GetDescInfoCallback implements RXLifeCycleUtil.RequestCallback3<DataOCarAttrInfo> {
        @Override
        public void onSuccess(DataOCarAttrInfo response) {
            mData = response.getDescInfo();
            mDataBinding.skeletonLayout.hideLoading();
            // With no desc info, loading just hides, the field stays empty and mData stays null.
            if (mData == null) {
                return;
            }
            mCarDesc = mData.getDesc();
            // Set before setText, which also fires onTextChanged and sets the button again from
            // the same length.
            setBtnSaveColor(mCarDesc.length());
            mDataBinding.etCarDesc.setText(mCarDesc);
            // Puts the cursor after the loaded text, e.g. at 12 for a 12-character description, or
            // at 0 when empty.
            mDataBinding.etCarDesc.setSelection(TextUtils.isEmpty(mCarDesc) ? 0 : mCarDesc.length());
            // Any positive value shows the under-review tip.
            mDataBinding.tvCheckingTip.setVisibility(mData.isOnCheck() > 0 ? View.VISIBLE : View.GONE);
            mDataBinding.tvTip.setOnClickListener(v -> {
                String alertContent;
                String alertTitle;
                DataConfiguration.OwnerHelpAlerts ownerHelpAlerts = ConfigFactory.getInstance().getOwnerHelpAlerts();
                // A configured car description alert wins; the server tip under a local title is
                // the fallback when the config or its alert is absent.
                if (ownerHelpAlerts == null || ownerHelpAlerts.getCarDescAlert() == null) {
                    alertContent = mData.getTip();
                    alertTitle = ResourceUtil.getString(R.string.ret_car_desc_rules_dialog_title);
                } else {
                    alertContent = ownerHelpAlerts.getCarDescAlert().getContent();
                    alertTitle = ownerHelpAlerts.getCarDescAlert().getTitle();
                }
                CommonTextDialog dialog = new CommonTextDialog(SetCarDescActivity.this);
                dialog.setTitleTxt(alertTitle)
                        .setContentTxt(alertContent)
                        .setBtnOkText(R.string.button_got_it)
                        .setCancelVisible(false)
                        .show();
            });
        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
            // Shows the server message, or a local fallback string when it is empty.
            ToastUtil.show(TextUtils.isEmpty(errorMsg) ? getString(R.string.save_fail) : errorMsg);
            mDataBinding.skeletonLayout.hideLoading();
            mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
            mDataBinding.skeletonLayout.setErrorText(errorMsg);
        }
    }

    private void setBtnSaveColor(int length) {
        mDataBinding.btnSave.setEnabled(length > 0);
    }

    private void submitInfo() {
        // Read before the checks so the OK lambda below captures the text as it was when save or
        // back was pressed.
        String desc = mDataBinding.etCarDesc.getText().toString();
        if (mData == null) {
            return;
        }
        DataOCarAttrInfo.DescInfo.DialogInfo dialogInfo = mData.getDialogInfo();
        // The confirmation dialog needs two items for its buttons; with fewer, the tap does
        // nothing.
        if (dialogInfo == null || dialogInfo.getDialogItemInfoList().size() < 2) {
            return;
        }
        // Empty or unchanged text leaves without saving, e.g. pressing save right after loading
        // just finishes.
        if (Utils.isEmpty(desc) || desc.equals(mCarDesc)) {
            finish();
            return;
        }
        String ok, cancel;
        // Item order is not fixed: if the first item's jump type is "cancel" it labels cancel and
        // the second labels OK, otherwise the reverse.
        if (dialogInfo.getDialogItemInfoList().get(0).getJumpType().equals("cancel")) {
            cancel = dialogInfo.getDialogItemInfoList().get(0).getBtnText();
            ok = dialogInfo.getDialogItemInfoList().get(1).getBtnText();
        } else {
            ok = dialogInfo.getDialogItemInfoList().get(0).getBtnText();
            cancel = dialogInfo.getDialogItemInfoList().get(1).getBtnText();
        }
        new CommonTextDialog(this)
                .setTitleTxt(dialogInfo.getTitle())
                .setContentTxt(dialogInfo.getContent())
                .setBtnCancelText(cancel)
                .setBtnOkText(ok)
                .setBtnOkListener(v -> {
                    // Text over 500 characters is rejected with a toast and no request is sent.
                    if (desc.length() > 500) {
                        ToastUtil.show(R.string.content_too_long);
                        return;
                    }
                    Utils.hideSoftInput(v);
                    // The progress dialog stays until SetDescCallback hides it on either outcome.
                    showProgressDialog(getString(R.string.saving), false);
                    RXLifeCycleUtil.request(CarRequest.getInstance().editDescription(mCarId, desc), this, new SetDescCallback());
                })
                .show();
    }

    /**
     * Real body of onBackPressed. It does not call super; back finishes directly while mData or a
     * dialog with at least two items is missing, and otherwise leaves through submitInfo.
     */
    static final void onBackPressedAdvised(SetCarDescActivity activity, JoinPoint joinPoint) {
        DataOCarAttrInfo.DescInfo data = activity.mData;
        // Same conditions as submitInfo's early returns; checking them here makes back finish
        // instead of doing nothing, while unchanged text is finished inside submitInfo itself.
        if (data == null || data.getDialogInfo() == null || data.getDialogInfo().getDialogItemInfoList().size() < 2) {
            activity.finish();
            return;
        }
        activity.submitInfo();
    }

    // Routed through the TraceActivity aspect, which then runs onBackPressedAdvised
    @Override
    public void onBackPressed() {
        try {
            // No argument is passed, since onBackPressed takes none.
            JoinPoint joinPoint = Factory.makeJP(onBackPressedStaticPart, this, this);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            // The array order matches onBackPressedAdvised's parameters: activity, join point.
            Object[] state = {this, joinPoint};
            traceActivity.activityOnXXXAdvice(new SetCarDescActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private class SetDescCallback implements RXLifeCycleUtil.RequestCallback3<DataCarInfoUpdate> {
        @Override
        public void onSuccess(DataCarInfoUpdate response) {
            // Success closes the screen; failure below keeps it open with the text for another
            // attempt.
            hideProgressDialog();
            ToastUtil.show(R.string.save_success);
            finish();
        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
            hideProgressDialog();
            // Shows the server message, or a local save-error string when it is empty.
            ToastUtil.show(TextUtils.isEmpty(errorMsg) ? getString(R.string.ret_car_desc_save_error) : errorMsg);
        }
    }

    private void callSuperOnCreate(Bundle savedInstanceState) {
        // Lets the static onCreateAdvised reach BaseActivity.onCreate, which a static method
        // cannot call through super.
        super.onCreate(savedInstanceState);
    }
}
