/*
 * Holds the content of one web page share: picture URL, thumbnail bitmap, page URL, title and
 * description. Instances come only from the nested Builder, because the constructor is private and
 * there are no setters. `build` copies the builder's fields into a new instance, so later builder
 * calls do not change shares that were already built.
 */
package com.alvotra.common.controller.third;

import android.graphics.Bitmap;

public class ShareShift {

    private String mPicUrl;
    private Bitmap mThumbnail;
    private String mWebpageUrl;
    private String mTitle;
    private String mDesc;

    private ShareShift() {
    }

    public String getPicUrl() {
        return mPicUrl;
    }

    public Bitmap getThumbnail() {
        return mThumbnail;
    }

    public String getWebpageUrl() {
        return mWebpageUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    /**
     * Each setter returns the same builder for chaining; any field left unset stays null in the
     * built share.
     */
    public static class Builder {
        private String mPicUrl;
        private Bitmap mThumbnail;

        private String mWebpageUrl;
        private String mTitle;
        private String mDesc;

        public Builder setPicUrl(String picUrl) {
            mPicUrl = picUrl;
            return this;
        }

        public Builder setThumbnail(Bitmap thumbnail) {
            mThumbnail = thumbnail;
            return this;
        }

        public Builder setWebpageUrl(String webpageUrl) {
            mWebpageUrl = webpageUrl;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setDesc(String desc) {
            mDesc = desc;
            return this;
        }

        /**
         * Each call creates a new instance. The Bitmap reference is shared between builder and
         * share rather than duplicated, so recycling it elsewhere affects both.
         */
        public ShareShift build() {
            ShareShift shift = new ShareShift();
            shift.mPicUrl = mPicUrl;
            shift.mThumbnail = mThumbnail;
            shift.mWebpageUrl = mWebpageUrl;
            shift.mTitle = mTitle;
            shift.mDesc = mDesc;
            return shift;
        }
    }
}
