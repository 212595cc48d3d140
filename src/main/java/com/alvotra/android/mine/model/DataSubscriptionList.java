/*
 * Gson-mapped page of subscriptions in which each SubscriptionListItem describes a brand and genre
 * with a title, logo, update message and a list of SubscriptionListItemCar entries. Items also
 * carry a local isChecked flag that SubscriptionEditListAdapter uses as each row's checked state.
 * Each car carries a name, id, address, preformatted price text, image and an updateThisTime flag,
 * which SubscriptionListAdapter reads when it fills its car slots.
 */
package com.alvotra.android.mine.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.model.BaseListData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataSubscriptionList extends BaseListData {

    /**
     * sid : 1
     * brand_id : 42.97
     * brand_name : 大众
     * genre_id : 4
     * genre_name : SUV
     * title : 大众 SUV
     * update_msg : 2辆车新上线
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
     * Static nested, so Gson can build it directly; sid, isChecked and title have no
     * SerializedName and are matched by their field names.
     */
    public static class SubscriptionListItem {
        private String sid;
        /**
         * Defaults to false unless the JSON has a key literally named isChecked, so a fresh page
         * starts with nothing ticked.
         */
        private boolean isChecked;
        /**
         * brand_id : 42.97
         * brand_name : 大众
         * genre_id : 4
         * genre_name : SUV
         * title : 大众 SUV
         * update_msg : 2辆车新上线
         */

        @SerializedName("brand_id")
        private String brandId;
        @SerializedName("brand_name")
        private String brandName;
        /**
         * Held as text: Gson reads a JSON number such as 4 as the string "4", and brand_id's 42.97
         * becomes "42.97" in the same way.
         */
        @SerializedName("genre_id")
        private String genreId;
        @SerializedName("genre_name")
        private String genreName;
        private String title;
        @SerializedName("brand_logo")
        private String brandLogo;
        @SerializedName("update_msg")
        private String updateMsg;
        /**
         * SubscriptionListAdapter shows at most the first three cars of this list and leaves the
         * rest out.
         */
        @SerializedName("car_list")
        private ArrayList<SubscriptionListItemCar> carList;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Changes only the local flag; the row's checkbox changes only after the adapter rebinds
         * that item.
         */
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
     * Serializable, so a single car can be put into an Intent or Bundle; address and image have no
     * SerializedName and map by field name.
     */
    public static class SubscriptionListItemCar implements Serializable{
        /**
         * car_id : g-42.97-1598329789-1-1-df3v2-sx7-kong-kong
         * name : 大众 途观 2018款 330TSI 自动两驱风尚版 7座SE
         * address : 广东 佛山
         * day_price : ￥250
         */

        @SerializedName("name")
        private String carName;
        @SerializedName("car_id")
        private String carId;
        private String address;
        /**
         * Stays preformatted text such as ￥250 and is shown as it is, with no parsing.
         */
        @SerializedName("day_price")
        private String dayPrice;
        private String image;
        /**
         * SubscriptionListAdapter shows the tv_car_avatar_new view only when this is 1; 0, which
         * is also the default when the key is absent, hides it.
         */
        @SerializedName("update_this_time")
        private int updateThisTime;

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
