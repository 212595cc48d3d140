package com.alvotra.android.mine.model;

import com.alvotra.common.net.Data;

/** Transfer result: result 0 failed (message says why); a missing result counts as done. */
public class DataExpend extends Data {
    /**
     * The initial 1 holds only when the key is absent. An explicit 0 replaces it.
     */
    private int result = 1;
    private String message;
    private String amount;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getAmount() {
        return amount;
    }
}
