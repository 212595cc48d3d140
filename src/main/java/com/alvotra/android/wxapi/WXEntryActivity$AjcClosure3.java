/*
 * Closure given to the tracing aspect's around advice; run unpacks activity, intent and join point
 * from its state array and calls WXEntryActivity.onNewIntent_aroundBody2.
 */
package com.alvotra.android.wxapi;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WXEntryActivity$AjcClosure3 extends AroundClosure {
    public WXEntryActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WXEntryActivity.onNewIntent_aroundBody2((WXEntryActivity) state[0], (Intent) state[1], (JoinPoint) state[2]);
        return null;
    }
}
