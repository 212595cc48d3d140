/*
 * Holds the activity and its resume join point for the around advice. run ignores its argument and
 * passes state slots 0 and 1 to EasyActivity.onResumeBody.
 */
package com.tencent.stat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EasyActivity$AjcClosure1 extends AroundClosure {
    public EasyActivity$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        EasyActivity.onResumeBody((EasyActivity) objArr2[0], (JoinPoint) objArr2[1]);
        return null;
    }
}
