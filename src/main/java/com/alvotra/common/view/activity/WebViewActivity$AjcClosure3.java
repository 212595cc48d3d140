/*
 * Holds the activity and join point of one onDestroy call. When the TraceActivity advice runs it,
 * it executes the real onDestroy body, which lowers the open-page count.
 */
package com.alvotra.common.view.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebViewActivity$AjcClosure3 extends AroundClosure {
    public WebViewActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WebViewActivity.onDestroy_aroundBody2((WebViewActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
