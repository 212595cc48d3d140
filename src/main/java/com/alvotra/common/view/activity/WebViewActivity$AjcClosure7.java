/*
 * Holds one onActivityResult call for the TraceActivity advice and runs the real result handling
 * when invoked.
 */
package com.alvotra.common.view.activity;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class WebViewActivity$AjcClosure7 extends AroundClosure {
    public WebViewActivity$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in onActivityResult: activity, requestCode,
        // resultCode, data, join point.
        WebViewActivity.onActivityResult_aroundBody6((WebViewActivity) state[0], Conversions.intValue(state[1]),
                Conversions.intValue(state[2]), (Intent) state[3], (JoinPoint) state[4]);
        return null;
    }
}
