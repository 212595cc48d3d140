/*
 * Delivers a triggerEvent request's JSON params to the subclass during checkParams, which always
 * accepts them; execute does nothing and returns null.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;

import org.json.JSONObject;

/**
 * 触发事件: triggerEvent
 * <p>
 */
public abstract class BaseTriggerEventAction extends BaseJsAction {
    @Override
    public String getActionName() {
        return "triggerEvent";
    }

    @Override
    public Object execute(Activity activity) {
        return null;
    }

    @Override
    public boolean checkParams(Object params) {
        // The event work happens here, not in execute.
        getTriggerData((JSONObject) params);
        return true;
    }

    /**
     * 触发事件参数
     *
     * @param object 事件参数
     */
    public abstract void getTriggerData(JSONObject object);
}
