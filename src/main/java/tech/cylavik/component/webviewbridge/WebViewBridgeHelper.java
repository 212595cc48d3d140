/*
 * Process-wide singleton holding the bridge configuration that every ComWebView reads: an
 * application Context, an optional device-info supplier, an optional registration listener and a
 * default domain whitelist. ComWebView consults the listener or whitelist to decide whether a URL
 * may register handlers, and uses the supplier to extend that URL. It also builds the JSON error
 * replies for an uninitialized helper or bad parameters.
 */
package tech.cylavik.component.webviewbridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewBridgeHelper {

    private static WebViewBridgeHelper sInstance = null;
    private Context context;
    private QueryDeviceInfo queryDeviceInfo;

    /**
     * Created on the first call; every later call returns the same instance.
     */
    public static WebViewBridgeHelper getsInstance() {
        if (sInstance == null) {
            sInstance = new WebViewBridgeHelper();
        }
        return sInstance;
    }

    private WebViewBridgeHelper() {
    }

    public void init(Context cx) {
        this.context = cx;
    }

    /**
     * True once init has been given a non-null Context.
     */
    public boolean isInit() {
        return context != null;
    }

    public JSONObject notInitObject() {
        JSONObject object = new JSONObject();
        try {
            // Codes are stored as strings: "-2" here for not initialized, "-1" below for bad
            // parameters.
            object.put("error", "-2");
            object.put("msg", "WebViewBridgeHelper is not init");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public JSONObject paramsErrorObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("error", "-1");
            object.put("msg", "参数错误");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public Context getContext() {
        return context;
    }

    private List<String> defaultWhiteList;

    public List<String> getDefaultWhiteList() {
        // Rebuilt from the seven fixed entries whenever the list is null or empty, so a caller
        // that clears it gets the defaults back; ComWebView compares each entry with the last two
        // labels of a host.
        if (defaultWhiteList == null || defaultWhiteList.isEmpty()) {
            defaultWhiteList = new ArrayList<>();
            defaultWhiteList.add("site-one.example");
            defaultWhiteList.add("site-two.example");
            defaultWhiteList.add("site-three.example");
            defaultWhiteList.add("site-four.example");
            defaultWhiteList.add("site-five.example");
            defaultWhiteList.add("site-six.example");
            defaultWhiteList.add("site-seven.example");
        }
        return defaultWhiteList;
    }

    private RegisterHandlerListener registerListener;

    public void setRegisterListener(RegisterHandlerListener listener) {
        this.registerListener = listener;
    }

    public RegisterHandlerListener getRegisterListener() {
        return registerListener;
    }

    public QueryDeviceInfo queryDeviceInfo() {
        return queryDeviceInfo;
    }

    public void setQueryDeviceInfo(QueryDeviceInfo queryDeviceInfo){
        this.queryDeviceInfo = queryDeviceInfo;
    }

    public interface RegisterHandlerListener {
        boolean isCanRegister(String url);
    }

    public interface QueryDeviceInfo {
        String getDeviceInfo();
    }
}
