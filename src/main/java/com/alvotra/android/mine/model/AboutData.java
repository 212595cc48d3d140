package com.alvotra.android.mine.model;

import com.alvotra.common.net.Data;

import java.util.List;

/** The "about" page: groups of rows (app version, agreements, links). */
public class AboutData extends Data {
    /**
     * The outer list holds the groups and each inner list the rows of one group. It is null when
     * the key is absent.
     */
    private List<List<Item>> items;

    public List<List<Item>> getItems() {
        return items;
    }

    /** A row: key (e.g. app_version), title, right-hand text and what a tap does. */
    public static class Item extends Data {
        private String key;
        private String title;
        private String desc;
        /**
         * Null when the key is absent.
         */
        private Operation operation;

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public Operation getOperation() {
            return operation;
        }
    }

    /** A tap action: type (h5 opens params as a web page) and its params. */
    public static class Operation extends Data {
        private String type;
        /**
         * Read as a plain string; for type h5 it holds the page to open.
         */
        private String params;

        public String getType() {
            return type;
        }

        public String getParams() {
            return params;
        }
    }
}
