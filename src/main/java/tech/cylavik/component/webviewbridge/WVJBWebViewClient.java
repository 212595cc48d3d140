/*
 * Runs a two-way message channel between native code and page JavaScript over one WebView. Native
 * sends go through sendData, which builds a JSON message and keeps its response callback under a
 * fresh id. The message waits in a queue until the first onPageFinished injects the JS side and
 * flushes the queue; later sends are evaluated at once on the main thread. Messages from JS arrive
 * through BridgeInterface.notice and are moved to the main thread, where handleMessage either
 * completes a stored callback or calls a registered handler.
 */
package tech.cylavik.component.webviewbridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebViewJavascriptBridge for Android: JS and native call each other's named handlers with a
 * JSON payload and an optional response callback. The JS side (window.WebViewJavascriptBridge) is
 * injected when a page finishes loading; JS posts messages through the "WVJBInterface" object, and
 * native delivers them with WebViewJavascriptBridge._handleMessageFromJava(message).
 */
public class WVJBWebViewClient extends WebViewClient {
    private static final String TAG = "WVJB";
    /**
     * JS reaches the native object under this name, and BRIDGE_JS calls notice on it.
     */
    private static final String INTERFACE = TAG + "Interface";
    /**
     * Navigation to URLs starting with this scheme is cancelled in shouldOverrideUrlLoading.
     */
    private static final String CUSTOM_PROTOCOL_SCHEME = "wvjbscheme";

    /**
     * The injected JS side returns early if the bridge already exists, so a second injection on
     * the same page does nothing. It keeps JS callbacks under ids of the form cb_<n>_<time> and
     * posts messages with INTERFACE.notice. It routes native messages by handlerName or to the
     * handler set by init, then fires a WebViewJavascriptBridgeReady event and runs any functions
     * queued in window.WVJBCallbacks.
     */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var messageHandlers={};var responseCallbacks={};var uniqueId=1;"
            + "function init(h){if(WebViewJavascriptBridge._messageHandler){throw new Error('WebViewJavascriptBridge.init called twice');}WebViewJavascriptBridge._messageHandler=h;}"
            + "function send(data,cb){_doSend({data:data},cb);}"
            + "function registerHandler(name,h){messageHandlers[name]=h;}"
            + "function callHandler(name,data,cb){_doSend({handlerName:name,data:data},cb);}"
            + "function _doSend(message,cb){if(cb){var id='cb_'+(uniqueId++)+'_'+new Date().getTime();responseCallbacks[id]=cb;message.callbackId=id;}"
            + INTERFACE + ".notice(JSON.stringify(message));}"
            + "function _handleMessageFromJava(message){var cb;"
            + "if(message.responseId){cb=responseCallbacks[message.responseId];if(!cb){return;}cb(message.responseData);delete responseCallbacks[message.responseId];}"
            + "else{if(message.callbackId){var cbId=message.callbackId;cb=function(d){_doSend({responseId:cbId,responseData:d});};}"
            + "var h=WebViewJavascriptBridge._messageHandler;if(message.handlerName){h=messageHandlers[message.handlerName];}"
            + "try{h(message.data,cb);}catch(e){if(typeof console!='undefined'){console.log('WebViewJavascriptBridge: WARNING: javascript handler threw.',message,e);}}}}"
            + "window.WebViewJavascriptBridge={init:init,send:send,registerHandler:registerHandler,callHandler:callHandler,_handleMessageFromJava:_handleMessageFromJava};"
            + "var ev=document.createEvent('Events');ev.initEvent('WebViewJavascriptBridgeReady');ev.bridge=WebViewJavascriptBridge;document.dispatchEvent(ev);"
            + "if(window.WVJBCallbacks){var cbs=window.WVJBCallbacks;delete window.WVJBCallbacks;for(var i=0;i<cbs.length;i++){cbs[i](WebViewJavascriptBridge);}}"
            + "})();";

    protected Activity activity;
    protected WebView webView;

    private boolean logging = false;
    /**
     * Non-null until the first onPageFinished; while it is set, outgoing messages wait here
     * because the JS receiver does not exist yet. Setting it to null switches to direct dispatch
     * for good.
     */
    private List<JSONObject> startupMessageQueue = new ArrayList<>();
    /**
     * Native callbacks waiting for a JS response, keyed by java_cb_<n>; each entry is removed when
     * its response arrives, and one whose response never comes stays.
     */
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    private final Map<String, WVJBHandler> messageHandlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Pre-incremented when used, so the first callback id is java_cb_1.
     */
    private long uniqueId = 0;
    /**
     * Handler for JS messages that name no handler; may be null.
     */
    private WVJBHandler messageHandler;
    private WVonPageFinishedListener pageListener;
    private OverrideUrlLoadingListener overrideUrlLoadingListener;

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    public interface WVJBHandler {
        void request(Activity activity, Object data, WVJBResponseCallback callback);
    }

    /** Page events, for monitoring (see APMInterface for onPageCompleted). */
    public interface WVonPageFinishedListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

        void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

        void onPageCompleted(WebView view, String timing);
    }

    public interface OverrideUrlLoadingListener {
        /** True when the url was handled and must not load. */
        boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    public WVJBWebViewClient(Activity activity, WebView webView) {
        this(activity, webView, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WVJBWebViewClient(Activity activity, WebView webView, WVJBHandler messageHandler) {
        this.activity = activity;
        this.webView = webView;
        this.messageHandler = messageHandler;
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(new BridgeInterface(), INTERFACE);
        }
    }

    public void enableLogging() {
        logging = true;
    }

    public void setWVonPageFinishedListener(WVonPageFinishedListener listener) {
        pageListener = listener;
    }

    public void setOverrideUrlLoadingListener(OverrideUrlLoadingListener listener) {
        overrideUrlLoadingListener = listener;
    }

    public void send(Object data) {
        send(data, null);
    }

    public void send(Object data, WVJBResponseCallback responseCallback) {
        sendData(data, responseCallback, null);
    }

    public void callHandler(String handlerName) {
        callHandler(handlerName, null, null);
    }

    public void callHandler(String handlerName, Object data) {
        callHandler(handlerName, data, null);
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback responseCallback) {
        sendData(data, responseCallback, handlerName);
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        // Null names or handlers are ignored; registering a name again replaces the earlier
        // handler.
        if (handlerName == null || handler == null) {
            return;
        }
        messageHandlers.put(handlerName, handler);
    }

    /** Registers the action under its action name. */
    public void registerHandler(IJsToNativeAction action) {
        if (action != null) {
            registerHandler(action.getActionName(), action);
        }
    }

    private void sendData(Object data, WVJBResponseCallback responseCallback, String handlerName) {
        // Holds only the parts given: data, callbackId and handlerName. Without a handlerName, JS
        // passes the message to the handler set by its init.
        JSONObject message = new JSONObject();
        try {
            if (data != null) {
                message.put("data", data);
            }
            if (responseCallback != null) {
                // The callback is stored before the message leaves, so even a quick reply finds
                // it.
                String callbackId = "java_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
            if (handlerName != null) {
                message.put("handlerName", handlerName);
            }
        } catch (JSONException e) {
            // If the data cannot be put into JSON, the message is dropped with a log and no
            // callback is stored.
            Log.e(TAG, "send", e);
            return;
        }
        queueMessage(message);
    }

    private void queueMessage(JSONObject message) {
        if (startupMessageQueue != null) {
            startupMessageQueue.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(JSONObject message) {
        // The message JSON is pasted into the call as a JS object literal, so JS receives an
        // object, not a string.
        final String script = "WebViewJavascriptBridge._handleMessageFromJava(" + message.toString() + ");";
        log("SEND", message.toString());
        // WebView calls belong on the main thread, so sends from other threads are posted there.
        runOnMain(() -> {
            if (webView != null) {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    /** A message from JS: a response to a native call, or a call of a native handler. */
    private void handleMessage(String json) {
        log("RCVD", json);
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            Log.e(TAG, "bad message: " + json);
            return;
        }
        // A message with a responseId answers an earlier native call; removing its callback means
        // it runs at most once, and an unknown id is ignored.
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            WVJBResponseCallback callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                callback.callback(message.opt("responseData"));
            }
            return;
        }
        WVJBResponseCallback responseCallback = null;
        final String callbackId = message.optString("callbackId", null);
        if (callbackId != null) {
            // The reply callback captures the JS id and sends back {responseId, responseData},
            // with null data as JSON null; it goes through queueMessage like any native send.
            responseCallback = data -> {
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data == null ? JSONObject.NULL : data);
                } catch (JSONException e) {
                    Log.e(TAG, "response", e);
                    return;
                }
                queueMessage(response);
            };
        }
        String handlerName = message.optString("handlerName", null);
        // A named message looks only in the registered map and never falls back to the default
        // handler; an unnamed one goes to the default handler.
        WVJBHandler handler = handlerName != null ? messageHandlers.get(handlerName) : messageHandler;
        if (handler == null) {
            Log.e(TAG, "no handler for message from JS: " + json);
            return;
        }
        // A throwing handler is logged, not rethrown, so the exception does not escape into the
        // main thread's loop; its JS callback then never gets an answer.
        try {
            handler.request(activity, message.opt("data"), responseCallback);
        } catch (RuntimeException e) {
            Log.e(TAG, "handler " + handlerName + " threw", e);
        }
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the work runs at once, in order with the caller; on any other thread
        // it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private void log(String action, String json) {
        if (logging) {
            Log.i(TAG, action + ": " + json);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (pageListener != null) {
            pageListener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Injects the JS side on every page finish; the script's guard makes a repeat on the same
        // page do nothing, and a newly loaded page gets a fresh bridge.
        view.evaluateJavascript(BRIDGE_JS, null);
        if (startupMessageQueue != null) {
            // The field is cleared before the loop, so every send from now on dispatches directly
            // instead of joining this list. Only the first page finish flushes anything.
            List<JSONObject> queue = startupMessageQueue;
            startupMessageQueue = null;
            for (JSONObject message : queue) {
                dispatchMessage(message);
            }
        }
        if (pageListener != null) {
            pageListener.onPageFinished(view, url);
        }
    }

    @Override
    @Deprecated
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (pageListener != null) {
            pageListener.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        if (pageListener != null) {
            pageListener.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    @Deprecated
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Navigation to a wvjbscheme URL is cancelled outright and never reaches the listener.
        if (url != null && url.startsWith(CUSTOM_PROTOCOL_SCHEME)) {
            return true;
        }
        // The listener sees only non-null URLs; returning true cancels the load.
        if (overrideUrlLoadingListener != null && url != null
                && overrideUrlLoadingListener.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /** The object JS posts its messages to. */
    private class BridgeInterface {
        @JavascriptInterface
        public void notice(final String json) {
            runOnMain(() -> handleMessage(json));
        }
    }
}
