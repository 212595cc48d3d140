/*
 * Carries one onDestroy call through the around advice: run ignores its argument, takes the
 * activity and join point from state, calls onDestroy_aroundBody20, and returns null.
 */
package com.igexin.sdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PushActivity$AjcClosure21
  extends AroundClosure
{
  public PushActivity$AjcClosure21(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject)
  {
    paramArrayOfObject = this.state;
    PushActivity.onDestroy_aroundBody20((PushActivity)paramArrayOfObject[0], (JoinPoint)paramArrayOfObject[1]);
    return null;
  }
}
