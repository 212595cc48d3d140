/*
 * Wraps CouponHistoryActivity's onCreate body so the tracing advice can invoke it when it
 * proceeds.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponHistoryActivity$AjcClosure1 extends AroundClosure {
    public CouponHistoryActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order must match the array built in onCreate: activity, bundle, join point.
        CouponHistoryActivity.onCreate_aroundBody0((CouponHistoryActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
