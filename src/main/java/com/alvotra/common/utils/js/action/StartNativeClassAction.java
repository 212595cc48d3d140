package com.alvotra.common.utils.js.action;

import android.app.Activity;

import com.alvotra.common.utils.JumpUtil;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

/**
 * 打开原生页面: the page names the screen by class_name (with class_params), as the older H5 bridge's
 * startNativeClass does.
 */
public class StartNativeClassAction extends BaseJsAction {
    private String params;

    @Override
    public boolean checkParams(Object params) {
        // The argument is kept as its string form; a null argument stays null and fails the check.
        this.params = params == null ? null : params.toString();
        return params != null;
    }

    @Override
    public Object execute(Activity activity) {
        // The raw params string is handed on whole; JumpUtil reads class_name and class_params
        // from it.
        JumpUtil.toStartNativeClass(activity, params, 0);
        return null;
    }

    @Override
    public String getActionName() {
        // Must match the action name the page calls.
        return "startNativeClass";
    }
}
