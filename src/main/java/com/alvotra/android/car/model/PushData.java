package com.alvotra.android.car.model;

import com.alvotra.common.net.Data;

/**
 * A push payload; its type tells which screen data changed.
 */
public class PushData extends Data {

    private String type;
    private String uid;

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }
}
