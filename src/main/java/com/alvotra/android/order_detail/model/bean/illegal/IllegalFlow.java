/*
 * Gson fills a title and the step list from key items; a missing key leaves them null.
 */
package com.alvotra.android.order_detail.model.bean.illegal;

import com.alvotra.common.net.Data;

import java.util.List;

/** The handling steps of a violation. */
public class IllegalFlow extends Data {
    private String title;
    private List<IllegalFlowItem> items;

    public String getTitle() {
        return title;
    }

    public List<IllegalFlowItem> getItems() {
        return items;
    }
}
