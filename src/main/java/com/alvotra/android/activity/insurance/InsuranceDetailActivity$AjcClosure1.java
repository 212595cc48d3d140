/*
 * Keeps the arguments of InsuranceDetailActivity.onCreate so trace advice can run the real body
 * later; state holds the activity, the saved bundle and the join point, in that order.
 */
package com.alvotra.android.activity.insurance;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InsuranceDetailActivity$AjcClosure1 extends AroundClosure {
    public InsuranceDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InsuranceDetailActivity.onCreate_aroundBody0((InsuranceDetailActivity) state[0], (Bundle) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
