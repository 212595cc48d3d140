package com.alvotra.android.car.model;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The car's equipment options (plugins) with the ones chosen, and a summary text.
 */
public class DataOCarCharacter extends Data {

    /**
     * The JSON key is config_list; renaming this field does not change the wire name.
     */
    @SerializedName("config_list")
    private List<DataCarConfig> configList;
    private String desc;

    public List<DataCarConfig> getConfigList() {
        return configList;
    }

    public String getDesc() {
        return desc;
    }

    /** One option; choosed is 1 when the car has it. Its key is the title unless one is sent. */
    public static class DataCarConfig extends Data {
        private String key;
        private String title;
        private int choosed;

        public String getKey() {
            // Falls back to the title when no key is sent. It is null only when both are null.
            return key == null ? title : key;
        }

        public String getTitle() {
            return title;
        }

        public int getChoosed() {
            return choosed;
        }

        /**
         * 1 marks the option as present on the car.
         */
        public void setChoosed(int choosed) {
            this.choosed = choosed;
        }
    }
}
