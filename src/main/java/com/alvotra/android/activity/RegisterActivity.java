/*
 * Phone-and-SMS-code screen that either registers or logs in, depending on mPageFrom. initData
 * switches the title, the header link, the invite code row and the button text by mode. In login
 * mode it pre-fills the phone from the saved field or the last login number. Submit checks the
 * phone and the code, then passes loginWithVerifyCode, with the invite code text, to check. The
 * invite code input is kept upper case and at most 11 characters. The header link opens
 * NewLoginActivity for a result, and returning from it refreshes the protocol UI.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.activity.base.BaseLoginActivity;
import com.alvotra.android.common.view.SmsIdentifyCodeView;
import com.alvotra.android.util.Utils;
import com.alvotra.common.view.widget.EditLayout;
import com.alvotra.android.widget.UserProtocolLayout;
import com.alvotra.common.BaseActivity;
import com.alvotra.common.controller.PreferenceManager;

public class RegisterActivity extends BaseLoginActivity implements View.OnClickListener {
    public final static String TAG = "RegisterActivity";
    /**
     * 打开登录页面的请求码
     */
    public static final int REQUEST_CODE_USER_LOGIN = 2;
    public static final int FROM_SMS_CODE_LOGIN = 0;
    public static final int FROM_REGISTER_LOGIN = 1;
    /**
     * 从哪个页面过来
     */
    public static final String EXTRA_FROM_PAGE_TO_LOGIN = "extra_from_page_to_login";


    /**
     * An int field starts at 0, which equals FROM_SMS_CODE_LOGIN, so login mode is used unless the
     * register value is supplied.
     */
    @BaseActivity.SavedInstanceState(EXTRA_FROM_PAGE_TO_LOGIN)
    private int mPageFrom;

    @BaseActivity.SavedInstanceState("phone")
    private String mPhoneNumer;

    private TextView mTvHeaderLeft;
    private SmsIdentifyCodeView mSmsCodeLoginView;
    private ViewGroup mViewInviteCode;
    private EditLayout mEtInviteCode;
    private Button mBtnSubmit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_view);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTvHeaderLeft = (TextView) findViewById(R.id.tv_header_left);
        mSmsCodeLoginView = (SmsIdentifyCodeView) findViewById(R.id.login_sms_id_view);
        mViewInviteCode = (ViewGroup) findViewById(R.id.layout_regist_invite_code);
        mEtInviteCode =  (EditLayout) findViewById(R.id.login_et_invite_code);
        mBtnSubmit = (Button) findViewById(R.id.btn_login_code);
        // Assigns the inherited userProtocolLayout, which this class does not declare.
        userProtocolLayout = (UserProtocolLayout) findViewById(R.id.layout_user_protocol);

        mTvHeaderLeft.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mEtInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Over 11 characters, the text is cut to the first 11 and upper-cased, with the
                // cursor at 11. For example, "abc123def456" becomes "ABC123DEF45". Otherwise any
                // lowercase letter makes it rewrite the whole text in upper case. setText fires
                // this method again, but that pass finds no lowercase and no overflow, so the
                // recursion ends.
                String str = s.toString();
                int len = str.length();
                if (len > 11) {
                    String strInfo = str.substring(0, 11);
                    mEtInviteCode.setText(strInfo.toUpperCase());
                    mEtInviteCode.setSelection(11);
                }
                else {
                    for (int i = 0; i < len; i++) {
                        char c = str.charAt(i);
                        if (c >= 'a' && c <= 'z') {
                            mEtInviteCode.setText(str.toUpperCase());
                            mEtInviteCode.setSelection(len);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void initData() {
        super.initData();

        // Register mode starts with an empty phone number. Every other value runs login mode.
        if (FROM_REGISTER_LOGIN == mPageFrom) {
            setHeaderTitle(R.string.button_regist);
            mTvHeaderLeft.setVisibility(View.VISIBLE);
            mViewInviteCode.setVisibility(View.VISIBLE);
            mBtnSubmit.setText(R.string.button_submit);
            mSmsCodeLoginView.setPhoneNumber("");
        }
        else {
            setHeaderTitle(R.string.new_signup_phone_verify_title);
            mTvHeaderLeft.setVisibility(View.GONE);
            mViewInviteCode.setVisibility(View.GONE);
            mBtnSubmit.setText(R.string.button_login);

            if (!TextUtils.isEmpty(mPhoneNumer)){
                mSmsCodeLoginView.setPhoneNumber(mPhoneNumer);
            }
            else {
                // With no phone passed in, falls back to the last login number stored in
                // preferences.
                if(!TextUtils.isEmpty(PreferenceManager.getLastLoginPhoneNumber())) {
                    mPhoneNumer = PreferenceManager.getLastLoginPhoneNumber();
                }
                if (!TextUtils.isEmpty(mPhoneNumer)){
                    mSmsCodeLoginView.setPhoneNumber(mPhoneNumer);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_header_left:
                Intent intent = new Intent(mContext, NewLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, REQUEST_CODE_USER_LOGIN);
                break;
            case R.id.btn_login_code:
                onRegistOrLogin();
                break;
        }
    }

    /**
     * 注册或者登录操作
     */
    private void onRegistOrLogin() {
        Utils.hideSoftInput(mBtnSubmit);
        final String username = mSmsCodeLoginView.getPhoneNumber();
        // Rejects an empty phone number or one that Utils.matchPhone does not accept.
        if (TextUtils.isEmpty(username) || !Utils.matchPhone(username)) {
            showDefaultAlertDialog(R.string.new_login_phone_number_empty);
        }
        else {
            final String password = mSmsCodeLoginView.getSmsCode();
            // Rejects codes shorter than 6 characters; for example, "12345" shows the alert.
            if (TextUtils.isEmpty(password) || (password.length() < 6)) {
                showDefaultAlertDialog(R.string.new_signup_phone_verify_empty);
            }
            else {
                final RegisterActivity activity = RegisterActivity.this;
                // The login call is wrapped in a lambda for check. The invite code text is passed
                // in both modes, even though its row is hidden during login.
                check(() -> activity.loginWithVerifyCode(username, password, activity.mEtInviteCode.getText()));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the protocol UI only on return from the login screen opened by the header
        // link, and only when loginProtocolInfo is set.
        if (requestCode == REQUEST_CODE_USER_LOGIN && loginProtocolInfo != null) {
            updateLoginProtocolUI();
        }
    }
}
