package com.alvotra.android.net.json;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Full-text search suggestions.
 */
public class DataFulltextSuggest extends Data {

    private List<FulltextItem> list;

    public List<FulltextItem> getList() {
        return list;
    }

    /** One suggestion; its title is the text searched for. */
    public static class FulltextItem extends Data {
        @SerializedName("text")
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
