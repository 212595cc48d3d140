/*
 * Base for bridge actions that produce their result immediately. request checks that the bridge
 * helper is initialised and validates params via checkParams. It then calls execute on the calling
 * thread and passes its return value straight to the callback. If either check fails, it replies
 * with the helper's ready-made error object instead.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;

import tech.cylavik.component.webviewbridge.IJsToNativeAction;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;

/**
 * 同步请求基类
 * <p>
 * 同步
 */
public abstract class BaseJsAction implements IJsToNativeAction{

    public static final int ERROR_UNKNOW = 32000;

    @Override
    public void request(Activity activity, Object params, final WVJBWebViewClient.WVJBResponseCallback callback) {

        if (!WebViewBridgeHelper.getsInstance().isInit()) {
            doCallback(callback, WebViewBridgeHelper.getsInstance().notInitObject());
            return;
        }

        if (checkParams(params)) {
            // params is only validated and not passed to execute, so execute works from the
            // action's own state and the activity.
            Object result = execute(activity);
            doCallback(callback, result);
        } else {
            doCallback(callback, WebViewBridgeHelper.getsInstance().paramsErrorObject());
        }
    }

    private void doCallback(WVJBWebViewClient.WVJBResponseCallback callback, Object params) {
        // With a null callback, execute has still run, but its result is discarded.
        if (callback == null) {
            return;
        }
        callback.callback(params);
    }
}
