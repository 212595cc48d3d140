/*
 * Holds an onTouchEvent call's activity, event and join point; run invokes the touch body and
 * boxes its boolean so the advice can return it as an Object.
 */
package com.alvotra.android.activity;

import android.view.MotionEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UnAuthActivity$AjcClosure5 extends AroundClosure {
    public UnAuthActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(UnAuthActivity.onTouchEvent_aroundBody4((UnAuthActivity) state[0],
                (MotionEvent) state[1], (JoinPoint) state[2]));
    }
}
