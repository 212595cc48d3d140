package com.alvotra.android.controller;

import android.content.Context;

import com.alvotra.android.AlvoTraApplication;
import com.alvotra.common.controller.arouter.PushService;
import com.alvotra.common.utils.ContextUtil;

/**
 * Delegates push state to the application object; the cast assumes the running Application is an
 * AlvoTraApplication.
 */
public class PushServiceImpl implements PushService {
    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isPushEnable() {
        // Throws ClassCastException if ContextUtil returns any other Application subclass.
        return ((AlvoTraApplication)ContextUtil.getApplication()).isPushEnable();
    }

    @Override
    public void setPushState(boolean enabled) {
        ((AlvoTraApplication)ContextUtil.getApplication()).setPushState(enabled);
    }
}
