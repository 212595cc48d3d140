/*
 * Holds the activity, bundle and join point in its state array so the tracing advice can later run
 * the activity's real onCreate body; run ignores its argument.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetHandoverTimeActivity$AjcClosure1 extends AroundClosure {
    public SetHandoverTimeActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SetHandoverTimeActivity.onCreate_aroundBody0((SetHandoverTimeActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
