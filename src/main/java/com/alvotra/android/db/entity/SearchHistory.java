package com.alvotra.android.db.entity;

/**
 * A searched place kept for the search suggestions (com.alvotra.common.db.entity.SearchHistory);
 * entries without a useful address hide their snippet line.
 */
public class SearchHistory extends com.alvotra.common.db.entity.SearchHistory {

    public boolean isHideSnippet() {
        // Hidden when the snippet is null, blank, or exactly equal to the title. Trimming applies
        // only to the blank test.
        return getSnippet() == null || getSnippet().trim().isEmpty() || getSnippet().equals(getTitle());
    }
}
