package com.alvotra.android.mine.model;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

/** Transfer pre-check: result 0 refuses with message; a missing result counts as passed. */
public class DataBilling extends Data {
    /**
     * The initial 1 holds only when the key is absent. An explicit 0 or any other number replaces
     * it.
     */
    private int result = 1;
    private String message;
    private String amount;
    @SerializedName("check_key")
    private String checkKey;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getAmount() {
        return amount;
    }

    public String getCheckKey() {
        return checkKey;
    }
}
