/*
 * Shows one insurance record loaded by the id from the launch intent, with a skeleton layout that
 * switches between loading, content and error states. onCreate and onActivityResult hand their
 * real bodies to an APM trace aspect through closure objects, which call back into the static
 * aroundBody methods. The onCreate body sets the layout, injects mInsuranceId, then starts the
 * load; a successful return from the photo upload screen loads again. The click handlers read
 * mData, the last successfully loaded detail.
 */
package com.alvotra.android.activity.insurance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.InsuranceRequest;
import com.alvotra.android.order_detail.databinding.ActivityInsuranceDetailBinding;
import com.alvotra.android.order_detail.model.bean.insurance.DataInsuranceDetail;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.CallPhoneUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.SkeletonLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class InsuranceDetailActivity extends BaseActivity {
    /**
     * onActivityResult reloads only when this request code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_UPLOAD_PHOTO = 1;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * Package-visible so the ARouter injector can assign it from the "insurance_id" extra.
     */
    String mInsuranceId;
    private ActivityInsuranceDetailBinding mDataBinding;
    /**
     * Assigned only in the success callback of initData; onAddPhoto and onContactDirector read
     * from it.
     */
    private DataInsuranceDetail mData;

    static {
        ajc$preClinit();
    }

    /**
     * Runs from the static initializer, so both join point descriptions exist before any instance
     * reaches onCreate or onActivityResult.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("InsuranceDetailActivity.java", InsuranceDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate",
                "com.alvotra.android.activity.insurance.InsuranceDetailActivity", "android.os.Bundle",
                "savedInstanceState", "", "void"), 46);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult",
                "com.alvotra.android.activity.insurance.InsuranceDetailActivity", "int:int:android.content.Intent",
                "requestCode:resultCode:data", "", "void"), 90);
    }

    static final void onCreate_aroundBody0(InsuranceDetailActivity activity, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        activity.mDataBinding = DataBindingUtil.setContentView(activity, R.layout.activity_insurance_detail);
        // Must come before initData, which passes mInsuranceId to the request.
        ARouter.getInstance().inject(activity);
        activity.initViews();
        activity.initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Packs the activity, bundle and join point in the order that the closure reads them
            // back when it calls onCreate_aroundBody0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            // The APM trace advice runs the original body through the closure
            traceActivity.activityOnXXXAdvice(new InsuranceDetailActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the advice pass through unchanged, since onCreate cannot
            // declare them.
            throw rethrow$(throwable);
        }
    }

    private void initViews() {
        // Retry reruns the whole load with the same id.
        mDataBinding.skeletonLayout.setErrorRetryListener(v -> initData());
    }

    private void initData() {
        // Clears any error state left from an earlier failed load before the loading view shows.
        mDataBinding.skeletonLayout.hideState();
        mDataBinding.skeletonLayout.showLoading();
        // RXLifeCycleUtil is given this activity together with the request; both callbacks below
        // end by hiding the loading view.
        RXLifeCycleUtil.request(InsuranceRequest.getInstance().getInsuranceDetail(mInsuranceId), this, new RXLifeCycleUtil.RequestCallback3<DataInsuranceDetail>() {
            @Override
            public void onSuccess(DataInsuranceDetail data) {
                // Kept so the click handlers can read the order id and the director's phone.
                mData = data;
                mDataBinding.setInsuranceDetail(data);
                mDataBinding.skeletonLayout.hideLoading();
            }

            @Override
            public void onFail(int code, String warnMsg) {
                // A null or empty message skips the toast but is still set as the error text.
                if (!TextUtils.isEmpty(warnMsg)) {
                    ToastUtil.show(warnMsg);
                }
                mDataBinding.skeletonLayout.setErrorText(warnMsg);
                mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
                mDataBinding.skeletonLayout.hideLoading();
            }
        });
    }

    static final void onActivityResult_aroundBody2(InsuranceDetailActivity activity, int requestCode, int resultCode,
            Intent data, JoinPoint joinPoint) {
        activity.super$onActivityResult(requestCode, resultCode, data);
        // A cancel, or any other request code, leaves the shown data as it is.
        if (requestCode == REQUEST_CODE_UPLOAD_PHOTO && resultCode == Activity.RESULT_OK) {
            activity.initData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] args = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, joinPoint};
            // The APM trace advice runs the original body through the closure
            traceActivity.activityOnXXXAdvice(new InsuranceDetailActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public void onAddPhoto(View view) {
        Intent intent = new Intent(this, InsImgUploadActivity.class);
        // Requires a completed load, since the order id comes from mData.
        intent.putExtra("order_id", mData.getOrder().getOrderId());
        intent.putExtra("type", "insure_photo_new");
        // The upload screen's result comes back to onActivityResult under this request code.
        startActivityForResult(intent, REQUEST_CODE_UPLOAD_PHOTO);
    }

    public void onContactDirector(View view) {
        // Read once and reused for both the dialog text and the call, so both use the same number.
        final String phone = mData.getInsuranceDirector().getPhone();
        // The call starts only when the user presses OK; no other button handler is set here.
        new CommonTextDialog(this)
                .setTitleTxt(R.string.dialog_title_tip)
                .setContentTxt(getString(R.string.insurance_detail_call_tip, phone))
                .setBtnOkText(R.string.button_ok)
                .setBtnOkListener(v -> CallPhoneUtil.callPhone(this, phone))
                .show();
    }

    public void onBackClick(View view) {
        finish();
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape undeclared; the RuntimeException
        // return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Lets the static body method reach BaseActivity.onCreate, which it cannot call through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Same bridge for BaseActivity.onActivityResult.
     */
    private void super$onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
