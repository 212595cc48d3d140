/*
 * Reports WebView page loads and errors as WebViewTrack uploads while the "webview" task can work
 * and APM is enabled. onPageFinished only stores the URL, and onPageCompleted later parses a
 * timing JSON string and uploads load, white-screen and DOM parse times under that stored URL.
 * Page and SSL errors are uploaded at once with their code, message and zero timings.
 */
package com.cylavik.apm.capture.listener;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.cylavik.apm.Manager;
import com.cylavik.apm.cloudconfig.CylavikApmConfigManager;
import com.cylavik.apm.tasks.ITask;
import com.cylavik.apm.tasks.TaskManager;
import com.cylavik.apm.track.WebViewTrack;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

/**
 * webView 加载完成监听
 */

public class WebViewLoadListener implements WVJBWebViewClient.WVonPageFinishedListener {

    private static final String TAG = "WebViewLoadListener";
    private long mNavigationStart = 0;
    /**
     * Last URL passed to onPageFinished and empty until then; onPageCompleted reports under it, so
     * a timing that arrives before onPageFinished is filed under the earlier URL.
     */
    private String url = "";

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.url=url;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        if (!isWebviewTaskRunning()) {
            return;
        }

        // The code and description come from the WebView; all four timing values are 0.
        WebViewTrack webViewTrack = new WebViewTrack(failingUrl, description, errorCode, 0, 0, 0, 0);
        webViewTrack.upload();

    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        if (!isWebviewTaskRunning()) {
            return;
        }

        // A null SslError is not reported; its primary error serves as the code and its toString
        // as the message.
        if (error != null) {
            WebViewTrack webViewTrack = new WebViewTrack(error.getUrl(), error.toString(), error.getPrimaryError(), 0, 0, 0, 0);
            webViewTrack.upload();
        }
    }

    @Override
    public void onPageCompleted(WebView view, String timing) {
        if (!isWebviewTaskRunning()) {
            return;
        }

        try {
            // timing is expected to be a JSON object of navigation-timing fields, all in ms. Any
            // missing field throws JSONException and nothing is uploaded.
            JSONObject object = new JSONObject(timing);
            long navigationStart = object.getLong("navigationStart");
            this.mNavigationStart = navigationStart;
            long loadTime = 0;
            //白屏时间
            long whiteScreenTime = object.getLong("responseStart") - navigationStart;
            Log.d(TAG, "白屏时间： " + whiteScreenTime);
            //DOM树解析完成
            long domParseTime = object.getLong("domComplete") - object.getLong("domInteractive");
            Log.d(TAG, "dom树解析时间： " + domParseTime);
            //整页时间
            long pageEnd = object.getLong("loadEventEnd") - navigationStart;
            Log.d(TAG, "整页时间: " + pageEnd);
            loadTime = pageEnd;
            // Status is fixed at 200 and "ok"; the sixth argument is passed as 0.
            WebViewTrack webViewTrack = new WebViewTrack(url, "ok", 200, loadTime, whiteScreenTime, 0, domParseTime);
            webViewTrack.upload();
        } catch (JSONException e) {
            // Malformed or incomplete timing only prints the stack trace.
            e.printStackTrace();
        }
    }

    /**
     * True only when a task manager exists, its "webview" task reports isCanWork, and isApmEnable
     * is set in the config.
     */
    public static boolean isWebviewTaskRunning() {
        TaskManager taskManager = Manager.getInstance().getTaskManager();
        if (taskManager == null) {
            return false;
        }
        ITask task = taskManager.getTask("webview");
        if (task == null || !task.isCanWork() || !CylavikApmConfigManager.getInstance().getCylavikApmConfigData().isApmEnable) {
            return false;
        }
        return true;
    }
}
