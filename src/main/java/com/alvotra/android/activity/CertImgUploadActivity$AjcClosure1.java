/*
 * Holds the arguments of an intercepted onCreate call and, when run, executes the real onCreate
 * body with the activity, bundle and join point taken from its state array.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CertImgUploadActivity$AjcClosure1 extends AroundClosure {
    public CertImgUploadActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        CertImgUploadActivity.onCreate_aroundBody0((CertImgUploadActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
