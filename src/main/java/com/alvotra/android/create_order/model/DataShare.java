/*
 * Parses the answer to a share report. The only top-level field is a nested discount object under
 * discount_time_info, which is null when the JSON lacks that key. The nested object keeps the
 * seconds left, an amount and several dialog texts. Setters exist for only some of these fields,
 * so callers can replace those after parsing.
 */
package com.alvotra.android.create_order.model;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a share report; a share may unlock a limited-time discount.
 */
public class DataShare extends Data {

    @SerializedName("discount_time_info")
    private ShareDiscountTimeInfo discountTimeInfo;

    public ShareDiscountTimeInfo getDiscountTimeInfo() {
        return discountTimeInfo;
    }

    /** The unlocked discount: seconds left, amount, texts of the success dialog. */
    public static class ShareDiscountTimeInfo extends Data {
        /**
         * Read from left_time. Because it is a primitive, it is 0 when the key is absent.
         */
        @SerializedName("left_time")
        private long leftTime;
        /**
         * A primitive float, so it is 0 when the JSON has no amount.
         */
        private float amount;
        private String label;
        private String value;
        private String tip;
        private String title;
        /**
         * Read from title_format and kept apart from title. Each has its own setter.
         */
        @SerializedName("title_format")
        private String titleFormat;
        private String desc;
        @SerializedName("btn_txt")
        private String btnTxt;

        public long getLeftTime() {
            return leftTime;
        }

        /**
         * Only leftTime, title, titleFormat, desc and btnTxt have setters. amount, label, value
         * and tip stay as parsed.
         */
        public void setLeftTime(long leftTime) {
            this.leftTime = leftTime;
        }

        public float getAmount() {
            return amount;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public String getTip() {
            return tip;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleFormat() {
            return titleFormat;
        }

        public void setTitleFormat(String titleFormat) {
            this.titleFormat = titleFormat;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getBtnTxt() {
            return btnTxt;
        }

        public void setBtnTxt(String btnTxt) {
            this.btnTxt = btnTxt;
        }
    }
}
