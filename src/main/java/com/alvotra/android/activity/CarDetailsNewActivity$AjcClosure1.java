/*
 * AspectJ around-closure for the activity's onCreate: run reads the state array in slot order
 * (activity, bundle, join point) and invokes onCreate_aroundBody0 with those values.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarDetailsNewActivity$AjcClosure1 extends AroundClosure { 
  public CarDetailsNewActivity$AjcClosure1(Object[] args) { 
    super(args); 
  } 
  public Object run(Object[] args) { 
    Object[] state = this.state; 
    CarDetailsNewActivity.onCreate_aroundBody0((CarDetailsNewActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
    return null; 
  } 
}
