/*
 * Drives one payment for a BaseActivity: payStep1 and payStep2 ask the server for payment data
 * according to mPayType, and requestSuccess then either opens a web page or starts UnionPay,
 * WeChat or Alipay directly. Results from the SDK thread, the WeChat broadcast and the web page
 * (handed in through dealResultCodeFromH5) all end in the same PayResultCallback, tagged with
 * mPayChannel. Server and Alipay results are posted to a Handler on the looper of the thread that
 * built the manager. clear() drops the handler, the receiver and the references, after which late
 * results are ignored.
 */
package com.alvotra.android.manager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.alvotra.android.activity.WebViewHtml5Activity;
import com.alvotra.android.controller.AppRequest;
import com.alvotra.android.create_order.controller.CreateOrderRequest;
import com.alvotra.android.create_order.model.AliPayResult;
import com.alvotra.android.create_order.model.DataPayAmount;
import com.alvotra.common.controller.pay.PayConstants;
import com.alvotra.common.controller.pay.PayResultCallback;
import com.alvotra.common.controller.third.WXManager;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

public class PayManager {
    private static final String TAG = PayManager.class.getSimpleName();

    /**
     * Request code for the web payment page; dealResultCodeFromH5 reacts to it and to request code
     * 10.
     */
    public static final int REQUEST_PAY_CHANNEL_SELECT = 30464;

    private BaseActivity mContext;
    /**
     * Chooses which server request the two steps send; a value matching none of the listed types
     * makes both steps do nothing.
     */
    private String mPayType;
    private Handler mHandler;
    /**
     * payStep1 replaces these parameters and payStep2 adds its forced channel on top, so a step-2
     * request also carries the step-1 parameters.
     */
    private Map<String, String> mPayExtraParams = new HashMap<>();
    PayResultCallback mPayResultCallback;
    /**
     * Channel passed to every callback; null until payStep2 forces one or a result branch sets it.
     */
    PayConstants.PayChannel mPayChannel;
    public PayManager(BaseActivity context, String payType, PayResultCallback callback) {
        mContext = context;
        mPayType = payType;
        mPayResultCallback = callback;

        IntentFilter intentFilter = new IntentFilter("com.alvotra.android.ACTION_WEIXIN_PAY_RESULT");
        // From Android 13 the receiver is registered as not exported, and before that it takes only
        // senders holding the app's signature permission, so only this app can deliver the result
        // broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mWeixinReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mWeixinReceiver, intentFilter, "com.alvotra.android.permission.PAY_RESULT", null);
        }

        // Captured here so that later network and Alipay callbacks run their UI work on this
        // thread's looper.
        mHandler = new Handler(Looper.myLooper());
    }

    /**
     * 选择支付方式，第一步
     * @param extraParams 支付所需额外参数
     */
    public void payStep1(Map<String, String> extraParams){
        // Resetting parameters and channel means a new payment starts from only the given params
        // and no channel.
        mPayExtraParams.clear();
        mPayExtraParams.putAll(extraParams);
        mPayChannel = null;

        if("pay_type_charge".equals(mPayType)){
            mContext.showProgressDialog();
            RXLifeCycleUtil.request(AppRequest.getInstance().recharge(mPayExtraParams), mContext, new PayCallback());
        }else if("pay_type_service_deposit".equals(mPayType)){
            mContext.showProgressDialog();
            RXLifeCycleUtil.request(CreateOrderRequest.getInstance().depositRecharge(mPayExtraParams), mContext, new PayCallback());
        }else if("pay_type_rental_fee".equals(mPayType) || "pay_type_offence_fee".equals(mPayType) || "pay_type_car_fee".equals(mPayType) || "pay_type_orange_fee".equals(mPayType)){
            mContext.showProgressDialog();
            RXLifeCycleUtil.request(CreateOrderRequest.getInstance().orderPay(mPayExtraParams), mContext, new PayCallback());
        }
    }

    /**
     *
     * @param extraParamsForce 需要强制里面的支付通道优先支付
     */
    public void payStep2(Map<String, String> extraParamsForce){
        // With null, the same step-1 parameters are sent again and mPayChannel is left as it was.
        if(extraParamsForce != null) {
            // The "force" value is both turned into mPayChannel and sent to the server, so the
            // callbacks report the channel that was requested.
            String force = extraParamsForce.get("force");
            mPayChannel = PayConstants.PayChannel.instance(force);
            mPayExtraParams.putAll(extraParamsForce);
        }
        if("pay_type_charge".equals(mPayType)){
            mContext.showProgressDialog();
            RXLifeCycleUtil.request(AppRequest.getInstance().recharge(mPayExtraParams), mContext, new PayCallback());
        }else if("pay_type_service_deposit".equals(mPayType)){
            mContext.showProgressDialog();
            RXLifeCycleUtil.request(CreateOrderRequest.getInstance().depositRecharge(mPayExtraParams), mContext, new PayCallback());
        }else if("pay_type_rental_fee".equals(mPayType) || "pay_type_offence_fee".equals(mPayType) || "pay_type_car_fee".equals(mPayType) || "pay_type_orange_fee".equals(mPayType)){
            mContext.showProgressDialog();
            RXLifeCycleUtil.request(CreateOrderRequest.getInstance().orderPay(mPayExtraParams), mContext, new PayCallback());
        }
    }

    public void dealResultCodeFromH5(int requestCode, int resultCode, Intent data){
        if(mPayResultCallback == null || mContext == null){
            return;
        }

        // Any other request code is ignored, and so is code 10 when the result is not RESULT_OK.
        if(requestCode == 10 || requestCode == REQUEST_PAY_CHANNEL_SELECT){
            if(requestCode == 10 && resultCode == Activity.RESULT_OK){
                Bundle bundle = data.getExtras();
                // "success" matches ignoring case and "cancel" only exactly; any other value,
                // including a missing one, counts as failure.
                String pay_result = bundle.getString("pay_result");
                if ("success".equalsIgnoreCase(pay_result)) {
                    mPayResultCallback.paySuccess(mPayChannel);
                } else if("cancel".equals(pay_result)){
                    mPayResultCallback.payCancel(mPayChannel);
                } else {
                    mPayResultCallback.payFailed(mPayChannel, "支付失败");
                }
            }else if(requestCode == REQUEST_PAY_CHANNEL_SELECT){
                // Three result codes resend the request through payStep2 with a forced channel,
                // one reports success on KUAIQIAN, one reports cancel, and unlisted codes do
                // nothing.
                switch (resultCode){
                    case 21849:
                        Map<String, String> params = new HashMap<>();
                        params.put("force", PayConstants.PayChannel.WEIXIN.getValue());
                        payStep2(params);
                        break;
                    case 21846:
                        params = new HashMap<>();
                        params.put("force", PayConstants.PayChannel.UNION.getValue());
                        payStep2(params);
                        break;
                    case 21847:
                        // Set before the callback so the callback receives KUAIQIAN rather than
                        // the previous channel.
                        mPayChannel = PayConstants.PayChannel.KUAIQIAN;
                        mPayResultCallback.paySuccess(mPayChannel);
                        break;
                    case 21856:
                        params = new HashMap<>();
                        params.put("force", PayConstants.PayChannel.ALI.getValue());
                        payStep2(params);
                        break;
                    case 21848:
                        mPayResultCallback.payCancel(mPayChannel);
                        break;
                }
            }
        }
    }

    public void clear(){
        if(mHandler != null) {
            // Dropping queued work means a server result posted before clear() is never delivered
            // afterwards.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if(mContext != null && mWeixinReceiver != null){
            mContext.unregisterReceiver(mWeixinReceiver);
        }
        // With the callback null, the WeChat receiver and the posted Alipay result return without
        // reporting.
        mPayResultCallback = null;
        mContext = null;
    }

    /**
     * Bridges the network request to requestSuccess or requestFailed, and both of those post their
     * work to mHandler.
     */
    private class PayCallback implements RXLifeCycleUtil.RequestCallback3<DataPayAmount>{
        @Override
        public void onSuccess(DataPayAmount data) {
            requestSuccess(data);
        }

        @Override
        public void onFail(int errorCode, String msg) {
            requestFailed(msg);
        }
    }

    private void payByUnion(String tn){
        // The last argument is "01" when Utils.isDebug() is true and "00" otherwise.
        UPPayAssistEx.startPay(mContext, null, null, tn, Utils.isDebug()? "01" : "00");
    }

    private void payByAli(DataPayAmount.AliPayParams aliPayParams){
        // The order string is the server's order params with the signature appended, e.g. "a=1"
        // and sign "x" give "a=1&sign=x".
        final String orderInfo = aliPayParams.getOrderParam() + "&sign=" + aliPayParams.getSign();

        // payV2 blocks, so it runs on a new thread and its result is posted back to mHandler; once
        // clear() has run, mHandler is null and the result is dropped.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mContext);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            if(mHandler != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AliPayResult payResult = new AliPayResult(result);
                        String resultStatus = payResult.getResultStatus();
                        if(mPayResultCallback != null) {
                            // Status "9000" is success; "8000" fails with a message asking to
                            // refresh the order later; any other status fails with a null message.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                mPayResultCallback.paySuccess(mPayChannel);
                            } else {
                                String msg = null;
                                if ("8000".equals(resultStatus)) {
                                    msg = "支付结果确认中,请稍后刷新订单";
                                }
                                mPayResultCallback.payFailed(mPayChannel, msg);
                            }
                        }
                    }
                });
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void payByWX(String prepayId){
        // An empty prepay id is reported as a failure instead of calling WXManager.
        if(TextUtils.isEmpty(prepayId) && mPayResultCallback != null){
            mPayResultCallback.payFailed(mPayChannel, "支付异常");
            return;
        }
        WXManager.getInstance().pay(prepayId);
    }

    /**
     * Reads result_code: 0 is success, -2 is cancel, and anything else, including a missing extra
     * (default -1), is failure with result_str as the message.
     */
    private BroadcastReceiver mWeixinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(mPayResultCallback == null){
                return;
            }
            int errorCode = intent.getIntExtra("result_code", -1);
            String errorMsg = intent.getStringExtra("result_str");
            if(errorCode == 0) {
                mPayResultCallback.paySuccess(mPayChannel);
            } else if (errorCode == -2) {
                mPayResultCallback.payCancel(mPayChannel);
            } else {
                mPayResultCallback.payFailed(mPayChannel, errorMsg);
            }
        }
    };

    private void requestSuccess(DataPayAmount data){
        // A null response, or a manager already cleared, is dropped without any callback.
        if(data == null || mHandler == null){
            return;
        }

        mHandler.post(() -> {
            mContext.hideProgressDialog();
            String payUrl = data.getPayUrl();
            // An empty payUrl means the server picked a channel: tn is tried before prepayId,
            // which is tried before Alipay params; with none of them the payment is reported as a
            // success on PREAUTH.
            if(TextUtils.isEmpty(payUrl)){
                String prepayId = data.getPrepayId();
                DataPayAmount.AliPayParams aliPayParams = data.getAliParams();
                String tn = data.getTn();
                if(!TextUtils.isEmpty(tn)){
                    payByUnion(tn);
                } else if(!TextUtils.isEmpty(prepayId)){
                    payByWX(prepayId);
                } else if(aliPayParams != null){
                    payByAli(aliPayParams);
                } else {
                    mPayChannel = PayConstants.PayChannel.PREAUTH;
                    //此场景为预授权
                    if(mPayResultCallback != null){
                        mPayResultCallback.paySuccess(mPayChannel);
                    }
                }
            } else{
                // The marker is joined with "&" when the URL already has a query and "?"
                // otherwise, e.g. "p?a=1" becomes "p?a=1&from=FromNative" and "p" becomes
                // "p?from=FromNative".
                if(payUrl.contains("?")){
                    payUrl += "&";
                }else{
                    payUrl += "?";
                }

                payUrl += "from=FromNative";
                Intent intent = new Intent(mContext, WebViewHtml5Activity.class);
                intent.putExtra("url", payUrl);
                // Starting it for a result with REQUEST_PAY_CHANNEL_SELECT lets the page's outcome
                // come back through dealResultCodeFromH5; the other branch starts it in a new
                // task, and no result code comes back.
                if(mContext instanceof Activity) {
                    mContext.startActivityForResult(intent, REQUEST_PAY_CHANNEL_SELECT);
                }else{
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    private void requestFailed(String msg){
        if(mHandler == null){
            return;
        }

        final String newMsg;
        // An empty server message is replaced by a generic text asking to check the network.
        if(TextUtils.isEmpty(msg)){
            newMsg = "支付失败, 请检查网络";
        }else{
            newMsg = msg;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mContext.hideProgressDialog();
                if(mPayResultCallback != null) {
                    mPayResultCallback.payFailed(mPayChannel, newMsg);
                }
            }
        });
    }
}
