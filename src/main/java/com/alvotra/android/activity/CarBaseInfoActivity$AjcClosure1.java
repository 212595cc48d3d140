/*
 * Wraps a CarBaseInfoActivity onCreate call as an AspectJ around closure. Its state holds the
 * activity, the Bundle and the join point, in that order, and run passes them to
 * onCreateAroundBody.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarBaseInfoActivity$AjcClosure1 extends AroundClosure {
    public CarBaseInfoActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CarBaseInfoActivity ajc$this = (CarBaseInfoActivity) state[0];
        Bundle bundle = (Bundle) state[1];
        CarBaseInfoActivity.onCreateAroundBody(ajc$this, bundle, (JoinPoint) state[2]);
        return null;
    }
}
