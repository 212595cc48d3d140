/*
 * Carries the onCreate arguments of LongRentFilterActivity so that the TraceActivity advice can
 * run the real onCreate body by calling run.
 */
package com.alvotra.android.home.view.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LongRentFilterActivity$AjcClosure1 extends AroundClosure {
    public LongRentFilterActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indices must match the array that LongRentFilterActivity.onCreate builds: activity,
        // then Bundle, then JoinPoint.
        LongRentFilterActivity.onCreate_aroundBody0((LongRentFilterActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
