/*
 * Holds the arguments of one onCreate call so the tracing aspect can run the real onCreate body
 * later. run reads the activity, the saved-state bundle and the join point from state, in the
 * order the activity stored them.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings({"SuspiciousToArrayCall", "MismatchedReadAndWriteOfArray", "RedundantCast", "NullableProblems"})
public class MultiImageUploadActivity$AjcClosure1 extends AroundClosure {
  public MultiImageUploadActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    MultiImageUploadActivity arg0 = (MultiImageUploadActivity) state[0];
    Bundle arg1 = (Bundle) state[1];
    MultiImageUploadActivity.onCreate_aroundBody0(arg0, arg1, (JoinPoint) state[2]);
    return null;
  }
}
