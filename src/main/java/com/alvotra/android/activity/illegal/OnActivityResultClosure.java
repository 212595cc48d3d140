/*
 * Carries the onActivityResult arguments to TraceActivity's advice and, when run, unboxes the two
 * ints and calls IllegalSubmitActivity's static body. The state layout must match the array built
 * in onActivityResult: activity, request code, result code, intent, join point.
 */
package com.alvotra.android.activity.illegal;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OnActivityResultClosure extends AroundClosure {
    public OnActivityResultClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        IllegalSubmitActivity.onActivityResult_aroundBody2((IllegalSubmitActivity) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent) state[3], (JoinPoint) state[4]);
        return null;
    }
}
