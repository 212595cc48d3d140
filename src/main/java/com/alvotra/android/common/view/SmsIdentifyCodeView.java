/*
 * Lets the user enter a phone number and an SMS code, and request the code either as a text
 * message or as a voice call. Sending starts a 60-second countdown that keeps the send button
 * disabled and labelled with the seconds left, shows the voice-code link once 40 or fewer seconds
 * remain, and re-enables the button when it ends. Network callbacks close the progress dialog and
 * post toasts or a message through SmsCodeHandler, which holds the view only weakly and shows the
 * voice-call notice dialog. mIsSendCode, which the timer sets, keeps text edits from re-enabling
 * the send button while a countdown runs.
 */
package com.alvotra.android.common.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.R;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.SmsApi;
import com.alvotra.android.net.json.DataUserSendVerifyCode;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.android.ui.common.other.CommonToast;
import com.alvotra.android.util.L;
import com.alvotra.android.util.ProgressUtils;
import com.alvotra.android.util.Utils;
import com.alvotra.common.view.widget.EditLayout;
import com.alvotra.common.net.impl.Data;
import com.alvotra.common.net.AlvoTraResponse;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

/**
 * 描述：验证码view
 */
public class SmsIdentifyCodeView extends LinearLayout {

    private static final String TAG = "SmsIdentifyCodeView";
    /**
     * Message code sent after a voice-code request succeeds; SmsCodeHandler answers it with the
     * notice dialog.
     */
    private static final int HANDLER_SHOW_VOICE_DIALOG = 1;
    private Context mContext;
    private View mMainView;
    private EditLayout mEtPhoneNumber;
    private EditLayout mEtCode;
    private Button mBtnSendCode;
    private TextView mTvVoiceCode;
    private TimeCount mCodeTimeCount;
    /**
     * The most recently shown progress dialog; each request replaces it and each callback
     * dismisses it.
     */
    private ProgressDialog mProgressDialog = null;
    /**
     * True from the first countdown tick until the countdown finishes; the phone-number watcher
     * reads it.
     */
    private boolean mIsSendCode = false;
    private SmsCodeHandler mHandler;

    public SmsIdentifyCodeView(Context context) {
        super(context);
        mContext = context;
        // The handler is created before initViews and never reassigned, so the listeners and
        // callbacks find it non-null; it is bound to the Looper of the thread that runs the
        // constructor.
        mHandler = new SmsCodeHandler(new WeakReference<SmsIdentifyCodeView>(this));
        initViews();
    }

    public SmsIdentifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mHandler = new SmsCodeHandler(new WeakReference<SmsIdentifyCodeView>(this));
        initViews();
    }

    private void initViews() {
        mMainView = LayoutInflater.from(mContext).inflate(R.layout.layout_login_sms_code, this);
        mEtPhoneNumber = (EditLayout) mMainView.findViewById(R.id.login_et_phone_number);
        mEtCode = (EditLayout) mMainView.findViewById(R.id.login_et_sms_code);
        mBtnSendCode = (Button) mMainView.findViewById(R.id.login_get_sms_code);
        mTvVoiceCode = (TextView) mMainView.findViewById(R.id.login_tv_voice_code);
        // Stays hidden until a countdown reaches 40 seconds or fewer.
        mTvVoiceCode.setVisibility(View.GONE);

        // Limits input to 11 characters for the phone number and 6 for the code.
        mEtPhoneNumber.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mEtCode.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        mEtPhoneNumber.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text so that afterTextChanged can judge it.
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables sending only when the field has text and no countdown is running; for
                // example, typing during a countdown keeps the button disabled.
                if (temp.length() > 0 && !mIsSendCode) {
                    mBtnSendCode.setEnabled(true);
                } else {
                    mBtnSendCode.setEnabled(false);
                }
            }
        });

        mBtnSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = mEtPhoneNumber.getText();
                // Needs a non-empty number that Utils.matchPhone accepts; otherwise only a toast
                // is shown, and no timer or request starts.
                if (!TextUtils.isEmpty(phone) && Utils.matchPhone(phone)) {
                    mProgressDialog = ProgressUtils.showProgressDialog(mContext, R.string.new_signup_phone_sending_verify_code, false);
                    // The countdown starts at the click, before the server answers, so the button
                    // stays locked for 60 seconds, with a tick each second, whatever the result.
                    mCodeTimeCount = new TimeCount(60000, 1000);
                    mCodeTimeCount.start();
                    new SmsApi().grant(phone, new UserSendVerifyCodeCallback());
                } else {
                    CommonToast.show(mContext, R.string.new_signup_phone_number_empty);
                }
            }
        });

        mTvVoiceCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks only for an empty field, not the matchPhone format that the send button
                // uses.
                if (TextUtils.isEmpty(mEtPhoneNumber.getText())) {
                    CommonToast.show(mContext, R.string.new_signup_phone_number_empty);
                    return;
                }
                // The progress dialog is shown from the handler's thread rather than directly.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog = ProgressUtils.showProgressDialog(mContext, R.string.new_signup_phone_sending_voicecode, false);
                    }
                });
                new SmsApi().voiceCode(mEtPhoneNumber.getText(), new UserSendVoiceCodeCallback());
            }
        });
    }

    /**
     * A null argument is ignored; otherwise the cursor moves to the end of the new text.
     */
    public void setPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return;
        }
        mEtPhoneNumber.setText(phoneNumber);
        mEtPhoneNumber.setSelection(phoneNumber.length());
    }

    public String getPhoneNumber() {
        return mEtPhoneNumber.getText();
    }

    /**
     * A null argument is ignored; otherwise the cursor moves to the end of the new code.
     */
    public void setSmsCode(String smsCode) {
        if (smsCode == null) {
            return;
        }
        mEtCode.setText(smsCode);
        mEtCode.setSelection(smsCode.length());
    }

    public String getSmsCode() {
        return mEtCode.getText();
    }

    /**
     * Handles the SMS request's result: success only closes the dialog, and failure also shows the
     * server message, or a default text when that message is empty.
     */
    class UserSendVerifyCodeCallback extends ApiRequestImpl<Data> {

        @Override
        public Type getType() {
            // Tells the request layer to parse the reply as an AlvoTraResponse wrapping Data.
            return new TypeToken<AlvoTraResponse<Data>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<Data> content) {
            if (mHandler == null) {
                return;
            }
            ProgressUtils.dismissProgressDialog(mHandler, mProgressDialog);
        }

        @Override
        public void onFailed(final String errMsg) {
            if (mHandler == null) {
                return;
            }
            ProgressUtils.dismissProgressDialog(mHandler, mProgressDialog);
            // A null or empty errMsg falls back to the string resource.
            final String message = TextUtils.isEmpty(errMsg) ? mContext.getResources().getString(R.string.new_signup_phone_send_verify_code_error) : errMsg;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    CommonToast.show(mContext, message);
                }
            });
        }
    }

    /**
     * Handles the voice-code request; success sends HANDLER_SHOW_VOICE_DIALOG so that the notice
     * appears on the handler's thread.
     */
    class UserSendVoiceCodeCallback extends ApiRequestImpl<DataUserSendVerifyCode> {

        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<DataUserSendVerifyCode>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataUserSendVerifyCode> content) {
            ProgressUtils.dismissProgressDialog(mHandler, mProgressDialog);
            if (mHandler != null) {
                mHandler.sendEmptyMessage(HANDLER_SHOW_VOICE_DIALOG);
            }
        }

        @Override
        public void onFailed(String errMsg) {
            ProgressUtils.dismissProgressDialog(mHandler, mProgressDialog);
            if (mHandler == null) {
                return;
            }
            // A null or empty errMsg falls back to the voice-code failure text.
            final String message = TextUtils.isEmpty(errMsg) ? mContext.getResources().getString(R.string.new_signup_phone_send_voicecode_fail) : errMsg;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    CommonToast.show(mContext, message);
                }
            });
        }
    }

    /**
     * 描述：静态handler
     */
    static class SmsCodeHandler extends Handler {
        /**
         * Weak, so a pending message does not keep the view reachable; once the view has been
         * collected, messages are dropped.
         */
        final WeakReference<SmsIdentifyCodeView> outer;

        public SmsCodeHandler(WeakReference<SmsIdentifyCodeView> outer) {
            this.outer = outer;
        }

        @Override
        public void handleMessage(Message msg) {
            SmsIdentifyCodeView loginSmsView = outer.get();
            if (loginSmsView == null) {
                return;
            }
            super.handleMessage(msg);
            if (msg.what == HANDLER_SHOW_VOICE_DIALOG) {
                new CommonDialog(loginSmsView.mContext, R.string.new_signup_phone_voice_dialog_title, R.string.new_signup_phone_voice_dialog_msg)
                        .setBtnOkText(R.string.button_got_it, null)
                        .show();
            }
        }
    }

    /**
     * 描述：计时器
     */
    private class TimeCount extends CountDownTimer {
        private int type;

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, rounded down; for example, 39500 ms gives 39, which becomes the
            // button label followed by the unit text.
            long time = millisUntilFinished / 1000;
            L.d(TAG, "onTick to:" + time);
            // Set on every tick, so the phone-number watcher treats the countdown as running from
            // the first tick onward.
            mIsSendCode = true;
            mBtnSendCode.setEnabled(false);
            mBtnSendCode.setText(time + getResources().getString(R.string.rent_login_get_code_time_unit));
            // When 40 or fewer whole seconds remain, about 20 seconds after sending, the voice
            // link appears; it is not hidden again when the countdown ends.
            if (time <= 40) {
                mTvVoiceCode.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFinish() {
            // Restores the button with the retry label and clears the flag, so that typing can
            // enable the button again.
            mBtnSendCode.setText(R.string.rent_login_get_code_agagin);
            mBtnSendCode.setEnabled(true);
            mIsSendCode = false;
        }
    }
}
