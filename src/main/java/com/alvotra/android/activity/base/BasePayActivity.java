/*
 * Runs one payment for an order inside a subclassed activity. payByOrder asks the server for
 * payment data, using OrderApi, or ClusterApi when no order id is set. PayAmountCallback then
 * picks the channel from the reply: a web page, a UnionPay tn, a WeChat prepay id, Alipay
 * parameters, or none of these, which counts as paid from balance. Each channel reports back its
 * own way: through onActivityResult, the WXReceiver broadcast, or a handler message from the
 * Alipay thread. All of them end in doneSuccess, payFailed or payCancel, which set mPaySuccess and
 * dismiss the shared progress dialog. onCreate must run before payByOrder, because it creates
 * mHandler and mReq.
 */
package com.alvotra.android.activity.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.alvotra.android.AppConfigs;
import com.alvotra.android.R;
import com.alvotra.android.activity.WebViewHtml5Activity;
import com.alvotra.android.create_order.model.AliPayResult;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.ClusterApi;
import com.alvotra.android.net.api.OrderApi;
import com.alvotra.android.net.api.PaymentApi;
import com.alvotra.android.net.json.DataPayAmount;
import com.alvotra.android.util.L;
import com.alvotra.android.util.MD5Util;
import com.alvotra.android.util.ProgressUtils;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.common.BaseActivity;
import com.alvotra.common.net.impl.Data;
import com.alvotra.common.net.AlvoTraResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BasePayActivity extends BasePPActivity implements Handler.Callback {

    public static final String EXTRA_ORDER_ID = "order_id";

    public static final int REQUEST_DODE_UNIONPAY = 10;
    /**
     * Request code for the web payment page; onActivityResult reads the page's result code under
     * it to retry with another channel or to end the flow.
     */
    public static final int REQUEST_DODE_KUAIQIAN = 0x5555;

    /**
     * Result codes from 0x5556 to 0x5560 are matched in the REQUEST_DODE_KUAIQIAN branch of
     * onActivityResult; RESULT_DODE_USE_WXPAY and RESULT_DODE_USE_ALIPAY also tag failures from
     * those channels.
     */
    public static final int RESULT_DODE_USE_UNIONPAY = 0x5556;
    public static final int RESULT_DODE_PAY_COMPLETE = 0x5557;
    public static final int RESULT_DODE_PAY_CANCEL = 0x5558;

    public static final int RESULT_DODE_USE_WXPAY = 0x5559;
    public static final int RESULT_DODE_USE_ALIPAY = 0x5560;

    public static final int PENDING = 1;
    public static final int PAID = 2;
    public static final int REFRESH = 3;

    /**
     * Message codes for mHandler; SDK_PAY_FLAG carries the Alipay result map from the worker
     * thread to handleMessage.
     */
    private final static int SDK_PAY_FLAG = 0x6061;
    private final static int SDK_CHECK_FLAG = 0x6062;

    /**
     * Fixed once, when the class loads, from AppConfigs.isDebug(); used both for registerApp and
     * as the appId inside the signed request.
     */
    private final static String WEIXIN_PAY_KEY =
            AppConfigs.isDebug() ? "YOUR_WEIXIN_APP_ID_DEBUG" : "YOUR_WEIXIN_APP_ID";

    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
    private PayReq mReq;

    private String orderID, clusterorderID;
    /**
     * Payment state for subclasses: "" after a failure or cancel, "1" after paySuccess(false) or
     * payComplete, "2" after paySuccess(true), which only the balance path calls.
     */
    @BaseActivity.SavedInstanceState("pay_success")
    public String mPaySuccess = "";
    private WXReceiver mWXReceiver;
    private String mPrepayId;
    private String mFeeType;

    protected ProgressDialog mProgressDialog = null;

    /**
     * Handles the WeChat pay result broadcast: result_code 0 is success, -2 is cancel, and
     * anything else, including a missing extra (which reads as -1), is a failure tagged
     * RESULT_DODE_USE_WXPAY.
     */
    class WXReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int result_code = intent.getIntExtra("result_code", -1);
            String result_str = intent.getStringExtra("result_str");
            if (result_code == 0) {
                doneSuccess();
            } else if (result_code == -2) {
                payCancel();
            } else {
                payFailed(result_str, RESULT_DODE_USE_WXPAY);
            }
        }
    }

    private Handler mHandler = null;
    /**
     * When true and a tn is known, doneSuccess asks the server to confirm the payment before it
     * reports success.
     */
    private boolean isNeedCheck = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler uses this activity as its callback and is built in onCreate, so messages and
        // posted runnables run on the main thread.
        mHandler = new Handler(this);
        msgApi.registerApp(WEIXIN_PAY_KEY);
        mReq = new PayReq();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alvotra.android.ACTION_WEIXIN_PAY_RESULT");
        mWXReceiver = new WXReceiver();
        // From API 33 the receiver is registered as not exported, so only this app's own
        // broadcasts reach it; older versions instead require the sender to hold the custom
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWXReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mWXReceiver, intentFilter, "com.alvotra.android.permission.PAY_RESULT", null);
        }
    }

    protected void payByOrder(String orderID, boolean isNeedCheck) {
        payByOrder(orderID, null, null, null, isNeedCheck);
    }

    /**
     * The ids, fee type and check flag are saved in fields so that onActivityResult can send the
     * same request again with another payType. An empty orderID sends the request to the cluster
     * endpoint with clusterorderID.
     */
    protected void payByOrder(String orderID, String clusterorderID, String payType, String fee_type, boolean isNeedCheck) {
        this.orderID = orderID;
        this.clusterorderID = clusterorderID;
        this.isNeedCheck = isNeedCheck;
        this.mFeeType = fee_type;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mProgressDialog = ProgressUtils.showProgressDialog(mContext, R.string.rent_new_order_pay,
                        false);
            }
        });
        if (Utils.isEmpty(this.orderID)) {
            new ClusterApi().pay(clusterorderID, payType, new PayAmountCallback());
        } else {
            new OrderApi().pay(orderID, payType, fee_type, new PayAmountCallback());
        }
    }

    /**
     * UnionPay transaction number. doneSuccess also uses it to decide whether a server check is
     * possible.
     */
    private String mTn = null;

    /**
     * Starts the UnionPay payment activity on the main thread, passing mode "01" in debug builds
     * and "00" otherwise; onActivityResult reads its pay_result extra under REQUEST_DODE_UNIONPAY.
     */
    public void payByTn(String tn) {
        mTn = tn;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                L.i("UPPay", tn);
                UPPayAssistEx.startPayByJAR(BasePayActivity.this, PayActivity.class, null, null,
                        mTn, AppConfigs.isDebug() ? "01" : "00");
            }
        });
    }

    /**
     * These result hooks are meant to be overridden by subclasses; each one dismisses the dialog
     * through mHandler.
     */
    protected void payComplete() {
        mPaySuccess = "1";
        ProgressUtils.dismissProgressDialog(mHandler, mProgressDialog);
    }

    protected void paySuccess(boolean isPaid) {
        if (isPaid) {
            mPaySuccess = "2";
        } else {
            mPaySuccess = "1";
        }
        ProgressUtils.dismissProgressDialog(mHandler, mProgressDialog);
    }

    protected void payFailed(String pay_fail) {
        mPaySuccess = "";
        ProgressUtils.dismissProgressDialog(mHandler, mProgressDialog);
    }

    /**
     * The base version ignores pay_type, so subclasses can override it to react to each channel.
     */
    protected void payFailed(String pay_fail, int pay_type) {
        payFailed(pay_fail);
    }

    /**
     * Leaves mPaySuccess as it is; it only closes the dialog after a failed server check.
     */
    protected void checkFailed(String msg) {
        ProgressUtils.dismissProgressDialog(mHandler, mProgressDialog);
    }

    protected void payCancel() {
        mPaySuccess = "";
        ProgressUtils.dismissProgressDialog(mHandler, mProgressDialog);
    }

    /**
     * Fills mReq for the WeChat SDK. genAppSign joins the pairs in list order, so the six signed
     * fields are added in ascending key order: appid, noncestr, package, partnerid, prepayid,
     * timestamp.
     */
    private void genPayReq(String prepayid) {
        mReq.appId = WEIXIN_PAY_KEY;// 开放平台获取的appId
        mReq.partnerId = AppConfigs.isDebug()
                ? "YOUR_WEIXIN_PARTNER_ID_DEBUG"
                : "YOUR_WEIXIN_PARTNER_ID";// 商户Id
        mReq.prepayId = prepayid;// 预支付订单号，app服务器调用“统一下单”接口获取
        // This fixed package value is one of the signed fields, so it must match what the
        // signature covers.
        mReq.packageValue = "Sign=WXPay";
        mReq.nonceStr = genNonceStr();
        mReq.timeStamp = String.valueOf(genTimeStamp());

        LinkedList<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", mReq.appId));
        signParams.add(new BasicNameValuePair("noncestr", mReq.nonceStr));
        signParams.add(new BasicNameValuePair("package", mReq.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", mReq.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", mReq.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", mReq.timeStamp));

        mReq.sign = genAppSign(signParams);
        L.i("WXPay", "sign\u3000params:" + signParams.toString());
    }

    /**
     * Builds "name=value&" for each pair in list order, appends "key=" plus a key chosen by debug
     * mode, then takes the MD5 digest and upper-cases it. For example, pairs appid=a and
     * noncestr=n give "appid=a&noncestr=n&key=" followed by the key.
     */
    private String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append(AppConfigs.isDebug()
                ? new String(Base64.decode("OEMxRHM0QjA5eTU1RDdEYjk2cDUwbzQyMTdBNno4YTU=", Base64.DEFAULT))
                : new String(Base64.decode("MTM5YmMzZmJkYTczMmYwNTE3NTEyMGNlY2YwYzVkMGI=", Base64.DEFAULT)));

        String appSign = MD5Util.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        L.i("WXPay", "appSign:" + appSign);
        return appSign;
    }

    /**
     * The nonce is the MD5 digest of a random int from 0 to 9999 written as decimal text, such as
     * "42".
     */
    private String genNonceStr() {
        Random random = new Random();
        return MD5Util.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    private long genTimeStamp() {
        // Seconds since the epoch: 1,500,123 ms gives 1500.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * For an empty prepay id it shows a toast and no result hook runs, so mPaySuccess stays as it
     * was.
     */
    private void payByWX(String prepayid) {
        if (Utils.isEmpty(prepayid)) {
            showToast(ResourceUtil.getString(R.string.pay_exception1));
            return;
        }
        genPayReq(prepayid);
        // The app is registered again right before sendReq, as well as in onCreate.
        msgApi.registerApp(WEIXIN_PAY_KEY);
        msgApi.sendReq(mReq);
    }

    class PayAmountCallback extends ApiRequestImpl<DataPayAmount> {

        @Override
        public Type getType() {
            // The TypeToken supplies the full generic response type so the reply can be
            // deserialized into DataPayAmount.
            return new TypeToken<AlvoTraResponse<DataPayAmount>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataPayAmount> data) {
            // The dialog is dismissed before branching; each channel then shows its own screen.
            ProgressUtils.dismissProgressDialog(mHandler, mProgressDialog);
            String pay_url = data.getData().getPayUrl();
            // The reply is checked in this order: pay_url, then tn, then prepay id, then Alipay
            // parameters, and the balance path if all are absent. A reply with both a tn and a
            // prepay id therefore goes to UnionPay.
            if (TextUtils.isEmpty(pay_url)) {
                if (TextUtils.isEmpty(data.getData().getTn())) {
                    if (TextUtils.isEmpty(data.getData().getPrepayId())) {
                        if (data.getData().getAliParams() != null) {
                            payByAli(data.getData().getAliParams());
                        } else {// 余额支付
                            L.i(this.getClass().getSimpleName(), "pay_by_deposit");
                            String message = data.getData().getMessage();
                            if (!Utils.isEmpty(message)) {
                                showToast(message);
                            }
                            paySuccess(true);
                        }
                    } else {
                        mPrepayId = data.getData().getPrepayId();
                        payByWX(mPrepayId);
                    }
                } else {// Tn
                    mTn = data.getData().getTn();
                    payByTn(mTn);
                }
            } else {
                Intent i = new Intent(mContext, WebViewHtml5Activity.class);
                i.setData(Uri.parse(pay_url));
                i.putExtra("pay", true);
                // The page's result comes back to onActivityResult under REQUEST_DODE_KUAIQIAN.
                startActivityForResult(i, REQUEST_DODE_KUAIQIAN);
            }
        }

        @Override
        public void onFailed(int code, String message) {
            // A server error ends the flow with payFailed before any channel is opened.
            payFailed(message);
        }
    }

    /**
     * Joins the order parameters and the sign into one pay string. PayTask.payV2 blocks, so it
     * runs on a new thread, and the result map is posted back as SDK_PAY_FLAG so that
     * handleMessage handles it on the main thread.
     */
    public void payByAli(DataPayAmount.AliPayParams aliParams) {
        final String payInfo = aliParams.getOrderParam() + "&sign=" + aliParams.getSign();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BasePayActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("onActivityResult requestCode:" + requestCode);
        switch (requestCode) {
            case REQUEST_DODE_UNIONPAY:
                if (resultCode == RESULT_OK) {
                    // The pay_result extra is compared case-insensitively with "success" but
                    // exactly with "cancel"; any other value is a failure with a null message.
                    String result = data.getExtras().getString("pay_result");
                    if ("success".equalsIgnoreCase(result)) {
                        doneSuccess();
                    } else if ("cancel".equals(result)) {
                        payCancel();
                    } else {// failed
                        payFailed(null);
                    }
                } else {// failed
                    // A result code other than RESULT_OK ends in failure with the generic
                    // pay_exception text.
                    payFailed(getString(R.string.pay_exception));
                }
                break;
            // A channel-switch code runs payByOrder again with the saved ids, fee type and check
            // flag, and a fixed payType. Any code not listed here, including RESULT_CANCELED,
            // calls no hook.
            case REQUEST_DODE_KUAIQIAN:
                //RESULT_DODE_USE_UNIONPAY RESULT_DODE_USE_WXPAY RESULT_DODE_USE_ALIPAY
                if (resultCode == RESULT_DODE_USE_UNIONPAY) {
                    payByOrder(orderID, clusterorderID, "unionpay", mFeeType, isNeedCheck);
                } else if (resultCode == RESULT_DODE_PAY_COMPLETE) {//Pay完成商户自查
                    payComplete();
                } else if (resultCode == RESULT_DODE_PAY_CANCEL) {//取消
                    payCancel();
                } else if (resultCode == RESULT_DODE_USE_WXPAY) {
                    payByOrder(orderID, clusterorderID, "weixin", mFeeType, isNeedCheck);
                } else if (resultCode == RESULT_DODE_USE_ALIPAY) {
                    payByOrder(orderID, clusterorderID, "alipay", mFeeType, isNeedCheck);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Without the check flag, or without a tn, success is reported at once as paySuccess(false).
     * Otherwise the open dialog switches to the check message, or a new one is shown, and
     * PaymentApi.query sends mTn and mPrepayId; PaymentQueryCallback reports the outcome.
     */
    private void doneSuccess() {
        if (!isNeedCheck || TextUtils.isEmpty(mTn)) {
            paySuccess(false);
        } else {
            if (null != mProgressDialog && mProgressDialog.isShowing()) {
                mProgressDialog.setMessage(getString(R.string.pay_check_result));
            } else {
                mProgressDialog = ProgressUtils.showProgressDialog(mContext, R.string.pay_check_result, false);
            }
            new PaymentApi().query(mTn, mPrepayId, new PaymentQueryCallback());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                // Status "8000" is reported through payFailed with the pending message, and any
                // other status except "9000" through payFailed with an empty message, both tagged
                // RESULT_DODE_USE_ALIPAY.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    doneSuccess();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    payFailed(getString(R.string.pay_failed_pedding), RESULT_DODE_USE_ALIPAY);
                } else {
                    payFailed("", RESULT_DODE_USE_ALIPAY);
                }
                break;
            }
            case SDK_CHECK_FLAG: {
                L.d("check result:" + msg.obj);
            }
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, as the
        // Handler.Callback contract says.
        return false;
    }

    @Override
    protected void onDestroy() {
        // The receiver registered in onCreate is unregistered before the base class tears down.
        if (mWXReceiver != null) {
            unregisterReceiver(mWXReceiver);
        }
        super.onDestroy();
    }

    /**
     * Any successful query response counts as paid and sets mPaySuccess to "1"; a failed query
     * leaves the state alone and only closes the dialog through checkFailed.
     */
    class PaymentQueryCallback extends ApiRequestImpl<Data> {

        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<Data>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<Data> data) {
            paySuccess(false);
        }

        @Override
        public void onFailed(String message) {
            checkFailed(message);
        }
    }

}
