/*
 * Holds the long-rent filter choices read from JSON, with "price" filling amount and "purpose"
 * filling usage, and carries them between Android components as a Parcelable. writeToParcel and
 * the Parcel constructors must read fields in exactly the order they were written: amount then
 * usage at the top level, title, min, max for PriceBean, and key, value for PurposeBean. Parcel
 * rebuilds each type through its CREATOR, so both nested classes need theirs for the typed lists.
 */
package com.alvotra.android.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LongRentFilterParam implements Parcelable {
    @SerializedName("price")
    private List<PriceBean> amount;

    @SerializedName("purpose")
    private List<PurposeBean> usage;

    public List<PriceBean> getAmount() {
        return amount;
    }

    public void setAmount(List<PriceBean> amount) {
        this.amount = amount;
    }

    public List<PurposeBean> getUsage() {
        return usage;
    }

    public void setUsage(List<PurposeBean> usage) {
        this.usage = usage;
    }

    @Override
    public int describeContents() {
        // 0 means none of the contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as length -1, and createTypedArrayList turns that
        // back into null, so a missing filter list is still null after the round trip.
        dest.writeTypedList(amount);
        dest.writeTypedList(usage);
    }

    public LongRentFilterParam() {
    }

    /**
     * Reads in the same order writeToParcel wrote; swapping these two lines would decode the price
     * entries as purpose entries.
     */
    protected LongRentFilterParam(Parcel in) {
        amount = in.createTypedArrayList(PriceBean.CREATOR);
        usage = in.createTypedArrayList(PurposeBean.CREATOR);
    }

    public static final Creator<LongRentFilterParam> CREATOR = new Creator<LongRentFilterParam>() {
        @Override
        public LongRentFilterParam createFromParcel(Parcel source) {
            return new LongRentFilterParam(source);
        }

        @Override
        public LongRentFilterParam[] newArray(int size) {
            return new LongRentFilterParam[size];
        }
    };

    public static class PurposeBean implements Parcelable {
        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Example: key 2 with value "x" is written as an int, then a string, and
            // PurposeBean(Parcel) restores them with readInt, then readString.
            dest.writeInt(this.key);
            dest.writeString(this.value);
        }

        public PurposeBean() {
        }

        public PurposeBean(int key, String value) {
            this.key = key;
            this.value = value;
        }

        protected PurposeBean(Parcel in) {
            this.key = in.readInt();
            this.value = in.readString();
        }

        public static final Creator<PurposeBean> CREATOR = new Creator<PurposeBean>() {
            @Override
            public PurposeBean createFromParcel(Parcel source) {
                return new PurposeBean(source);
            }

            @Override
            public PurposeBean[] newArray(int size) {
                return new PurposeBean[size];
            }
        };
    }

    /**
     * Parsed by field name like PurposeBean; min and max are stored exactly as given.
     */
    public static class PriceBean implements Parcelable {
        private String title;
        private int min;
        private int max;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is title, min, max. For example, title "A", min 0, max 3000 comes back
            // unchanged only because the Parcel constructor calls readString, readInt, readInt in
            // the same order.
            dest.writeString(this.title);
            dest.writeInt(this.min);
            dest.writeInt(this.max);
        }

        public PriceBean() {
        }

        public PriceBean(String title, int min, int max) {
            this.title = title;
            this.min = min;
            this.max = max;
        }

        protected PriceBean(Parcel in) {
            this.title = in.readString();
            this.min = in.readInt();
            this.max = in.readInt();
        }

        public static final Creator<PriceBean> CREATOR = new Creator<PriceBean>() {
            @Override
            public PriceBean createFromParcel(Parcel source) {
                return new PriceBean(source);
            }

            @Override
            public PriceBean[] newArray(int size) {
                return new PriceBean[size];
            }
        };
    }
}
