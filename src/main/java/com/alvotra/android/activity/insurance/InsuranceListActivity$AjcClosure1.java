/*
 * Keeps onCreate arguments of InsuranceListActivity for trace advice and, when run, calls its real
 * onCreate body with the activity, bundle and join point from state.
 */
package com.alvotra.android.activity.insurance;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InsuranceListActivity$AjcClosure1 extends AroundClosure {
    public InsuranceListActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InsuranceListActivity.onCreate_aroundBody0((InsuranceListActivity) state[0], (Bundle) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
