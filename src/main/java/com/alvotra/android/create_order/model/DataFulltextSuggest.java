package com.alvotra.android.create_order.model;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Suggestions for the full-text car search.
 */
public class DataFulltextSuggest extends Data {

    /**
     * Null when the response has no list.
     */
    private List<FulltextItem> list;

    public List<FulltextItem> getList() {
        return list;
    }

    /** One suggestion; its title is the text searched for. */
    public static class FulltextItem extends Data {
        /**
         * Filled from the JSON key "text", not "title".
         */
        @SerializedName("text")
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
