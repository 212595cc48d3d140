/*
 * Drives LoginManager from a login screen and routes the user after a successful login. onCreate
 * creates the LoginHandler and LoginManager, registers this activity as the login callback and
 * fetches the login protocol info. Once that info loads, it is shown through userProtocolLayout,
 * which subclasses assign. onLoginSuccess picks the next step from the action of mAutoGotoEntity
 * (broadcasts, the invitation page, the application flow, the main page or a chat bus event) and
 * then closes the login pages. check gates an action behind acceptance of the service protocol,
 * using either the inline checkbox or a WebView dialog.
 */
package com.alvotra.android.activity.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.R;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.NewLoginActivity;
import com.alvotra.android.activity.RegisterActivity;
import com.alvotra.android.dialog.BaseAlertDialog;
import com.alvotra.android.dialog.WebViewAlertDialog;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.manager.LoginManager;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.UserApi;
import com.alvotra.android.net.json.DataInvitationCode;
import com.alvotra.android.net.json.LoginProtocolDialog;
import com.alvotra.android.util.BusConstants;
import com.alvotra.android.util.L;
import com.alvotra.android.widget.UserProtocolLayout;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.utils.RxBus;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * desc: 登录基类
 */

public abstract class BaseLoginActivity extends BasePPActivity implements LoginManager.OnLoginCallback {
    /**
     * Shows the reject dialog and applies protocol UI updates on the thread that created it; it is
     * also passed to LoginManager.
     */
    protected LoginHandler mHandler = null;
    // Code登录处理
    private LoginManager mLoginManager = null;
    /**
     * Message codes handled by LoginHandler.
     */
    private static final int HANDLER_SHOW_REJECT_TIP = 5;
    private static final int HANDLER_UPDATE_PROTOCOL_TIP = 6;
    protected UserProtocolLayout userProtocolLayout;
    protected LoginProtocolDialog loginProtocolInfo;
    /**
     * Index of the dialog button whose op type is agree_protocol; 0 when none matches.
     */
    private int agreeIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler must exist before LoginManager, which receives it, and before initProtocol,
        // whose success callback posts to it.
        mHandler = new LoginHandler();
        mLoginManager = new LoginManager(mContext, mHandler);
        mLoginManager.setOnLoginCallback(this);
        initProtocol();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending reject-tip message so the dialog is not shown for a destroyed page.
        mHandler.removeMessages(HANDLER_SHOW_REJECT_TIP);
    }

    protected void login(String name, String pwd) {
        mLoginManager.login(name, pwd);
    }

    protected void loginWithVerifyCode(String name, String pwd, String verifyCode) {
        mLoginManager.loginWithVerifyCode(name, pwd, verifyCode);
    }

    protected void userGlobal() {
        userGlobal(true);
    }

    protected void userGlobal(boolean flag) {
        mLoginManager.userGlobal(flag);
    }

    @Override
    public void onLoginFailed(String errorMsg) {
        // The protocol row is refreshed as well, so it appears once the protocol info has loaded.
        showDefaultAlertDialog(errorMsg);
        updateLoginProtocolUI();
    }

    @Override
    public void onLoginSuccess() {
        L.i("watch_", "onLoginSuccess  111");
        AlvoTraApplication application = AlvoTraApplication.getContext();
        // The role is read up front for the apply_renter branch; the current user must be non-null
        // here.
        final String role = application.getCurrentUser().getRole();
        // Actions are tried in order; a null entity or an unknown action goes straight to closing
        // the login pages.
        if (mAutoGotoEntity != null && "car_rent".equals(mAutoGotoEntity.getAction())) {
            Intent rentIntent = new Intent("com.alvotra.android.ACTION_LOGIN_BEFORE_RENT");
            rentIntent.putExtra("goto", mAutoGotoEntity);
            sendBroadcast(rentIntent);
        } else if (mAutoGotoEntity != null && "invitation".equals(mAutoGotoEntity.getAction())) {
            L.i("login go to NewInvitationActivity");
            DataInvitationCode codeInfo = null;
            String shareUrl = null;
            // The value decides what the invitation page gets: a DataInvitationCode fills
            // codeInfo, a String fills shareUrl, and anything else leaves both null.
            if (mAutoGotoEntity.getValue() != null && mAutoGotoEntity.getValue() instanceof DataInvitationCode) { // 登陆前为一次邀请信息页面跳转
                codeInfo = (DataInvitationCode) mAutoGotoEntity.getValue();
            } else if (mAutoGotoEntity.getValue() != null && mAutoGotoEntity.getValue() instanceof String) { // 其他地方到邀请页面
                shareUrl = (String) mAutoGotoEntity.getValue();
            }
            JumpCenter.getJumpHelper().toInvitation(mContext, mAutoGotoEntity.getKey(), codeInfo, shareUrl, true);
        } else if (mAutoGotoEntity != null && "add_car".equals(mAutoGotoEntity.getAction())) {
            L.i("login go to NewCarInfoActivity");
            mLoginManager.gotoApplyRenter(mContext, mAutoGotoEntity);
        } else if (mAutoGotoEntity != null && "apply_renter".equals(mAutoGotoEntity.getAction())) {
            // A newbie goes to the application flow, a rejected user gets the tip dialog, and any
            // other role opens the main activity in a new task.
            if ("newbie".equals(role)) { // 新手，没上传信息
                L.i("login go to NewDriverInfoActivity");
                mLoginManager.gotoApplyRenter(mContext, mAutoGotoEntity);
            } else if ("rejected".equals(role)) {
                // Shown through the handler. The dialog's cancel button closes the login pages.
                mHandler.sendEmptyMessage(HANDLER_SHOW_REJECT_TIP);
                return;
            } else {
                Intent intent = new Intent(mContext, AlvoTraActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else if (mAutoGotoEntity != null && "login_for_jsb".equals(mAutoGotoEntity.getAction())) {
            //极速贷
            Intent intent = new Intent("com.alvotra.android.receiver.ACTION_JSB_LOGIN");
            intent.putExtra("goto", mAutoGotoEntity);
            sendBroadcast(intent);
        } else if (mAutoGotoEntity != null && "action_cardetail_get_coupon".equals(mAutoGotoEntity.getAction())) {
            Intent intent = new Intent("com.alvotra.android.ACTION_LOGIN_BEFORE_COUPON");
            intent.putExtra("goto", mAutoGotoEntity);
            sendBroadcast(intent);
        } else if (mAutoGotoEntity != null && "apply_owner".equals(mAutoGotoEntity.getAction())) {
            // An empty owner field starts the application flow; otherwise the main activity opens.
            if (TextUtils.isEmpty(application.getCurrentUser().getOwner())) {
                L.i("login go to NewCarInfoActivity");
                mLoginManager.gotoApplyRenter(mContext, mAutoGotoEntity);
            } else {
                Intent intent = new Intent(mContext, AlvoTraActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else if (mAutoGotoEntity != null && "to_chat_detail".equals(mAutoGotoEntity.getAction())) {
            // Notifies chat screens through the bus. EVENTCODE_TO_CHAT_DETAIL is the event code the receivers match
            // on.
            RxBus.getInstance().send(BusConstants.EVENTCODE_TO_CHAT_DETAIL, "login_success");
        }
        // Runs for every outcome except the rejected case, whose dialog closes the pages.
        clearLoginPage();
    }

    private void showRejectTipDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.dialog_title_tip)
                .setMessage(R.string.reject_tip)
                .setNegativeButton(R.string.reject_tip_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearLoginPage();
                    }
                }).create();
        dialog.show();
    }

    // 关闭登录页
    private void clearLoginPage() {
        // Exit broadcast whose assign extra lists the simple names of the login and register
        // activities as its targets.
        Intent intent = new Intent("com.alvotra.android.ACTION_EXIT");
        intent.setFlags(13109);
        ArrayList<String> activities = new ArrayList<String>(4);
        activities.add(NewLoginActivity.class.getSimpleName());
        activities.add(RegisterActivity.class.getSimpleName());
        intent.putStringArrayListExtra("assign", activities);
        sendBroadcast(intent);
    }

    /**
     * Not static, so it can call the outer activity's methods directly; the lint warning for this
     * is suppressed.
     */
    @SuppressLint("HandlerLeak")
    class LoginHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_SHOW_REJECT_TIP:
                    showRejectTipDialog();
                    break;
                case HANDLER_UPDATE_PROTOCOL_TIP:
                    updateLoginProtocolUI();
                    break;
                default:
                    break;
            }
        }
    }

    protected void initProtocol() {
        // Only onSuccess is overridden, so until data arrives loginProtocolInfo stays null and
        // check relies on the checkbox alone.
        UserApi userApi = new UserApi();
        userApi.signinWithGrant(new ApiRequestImpl<LoginProtocolDialog>() {
            @Override
            public Type getType() {
                return new TypeToken<AlvoTraResponse<LoginProtocolDialog>>() {
                }.getType();
            }

            @Override
            public void onSuccess(AlvoTraResponse<LoginProtocolDialog> response) {
                // Skipped once the page is finishing; a null response or null data leaves the
                // earlier info in place.
                if (BaseLoginActivity.this.isFinishing()) return;
                if (response == null || response.getData() == null) return;
                loginProtocolInfo = response.getData();
                // The UI update is posted through the handler instead of being done in this
                // callback.
                mHandler.sendEmptyMessage(HANDLER_UPDATE_PROTOCOL_TIP);
            }
        });


    }

    protected void updateLoginProtocolUI() {
        // Needs both the subclass's layout and the loaded info; otherwise nothing changes and the
        // layout keeps its current visibility.
        if (userProtocolLayout != null && loginProtocolInfo != null) {
            userProtocolLayout.setVisibility(View.VISIBLE);
            userProtocolLayout.setData(loginProtocolInfo.getProtocolInfo(), loginProtocolInfo.getVer());
        }
    }

    /**
     * True only when the stored version is non-empty and equals the loaded one, e.g. stored "3"
     * and loaded "3" means the dialog was already answered; false while no info is loaded.
     */
    protected boolean hasShowProtocol() {
        String protocolVer;
        protocolVer = PreferenceManager.getLoginProtocolVer();
        return (!TextUtils.isEmpty(protocolVer) && loginProtocolInfo != null && protocolVer.equals(loginProtocolInfo.getVer()));

    }

    protected void check(final CheckListener listener) {
        // Version already seen, so only the checkbox decides; userProtocolLayout must be set for
        // this branch and for the fallback below.
        if (hasShowProtocol()) {
            if (userProtocolLayout.isSelectAgree())
                listener.onPass();
            else
                showToast("请阅读并同意服务协议！");
            return;
        }
        if (loginProtocolInfo != null && loginProtocolInfo.getProtocolDialog() != null) {
            final LoginProtocolDialog.ProtocolDialog protocolDialog = loginProtocolInfo.getProtocolDialog();
            // Reset on each call so an index from an earlier dialog is not reused; button texts
            // keep the order given.
            agreeIndex = 0;
            ArrayList<String> btns = new ArrayList<>();
            for (int i = 0; i < protocolDialog.getBtns().size(); i++) {
                LoginProtocolDialog.BtnInfo btnInfo = protocolDialog.getBtns().get(i);
                btns.add(btnInfo.getText());
                // If several buttons have the agree_protocol type, the last one wins.
                if ("agree_protocol".equals(btnInfo.getOp().getType()))
                    agreeIndex = i;
            }

            final WebViewAlertDialog d = new WebViewAlertDialog(mContext);
            d.setTitle(protocolDialog.getTitle());
            d.setUrl(protocolDialog.getUrl());
            d.setButtons(btns);
            d.setCancelable(false);
            d.setOnIndexClickListener(new BaseAlertDialog.OnIndexClickListener() {
                @Override
                public void onClick(BaseAlertDialog dialog, int which) {
                    // The version is stored whichever button is pressed, so the next check skips
                    // the dialog; only the agree button passes, while any other records
                    // disagreement and shows the inline agreement row.
                    PreferenceManager.setLoginProtocolVer(loginProtocolInfo.getVer());
                    if (which == agreeIndex) {
                        PreferenceManager.setAgreeLoginProtocol(true);
                        listener.onPass();
                    } else {
                        PreferenceManager.setAgreeLoginProtocol(false);
                        updateLoginProtocolUI();
                    }
                    d.dismiss();

                }
            });
            d.show();
        } else {
            // With no dialog info, the checkbox alone decides.
            if (userProtocolLayout.isSelectAgree())
                listener.onPass();
            else
                showToast("请阅读并同意服务协议！");
        }
    }

    /**
     * onPass is called only after the user agrees, either through the checkbox or through the
     * dialog's agree button.
     */
    public interface CheckListener {
        void onPass();
    }
}
