/*
 * Gson model of the coupons offered when choosing one for an order, split into two groups, each
 * with its own count and list. The plate flag on Coupon is not part of the JSON: it is transient,
 * so Gson neither reads nor writes it, and it stays false until a caller sets it through setPlate.
 */
package com.alvotra.android.mine.model;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Coupons usable for an order: the owner's coupons and the platform's. */
public class DataSelectCoupons extends Data {
    @SerializedName("car_owner_coupons")
    private CouponArray carOwnerCoupons;
    /**
     * Null when the key is missing, as carOwnerCoupons is; both groups need a null check.
     */
    @SerializedName("car_plate_coupons")
    private CouponArray carPlateCoupons;

    public CouponArray getCarOwnerCoupons() {
        return carOwnerCoupons;
    }

    public CouponArray getCarPlateCoupons() {
        return carPlateCoupons;
    }

    /** One group with its count. */
    public static class CouponArray extends Data {
        /**
         * Read from the response on its own, not derived from the size of data; 0 when absent.
         */
        private int count;
        private ArrayList<Coupon> data;

        public int getCount() {
            return count;
        }

        public ArrayList<Coupon> getData() {
            return data;
        }
    }

    /**
     * A coupon to pick; status 2 cannot be used, 3 is already bound. plate marks platform coupons
     * (set locally).
     */
    public static class Coupon extends Data {
        private String code;
        /**
         * The discount is text, not a number.
         */
        private String discount;
        /**
         * A missing key reads as 0, which is neither of the unusable values 2 and 3.
         */
        private int status;
        @SerializedName("coupon_info")
        private CouponInfo couponInfo;
        /**
         * transient keeps Gson from reading or writing this field, so it is false after parsing.
         */
        private transient boolean plate;

        public String getCode() {
            return code;
        }

        public String getDiscount() {
            return discount;
        }

        public int getStatus() {
            return status;
        }

        public CouponInfo getCouponInfo() {
            return couponInfo;
        }

        public boolean isPlate() {
            return plate;
        }

        public void setPlate(boolean plate) {
            this.plate = plate;
        }
    }

    /** Title, description and validity text. */
    public static class CouponInfo extends Data {
        private String title;
        private String desc;
        @SerializedName("date_tip")
        private String dateTip;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getDateTip() {
            return dateTip;
        }
    }
}
