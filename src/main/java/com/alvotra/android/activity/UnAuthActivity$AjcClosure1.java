/*
 * Holds an onCreate call's activity, bundle and join point so around advice can run the real body;
 * run unpacks them in that order and returns null.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnAuthActivity$AjcClosure1 extends AroundClosure {
    public UnAuthActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UnAuthActivity.onCreate_aroundBody0((UnAuthActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
