/*
 * Holds a ScanActivity, its Bundle and a JoinPoint so AspectJ around advice can run the activity's
 * creation body.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {

    public OnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] args = this.state;
        ScanActivity activity = (ScanActivity)args[0];
        // The casts rely on the constructor array keeping this slot order.
        activity.onCreateBody((Bundle) args[1], (JoinPoint) args[2]);
        return null;
    }
}
