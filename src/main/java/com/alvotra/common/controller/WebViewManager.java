/*
 * Wraps a WebView so it can show the app's web pages. It configures the settings, installs a view
 * client and a chrome client, and decides for each navigation whether to dial a number, hand the
 * URL to another app or the browser, open a native screen, or load it in place. Loads go through
 * loadUrl, which adds a from=FromNative marker and, for the listed host suffixes or a missing
 * host, sends time-stamped signed headers and mirrors the same values into cookies. Page events
 * are forwarded to an optional OnWebViewCallback, and mCurrentUrl is shared state that overrides,
 * page finishes and loads update and that refreshWebView reloads. initWebView must run before any
 * load for this handling to apply.
 */
package com.alvotra.common.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.ndk.NDKUtils;
import com.alvotra.common.R;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.utils.CallPhoneUtil;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.JumpUtil;
import com.alvotra.common.utils.MD5Util;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tech.cylavik.component.network.PhoneInfoHelper;

public class WebViewManager {

    /**
     * Target view; its context becomes mContext and is used for dialogs and for starting
     * activities.
     */
    private WebView mWebView;
    private Context mContext;
    /**
     * Last known URL, written by URL overrides, finished pages and loadUrl (with the marker
     * added); refreshWebView reloads it.
     */
    private String mCurrentUrl;
    /**
     * Optional listener; every forward checks it for null first, so events are simply dropped
     * while it is unset.
     */
    private OnWebViewCallback mOnWebViewCallback;

    private WebChromeClient mWebChromeClient;
    private View mNonVideoLayout;
    private ViewGroup mVideoLayout;
    private View mHeaderView;

    /**
     * Query parameter names read by jump; PARAM_APP_JUMP_TYPE is also what needJump looks for.
     */
    public static final String PARAM_CAR_ID = "car_id";
    public static final String PARAM_START_TIME = "start_time";
    public static final String PARAM_END_TIME = "end_time";
    public static final String PARAM_APP_JUMP_TYPE = "app_jump_type";
    // 默认是需要增加Cookie的
    private boolean isNeedCookie = true;
    /**
     * Cookie name/value pairs, null until the first signed load and replaced by buildCookie on
     * each one.
     */
    private HashMap<String, String> mCookieList = null;

    /**
     * Only the WebView is set here; the video and header views stay null.
     */
    public WebViewManager(WebView webView) {
        mWebView = webView;
        mContext = mWebView.getContext();
    }

    public WebViewManager(WebView webView, View nonVideoLayout, ViewGroup videoLayout, View headerView) {
        mWebView = webView;
        mContext = mWebView.getContext();
        mNonVideoLayout = nonVideoLayout;
        mVideoLayout = videoLayout;
        mHeaderView = headerView;
    }

    /**
     * Call once before loading; it enables JavaScript and DOM storage, allows gesture zoom without
     * on-screen buttons and installs both clients.
     */
    public void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(false);//不显示webview缩放按钮
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        // These calls need API 21, so older devices skip them; mixed content is blocked and remote
        // debugging follows the debug build flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            WebView.setWebContentsDebuggingEnabled(Utils.isDebug());
        }
        String userAgentString = webSettings.getUserAgentString();
        // Appends " ICCAndroid-" and the version code to the stock agent, e.g. version code 57
        // gives "<default agent> ICCAndroid-57", so pages can tell they run inside the app.
        webSettings.setUserAgentString(userAgentString + " ICCAndroid-" + Utils.getVerCode());
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.requestFocus();
        mWebView.setHorizontalScrollBarEnabled(true);
        initWebChromeClinet();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Recorded before any routing, so refreshWebView sees even URLs that end up opened
                // elsewhere.
                mCurrentUrl = url;
                boolean reslut = false;
                // The listener decides first; if it returns true, none of the built-in routing
                // below runs.
                if (mOnWebViewCallback != null) {
                    reslut = mOnWebViewCallback.shouldOverrideUrlLoading(view, url);
                }
                if (reslut) {
                    return true;
                } else {
                    if (url.startsWith("tel:")) {
                        // For "tel:12345" phoneStr is "12345"; a confirm dialog is shown and the
                        // page stays where it is.
                        String phoneStr = url.substring(url.indexOf(":") + 1);
                        callPhone(phoneStr);
                    } else if (url.startsWith("http")) {
                        if (needJump(url)) {
                            // A false result from jump lets the WebView load the URL normally.
                            return jump(url);
                        }
                        if (checkNeedOpenInDefaultBrowser(url)) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            mContext.startActivity(intent);
                        } else if (!isCrossDomain(url)) {
                            loadUrl(url);
                        } else {
                            return false;
                        }
                        return true;
                    } else {
                        try {
                            // Other schemes are parsed as intent URIs; clearing component and
                            // selector forces implicit resolution among BROWSABLE activities, and
                            // any failure such as no matching app is ignored.
                            Intent intent = Intent.parseUri(url,
                                    Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
                // Non-http URLs end up here, so the WebView itself never tries to load them.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mCurrentUrl = url;
                if (mOnWebViewCallback != null) {
                    mOnWebViewCallback.onPageFinished(view, url);
                }
                /***************
                 * 有视频，加载完成开始播放
                 */
                String jsPlayVideo = "javascript:(function() {var videoAll = document.getElementsByTagName('video');" + "for (var i = 0; i < videoAll.length; i++) {if(videoAll[i].getAttribute('autoplay')=='autoplay') { videoAll[i].play();}}})()";
                // Runs after the listener is told; calls play() on each video whose autoplay
                // attribute equals "autoplay".
                view.loadUrl(jsPlayVideo);
            }

            /***************
             * 接收到错误，failingUrl 为错误页面地址
             *****************/
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (mOnWebViewCallback != null) {
                    mOnWebViewCallback.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            /*************************
             * for HTTPS
             *****************/
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Maps the primary SSL error to a message; unlisted codes share the not-yet-valid
                // text.
                int messageId = 0;
                switch (error.getPrimaryError()) {
                    case SslError.SSL_DATE_INVALID:
                    case SslError.SSL_EXPIRED:
                        messageId = R.string.dialog_ssl_error_content_dateinvalid;
                        break;
                    case SslError.SSL_IDMISMATCH:
                        messageId = R.string.dialog_ssl_error_content_idmismatch;
                        break;
                    case SslError.SSL_UNTRUSTED:
                        messageId = R.string.dialog_ssl_error_content_untrusted;
                        break;
                    case SslError.SSL_NOTYETVALID:
                    default:
                        messageId = R.string.dialog_ssl_error_content_notyetvalid;
                        break;
                }
                // The dialog lets the user cancel or proceed; it is shown only when the context is
                // an Activity that is not finishing.
                if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                    new CommonTextDialog(mContext)
                            .setTitleTxt(R.string.dialog_title_alert)
                            .setContentTxt(messageId)
                            .setBtnCancelText(R.string.button_cancel)
                            .setBtnCancelListener(v -> handler.cancel())
                            .setBtnOkText(R.string.btn_continue_view)
                            .setBtnOkListener(v -> handler.proceed())
                            .show();
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // A URL containing clearHistory=true wipes the back stack once recorded, so back
                // cannot return to earlier pages.
                if (url.contains("clearHistory=true")) {
                    view.clearHistory();
                }
            }
        });
    }

    /**
     * The chrome client forwards titles, progress and file-picker requests to the listener.
     */
    private void initWebChromeClinet() {
        mWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mOnWebViewCallback != null) {
                    // Sends view.getTitle() rather than the title argument.
                    mOnWebViewCallback.onReceivedTitle(view, view.getTitle());
                }
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mOnWebViewCallback != null) {
                    mOnWebViewCallback.onProgressChanged(view, newProgress);
                    // The title is re-sent on each progress step, so the listener's title follows
                    // the page while it loads.
                    mOnWebViewCallback.onReceivedTitle(view, view.getTitle());
                }
            }

            /********************
             * 显示文件窗口
             */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (mOnWebViewCallback != null) {
                    // On API 21 and later the picker result is a Uri[] callback; the listener is
                    // expected to complete it.
                    mOnWebViewCallback.openFileChooserForLollipop(filePathCallback);
                }
                return true;
            }

            /********************
             * 显示文件窗口
             */
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                // These overloads carry no @Override: older WebViews call them by signature, and
                // all three reduce to the single-Uri listener call.
                if (mOnWebViewCallback != null) {
                    mOnWebViewCallback.openFileChooser(valueCallback);
                }
            }

            /********************
             * 显示文件窗口
             */
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                if (mOnWebViewCallback != null) {
                    mOnWebViewCallback.openFileChooser(valueCallback);
                }
            }

            /********************
             * 显示文件窗口
             */
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                if (mOnWebViewCallback != null) {
                    mOnWebViewCallback.openFileChooser(valueCallback);
                }
            }
        };
        mWebView.setWebChromeClient(mWebChromeClient);
    }

    public void loadUrl(String url) {
        Uri uri = Uri.parse(url);
        if (!url.contains("from=FromNative")) {
            Set<String> names = uri.getQueryParameterNames();
            if (names.isEmpty()) {
                mCurrentUrl = url + "?from=FromNative";
            } else {
                mCurrentUrl = url + "&from=FromNative";
            }
        } else {
            mCurrentUrl = url;
        }

        // The host comes from the URL as passed in; a null host also takes the signed path.
        String host = uri.getHost();
        // the listed hosts and the app's own pages (Utils.getWebUrl) get the signed headers and cookies
        if (host == null || host.endsWith(".alpha-host.example") || host.endsWith(".beta-host.example") || host.endsWith(".main-host.example") || host.endsWith(".brand-host.example")
                || host.endsWith(".rentapp.example")) {
            Map<String, String> headMap = new HashMap<>();
            String accessToken = UserInfoController.get().getToken();
            String uuid = PhoneInfoHelper.IMEI;
            // The header gets the formatted "yyyy-MM-dd HH:mm:ss" time; the signed string uses it
            // with the space removed and URL-encoded, so the colons become %3A.
            String timeStr = DateUtil.toTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            headMap.put("time", timeStr);
            // If encoding throws, the space-stripped value is signed unencoded.
            try {
                timeStr = timeStr.replaceAll(" ", "");
                timeStr = URLEncoder.encode(timeStr, "UTF-8");
            } catch (Exception e) {
            }
            // The native routine signs "time=<encoded time>" with the app context and the debug
            // flag, and its output is turned into a hex string.
            String signedRequest = MD5Util.convertToHexString(NDKUtils.getSignRequest("time=" + timeStr, ContextUtil.getApplicationContext(), Utils.isDebug()));
            headMap.put("access-token", accessToken);
            headMap.put("UUID", uuid);
            headMap.put("signed-request", signedRequest);
            headMap.put("CityCode-PP", CityFactory.getInstance().getSelectedCityCode());

            // The token, UUID, encoded time and signature become cookies before the load, so
            // requests the page makes later carry them too.
            if (isNeedCookie()) {
                buildCookie(accessToken, signedRequest, timeStr, uuid);
                setCookie();
            }
            // The header map only goes with this top-level request.
            mWebView.loadUrl(mCurrentUrl, headMap);
        } else {
            mWebView.loadUrl(mCurrentUrl);
        }
    }

    /*****************
     * 跳转的操作
     */
    public boolean needJump(String url) {
        // True if "app_jump_type" appears anywhere in the text, not just as a parameter name; jump
        // then reads the actual parameter.
        if (!TextUtils.isEmpty(url) && url.contains(PARAM_APP_JUMP_TYPE)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true once a native screen or page is opened; returns false for an empty URL, a
     * missing or unknown jump type, or an off-site startNativeClass, so the caller falls back to
     * normal loading.
     */
    public boolean jump(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            Uri uri = Uri.parse(url);
            String jumpType = uri.getQueryParameter(PARAM_APP_JUMP_TYPE);
            if (jumpType == null) {
                return false;
            }
            String carId;
            String startTime;
            String endTime;
            switch (jumpType) {
                case "car_detail":
                    carId = uri.getQueryParameter(PARAM_CAR_ID);
                    DataCarInfo carInfo = new DataCarInfo();
                    carInfo.setId(carId);
                    startTime = uri.getQueryParameter(PARAM_START_TIME);
                    endTime = uri.getQueryParameter(PARAM_END_TIME);
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        try {
                            SiftEntity siftEntity = new SiftEntity();
                            SiftEntity.SiftTime siftTime = new SiftEntity.SiftTime();
                            // Times are in seconds: start_time=1700000000 becomes 1700000000000
                            // ms; a non-numeric value skips the time window, but car detail still
                            // opens.
                            long startTimeLong = Long.parseLong(startTime) * 1000;
                            long endTimeLong = Long.parseLong(endTime) * 1000;
                            Calendar startCal = Calendar.getInstance();
                            startCal.setTimeInMillis(startTimeLong);
                            // The end calendar is cloned from the start one so both share the same
                            // time zone and settings.
                            Calendar endCal = (Calendar) startCal.clone();
                            endCal.setTimeInMillis(endTimeLong);
                            siftTime.setStartTime(startCal);
                            siftTime.setEndTime(endCal);
                            siftEntity.setSiftTime(siftTime);
                            carInfo.setSiftEntity(siftEntity);
                        } catch (NumberFormatException e) {
                        }
                    }
                    ARouter.getInstance().build("/create_order/car_detail_new").
                            withSerializable("extra_car", carInfo)
                            .navigation(mContext);
                    break;
                case "car_list":
                case "hybrid_car_find":
                    // The whole query after '?' is passed on as search_params, e.g.
                    // "p?x=1&app_jump_type=car_list" gives "x=1&app_jump_type=car_list".
                    startTime = getParamsFromUrl(url);
                    ARouter.getInstance().build("/create_order/search_car")
                            .withString("search_params", startTime).navigation(mContext);
                    break;
                case "insurance_index":
                    // A fixed page opened in WebViewActivity instead of the current view.
                    toWebViewActivity("https://www.brand-host.example/mo/insurance/index");
                    break;
                case "hybrid_owner_verify":
                    ARouter.getInstance().build("/car/new_car_info").navigation(mContext);
                    break;
                case "startNativeClass":
                    String pageUrl = mWebView.getUrl();
                    // A native class is started only when both the link and the page now shown are
                    // on in-house hosts.
                    if (isCrossDomain(url) || (pageUrl != null && isCrossDomain(pageUrl))) {
                        return false;
                    }
                    String jumpClass = uri.getQueryParameter("params");
                    JumpUtil.toStartNativeClass(mContext, jumpClass, 0);
                    break;
                case "new_page_h5":
                    // Opens the full URL in a new web page through the builder.
                    new WebViewHelper.Builder().setContext(mContext).setUrl(url).toWebView();
                    break;
                case "new_page_h5_cylavik":
                    toWebViewActivity(url);
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    private void toWebViewActivity(String url) {
        // The activity reads the URL from the "page_url" extra.
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("page_url", url);
        mContext.startActivity(intent);
    }


    /*****************
     * 获取链接地址后的参数
     */
    private String getParamsFromUrl(String url) {
        // Returns the query without the '?', or null when the URL has none.
        int index = url.indexOf("?");
        if (TextUtils.isEmpty(url) || index == -1) {
            return null;
        } else {
            return url.substring(index + 1);
        }
    }

    private boolean checkNeedOpenInDefaultBrowser(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Only the URL ending is checked: "a/file.apk" and "a/report.excel" match, while ".xlsx"
        // or an extension followed by a query string do not.
        List<String> list = Arrays.asList(new String[]{"apk", "excel"});
        for (String temp : list) {
            if (url.endsWith(temp)) {
                return true;
            }
        }
        return false;
    }


    private void callPhone(String phoneStr) {
        // A confirm dialog is shown first; the call is placed only when the context is a
        // FragmentActivity.
        new CommonTextDialog(mContext)
                .setTitleTxt(R.string.dialog_title_tip)
                .setContentTxt(mContext.getString(R.string.confirm_customer_calls, phoneStr))
                .setBtnOkText(R.string.button_ok)
                .setBtnOkListener(v -> {
                    if (mContext instanceof FragmentActivity) {
                        CallPhoneUtil.callPhone((FragmentActivity) mContext, phoneStr);
                    }
                })
                .show();
    }

    public void setOnWebViewCallback(OnWebViewCallback onWebViewCallback) {
        mOnWebViewCallback = onWebViewCallback;
    }

    public void refreshWebView() {
        // Off-site URLs reload plainly; in-house ones go through loadUrl, which rebuilds the
        // headers, cookies and time signature.
        if (!TextUtils.isEmpty(mCurrentUrl)) {
            if (isCrossDomain(mCurrentUrl)) {
                mWebView.loadUrl(mCurrentUrl);
            } else {
                loadUrl(mCurrentUrl);
            }
        }
    }

    public boolean isNeedCookie() {
        return isNeedCookie;
    }

    /**
     * Set to false before loading to skip cookies; the signed headers are still sent.
     */
    public void setNeedCookie(boolean needCookie) {
        isNeedCookie = needCookie;
    }

    /*****************
     * 设置Cookie
     */
    private void setCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        // With no cookies built, only the flush below runs.
        if (mCookieList == null || mCookieList.isEmpty()) {
        } else {
            cookieManager.setAcceptCookie(true);
            Iterator iter = mCookieList.keySet().iterator();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                String val = mCookieList.get(key);

                // Each pair is written to the production suffixes, and debug builds also write it
                // to the two extra suffixes.
                if (Utils.isDebug()) {
                    cookieManager.setCookie(".alpha-host.example", key + "=" + val);
                    cookieManager.setCookie(".beta-host.example", key + "=" + val);
                }
                cookieManager.setCookie(".main-host.example", key + "=" + val);
                cookieManager.setCookie(".brand-host.example", key + "=" + val);
                cookieManager.setCookie(".rentapp.example", key + "=" + val);
            }
        }

        // Writes the cookie store to persistent storage.
        cookieManager.flush();
    }

    /*****************
     * url的域名是否是官网域名 主要是处理非官网刷新的控制
     * <p>
     * return true: url 不是官网地址
     */
    private boolean isCrossDomain(String url) {
        // Debug builds accept only the alpha, beta and rentapp suffixes; release builds accept
        // main, brand and rentapp. Unlike in loadUrl, a null host counts as off-site here.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return true;
        }
        if (Utils.isDebug()) {
            if (host.endsWith(".alpha-host.example") || host.endsWith(".beta-host.example") || host.endsWith(".rentapp.example")) {
                return false;
            } else {
                return true;
            }
        } else {
            if (host.endsWith(".main-host.example") || host.endsWith(".brand-host.example") || host.endsWith(".rentapp.example")) {
                return false;
            } else {
                return true;
            }
        }
    }

    private void buildCookie(String token, String signedRequest, String time, String uuid) {
        // A new map each time replaces earlier cookies; entries from Utils.getHeaders go in last
        // and overwrite keys with the same name.
        mCookieList = new HashMap<>();
        mCookieList.put("ppuu", token);
        mCookieList.put("ppuid", uuid);
        mCookieList.put("pptt", time);
        mCookieList.put("ppsg", signedRequest);
        mCookieList.putAll(Utils.getHeaders());
    }


    /**
     * Implemented by the screen that owns the WebView; each method is called from the clients
     * installed above.
     */
    public interface OnWebViewCallback {
        /**
         * Return true to take over the URL and skip the built-in routing.
         */
        boolean shouldOverrideUrlLoading(WebView view, String url);

        void onPageFinished(WebView view, String url);

        void onProgressChanged(WebView view, int newProgress);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

        void onReceivedTitle(WebView view, String title);

        void openFileChooser(ValueCallback<Uri> uploadMsg);

        void openFileChooserForLollipop(ValueCallback<Uri[]> uploadMsg);
    }

}
