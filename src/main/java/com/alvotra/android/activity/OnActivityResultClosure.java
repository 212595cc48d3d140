/*
 * Lets AspectJ around advice run ScanActivity's activity-result body by unpacking a five-slot
 * array: activity, request and result codes, Intent and JoinPoint.
 */
package com.alvotra.android.activity;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OnActivityResultClosure extends AroundClosure {

    public OnActivityResultClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Reads the array given to the constructor, not the run argument.
        Object[] args = this.state;
        ScanActivity activity = (ScanActivity)args[0];
        // Slots 1 and 2 hold boxed ints, which Conversions.intValue unboxes.
        activity.onActivityResultBody(
                Conversions.intValue(args[1]),
                Conversions.intValue(args[2]),
                (Intent) args[3],
                (JoinPoint) args[4]);
        return null;
    }
}
