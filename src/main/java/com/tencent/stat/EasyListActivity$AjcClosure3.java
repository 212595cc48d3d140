/*
 * Holds the list activity and its pause join point for the around advice. run ignores its argument
 * and calls EasyListActivity.onPauseBody with state slots 0 and 1.
 */
package com.tencent.stat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EasyListActivity$AjcClosure3 extends AroundClosure {
    public EasyListActivity$AjcClosure3(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] obj = this.state;
        EasyListActivity.onPauseBody((EasyListActivity) obj[0], (JoinPoint) obj[1]);
        return null;
    }
}
