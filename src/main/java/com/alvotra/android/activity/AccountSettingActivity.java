/*
 * Shows the screen for binding and unbinding a WeChat account. onCreate goes through the
 * TraceActivity aspect, which calls doOnCreate via AccountSettingOnCreateClosure. doOnCreate sets
 * up the views, registers an RxBus listener for the WeChat auth code, then loads the current bind
 * status. The status text on mRowWeixin doubles as state: onClick reads it to choose between an
 * auth request and an unbind confirmation, and each request callback rewrites it. A bind runs from
 * the auth request, through the RxBus event, to onHandleDataBind with the received code.
 */
package com.alvotra.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MineRequest;
import com.alvotra.android.mine.model.DataBindInfo;
import com.alvotra.android.mine.model.DataBindStatus;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.third.WXManager;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.CommonListRowA;
import com.alvotra.common.view.widget.SkeletonLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 账号管理页
 */
public class AccountSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Third-party account type sent with both bind and unbind requests.
     */
    private static final String THIRD_ACCOUNT = "weixin_open";

    private static JoinPoint.StaticPart sOnCreatePart;

    private SkeletonLayout mSkeletonLayout;
    /**
     * onClick reads this row's status text back, so a tap does something only when the text is
     * exactly one of the two status strings.
     */
    CommonListRowA mRowWeixin;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AccountSettingActivity.java", AccountSettingActivity.class);
        // Describes onCreate as a public void method taking a Bundle, for use by the tracing
        // advice.
        sOnCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.AccountSettingActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 40);
    }

    /**
     * The RxBus listener is attached to this activity, and each auth-code event starts a bind
     * request with the event content cast to String.
     */
    void doOnCreate(Bundle savedInstanceState, JoinPoint joinPoint) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        initViews();
        // WeChat auth result event
        RxBus.withActivity(this)
                .setEventCode(RxBusConstant.EVENT_CODE_WEI_XIN_AUTH_CODE)
                .onNext(event -> onHandleDataBind((String) event.getContent()))
                .create();
        initData();
    }

    // onCreate body runs through the trace aspect
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The closure carries this activity, the bundle and the join point back to doOnCreate
            // when the aspect's advice runs it.
            JoinPoint joinPoint = Factory.makeJP(sOnCreatePart, this, this, savedInstanceState);
            TraceActivity trace = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            trace.activityOnXXXAdvice(new AccountSettingOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables are rethrown without wrapping.
            throw rethrow(throwable);
        }
    }

    private void initViews() {
        findViewById(R.id.btn_left).setOnClickListener(event -> finish());
        TextView title = findViewById(R.id.tv_title);
        title.setText("账号绑定");
        mSkeletonLayout = findViewById(R.id.skeleton_layout);
        // 封装错误重试接口
        mSkeletonLayout.setErrorRetryListener(view -> initData());

        mRowWeixin = findViewById(R.id.account_row_weixin);

        mRowWeixin.setOnClickListener(this);
    }

    private void initData() {
        // Clears a previous error state before loading, so a retry starts from a plain loading
        // state.
        mSkeletonLayout.hideState();
        mSkeletonLayout.showLoading();
        RXLifeCycleUtil.request(MineRequest.getInstance().thirdStatus(), this, new RXLifeCycleUtil.RequestCallback3<DataBindStatus>() {
            @Override
            public void onSuccess(DataBindStatus data) {
                mSkeletonLayout.hideLoading();
                // A weixin-open flag of 0 means unbound; any other value is shown as bound.
                if (data.getmThirdStatus().getmWeixinOpen() == 0) {
                    mRowWeixin.setStatusText("未绑定");
                } else {
                    mRowWeixin.setStatusText("已绑定");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                mSkeletonLayout.hideLoading();
                // error state
                mSkeletonLayout.showState(SkeletonLayout.ERROR);
                // A generic failure message is shown when the server sends none, and the row keeps
                // its previous status text.
                if (Utils.isEmpty(msg)) {
                    ToastUtil.show("请求操作失败");
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    private void onHandleDataBind(String code) {
        // Each callback path below hides this progress dialog.
        showProgressDialog("请稍候...", false);
        RXLifeCycleUtil.request(MineRequest.getInstance().thirdBind(THIRD_ACCOUNT, code), this, new RXLifeCycleUtil.RequestCallback3<DataBindInfo>() {
            @Override
            public void onSuccess(DataBindInfo data) {
                hideProgressDialog();
                // An error code of 0 means success. Otherwise the server message is shown and the
                // status text is left unchanged.
                if (data.getmErrCode() == 0) {
                    mRowWeixin.setStatusText("已绑定");
                    ToastUtil.show("绑定成功");
                } else {
                    ToastUtil.show(data.getmErrMsg());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                hideProgressDialog();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.show("请求操作失败");
                } else {
                    ToastUtil.show(msg);
                }
                // A request failure resets the row to unbound, so the next tap starts a new auth
                // request.
                mRowWeixin.setStatusText("未绑定");
            }
        });
    }

    /**
     * Unbinding runs only after the user confirms in the dialog. It mirrors the bind flow, with
     * the status strings reversed.
     */
    private void onHandleDataUnbind() {
        CommonTextDialog dialog = new CommonTextDialog(this);
        dialog.setTitleTxt("解除绑定")
                .setContentTxt("确定要解除账号与微信的关联吗？")
                .setBtnOkText("解除绑定")
                .setBtnOkListener(v -> {
                    showProgressDialog("请稍候...", false);
                    RXLifeCycleUtil.request(MineRequest.getInstance().thirdUnbind(THIRD_ACCOUNT), this, new RXLifeCycleUtil.RequestCallback3<DataBindInfo>() {
                        @Override
                        public void onSuccess(DataBindInfo data) {
                            hideProgressDialog();
                            if (data.getmErrCode() == 0) {
                                mRowWeixin.setStatusText("未绑定");
                                ToastUtil.show("解绑成功");
                            } else {
                                ToastUtil.show(data.getmErrMsg());
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            hideProgressDialog();
                            if (TextUtils.isEmpty(msg)) {
                                ToastUtil.show("请求操作失败");
                            } else {
                                ToastUtil.show(msg);
                            }

                            // A failure restores the bound text, so the next tap offers unbinding
                            // again.
                            mRowWeixin.setStatusText("已绑定");
                        }
                    });
                })
                .setBtnCancelText("取消")
                .show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.account_row_weixin) {
            // The displayed text decides the action: unbound starts a WeChat auth request whose
            // result comes back via RxBus, bound opens the unbind dialog, and any other text does
            // nothing.
            String statusWeixin = mRowWeixin.getStatusView().getText().toString();
            if (statusWeixin.equals("未绑定")) {
                WXManager.getInstance().sendAuthReq();
            } else if (statusWeixin.equals("已绑定")) {
                onHandleDataUnbind();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Lets a checked throwable leave onCreate without being wrapped.
        throw (T) thrown;
    }
}
