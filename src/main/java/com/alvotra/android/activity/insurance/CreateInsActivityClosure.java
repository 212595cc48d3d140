/*
 * Lets the TraceActivity advice run CreateInsActivity.onCreateBody. run ignores its arguments and
 * unpacks the activity, bundle and join point from the state array that onCreate built.
 */
package com.alvotra.android.activity.insurance;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateInsActivityClosure extends AroundClosure {
    public CreateInsActivityClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CreateInsActivity.onCreateBody((CreateInsActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
