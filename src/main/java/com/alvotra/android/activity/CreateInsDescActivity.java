/*
 * Shows an explanation page before starting an insurance claim for an order. The reminder text
 * comes from a static resource, and any listed phone number found in it becomes a clickable span
 * that opens a call confirmation dialog. On submit, the page sends the order id and the current
 * role to a precheck request. A positive result offers a dialog to view existing reports in a web
 * view or to continue; otherwise the page goes straight to the creation screen. That screen is
 * started for a result, and a RESULT_OK reply closes this page as well.
 */
package com.alvotra.android.activity;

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

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.OrderDetailRequest;
import com.alvotra.android.order_detail.databinding.ActivityInsuranceDescBinding;
import com.alvotra.android.order_detail.model.bean.DataInsurance;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.CallPhoneUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * 发起保险索赔 说明页面
 */

public class CreateInsDescActivity extends BaseActivity {

    /**
     * Request code that links startActivityForResult in gotoCreateNewIns to the check in
     * onActivityResult.
     */
    private static final int REQUEST_CREATE_SUCCESS = 10;

    private ActivityInsuranceDescBinding mDataBinding;
    private String mOrderId;

    /**
     * Strings searched for in the reminder text. Only these exact strings are turned into
     * clickable spans.
     */
    private String[] phones = new String[]{"120", "122", "4006-222-888", "4000-121-212", "95556", "95518"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_desc);
        // The order id from the launching intent is used for the precheck request and passed on to
        // the creation screen. If the extra is absent, it stays null.
        mOrderId = getIntent().getStringExtra("order_id");
        initViews();
    }

    /**
     * renter、owner
     */
    private String getReportType() {
        // Any role other than the renter role maps to "OWNER". The same value goes to the precheck
        // request and into the "type" extra of the creation screen.
        return UserInfoController.get().getCurrentRole() == RxBusConstant.ROLE_RENTER ? "RENTER" : "OWNER";
    }

    private void initViews() {
        mDataBinding.setOption(new TitleBarOption(getString(R.string.create_insurance_title)));

        // LinkMovementMethod is what delivers taps on the ClickableSpans to their onClick. Without
        // it, the spans are drawn but do nothing when tapped.
        mDataBinding.tvTip1.setMovementMethod(LinkMovementMethod.getInstance());
        String text = ResourceUtil.getStaticResource("self_insurance_reminder", true);
        SpannableStringBuilder spannableStringBuilders = new SpannableStringBuilder(text);

        for (String phone : phones) {
            if (text.contains(phone)) {
                // indexOf finds only the first occurrence, so a number that appears twice is
                // linked once. For example, a number of length 5 found at index 40 gets the span
                // 40 to 45, with the end exclusive.
                int startIndex = text.indexOf(phone);
                int endIndex = startIndex + phone.length();
                // 电话号码设为可点击
                spannableStringBuilders.setSpan(new URLSpanNoUnderline(phone), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mDataBinding.tvTip1.setText(spannableStringBuilders);
    }

    public void onClickSubmit(View view) {
        showProgressDialog(getString(R.string.insurance_submit), false);
        // The progress dialog is not cancelable. The callback's onComplete helper hides it on both
        // success and failure.
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().getPreCheck(mOrderId, getReportType()), this, new RXLifeCycleUtil.RequestCallback3<DataInsurance.DataCreateInsPrecheck>() {
            @Override
            public void onSuccess(DataInsurance.DataCreateInsPrecheck responseData) {
                // A positive isExistIns value shows the choice dialog. Zero or a negative value
                // goes directly to creation, and that value is still passed on as the report sum
                // extra.
                if (responseData.isExistIns() > 0) {
                    showPrecheckDialog(responseData);
                } else {
                    gotoCreateNewIns(responseData.isExistIns());
                }
                onComplete();
            }

            @Override
            public void onFail(int code, String msg) {
                // Falls back to a local error string when the server message is null or empty.
                ToastUtil.show(TextUtils.isEmpty(msg) ? getString(R.string.browse_car_get_cars_error) : msg);
                onComplete();
            }

            private void onComplete() {
                hideProgressDialog();
            }
        });
    }

    private void showCallDialog(String phone) {
        // The number is formatted into the dialog message. Dialing happens only when the user
        // presses OK.
        new CommonDialog(this, getString(R.string.dialog_title_tip), getString(R.string.create_insurance_call, phone))
                .setBtnCancelText(getString(R.string.button_cancel))
                .setBtnOkText(getString(R.string.button_ok))
                .setBtnOkListener(v -> CallPhoneUtil.callPhone(this, phone))
                .show();
    }

    private void showPrecheckDialog(DataInsurance.DataCreateInsPrecheck responseData) {
        // Here the cancel button opens the precheck's url in a web view instead of only dismissing
        // the dialog. OK continues to creation with the same isExistIns value.
        new CommonDialog(this, getString(R.string.dialog_title_tip), getString(R.string.create_insurance_muti_tip))
                .setBtnCancelText(getString(R.string.create_insurance_btn_check))
                .setBtnCancelListener(v -> {
                    new WebViewHelper.Builder()
                            .setContext(CreateInsDescActivity.this)
                            .setUrl(responseData.getUrl())
                            .toWebView();
                })
                .setBtnOkText(getString(R.string.create_insurance_btn_goon))
                .setBtnOkListener(v -> gotoCreateNewIns(responseData.isExistIns()))
                .show();
    }

    private void gotoCreateNewIns(int sum) {
        // The creation screen receives the order id, the report sum and the role type, and is
        // started for a result so that its success can close this page.
        Intent intent = new Intent(mContext, CreateInsActivity.class);
        intent.putExtra("order_id", mOrderId);
        intent.putExtra("extra_report_sum", sum);
        intent.putExtra("type", getReportType());
        startActivityForResult(intent, REQUEST_CREATE_SUCCESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match. A cancelled or other result leaves this
        // page open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CREATE_SUCCESS) {
            finish();
        }
    }

    /**
     * 点击电话号码弹出拨号确认
     */
    private class URLSpanNoUnderline extends ClickableSpan {
        /**
         * Holds the phone number text itself, which is handed to showCallDialog on click.
         */
        private final String mURL;

        public URLSpanNoUnderline(String url) {
            mURL = url;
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
            // super runs first so the default link styling applies. The code then removes the
            // underline, sets the color and scales the size by 1.1, so 30px text becomes 33px.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(ResourceUtil.getColor(R.color.startred));
            ds.setTextSize(ds.getTextSize() * 1.1F);
        }
    }
}
