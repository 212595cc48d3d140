/*
 * Carries one onStop call through the around advice: run ignores its argument, takes the activity
 * and join point from state, calls onStop_aroundBody18, and returns null.
 */
package com.igexin.sdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PushActivity$AjcClosure19
  extends AroundClosure
{
  public PushActivity$AjcClosure19(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject)
  {
    paramArrayOfObject = this.state;
    PushActivity.onStop_aroundBody18((PushActivity)paramArrayOfObject[0], (JoinPoint)paramArrayOfObject[1]);
    return null;
  }
}
