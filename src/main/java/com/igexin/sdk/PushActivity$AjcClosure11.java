/*
 * Carries one onNewIntent call through the around advice: run ignores its argument, takes the
 * activity, new Intent and join point from state in that order, calls onNewIntent_aroundBody10,
 * and returns null.
 */
package com.igexin.sdk;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PushActivity$AjcClosure11
  extends AroundClosure
{
  public PushActivity$AjcClosure11(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject)
  {
    paramArrayOfObject = this.state;
    PushActivity.onNewIntent_aroundBody10((PushActivity)paramArrayOfObject[0], (Intent)paramArrayOfObject[1], (JoinPoint)paramArrayOfObject[2]);
    return null;
  }
}
