/*
 * Holds the activity and its pause join point for the around advice. run ignores its argument and
 * passes state slots 0 and 1 to EasyActivity.onPauseBody.
 */
package com.tencent.wxop.stat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EasyActivity$AjcClosure3 extends AroundClosure {
    public EasyActivity$AjcClosure3(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] obj = this.state;
        EasyActivity.onPauseBody((EasyActivity) obj[0], (JoinPoint) obj[1]);
        return null;
    }
}
