package com.alvotra.common.net;

import java.io.Serializable;

/**
 * Base of every "data" object in the app API envelope (see AlvoTraResponse). The server may put a
 * plain "msg" in it, for example a result text after an operation.
 */
public class Data implements Serializable {

    /**
     * Fixed so this class's serialized form keeps its version as fields change. Subclasses declare
     * none.
     */
    private static final long serialVersionUID = 1L;

    private String msg;

    public Data() {
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
