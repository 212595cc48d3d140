/*
 * AspectJ around-closure for onBackPressed: run ignores its arguments and passes the activity and
 * join point saved in state to onBackPressed_aroundBody2, which holds the real back handling.
 */
package com.alvotra.android.activity.evaluate;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EvaluateWriteActivity$AjcClosure3 extends AroundClosure {
    public EvaluateWriteActivity$AjcClosure3(Object[] p_state) {
        super(p_state);
    }

    @Override
    public Object run(Object[] tmpArgs) {
        Object activity = this.state[0];
        JoinPoint thisJoinPoint = (JoinPoint) this.state[1];
        EvaluateWriteActivity.onBackPressed_aroundBody2((EvaluateWriteActivity) activity, thisJoinPoint);
        return null;
    }
}
