/*
 * Holds one onBackPressed call for an AspectJ around advice; run reads the activity from state[0]
 * and the join point from state[1] and calls onBackPressed_aroundBody2.
 */
package com.alvotra.android.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetNotRentActivity$AjcClosure3 extends AroundClosure {
  public SetNotRentActivity$AjcClosure3(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    SetNotRentActivity target = (SetNotRentActivity)state[0];
    JoinPoint joinPoint = (JoinPoint)state[1];
    SetNotRentActivity.onBackPressed_aroundBody2(target, joinPoint);
    return null;
  }
}
