/*
 * AspectJ around-closure for onCreate: run ignores its arguments and replays the activity, Bundle
 * and join point saved in state into onCreate_aroundBody0, which holds the real onCreate body,
 * then returns null.
 */
package com.alvotra.android.activity.evaluate;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EvaluateWriteActivity$AjcClosure1 extends AroundClosure {
    public EvaluateWriteActivity$AjcClosure1(Object[] p_state) {
        super(p_state);
    }

    @Override
    public Object run(Object[] tmpArgs) {
        Object activity = this.state[0];
        Bundle _arg1 = (Bundle) this.state[1];
        JoinPoint thisJoinPoint = (JoinPoint) this.state[2];
        EvaluateWriteActivity.onCreate_aroundBody0((EvaluateWriteActivity) activity, _arg1, thisJoinPoint);
        return null;
    }
}
