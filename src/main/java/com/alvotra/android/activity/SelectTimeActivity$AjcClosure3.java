/*
 * Holds the activity and JoinPoint given to the advice and, when run, casts them from the state
 * array and calls onBackPressed_aroundBody2, returning null.
 */
package com.alvotra.android.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectTimeActivity$AjcClosure3 extends AroundClosure {public SelectTimeActivity$AjcClosure3(Object[] args) { super(args); }public Object run(Object[] args) { Object[] state = this.state;SelectTimeActivity.onBackPressed_aroundBody2((SelectTimeActivity) state[0], (JoinPoint) state[1]); return null;} }
