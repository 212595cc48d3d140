/*
 * Holds the activity, saved-state bundle and join point that onCreate captured, and when the
 * around advice runs it, hands them to performOnCreate and returns null.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WithdrawRecordsActivity$AjcClosure1 extends AroundClosure {
   public WithdrawRecordsActivity$AjcClosure1(Object[] state){super(state);}
   @Override
   public Object run(Object[] args){
      Object[] state = this.state;
      WithdrawRecordsActivity.performOnCreate((WithdrawRecordsActivity)state[0],(Bundle)state[1],(JoinPoint)state[2]);
   return null;
   }
}
