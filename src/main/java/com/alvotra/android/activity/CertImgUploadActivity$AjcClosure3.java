/*
 * Holds the arguments of an intercepted onBackPressed call and, when run, executes the real
 * back-press handling with the activity and join point from its state array.
 */
package com.alvotra.android.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CertImgUploadActivity$AjcClosure3 extends AroundClosure {
    public CertImgUploadActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        CertImgUploadActivity.onBackPressed_aroundBody2((CertImgUploadActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
