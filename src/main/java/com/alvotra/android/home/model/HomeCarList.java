/*
 * Gson model for a block of cars on the home screen: block-level titles, scroll orientation, rent
 * type, link fields and a list of Car entries. Gson fills each field through its @SerializedName
 * key, so renaming a Java field does not change parsing, but editing a key string stops that value
 * from being read. No logic runs here; the getters and setters only read and write the parsed
 * values.
 */
package com.alvotra.android.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeCarList {

    /**
     * One car entry; apart from rating, price and carSourceType every value is kept as the string
     * received, so texts such as distance or guide price are not computed here.
     */
    public static class Car {
        @SerializedName("rating")
        private float rating = -1;
        @SerializedName("price")
        private float price;
        @SerializedName("url")
        private String url;
        @SerializedName("photo_type")
        private String photoType;
        @SerializedName("label1")
        private String label1;
        @SerializedName("address")
        private String address;
        @SerializedName("car_id")
        private String carId;
        /**
         * The key is camelCase "imgUrl", unlike the snake_case keys around it, and is separate
         * from "url" above; both must match the server exactly.
         */
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("price_daily_new")
        private String priceDailyNew;//短租 长租 价格文案
        @SerializedName("price_unit")
        private String priceUnit;// 短租 长租
        @SerializedName("user_avatar")
        private String userAvatar;
        @SerializedName("brand_module")
        private String brandModule;//车型名称
        @SerializedName("guide_price")
        private String guidePrice;//指导价
        @SerializedName("transmission")
        private String transmission;//变速箱
        @SerializedName("car_desc")
        private String carDesc;
        @SerializedName("distance")
        private String distance;
        /**
         * 0 when the key is missing, so a real 0 cannot be told apart from an absent value.
         */
        @SerializedName("car_source_type")
        private int carSourceType;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getPriceDailyNew() {
            return priceDailyNew;
        }

        public void setPriceDailyNew(String priceDailyNew) {
            this.priceDailyNew = priceDailyNew;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        /**
         * Returns -1 when no rating was sent.
         */
        public float getRating() {
            return rating;
        }

        public void setRating(float rating) {
            this.rating = rating;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getBrandModule() {
            return brandModule;
        }

        public void setBrandModule(String brandModule) {
            this.brandModule = brandModule;
        }

        public String getGuidePrice() {
            return guidePrice;
        }

        public void setGuidePrice(String guidePrice) {
            this.guidePrice = guidePrice;
        }

        public String getTransmission() {
            return transmission;
        }

        public void setTransmission(String transmission) {
            this.transmission = transmission;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPhotoType() {
            return photoType;
        }

        public void setPhotoType(String photoType) {
            this.photoType = photoType;
        }

        public String getLabel1() {
            return label1;
        }

        public void setLabel1(String label1) {
            this.label1 = label1;
        }

        public String getCarDesc() {
            return carDesc;
        }

        public void setCarDesc(String carDesc) {
            this.carDesc = carDesc;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getCarSourceType() {
            return carSourceType;
        }

        public void setCarSourceType(int carSourceType) {
            this.carSourceType = carSourceType;
        }
    }

    /**
     * Free text from the server; no values are checked here.
     */
    @SerializedName("scroll_orientation")
    private String scrollOrientation;
    /**
     * Defaults to 0 if the response omits "rent_type".
     */
    @SerializedName("rent_type")
    private int rentType;
    @SerializedName("main_title")
    private String mainTitle;
    @SerializedName("sub_title")
    private String subTitle;
    /**
     * Kept as one raw string, not parsed into fields.
     */
    @SerializedName("params")
    private String params;
    @SerializedName("url")
    private String url;
    /**
     * Null, not empty, when the "cars" key is absent, so callers iterating getCars() must check
     * for null first.
     */
    @SerializedName("cars")
    private List<Car> cars;
    @SerializedName("route_path")
    private String routePath;

    public String getScrollOrientation() {
        return scrollOrientation;
    }

    public void setScrollOrientation(String scrollOrientation) {
        this.scrollOrientation = scrollOrientation;
    }

    public int getRentType() {
        return rentType;
    }

    public void setRentType(int rentType) {
        this.rentType = rentType;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Car> getCars() {
        return cars;
    }

    public void setCars(List<Car> cars) {
        this.cars = cars;
    }

    public String getRoutePath() {
        return routePath;
    }

    public void setRoutePath(String routePath) {
        this.routePath = routePath;
    }
}
