package com.alvotra.android.activity;

/**
 * Closure that holds onCreate's receiver, bundle and join point. The TraceActivity advice calls it
 * to run the original onCreate body.
 */
public
class

SetCarLocationActivity$AjcClosure1

extends org.aspectj.runtime.internal.AroundClosure{

	public SetCarLocationActivity$AjcClosure1(Object[] args) {
		super(args);
	}
	    public Object run(Object[] args) {
			Object[] state = this.state;
			com.alvotra.android.activity.SetCarLocationActivity.onCreate_aroundBody0((com.alvotra.android.activity.SetCarLocationActivity)state[0],(android.os.Bundle)state[1],(org.aspectj.lang.JoinPoint)state[2]);
			return null; // returns null because the return type is declared as void and thus doesn't have a return value
		}	
}
