/*
 * Carries a SearchCarActivity, its Bundle and a JoinPoint as closure state; run casts them back by
 * index and calls SearchCarActivity.doOnCreate, returning null.
 */
package com.alvotra.android.activity.search;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchCarActivity$AjcClosure1 extends AroundClosure {

    public SearchCarActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchCarActivity.doOnCreate((SearchCarActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
