/*
 * Carries a SearchCarActivity and a JoinPoint as closure state; run casts them back in that index
 * order, calls doOnBackPressed and returns null.
 */
package com.alvotra.android.activity.search;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchCarActivity$AjcClosure3 extends AroundClosure {

    public SearchCarActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchCarActivity.doOnBackPressed((SearchCarActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
