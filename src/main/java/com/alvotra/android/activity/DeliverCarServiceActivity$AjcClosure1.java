/*
 * Wraps DeliverCarServiceActivity's onCreate body so the tracing advice can invoke it when it
 * proceeds.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeliverCarServiceActivity$AjcClosure1 extends AroundClosure {
    public DeliverCarServiceActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order must match the array built in onCreate: activity, bundle, join point.
        DeliverCarServiceActivity.onCreate_aroundBody0((DeliverCarServiceActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
