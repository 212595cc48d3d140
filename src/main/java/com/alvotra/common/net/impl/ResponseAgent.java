/*
 * Agent API envelope with an err string, a msg text and typed data that carries its own code. It
 * has only getters, so its fields are filled only by reflection-based reading such as Gson.
 */
package com.alvotra.common.net.impl;

import java.io.Serializable;

/**
 * Agent API envelope: {"err":"hapn.ok","msg":"","data":{"code":0,...}}.
 */
public class ResponseAgent<D extends DataAgent> implements Serializable {
    private String err;
    private String msg;
    private D data;

    public String getErr() {
        return err;
    }

    public String getMsg() {
        return msg;
    }

    public D getData() {
        return data;
    }
}
