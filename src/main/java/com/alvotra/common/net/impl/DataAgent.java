package com.alvotra.common.net.impl;

/**
 * Data of the agent API envelope (see ResponseAgent), which carries its own result code.
 */
public class DataAgent extends Data {
    /**
     * The agent API's own result code inside data, apart from the envelope's err field.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
