/*
 * Connects a WebView's JavaScript to native actions in both directions. Incoming calls arrive as
 * JSON through the bridge method "call". Their "action" field selects a handler from mActionsMap,
 * Gson turns the whole message into that handler's parameter type, and the handler's string result
 * goes back to JavaScript. Outgoing requests go through require, with callback and categoryChange
 * as shortcuts, as Bundles carrying action, params and an async callback id. The constructor fills
 * the map before calling register, and register only sets up the host activity, handler and bridge
 * when the WebView's context is a WebViewHtml5Activity.
 */
package com.alvotra.android.jsb;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvotra.android.activity.WebViewHtml5Activity;
import com.alvotra.android.jsb.callback.CallBackStartApplyRenter;
import com.alvotra.android.jsb.callback.CallNavigationBarControl;
import com.alvotra.android.jsb.callback.CallbackCategoryChange;
import com.alvotra.android.jsb.callback.CallbackGetContacts;
import com.alvotra.android.jsb.callback.CallbackGetLocation;
import com.alvotra.android.jsb.callback.CallbackHasFormNotCommitted;
import com.alvotra.android.jsb.callback.CallbackNativeRefresh;
import com.alvotra.android.jsb.callback.CallbackNativeSaveImg;
import com.alvotra.android.jsb.callback.CallbackPayComplete;
import com.alvotra.android.jsb.callback.CallbackRenterAimAction;
import com.alvotra.android.jsb.callback.CallbackRenterAuthStatusChanged;
import com.alvotra.android.jsb.callback.CallbackSaveBackhpSuccess;
import com.alvotra.android.jsb.callback.CallbackStartBackAction;
import com.alvotra.android.jsb.callback.CallbackStartCallPhone;
import com.alvotra.android.jsb.callback.CallbackStartCarDetailPage;
import com.alvotra.android.jsb.callback.CallbackStartCarSearch;
import com.alvotra.android.jsb.callback.CallbackStartDatePicker;
import com.alvotra.android.jsb.callback.CallbackStartDriverStatus;
import com.alvotra.android.jsb.callback.CallbackStartLocationPicker;
import com.alvotra.android.jsb.callback.CallbackStartLogin;
import com.alvotra.android.jsb.callback.CallbackStartNativeAlert;
import com.alvotra.android.jsb.callback.CallbackStartNativeClass;
import com.alvotra.android.jsb.callback.CallbackStartNativeHtmlAlert;
import com.alvotra.android.jsb.callback.CallbackStartNativePhotos;
import com.alvotra.android.jsb.callback.CallbackStartNativeSocialShare;
import com.alvotra.android.jsb.callback.CallbackStartNativeUserInfo;
import com.alvotra.android.jsb.callback.CallbackStartToast;
import com.alvotra.android.jsb.callback.CallbackStartWXTimelineShare;
import com.alvotra.android.jsb.callback.CallbackStartWebPage;
import com.alvotra.android.jsb.callback.CallbackSubmitCompleted;
import com.alvotra.android.jsb.callback.CallbackUploadInsPics;
import com.alvotra.android.jsb.callback.CallbackUseAliPay;
import com.alvotra.android.jsb.callback.CallbackUseUnionpay;
import com.alvotra.android.jsb.callback.CallbackUseWXpay;
import com.alvotra.android.jsb.json.ParamsStartDirectPay;
import com.alvotra.android.jsb.json.Result;
import com.alvotra.common.old.model.CallParams;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsbFactory {

	private JavascriptBridge mJavascriptBridge = null;
	private WebViewHtml5Activity mHostContext = null;
	/**
	 * Keys are the exact, case-sensitive action strings sent from JavaScript. Each value turns its
	 * parsed parameters into a string result for the page.
	 */
	private Map<String, JsFunctionCallBack<? extends CallParams>> mActionsMap;
	private Handler mHandler = null;

	public WebViewHtml5Activity getHostConext() {
		return mHostContext instanceof WebViewHtml5Activity ? mHostContext
				: null;
	}

	/**
	 * Returns null until register has run with a WebViewHtml5Activity context.
	 */
	public Handler getHandler() {
		return mHandler;
	}

	public JsbFactory(WebView webView, Handler handler) {
		mHostContext = null;
		mHandler = null;
		mActionsMap = new HashMap<String, JsFunctionCallBack<? extends CallParams>>();

		mActionsMap.put("startCarDetailPage",new CallbackStartCarDetailPage());
		mActionsMap.put("startNativeAlertView",	new CallbackStartNativeAlert());
		mActionsMap.put("startNativeHtmlAlertView", new CallbackStartNativeHtmlAlert());
		// Two action names use the same handler class, each with its own instance, so both alert
		// actions behave the same.
		mActionsMap.put("startNativeAcceptedAlertView", new CallbackStartNativeHtmlAlert());
		mActionsMap.put("startNativeCertification", new CallbackStartDriverStatus());
		mActionsMap.put("startNativeDatePicker", new CallbackStartDatePicker());
		mActionsMap.put("startNativeLocationPicker", new CallbackStartLocationPicker());
		mActionsMap.put("startNativeLogin", new CallbackStartLogin());
		mActionsMap.put("startNativeBackAction", new CallbackStartBackAction());
		mActionsMap.put("startNativeWebPage", new CallbackStartWebPage());
		mActionsMap.put("category_change", new CallbackCategoryChange());
		mActionsMap.put("startNativeToast", new CallbackStartToast());
		mActionsMap.put("startNativeRefresh", new CallbackNativeRefresh());
    	mActionsMap.put("startInsurancePhotos", new CallbackUploadInsPics());
    	mActionsMap.put("useUnionpay", new CallbackUseUnionpay());
    	mActionsMap.put("WXPay",  new CallbackUseWXpay());
		mActionsMap.put("alipay", new CallbackUseAliPay());
		mActionsMap.put("payComplete", new CallbackPayComplete());
		mActionsMap.put("saveBackhpSuccess", new CallbackSaveBackhpSuccess());
		mActionsMap.put("startCarSearch", new CallbackStartCarSearch());
		mActionsMap.put("renterAuthStatusChanged", new CallbackRenterAuthStatusChanged());
		mActionsMap.put("startNativeSocialShare", new CallbackStartNativeSocialShare());
		mActionsMap.put("WXTimelineShare", new CallbackStartWXTimelineShare());
		mActionsMap.put("getLocation", new CallbackGetLocation());
		mActionsMap.put("navigationBarControl", new CallNavigationBarControl());
		mActionsMap.put("submitCompleted", new CallbackSubmitCompleted());
		mActionsMap.put("renterAimAction", new CallbackRenterAimAction());
		mActionsMap.put("startCallPhone",new CallbackStartCallPhone());
		mActionsMap.put("startNativeUploadPhotos",new CallbackStartNativePhotos());
		mActionsMap.put("getContactList",new CallbackGetContacts());
		// Unlike most keys, this one starts with a capital letter, and JavaScript must match it
		// exactly.
		mActionsMap.put("StartNativeUserinfo",new CallbackStartNativeUserInfo());
		mActionsMap.put("startNativeRenterAuth",new CallBackStartApplyRenter());
		mActionsMap.put("startNativeClass",new CallbackStartNativeClass());
		mActionsMap.put("hasFormNotCommitted",new CallbackHasFormNotCommitted());
		mActionsMap.put("startSaveImg",new CallbackNativeSaveImg());
        // Stores the call's parameters on the host activity as its resume callback. It then
        // returns an empty Result as JSON to confirm receipt.
        mActionsMap.put("startNativeResume", new JsFunctionCallBack<CallParams>() {
			@Override
			public Type getType() {
				// The anonymous TypeToken subclass tells Gson which concrete class to build from
				// the incoming message.
				return new TypeToken<CallParams>() {
				}.getType();
			}

			@Override
			public String execute(CallParams params, JsbFactory factory) {
				getHostConext().setResumeCallback(params);
				return (new Result()).toJsonString();
			}
        });
        // Passes the parsed payment parameters straight to the host activity and returns an empty
        // Result as JSON.
        mActionsMap.put("directPay", new JsFunctionCallBack<ParamsStartDirectPay>() {
			@Override
			public Type getType() {
				return new TypeToken<ParamsStartDirectPay>() {
				}.getType();
			}

			@Override
			public String execute(ParamsStartDirectPay params,
                                     JsbFactory factory) {
				getHostConext().directPay(params);
				return (new Result()).toJsonString();
			}
        });
        register(webView, handler);
	}

	public void register(WebView webView, Handler handler) {
		// If the context is any other type, registration stops here. The host activity, handler
		// and bridge then keep the null values set by the constructor.
		if (!(webView.getContext() instanceof WebViewHtml5Activity)) {
			return;
		}

		mHostContext = (WebViewHtml5Activity) webView.getContext();
		mHandler = handler;
		mJavascriptBridge = new JavascriptBridge(webView);

		// The single entry point for all JavaScript-to-native calls. The action name decides which
		// handler runs.
		mJavascriptBridge.addJavaMethod("call", new JavascriptBridge.Function() {
			@Override
			public String execute(String message) {
				try {
					JSONObject reqeustData = new JSONObject(message);
					// A message without an "action" field, or with a non-string one, throws here.
					// The catch below then makes the call return null.
					String action = (String) reqeustData.get("action");
					JsFunctionCallBack<? extends CallParams> handler = mActionsMap.get(action);
					if (handler != null) {
						// The full message, including the action field, is deserialized into the
						// handler's type. The result is handed back as the bridge's return value.
						return handler.exe(new Gson().fromJson(message, handler.getType()), JsbFactory.this);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reached for unknown actions and for failed parsing, so JavaScript gets null in
				// both cases.
				return null;
			}
		});
		registGA();
	}

	private void registGA() {
		registerGA();
	}

	private void registerGA() {
		mJavascriptBridge.addJavaMethod("ga", new JavascriptBridge.Function() {
			@Override
			public String execute(String message) {
                return null;
			}
		});
	}

	/**
	 * Wraps the request as action, params and asyncCallbackid and sends it to the page through the
	 * bridge's "call" method. The completion is passed to the caller's callback only when one was
	 * given.
	 */
	public void require(String action, Bundle params, String callbackId,
			final JsRequireCallBack<? extends Result> callback) {
		Bundle requestData = new Bundle();
		requestData.putString("action", action);
		requestData.putBundle("params", params);
		requestData.putString("asyncCallbackid", callbackId);
		mJavascriptBridge.require("call", requestData,
				new JavascriptBridge.Callback() {
					@Override

					public void onComplete(String jsonData, String callbackId, Bundle extra) {
						if (callback != null) {
							callback.onComplete(jsonData, callbackId, extra);
						}
					}
				});
	}
	
	/**
	 * Sends no action, only the callback id and params. It answers an earlier asynchronous request
	 * from the page and expects no reply.
	 */
	public void callback(String callbackId, Bundle params) {
		require(null, params, callbackId, null);
	}

	/**
	 * Sends the new category id under "category" with the "category_change" action, the same name
	 * the incoming map uses. No completion is expected.
	 */
	public void categoryChange(String newCategoryId, String callbackid_category_change) {
        Bundle params = new Bundle();
        params.putString("category", newCategoryId);
        require("category_change", params, callbackid_category_change, null);
	}

}
