/*
 * Models the renter order-info response that Gson reads from JSON. It holds top-level strings for
 * titles, message, contract link, plate, car photo and car info. It also holds a list of modules,
 * and each module holds rows of Item. Callers read the fields through getters that return the
 * stored references, including the live ArrayLists. A missing key leaves its field null, and
 * fontBold 0.
 */
package com.alvotra.android.order_detail.model.bean;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.io.Serializable;
import java.util.ArrayList;

public class DataRenterOrderInfo extends Data {

    @SerializedName("order_title")
    private String orderTitle;
    @SerializedName("order_msg")
    private String orderMsg;
    /**
     * The contract URL is stored as received, with no check on its form.
     */
    @SerializedName("contract_url")
    private String contractUrl;
    @SerializedName("licence_plate_no")
    private String licencePlateNo;

    @SerializedName("page_title")
    private String pageTitle;
    /**
     * Because the field is declared as ArrayList, Gson builds that class directly. Modules keep
     * the JSON array order.
     */
    @SerializedName("order_modules")
    private ArrayList<OrderModule> orderModules;
    @SerializedName("car_photo")
    private String carPhoto;
    @SerializedName("car_info")
    private String carInfo;

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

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
         * An explicit ID keeps Java serialization compatible when fields are added; Item declares
         * the same value, which is allowed because the ID is checked per class.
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
        @SerializedName("left_content")
        private String leftContent;
        @SerializedName("right_content")
        private String rightContent;
        @SerializedName("middle_tip")
        private String middleTip;
        /**
         * fontSize stays a string, so converting it to a size is left to callers.
         */
        @SerializedName("font_size")
        private String fontSize;
        /**
         * fontBold is an int code, and it reads as 0 when font_bold is absent.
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
