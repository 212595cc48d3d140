package com.alvotra.android.order_detail.model.bean.illegal;

import com.alvotra.common.net.Data;

/** A "see more" link of a record. */
public class CheckMore extends Data {
    /**
     * Keys match field names. url is null when the response omits it.
     */
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
