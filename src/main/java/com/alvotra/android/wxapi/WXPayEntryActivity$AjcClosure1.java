/*
 * Closure given to the tracing aspect's around advice; run unpacks activity, bundle and join point
 * from its state array and calls WXPayEntryActivity.onCreate_aroundBody0.
 */
package com.alvotra.android.wxapi;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WXPayEntryActivity$AjcClosure1 extends AroundClosure {
    public WXPayEntryActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WXPayEntryActivity.onCreate_aroundBody0((WXPayEntryActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
