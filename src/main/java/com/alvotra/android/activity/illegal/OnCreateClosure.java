/*
 * Closure that, when the advice runs it, calls IllegalSubmitActivity's static onCreate body with
 * the activity, bundle and join point kept in the order onCreate stored them.
 */
package com.alvotra.android.activity.illegal;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        IllegalSubmitActivity.onCreate_aroundBody0((IllegalSubmitActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
