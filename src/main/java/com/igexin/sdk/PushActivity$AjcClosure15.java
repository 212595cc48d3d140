/*
 * Carries one onResume call through the around advice: run ignores its argument, takes the
 * activity and join point from state, calls onResume_aroundBody14, and returns null.
 */
package com.igexin.sdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PushActivity$AjcClosure15
  extends AroundClosure
{
  public PushActivity$AjcClosure15(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject)
  {
    paramArrayOfObject = this.state;
    PushActivity.onResume_aroundBody14((PushActivity)paramArrayOfObject[0], (JoinPoint)paramArrayOfObject[1]);
    return null;
  }
}
