/*
 * Carries two lists of brands, existing and hot. Each Brand holds a letter, a first_brand flag, an
 * id, a value, an image url and its own list of genres, and each Genre is a plain id/value pair.
 * All lists are the ones Gson builds, so either list is null when its key is missing.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class DataBrandGenre extends Data {
    /**
     * The exist_brands key fills this list, and hot_brands fills hotBrands below.
     */
    @SerializedName("exist_brands")
    private List<Brand> existBrands;
    @SerializedName("hot_brands")
    private List<Brand> hotBrands;

    public DataBrandGenre() {
    }

    public List<Brand> getExistBrands() {
        return existBrands;
    }

    public void setExistBrands(List<Brand> existBrands) {
        this.existBrands = existBrands;
    }

    public List<Brand> getHotBrands() {
        return hotBrands;
    }

    public void setHotBrands(List<Brand> hotBrands) {
        this.hotBrands = hotBrands;
    }

    public static class Brand extends Data {
        private String letter;
        /**
         * A missing key leaves the flag false.
         */
        @SerializedName("first_brand")
        private boolean firstBrand;
        private String id;
        private String value;
        /**
         * There is no setter, so only deserialization sets the image url.
         */
        @SerializedName("img_url")
        private String imgUrl;
        /**
         * The JSON key genres fills the field named modules, so getModules and setModules read and
         * write the genre list.
         */
        @SerializedName("genres")
        private List<Genre> modules;

        public Brand() {
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public boolean isFirstBrand() {
            return firstBrand;
        }

        public void setFirstBrand(boolean firstBrand) {
            this.firstBrand = firstBrand;
        }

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

        public String getImgUrl() {
            return imgUrl;
        }

        public List<Genre> getModules() {
            return modules;
        }

        public void setModules(List<Genre> modules) {
            this.modules = modules;
        }

    }

    /**
     * Used only as the element type of Brand's genre list. Both of its fields are strings and are
     * stored as given.
     */
    public static class Genre extends Data {
        private String id;
        private String value;

        public Genre() {
        }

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
