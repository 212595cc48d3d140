/*
 * Keeps onActivityResult arguments for trace advice and, when run, passes them on to the
 * activity's real body.
 */
package com.alvotra.android.activity.insurance;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InsuranceDetailActivity$AjcClosure3 extends AroundClosure {
    public InsuranceDetailActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Both codes sit boxed at state[1] and state[2], so Conversions unboxes them back to int
        // before the call.
        InsuranceDetailActivity.onActivityResult_aroundBody2((InsuranceDetailActivity) state[0],
                Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent) state[3], (JoinPoint) state[4]);
        return null;
    }
}
