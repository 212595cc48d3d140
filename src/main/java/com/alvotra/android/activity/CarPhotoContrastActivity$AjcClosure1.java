/*
 * Holds the activity, the saved Bundle and the join point in its state array, in that order, and
 * run passes them to onCreate_aroundBody0 and returns null.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarPhotoContrastActivity$AjcClosure1 extends AroundClosure {
  public CarPhotoContrastActivity$AjcClosure1( Object[] args ) { super(args); }

  @Override
  public java.lang.Object run( java.lang.Object[] args ) {
    Object[] state = this.state;
    CarPhotoContrastActivity.onCreate_aroundBody0((CarPhotoContrastActivity) state[0], (Bundle) state[1], (JoinPoint) state[2] );
    return null;
  }
}
