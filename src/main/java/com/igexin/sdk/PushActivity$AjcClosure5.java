/*
 * Carries one onConfigurationChanged call through the around advice: run ignores its argument,
 * takes the activity, Configuration and join point from state, calls
 * onConfigurationChanged_aroundBody4, and returns null.
 */
package com.igexin.sdk;

import android.content.res.Configuration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PushActivity$AjcClosure5
  extends AroundClosure
{
  public PushActivity$AjcClosure5(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject)
  {
    paramArrayOfObject = this.state;
    PushActivity.onConfigurationChanged_aroundBody4((PushActivity)paramArrayOfObject[0], (Configuration)paramArrayOfObject[1], (JoinPoint)paramArrayOfObject[2]);
    return null;
  }
}
