package com.alvotra.android.car.model;

/**
 * A searched place kept in history; the snippet line can be hidden for entries without one.
 */
public class SearchHistory extends com.alvotra.common.db.entity.SearchHistory {

    private boolean hideSnippet;

    public boolean isHideSnippet() {
        return hideSnippet;
    }

    public void setHideSnippet(boolean hideSnippet) {
        this.hideSnippet = hideSnippet;
    }
}
