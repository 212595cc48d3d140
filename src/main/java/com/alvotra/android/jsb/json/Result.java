package com.alvotra.android.jsb.json;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * What a bridge call hands back to the page: code 0 means handled. Answers the page sends to
 * native requests are parsed into subclasses.
 */
public class Result implements Serializable {

    public static final int CODE_OK = 0;

    private int code = CODE_OK;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }
}
