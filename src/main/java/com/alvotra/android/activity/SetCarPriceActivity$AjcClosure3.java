/*
 * Does the same for onBackPressed. run reads the activity and join point captured in state, calls
 * onBackPressed_aroundBody2, and returns null because the method is void.
 */
package com.alvotra.android.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetCarPriceActivity$AjcClosure3 extends AroundClosure {

	public SetCarPriceActivity$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		SetCarPriceActivity.onBackPressed_aroundBody2((SetCarPriceActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
