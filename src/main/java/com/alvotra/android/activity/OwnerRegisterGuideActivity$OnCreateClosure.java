/*
 * Resumes a traced onCreate call. run unpacks the activity, the saved-state bundle and the join
 * point from the state array that onCreate built, in that order, then calls onCreateBody and
 * returns null.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OwnerRegisterGuideActivity$OnCreateClosure extends AroundClosure {
  public OwnerRegisterGuideActivity$OnCreateClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    OwnerRegisterGuideActivity that = (OwnerRegisterGuideActivity) state[0];
    that.onCreateBody((Bundle) state[1], (JoinPoint) state[2]);
    return null;
  }
}
