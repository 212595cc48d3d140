/*
 * Wraps one WebView with the app's settings, clients and signed page loading. initWebView must run
 * first: it sets up WebSettings, a video-capable chrome client and a WebViewClient that routes
 * each navigation. The routes are, in order: the listener's veto, a tel: confirm dialog, native
 * jumps chosen by the app_jump_type query parameter, the external browser for configured suffixes,
 * WebView-handled loads for foreign hosts, and same-domain reloads through loadUrl. loadUrl adds a
 * from=FromNative marker, builds time, token, UUID and signature headers, and can mirror them into
 * cookies. mCurrentUrl is shared by navigation, page finish and loadUrl, and is what
 * refreshWebView reloads; page events go to an optional OnWebViewCallback.
 */
package com.alvotra.android.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alvotra.android.AppConfigs;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.R;
import com.alvotra.android.activity.CarDetailsNewActivity;
import com.alvotra.android.activity.NewCarInfoActivity;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.activity.entity.AutoGotoEntity;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.messagecenter.MessageCenter;
import com.alvotra.android.ndk.NDKUtils;
import com.alvotra.android.net.json.DataCarInfo;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.android.util.AppInfoUtils;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.L;
import com.alvotra.android.util.MD5Util;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.android.util.VideoEnabledWebChromeClient;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.controller.UserInfoController;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link com.alvotra.android.manager.WebViewManager}
 *
 * WebView 管理基础类
 */
public class WebViewManager {

    /**
     * Query parameter names read from navigation URLs; app_jump_type selects the native screen in
     * jump, and start_time and end_time are epoch seconds.
     */
    public static final String PARAM_BACK = "back";
    public static final String PARAM_APP_JUMP_TYPE = "app_jump_type";
    public static final String PARAM_CAR_ID = "car_id";
    public static final String PARAM_MAKE = "make";
    public static final String PARAM_MODULE = "module";
    public static final String PARAM_START_TIME = "start_time";
    public static final String PARAM_END_TIME = "end_time";
    public static final String PARAM_HIDDEN_FLAG = "hidden_flag";

    private WebView mWebView = null;
    private Context mContext = null;

    /**
     * Created in initWebChromeClinet, so it stays null until initWebView has run.
     */
    private VideoEnabledWebChromeClient mWebChromeClient;
    /**
     * These two layouts are handed to the chrome client for full-screen video; both are null when
     * the one-argument constructor is used.
     */
    private View mNonVideoLayout;
    private ViewGroup mVideoLayout;
    //视频全屏播放时需要隐藏掉头部
    private View mHeaderView;

    /**
     * Last URL known to the manager, written by shouldOverrideUrlLoading, onPageFinished and
     * loadUrl (the marked form) and reloaded by refreshWebView.
     */
    private String mCurrentUrl;
    /**
     * Defaults to true, so loadUrl writes auth cookies unless setNeedCookie(false) was called
     * first.
     */
    private boolean isNeedCookie = true;
    /**
     * Rebuilt by buildCookie on every cookie-enabled loadUrl and read by setCookie; null before
     * the first such load.
     */
    private HashMap<String, String> mCookieList = null;

    /**
     * Optional listener; every forwarding site checks it for null, so events are silently dropped
     * when unset.
     */
    private OnWebViewCallback mOnWebViewCallback;

    /**
     * Without a header view the full-screen toggle callback does nothing, because it requires
     * mHeaderView to be non-null.
     */
    public WebViewManager(WebView webView) {
        mWebView = webView;
        mContext = mWebView.getContext();
    }

    /**
     * The context is taken from the WebView, so the BasePPActivity checks below succeed only when
     * the WebView was created with such an activity.
     */
    public WebViewManager(WebView webView, View nonVideoLayout, ViewGroup videoLayout, View headerView) {
        mWebView = webView;
        mContext = mWebView.getContext();
        mNonVideoLayout = nonVideoLayout;
        mVideoLayout = videoLayout;
        mHeaderView = headerView;
    }

    /**
     * Returns whatever the chrome client's onBackPressed reports, and false before initWebView has
     * created the client, so the caller can fall back to normal back handling.
     */
    public boolean tryToggleVideoNotFullScreen() {
        if (mWebChromeClient != null) {
            return mWebChromeClient.onBackPressed();
        }
        return false;
    }

    /**
     * 初始化WebView
     */
    @SuppressWarnings("deprecation")
    public void initWebView() {

        // Call once before the first loadUrl so the user agent, cache mode and both clients are in
        // place for that load.
        WebSettings settings = mWebView.getSettings();

        settings.setJavaScriptEnabled(true);// Enable  JS
        settings.setBlockNetworkImage(false);// Do not block network pictures
        settings.setSupportZoom(true);// Does support zoom
        settings.setBuiltInZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, HTTP subresources on HTTPS pages are blocked; older versions
            // keep the platform default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // 开放WebView控件的UserAgent字符串
        String userAgent = settings.getUserAgentString() + " ICCAndroid-" + AppInfoUtils.getVersionCode();
        L.i("userAgentString",userAgent);
        // The version code is appended to the default agent, e.g. version code 120 gives
        // "<default> ICCAndroid-120", which pages can use to detect the app.
        settings.setUserAgentString(userAgent);

        // Chosen once at init: online uses normal HTTP caching, offline prefers any cached copy
        // even if stale; a later change in connectivity does not switch the mode.
        if (AlvoTraApplication.getContext().hasNetWork()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        mWebView.requestFocus();
        mWebView.setHorizontalScrollBarEnabled(true); // Scroll bar enable

        initWebChromeClinet();

        L.i("WebViewManager", "setWebViewClient  ");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                L.i("WebViewManagerURL", "shouldOverrideUrlLoading URL= " + url);
                // Recorded before the listener is asked, so even a vetoed URL becomes the one
                // refreshWebView reloads.
                mCurrentUrl = url;

                boolean shouldOverride = false;
                if (mOnWebViewCallback != null) {
                    // The listener gets first refusal; returning true skips all built-in routing
                    // below.
                    shouldOverride = mOnWebViewCallback.shouldOverrideUrlLoading(webView, url);
                }
                if (shouldOverride) {
                    return true;
                }

                if (url.startsWith("tel:")) {
                    // Everything after the first colon becomes the number, e.g. "tel:10086" gives
                    // "10086", which is only shown in a confirm dialog before calling.
                    String phone = url.substring(url.indexOf(":") + 1, url.length());
                    callPhone(phone);
                } else if (url.startsWith("http")) {
                    // Jump URLs are checked before the browser-suffix rule; when jump returns
                    // false (unknown type, foreign host for startNativeClass, missing insurance
                    // URL) its result lets the WebView load the URL itself.
                    if (needJump(url)) {
                        return jump(mContext, url);
                    }

                    // The suffix is matched against the whole URL, so a query or fragment after
                    // the file name prevents a match.
                    if (checkNeedOpenInDefaultBrowser(url)) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        mContext.startActivity(intent);
                    } else {
                        // Foreign hosts are left to the WebView (return false) and get no headers
                        // or marker; same-domain URLs are reloaded through loadUrl so headers and
                        // cookies are attached, and the true returned below cancels the original
                        // navigation.
                        if (isCrossDomain(url)) {
                            return false;
                        } else {
                            loadUrl(url);
                        }
                    }
                } else {
                    try {
                        // Other schemes are parsed as intent URIs; clearing component and selector
                        // and adding BROWSABLE means only activities that accept browsable links
                        // can receive it. A parse or start failure is swallowed and the method
                        // still returns true, so the WebView never tries to load the scheme.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        // setFlags replaces any flags that came from the URI with NEW_TASK alone.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        // ignore
                    }
                }
                // True for every path that reaches here, so the WebView itself does not navigate.
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);

                L.i("WebViewManagerURL", "onPageFinished URL= " + url);
                // The finished URL replaces the current one, so a refresh reloads the page
                // actually shown.
                mCurrentUrl = url;
                if (mOnWebViewCallback != null) {
                    mOnWebViewCallback.onPageFinished(webView, url);
                }

                //某些网页使用H5视频不自动播放问题，需要执行以下js才能播放
                String javascript = "javascript:(function() {"
                        + "var videoAll = document.getElementsByTagName('video');"
                        + "for (var i = 0; i < videoAll.length; i++) {"
                        + "if(videoAll[i].getAttribute('autoplay')=='" + "autoplay" + "') { videoAll[i].play();}"
                        + "}"
                        + "})()";
                // Runs after the listener is notified on every finished page, starting each video
                // element whose autoplay attribute equals "autoplay".
                webView.loadUrl(javascript);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // Only this four-argument error overload is overridden; the error is logged and
                // forwarded unchanged.
                L.i("WebViewManager", "onReceivedError  errorCode:" + errorCode + "#description:" + description + "#failingUrl:" + failingUrl);

                if (mOnWebViewCallback != null) {
                    mOnWebViewCallback.onReceivedError(webView, errorCode, description, failingUrl);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError sslError) {
                L.i("WebViewManager", "onReceivedSslError ");
                // This message is used for SSL_NOTYETVALID and any unlisted code; expired and
                // date-invalid share one message.
                int resId = R.string.dialog_ssl_error_content_notyetvalid;
                switch (sslError.getPrimaryError()) {
                    case SslError.SSL_EXPIRED: {
                        resId = R.string.dialog_ssl_error_content_dateinvalid;
                        break;
                    }
                    case SslError.SSL_IDMISMATCH: {
                        resId = R.string.dialog_ssl_error_content_idmismatch;
                        break;
                    }
                    case SslError.SSL_UNTRUSTED: {
                        resId = R.string.dialog_ssl_error_content_untrusted;
                        break;
                    }
                    case SslError.SSL_DATE_INVALID: {
                        resId = R.string.dialog_ssl_error_content_dateinvalid;
                        break;
                    }
                    default:
                        break;
                }
                // The load waits on the user's choice: cancel calls handler.cancel() and aborts
                // the load, the continue button calls handler.proceed().
                CommonDialog dialog = new CommonDialog(mContext);
                dialog.setTitle(R.string.dialog_title_alert);
                dialog.setContentTxt(resId);

                dialog.setBtnCancelText(R.string.button_cancel);
                dialog.setBtnCancelListener(new CommonBaseDialog.CommonDialogListener() {

                    @Override
                    public void onClick(View v) {
                        handler.cancel();
                    }
                });

                dialog.setBtnOkText(R.string.btn_continue_view);
                dialog.setBtnOkListener(new CommonBaseDialog.CommonDialogListener() {

                    @Override
                    public void onClick(View v) {
                        handler.proceed();
                    }
                });
                dialog.show();
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);

                // Any URL containing clearHistory=true clears the back/forward list when it is
                // recorded, so back cannot return to pages before it.
                if (url.contains("clearHistory=true")) {
                    view.clearHistory();
                }
            }
        });
    }

    private void initWebChromeClinet() {
        // Built with no loading view; the full-screen toggle callback is registered only after the
        // client is installed on the WebView.
        mWebChromeClient = new VideoEnabledWebChromeClient(mNonVideoLayout, mVideoLayout, null, mWebView) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                L.i("WebViewManager", "onReceivedTitle  " + title);
                if (mOnWebViewCallback != null) {
                    // Forwards the WebView's current title rather than the title argument.
                    mOnWebViewCallback.onReceivedTitle(view, view.getTitle());
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                L.i("WebViewManager", "onProgressChanged  " + newProgress);
                if (mOnWebViewCallback != null) {
                    mOnWebViewCallback.onProgressChanged(view, newProgress);
                    // The title is re-sent on every progress tick, so the listener receives the
                    // same title many times and must tolerate repeats.
                    mOnWebViewCallback.onReceivedTitle(view, view.getTitle());
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                if (mOnWebViewCallback != null) {
                    mOnWebViewCallback.openFileChooserForLollipop(filePathCallback);
                }
                // Returns true even with no listener, telling the WebView the chooser request is
                // being handled.
                return true;
            }

            // Legacy file chooser callbacks
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                // All three legacy overloads forward only the callback; accept type and capture
                // are dropped.
                if (mOnWebViewCallback != null) {
                    mOnWebViewCallback.openFileChooser(uploadFile);
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                if (mOnWebViewCallback != null) {
                    mOnWebViewCallback.openFileChooser(uploadFile);
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                if (mOnWebViewCallback != null) {
                    mOnWebViewCallback.openFileChooser(uploadFile);
                }
            }
        };
        mWebView.setWebChromeClient(mWebChromeClient);

        // Set the full screen callback to be able to adapt the user interface when the video goes full screen
        // or returns to normal mode.
        mWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // Acts only when the WebView's context is a BasePPActivity and a header view was
                // supplied through the four-argument constructor.
                if (mContext instanceof BasePPActivity && mHeaderView != null) {
                    Window window = ((BasePPActivity) mContext).getWindow();
                    WindowManager.LayoutParams attrs = window.getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    // Both flags are OR-ed in on every toggle; leaving full screen clears
                    // FLAG_FULLSCREEN again but keeps KEEP_SCREEN_ON set.
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    if (fullscreen) {
                        // Hide the header and let the orientation follow the device
                        mHeaderView.setVisibility(View.GONE);
                        ((BasePPActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        window.setAttributes(attrs);
                        ((BasePPActivity) mContext).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    } else {
                        mHeaderView.setVisibility(View.VISIBLE);
                        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        ((BasePPActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        window.setAttributes(attrs);
                        ((BasePPActivity) mContext).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 加载url
     *
     * @param url 网址
     */
    public void loadUrl(String url) {
        String tempUrl;
        if (!url.contains("from=FromNative")) {
            Uri uri = Uri.parse(url);
            if (uri.getQueryParameterNames().isEmpty()) {
                tempUrl = url + "?from=FromNative";
            } else {
                tempUrl = url + "&from=FromNative";
            }
        } else {
            tempUrl = url;
        }
        mCurrentUrl = tempUrl;

        L.i("WebViewManagerURL", "loadUrl URL= " + url);

        // The debug toast is shown only on the main thread, because a Toast needs a Looper.
        if (AppConfigs.isDebug() && PreferenceManager.isShowUrl() && Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(mContext, mCurrentUrl, Toast.LENGTH_LONG).show();
        }

        Map<String, String> extraHeaders = new HashMap<>();

        String token = UserInfoController.get().getToken();
        String UUID = PreferenceManager.getUUID();
        // The header carries this formatted local time as is, while the signature and cookie use a
        // copy with spaces removed and then URL-encoded, so colons become %3A.
        String time = DateUtil.toTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        extraHeaders.put("time", time);
        String urlTime = time;
        try {
            urlTime = urlTime.replaceAll(" ", "");
            urlTime = URLEncoder.encode(urlTime, "UTF-8");
        }catch (Exception e){

        }
        // The signature covers the text "time=" plus the encoded time and is hex-encoded; header
        // and cookie share this one value and timestamp, so both must be built from the same call.
        String signed = MD5Util.convertToHexString(NDKUtils.getSignRequest("time=" + urlTime, AlvoTraApplication.getContext(), AppConfigs.isDebug()));

        extraHeaders.put("access-token", token);
        extraHeaders.put("UUID", UUID);
        extraHeaders.put("signed-request", signed);
        extraHeaders.put("CityCode-PP", CityFactory.getInstance().getSelectedCityCode());
        // Cookies are written before loadUrl so the very first request already carries them.
        if (isNeedCookie()) {
            buildCookie(token, signed, urlTime, UUID);
            setCookie();
        }
        // Loads the marked mCurrentUrl, not the url argument, with the signed headers.
        mWebView.loadUrl(mCurrentUrl, extraHeaders);

        StringBuffer sb = new StringBuffer();
        sb.append("UUID=" + PreferenceManager.getUUID());
        sb.append("&time=" + urlTime);
        sb.append("&signed-request=" + signed);
        L.i("WebViewManager", "header= " + sb.toString());
    }

    public boolean needJump(String url) {
        // A substring test anywhere in the URL, including the path or another parameter's value;
        // jump then reads the real query parameter and returns false for unknown types.
        return !TextUtils.isEmpty(url) && url.contains(PARAM_APP_JUMP_TYPE);
    }

    public boolean jump(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // The jump type is the decoded query value; each known type starts a native screen or
        // another page and returns true so the WebView does not navigate.
        String jumpType = uri.getQueryParameter(PARAM_APP_JUMP_TYPE);
        if ("car_detail".equals(jumpType)) {
            //详情页
            AnalyticsFactory.getInstance().setNextPageFrom("FromH5");
            String carId = uri.getQueryParameter(PARAM_CAR_ID);
            uri.getQueryParameter(PARAM_MAKE);
            uri.getQueryParameter(PARAM_MODULE);
            DataCarInfo carInfo = new DataCarInfo();
            carInfo.setId(carId);
            String startTime = uri.getQueryParameter(PARAM_START_TIME);
            String endTime = uri.getQueryParameter(PARAM_END_TIME);
            // A time filter is attached only when both bounds are present.
            if (!Utils.isEmpty(startTime) && !Utils.isEmpty(endTime)) {
                try {
                    SiftEntity sift = new SiftEntity();
                    SiftEntity.SiftTime siftTime = new SiftEntity.SiftTime();

                    // Seconds are multiplied by 1000 to get milliseconds, e.g. start_time=60 gives
                    // 60000 ms. A non-numeric bound throws NumberFormatException before
                    // setSiftEntity, so the car opens without any time filter.
                    long time = Long.parseLong(startTime) * 1000;
                    Calendar calendarStart = Calendar.getInstance();
                    calendarStart.setTimeInMillis(time);
                    time = Long.parseLong(endTime) * 1000;
                    // The end calendar is cloned from the start so it shares its time zone and
                    // locale; only its time is then overwritten.
                    Calendar calendarEnd = (Calendar) (calendarStart.clone());
                    calendarEnd.setTimeInMillis(time);

                    siftTime.setStartTime(calendarStart);
                    siftTime.setEndTime(calendarEnd);
                    sift.setSiftTime(siftTime);
                    carInfo.setSiftEntity(sift);
                } catch (NumberFormatException e) {
                }
            }
            Intent intent = new Intent(context, CarDetailsNewActivity.class);
            intent.putExtra("extra_car", carInfo);
            context.startActivity(intent);
            return true;
        } else if ("car_list".equals(jumpType)) {
            AnalyticsFactory.getInstance().setNextPageFrom("FromH5");
            // Receives the raw query string after the first "?"; car_list and hybrid_car_find
            // behave identically.
            JumpCenter.getJumpHelper().toSearchCarListByParams(mContext, getParamsFromUrl(url));
            return true;
        } else if ("hybrid_car_find".equals(jumpType)) {
            AnalyticsFactory.getInstance().setNextPageFrom("FromH5");
            JumpCenter.getJumpHelper().toSearchCarListByParams(mContext, getParamsFromUrl(url));
            return true;
        } else if ("insurance_index".equals(jumpType)) {
            //跳到保险
            AnalyticsFactory.getInstance().setNextPageFrom("FromH5");
            // Opens a configured insurance page instead of the URL; when it is not configured,
            // false lets the WebView load the original URL.
            String url_insurance = ResourceUtil.getStaticResource("url_insurance_index");
            if (Utils.isEmpty(url_insurance)) {
                return false;
            }
            JumpCenter.getJumpHelper().toWebView(mContext, url_insurance, null);
            return true;
        } else if ("hybrid_owner_verify".equals(jumpType)) {
            //跳到车主verify页面
            AnalyticsFactory.getInstance().setNextPageFrom("FromH5");
            AutoGotoEntity goToEntity = new AutoGotoEntity();
            goToEntity.setAction("apply_owner");
            Intent intent = new Intent(context, NewCarInfoActivity.class);
            intent.putExtra("goto", goToEntity);
            context.startActivity(intent);
            return true;
        } else if ("rn".equals(jumpType)) {
            // 使用 ReactNative
            JumpCenter.getJumpHelper().toWebViewOrReactNative(context, url, null);
            return true;
        } else if ("sobot".equals(jumpType)) {
            MessageCenter.toSobot();
            return true;
        } else if ("startNativeClass".equals(jumpType)) {
            String pageUrl = mWebView.getUrl();
            // Runs only when the requested URL and the page currently shown are both on the app's
            // own domains; a null page URL is not checked.
            if (isCrossDomain(url) || (pageUrl != null && isCrossDomain(pageUrl))) {
                return false;
            }
            AnalyticsFactory.getInstance().setNextPageFrom("FromH5");
            String params = uri.getQueryParameter("params");
            JumpCenter.getJumpHelper().toStartNativeClass(mContext, params, 0);
            return true;
        } else if ("new_page_h5".equals(jumpType)) {
            JumpCenter.getJumpHelper().toWebView(mContext, url, null);
            return true;
        }

        // Types not listed above return false, and the caller lets the WebView handle the URL.
        return false;
    }

    private String getParamsFromUrl(String url) {
        // Returns everything after the first "?", e.g. "h/p?a=1&b=2" gives "a=1&b=2", fragment
        // included; null when there is no "?".
        int index = url.indexOf("?");
        if (Utils.isEmpty(url) || index == -1) {
            return null;
        }
        return url.substring(index + 1);
    }

    private boolean checkNeedOpenInDefaultBrowser(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The suffix list comes from configuration; when it is null or empty no URL is sent to the
        // external browser.
        List<String> listSuffix = ConfigFactory.getInstance().getOpenDefaultSuffixes();
        if (!Utils.isEmpty(listSuffix)) {
            for (String suffix : listSuffix) {
                if (url.endsWith(suffix)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void callPhone(final String phone) {
        // Cancel only closes the dialog; OK places the call only when the context is a
        // BasePPActivity.
        new CommonDialog(mContext).setTitleTxt(R.string.dialog_title_tip).setContentTxt(mContext.getString(R.string.car_details_confirm_customer_calls, phone)).setBtnOkText(R.string.button_ok, new CommonBaseDialog.CommonDialogListener() {

            @Override
            public void onClick(View v) {
                if (mContext instanceof BasePPActivity) {
                    ((BasePPActivity) mContext).callPhone(phone);
                }
            }
        }).setBtnCancelText(R.string.button_cancel, null).show();
    }

    public void setOnWebViewCallback(OnWebViewCallback onWebViewCallback) {
        mOnWebViewCallback = onWebViewCallback;
    }

    public void refreshWebView() {
        if (!Utils.isEmpty(mCurrentUrl)) {
            // Foreign hosts are reloaded plainly without headers or marker; own-domain URLs go
            // through loadUrl, which signs with a fresh time and does not add the marker twice
            // because it is already present.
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

    public void setNeedCookie(boolean needCookie) {
        isNeedCookie = needCookie;
    }

    private void setCookie() {
        // createInstance must precede the getInstance().sync() call at the end of this method.
        CookieSyncManager.createInstance(mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        // Nothing is written when the map is null or empty, but the sync still runs.
        if (mCookieList != null && !mCookieList.isEmpty()) {
            cookieManager.setAcceptCookie(true);
            for (String key : mCookieList.keySet()) {
                String value = mCookieList.get(key);
                if (AppConfigs.isDebug()) {
                    // Each pair is written to every cookie domain; debug builds add the two test
                    // domains, while the release domains and the app's own domain are written in
                    // all builds.
                    cookieManager.setCookie(".alpha-dev.example", key + "=" + value);
                    cookieManager.setCookie(".beta-test.example", key + "=" + value);
                }
                cookieManager.setCookie(".main-site.example", key + "=" + value);
                cookieManager.setCookie(".second-site.example", key + "=" + value);
                // the app's own pages (Utils.getWebUrl)
                cookieManager.setCookie(".rentapp.example", key + "=" + value);
            }
        }
        CookieSyncManager.getInstance().sync();
    }

    private boolean isCrossDomain(String url) {
        // A URL with no host (for example a relative or "mailto:" URL) counts as cross-domain.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return true;
        }
        if (AppConfigs.isDebug()) {
            // Matching uses a leading dot, so a bare apex host without a subdomain counts as
            // cross-domain; debug and release builds accept different domain sets.
            return !(host.endsWith(".alpha-dev.example") || host.endsWith(".beta-test.example") || host.endsWith(".rentapp.example"));
        } else {
            return !(host.endsWith(".main-site.example") || host.endsWith(".second-site.example") || host.endsWith(".rentapp.example"));
        }
    }

    private void buildCookie(String token, String signed, String time, String UUID) {
        // A new map on every call; entries from getPPHeader are added last and replace any keys
        // with the same name.
        mCookieList = new HashMap<>();
        mCookieList.put("ppuu", token);
        mCookieList.put("ppuid", UUID);
        mCookieList.put("pptt", time);
        mCookieList.put("ppsg", signed);
        mCookieList.put("ppgaid", Utils.buildGALabel());

        mCookieList.putAll(Utils.getPPHeader(Utils.HeaderType.FOR_H5));
    }

    private void showRejectTipDialog() {
        new AlertDialog.Builder(mContext).setTitle(R.string.dialog_title_tip).setMessage(R.string.reject_tip).setNegativeButton(R.string.reject_tip_btn_cancel, null).create().show();
    }

    /**
     * Every method is called from the WebView's client callbacks; returning true from
     * shouldOverrideUrlLoading skips all of this manager's routing for that URL.
     */
    public interface OnWebViewCallback {
        boolean shouldOverrideUrlLoading(WebView webView, String url);

        void onPageFinished(WebView webView, String url);

        void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);

        void onReceivedTitle(WebView webView, String title);

        void onProgressChanged(WebView webView, int newProgress);

        void openFileChooserForLollipop(ValueCallback<Uri[]> filePathCallback);

        void openFileChooser(ValueCallback<Uri> uploadFile);
    }

}
