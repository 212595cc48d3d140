/*
 * Carries one onCreateOptionsMenu call through the around advice: run ignores its argument, takes
 * the activity, Menu and join point from state, and boxes the body's boolean with
 * Conversions.booleanObject because run must return an Object.
 */
package com.igexin.sdk;

import android.view.Menu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PushActivity$AjcClosure3
  extends AroundClosure
{
  public PushActivity$AjcClosure3(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject)
  {
    paramArrayOfObject = this.state;
    return Conversions.booleanObject(PushActivity.onCreateOptionsMenu_aroundBody2((PushActivity)paramArrayOfObject[0], (Menu)paramArrayOfObject[1], (JoinPoint)paramArrayOfObject[2]));
  }
}
