/*
 * Wraps one SDK API object, created and registered once with the build's app id, for sharing,
 * payment, login authorization and result intent dispatch. Sharing first checks that the app is
 * installed and supports the SDK level. It then prepares the thumbnail on an IO thread and sends
 * the request on the main thread, reporting through `ShareCallback`. Payment fills a `PayReq` from
 * a server prepay id and signs it with an MD5 over ordered key/value pairs plus a key. All public
 * methods go through the shared `mIWXAPI`, so `getInstance` must run before any of them.
 */
package com.alvotra.common.controller.third;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.alvotra.common.R;
import com.alvotra.common.utils.BitmapHelper;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.MD5Util;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.util.LinkedList;
import java.util.Random;

public class WXManager {
    /**
     * Chosen once at class load from the debug flag. `pay` uses the same value as `appId`, so
     * registration and payment always agree.
     */
    private static final String WEIXIN_PAY_KEY = Utils.isDebug() ? "YOUR_WX_APP_ID_DEBUG" : "YOUR_WX_APP_ID";

    /**
     * Volatile so that the double-checked locking in `getInstance` publishes a fully constructed
     * instance to other threads.
     */
    private static volatile WXManager _instance;

    /**
     * Thumbnail edge in pixels; downloaded or fallback images are scaled to 150 by 150.
     */
    private static final int THUMB_SIZE = 150;

    private IWXAPI mIWXAPI;

    /**
     * Double-checked locking: the unlocked check avoids synchronizing after creation, and the
     * locked recheck stops two threads from both constructing an instance.
     */
    public static WXManager getInstance() {
        if (_instance == null) {
            synchronized (WXManager.class) {
                if (_instance == null) {
                    _instance = new WXManager();
                }
            }
        }
        return _instance;
    }

    /**
     * Uses the application context, so the singleton holds no activity. `registerApp` runs here so
     * that every later `sendReq` goes through a registered API.
     */
    private WXManager() {
        mIWXAPI = WXAPIFactory.createWXAPI(ContextUtil.getApplicationContext(), WEIXIN_PAY_KEY);
        mIWXAPI.registerApp(WEIXIN_PAY_KEY);
    }

    /**
     * Session scene, meaning a chat; `share2WXPengYou` differs only in using the timeline scene.
     */
    public void share2Weixin(ShareShift ds, ShareCallback callback) {
        share2Weixin(ds, SendMessageToWX.Req.WXSceneSession, callback);
    }

    public void share2WXPengYou(ShareShift ds, ShareCallback callback) {
        share2Weixin(ds, SendMessageToWX.Req.WXSceneTimeline, callback);
    }

    /**
     * An empty or null prepay id shows a toast and sends nothing. Otherwise the request fields are
     * filled, signed over six pairs, and sent.
     */
    public void pay(String prepayId) {
        if (TextUtils.isEmpty(prepayId)) {
            ToastUtil.show("支付异常");
            return;
        }
        PayReq request = new PayReq();
        request.appId = WEIXIN_PAY_KEY;
        request.partnerId = Utils.isDebug() ? "YOUR_WX_PARTNER_ID_DEBUG" : "YOUR_WX_PARTNER_ID";
        request.prepayId = prepayId;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = genNonceStr();
        // Seconds since the epoch, from `genTimeStamp`.
        request.timeStamp = String.valueOf(genTimeStamp());

        // Keys are added in ascending ASCII order. `genAppSign` concatenates them in list order,
        // so any new key must go in at its sorted position.
        LinkedList<Pair<String, String>> signParams = new LinkedList<>();
        signParams.add(new Pair<>("appid", request.appId));
        signParams.add(new Pair<>("noncestr", request.nonceStr));
        signParams.add(new Pair<>("package", request.packageValue));
        signParams.add(new Pair<>("partnerid", request.partnerId));
        signParams.add(new Pair<>("prepayid", request.prepayId));
        signParams.add(new Pair<>("timestamp", request.timeStamp));

        request.sign = genAppSign(signParams);
        mIWXAPI.sendReq(request);
    }

    public void sendAuthReq() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is the package name followed by the current millisecond time, so it changes
        // between requests and can be matched to the response.
        req.state = Utils.getPackageName() + System.currentTimeMillis();
        mIWXAPI.sendReq(req);
    }

    public void openWXApp() {
        mIWXAPI.openWXApp();
    }

    /**
     * Passes an incoming result intent to the SDK, which calls back into `handler`.
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        mIWXAPI.handleIntent(intent, handler);
    }

    /**
     * If the app is missing or too old, only a toast is shown and no callback fires; `shareStart`
     * comes only after both checks pass.
     */
    private void share2Weixin(ShareShift ds, int WXScene, ShareCallback callback) {
        try {
            if (!mIWXAPI.isWXAppInstalled()) {
                ToastUtil.show("未检测到微信应用");
                return;
            }
            // 检测微信版本是否支持分享
            if (!(mIWXAPI.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT)) {
                ToastUtil.show("您的微信版本太旧");
                return;
            }
            if (callback != null) {
                callback.shareStart();
            }
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = ds.getWebpageUrl();
            final WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.title = ds.getTitle();
            msg.description = ds.getDesc();
            // `msg.thumbData` is set on the IO thread before `onNext` is emitted, so the
            // main-thread observer sends a message whose thumbnail is already prepared.
            Observable.create(e -> {
                if (ds.getThumbnail() != null) {
                    msg.thumbData = BitmapHelper.bmpToByteArrayNew(ds.getThumbnail(), false);
                } else {
                    Bitmap thumbBitmap;
                    try {
                        // Any failure to open or read the picture URL, including a null URL, falls
                        // back to the bundled square icon. If decoding still returns null, the
                        // message is sent without a thumbnail.
                        thumbBitmap = BitmapFactory.decodeStream(new URL(ds.getPicUrl()).openStream());
                    } catch (Exception e1) {
                        thumbBitmap = BitmapFactory.decodeResource(ContextUtil.getApplicationContext().getResources(), R.drawable.icon_square);
                    }
                    if (thumbBitmap != null) {
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbBitmap, THUMB_SIZE, THUMB_SIZE, true);
                        msg.thumbData = BitmapHelper.bmpToByteArrayNew(thumbBmp, true);
                    }
                }
                // The empty string is a signal only; `onNext` ignores the value.
                e.onNext("");
                e.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Object o) {
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    req.scene = WXScene;

                    // `shareSucceed` is reported when `sendReq` returns true; a false return shows
                    // a retry toast and reports failure.
                    if (mIWXAPI.sendReq(req)) {
                        if (callback != null) {
                            callback.shareSucceed();
                        }
                    } else {
                        ToastUtil.show("分享失败，请重试");
                        if (callback != null) {
                            callback.shareFailed();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (callback != null) {
                        callback.shareFailed();
                    }
                }

                @Override
                public void onComplete() {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("分享失败，请重试");
            if (callback != null) {
                callback.shareFailed();
            }
        }
    }

    /**
     * After `shareStart`, the outcome is reported through `shareSucceed` or `shareFailed`; failed
     * checks before that point call none of these methods.
     */
    public interface ShareCallback {
        void shareStart();

        void shareSucceed();

        void shareFailed();
    }

    /**
     * Appends the current millisecond time to the type, for example "webpage" followed by the
     * time; a null type gives the time alone.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) :
                type + System.currentTimeMillis();
    }

    /**
     * Builds "k1=v1&k2=v2&...&key=K", with K chosen by build type, hashes the bytes with MD5, and
     * uppercases the digest. For the pairs (a,1),(b,2) the hashed text is "a=1&b=2&key=K". A null
     * digest is passed through as a null signature.
     */
    private String genAppSign(LinkedList<Pair<String, String>> params) {
        StringBuilder sb = new StringBuilder();
        for (Pair<String, String> param : params) {
            sb.append(param.first);
            sb.append('=');
            sb.append(param.second);
            sb.append('&');
        }
        sb.append("key=").append(Utils.isDebug() ? new String(Base64.decode("OEMxRHM0QjA5eTU1RDdEYjk2cDUwbzQyMTdBNno4YTU=", Base64.DEFAULT)) : new String(Base64.decode("MTM5YmMzZmJkYTczMmYwNTE3NTEyMGNlY2YwYzVkMGI=", Base64.DEFAULT)));
        String appSign = MD5Util.getMessageDigest(sb.toString().getBytes());
        return appSign != null ? appSign.toUpperCase() : appSign;
    }

    /**
     * Hashes the decimal text of a random integer from 0 to 9999, so the nonce is always digest
     * text whatever number is drawn.
     */
    private String genNonceStr() {
        return MD5Util.getMessageDigest(String.valueOf(new Random().nextInt(10000)).getBytes());
    }

    private long genTimeStamp() {
        return System.currentTimeMillis() / 1000L;
    }

}
