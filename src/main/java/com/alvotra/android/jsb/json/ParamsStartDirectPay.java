/*
 * Gson maps a pay channel and an amount, nested under params, into this payload.
 */
package com.alvotra.android.jsb.json;

import com.alvotra.common.old.model.CallParams;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Page asks for a direct bank-card top-up with a channel and an amount.
 */
public class ParamsStartDirectPay extends CallParams {
    @SerializedName("params")
    private PayParams params;

    /**
     * Returns the params object, which is null when the JSON has none.
     */
    public PayParams getPayParams() {
        return params;
    }

    public static class PayParams implements Serializable {
        @SerializedName("pay_channel")
        private String payChannel;
        /**
         * The amount stays a string exactly as sent; any numeric parsing, and handling of its
         * failure, falls to the caller.
         */
        @SerializedName("amount")
        private String amount;

        public String getPayChannel() {
            return payChannel;
        }

        public String getAmount() {
            return amount;
        }
    }
}
