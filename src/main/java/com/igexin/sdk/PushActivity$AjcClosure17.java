/*
 * Carries one onPause call through the around advice: run ignores its argument, takes the activity
 * and join point from state, calls onPause_aroundBody16, and returns null.
 */
package com.igexin.sdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PushActivity$AjcClosure17
  extends AroundClosure
{
  public PushActivity$AjcClosure17(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject)
  {
    paramArrayOfObject = this.state;
    PushActivity.onPause_aroundBody16((PushActivity)paramArrayOfObject[0], (JoinPoint)paramArrayOfObject[1]);
    return null;
  }
}
