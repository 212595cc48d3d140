/*
 * Asks for a phone number and SMS code and checks them with the server before a password reset.
 * initViews wires the SMS view and the next button, and initData puts a saved phone number back
 * into the SMS view. onClick checks both inputs locally, shows a progress dialog and sends the
 * code through PasswordApi with a VerifyCodeCallback. On success, the returned secret and the
 * verified number are passed to SetPasswordActivity. On failure, the dialog is closed and the
 * error is shown as a toast.
 */
package com.alvotra.android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.common.view.SmsIdentifyCodeView;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.PasswordApi;
import com.alvotra.android.net.json.DataUserPasswordToken;
import com.alvotra.android.util.ProgressUtils;
import com.alvotra.android.util.Utils;
import com.alvotra.common.BaseActivity;
import com.alvotra.common.net.AlvoTraResponse;

import java.lang.reflect.Type;

public class ForgetPasswordActivity extends BasePPActivity implements View.OnClickListener{

    private SmsIdentifyCodeView mSmsCodeView = null;
    private Button mNext = null;
    private ProgressDialog mProgressDialog = null;

    /**
     * Kept across recreation under the key "phone" and used to prefill the SMS view; assigned from
     * the typed number before verification and passed on after it succeeds.
     */
    @BaseActivity.SavedInstanceState("phone")
    private String mInputPhoneNumber = null;

    private static final String TAG = "ForgetPasswordActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
    }

    @Override
    protected void initViews() {
        mSmsCodeView = (SmsIdentifyCodeView) findViewById(R.id.login_sms_id_view);
        mNext = (Button) findViewById(R.id.btn_next);
        mNext.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setHeaderTitle(R.string.forget_password_title);
        if (!TextUtils.isEmpty(mInputPhoneNumber)) {
            mSmsCodeView.setPhoneNumber(mInputPhoneNumber);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                String phoneNumber = mSmsCodeView.getPhoneNumber();
                // The number is rejected if it is empty or if Utils.matchPhone refuses it; an
                // alert is shown and no request is sent.
                if (TextUtils.isEmpty(phoneNumber) || !Utils.matchPhone(phoneNumber)) {
                    showDefaultAlertDialog(R.string.forget_password_phone_number_empty);
                    return;
                }
                String code = mSmsCodeView.getSmsCode();
                // Only a minimum length is checked, so "12345" is rejected while any code of six
                // or more characters goes to the server.
                if (TextUtils.isEmpty(code) || code.length() < 6) {
                    showDefaultAlertDialog(R.string.forget_password_verify_empty);
                    return;
                }
                // The number is stored only after both checks pass, so the saved state and the
                // later intent extra hold the number that was actually submitted.
                mInputPhoneNumber = phoneNumber;
                Utils.hideSoftInput(v);
                // The dialog reference is kept in a field so that both the success path and the
                // failure path can close it.
                mProgressDialog = ProgressUtils.showProgressDialog(mContext, R.string.forget_password_verifying_code, false);
                PasswordApi passwordApi = new PasswordApi();
                passwordApi.verifyCode(phoneNumber, code, new VerifyCodeCallback());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class VerifyCodeCallback extends ApiRequestImpl<DataUserPasswordToken> {

        @Override
        public Type getType() {
            // An anonymous TypeToken subclass keeps the generic argument, so Gson can parse the
            // wrapped DataUserPasswordToken instead of a raw response.
            return new com.google.gson.reflect.TypeToken<AlvoTraResponse<DataUserPasswordToken>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataUserPasswordToken> response) {
            String secret = response.getData().getSecret();
            verifySuccess(secret);
        }

        @Override
        public void onFailed(String err) {
            // Returns without closing the dialog or showing anything when the context is gone.
            if (mContext == null) {
                return;
            }
            // A server error with no text is replaced by the generic verify-code error string
            // before it is shown.
            if (TextUtils.isEmpty(err)) {
                err = mContext.getString(R.string.forget_password_verify_code_error);
            }
            sendFailed(err);
        }
    }

    private void verifySuccess(String secret) {
        // Closes the dialog through the activity's handler before leaving for the next screen.
        ProgressUtils.dismissProgressDialog(getHandler(), mProgressDialog);
        Intent intent = new Intent(mContext, SetPasswordActivity.class);
        // The next screen reads the reset token under the key "secret" and the number under "ph".
        intent.putExtra("secret", secret);
        // Sends the saved-state phone field, which holds the number that was just verified.
        intent.putExtra("ph", mInputPhoneNumber);
        startActivity(intent);
    }

    private void sendFailed(String err) {
        ProgressUtils.dismissProgressDialog(getHandler(), mProgressDialog);
        showToast(err);
    }
}
