/*
 * Carries a CarInfoActivity onCreate call for the AspectJ around advice. Its state holds the
 * activity, the Bundle and the join point, in that order, and run passes them to
 * onCreateAroundBody and returns null.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarInfoActivity$AjcClosure1 extends AroundClosure {
    public CarInfoActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CarInfoActivity ajc$this = (CarInfoActivity) state[0];
        Bundle bundle = (Bundle) state[1];
        CarInfoActivity.onCreateAroundBody(ajc$this, bundle, (JoinPoint) state[2]);
        return null;
    }
}
