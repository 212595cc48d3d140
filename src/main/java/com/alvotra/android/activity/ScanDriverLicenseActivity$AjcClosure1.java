/*
 * Lets the TraceActivity around advice resume the real onCreate. run reads the state array in the
 * order onCreate packs it (activity, bundle, join point) and calls the static body.
 */
package com.alvotra.android.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScanDriverLicenseActivity$AjcClosure1 extends AroundClosure {

    public ScanDriverLicenseActivity$AjcClosure1(Object[] state) {
        super(state);}

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScanDriverLicenseActivity.onCreate_aroundBody0((ScanDriverLicenseActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
        return null;}
}
