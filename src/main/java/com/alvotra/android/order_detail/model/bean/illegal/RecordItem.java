/*
 * Gson fills a record's two texts and maps check_more onto a CheckMore link.
 */
package com.alvotra.android.order_detail.model.bean.illegal;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

/** A violation record: title, content and an optional "more" link. */
public class RecordItem extends Data {
    private String title;
    private String content;
    /**
     * Null when the record has no link, so the link view must be optional.
     */
    @SerializedName("check_more")
    private CheckMore checkMore;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public CheckMore getCheckMore() {
        return checkMore;
    }
}
