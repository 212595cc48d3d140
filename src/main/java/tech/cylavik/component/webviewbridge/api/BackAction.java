/*
 * Closes the current activity for the back request; any params are accepted and execute returns
 * null, so no result data is produced.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;

/**
 * 返回键
 */

public class BackAction extends BaseJsAction {
    @Override
    public Object execute(Activity activity) {
        activity.finish();
        return null;
    }

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public String getActionName() {
        return "back";
    }
}
