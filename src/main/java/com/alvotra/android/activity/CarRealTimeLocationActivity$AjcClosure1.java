/*
 * Around-closure whose run unpacks the stored activity, saved-state Bundle and join point and
 * calls CarRealTimeLocationActivity.onCreateBody, returning null because onCreate returns nothing.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarRealTimeLocationActivity$AjcClosure1 extends AroundClosure {
   public CarRealTimeLocationActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      CarRealTimeLocationActivity.onCreateBody((CarRealTimeLocationActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
      return null;
   }
}
