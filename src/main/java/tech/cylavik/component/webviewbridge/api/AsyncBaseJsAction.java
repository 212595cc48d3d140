/*
 * Base for bridge actions whose result arrives later. request first replies with the helper's
 * not-initialised object if the bridge helper is not ready. Otherwise it validates params with
 * checkParams and, on success, hands the activity and callback to asyncExecute. Invalid params get
 * the helper's params-error object instead.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;

import tech.cylavik.component.webviewbridge.IJsToNativeAction;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;

/**
 * 异步请求基类
 * <p>
 * 异步
 */
public abstract class AsyncBaseJsAction implements IJsToNativeAction {

    @Override
    public void request(Activity activity, Object params, final WVJBWebViewClient.WVJBResponseCallback callback) {

        // The init check runs before checkParams, so an uninitialised bridge never reaches
        // validation or the subclass.
        if (!WebViewBridgeHelper.getsInstance().isInit()) {
            doCallback(callback, WebViewBridgeHelper.getsInstance().notInitObject());
            return;
        }

        if (checkParams(params)) {
            // No reply is sent here; the callback is handed over unchanged, so any reply comes
            // from asyncExecute.
            asyncExecute(activity, callback);
        } else {
            doCallback(callback, WebViewBridgeHelper.getsInstance().paramsErrorObject());
        }
    }

    private void doCallback(WVJBWebViewClient.WVJBResponseCallback callback, Object params) {
        // A null callback turns every reply into a no-op.
        if (callback == null) {
            return;
        }
        callback.callback(params);
    }

    /**
     * 同步执行
     * @return
     */
    @Override
    public final Object execute(Activity activity) {
        // execute is final and returns null, so subclasses cannot supply a synchronous result
        // through it.
        return null;
    }

    /**
     * 异步执行
     * @param activity 页面
     * @param callback 回调
     */
    public abstract void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback);
}
