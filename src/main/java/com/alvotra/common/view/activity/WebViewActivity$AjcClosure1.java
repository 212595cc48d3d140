/*
 * Holds the arguments of one onCreate call so the TraceActivity advice can run the real onCreate
 * body. When run is called, it unpacks state as activity, bundle and join point, in the order
 * onCreate packed them.
 */
package com.alvotra.common.view.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebViewActivity$AjcClosure1 extends AroundClosure {
    public WebViewActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WebViewActivity.onCreate_aroundBody0((WebViewActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
