package com.alvotra.android.home.model;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Home page header card: banners and the short-rent / long-rent search tabs.
 */
public class HomeHeader extends Data {

    /**
     * Read from the key "banner"; null when absent.
     */
    private List<Banner> banner;
    @SerializedName("short_rent")
    private ShortRent shortRent;
    @SerializedName("long_rent")
    private LongRent longRent;

    public List<Banner> getBanner() {
        return banner;
    }

    public ShortRent getShortRent() {
        return shortRent;
    }

    public LongRent getLongRent() {
        return longRent;
    }

    /** A banner image and the route it opens. */
    public static class Banner extends Data {
        @SerializedName("img_url")
        private String imgUrl;
        @SerializedName("route_path")
        private String routePath;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getRoutePath() {
            return routePath;
        }
    }

    /** Short-rent tab; description explains why the city is not supported. */
    public static class ShortRent extends Data {
        private String title;
        private String description;
        /**
         * Defaults to true, so a response without "support" counts as supported. Gson runs the
         * no-argument constructor, which keeps this initialiser.
         */
        private boolean support = true;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public boolean isSupport() {
            return support;
        }
    }

    /** Long-rent tab: its page url, hot tag and filter options. */
    public static class LongRent extends ShortRent {
        /**
         * LongRent also carries ShortRent's title, description and support, with the same default.
         */
        @SerializedName("title_tag")
        private String titleTag;
        private String url;
        private LongRentFilterParam filter;

        public String getTitleTag() {
            return titleTag;
        }

        public String getUrl() {
            return url;
        }

        public LongRentFilterParam getFilter() {
            return filter;
        }
    }
}
