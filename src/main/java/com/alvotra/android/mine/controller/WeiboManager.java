/*
 * Wraps the Weibo share SDK in a lazily created singleton that registers the app once and sends
 * share requests. share2Weibo turns a ShareShift into a Weibo message. When the installed Weibo
 * app reports a high enough API level it sends a multi-part message with text and image, and
 * otherwise a text-only message.
 */
package com.alvotra.android.mine.controller;

import android.app.Activity;

import com.alvotra.common.controller.third.ShareShift;
import com.alvotra.common.utils.ContextUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseRequest;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public class WeiboManager {

    /**
     * Declared volatile so the double-checked lock in getInstance sees a fully constructed
     * instance.
     */
    private volatile static WeiboManager _instance = null;
    private IWeiboShareAPI mIWeiboAPI = null;

    /**
     * Checks once without the lock and again inside it, so only one thread builds the instance.
     */
    public static WeiboManager getInstance() {
        if (_instance == null) {
            synchronized (WeiboManager.class) {
                if (_instance == null) {
                    _instance = new WeiboManager();
                }
            }
        }
        return _instance;
    }

    /**
     * Creates and registers the API handle on first use, with the application context; every later
     * share reuses this handle.
     */
    private WeiboManager() {
        mIWeiboAPI = WeiboShareSDK.createWeiboAPI(ContextUtil.getApplicationContext(), "YOUR_WEIBO_APP_KEY");
        mIWeiboAPI.registerApp();
    }

    public void share2Weibo(Activity activity, ShareShift shift) {
        // text
        TextObject textObject = new TextObject();
        // Title and URL are joined with no separator between them.
        textObject.text = shift.getTitle() + shift.getWebpageUrl();
        // image
        ImageObject imageObject = new ImageObject();
        // With no thumbnail the image object stays empty, but it is still attached in the
        // multi-message branch.
        if (shift.getThumbnail() != null) {
            imageObject.setImageObject(shift.getThumbnail());
        }
        BaseRequest request = null;
        // API >= 10351
        if (mIWeiboAPI.getWeiboAppSupportAPI() >= 10351) {
            WeiboMultiMessage message = new WeiboMultiMessage();
            message.textObject = textObject;
            message.imageObject = imageObject;
            SendMultiMessageToWeiboRequest req = new SendMultiMessageToWeiboRequest();
            // The current time in milliseconds serves as the request's transaction id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.multiMessage = message;
            request = req;
        } else {
            WeiboMessage message = new WeiboMessage();
            message.mediaObject = textObject;
            SendMessageToWeiboRequest req = new SendMessageToWeiboRequest();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = message;
            request = req;
        }
        mIWeiboAPI.sendRequest(activity, request);
    }
}
