/*
 * Wraps the arguments of one SetRentDurationActivity onCreate call in an AspectJ around closure,
 * so the TraceActivity advice can run the real body later through run.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetRentDurationActivity$AjcClosure1 extends AroundClosure { 
   public SetRentDurationActivity$AjcClosure1(Object[] args) { 
      super(args); 
    } 

    @Override
    public Object run(Object[] args) { 
      Object[] state = this.state; 
      // state holds the activity, the bundle and the join point, in the order onCreate builds
      // them.
      SetRentDurationActivity.onCreate_aroundBody0((SetRentDurationActivity)state[0],(Bundle)state[1],(JoinPoint)state[2]); 
      return null;  } 
}
