/*
 * A WebView subclass that hosts a JavaScript bridge gated by a URL whitelist, and each constructor
 * attaches an APMInterface under the name apm. registerUrl stores the page URL, decides isSafeUrl
 * through the helper's listener or default whitelist, and appends app_info for accepted URLs.
 * useBridge enables JavaScript, restricts file and password settings, installs a WVJBWebViewClient
 * and registers the built-in actions. Call registerUrl before useBridge, because registerHandler
 * drops every action while isSafeUrl is false; call useBridge before callHandler or isPreventBack,
 * which need the client it sets.
 */
package tech.cylavik.component.webviewbridge;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.AlertAction;
import tech.cylavik.component.webviewbridge.api.BackAction;
import tech.cylavik.component.webviewbridge.api.ConfirmAction;
import tech.cylavik.component.webviewbridge.api.CreateWebViewAction;
import tech.cylavik.component.webviewbridge.api.GetDeviceInfoAction;
import tech.cylavik.component.webviewbridge.api.GetLocationAction;
import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;
import tech.cylavik.component.webviewbridge.api.MakePhoneCallAction;
import tech.cylavik.component.webviewbridge.api.StorageAction;
import tech.cylavik.component.webviewbridge.api.TriggerEventAction;

public class ComWebView extends WebView {
  /**
   * Name under which each instance exposes its APMInterface to page scripts.
   */
  public final static String ANDROID_OBJECT_NAME = "apm";
  private final String TAG = ComWebView.class.getSimpleName();
  private long loadTime;
  /**
   * Set by setLoadTimeStart and cleared by getLoadTime, so each recorded start is read at most
   * once.
   */
  private boolean isSetLoadTime = false;
  private HasBack hasBack;
  private String url;
  /**
   * Result of isSafe for the current url, recomputed on every registerUrl call; it gates all
   * handler registration.
   */
  private boolean isSafeUrl;
  private WVJBWebViewClient webViewClient;
  private APMInterface apmInterface;

  public ComWebView(Context context) {
    super(context);
    apmInterface = new APMInterface(this);
    super.addJavascriptInterface(apmInterface, ANDROID_OBJECT_NAME);
  }

  public ComWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    apmInterface = new APMInterface(this);
    super.addJavascriptInterface(apmInterface, ANDROID_OBJECT_NAME);
  }

  public ComWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    apmInterface = new APMInterface(this);
    super.addJavascriptInterface(apmInterface, ANDROID_OBJECT_NAME);
  }

  public APMInterface getApmInterface() {
    return apmInterface;
  }

  private void setLoadTimeStart() {
    loadTime = System.currentTimeMillis();
    isSetLoadTime = true;
  }

  /**
   * Returns milliseconds since setLoadTimeStart, or -1 when no start is pending; e.g. a start at
   * 1000 read at 1450 gives 450, and a second read gives -1.
   */
  private long getLoadTime() {
    if (!isSetLoadTime){
      return -1;
    }
    isSetLoadTime = false;
    return System.currentTimeMillis() - loadTime;
  }

  /**
   * The shorter overloads fill in defaults: isDebug is true when omitted, and the client is null,
   * so the full overload creates its own.
   */
  public void useBridge(GetUserInfoAction.UserInfo userInfo,
                        GetDeviceInfoAction.DeviceInfo deviceInfo,
                        GetLocationAction.LocationInfo locationInfo) {
    useBridge(userInfo, deviceInfo, locationInfo, true);
  }

  public void useBridge(GetUserInfoAction.UserInfo userInfo,
                        GetDeviceInfoAction.DeviceInfo deviceInfo,
                        GetLocationAction.LocationInfo locationInfo,
                        WVJBWebViewClient client) {
    useBridge(userInfo, deviceInfo, locationInfo, true, client);
  }

  public void useBridge(GetUserInfoAction.UserInfo userInfo,
                        GetDeviceInfoAction.DeviceInfo deviceInfo,
                        GetLocationAction.LocationInfo locationInfo,
                        boolean isDebug) {
    useBridge(userInfo, deviceInfo, locationInfo, isDebug, null);
  }

  public void useBridge(GetUserInfoAction.UserInfo userInfo,
                        GetDeviceInfoAction.DeviceInfo deviceInfo,
                        GetLocationAction.LocationInfo locationInfo,
                        boolean isDebug,
                        WVJBWebViewClient client) {
    getSettings().setUseWideViewPort(true);
    getSettings().setLoadWithOverviewMode(true);
    // 设置html5的localstorage可用
    getSettings().setDomStorageEnabled(true);
    // 设置支持js
    getSettings().setJavaScriptEnabled(true);

    // Removes interfaces the platform injects under fixed names, then turns off password saving
    // and all file access; the apm interface added in the constructor has a different name and
    // stays.
    removeDefaultInterfaces();
    clearPasswordCache();
    forbidFileAccess();

    setWebChromeClient(new WebChromeClient());
    if (client == null) {
      // Without a supplied client, the view's Context is cast to Activity, so this path requires
      // the view to have been created with an Activity context.
      webViewClient = new WVJBWebViewClient((Activity) getContext(), ComWebView.this);
    } else {
      webViewClient = client;
    }

    // 设置调试模式
    if (isDebug) {
      webViewClient.enableLogging();
    }

    // Each of these calls is ignored unless registerUrl accepted the URL earlier.
    registerHandler(new CreateWebViewAction(ComWebView.this));
    registerHandler(new BackAction());
    registerHandler(new GetUserInfoAction(userInfo));
    registerHandler(new GetDeviceInfoAction(deviceInfo));
    registerHandler(new GetLocationAction(locationInfo));
    registerHandler(new MakePhoneCallAction());
    registerHandler(new TriggerEventAction());
    registerHandler(new StorageAction());
    registerHandler(new ConfirmAction());
    registerHandler(new AlertAction());

    // 获取是否有回退功能
    addJavascriptInterface(new HasBackInterface(), "hasBackObject");

    setWebViewClient(webViewClient);
  }

  /**
   * 移除系统默认注入的js接口
   */
  private void removeDefaultInterfaces() {
    removeJavascriptInterface("searchBoxJavaBridge_");
    removeJavascriptInterface("accessibility");
    removeJavascriptInterface("accessibilityTraversal");
  }

  /**
   * 关闭密码保存
   */
  private void clearPasswordCache() {
    getSettings().setSavePassword(false);
  }

  /**
   * 禁止文件访问
   */
  public void forbidFileAccess() {
    getSettings().setAllowFileAccess(false);
    getSettings().setAllowFileAccessFromFileURLs(false);
    getSettings().setAllowUniversalAccessFromFileURLs(false);
  }

  /**
   * 调用js方法
   *
   * @param handlerName js端注册的handler名称
   * @param data        js端方法需要入参数据
   * @param callback    js端方法执行完成后回调
   */
  public void callHandler(String handlerName, JSONObject data, WVJBWebViewClient.WVJBResponseCallback callback) {
    // Throws if useBridge has not yet set webViewClient.
    webViewClient.callHandler(handlerName, data, callback);
  }

  /**
   * 判断是否需要拦截
   */
  public void isPreventBack(HasBack hasBack, final PreventBack preventBack) {
    // Also asks the page whether it can go back; that answer arrives separately through
    // hasBackObject.
    checkHasBack(hasBack);
    webViewClient.callHandler("back", null, new WVJBWebViewClient.WVJBResponseCallback() {
      @Override
      public void callback(Object data) {
        // Stays false when the reply is not a JSON object or lacks preventDefault, so preventBack
        // then receives false.
        boolean isPrevent = false;
        try {
          JSONObject object = new JSONObject(data.toString());
          isPrevent = object.optBoolean("preventDefault");
        } catch (JSONException e) {
          e.printStackTrace();
        }
        preventBack.onPrevent(isPrevent);
      }
    });
  }

  public void callHandlerRightBtnClick() {
    callHandler("headerRightBtnClick", null, new WVJBWebViewClient.WVJBResponseCallback() {
      @Override
      public void callback(Object data) {
        Toast.makeText(getContext(), "调用js的headerRightBtnClick方法--> 成功: " + data, Toast.LENGTH_LONG).show();
      }
    });
  }

  public void callHandlerBack() {
    callHandler("back", null, new WVJBWebViewClient.WVJBResponseCallback() {
      @Override
      public void callback(Object data) {
        Toast.makeText(getContext(), "调用js的back方法--> 成功: " + data, Toast.LENGTH_LONG).show();
      }
    });
  }

  public void checkHasBack(HasBack hasBack) {
    this.hasBack = hasBack;
    // Runs the page's global hasBack function; the page answers by calling hasBackObject.hasBack,
    // which reaches the callback stored above.
    loadUrl("javascript:hasBack();");
  }

  /**
   * May differ from the URL passed to registerUrl, because accepted URLs gain an app_info query
   * parameter.
   */
  public String getRegisterUrl() {
    return url;
  }

  public void registerUrl(String url) {
    this.url = url;
    // The whitelist check runs on the URL as given, before app_info is appended.
    isSafeUrl = isSafe();
    if(isSafeUrl){
      addDeviceInfo();
    }
  }

  private void addDeviceInfo() {
    // With no supplier, an empty info string or any exception while building the URI, url stays
    // unchanged.
    try {
      WebViewBridgeHelper.QueryDeviceInfo deviceInfo = WebViewBridgeHelper.getsInstance().queryDeviceInfo();
      if (deviceInfo==null) return;
      String info = deviceInfo.getDeviceInfo();
      if (!TextUtils.isEmpty(info)) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("app_info", info);
        url = builder.toString();
      }
    } catch (Exception e) {
    }
  }

  public void registerHandler(IJsToNativeAction action) {
    // Skips registration without any message when the current URL failed the whitelist check,
    // including when registerUrl was never called.
    if(!isSafeUrl){
      return;
    }
    if (webViewClient == null) {
      Log.e(TAG, "请先调用 useBridge 方法");
    }
    webViewClient.registerHandler(action);
  }

  public void registerHandler(ArrayList<IJsToNativeAction> actionList) {
    if(!isSafeUrl){
      return;
    }
    for (IJsToNativeAction action : actionList) {
      registerHandler(action);
    }
  }

  /**
   * 只有白名单内的域名才允许注册js方法
   */
  private boolean isSafe() {
    // A registered listener decides alone, and its answer replaces both the empty-URL check and
    // the default whitelist.
    WebViewBridgeHelper.RegisterHandlerListener listener = WebViewBridgeHelper.getsInstance().getRegisterListener();
    if (listener != null){
      return listener.isCanRegister(url);
    }
    if (TextUtils.isEmpty(url)) {
      return false;
    }

    List<String> defaultList = WebViewBridgeHelper.getsInstance().getDefaultWhiteList();
    if (defaultList != null && !defaultList.isEmpty()) {
      try {
        //一些不规范的url格式处理,转为规范的
        String url = this.url.replaceAll("[\\\\#@]", "/");
        URI uri = new URI(url);
        String host = uri.getHost();
        for (String innerHost : defaultList) {
          if (!TextUtils.isEmpty(innerHost) && !TextUtils.isEmpty(host)) {
            // Only the last two host labels are compared, exactly and case-sensitively, so host
            // m.a.example matches the entry a.example.
            if (TextUtils.equals(innerHost, getStrByPoint(host))) {
              return true;
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  /**
   * 取域名的最后两段
   */
  public String getStrByPoint(String result) {
    if (TextUtils.isEmpty(result)) {
      return "";
    }
    int endIndex = result.lastIndexOf(".");
    if (endIndex == -1) {
      return result;
    }
    // Looks for a second dot left of the last one; e.g. x.y.z gives endIndex 3 and firstIndex 1
    // and returns y.z, while a host with one dot or none is returned whole.
    int firstIndex = result.lastIndexOf(".", endIndex - 1);
    if (firstIndex == -1) {
      return result;
    }
    return result.substring(firstIndex + 1);
  }

  public WVJBWebViewClient getWVJBWebViewClient() {
    return webViewClient;
  }

  public interface HasBack {
    void hasBack(boolean hasBack);
  }

  public interface PreventBack {
    void onPrevent(boolean isPrevent);
  }

  class HasBackInterface {
    @JavascriptInterface
    public void hasBack(boolean hasBack) {
      // Drops the page's answer when checkHasBack has not stored a callback.
      if (ComWebView.this.hasBack != null)
        ComWebView.this.hasBack.hasBack(hasBack);
    }
  }

}
