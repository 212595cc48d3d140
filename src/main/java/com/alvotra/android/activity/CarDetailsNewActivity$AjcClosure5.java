/*
 * AspectJ around-closure for onActivityResult: run unboxes the two codes in slots 1 and 2, casts
 * the activity, intent and join point, and calls onActivityResult_aroundBody4, so its slot order
 * must match onActivityResult's array.
 */
package com.alvotra.android.activity;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CarDetailsNewActivity$AjcClosure5 extends AroundClosure { 
  public CarDetailsNewActivity$AjcClosure5(Object[] args) { 
    super(args); 
  } 
  public Object run(Object[] args) { 
    Object[] state = this.state; 
    CarDetailsNewActivity.onActivityResult_aroundBody4((CarDetailsNewActivity)state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent)state[3], (JoinPoint)state[4]);
    return null; 
  } 
}
