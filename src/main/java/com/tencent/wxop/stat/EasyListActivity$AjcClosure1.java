/*
 * Holds the list activity and its resume join point for the around advice. run ignores its
 * argument and calls EasyListActivity.onResumeBody with state slots 0 and 1.
 */
package com.tencent.wxop.stat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EasyListActivity$AjcClosure1 extends AroundClosure {
    public EasyListActivity$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] obj = this.state;
        EasyListActivity.onResumeBody((EasyListActivity) obj[0], (JoinPoint) obj[1]);
        return null;
    }
}
