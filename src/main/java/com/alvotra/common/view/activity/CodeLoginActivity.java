/*
 * Verifies a phone login with an SMS code. The screen masks the phone number passed in the intent
 * and starts a 60-second countdown. Once the code view holds six characters, it signs in with the
 * phone and code. A successful grant stores the access token and its expiry, then fetches and
 * stores the user profile and posts login events over RxBus before closing. A failed login shows a
 * toast and marks the screen so the next tap on the code view clears the entry. The countdown
 * label doubles as the resend button, and a voice-code link appears at 40 seconds left.
 */
package com.alvotra.common.view.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvotra.common.R;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.databinding.ActivityCodeLoginBinding;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.widget.codeview.CodeView;

import io.reactivex.disposables.Disposable;

public class CodeLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Number of characters the code view must hold before a login is attempted; both the
     * completion listener and loginWithCode check against it.
     */
    public static final int SMS_CODE_LENGTH = 6;
    /**
     * Intent extra key for the phone number; onCreate reads it before building the views because
     * initViews masks it.
     */
    public static final String EXTRA_PHONE = "phone";
    private ActivityCodeLoginBinding mBinding;
    /**
     * Set after a failed login so the next tap on the code view wipes the rejected code; that tap
     * clears it again.
     */
    private boolean isLoginFail;
    private CodeView codeView;
    private String phoneNumber;
    /**
     * Subscription of the current login request, kept so a new attempt can dispose an earlier one
     * that is still running.
     */
    private Disposable mLoginDisposable;
    /**
     * Created once in countDown and restarted by the resend click, so each restart counts a fresh
     * 60 seconds.
     */
    private CountDownTimer mTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneNumber = getIntent().getStringExtra(EXTRA_PHONE);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_code_login);
        // initViews needs both the binding and phoneNumber, so it runs after both are set.
        initViews();
    }

    private void initViews() {
        mBinding.btnLeft.setOnClickListener(v -> {
            Utils.hideSoftInput(v);
            onBackPressed();
        });
        mBinding.tvTitle.setText(R.string.new_signup_phone_verify_title);
        codeView = findViewById(R.id.icv);
        // Masks the middle digits: characters 3 to 6 are replaced by four asterisks, so
        // 13812345678 shows as 138****5678.
        String hp = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        mBinding.tvToPhone.setText(String.format(getString(R.string.code_to_phone), hp));
        mBinding.tvSpeech.setOnClickListener(this);
        mBinding.tvCountdown.setOnClickListener(this);
        // A tap after a failure first clears the old code, then reopens the keyboard.
        codeView.setOnClickListener(v -> {
            if (isLoginFail) {
                codeView.clearInputContent();
                isLoginFail = false;
            }
            Utils.showSoftInput(getCurrentFocus());
        });
        codeView.setInputCompleteListener(new CodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                Log.i("icv_input", codeView.getInputContent());
                // Login starts only when the content is exactly six characters long.
                if (SMS_CODE_LENGTH == codeView.getInputContent().length()) {
                    loginWithCode();
                }
            }

            @Override
            public void deleteContent() {
                Log.i("icv_delete", codeView.getInputContent());
            }
        });
        // Starts the 60-second resend countdown as soon as the screen opens.
        countDown();
        // Asks for the keyboard 300 ms later rather than right away.
        new Handler().postDelayed(() -> Utils.showSoftInput(getCurrentFocus()), 300);
    }

    /**
     * Hides the keyboard, then checks the phone number and the code again before calling
     * loginWithVerifyCode; if either check fails, it shows an alert and stops.
     */
    private void loginWithCode() {
        Utils.hideSoftInput(codeView);
        if (TextUtils.isEmpty(phoneNumber) || !Utils.matchPhone(phoneNumber)) {
            ShowDialogUtil.showDefaultAlertDialog(mContext, R.string.new_login_phone_number_empty);
            return;
        }
        String inputContent = codeView.getInputContent();
        if (TextUtils.isEmpty(inputContent) || inputContent.length() < SMS_CODE_LENGTH) {
            ShowDialogUtil.showDefaultAlertDialog(mContext, R.string.new_signup_phone_verify_empty);
            return;
        }
        loginWithVerifyCode(phoneNumber, inputContent);
    }

    /**
     * Chains two requests. The sign-in returns a token, which is stored with its expiry before the
     * user-info request is built, so the second request always runs after the token is set.
     */
    private void loginWithVerifyCode(String phoneNumber, String verifyCode) {
        if (mContext != null) {
            showProgressDialog("登录中", false);
        }

        // Disposes an earlier login still in flight, so only the latest attempt can reach
        // loginSuccess or loginFailed.
        if (mLoginDisposable != null && !mLoginDisposable.isDisposed()) {
            mLoginDisposable.dispose();
        }

        RequestUtil.request(CommonRequest.getInstance().signInWithGrant(phoneNumber, verifyCode, ""))
                .flatMap(dataAccessToken -> {
                    UserInfoController controller = UserInfoController.get();
                    controller.setToken(dataAccessToken.getAccessToken());
                    // Expiry is now plus the lifetime in seconds, converted to milliseconds; an
                    // expiresIn of 7200 adds 7,200,000 ms, or two hours. The 1000L literal makes
                    // the product a long.
                    long expire = System.currentTimeMillis() + dataAccessToken.getExpiresIn() * 1000L;
                    controller.setTokenExpiry(DateUtil.toTime(expire));
                    return RequestUtil.request(CommonRequest.getInstance().userInfo());
                })
                .subscribe(new RequestUtil.CommonObserver<DataUserMe>() {
                    @Override
                    public void success(DataUserMe userMe) {
                        UserInfoController.get().setUser(userMe);
                        loginSuccess(userMe);
                    }

                    @Override
                    public void error(RequestUtil.HttpRuntimeException runtimeException) {
                        loginFailed(runtimeException.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps this subscription so the next call can cancel it.
                        mLoginDisposable = d;
                    }
                });
    }

    /**
     * Closes the progress dialog, posts the user-sync event, remembers the phone from the returned
     * profile, posts the login event, and hands over to onLoginSuccess, which closes the screen.
     */
    private void loginSuccess(DataUserMe user) {
        hideProgressDialog();
        RxBus.getInstance().send(RxBusConstant.EVENT_CODE_SYNC_USER_ME, null);
        UserInfoController.get().rememberUserPhone(user.getHp());
        RxBus.getInstance().send(RxBusConstant.EVENT_CODE_RN_LOGIN, null);
        onLoginSuccess();
    }

    /**
     * Falls back to a default error text when the message is empty, reopens the keyboard, and sets
     * isLoginFail so the next tap clears the code.
     */
    private void loginFailed(String message) {
        hideProgressDialog();
        ToastUtil.show(TextUtils.isEmpty(message) ?
                ResourceUtil.getString(R.string.new_login_msg_error_login) : message);
        Utils.showSoftInput(codeView);
        isLoginFail = true;
    }

    /**
     * Records the login with the tracking helper, tagged with this class's simple name, then posts
     * the login-success event and closes the screen.
     */
    private void onLoginSuccess() {
        TrackingUtil.trackingSubmit("901545643561", PageType.LOGIN, getClass().getSimpleName());
        RxBus.getInstance().send(RxBusConstant.EVENT_CODE_LOGIN_SUCCESS, null);
        finish();
    }

    /**
     * Shows a tip dialog whose only button posts the login-success event and closes the screen,
     * the same exit as onLoginSuccess but without tracking.
     */
    private void showRejectTipDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.dialog_title_tip)
                .setMessage(R.string.reject_tip)
                .setNegativeButton(R.string.reject_tip_btn_cancel, (dialog, which) -> {
                    RxBus.getInstance().send(RxBusConstant.EVENT_CODE_LOGIN_SUCCESS, null);
                    finish();
                })
                .create().show();
    }

    /**
     * Shows a success toast when an SMS code is resent, and the server's message on failure.
     */
    class UserSendVerifyCodeCallback implements RXLifeCycleUtil.RequestCallback3<Data> {
        @Override
        public void onSuccess(Data data) {
            ToastUtil.show(getString(R.string.new_signup_phone_send_verify_code_success));
        }

        @Override
        public void onFail(int code, String msg) {
            ToastUtil.show(msg);
        }
    }

    /**
     * Callback for the voice-code request; unlike the SMS callback, it falls back to a default
     * text when the failure message is empty.
     */
    class UserSendVoiceCodeCallback implements RXLifeCycleUtil.RequestCallback3<Data> {
        @Override
        public void onSuccess(Data data) {
            ToastUtil.show(getString(R.string.voice_send_verify_code_success));
        }

        @Override
        public void onFail(int code, String msg) {
            ToastUtil.show(TextUtils.isEmpty(msg) ?
                    mContext.getResources().getString(R.string.new_signup_phone_send_voicecode_fail) : msg);
        }
    }

    /**
     * Builds and starts the timer only on the first call; later calls do nothing, and resends
     * restart the same timer from onClick.
     */
    private void countDown() {
        if (null == mTimer) {
            mTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, truncated: 59,800 ms shows as 59S.
                    int leftTimes = (int) (millisUntilFinished / 1000);
                    if (!isFinishing()) {
                        mBinding.tvCountdown.setText(leftTimes + "S");
                    }

                    // At 40 seconds left, 20 seconds after the start, the no-receive hint and the
                    // voice-code link become visible.
                    if (leftTimes == 40) {
                        mBinding.tvNoReceive.setVisibility(View.VISIBLE);
                        mBinding.tvSpeech.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFinish() {
                    // Switches the label to the resend text; onClick compares against this text to
                    // decide whether a tap resends.
                    mBinding.tvCountdown.setText(getString(R.string.resend));
                    mBinding.tvCountdown.setTextColor(Color.parseColor("#8251DD"));
                    mBinding.tvCountdown.setBackgroundResource(R.drawable.bg_start_red_stoken_corner2);
                    mBinding.tvCountdown.setGravity(Gravity.CENTER);
                }
            };
            mTimer.start();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_countdown) {
            // A tap only resends when the label shows the resend text, so taps during the
            // countdown do nothing.
            if (getString(R.string.resend).equals(mBinding.tvCountdown.getText().toString())) {
                // Restarts the countdown and removes the resend styling set in onFinish; onTick
                // then writes the seconds again.
                mTimer.start();

                mBinding.tvCountdown.setBackground(null);
                mBinding.tvCountdown.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

                if (TextUtils.isEmpty(phoneNumber) || !Utils.matchPhone(phoneNumber)) {
                    ShowDialogUtil.showDefaultAlertDialog(mContext, R.string.new_login_phone_number_empty);
                    return;
                }
                Utils.hideSoftInput(v);
                // Requests a new SMS code through the lifecycle-aware helper; the callback reports
                // the outcome as a toast.
                RXLifeCycleUtil.request(CommonRequest.getInstance().grant(phoneNumber),
                        this, new UserSendVerifyCodeCallback());
            }
        } else if (id == R.id.tv_speech) {
            // Requests a voice code for the same number; this link is visible from 40 seconds
            // left.
            RXLifeCycleUtil.request(CommonRequest.getInstance().grantVoice(phoneNumber),
                    this, new UserSendVoiceCodeCallback());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks no longer update the views after the screen is
        // destroyed.
        mTimer.cancel();
    }
}
