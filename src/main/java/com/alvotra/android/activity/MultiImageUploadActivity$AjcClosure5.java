/*
 * Carries one onActivityResult call for the tracing aspect. run reads the activity, both codes,
 * the result intent and the join point from state indices 0 to 4, in the order the activity stored
 * them, and runs the real body.
 */
package com.alvotra.android.activity;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@SuppressWarnings({"SuspiciousToArrayCall", "MismatchedReadAndWriteOfArray", "RedundantCast", "NullableProblems"})
public class MultiImageUploadActivity$AjcClosure5 extends AroundClosure {
  public MultiImageUploadActivity$AjcClosure5(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    MultiImageUploadActivity arg0 = (MultiImageUploadActivity) state[0];
    // Both codes were boxed when stored in state, so Conversions.intValue turns them back into int
    // before the call.
    int arg1 = Conversions.intValue(state[1]);
    int arg2 = Conversions.intValue(state[2]);
    Intent arg3 = (Intent) state[3];
    MultiImageUploadActivity.onActivityResult_aroundBody4(arg0, arg1, arg2, arg3, (JoinPoint) state[4]);
    return null;
  }
}
