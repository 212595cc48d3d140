/*
 * Base activity that creates the WeChat and QQ clients when it starts, and offers one public
 * method per share target: SMS, WeChat chat, WeChat timeline, Weibo, QQ and the system chooser.
 * Each method reads its text, URLs and images from the ShareFactory singleton, so that data must
 * be filled in before a share method is called. The WeChat and QQ methods use mIWXAPI and
 * mTencent, which exist only after onCreate has run initShare. Weibo builds its own client on each
 * call. SMS and WeChat problems show toasts, while QQ outcomes are only logged.
 */
package com.alvotra.android.activity.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.alvotra.android.AppConfigs;
import com.alvotra.android.R;
import com.alvotra.android.manager.ShareFactory;
import com.alvotra.android.util.BitmapHelper;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseRequest;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class BaseShareActivity extends BasePPNotCompatActivity {
	/**
	 * Side length in pixels of the square WeChat thumbnail. Any bitmap is stretched to 150x150
	 * whatever its aspect ratio.
	 */
	private static final int THUMB_SIZE = 150;
	// Lowest WeChat API level that supports sharing to the timeline
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
	private Tencent mTencent;
	private IWeiboShareAPI mIWeiboAPI = null;
	// IWXAPI 是第三方app和微信通信的openapi接口
	private IWXAPI mIWXAPI;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate so both clients are ready before any share method can be
		// called.
		initShare();
		
	}

	private void initShare() {
		String weixinId;
		// AppConfigs.isDebug picks which WeChat app id is used, and that same id is passed to both
		// createWXAPI and registerApp.
		if (AppConfigs.isDebug()) {
			weixinId = "YOUR_WEIXIN_DEBUG_APP_ID";
		} else {
			weixinId = "YOUR_WEIXIN_APP_ID";
		}
		mIWXAPI = WXAPIFactory.createWXAPI(this, weixinId);
		mIWXAPI.registerApp(weixinId);

		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
	}
	
	
	public void share2Sms() {
		String smsContent = ShareFactory.getInstance().getSmsContent();
		String smsUrl = ShareFactory.getInstance().getSmsUrl();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The URL is appended directly after the content with no separator. A null or empty URL
		// adds nothing.
		intent.putExtra("sms_body", smsContent
				+ (TextUtils.isEmpty(smsUrl) ? "" : smsUrl));
		intent.setType("vnd.android-dir/mms-sms");
		intent.putExtra("exit_on_sent", true);
		// The activity starts only when Utils.isIntentSafe accepts the intent. Otherwise the user
		// sees the invitation_sms_empty toast and nothing is launched.
		if (Utils.isIntentSafe(mContext, intent)) {
			startActivity(intent);
		} else {
			showToast(R.string.invitation_sms_empty);
		}
	}

	public void share2Weixin() {
		// Two gates come before any message is built: WeChat must be installed, and its reported
		// API level must reach MIN_SDK_INT. Failing either ends with a toast.
		if (!mIWXAPI.isWXAppInstalled()) {
			showToast(R.string.invitation_share_weixin_not_install);
			return;
		}
		if (!(mIWXAPI.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT)) {
			showToast(R.string.invitation_share_weixin_not_support);
			return;
		}
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = ShareFactory.getInstance().getWeixinUrl();
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = ShareFactory.getInstance().getWeixinTitle();
		msg.description = ShareFactory.getInstance().getWeixinContent();
		// The thumbnail is optional. When present it is scaled and turned into bytes for
		// thumbData. When absent, the message is sent without one.
		Bitmap thumb = ShareFactory.getInstance().getWeixinBitmap();
		if (thumb != null) {
			Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE,
					THUMB_SIZE, true);
			msg.thumbData = BitmapHelper.bmpToByteArrayNew(thumbBmp, true);
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction is "webpage" followed by the current milliseconds, for example
		// "webpage12345".
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		// WXSceneSession sends to a chat. share2PengYou builds the same kind of message but
		// targets the timeline.
		req.scene =  SendMessageToWX.Req.WXSceneSession;
		// 调用api接口发送数据到微信
		boolean isSuccess = mIWXAPI.sendReq(req);
		// A false return from sendReq shows the generic share-failed toast.
		if (!isSuccess) {
			showToast(R.string.invitation_share_failed);
		}
	}
	
	/**
	 * Uses the same gates and message layout as share2Weixin, but takes its URL, title and
	 * description from the Friend getters. It still uses getWeixinBitmap for the thumbnail.
	 */
	public void share2PengYou() {
		if (!mIWXAPI.isWXAppInstalled()) {
			showToast(R.string.invitation_share_weixin_not_install);
			return;
		}
		if (!(mIWXAPI.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT)) {
			showToast(R.string.invitation_share_weixin_not_support);
			return;
		}
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = ShareFactory.getInstance().getFriendUrl();
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = ShareFactory.getInstance().getFriendTitle();
		msg.description = ShareFactory.getInstance().getFriendContent();
		Bitmap thumb = ShareFactory.getInstance().getWeixinBitmap();
		if (thumb != null) {
			Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE,
					THUMB_SIZE, true);
			msg.thumbData = BitmapHelper.bmpToByteArrayNew(thumbBmp, true);
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		int wxSdkVersion = mIWXAPI.getWXAppSupportAPI();
		// Passing MIN_SDK_INT is not enough for the timeline: the API level must also reach
		// TIMELINE_SUPPORTED_VERSION. Otherwise a not-supported toast is shown and nothing is
		// sent.
		if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION) {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			// 调用api接口发送数据到微信
			boolean isSuccess = mIWXAPI.sendReq(req);
			if (!isSuccess) {
				showToast(R.string.invitation_share_failed);
			}
		} else {
			showToast(R.string.invitation_share_weixin_not_support);
		}
	}
	
	
	
	

	public void share2Weibo() {
		// A new Weibo client is created and registered on every call, replacing any earlier
		// mIWeiboAPI.
		mIWeiboAPI = WeiboShareSDK
				.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
		mIWeiboAPI.registerApp();

		TextObject mTextObject = new TextObject();
		// Content and URL are joined with no separator.
		mTextObject.text = ShareFactory.getInstance().getSinaContent()
				+ ShareFactory.getInstance().getSinaUrl();

		ImageObject mImageObject = new ImageObject();
		// Without a bitmap, mImageObject stays empty. It is still attached in the multi-message
		// branch.
		if (ShareFactory.getInstance().getSinaBitmap() != null) {
			mImageObject.setImageObject(ShareFactory.getInstance()
					.getSinaBitmap());
		}

		BaseRequest request;
		// 初始化微博的分享消息
		if (mIWeiboAPI.getWeiboAppSupportAPI() >= 10351) {
			// 发送多条消息
			WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
			weiboMessage.textObject = mTextObject;
			weiboMessage.imageObject = mImageObject;
			SendMultiMessageToWeiboRequest multiRequest = new SendMultiMessageToWeiboRequest();
			// The transaction id is just the current milliseconds as a string.
			multiRequest.transaction = String.valueOf(System
					.currentTimeMillis());
			multiRequest.multiMessage = weiboMessage;
			request = multiRequest;
		} else {
			WeiboMessage weiboMessage = new WeiboMessage();
			weiboMessage.mediaObject = mTextObject;
			SendMessageToWeiboRequest singleRequest = new SendMessageToWeiboRequest();
			singleRequest.transaction = String.valueOf(System
					.currentTimeMillis());
			singleRequest.message = weiboMessage;
			request = singleRequest;
		}
		mIWeiboAPI.sendRequest(this, request);

	}

	public void share2QQ() {
		Bundle shareParams = new Bundle();
		shareParams.putString("targetUrl", ShareFactory
				.getInstance().getQQUrl());
		String appName = Utils.getAppName();
		shareParams.putString("imageUrl", ShareFactory
				.getInstance().getQQPic());
		shareParams.putString("title", ShareFactory
				.getInstance().getQQTitle());
		shareParams.putString("summary", ShareFactory
				.getInstance().getQQContent());
		shareParams.putString("appName", appName);
		// "site" is the app name followed directly by the QQ app id string.
		shareParams.putString("site", appName
				+ "YOUR_QQ_APP_ID");

		// The listener only logs error, completion or cancel through L.e. The user gets no
		// feedback from this method.
		mTencent.shareToQQ(this, shareParams, new IUiListener() {

			@Override
			public void onError(UiError error) {
				L.e("QQ onUploadError#Error code: "
						+ error.errorCode + "; Error msg: " + error.errorMessage
						+ "; Error detail: " + error.errorDetail);
			}

			@Override
			public void onComplete(JSONObject response) {
				L.e("QQ onComplete" + response.toString());
			}

			@Override
			public void onCancel() {
				L.e("QQ cancel");
			}
		});
	}

	public void share2Others() {
		String url = ShareFactory.getInstance().getDefaultUrl();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The text is the default content, one space, then the URL.
		intent.putExtra(Intent.EXTRA_TEXT, ShareFactory.getInstance()
				.getDefaultContent()
				+ " " + url);
		// createChooser makes the user pick a target app each time, under the invitation_other
		// title.
		startActivity(Intent.createChooser(intent, getResources().getString(R.string.invitation_other)));
	}

	/**
	 * A null type gives just the milliseconds. Any other type is used as a prefix, e.g. "webpage"
	 * plus the millis. Two calls in the same millisecond with the same type produce the same id.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}
}
