// Stand-in for UnionPay SDK com.unionpay.UPPayAssistEx: opens the stand-in pay page, which answers "not paid".
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
    /** The request code the pay page answers to, as in the SDK. */
    public static final int REQUEST_CODE = 10;
    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider, String tn, String mode) {
        activity.startActivityForResult(new Intent(activity, payActivity).putExtra("tn", tn).putExtra("mode", mode), REQUEST_CODE);
        return 0;
    }

    /** Without an activity to answer to, the payment cannot start (-1). */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (!(context instanceof Activity)) {
            return -1;
        }
        return startPayByJAR((Activity) context, PayActivity.class, spId, sysProvider, tn, mode);
    }
}
