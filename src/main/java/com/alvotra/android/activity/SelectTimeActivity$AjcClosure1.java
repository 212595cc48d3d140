/*
 * Holds the activity, Bundle and JoinPoint given to the advice and, when run, calls
 * SelectTimeActivity.onCreate_aroundBody0 with them in that array order, returning null.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectTimeActivity$AjcClosure1 extends AroundClosure {public SelectTimeActivity$AjcClosure1(Object[] args) { super(args); }public Object run(Object[] args) { Object[] state = this.state;SelectTimeActivity.onCreate_aroundBody0((SelectTimeActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]); return null;} }
