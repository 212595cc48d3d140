/*
 * Shows the self-insurance explanation screen for an order and decides whether the user may go on
 * to CreateInsActivity. onCreate and onActivityResult each pass their body to the TraceActivity
 * advice through a closure class that calls back into onCreateBody or onActivityResultBody.
 * initViews turns each known phone number found in the reminder text into a clickable span that
 * opens a call dialog. Submitting runs a server precheck: when reports already exist the user is
 * warned first, and otherwise CreateInsActivity opens directly. That activity is started for a
 * result, so a successful creation also finishes this screen.
 */
package com.alvotra.android.activity.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.InsuranceRequest;
import com.alvotra.android.order_detail.databinding.ActivityInsuranceDescBinding;
import com.alvotra.android.order_detail.model.bean.insurance.DataCreateInsPrecheck;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.CallPhoneUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.TitleBarOption;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description: 自己投保 说明界面
 */
public class CreateInsDescActivity extends BaseActivity {

    /**
     * Request code for CreateInsActivity; this screen finishes only on a RESULT_OK under this
     * code.
     */
    private static final int REQUEST_CREATE_SUCCESS = 10;
    public static final String EXTRA_ROLE = "role";
    private static JoinPoint.StaticPart sOnCreatePart = null;
    /**
     * Join point for onActivityResult, built alongside sOnCreatePart in the static initializer.
     */
    private static JoinPoint.StaticPart sOnActivityResultPart = null;

    /**
     * Numbers searched for in the reminder text; each one found becomes a tap-to-call link, and
     * numbers missing from the text are skipped.
     */
    private String[] phones = {"120", "122", "4006-222-888", "4000-121-212", "95556", "95518"};

    private ActivityInsuranceDescBinding mDataBinding;
    private String mOrderId;
    private int mRole;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CreateInsDescActivity.java", CreateInsDescActivity.class);
        sOnCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.insurance.CreateInsDescActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 57);
        sOnActivityResultPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult",
                "com.alvotra.android.activity.insurance.CreateInsDescActivity", "int:int:android.content.Intent",
                "requestCode:resultCode:intent", "", "void"), 159);
    }

    /**
     * Unlike CreateInsActivity there is no login check here; the layout is set before initViews
     * uses the binding.
     */
    static final void onCreateBody(CreateInsDescActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        activity.mDataBinding = DataBindingUtil.setContentView(activity, R.layout.activity_insurance_desc);
        activity.mOrderId = activity.getIntent().getStringExtra("order_id");
        // Falls back to the current role when no role extra is given; the value is passed on to
        // CreateInsActivity.
        activity.mRole = activity.getIntent().getIntExtra(EXTRA_ROLE, UserInfoController.get().getCurrentRole());
        activity.initViews();

    }

    // onCreate 的方法体经由 TraceActivity 切面执行
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(sOnCreatePart, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            // The state order this, bundle, join point must match what
            // CreateInsDescActivityCreateClosure.run unpacks.
            traceActivity.activityOnXXXAdvice(new CreateInsDescActivityCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 0:租方  其他:车主
     */
    private String getReportType() {
        return mRole == RxBusConstant.ROLE_RENTER ? "RENTER" : "OWNER";
    }

    private void initViews() {
        TitleBarOption option = new TitleBarOption(getString(R.string.create_insurance_title));
        mDataBinding.setOption(option);
        // LinkMovementMethod is needed for taps on the ClickableSpans to reach their onClick.
        mDataBinding.tvTip1.setMovementMethod(LinkMovementMethod.getInstance());
        String tip1 = getString(R.string.self_insurance_reminder);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tip1);
        for (String phone : phones) {
            // Only the first occurrence of each number is linked, because indexOf returns the
            // earliest match. For example, a 5-character number starting at index 10 gets a span
            // from 10 to 15, end exclusive.
            if (tip1.contains(phone)) {
                int start = tip1.indexOf(phone);
                int end = start + phone.length();
                spannableString.setSpan(new URLSpanNoUnderline(phone), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mDataBinding.tvTip1.setText(spannableString);
    }

    /* ******************************************************************************************
     * 以下为布局点击事件处理
     * ****************************************************************************************** */

    public void onClickSubmit(View v) {

        // Shown before the precheck request and hidden in both callbacks through onComplete.
        showProgressDialog(getString(R.string.insurance_submit), false);
        RXLifeCycleUtil.request(InsuranceRequest.getInstance().getPreCheck(mOrderId, getReportType()),
                this, new RXLifeCycleUtil.RequestCallback3<DataCreateInsPrecheck>() {
                    @Override
                    public void onSuccess(DataCreateInsPrecheck data) {
                        // A positive isExistIns count means reports already exist, so the user is
                        // asked first. Zero or less goes straight to creation and passes that
                        // count on as the report sum, which makes CreateInsActivity send a flag of
                        // 0.
                        if (data.isExistIns() > 0) {
                            showPrecheckDialog(data);
                        } else {
                            gotoCreateNewIns(data.isExistIns());
                        }
                        onComplete();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        ToastUtil.show(TextUtils.isEmpty(message) ? getString(R.string.browse_car_get_cars_error) : message);
                        onComplete();
                    }

                    private void onComplete() {
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Opened from a tapped number span. Cancel opens the insurance list for the order instead of
     * calling; OK places the call through CallPhoneUtil.
     */
    private void showCallDialog(String phone) {
        new CommonTextDialog(this).setTitleTxt(getString(R.string.dialog_title_tip))
                .setContentTxt(getString(R.string.create_insurance_call, phone))
                .setBtnCancelListener(v -> {
                    Intent intent = new Intent(CreateInsDescActivity.this, InsuranceListActivity.class);
                    intent.putExtra("order_id", mOrderId);
                    startActivity(intent);
                })
                .setBtnOkListener(v -> CallPhoneUtil.callPhone(CreateInsDescActivity.this, phone))
                .show();
    }

    /**
     * Warns that reports already exist. Cancel opens the list to review them; OK continues to
     * creation with the positive count, which makes CreateInsActivity send a report flag of 1.
     */
    private void showPrecheckDialog(DataCreateInsPrecheck data) {
        new CommonTextDialog(this)
                .setTitleTxt(getString(R.string.dialog_title_tip))
                .setContentTxt(getString(R.string.create_insurance_muti_tip))
                .setBtnCancelText(getString(R.string.create_insurance_btn_check))
                .setBtnCancelListener(v -> {
                    Intent intent = new Intent(CreateInsDescActivity.this, InsuranceListActivity.class);
                    intent.putExtra("order_id", mOrderId);
                    startActivity(intent);
                })
                .setBtnOkText(getString(R.string.create_insurance_btn_goon))
                .setBtnOkListener(v -> gotoCreateNewIns(data.isExistIns()))
                .show();
    }

    /**
     * Started for a result so that onActivityResultBody can finish this screen when
     * CreateInsActivity sets RESULT_OK. The role is forwarded so both screens compute the same
     * report type.
     */
    private void gotoCreateNewIns(int existInsSum) {
        Intent intent = new Intent(mContext, CreateInsActivity.class);
        intent.putExtra("order_id", mOrderId);
        intent.putExtra(CreateInsActivity.EXTRA_REPORT_SUM, existInsSum);
        intent.putExtra(CreateInsActivity.EXTRA_ROLE, mRole);
        intent.putExtra("type", getReportType());
        startActivityForResult(intent, REQUEST_CREATE_SUCCESS);
    }

    static final void onActivityResultBody(CreateInsDescActivity activity, int requestCode, int resultCode,
            Intent data, JoinPoint joinPoint) {
        activity.superOnActivityResult(requestCode, resultCode, data);
        // Both conditions are needed: a cancelled creation, or a result for another request,
        // leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CREATE_SUCCESS) {
            activity.finish();
        }
    }

    // onActivityResult 的方法体经由 TraceActivity 切面执行
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            JoinPoint joinPoint = Factory.makeJP(sOnActivityResultPart, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            TraceActivity traceActivity = TraceActivity.aspectOf();
            // The ints are boxed with Conversions.intObject for the state array;
            // CreateInsDescActivityResultClosure unboxes them from the same positions.
            Object[] state = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, joinPoint};
            traceActivity.activityOnXXXAdvice(new CreateInsDescActivityResultClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Clickable span for a phone number. A tap opens a confirm-to-call dialog instead of following
     * a link, and the number is drawn without an underline in the start_purple colour.
     */
    private class URLSpanNoUnderline extends ClickableSpan {
        private final String mURL;

        URLSpanNoUnderline(String URL) {
            mURL = URL;
        }

        public String getURL() {
            return mURL;
        }

        @Override
        public void onClick(View widget) {
            showCallDialog(mURL);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super runs first so the default link styling applies, then the underline and colour
            // are overridden.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(ResourceUtil.getColor(R.color.start_purple));
        }
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Gives the static body access to BaseActivity.onActivityResult.
     */
    private void superOnActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
