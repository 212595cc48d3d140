/*
 * Lets the trace advice run NewInvitationActivity's real onCreate body. The stored state slots 0,
 * 1 and 2 must hold the activity, the Bundle and the JoinPoint, in that order.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewInvitationActivity$AjcClosure1 extends AroundClosure {
    public NewInvitationActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override

    public java.lang.Object run(java.lang.Object[] args) {
        // The args parameter is ignored. The arguments come from the state array captured in the
        // constructor.
        Object[] state = this.state;
        NewInvitationActivity.onCreateAroundBody((NewInvitationActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
