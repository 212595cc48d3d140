/*
 * Copies the three known keys of a raw result map into fields. Any other key is ignored, and a
 * null map leaves all three fields null.
 */
package com.alvotra.android.create_order.model;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result map of the Alipay SDK: resultStatus ("9000" success), result and memo.
 */
public class AliPayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Keys are matched with TextUtils.equals, so a null key matches none of the three names.
        for (Map.Entry<String, String> e : rawResult.entrySet()) {
            if (TextUtils.equals(e.getKey(), "resultStatus")) {
                resultStatus = e.getValue();
            } else if (TextUtils.equals(e.getKey(), "result")) {
                result = e.getValue();
            } else if (TextUtils.equals(e.getKey(), "memo")) {
                memo = e.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Fields that were never set print as null; for example, a map holding only resultStatus
        // gives "resultStatus={9000};memo={null};result={null}".
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
