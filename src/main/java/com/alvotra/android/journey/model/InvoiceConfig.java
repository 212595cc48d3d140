package com.alvotra.android.journey.model;

import com.alvotra.common.net.Data;

/**
 * Invoice entrance on the trips page: shown when enabled is 1, with its title and web page url.
 */
public class InvoiceConfig extends Data {

    private int enabled;
    private String title;
    private String entrance;

    public int getEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }

    public String getEntrance() {
        return entrance;
    }
}
