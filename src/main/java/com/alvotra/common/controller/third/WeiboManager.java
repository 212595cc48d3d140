/*
 * Shares a payload to the Weibo client through the Weibo SDK, using one lazily created instance
 * that owns the share API. The constructor creates and registers the API before any share, and
 * share2Weibo builds either a multi-part request with text and image or a plain text request.
 * Which one depends on the support level the installed client reports.
 */
package com.alvotra.common.controller.third;

import android.app.Activity;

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
     * volatile, so the double-checked null test in getInstance cannot see a half-built instance.
     */
    private volatile static WeiboManager _instance = null;

    private IWeiboShareAPI mIWeiboAPI = null;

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

    private WeiboManager() {
        // Built with the application context and a fixed app key, so the API outlives any single
        // activity.
        mIWeiboAPI = WeiboShareSDK.createWeiboAPI(ContextUtil.getApplicationContext(), "YOUR_WEIBO_APP_KEY");
        mIWeiboAPI.registerApp();      // 将应用注册到微博客户端
    }

    public void share2Weibo(Activity activity, ShareShift data) {
        TextObject textObject = new TextObject();
        // Title and url are joined with no separator. A null title becomes the literal text "null"
        // under Java string concatenation.
        textObject.text = data.getTitle() + data.getWebpageUrl();

        ImageObject imageObject = new ImageObject();
        // Without a thumbnail the image object is still attached to the request, only empty.
        if (data.getThumbnail() != null) {
            imageObject.setImageObject(data.getThumbnail());
        }

        BaseRequest request;
        // Clients that report a support level at or above 10351 receive text plus image. Older
        // clients get the text object alone, with no image.
        if (mIWeiboAPI.getWeiboAppSupportAPI() >= 10351) {
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            weiboMessage.textObject = textObject;
            weiboMessage.imageObject = imageObject;
            // 2. 初始化从第三方到微博的消息请求
            SendMultiMessageToWeiboRequest multiMessageToWeiboRequest = new SendMultiMessageToWeiboRequest();
            request = multiMessageToWeiboRequest;
            // 用transcation唯一标识一个请求
            multiMessageToWeiboRequest.transaction = String.valueOf(System.currentTimeMillis());

            multiMessageToWeiboRequest.multiMessage = weiboMessage;
        } else {
            WeiboMessage message = new WeiboMessage();
            message.mediaObject = textObject;
            SendMessageToWeiboRequest sendMessageToWeiboRequest = new SendMessageToWeiboRequest();
            request = sendMessageToWeiboRequest;
            // Same timestamp-based transaction id as the multi-message branch.
            sendMessageToWeiboRequest.transaction = String.valueOf(System.currentTimeMillis());
            sendMessageToWeiboRequest.message = message;
        }
        // The activity is passed so the SDK can hand the request over to the Weibo client.
        mIWeiboAPI.sendRequest(activity, request);
    }
}
