/*
 * Describes a link inside a tip: the link text, its target url and a range string. The range
 * format is not parsed here. It is Serializable but not Data, so it has no msg, and missing keys
 * leave null.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class ServiceTypeTipLink implements Serializable {
    private String text;
    private String url;
    private String range;

    public ServiceTypeTipLink() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

}
