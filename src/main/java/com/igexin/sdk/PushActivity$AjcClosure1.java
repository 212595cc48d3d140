/*
 * Carries one onCreate call through the around advice: run ignores its argument, reads the
 * activity, Bundle and join point from state, calls onCreate_aroundBody0, and returns null.
 */
package com.igexin.sdk;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PushActivity$AjcClosure1
  extends AroundClosure
{
  public PushActivity$AjcClosure1(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject)
  {
    paramArrayOfObject = this.state;
    PushActivity.onCreate_aroundBody0((PushActivity)paramArrayOfObject[0], (Bundle)paramArrayOfObject[1], (JoinPoint)paramArrayOfObject[2]);
    return null;
  }
}
