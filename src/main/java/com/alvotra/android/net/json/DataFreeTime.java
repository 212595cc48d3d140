/*
 * Holds fields that Gson maps from JSON and turns the per-day character string freetime into
 * calendar data. Day 0 of freetime is the date in startdate, and each later character is one day
 * further. ranges maps a yyyy-MM-dd day string to a time-range text. When isEvent is 1, the window
 * from event_start to event_end is treated separately. getNotRentDates sorts days into five date
 * lists. getFreeDateList and getFreeDateLinkedMap build one FreeDate per day with a status code
 * and a price taken by the same day index; only the map version also sets a limit flag. All three
 * first parse startdate through getStartDate, and no method changes the fields it reads.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;
import com.alvotra.common.model.FreeDate;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class DataFreeTime extends Data implements Serializable {

    @SerializedName("car_time_start")
    private String carTimeStart;

    @SerializedName("car_time_end")
    private String carTimeEnd;

    @SerializedName("is_event")
    private int isEvent;

    @SerializedName("event_start")
    private String eventStart;

    @SerializedName("event_end")
    private String eventEnd;

    @SerializedName("freetime_label")
    private String freetimeLabel;

    public String getLimitInfo() {
        return limitInfo;
    }

    public void setLimitInfo(String limitInfo) {
        this.limitInfo = limitInfo;
    }

    /**
     * The field is named calendarTip, but Gson fills it from the JSON key calendar_str.
     */
    @SerializedName("calendar_str")
    private String calendarTip;

    /**
     * Per-day flag string; only getFreeDateLinkedMap reads it, one character per day index.
     */
    @SerializedName("limit_info")
    private String limitInfo;

    /**
     * 最短租期
     */
    @SerializedName("min_duration")
    private String minDuration;

    /**
     * 最长租期
     */
    @SerializedName("max_duration")
    private String maxDuration;

    private HashMap<String, String> ranges;

    /**
     * 车辆状态
     */
    @SerializedName("status")
    private String status;

    @SerializedName("car_id")
    private String carId;

    // 车辆可使用时间
    @SerializedName("free_time")
    private String freetime;

    // 车辆周六使用时间段
    @SerializedName("saturday_free")
    private String saturdayFree;

    // 车辆周日使用时间段
    @SerializedName("sunday_free")
    private String sundayFree;

    @SerializedName("weekday_free")
    private String weekdayFree;


    //日历日期为free_time第一天
    private String startdate;

    @SerializedName("auto_accept")
    private String autoAccept;


    public String getCalendarTip() {
        return calendarTip;
    }

    public void setCalendarTip(String calendarTip) {
        this.calendarTip = calendarTip;
    }

    public String getCarTimeStart() {
        return carTimeStart;
    }

    public void setCarTimeStart(String carTimeStart) {
        this.carTimeStart = carTimeStart;
    }

    public String getCarTimeEnd() {
        return carTimeEnd;
    }

    public void setCarTimeEnd(String carTimeEnd) {
        this.carTimeEnd = carTimeEnd;
    }

    public int getIsEvent() {
        return isEvent;
    }

    public void setIsEvent(int isEvent) {
        this.isEvent = isEvent;
    }

    public String getEventStart() {
        return eventStart;
    }

    public void setEventStart(String eventStart) {
        this.eventStart = eventStart;
    }

    public String getEventEnd() {
        return eventEnd;
    }

    public void setEventEnd(String eventEnd) {
        this.eventEnd = eventEnd;
    }

    public String getFreetimeLabel() {
        return freetimeLabel;
    }

    public void setFreetimeLabel(String freetimeLabel) {
        this.freetimeLabel = freetimeLabel;
    }

    public String getAutoAccept() {
        return autoAccept;
    }

    public String getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(String minDuration) {
        this.minDuration = minDuration;
    }

    public String getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(String maxDuration) {
        this.maxDuration = maxDuration;
    }

    public HashMap<String, String> getRanges() {
        return ranges;
    }

    public void setRanges(HashMap<String, String> ranges) {
        this.ranges = ranges;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getFreetime() {
        return freetime;
    }

    public void setFreetime(String freetime) {
        this.freetime = freetime;
    }

    public String getSaturdayFree() {
        return saturdayFree;
    }

    public void setSaturdayFree(String saturdayFree) {
        this.saturdayFree = saturdayFree;
    }

    public String getSundayFree() {
        return sundayFree;
    }

    public void setSundayFree(String sundayFree) {
        this.sundayFree = sundayFree;
    }

    public String getWeekdayFree() {
        return weekdayFree;
    }

    public void setWeekdayFree(String weekdayFree) {
        this.weekdayFree = weekdayFree;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    /**
     * Parses startdate with the date-only pattern yyyy-MM-dd, so the result is midnight of that
     * day in the default time zone. Text that does not start with a date in that form makes parse
     * throw ParseException, and each per-day method then fails before its loop.
     */
    public Date getStartDate() throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.parse(startdate);
    }

    /**
     * Returns five lists in a fixed order that callers index by position: 0 all not-rentable, 1
     * partly not rentable, 2 full-day ranges, 3 not rentable with no range, 4 event days.
     * Reordering the adds below breaks those callers. As in the other helpers, days beyond
     * freetime.length() are not read.
     */
    public ArrayList<ArrayList<Date>> getNotRentDates(int days) throws ParseException {
        ArrayList<ArrayList<Date>> output = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // The calendar stands on day 0, and every loop pass advances it by one day.
        calendar.setTime(getStartDate());

        ArrayList<Date> allNoRent = new ArrayList<>();
        ArrayList<Date> noRent = new ArrayList<>();
        ArrayList<Date> partNoRent = new ArrayList<>();
        ArrayList<Date> partRentTime = new ArrayList<>();
        ArrayList<Date> event = new ArrayList<>();

        StringBuffer allNoRentS = new StringBuffer();
        StringBuffer noRentS = new StringBuffer();
        StringBuffer partNoRentS = new StringBuffer();
        StringBuffer partRentTimeS = new StringBuffer();
        StringBuffer eventS = new StringBuffer();

        // The event bounds are parsed only when both texts are non-empty. Otherwise they stay
        // null, and every non-'1' day goes to allNoRent.
        Date eventStartDate = null;
        Date eventEndDate = null;
        if(!Utils.isEmpty(eventStart) && !Utils.isEmpty(eventEnd)){
            eventStartDate = DateUtil.toTime(eventStart, "yyyy-MM-dd");
            eventEndDate = DateUtil.toTime(eventEnd, "yyyy-MM-dd");
        }

        String dayText;
        String ds;
        for (int i = 0; i < days && i < freetime.length(); i++) {
            dayText = String.valueOf(freetime.charAt(i));
            ds = DateUtil.calendar2String(calendar, "yyyy-MM-dd");
            // A '1' day is added only to partNoRent, and only when ranges has an entry for its
            // date. A '1' day without an entry appears in none of the five lists.
            if ("1".equals(dayText)) {
                if (ranges != null && ranges.containsKey(ds)) {
                    partNoRent.add(calendar.getTime());
                    partNoRentS.append(ds + "    ");
                }
            } else {
                // 活动起止日期之内（含首尾）的日期单独归类
                if(isEvent == 1 && eventStartDate != null && eventEndDate != null){
                   // Date.equals compares milliseconds, so the first and last event days count as
                   // inside only when the calendar time matches the parsed event date exactly.
                   if((calendar.getTime().after(eventStartDate) || calendar.getTime().equals(eventStartDate)) &&
                           (calendar.getTime().before(eventEndDate) || calendar.getTime().equals(eventEndDate))){
                       event.add(calendar.getTime());
                       eventS.append(ds + "    ");
                   }else{
                       allNoRent.add(calendar.getTime());
                       allNoRentS.append(ds + "    ");
                   }
                }else{
                    allNoRent.add(calendar.getTime());
                    allNoRentS.append(ds + "    ");
                }

                // Event days stop here. Every other non-'1' day is also put into exactly one of
                // partRentTime, partNoRent or noRent, so it appears twice in the output. For
                // example, a '0' day outside the event whose ranges entry is "09:00 - 18:00" ends
                // up in both allNoRent and partNoRent.
                if (!event.contains(calendar.getTime())) {
                    if (ranges != null && ranges.containsKey(ds)) {
                        // 全天时段
                        if ("00:00 - 24:00".equals(ranges.get(ds))) {
                            partRentTime.add(calendar.getTime());
                            partRentTimeS.append(ds + "    ");
                        } else {
                            partNoRent.add(calendar.getTime());
                            partNoRentS.append(ds + "    ");
                        }
                    } else {
                        noRent.add(calendar.getTime());
                        noRentS.append(ds + "    ");
                    }
                }
            }
            // Calendar.add rolls over month and year boundaries, so a run of days may cross them.
            calendar.add(Calendar.DATE, 1);
        }
        // The dates are logged as yyyy-MM-dd strings, separated by four spaces, under the tag
        // not_rent.
        L.i("not_rent", "part no rent =" + partNoRentS.toString());
        L.i("not_rent", "all not rent =" + allNoRentS.toString());
        output.add(allNoRent);
        output.add(partNoRent);
        output.add(partRentTime);
        output.add(noRent);
        output.add(event);

        return output;
    }

    /**
     * Builds one FreeDate per day for all days requested. Unlike getNotRentDates, it does not stop
     * at the end of freetime: days past that length get STATUS_10. Returns null when Utils.isEmpty
     * reports freetime empty. On ParseException it prints the stack trace and returns the entries
     * added so far, which is an empty list when startdate itself fails to parse.
     */
    public ArrayList<FreeDate> getFreeDateList(int days, boolean owner, ArrayList<DataCarModule.PriceCalendar> priceCalendar){
        ArrayList<FreeDate> dates = new ArrayList<>();
        if(Utils.isEmpty(freetime)){
            return null;
        }
        try {
            Date startDate = getStartDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            Date eventStartDate = null;
            Date eventEndDate = null;
            if(!Utils.isEmpty(eventStart) && !Utils.isEmpty(eventEnd)){
                eventStartDate = DateUtil.toTime(eventStart, "yyyy-MM-dd");
                eventEndDate = DateUtil.toTime(eventEnd, "yyyy-MM-dd");
            }

            for(int index = 0; index < days; index++){
                FreeDate freeDate = new FreeDate();
                freeDate.setOwner(owner);
                // Prices line up with days by index. A null or shorter priceCalendar leaves the
                // later days without a price.
                if(priceCalendar != null && index < priceCalendar.size()){
                    freeDate.setPrice(priceCalendar.get(index));
                }
                if(index >= freetime.length()){
                    freeDate.setStatus(FreeDate.STATUS_10);
                }else{
                    String status = String.valueOf(freetime.charAt(index));
                    String time = DateUtil.calendar2String(calendar, "yyyy-MM-dd");
                    // Trace for freetime "10" with days 3 and no ranges or event: day 0 is '1' and
                    // gets STATUS_10, day 1 is '0' and gets STATUS_00, and day 2 lies past the
                    // string and gets STATUS_10. A '1' day gets STATUS_11 only when ranges holds
                    // its date.
                    if ("1".equals(status)) {
                        if (ranges != null && ranges.containsKey(time)) {
                            freeDate.setStatus(FreeDate.STATUS_11);
                        } else {
                            freeDate.setStatus(FreeDate.STATUS_10);
                        }
                    } else {
                        // A ranges entry takes precedence over the event window. A non-'1' day
                        // with a range gets STATUS_02 for the exact text "00:00 - 24:00" and
                        // STATUS_01 otherwise, even inside the event.
                        if (ranges != null && ranges.containsKey(time)) {
                            // 全天时段
                            if ("00:00 - 24:00".equals(ranges.get(time))) {
                                freeDate.setStatus(FreeDate.STATUS_02);
                            } else {
                                freeDate.setStatus(FreeDate.STATUS_01);
                            }
                        }else{
                            // Here a non-'1' day without a range becomes STATUS_03 when an event
                            // is set and the day falls inside the event window, as in
                            // getNotRentDates.
                            if(isEvent == 1 && eventStartDate != null && eventEndDate != null
                                    && !calendar.getTime().before(eventStartDate) && !calendar.getTime().after(eventEndDate)){
                                freeDate.setStatus(FreeDate.STATUS_03);
                            }else{
                                freeDate.setStatus(FreeDate.STATUS_00);
                            }
                        }
                    }
                }
                freeDate.setDate(calendar.getTime());
                dates.add(freeDate);
                calendar.add(Calendar.DATE, 1);
            }
        } catch (ParseException e) {
            // The exception is swallowed, so callers receive a list, possibly shorter than days,
            // instead of an error.
            e.printStackTrace();
        }
        return dates;
    }

    /**
     * Uses the same per-day status, price and return rules as getFreeDateList. The result is keyed
     * by each day's yyyy-MM-dd string, and LinkedHashMap keeps the days in order from startdate
     * onward. Only this version also sets the limit flag.
     */
    public LinkedHashMap<String, FreeDate> getFreeDateLinkedMap(int days, boolean owner, ArrayList<DataCarModule.PriceCalendar> priceCalendar){

        LinkedHashMap<String, FreeDate> dates = new LinkedHashMap<>();
        if(Utils.isEmpty(freetime)){
            return null;
        }
        try {
            Date startDate = getStartDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            Date eventStartDate = null;
            Date eventEndDate = null;
            if(!Utils.isEmpty(eventStart) && !Utils.isEmpty(eventEnd)){
                eventStartDate = DateUtil.toTime(eventStart, "yyyy-MM-dd");
                eventEndDate = DateUtil.toTime(eventEnd, "yyyy-MM-dd");
            }
            for(int index = 0; index < days; index++){
                // The same string serves both as the ranges lookup key and as the map key, so the
                // two always agree on format.
                String time = DateUtil.calendar2String(calendar, "yyyy-MM-dd");
                FreeDate freeDate = new FreeDate();
                freeDate.setOwner(owner);
                if(priceCalendar != null && index < priceCalendar.size()){
                    freeDate.setPrice(priceCalendar.get(index));
                }
                // limitInfo is read by the same index as freetime. For example, limitInfo "01"
                // marks only day 1, and days past its end stay unmarked.
                if(limitInfo != null && index < limitInfo.length() && "1".equals(String.valueOf(limitInfo.charAt(index)))){
                    freeDate.setLimit(true);
                }
                if(index >= freetime.length()){
                    freeDate.setStatus(FreeDate.STATUS_10);
                }else{
                    String status = String.valueOf(freetime.charAt(index));
                    if ("1".equals(status)) {
                        if (ranges != null && ranges.containsKey(time)) {
                            freeDate.setStatus(FreeDate.STATUS_11);
                        } else {
                            freeDate.setStatus(FreeDate.STATUS_10);
                        }
                    } else {
                        if (ranges != null && ranges.containsKey(time)) {
                            if ("00:00 - 24:00".equals(ranges.get(time))) {
                                freeDate.setStatus(FreeDate.STATUS_02);
                            } else {
                                freeDate.setStatus(FreeDate.STATUS_01);
                            }
                        }else{
                            if(isEvent == 1 && eventStartDate != null && eventEndDate != null
                                    && !calendar.getTime().before(eventStartDate) && !calendar.getTime().after(eventEndDate)){
                                freeDate.setStatus(FreeDate.STATUS_03);
                            }else{
                                freeDate.setStatus(FreeDate.STATUS_00);
                            }
                        }
                    }
                }
                freeDate.setDate(calendar.getTime());
                // A key never repeats, because each pass formats a date one day later than the
                // previous one.
                dates.put(time, freeDate);
                calendar.add(Calendar.DATE, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dates;
    }
}
