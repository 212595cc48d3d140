package com.alvotra.android.create_order.model;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Brands for the search filter: all brands with cars (sorted by letter) and the hot ones.
 */
public class DataBrandGenre extends Data {

    @SerializedName("exist_brands")
    private List<Brand> existBrands;
    @SerializedName("hot_brands")
    private List<Brand> hotBrands;

    public List<Brand> getExistBrands() {
        return existBrands;
    }

    public List<Brand> getHotBrands() {
        return hotBrands;
    }

    /** A brand and its genres; firstBrand marks the first brand of a letter group (set locally). */
    public static class Brand extends Data {
        private String id;
        private String value;
        private String letter;
        @SerializedName("img_url")
        private String imgUrl;
        @SerializedName("genres")
        private List<Genre> modules;
        private transient boolean firstBrand;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public List<Genre> getModules() {
            return modules;
        }

        public void setModules(List<Genre> modules) {
            this.modules = modules;
        }

        public boolean isFirstBrand() {
            return firstBrand;
        }

        public void setFirstBrand(boolean firstBrand) {
            this.firstBrand = firstBrand;
        }
    }

    /** A genre (model series) of a brand. */
    public static class Genre extends Data {
        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
