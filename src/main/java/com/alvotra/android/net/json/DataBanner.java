/*
 * Banner response: Gson fills a map from string keys to lists of Banner entries, each describing
 * an image, a title, and a jump type and target. Banner is Comparable by bannerID, so a list taken
 * from the map can be ordered with Collections.sort.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DataBanner extends Data {
    /**
     * Keys come straight from the JSON object under "banners"; the map is null when that key is
     * missing.
     */
    @SerializedName("banners")
    private Map<String, List<Banner>> banners;

    public Map<String, List<Banner>> getBanners() {
        return banners;
    }

    public void setBanners(Map<String, List<Banner>> banners) {
        this.banners = banners;
    }

    public static class Banner extends Data implements Serializable, Comparable<Banner> {
        public static final String POSITION_RENTER_HOME = "DRIVER_HOME";
        public static final String POSITION_OWNER_HOME = "OWNER_HOME";
        /**
         * A fixed serialVersionUID keeps previously serialized banners readable after compatible
         * changes to the class.
         */
        private static final long serialVersionUID = -773395831188978509L;

        @SerializedName("bannerID")
        private String bannerID; //广告id
        @SerializedName("position")
        private String position; //广告位置
        @SerializedName("title")
        private String title;
        @SerializedName("img")
        private String img; //图片  广告图片url
        /**
         * jumpType is a raw string from the JSON, not an enum, so an unexpected value passes
         * through unchanged.
         */
        @SerializedName("jump_type")
        private String jumpType;  //跳转类型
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
         * Shows only jumpType and img: jumpType "x" with img "y" gives "banner:x img:y".
         */
        @Override
        public String toString() {
            return "banner:" + jumpType + " img:" + img;
        }

        /**
         * Uses the natural String order of bannerID, which is lexicographic, so "10" sorts before
         * "9".
         */
        @Override
        public int compareTo(Banner banner) {
            // Throws NullPointerException when either banner has no bannerID. No field other than
            // bannerID is compared.
            return bannerID.compareTo(banner.getBannerID());
        }
    }
}
