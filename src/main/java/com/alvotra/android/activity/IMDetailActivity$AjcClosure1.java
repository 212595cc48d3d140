/*
 * Closure that lets the tracing advice run IMDetailActivity's real onCreate body; run reads the
 * activity, saved-state bundle and join point from the state array in that order.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IMDetailActivity$AjcClosure1 extends AroundClosure {
  public IMDetailActivity$AjcClosure1(Object[] args){
    super(args);
  }
  
  public java.lang.Object run(java.lang.Object[] args) {
    Object[] state = this.state;
    IMDetailActivity.onCreate_aroundBody0((IMDetailActivity)state[ 0], (Bundle)state[ 1], (JoinPoint)state[ 2]);
    return null ;
  }
}
