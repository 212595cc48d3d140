/*
 * Resumes a traced onActivityResult call. run ignores its arguments and unpacks the state array
 * that onActivityResult built: the activity, the boxed request and result codes, the intent and
 * the join point. It then unboxes both codes, calls onActivityResultBody and returns null.
 */
package com.alvotra.android.activity;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OwnerOrderDetailActivity$OnActivityResultClosure extends AroundClosure {
  public OwnerOrderDetailActivity$OnActivityResultClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    OwnerOrderDetailActivity that = (OwnerOrderDetailActivity) state[0];
    // The indexes must follow the order of the state array built in onActivityResult; any other
    // order would fail these casts.
    that.onActivityResultBody(Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent) state[3], (JoinPoint) state[4]);
    return null;
  }
}
