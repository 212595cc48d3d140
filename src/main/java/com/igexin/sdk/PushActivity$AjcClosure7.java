/*
 * Carries one onKeyDown call through the around advice: run takes the activity, boxed key code,
 * KeyEvent and join point from state, unboxes the key code with Conversions.intValue, and boxes
 * the boolean result for the advice.
 */
package com.igexin.sdk;

import android.view.KeyEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PushActivity$AjcClosure7
  extends AroundClosure
{
  public PushActivity$AjcClosure7(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject)
  {
    paramArrayOfObject = this.state;
    return Conversions.booleanObject(PushActivity.onKeyDown_aroundBody6((PushActivity)paramArrayOfObject[0], Conversions.intValue(paramArrayOfObject[1]), (KeyEvent)paramArrayOfObject[2], (JoinPoint)paramArrayOfObject[3]));
  }
}
