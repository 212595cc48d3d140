/*
 * Lets the TraceActivity around advice resume the real onResume. run casts the activity and join
 * point from state and calls the static body.
 */
package com.alvotra.android.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScanDriverLicenseActivity$AjcClosure5 extends AroundClosure {

    public ScanDriverLicenseActivity$AjcClosure5(Object[] state) {
        super(state);}

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScanDriverLicenseActivity.onResume_aroundBody4((ScanDriverLicenseActivity)state[0], (JoinPoint)state[1]);
        return null;}
}
