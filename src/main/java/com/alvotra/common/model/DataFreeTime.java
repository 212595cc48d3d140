/*
 * Holds a car's availability calendar as parsed by Gson and turns it into per-day views. The
 * freetime string has one character per day counted from startdate. The ranges map gives a time
 * range for some days, and isEvent with eventStart and eventEnd marks an event window.
 * getNotRentDates sorts days into five date lists, while getFreeDateList and getFreeDateLinkedMap
 * build one FreeDate per day with a status, an optional price and, in the map, a limit flag. All
 * three walk a Calendar forward one day per index, so entry i of every per-day input describes
 * startdate plus i days.
 */
package com.alvotra.common.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import com.alvotra.common.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class DataFreeTime extends Data {

    @SerializedName("car_id")
    private String carId;
    /**
     * One character per day starting at startdate. "1" marks a day rentable (status 1x); any other
     * character marks it not for rent (status 0x).
     */
    @SerializedName("free_time")
    private String freetime;
    @SerializedName("saturday_free")
    private String saturdayFree;
    @SerializedName("sunday_free")
    private String sundayFree;
    @SerializedName("weekday_free")
    private String weekdayFree;
    @SerializedName("freetime_label")
    private String freetimeLabel;
    @SerializedName("min_duration")
    private String minDuration;
    @SerializedName("max_duration")
    private String maxDuration;
    @SerializedName("car_time_start")
    private String carTimeStart;
    @SerializedName("car_time_end")
    private String carTimeEnd;
    /**
     * Only the value 1 turns on the event-window checks in the three day-walking methods. Any
     * other value, including Gson's default of 0 when is_event is missing, keeps every day out of
     * eventDates and away from STATUS_03.
     */
    @SerializedName("is_event")
    private int isEvent;
    /**
     * Aligned with freetime, one character per day, and read only by getFreeDateLinkedMap, which
     * marks day i as limited when character i is '1'.
     */
    @SerializedName("limit_info")
    private String limitInfo;

    public String getLimitInfo() {
        return limitInfo;
    }

    public void setLimitInfo(String limitInfo) {
        this.limitInfo = limitInfo;
    }

    @SerializedName("calendar_str")
    private String calendarTip;
    /**
     * Both bounds are parsed as yyyy-MM-dd, and the window is used only when eventStart and
     * eventEnd are both non-empty. A day equal to either bound counts as inside the window.
     */
    @SerializedName("event_start")
    private String eventStart;
    @SerializedName("event_end")
    private String eventEnd;
    @SerializedName("auto_accept")
    private String autoAccept;
    @SerializedName("status")
    private String status;
    private HashMap<String, String> ranges;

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

    private String startdate;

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
     * A new SimpleDateFormat with the default locale and time zone is built on each call, so the
     * result is midnight of that day in the device's zone. A string that does not begin with a
     * yyyy-MM-dd date throws ParseException.
     */
    public Date getStartDate() throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.parse(startdate);
    }

    /**
     * Sorts the given number of days from the start date into lists:
     * rent dates, custom time dates, full day dates, not rent dates and event dates.
     */
    public ArrayList<ArrayList<Date>> getNotRentDates(int days) throws ParseException {
        // The five lists are added in the fixed order rent, custom time, full day, not rent,
        // event, so callers pick them out by position. A non-'1' day outside the event window goes
        // into rentDates and also into exactly one of the full day, custom time or not rent lists.
        ArrayList<ArrayList<Date>> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(getStartDate());
        ArrayList<Date> rentDates = new ArrayList<>();
        ArrayList<Date> notRentDates = new ArrayList<>();
        ArrayList<Date> fullDayDates = new ArrayList<>();
        ArrayList<Date> customTimeDates = new ArrayList<>();
        ArrayList<Date> eventDates = new ArrayList<>();
        StringBuilder rents = new StringBuilder();
        StringBuilder notRents = new StringBuilder();
        StringBuilder fullDays = new StringBuilder();
        StringBuilder customTimes = new StringBuilder();
        StringBuilder event = new StringBuilder();
        String format = "yyyy-MM-dd";
        Date eventStartDate = null;
        Date eventEndDate = null;
        if (!TextUtils.isEmpty(eventStart) && !TextUtils.isEmpty(eventEnd)) {
            eventStartDate = DateUtil.toTime(eventStart, format);
            eventEndDate = DateUtil.toTime(eventEnd, format);
        }
        // Days beyond freetime's length are treated as inactive with no range and are not listed.
        for (int i = 0; i < days && i < freetime.length(); i++) {
            String canRent = String.valueOf(freetime.charAt(i));
            String date = DateUtil.calendar2String(calendar, format);
            // A '1' day is listed only in customTimeDates, and only when ranges has an entry for
            // its date; without one it appears in no list.
            if ("1".equals(canRent)) {//inactive
                if (ranges != null && ranges.containsKey(date)) {
                    customTimeDates.add(calendar.getTime());
                    customTimes.append(date).append("    ");
                }
            } else {//active
                // Here the event window is checked before ranges, the reverse of getFreeDateList,
                // so an event day with a range entry still lands in eventDates.
                if (isEvent == 1 && eventStartDate != null && eventEndDate != null && ((calendar.getTime().after(eventStartDate) || calendar.getTime().equals(eventStartDate)) && (calendar.getTime().before(eventEndDate) || calendar.getTime().equals(eventEndDate)))) {
                    eventDates.add(calendar.getTime());
                    event.append(date).append("    ");
                } else {
                    rentDates.add(calendar.getTime());
                    rents.append(date).append("    ");
                }
                // Each day's Date differs from every earlier one, so this is true exactly when the
                // current day was not just put into eventDates; event days therefore skip the
                // range sorting.
                if (!eventDates.contains(calendar.getTime())) {
                    if (ranges != null && ranges.containsKey(date)) {
                        // A day mapped to "00:00 - 24:00" goes to fullDayDates, one mapped to
                        // "08:00 - 20:00" goes to customTimeDates, and one with no entry goes to
                        // notRentDates.
                        if ("00:00 - 24:00".equals(ranges.get(date))) {
                            fullDayDates.add(calendar.getTime());
                            fullDays.append(date).append("    ");
                        } else {
                            customTimeDates.add(calendar.getTime());
                            customTimes.append(date).append("    ");
                        }
                    } else {
                        notRentDates.add(calendar.getTime());
                        notRents.append(date).append("    ");
                    }
                }
            }
            // Calendar.DATE rolls over month and year ends, keeping the day string in step with
            // index i.
            calendar.add(Calendar.DATE, 1);
        }
        list.add(rentDates);
        list.add(customTimeDates);
        list.add(fullDayDates);
        list.add(notRentDates);
        list.add(eventDates);
        return list;
    }

    public ArrayList<FreeDate> getFreeDateList(int days, boolean isOwner, ArrayList<DataCarModule.PriceCalendar> list) {
        ArrayList<FreeDate> data = new ArrayList<>();
        // Null and empty freetime both return null rather than an empty list.
        if (TextUtils.isEmpty(freetime)) {
            return null;
        }
        try {
            Date startDate = getStartDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            String format = "yyyy-MM-dd";
            Date eventStartDate = null;
            Date eventEndDate = null;
            if (!TextUtils.isEmpty(eventStart) && !TextUtils.isEmpty(eventEnd)) {
                eventStartDate = DateUtil.toTime(eventStart, format);
                eventEndDate = DateUtil.toTime(eventEnd, format);
            }
            // This loop always yields exactly days entries, and indexes past freetime's end get
            // STATUS_10. For example, freetime "10" with days 3, no event, and the second day
            // mapped to "09:00 - 18:00" in ranges gives STATUS_10, STATUS_01, STATUS_10.
            for (int i = 0; i < days; i++) {
                FreeDate freeDate = new FreeDate();
                freeDate.setOwner(isOwner);
                // Prices are matched by position, so list entry i must belong to startdate plus i
                // days; a null or shorter list leaves the later days without a price.
                if (list != null && i < list.size()) {
                    freeDate.setPrice(list.get(i));
                }
                if (i >= freetime.length()) {
                    freeDate.setStatus(FreeDate.STATUS_10);
                } else {
                    String canRent = String.valueOf(freetime.charAt(i));
                    String date = DateUtil.calendar2String(calendar, format);
                    // Inactive days map to STATUS_11 when ranges has an entry for that date and
                    // STATUS_10 otherwise. Active days map to STATUS_02 for a full-day range,
                    // STATUS_01 for another range, STATUS_03 on a day inside the event window, and
                    // STATUS_00 otherwise.
                    if ("1".equals(canRent)) {//inactive
                        if (ranges != null && ranges.containsKey(date)) {
                            freeDate.setStatus(FreeDate.STATUS_11);
                        } else {
                            freeDate.setStatus(FreeDate.STATUS_10);
                        }
                    } else {//active
                        if (ranges != null && ranges.containsKey(date)) {
                            if ("00:00 - 24:00".equals(ranges.get(date))) {
                                freeDate.setStatus(FreeDate.STATUS_02);
                            } else {
                                freeDate.setStatus(FreeDate.STATUS_01);
                            }
                        } else if (isEvent == 1 && eventStartDate != null && eventEndDate != null
                                && !calendar.getTime().before(eventStartDate) && !calendar.getTime().after(eventEndDate)) {
                            freeDate.setStatus(FreeDate.STATUS_03);
                        } else {
                            freeDate.setStatus(FreeDate.STATUS_00);
                        }
                    }
                }
                // The date is set for every entry, including days past freetime's end.
                freeDate.setDate(calendar.getTime());
                data.add(freeDate);
                calendar.add(Calendar.DATE, 1);
            }
        } catch (ParseException e) {
            // The stack trace is printed and the entries built so far are returned; the list is
            // empty when the failure comes from getStartDate, since that runs before the loop.
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Applies the same day walk and status rules as getFreeDateList but keys each FreeDate by its
     * yyyy-MM-dd string. LinkedHashMap keeps insertion order, so iteration runs from startdate
     * onward, and because every day's key differs, no entry replaces another.
     */
    public LinkedHashMap<String, FreeDate> getFreeDateLinkedMap(int days, boolean isOwner, ArrayList<DataCarModule.PriceCalendar> list) {
        LinkedHashMap<String, FreeDate> data = new LinkedHashMap<>();
        if (TextUtils.isEmpty(freetime)) {
            return null;
        }
        try {
            Date startDate = getStartDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            String format = "yyyy-MM-dd";
            Date eventStartDate = null;
            Date eventEndDate = null;
            if (!TextUtils.isEmpty(eventStart) && !TextUtils.isEmpty(eventEnd)) {
                eventStartDate = DateUtil.toTime(eventStart, format);
                eventEndDate = DateUtil.toTime(eventEnd, format);
            }
            for (int i = 0; i < days; i++) {
                // The key is computed before the status branch so that days past freetime's end
                // are keyed and stored too.
                String date = DateUtil.calendar2String(calendar, format);
                FreeDate freeDate = new FreeDate();
                freeDate.setOwner(isOwner);
                if (list != null && i < list.size()) {
                    freeDate.setPrice(list.get(i));
                }
                // The limit flag does not depend on the status: any day can be limited whatever
                // freetime holds, and days past limitInfo's length, or all days when it is null,
                // stay unlimited.
                if (limitInfo != null && i < limitInfo.length() && "1".equals(String.valueOf(limitInfo.charAt(i)))) {
                    freeDate.setLimit(true);
                }
                if (i >= freetime.length()) {
                    freeDate.setStatus(FreeDate.STATUS_10);
                } else {
                    String canRent = String.valueOf(freetime.charAt(i));
                    if ("1".equals(canRent)) {//inactive
                        if (ranges != null && ranges.containsKey(date)) {
                            freeDate.setStatus(FreeDate.STATUS_11);
                        } else {
                            freeDate.setStatus(FreeDate.STATUS_10);
                        }
                    } else {//active
                        // Ranges win over the event window, so an active day with a range entry
                        // never gets STATUS_03.
                        if (ranges != null && ranges.containsKey(date)) {
                            if ("00:00 - 24:00".equals(ranges.get(date))) {
                                freeDate.setStatus(FreeDate.STATUS_02);
                            } else {
                                freeDate.setStatus(FreeDate.STATUS_01);
                            }
                        } else if (isEvent == 1 && eventStartDate != null && eventEndDate != null
                                && !calendar.getTime().before(eventStartDate) && !calendar.getTime().after(eventEndDate)) {
                            freeDate.setStatus(FreeDate.STATUS_03);
                        } else {
                            freeDate.setStatus(FreeDate.STATUS_00);
                        }
                    }
                }
                freeDate.setDate(calendar.getTime());
                data.put(date, freeDate);
                calendar.add(Calendar.DATE, 1);
            }
        } catch (ParseException e) {
            // As in getFreeDateList, the failure is printed and the map holds whatever days were
            // put before the exception.
            e.printStackTrace();
        }
        return data;
    }
}
