// Stand-in for UnionPay SDK com.unionpay.uppay.PayActivity: returns pay_result "fail" (not paid), or "success" only after the test hook.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", UPPayAssistEx.isPaidForTest() ? "success" : "fail"));
        finish();
    }
}
