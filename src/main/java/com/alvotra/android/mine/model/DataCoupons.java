/*
 * Gson model of the coupon list response: the page holds the coupons, their total and a share
 * button label, and each Coupon nests a status, an amount tag and an owner block. None of the
 * fields has an initializer, so a missing key leaves an object or string null and an int 0. The
 * classes only expose getters, so everything a screen shows comes straight from what Gson filled
 * in.
 */
package com.alvotra.android.mine.model;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A page of the user's coupons with their total and the share button text. */
public class DataCoupons extends Data {
    /**
     * Null, not empty, when the response has no "coupons" key, so callers need a null check before
     * iterating.
     */
    private List<Coupon> coupons;
    /**
     * The total as the server reports it, read on its own rather than derived from the size of
     * coupons; 0 when absent.
     */
    private int count;
    @SerializedName("share_button")
    private String shareButton;

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public int getCount() {
        return count;
    }

    public String getShareButton() {
        return shareButton;
    }

    /**
     * A coupon: texts, expiry, status, amount tag and, for owner-given coupons, the giver's car.
     */
    public static class Coupon extends Data {
        private String code;
        private String title;
        private String desc;
        /**
         * The expiry is read from either "etime" or "expire_time" and kept as the server's text,
         * not parsed into a date.
         */
        @SerializedName(value="etime",alternate={"expire_time"})
        private String etime;
        /**
         * A plain int with no mapping in this class; a missing key reads as 0.
         */
        @SerializedName("coupon_type")
        private int couponType;
        @SerializedName("extra_msg")
        private String extraMsg;
        @SerializedName("coupon_status")
        private CouponStatus couponStatus;
        /**
         * Null when the response omits the tag, so callers must check it before reading type or
         * amount.
         */
        @SerializedName("coupon_tag")
        private CouponTag couponTag;
        /**
         * Null when the key is missing; callers reading the giver or car fields need to check it
         * first.
         */
        @SerializedName("coupon_owner")
        private CouponOwner couponOwner;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getEtime() {
            return etime;
        }

        public int getCouponType() {
            return couponType;
        }

        public String getExtraMsg() {
            return extraMsg;
        }

        public CouponStatus getCouponStatus() {
            return couponStatus;
        }

        public CouponTag getCouponTag() {
            return couponTag;
        }

        public CouponOwner getCouponOwner() {
            return couponOwner;
        }
    }

    /** Status label; show 0 keeps the price block enabled. */
    /** Its text is Data's {@code msg}. */
    public static class CouponStatus extends Data {
        /**
         * An int flag rather than a boolean; a missing key reads as 0, the value that keeps the
         * price block enabled.
         */
        private int show;

        public int getShow() {
            return show;
        }
    }

    /** Type 2 is a gift (no amount shown). */
    public static class CouponTag extends Data {
        private int type;
        /**
         * The amount is kept as text exactly as sent, so no number formatting happens here.
         */
        private String amount;

        public int getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }
    }

    /** The owner who gave the coupon and the car it applies to. */
    public static class CouponOwner extends Data {
        private String giver;
        @SerializedName("cover_photo")
        private String coverPhoto;
        @SerializedName("car_make")
        private String carMake;
        /**
         * The daily price as server text, shown as is.
         */
        @SerializedName("price_daily")
        private String priceDaily;
        /**
         * Id of the car the coupon applies to, held as a string.
         */
        @SerializedName("car_id")
        private String carId;

        public String getCarId() {
            return carId;
        }

        public String getGiver() {
            return giver;
        }

        public String getCoverPhoto() {
            return coverPhoto;
        }

        public String getCarMake() {
            return carMake;
        }

        public String getPriceDaily() {
            return priceDaily;
        }
    }
}
