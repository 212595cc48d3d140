/*
 * AspectJ around-closure for the activity's onResume: run reads the activity from state slot 0 and
 * the join point from slot 1, then invokes onResume_aroundBody2.
 */
package com.alvotra.android.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarDetailsNewActivity$AjcClosure3 extends AroundClosure { 
  public CarDetailsNewActivity$AjcClosure3(Object[] args) { 
    super(args); 
  } 
  public Object run(Object[] args) { 
    Object[] state = this.state; 
    CarDetailsNewActivity.onResume_aroundBody2((CarDetailsNewActivity)state[0], (JoinPoint)state[1]);
    return null; 
  } 
}
