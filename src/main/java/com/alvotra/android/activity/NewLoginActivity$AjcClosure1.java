/*
 * Lets the trace advice run NewLoginActivity's real onCreate body from its state array. Slots 0, 1
 * and 2 hold the activity, the Bundle and the JoinPoint.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewLoginActivity$AjcClosure1 extends AroundClosure {
    public NewLoginActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override

    public java.lang.Object run(java.lang.Object[] args) {
        // The args parameter is not used. Only the captured state array is.
        Object[] state = this.state;
        NewLoginActivity.onCreateAroundBody((NewLoginActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
