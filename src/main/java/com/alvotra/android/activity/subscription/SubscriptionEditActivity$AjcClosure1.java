/*
 * Holds a SubscriptionEditActivity, its Bundle and a JoinPoint as closure state; run casts them
 * back by position and calls SubscriptionEditActivity.doOnCreate, so the array order built in
 * onCreate must match.
 */
package com.alvotra.android.activity.subscription;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubscriptionEditActivity$AjcClosure1 extends AroundClosure {

    public SubscriptionEditActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SubscriptionEditActivity.doOnCreate((SubscriptionEditActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
