/*
 * Closure that the trace aspect runs in place of AboutPPActivity.onCreate; run unpacks the stored
 * activity, bundle and join point and calls doOnCreate.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AboutPPOnCreateClosure extends AroundClosure {

    public AboutPPOnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((AboutPPActivity) state[0]).doOnCreate((Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }

}
