/*
 * Gson model of the user's profile settings, each item a multi-choice question with its options
 * and the current picks. Only selected and subTitle have setters, so a screen can record new picks
 * and a changed subtitle on the parsed item while everything else stays as it was read.
 */
package com.alvotra.android.mine.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.net.Data;

import java.util.List;

/** The user's profile choices (e.g. interests): one item per setting. */
public class DataUserConfig extends Data {
    private List<DataUserConfigItem> items;

    public List<DataUserConfigItem> getItems() {
        return items;
    }

    /** A multi-choice setting: its options and the keys selected, comma-separated. */
    public static class DataUserConfigItem extends Data {
        /**
         * Key of the setting itself, distinct from the option keys listed in selected.
         */
        private String key;
        private String title;
        private List<DataConfiguration.KeyValue> options;
        /**
         * Option keys joined by commas, e.g. picking the options keyed k1 and k3 gives "k1,k3";
         * null when the server sent none.
         */
        private String selected;
        @SerializedName("sub_title")
        private String subTitle;

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public List<DataConfiguration.KeyValue> getOptions() {
            return options;
        }

        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }
}
