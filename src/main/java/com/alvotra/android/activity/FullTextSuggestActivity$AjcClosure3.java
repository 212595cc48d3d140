/*
 * Closure that the tracing advice runs for onBackPressed: it unpacks the activity and the join
 * point from its state array and calls onBackPressedAround.
 */
package com.alvotra.android.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FullTextSuggestActivity$AjcClosure3 extends AroundClosure {
    public   FullTextSuggestActivity$AjcClosure3( Object[] args)   { super(args); }
    public java.lang.Object run( Object[] args)  {
        Object[] state = this.state;
        FullTextSuggestActivity.onBackPressedAround(((FullTextSuggestActivity)state[0]),((JoinPoint)state[1]) ) ;
        return null;
    }
}
