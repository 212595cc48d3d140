package com.alvotra.android.long_rent.model;

import com.alvotra.common.net.Data;

/**
 * Long-rent entrance of a city: the page title and the web page that lists the offers.
 */
public class DataLongRent extends Data {

    private String title;
    /**
     * Both fields come from the response and are null when absent.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
