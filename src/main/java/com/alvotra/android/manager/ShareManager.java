/*
 * Sends a web page link with title, description and thumbnail to the WeChat SDK, either to a chat
 * session or to the timeline. Each public share method starts a new thread that runs the matching
 * synchronized worker, so workers on one instance run one at a time. A worker checks that the app
 * is installed and supported, calls shareStart, builds the message, downloads and scales the
 * thumbnail, sends the request, and reports the result through shareEnd and toasts. Both paths use
 * the API object that the constructor creates and registers.
 */
package com.alvotra.android.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alvotra.android.AppConfigs;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.util.BitmapHelper;
import com.alvotra.android.util.L;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URL;

public class ShareManager {

    /**
     * Callback pair for one share, called on the thread that runs the worker; shareEnd follows
     * shareStart with the send result.
     */
    public interface ShareCallback {
        void shareStart();
        void shareEnd(boolean success);
    }

    /**
     * Thumbnails are scaled to exactly this width and height in pixels, whatever the aspect ratio
     * of the source image.
     */
    private static final int THUMB_SIZE = 150;
    // 支持分享到朋友圈的最低微信API版本
    private static final int TIMELINE_SUPPORTED_VERSION = 553779201;

    /**
     * Activity used as the context for the SDK, for resources and for toasts; the manager holds it
     * for its whole life.
     */
    private final BasePPActivity mContext;
    private IWXAPI mIWXAPI;

    /**
     * The app is registered with the SDK at construction, so it is ready before any share call.
     */
    public ShareManager(BasePPActivity context) {
        this.mContext = context;
        initShare();
    }

    private void initShare() {
        // The debug flag picks the app ID string, and the same value goes to both createWXAPI and
        // registerApp.
        String appKey = AppConfigs.isDebug() ? "WX_DEBUG_APP_ID" : "WX_RELEASE_APP_ID";
        mIWXAPI = WXAPIFactory.createWXAPI(mContext, appKey);
        mIWXAPI.registerApp(appKey);
    }

    /**
     * Returns at once; the timeline share, including the thumbnail download, runs on a new thread,
     * so callbacks are not invoked on the caller's thread.
     */
    public void share2WXPengYou(final String picUrl, final String url, final String title,
                                final String desc, final ShareCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                toShare2Pengyou(picUrl, url, title, desc, callback);
            }
        }).start();
    }

    /**
     * Same threading as the timeline share, but the request goes to a chat session through
     * toShare2Weixin.
     */
    public void share2Weixin(final String picUrl, final String url, final String title, final String desc, final ShareCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                toShare2Weixin(picUrl, url, title, desc, callback);
            }
        }).start();
    }

    /**
     * Public as well as synchronized, so it can be called directly, but then it runs the thumbnail
     * download on the caller's thread.
     */
    public synchronized void toShare2Weixin(String picUrl, String url, String title, String desc, ShareCallback callback) {
        try {
            // A failed check shows a toast and returns before shareStart, so the callback receives
            // neither call.
            if (!mIWXAPI.isWXAppInstalled()) {
                mContext.showToast(R.string.invitation_share_weixin_not_install);
                return;
            }
            if (!mIWXAPI.isWXAppSupportAPI()) {
                mContext.showToast(R.string.invitation_share_weixin_not_support);
                return;
            }

            if (callback != null) {
                callback.shareStart();
            }

            // 初始化一个WXWebpageObject对象
            WXWebpageObject textObj = new WXWebpageObject();
            textObj.webpageUrl = url;
            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(textObj);
            msg.title = title;
            msg.description = desc;
            Bitmap bmp;
            // Any failure to parse or load picUrl, including a null URL, falls back to the bundled
            // icon; a null decode result means the message is sent without a thumbnail.
            try {
                URL iconUrl = new URL(picUrl);
                bmp = BitmapFactory.decodeStream(iconUrl.openStream());
            } catch (Exception e) {
                bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon);
            }
            if (bmp != null) {
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                msg.thumbData = BitmapHelper.bmpToByteArrayNew(thumbBmp, true);
            }

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");  // transaction字段用于唯一标识一个请求
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享给微信好友
            // 调用api接口发送数据到微信
            if (!mIWXAPI.sendReq(req)) {
                mContext.showToast(R.string.invitation_share_failed);
                shareEnd(callback, false);
            } else {
                shareEnd(callback, true);
            }
        } catch (Exception e) {
            shareEnd(callback, false);
            e.printStackTrace();
            mContext.showToast(R.string.invitation_share_failed);
        }
    }

    /**
     * Timeline variant; it differs from toShare2Weixin by the null check on the API object,
     * logging of image errors, recycling of the source bitmap and a version gate before sending.
     */
    private synchronized void toShare2Pengyou(String picUrl, String url, String title, String desc, ShareCallback callback) {
        try {
            if (mIWXAPI == null) {
                mContext.showToast(R.string.invitation_share_weixin_not_init);
                return;
            }
            if (!mIWXAPI.isWXAppInstalled()) {
                mContext.showToast(R.string.invitation_share_weixin_not_install);
                return;
            }
            if (!mIWXAPI.isWXAppSupportAPI()) {
                mContext.showToast(R.string.invitation_share_weixin_not_support);
                return;
            }

            if (callback != null) {
                callback.shareStart();
            }

            // 初始化一个WXWebpageObject对象
            WXWebpageObject textObj = new WXWebpageObject();
            textObj.webpageUrl = url;
            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(textObj);
            msg.title = title;
            msg.description = desc;
            Bitmap bmp;
            try {
                URL iconUrl = new URL(picUrl);
                bmp = BitmapFactory.decodeStream(iconUrl.openStream());
            } catch (Exception e) {
                L.i("share2pengyou", e.toString());
                bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon);
            }

            // Here the bitmap is not null-checked, so a null decode makes this call throw and the
            // outer catch reports failure.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            // createScaledBitmap can return its input when the size already matches, so the source
            // is recycled only when a new bitmap was made, keeping the thumbnail usable for
            // encoding.
            if (thumbBmp != bmp) {
                bmp.recycle();
            }
            msg.thumbData = BitmapHelper.bmpToByteArrayNew(thumbBmp, true);

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");  // transaction字段用于唯一标识一个请求
            req.message = msg;

            L.i("picUrl", picUrl + " " + msg.thumbData.length);

            // The timeline scene is used only when the SDK reports an API level at or above
            // TIMELINE_SUPPORTED_VERSION; below that the share fails with the not-supported toast.
            if (mIWXAPI.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                if (!mIWXAPI.sendReq(req)) {
                    mContext.showToast(R.string.invitation_share_failed);
                    shareEnd(callback, false);
                } else {
                    shareEnd(callback, true);
                }
            } else {
                mContext.showToast(R.string.invitation_share_weixin_not_support);
                shareEnd(callback, false);
            }
        } catch (Exception e) {
            shareEnd(callback, false);
            e.printStackTrace();
            mContext.showToast(R.string.invitation_share_failed);
        }
    }

    private void shareEnd(ShareCallback callback, boolean success) {
        if (callback != null) {
            callback.shareEnd(success);
        }
    }

    /**
     * The ternary binds before the concatenation, so a null type yields only the time, e.g.
     * "12345", and "webpage" yields "webpage12345"; two requests in the same millisecond get the
     * same value.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

}
