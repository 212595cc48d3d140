/*
 * A phone-number login screen that validates the number, may require accepting a user protocol,
 * and then requests a verification code before opening CodeLoginActivity. onCreate and
 * onBackPressed each pass a closure to TraceActivity's advice, and those closures run the static
 * *AroundBody methods. The flow is prepareLogin, then fetchProtocol, then checkUserProtocol, which
 * may show the protocol dialog, then sendVerifyCode; the last step opens the code screen once its
 * request succeeds. Intent extras decide whether the left button is shown and whether back
 * finishes the screen. A login-success RxBus event closes the screen.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.common.R;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.databinding.ActivityNewLoginBinding;
import com.alvotra.common.model.DataUserProtocol;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.RxEvent;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.activity.CodeLoginActivity;
import com.alvotra.common.view.dialog.WebViewAlertDialog;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NewLoginActivity extends BaseActivity {
    /**
     * The login button is enabled only when the trimmed input has exactly this many characters.
     */
    public static final int PHONE_NUMBER_LENGTH = 11;
    /**
     * If the extra is false, the left button is made invisible.
     */
    public static final String EXTRA_SHOW_LEFT = "show_left";
    /**
     * If the extra is true, back calls finish instead of the default back handling.
     */
    public static final String EXTRA_BACK_EXIT = "back_exit";
    private static JoinPoint.StaticPart sOnCreateStaticPart;
    private static JoinPoint.StaticPart sOnBackPressedStaticPart;
    private ActivityNewLoginBinding mBinding;
    /**
     * Holds the prefilled number and later the number that was submitted. sendVerifyCode and its
     * callback read it.
     */
    private String mInputPhone = null;
    private boolean isShowLeftButton = true;
    private boolean isBack2Exit = false;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("NewLoginActivity.java", NewLoginActivity.class);
        sOnCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.NewLoginActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 56);
        sOnBackPressedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.alvotra.android.activity.NewLoginActivity", "", "",
                        "", "void"), 208);
    }

    /**
     * The real onCreate logic, reached through NewLoginActivity$AjcClosure1.
     */
    static final void onCreateAroundBody(NewLoginActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        // This value is replaced in initViews by getLatestPhoneNumber.
        activity.mInputPhone = activity.getIntent().getStringExtra("phone");
        activity.isShowLeftButton = activity.getIntent().getBooleanExtra(EXTRA_SHOW_LEFT, true);
        activity.isBack2Exit = activity.getIntent().getBooleanExtra(EXTRA_BACK_EXIT, false);
        activity.mBinding = DataBindingUtil.setContentView(activity, R.layout.activity_new_login);
        // Event EVENT_CODE_LOGIN_SUCCESS finishes this screen, whatever its content.
        RxBus.withActivity(activity).setEventCode(RxBusConstant.EVENT_CODE_LOGIN_SUCCESS).onNext(activity::onExitEvent).create();
        // Must run after the binding exists, because every view setup goes through mBinding.
        activity.initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace advice gets a closure over this activity, the Bundle and the join point.
        try {
            // The real body runs through the APM trace aspect
            JoinPoint joinPoint = Factory.makeJP(sOnCreateStaticPart, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            traceActivity.activityOnXXXAdvice(new NewLoginActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable as it is, without declaring or wrapping it.
            throw sneakyThrow(throwable);
        }
    }


    /**
     * Finishes whatever the event's content is.
     */
    private void onExitEvent(RxEvent event) throws Exception {
       finish();
    }

    private void initViews() {
        if (!isShowLeftButton) {
            // INVISIBLE, not GONE, so the button's space in the layout is kept.
            mBinding.btnLeft.setVisibility(View.INVISIBLE);
        }
        mBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.etPhoneNumber.setText("");
            }
        });
        // The click is routed through onBackPressed so that the back_exit rule applies here too.
        mBinding.btnLeft.setOnClickListener(v -> {
            Utils.hideSoftInput(v);
            onBackPressed();
        });
        mBinding.etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // For example, " 12345678901 " trims to 11 characters and enables the login button,
            // while a 10-character entry disables it.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mBinding.ivDelete.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivDelete.setVisibility(View.INVISIBLE);
                }
                if (PHONE_NUMBER_LENGTH == s.toString().trim().length()) {
                    mBinding.btnLogin.setEnabled(true);
                    Utils.hideSoftInput(mBinding.etPhoneNumber);
                } else {
                    mBinding.btnLogin.setEnabled(false);
                }
            }
        });
        // The watcher is added before this setText, so the prefilled text also sets the delete
        // icon and the login button state.
        mInputPhone = getLatestPhoneNumber();
        mBinding.etPhoneNumber.setText(mInputPhone);
        // With a prefilled number the cursor moves to the end. Otherwise the keyboard opens after
        // a 300 ms delay.
        if (!TextUtils.isEmpty(mInputPhone)) {
            mBinding.etPhoneNumber.setSelection(mInputPhone.length());
        } else {
            new Handler().postDelayed(() -> Utils.showSoftInput(mBinding.etPhoneNumber), 300L);
        }
    }

    /**
     * Prefers the text already in the field, and falls back to the remembered phone of the
     * previous login.
     */
    private String getLatestPhoneNumber() {
        String inputPhoneNumber = mBinding.etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(inputPhoneNumber)) {
            //获取上一个登陆的手机号
            inputPhoneNumber = UserInfoController.get().getRememberedUserPhone();
        }
        return inputPhoneNumber;
    }

    /**
     * Takes a View, as a click handler does. It reads the raw text, which is not trimmed, and
     * stops with a toast when the text is empty or fails Utils.matchPhone.
     */
    public void prepareLogin(View view) {
        mInputPhone = mBinding.etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(mInputPhone) || !Utils.matchPhone(mInputPhone)) {
            ToastUtil.show(getString(R.string.new_login_phone_number_empty));
        } else {
            //查询用户协议
            fetchProtocol();
        }
    }

    /**
     * Sends the locally saved protocol version to the server. Any failure shows the server message
     * and stops the flow.
     */
    private void fetchProtocol() {

        showProgressDialog("正在获取用户协议", false);
        RXLifeCycleUtil.request(CommonRequest.getInstance().userLoginProtocol(PreferenceManager.get().getUserProtocolVer()), this, new RXLifeCycleUtil.RequestCallback3<DataUserProtocol>() {
            @Override
            public void onSuccess(DataUserProtocol data) {
                hideProgressDialog();
                checkUserProtocol(data);
            }

            @Override
            public void onFail(int code, String message) {
                hideProgressDialog();
                ToastUtil.show(message);
            }
        });
    }

    /**
     * The code is sent directly when the response is null, has no dialog data, or does not ask for
     * the protocol.
     */
    private void checkUserProtocol(DataUserProtocol data) {
        //开启了协议且用户数据不为空
        if (data == null || data.getProtocolDialog() == null || !data.isShowUserProtocol()) {
            //不需要同意用户协议
            sendVerifyCode();
        } else {
            showUserProtocolDialog(data.getProtocolDialog(), data.getUserProtocolVer());
        }
    }

    /**
     * Index 1 is the agree button, which saves the latest version and continues to sendVerifyCode.
     * Index 0 only dismisses the dialog.
     */
    private void showUserProtocolDialog(DataUserProtocol.ProtocolDialog protocol, String latestVer) {
        ArrayList<String> items = new ArrayList<>();
        items.add("不同意");
        items.add("同意");
        WebViewAlertDialog dialog = new WebViewAlertDialog(mContext);
        dialog.setTitle(protocol.getTitle());
        dialog.setUrl(protocol.getUrl());
        dialog.setButtons(items);
        // The dialog cannot be cancelled, so it closes only when one of the two buttons is picked.
        dialog.setCancelable(false);
        dialog.setOnIndexClickListener((dialog1, index) -> {
            if (index == 1) {
                PreferenceManager.get().setUserProtocolVer(latestVer);
                sendVerifyCode();
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Disables the button and changes its label while the request runs. Both callback paths
     * restore it.
     */
    private void sendVerifyCode() {
        mBinding.btnLogin.setText("正在发送验证码");
        mBinding.btnLogin.setEnabled(false);
        RXLifeCycleUtil.request(CommonRequest.getInstance().grant(mInputPhone), this, new UserSendVerifyCodeCallback());
    }

    /**
     * The real onBackPressed logic, reached through NewLoginActivity$AjcClosure3.
     */
    static final void onBackPressedAroundBody(NewLoginActivity activity, JoinPoint joinPoint) {
        if (activity.isBack2Exit) {
            activity.finish();
        } else {
            activity.superOnBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the back handling through the trace advice, in the same way as onCreate.
        try {
            // The real body runs through the APM trace aspect
            JoinPoint joinPoint = Factory.makeJP(sOnBackPressedStaticPart, this, this);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] args = {this, joinPoint};
            traceActivity.activityOnXXXAdvice(new NewLoginActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * On both success and failure the button's label and enabled state are restored. Only success
     * opens the code screen.
     */
    private class UserSendVerifyCodeCallback implements RXLifeCycleUtil.RequestCallback3<Data> {

        @Override
        public void onSuccess(Data data) {
            mBinding.btnLogin.setText(R.string.rent_login_get_code);
            mBinding.btnLogin.setEnabled(true);
            ToastUtil.show(getString(R.string.new_signup_phone_send_verify_code_success));
            Intent intent = new Intent(mContext, CodeLoginActivity.class);
            // CLEAR_TOP brings an existing CodeLoginActivity in the task to the top instead of
            // adding another one above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("phone", mInputPhone);
            startActivity(intent);
        }

        @Override
        public void onFail(int code, String message) {
            mBinding.btnLogin.setText(R.string.rent_login_get_code);
            mBinding.btnLogin.setEnabled(true);
            ToastUtil.show(message);
        }
    }

    /**
     * Lets the static body call super.onCreate.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Lets the static back body fall back to the default back handling.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
