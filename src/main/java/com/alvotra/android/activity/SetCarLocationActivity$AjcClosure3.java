package com.alvotra.android.activity;

import org.aspectj.runtime.internal.Conversions;

/**
 * Closure for onActivityResult. The two int codes are stored boxed in state and unboxed before the
 * original body runs.
 */
public
class

SetCarLocationActivity$AjcClosure3

extends org.aspectj.runtime.internal.AroundClosure{

	public SetCarLocationActivity$AjcClosure3(Object[] args) {
		super(args);
	}
	    public Object run(Object[] args) {
			Object[] state = this.state;
			com.alvotra.android.activity.SetCarLocationActivity.onActivityResult_aroundBody2((com.alvotra.android.activity.SetCarLocationActivity)state[0],Conversions.intValue(state[1]),Conversions.intValue(state[2]),(android.content.Intent)state[3],(org.aspectj.lang.JoinPoint)state[4]);
			return null; // returns null because the return type is declared as void and thus doesn't have a return value
		}	
}
