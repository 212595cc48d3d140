/*
 * Wraps the body of SetCarPriceActivity.onCreate so that TraceActivity's around advice can run it.
 * run unpacks the activity, the saved-state bundle and the join point from the captured state
 * array and calls onCreate_aroundBody0.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetCarPriceActivity$AjcClosure1 extends AroundClosure {

	public SetCarPriceActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		SetCarPriceActivity.onCreate_aroundBody0((SetCarPriceActivity) state[0], (Bundle) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
