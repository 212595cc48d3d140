package com.alvotra.android.jsb.json;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * What a bridge call hands back to the page: code 0 means handled. Answers the page sends to
 * native requests are parsed into subclasses.
 */
public class Result implements Serializable {

    public static final int CODE_OK = 0;
    public static final int CODE_FAILED = 1;

    /**
     * Starts at CODE_OK, so a no-argument Result reports success.
     */
    private int code = CODE_OK;
    private String msg;

    public Result() {
    }

    /** A call that could not be handled answers with CODE_FAILED. */
    public Result(boolean ok) {
        code = ok ? CODE_OK : CODE_FAILED;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String toJsonString() {
        // Gson writes the runtime class, so subclass fields are included. A null msg is left out
        // of the JSON.
        return new Gson().toJson(this);
    }
}
