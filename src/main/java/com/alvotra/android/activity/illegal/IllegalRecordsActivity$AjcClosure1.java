/*
 * Closure for onCreate that unpacks the stored activity, bundle and join point and runs the static
 * onCreate body, returning null.
 */
package com.alvotra.android.activity.illegal;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IllegalRecordsActivity$AjcClosure1 extends AroundClosure { public IllegalRecordsActivity$AjcClosure1(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; IllegalRecordsActivity.onCreate_aroundBody0((IllegalRecordsActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]); return null; } }
