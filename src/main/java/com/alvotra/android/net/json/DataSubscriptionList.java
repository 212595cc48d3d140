/*
 * Holds a list response parsed with Gson. The list field carries subscription items, and each item
 * groups a brand and genre pair with a title, logo, update message and a list of cars. Shared list
 * fields and behaviour come from BaseListData and BaseListDataItem, which Gson fills alongside
 * these fields. Every method here only stores or returns the parsed reference. A missing key
 * leaves the value null, 0 or false.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataSubscriptionList extends BaseListData {
    /**
     * The key matches the field name, so the annotation keeps parsing working even if the field is
     * renamed.
     */
    @SerializedName("list")
    private List<SubscriptionListItem> list;

    public List<SubscriptionListItem> getList() {
        return list;
    }

    public void setList(List<SubscriptionListItem> list) {
        this.list = list;
    }

    /**
     * sid and title have no annotation, so their keys follow the field names. The other strings
     * come from explicit snake_case keys.
     */
    public static class SubscriptionListItem extends BaseListDataItem {
        private String sid;

        @SerializedName("brand_id")
        private String brandId;

        @SerializedName("genre_id")
        private String genreId;

        @SerializedName("brand_name")
        private String brandName;

        @SerializedName("genre_name")
        private String genreName;

        private String title;

        @SerializedName("brand_logo")
        private String brandLogo;

        @SerializedName("update_msg")
        private String updateMsg;

        /**
         * Parsed as an ArrayList, whereas the outer list is a List. Callers get the stored
         * reference back from getCarList, with no copy.
         */
        @SerializedName("car_list")
        private ArrayList<SubscriptionListItemCar> carList;

        /**
         * Has no annotation and no initializer, so it is false unless setChecked sets it or the
         * parsed JSON carries a matching key. Its accessors use the boolean bean form
         * isChecked/setChecked.
         */
        private boolean isChecked;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getGenreName() {
            return genreName;
        }

        public void setGenreName(String genreName) {
            this.genreName = genreName;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getGenreId() {
            return genreId;
        }

        public void setGenreId(String genreId) {
            this.genreId = genreId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }

        public String getUpdateMsg() {
            return updateMsg;
        }

        public void setUpdateMsg(String updateMsg) {
            this.updateMsg = updateMsg;
        }

        public ArrayList<SubscriptionListItemCar> getCarList() {
            return carList;
        }

        public void setCarList(ArrayList<SubscriptionListItemCar> carList) {
            this.carList = carList;
        }
    }

    /**
     * Describes one car under a subscription item. carName reads the name key, while address and
     * image follow their field names.
     */
    public static class SubscriptionListItemCar implements Serializable {
        @SerializedName("car_id")
        private String carId;

        @SerializedName("name")
        private String carName;

        /**
         * Kept as the sent string, so no rounding or number formatting happens here.
         */
        @SerializedName("day_price")
        private String dayPrice;

        private String address;

        /**
         * An int that reads as 0 when the key is missing. No values are interpreted here.
         */
        @SerializedName("update_this_time")
        private int updateThisTime;

        private String image;

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDayPrice() {
            return dayPrice;
        }

        public void setDayPrice(String dayPrice) {
            this.dayPrice = dayPrice;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getUpdateThisTime() {
            return updateThisTime;
        }

        public void setUpdateThisTime(int updateThisTime) {
            this.updateThisTime = updateThisTime;
        }
    }
}
