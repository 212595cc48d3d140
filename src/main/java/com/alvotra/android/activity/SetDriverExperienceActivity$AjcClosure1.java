/*
 * Keeps the activity, its saved-state Bundle and the join point in the state array, and runs the
 * real onCreate body with them when the tracing advice proceeds.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetDriverExperienceActivity$AjcClosure1 extends AroundClosure {

    public SetDriverExperienceActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The order must match the array built in SetDriverExperienceActivity.onCreate: activity,
        // Bundle, JoinPoint.
        Object[] state = this.state;
        SetDriverExperienceActivity.onCreate_aroundBody0((SetDriverExperienceActivity) state[0], (Bundle) state[1],
                (JoinPoint) state[2]);
        return null;
    }

}
