/*
 * Describes one calendar day: its date, a two-character status code, a price entry, a day kind and
 * two flags. It is Serializable but not a Data subclass, so it carries no msg.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class FreeDate implements Serializable {
    /**
     * weekDay is compared against these constants: 0 is WORKDAY, 1 is SATURDAY (also reachable as
     * SATERDAY) and 2 is SUNDAY.
     */
    public static final int SATURDAY = 1;
    /** The older calendar's spelling. */
    public static final int SATERDAY = SATURDAY;
    /**
     * Status codes are strings, so compare them with equals against these constants, not with ==.
     */
    public static final String STATUS_00 = "00";
    public static final String STATUS_01 = "01";
    public static final String STATUS_02 = "02";
    public static final String STATUS_03 = "03";
    public static final String STATUS_10 = "10";
    public static final String STATUS_11 = "11";
    public static final int SUNDAY = 2;
    public static final int WORKDAY = 0;

    /**
     * How this Date is parsed from JSON depends on the date format of the Gson instance that reads
     * it.
     */
    private java.util.Date date;
    private String status;
    /**
     * Price entry typed by DataCarModule.PriceCalendar. It is null when the JSON has no price key.
     */
    private DataCarModule.PriceCalendar price;
    /**
     * Read from week_day. A missing key gives 0, which equals WORKDAY, so an absent value looks
     * like a working day.
     */
    @SerializedName("week_day")
    private int weekDay;
    private boolean limit;
    private boolean owner;

    public FreeDate() {
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataCarModule.PriceCalendar getPrice() {
        return price;
    }

    public void setPrice(DataCarModule.PriceCalendar price) {
        this.price = price;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public boolean isLimit() {
        return limit;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

}
