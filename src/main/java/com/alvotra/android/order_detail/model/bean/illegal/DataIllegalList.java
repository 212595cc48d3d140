/*
 * Gson reads one page of violations, and each entry nests the car and the order it belongs to. The
 * list comes from either of two keys, and the page flag is a plain int. Everything is read-only
 * after parsing.
 */
package com.alvotra.android.order_detail.model.bean.illegal;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A page of the user's violations. */
public class DataIllegalList extends Data {
    /**
     * Either illegal_list or list fills this field; if a response carries both, Gson keeps the one
     * it reads last.
     */
    @SerializedName(value="illegal_list",alternate={"list"})
    private List<Illegal> illegalList;
    /**
     * Typed as int rather than boolean, so the JSON value must be a number; an absent key reads as
     * 0.
     */
    @SerializedName("has_next_page")
    private int hasNextPage;

    public List<Illegal> getIllegalList() {
        return illegalList;
    }

    public int getHasNextPage() {
        return hasNextPage;
    }

    /** A violation: its text, the car and the order it happened in. */
    public static class Illegal extends Data {
        /**
         * Kept as a string, so numeric and text ids both parse without conversion.
         */
        private String id;
        private String desc;
        private CarInfo car;
        private OrderInfo order;

        public String getId() {
            return id;
        }

        public String getDesc() {
            return desc;
        }

        public CarInfo getCar() {
            return car;
        }

        public OrderInfo getOrder() {
            return order;
        }
    }

    public static class CarInfo extends Data {
        @SerializedName("car_no")
        private String carNo;
        @SerializedName("car_name")
        private String carName;
        @SerializedName("car_img")
        private String carImg;

        public String getCarNo() {
            return carNo;
        }

        public String getCarName() {
            return carName;
        }

        public String getCarImg() {
            return carImg;
        }
    }

    public static class OrderInfo extends Data {
        @SerializedName("order_id")
        private String orderId;
        private String time;

        public String getOrderId() {
            return orderId;
        }

        public String getTime() {
            return time;
        }
    }
}
