/*
 * Gson model for a renter's order details: page and order headings, car photo, car info and plate
 * number, plus an ordered list of OrderModule sections. Each OrderModule has a title and a list of
 * Item rows. Each Item carries left and right content, a middle tip and font settings, all read
 * straight from the JSON. The outer class is not Serializable, but OrderModule and Item are, so
 * the module list can be written by Java serialization on its own.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.ArrayList;

public class DataRenterOrderInfo extends Data {

    @SerializedName("page_title")
    private String pageTitle;
    /**
     * Gson builds an ArrayList here that keeps the JSON array order, so modules stay in the order
     * the server sends them; a missing key leaves it null.
     */
    @SerializedName("order_modules")
    private ArrayList<OrderModule> orderModules;
    @SerializedName("car_photo")
    private String carPhoto;
    @SerializedName("car_info")
    private String carInfo;
    @SerializedName("order_title")
    private String orderTitle;
    @SerializedName("order_msg")
    private String orderMsg;
    @SerializedName("licence_plate_no")
    private String licencePlateNo;

    public String getLicencePlateNo() {
        return licencePlateNo;
    }

    public void setLicencePlateNo(String licencePlateNo) {
        this.licencePlateNo = licencePlateNo;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public ArrayList<OrderModule> getOrderModules() {
        return orderModules;
    }

    public void setOrderModules(ArrayList<OrderModule> orderModules) {
        this.orderModules = orderModules;
    }

    public String getCarPhoto() {
        return carPhoto;
    }

    public void setCarPhoto(String carPhoto) {
        this.carPhoto = carPhoto;
    }

    public String getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getOrderMsg() {
        return orderMsg;
    }

    public void setOrderMsg(String orderMsg) {
        this.orderMsg = orderMsg;
    }

    public static class OrderModule implements Serializable {
        /**
         * Fixing the UID keeps streams written before a field change readable. Changing the number
         * makes those streams fail with InvalidClassException.
         */
        private static final long serialVersionUID = -773395831188978509L;
        private String title;
        private ArrayList<Item> items;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ArrayList<Item> getItems() {
            return items;
        }

        public void setItems(ArrayList<Item> items) {
            this.items = items;
        }
    }

    public static class Item implements Serializable {
        private static final long serialVersionUID = -773395831188978509L;
        @SerializedName("middle_tip")
        private String middleTip;
        @SerializedName("left_content")
        private String leftContent;
        @SerializedName("right_content")
        private String rightContent;
        /**
         * Kept as a string, so whatever text the server sends is stored unchanged; nothing in this
         * class parses it.
         */
        @SerializedName("font_size")
        private String fontSize;
        /**
         * An int rather than a boolean, so a JSON true or false here fails the parse; the value is
         * 0 when the key is absent.
         */
        @SerializedName("font_bold")
        private int fontBold;

        public String getLeftContent() {
            return leftContent;
        }

        public void setLeftContent(String leftContent) {
            this.leftContent = leftContent;
        }

        public String getRightContent() {
            return rightContent;
        }

        public void setRightContent(String rightContent) {
            this.rightContent = rightContent;
        }

        public String getMiddleTip() {
            return middleTip;
        }

        public void setMiddleTip(String middleTip) {
            this.middleTip = middleTip;
        }

        public String getFontSize() {
            return fontSize;
        }

        public void setFontSize(String fontSize) {
            this.fontSize = fontSize;
        }

        public int getFontBold() {
            return fontBold;
        }

        public void setFontBold(int fontBold) {
            this.fontBold = fontBold;
        }
    }
}
