/*
 * Lets AspectJ around advice run a ScanActivity's teardown body from a two-slot array holding the
 * activity and a JoinPoint.
 */
package com.alvotra.android.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnDestroyClosure extends AroundClosure {

    public OnDestroyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] args = this.state;
        ScanActivity activity = (ScanActivity)args[0];
        activity.onDestroyBody((JoinPoint) args[1]);
        return null;
    }
}
