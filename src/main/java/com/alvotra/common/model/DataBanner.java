/*
 * Gson-mapped banner payload: a map from string keys to lists of Banner entries. Each Banner
 * carries its id, position, title, image, jump type and target and a ga_action string, and orders
 * itself by bannerID so a list taken from the map can be sorted with Collections.sort.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.util.List;
import java.util.Map;

public class DataBanner extends Data {

    /**
     * Null when the banners key is absent, so callers must check before iterating.
     */
    @SerializedName("banners")
    private Map<String, List<Banner>> banners;

    public Map<String, List<Banner>> getBanners() {
        return banners;
    }

    public void setBanners(Map<String, List<Banner>> banners) {
        this.banners = banners;
    }

    public static class Banner extends Data implements Comparable<Banner> {

        /**
         * The renter constant holds the string DRIVER_HOME, so any string comparison sees that
         * value, not the word RENTER.
         */
        public static final String POSITION_OWNER_HOME = "OWNER_HOME";
        public static final String POSITION_RENTER_HOME = "DRIVER_HOME";

        @SerializedName("bannerID")
        private String bannerID;
        @SerializedName("position")
        private String position;
        @SerializedName("title")
        private String title;
        @SerializedName("img")
        private String img;
        @SerializedName("jump_type")
        private String jumpType;
        @SerializedName("jump_target")
        private String jumpTarget;
        @SerializedName("ga_action")
        private String gaAction;

        public String getGaAction() {
            return gaAction;
        }

        public void setGaAction(String gaAction) {
            this.gaAction = gaAction;
        }

        public String getBannerID() {
            return bannerID;
        }

        public void setBannerID(String bannerID) {
            this.bannerID = bannerID;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpTarget() {
            return jumpTarget;
        }

        public void setJumpTarget(String jumpTarget) {
            this.jumpTarget = jumpTarget;
        }

        /**
         * Shows only jumpType and img, so two banners with different ids can print alike.
         */
        @Override
        public String toString() {
            return "banner:" + jumpType + " img:" + img;
        }

        /**
         * Orders by String.compareTo on the ids, which compares character by character: id "10"
         * sorts before "9", and "A2" before "a1" since uppercase code points are smaller.
         */
        @Override
        public int compareTo(Banner banner) {
            // Throws NullPointerException when either banner has no bannerID.
            return bannerID.compareTo(banner.getBannerID());
        }
    }


}
