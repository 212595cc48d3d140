/*
 * Envelope data holding a map of resource entries, plus a nested Item type that is a single
 * key/value string pair and is itself envelope data with its own msg.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class DataResources extends Data {
    /**
     * The value type is Object, so Gson's default reading gives nested maps, lists, strings,
     * doubles or booleans, not Item objects. The map stays null when the key is missing.
     */
    private Map<String,Object> items;

    public DataResources() {
    }

    public Map<String,Object> getItems() {
        return items;
    }

    public void setItems(Map<String,Object> items) {
        this.items = items;
    }

    public static class Item extends Data {
        private String key;
        private String value;

        public Item() {
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

}
