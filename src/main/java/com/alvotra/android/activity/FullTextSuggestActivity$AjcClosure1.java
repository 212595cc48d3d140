/*
 * Closure that the tracing advice runs for onCreate: it unpacks the activity, the saved-state
 * bundle and the join point from its state array and calls onCreateAround.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FullTextSuggestActivity$AjcClosure1 extends AroundClosure {
    public   FullTextSuggestActivity$AjcClosure1( Object[] args)   { super(args); }
    public java.lang.Object run( Object[] args)  {
        Object[] state = this.state;
        FullTextSuggestActivity.onCreateAround(((FullTextSuggestActivity)state[0]),((Bundle)state[1]),((JoinPoint)state[2]) ) ;
        return null;
    }
}
