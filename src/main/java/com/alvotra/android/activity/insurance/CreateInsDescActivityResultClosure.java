/*
 * Lets the TraceActivity advice run CreateInsDescActivity.onActivityResultBody. run ignores its
 * arguments and reads the state array in the order onActivityResult packed it, unboxing the
 * request and result codes with Conversions.intValue.
 */
package com.alvotra.android.activity.insurance;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CreateInsDescActivityResultClosure extends AroundClosure {
    public CreateInsDescActivityResultClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CreateInsDescActivity.onActivityResultBody((CreateInsDescActivity) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent) state[3], (JoinPoint) state[4]);
        return null;
    }
}
