/*
 * Carries one onRestart call through the around advice: run ignores its argument, takes the
 * activity and join point from state, calls onRestart_aroundBody12, and returns null.
 */
package com.igexin.sdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PushActivity$AjcClosure13
  extends AroundClosure
{
  public PushActivity$AjcClosure13(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject)
  {
    paramArrayOfObject = this.state;
    PushActivity.onRestart_aroundBody12((PushActivity)paramArrayOfObject[0], (JoinPoint)paramArrayOfObject[1]);
    return null;
  }
}
