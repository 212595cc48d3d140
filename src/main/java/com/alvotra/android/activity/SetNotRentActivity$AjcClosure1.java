/*
 * Holds one onCreate call for an AspectJ around advice; run unpacks the activity, the Bundle and
 * the join point from state in that order and passes them to onCreate_aroundBody0.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetNotRentActivity$AjcClosure1 extends AroundClosure {
  public SetNotRentActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    SetNotRentActivity target = (SetNotRentActivity)state[0];
    Bundle p0= (Bundle)state[1];
    JoinPoint joinPoint = (JoinPoint)state[2];
    SetNotRentActivity.onCreate_aroundBody0(target, p0, joinPoint);
    return null;
  }
}
