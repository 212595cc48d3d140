/*
 * Shares a web page link to WeChat, either to one chat or to the timeline scene. The constructor
 * creates and registers the IWXAPI client once, and both share workers use it. Each public share
 * method returns at once and starts a new thread. That thread runs a synchronized worker, which
 * checks that WeChat is installed and recent enough, builds a webpage message with a 150x150
 * thumbnail, sends it and reports the outcome. Outcomes go to the optional ShareCallback on that
 * background thread, and problems are also shown as toasts.
 */
package com.alvotra.common.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alvotra.common.R;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.statistic.BitmapHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URL;

public class ShareManager {
    private final Context mContext;
    /**
     * Width and height in pixels of the thumbnail; the source image is scaled to this square
     * without keeping its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Set once by initShare in the constructor and shared by both workers.
     */
    private IWXAPI mIWXAPI;

    public ShareManager(Context context) {
        this.mContext = context;
        initShare();
    }

    private void initShare() {
        // The same app id is passed to both createWXAPI and registerApp, so the debug and release
        // builds each register under their own id.
        String appId = Utils.isDebug() ? "YOUR_WX_APP_ID_DEBUG" : "YOUR_WX_APP_ID";
        mIWXAPI = WXAPIFactory.createWXAPI(mContext, appId);
        mIWXAPI.registerApp(appId);
    }

    /**
     * Returns immediately; the share, the toasts and both callback calls run on a new thread, so
     * callers must not touch UI from the callback without switching threads.
     */
    public void share2WXPengYou(final String image,
                                final String url,
                                final String title,
                                final String descri,
                                final ShareCallback back) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                toShare2Pengyou(image, url, title, descri, back);
            }
        }).start();


    }

    /**
     * Same threading as share2WXPengYou, but the worker sends to a single chat instead of the
     * timeline.
     */
    public void share2Weixin(final String image,
                             final String url,
                             final String title,
                             final String descri,
                             final ShareCallback back) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                toShare2Weixin(image, url, title, descri, back);
            }
        }).start();


    }

    /**
     * Synchronized on the manager, so overlapping shares from one instance run one after another.
     * If WeChat is missing or its API level is below MIN_SDK_INT, the method returns before
     * shareStart, so the callback receives neither call.
     */
    private synchronized void toShare2Weixin(String imagUrl, String url, String title, String descri, ShareCallback back) {
        try {
            if (!mIWXAPI.isWXAppInstalled()) {
                ToastUtil.show(mContext, "未检测到微信应用");
                return;
            }
            if (!(mIWXAPI.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT)) {
                ToastUtil.show(mContext, "您的微信版本太旧");
                return;
            }

            // From here on, every path ends in exactly one shareEnd: sendReq's result chooses true
            // or false, and any exception reaches the outer catch, which reports false.
            if (back != null)
                back.shareStart();
            final WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            final WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = descri;
            URL thumbUrl = null;
            Bitmap result = null;
            // Any failure here, such as an unparsable or null URL or a network error, falls back
            // to the bundled icon. If decodeStream returns null for undecodable data, no thumbData
            // is set and the message is sent without a thumbnail.
            try {
                thumbUrl = new URL(imagUrl);
                result = BitmapFactory.decodeStream(thumbUrl.openStream());
            } catch (Exception e) {
                result = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon);
            }
            if (result != null) {
                Bitmap thumb = Bitmap.createScaledBitmap(result, THUMB_SIZE, THUMB_SIZE, true);
                msg.thumbData = BitmapHelper.bmpToByteArrayNew(thumb, true);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction is "webpage" followed by the current milliseconds, for example
            // "webpage1234".
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // sendReq returning false counts as a failed share and shows a retry toast; true only
            // means the request was handed to WeChat.
            boolean sent = mIWXAPI.sendReq(req);
            if (!sent) {
                ToastUtil.show(mContext, "分享失败，请重试");
                shareEnd(back, false);
            } else {
                shareEnd(back, true);
            }
        } catch (Exception e) {
            shareEnd(back, false);
            e.printStackTrace();
            ToastUtil.show(mContext, "分享失败，请重试");
        }

    }

    private synchronized void toShare2Pengyou(String imagUrl, String url, String title, String descri, ShareCallback back) {

        try {
            if (mIWXAPI == null) {
                ToastUtil.show(mContext, "微信未初始化");
                return;
            }
            if (!mIWXAPI.isWXAppInstalled()) {
                ToastUtil.show(mContext, "未检测到微信应用");
                return;
            }
            if (!(mIWXAPI.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT)) {
                ToastUtil.show(mContext, "您的微信版本太旧");
                return;
            }
            if (back != null)
                back.shareStart();
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = descri;
            URL thumbUrl = null;
            Bitmap result = null;
            try {
                thumbUrl = new URL(imagUrl);
                result = BitmapFactory.decodeStream(thumbUrl.openStream());
            } catch (Exception e) {
                result = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon);
            }
            if (result != null) {
                Bitmap thumb = Bitmap.createScaledBitmap(result, THUMB_SIZE, THUMB_SIZE, true);
                // The full-size source is recycled once a separate scaled copy exists, to free its
                // memory early.
                if (thumb != result) {
                    result.recycle();
                }
                msg.thumbData = BitmapHelper.bmpToByteArrayNew(thumb, true);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            int wxSdkVersion = mIWXAPI.getWXAppSupportAPI();
            // Timeline sharing needs a higher API level than the earlier MIN_SDK_INT check. Below
            // 0x21020001, the share is reported as failed through shareEnd(false), because
            // shareStart has already been called.
            if (wxSdkVersion >= 0x21020001) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                boolean sent = mIWXAPI.sendReq(req);
                if (!sent) {
                    ToastUtil.show(mContext, "分享失败，请重试");
                    shareEnd(back, false);
                } else {
                    shareEnd(back, true);
                }
            } else {
                ToastUtil.show(mContext, "您的微信版本太旧");
                shareEnd(back, false);
            }
        } catch (Exception e) {
            shareEnd(back, false);
            e.printStackTrace();
            ToastUtil.show(mContext, "分享失败，请重试");
        }
    }

    /**
     * Null-safe wrapper so callers may pass no callback.
     */
    private void shareEnd(ShareCallback back, boolean isSuccess) {
        if (back != null) {
            back.shareEnd(isSuccess);
        }
    }

    private String buildTransaction(final String type) {
        // With a null type, the transaction id is only the millisecond timestamp.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * After shareStart, exactly one shareEnd follows, carrying whether the request was handed to
     * WeChat.
     */
    public interface ShareCallback {
        void shareStart();

        void shareEnd(boolean isSuccess);
    }
}
