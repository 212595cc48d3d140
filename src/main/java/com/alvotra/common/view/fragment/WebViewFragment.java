/*
 * Hosts a bridge-enabled web view for a URL passed in its arguments and exposes user, device and
 * location data plus JavaScript action handlers to the page. onCreateView initialises the bridge
 * helper and subscribes to user-sync events. onViewCreated configures the view, registers handlers
 * and loads the page, and onDestroyView tears the view down. Title changes reach the host activity
 * through ChangeTitleCallback. onBack asks the page whether to prompt before going back in history
 * or finishing the activity. Login state is pushed to the page on every resume and after a user
 * sync.
 */
package com.alvotra.common.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.common.R;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.constant.Constants;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.js.action.BaseSetTitleBarAction;
import com.alvotra.common.utils.js.action.BoxingUploadImageAction;
import com.alvotra.common.utils.js.action.CityInfoAction;
import com.alvotra.common.utils.js.action.CreateWebViewAction;
import com.alvotra.common.utils.js.action.LoginAction;
import com.alvotra.common.utils.js.action.ShareAction;
import com.alvotra.common.utils.js.action.StartNativeClassAction;
import com.alvotra.common.view.dialog.CommonTextDialog;

import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.network.EnvironmentConfig;
import tech.cylavik.component.network.JGZMonitorRequest;
import tech.cylavik.component.network.PhoneInfoHelper;
import tech.cylavik.component.webviewbridge.ComWebView;
import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;
import tech.cylavik.component.webviewbridge.api.GetDeviceInfoAction;
import tech.cylavik.component.webviewbridge.api.GetLocationAction;
import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;

/**
 *   webViewFragment
 */
public class WebViewFragment extends BaseFragment {
    public static final String KEY_WEBVIEW_PAGE_URL = "page_url";
    public static final String KEY_WEBVIEW_PAGE_TITLE = "page_title";
    /**
     * Absent from the arguments, this flag counts as true and the action handlers are registered.
     */
    public static final String KEY_WEBVIEW_PAGE_ACTION = "page_action";
    private ComWebView mWebView;
    private ChangeTitleCallback changeTitleCallback;
    /**
     * One instance is registered with the bridge and reused by onResume and the sync subscription
     * to report login state.
     */
    private LoginAction mLoginAction = new LoginAction();
    private BoxingUploadImageAction uploadImageAction;
    /**
     * The same object handed to useBridge, so refreshWebViewUser changes that instance in place.
     */
    private GetUserInfoAction.UserInfo mUserInfo;

    /**
     * With null args no arguments are set, and onViewCreated then returns before creating or
     * loading anything.
     */
    public static WebViewFragment get(Bundle args) {
        WebViewFragment fragment = new WebViewFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public interface ChangeTitleCallback {
        void changeTitle(BaseSetTitleBarAction.TitleBarInfo titleBarInfo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only set when the host activity implements the interface; otherwise title updates from
        // arguments or the page are dropped.
        if (context instanceof ChangeTitleCallback) {
            changeTitleCallback = (ChangeTitleCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the context stored by BaseFragment.onAttach, so this runs only while attached.
        WebViewBridgeHelper.getsInstance().init(mContext.getApplicationContext());
        // Scoped to this fragment; on each sync event while logged in, the stored user info is
        // refreshed and the page is told the user is logged in.
        RxBus.withFragment(this)
                .setEventCode(RxBusConstant.EVENT_CODE_SYNC_USER_ME)
                .onNext(rxEvent -> {
                    if (UserInfoController.get().isUserLogin()) {
                        refreshWebViewUser();
                        mLoginAction.login(true);
                    }
                })
                .create();
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //补充桥接域名白名单
        if (WebViewBridgeHelper.getsInstance().getDefaultWhiteList().size() < 10) {
            // The three hosts are appended only while the shared list holds fewer than ten
            // entries.
            WebViewBridgeHelper.getsInstance().getDefaultWhiteList().add("alpha-host.example");
            WebViewBridgeHelper.getsInstance().getDefaultWhiteList().add("beta-host.example");
            // the app's own pages (Utils.getWebUrl)
            WebViewBridgeHelper.getsInstance().getDefaultWhiteList().add("rentapp.example");
        }
        Bundle bundle = getArguments();
        // Without arguments mWebView stays null, so onBack and destroyWebView then do nothing.
        if (null == bundle) {
            return;
        }
        String pageUrl = bundle.getString(KEY_WEBVIEW_PAGE_URL);
        mWebView = view.findViewById(R.id.webview);
        mWebView.registerUrl(pageUrl);
        //注册模块
        mWebView.useBridge(getWebViewUser(), getDeviceInfo(), getLocation());
        //注册打开scheme
        mWebView.getWVJBWebViewClient().setOverrideUrlLoadingListener((webView, url) -> {
            // Links starting with this scheme prefix are routed through ARouter and consumed; any
            // other URL loads in the web view as usual.
            if (url.startsWith("alvotra")) {
                Uri uri = Uri.parse(url);
                ARouter.getInstance().build(uri).navigation(mContext);
                return true;
            }
            return false;
        });
        //注册埋点
        mWebView.getWVJBWebViewClient().setWVonPageFinishedListener(new WebViewLoadListener());
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        mWebView.getSettings().setDisplayZoomControls(false);
        //android 特殊处理
        mWebView.getSettings().setUserAgentString(String.format(Locale.CHINA, "%s %s/%s_%s_%s_%s$",
                mWebView.getSettings().getUserAgentString(),
                "Cylavik", "zuche", "android", Utils.getVerName(), Constants.APP_ID));
        //调试模式
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Remote inspection of page contents is enabled only in debug builds.
        WebView.setWebContentsDebuggingEnabled(Utils.isDebug());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from API 21, hence the version check.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置进度条
        ProgressBar progressBar = view.findViewById(R.id.progress);
        progressBar.setProgress(0);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the bar hides after 100 ms; any lower value shows it again, so a new
                // navigation brings the bar back.
                if (newProgress >= 100) {
                    progressBar.postDelayed(() -> progressBar.setVisibility(View.GONE), 100);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        String pageTitle = bundle.getString(KEY_WEBVIEW_PAGE_TITLE);
        // A title from the arguments is shown before the page sets one itself through the
        // title-bar action.
        if (!TextUtils.isEmpty(pageTitle) && changeTitleCallback != null) {
            BaseSetTitleBarAction.TitleBarInfo titleBarInfo = new BaseSetTitleBarAction.TitleBarInfo();
            titleBarInfo.title = pageTitle;
            changeTitleCallback.changeTitle(titleBarInfo);
        }
        // Handlers are skipped only when the caller passes false explicitly.
        if (bundle.getBoolean(KEY_WEBVIEW_PAGE_ACTION, true)) {
            registerComWebViewAction();
        }
        mWebView.loadUrl(pageUrl);
        if (!(TextUtils.isEmpty(pageUrl))) {
            Uri uri = Uri.parse(pageUrl);
            String schema = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            String query = uri.getQuery();
            JGZMonitorRequest.getInstance().postErrorLog("zc_webview_gz", schema + host + path, query);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the page learns of a login or logout made on another screen.
        mLoginAction.login(UserInfoController.get().isUserLogin());
    }

    private void registerComWebViewAction() {
        // Kept in a field so onActivityResult can pass picker results back to it.
        uploadImageAction = new BoxingUploadImageAction(this);
        mWebView.registerHandler(new CreateWebViewAction(mWebView));
        // Titles set by the page are forwarded to the host, or dropped if it has no callback.
        mWebView.registerHandler(new BaseSetTitleBarAction() {
            @Override
            public void setTitleBar(Activity activity, TitleBarInfo titleBarInfo) {
                if (changeTitleCallback != null) {
                    changeTitleCallback.changeTitle(titleBarInfo);
                }
            }
        });
        mWebView.registerHandler(mLoginAction);
        mWebView.registerHandler(uploadImageAction);
        mWebView.registerHandler(new CityInfoAction());
        mWebView.registerHandler(new ShareAction());
        mWebView.registerHandler(new StartNativeClassAction());
    }

    private GetUserInfoAction.UserInfo getWebViewUser() {
        DataUserMe user = UserInfoController.get().getUser();
        // UserInfo is an inner class, so an enclosing GetUserInfoAction instance is needed to
        // create it.
        GetUserInfoAction.UserInfo userInfo = (new GetUserInfoAction()).new UserInfo();
        // When no user is loaded, token and phone become empty strings; the user id is read either
        // way.
        userInfo.token = user != null ? UserInfoController.get().getToken() : "";
        userInfo.phone = user != null ? user.getHp() : "";
        userInfo.userId = UserInfoController.get().getOriginUserID();
        mUserInfo = userInfo;
        return userInfo;
    }

    private void refreshWebViewUser() {
        // Does nothing until getWebViewUser has run in onViewCreated.
        if (mUserInfo == null) {
            return;
        }
        DataUserMe user = UserInfoController.get().getUser();
        mUserInfo.token = user != null ? UserInfoController.get().getToken() : "";
        mUserInfo.phone = user != null ? user.getHp() : "";
        mUserInfo.userId = UserInfoController.get().getOriginUserID();
    }

    private GetDeviceInfoAction.DeviceInfo getDeviceInfo() {
        // Each getter reads its source when the bridge calls it, so values are current rather than
        // fixed at creation.
        return new GetDeviceInfoAction.DeviceInfo() {
            @Override
            public String getEnv() {
                return EnvironmentConfig.environment.toString();
            }

            @Override
            public String getAppId() {
                return Constants.APP_ID;
            }

            @Override
            public String getAgency() {
                return Utils.getAppChannel();
            }

            @Override
            public String getDeviceId() {
                return PhoneInfoHelper.IMEI;
            }

            @Override
            public String getScreeWH() {
                // A 1080 by 1920 screen yields "1080x1920".
                return PhoneInfoHelper.screenWidth + "x" + PhoneInfoHelper.screenHeight;
            }

            @Override
            public String getAppVersion() {
                return PhoneInfoHelper.versionName;
            }
        };
    }

    private GetLocationAction.LocationInfo getLocation() {
        return Objects.requireNonNull(new GetLocationAction()).new LocationInfo() {
            @Override
            public String getLongitude() {
                MapEntity currentLocation = LocationFactory.getInstance().getCurrentLocation();
                // With no current location, fixed fallback strings are returned instead of
                // coordinates.
                return currentLocation == null ? "110" : String.valueOf(currentLocation.getLongitude());
            }

            @Override
            public String getLatitude() {
                MapEntity currentLocation = LocationFactory.getInstance().getCurrentLocation();
                return currentLocation == null ? "36" : String.valueOf(currentLocation.getLatitude());
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyWebView();
    }

    private void destroyWebView() {
        // The view is removed from its parent before destroy. Any exception is printed and
        // swallowed so teardown finishes, and nulling the field turns later onBack calls into
        // no-ops.
        try {
            if (mWebView != null) {
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                if (parent != null) {
                    parent.removeView(mWebView);
                }
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回退拦截
     *
     */
    public void onBack() {
        if (mWebView == null) {
            return;
        }

        // The callback receives the JSON-encoded result, or the text "null" when the page returns
        // nothing. Empty, "null" or unparsable results, and a false is_prompt, all go straight to
        // onBackInternal.
        mWebView.evaluateJavascript("javascript:checkShouldPrompt()", s -> {
            Log.d("JSVC", s);
            if (!TextUtils.isEmpty(s) && !TextUtils.equals(s, "null")) {
                try {
                    JSONObject jObj = new JSONObject(s);
                    if (jObj.optBoolean("is_prompt")) {
                        String title = jObj.optString("title", "提示");
                        String content = jObj.optString("content", "确定要退出吗?");
                        String leftTxt = jObj.optString("left_text", "退出");
                        String rightTxt = jObj.optString("right_text", "再看看");

                        // Only the cancel button, labelled with left_text, leaves the page; no
                        // listener is set here for the confirm button.
                        new CommonTextDialog(mContext)
                                .setTitleTxt(title)
                                .setContentTxt(content)
                                .setBtnOkText(rightTxt)
                                .setBtnCancelText(leftTxt)
                                .setBtnCancelListener(view -> onBackInternal())
                                .show();
                    } else {
                        onBackInternal();
                    }
                } catch (JSONException e) {
                    onBackInternal();
                    e.printStackTrace();
                }
            } else {
                onBackInternal();
            }
        });
    }

    private void onBackInternal() {
        if (mWebView == null) {
            return;
        }

        // Page history is consumed first, and the activity finishes only when there is none left.
        if (mWebView.canGoBack()) {
            //返回上一页面
            mWebView.goBack();
        } else {
            //退出Activity
            finishActivity();
        }
    }

    private void finishActivity() {
        // Skipped when there is no activity or it is already finishing, so repeated back presses
        // do not call finish twice.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; the upload action is only set when handlers were registered.
        if (uploadImageAction != null) {
            uploadImageAction.doCallback(requestCode, resultCode, data);
        }
    }

    private static class WebViewLoadListener extends com.cylavik.apm.capture.listener.WebViewLoadListener {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Called after the base listener has seen the error, so a page with a certificate
            // error is never loaded.
            handler.cancel();
        }
    }
}
