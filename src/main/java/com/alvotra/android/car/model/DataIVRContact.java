package com.alvotra.android.car.model;

import com.alvotra.common.net.Data;

/**
 * Phone (IVR) contact notice for the owner; type 1 asks to show the dialog.
 */
public class DataIVRContact extends Data {

    /**
     * 1 means the contact dialog should be shown.
     */
    private int type;
    private String title;
    private String content;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
