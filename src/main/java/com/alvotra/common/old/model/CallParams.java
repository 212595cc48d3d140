/*
 * Base of parameter objects that carry an async_callbackid string. Subclasses such as
 * ParamsStartNativeAlert add their own params, and the id is read from the snake_case key.
 */
package com.alvotra.common.old.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class CallParams implements Serializable {
    @SerializedName("async_callbackid")
    private String asyncCallbackid;

    public CallParams() {
    }

    public String getAsyncCallbackid() {
        return asyncCallbackid;
    }

    public void setAsyncCallbackid(String asyncCallbackid) {
        this.asyncCallbackid = asyncCallbackid;
    }

}
