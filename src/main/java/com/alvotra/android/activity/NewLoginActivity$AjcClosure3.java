/*
 * Lets the trace advice run NewLoginActivity's real onBackPressed body. State slot 0 holds the
 * activity and slot 1 holds the JoinPoint.
 */
package com.alvotra.android.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewLoginActivity$AjcClosure3 extends AroundClosure {
    public NewLoginActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override

    public java.lang.Object run(java.lang.Object[] args) {
        // The args parameter is ignored in favour of the state captured by the constructor.
        Object[] state = this.state;
        NewLoginActivity.onBackPressedAroundBody((NewLoginActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
