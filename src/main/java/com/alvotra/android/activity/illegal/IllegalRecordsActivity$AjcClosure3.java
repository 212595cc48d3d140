/*
 * Closure for onActivityResult that unpacks the activity, unboxes the request and result codes,
 * takes the intent and join point, and runs the static onActivityResult body.
 */
package com.alvotra.android.activity.illegal;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class IllegalRecordsActivity$AjcClosure3 extends AroundClosure { public IllegalRecordsActivity$AjcClosure3(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; IllegalRecordsActivity.onActivityResult_aroundBody2((IllegalRecordsActivity) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent) state[3], (JoinPoint) state[4]); return null; } }
