/*
 * Around-closure that holds the activity, its saved-state Bundle and the join point, and whose run
 * calls CarPhotoGuideActivity.onCreateBody with them, ignoring its own arguments.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarPhotoGuideActivity$AjcClosure1 extends AroundClosure {
   public CarPhotoGuideActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      CarPhotoGuideActivity.onCreateBody((CarPhotoGuideActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
      return null;
   }
}
