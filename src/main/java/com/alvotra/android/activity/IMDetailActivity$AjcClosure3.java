/*
 * Closure that lets the tracing advice run IMDetailActivity's real onResume body; run reads the
 * activity and the join point from the state array in that order.
 */
package com.alvotra.android.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IMDetailActivity$AjcClosure3 extends AroundClosure {
  public IMDetailActivity$AjcClosure3(Object[] args){
    super(args);
  }
  
  public java.lang.Object run(java.lang.Object[] args) {
    Object[] state = this.state;
    IMDetailActivity.onResume_aroundBody2((IMDetailActivity)state[ 0], (JoinPoint)state[ 1]);
    return null ;
  }
}
