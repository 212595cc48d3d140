/*
 * Wraps one onDestroy call for the tracing aspect: state holds the activity at index 0 and the
 * join point at index 1, and run passes both to the real onDestroy body.
 */
package com.alvotra.android.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings({"SuspiciousToArrayCall", "MismatchedReadAndWriteOfArray", "RedundantCast", "NullableProblems"})
public class MultiImageUploadActivity$AjcClosure3 extends AroundClosure {
  public MultiImageUploadActivity$AjcClosure3(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    MultiImageUploadActivity arg0 = (MultiImageUploadActivity) state[0];
    MultiImageUploadActivity.onDestroy_aroundBody2(arg0, (JoinPoint) state[1]);
    return null;
  }
}
