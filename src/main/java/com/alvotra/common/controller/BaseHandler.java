/*
 * Stores the given context for subclasses and also keeps it as activity when it is a BaseActivity;
 * otherwise activity stays null.
 */
package com.alvotra.common.controller;

import android.content.Context;

import com.alvotra.common.view.activity.BaseActivity;

public class BaseHandler {
    protected Context mContext;

    protected BaseActivity activity;

    public BaseHandler(Context context) {
        this.mContext = context;
        if (context instanceof BaseActivity)
            activity = (BaseActivity) context;
    }
}
