/*
 * Bridge handler that names itself, validates parameters and runs on an Activity.
 */
package tech.cylavik.component.webviewbridge;

import android.app.Activity;

public interface IJsToNativeAction extends WVJBWebViewClient.WVJBHandler {
    String getActionName();

    boolean checkParams(Object params);

    Object execute(Activity activity);
}
