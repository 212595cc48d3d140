/*
 * Holds an onBackPressed call's activity and join point so around advice can run the body; run
 * invokes it and returns null.
 */
package com.alvotra.android.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnAuthActivity$AjcClosure3 extends AroundClosure {
    public UnAuthActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UnAuthActivity.onBackPressed_aroundBody2((UnAuthActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
