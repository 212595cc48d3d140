/*
 * Holds one onKeyDown call for the TraceActivity advice and runs the real key handling when
 * invoked.
 */
package com.alvotra.common.view.activity;

import android.view.KeyEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class WebViewActivity$AjcClosure5 extends AroundClosure {
    public WebViewActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The key code travels boxed in state[1], and the boolean result is boxed again, because
        // AroundClosure.run takes and returns only Object.
        return Conversions.booleanObject(WebViewActivity.onKeyDown_aroundBody4((WebViewActivity) state[0],
                Conversions.intValue(state[1]), (KeyEvent) state[2], (JoinPoint) state[3]));
    }
}
