package com.alvotra.android.order_detail.model.bean.illegal;

import com.alvotra.common.net.Data;

/** A question and the web page that answers it. */
public class QuestionItem extends Data {
    /**
     * Both keys match the field names.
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
