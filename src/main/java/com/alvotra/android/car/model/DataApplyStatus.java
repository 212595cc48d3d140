package com.alvotra.android.car.model;

import com.alvotra.common.net.Data;

/**
 * Result of a shared-renting apply: status "0" is accepted, message is shown otherwise.
 */
public class DataApplyStatus extends Data {

    /**
     * "0" means the apply was accepted. The value is compared as a string, not a number.
     */
    private String status;
    /**
     * Shown to the user when status is not "0".
     */
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
