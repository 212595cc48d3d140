package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

/**
 * Base of paged list data: the page number and whether more pages follow.
 */
public class BaseListData extends Data {
    private int page;
    /**
     * A value of 1 means more pages; any other value, including a missing one (0), means this is
     * the last page.
     */
    @SerializedName("has_next")
    private int hasNext;

    public BaseListData() {
    }

    /**
     * This returns the page number read from JSON.
     */
    public int get_pn() {
        return page;
    }

    public boolean isHasNext() {
        return hasNext == 1;
    }

    /**
     * The page to request next, or 0 when this is the last page.
     */
    public int getNextPage() {
        // For example, page 3 with has_next 1 gives 4, and has_next 0 gives 0.
        return hasNext == 1 ? page + 1 : 0;
    }
}
