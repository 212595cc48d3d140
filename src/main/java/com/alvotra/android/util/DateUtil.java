/*
 * Most methods pass straight through to the common DateUtil. Two formatters work here.
 * parserTimeBrief makes every run of digits in the brief duration text larger. parserTimeRemain
 * splits the time left until a deadline into days, hours and minutes using the millisecond
 * constants below.
 */
package com.alvotra.android.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers of the older screens; the formatting is com.alvotra.common.utils.DateUtil's.
 */
public class DateUtil {

    /**
     * The L suffix keeps the chained products of HOUR and DAY in long arithmetic.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * The private constructor leaves only the static methods in use.
     */
    private DateUtil() {
    }

    public static String toTime(long timeMillis) {
        return com.alvotra.common.utils.DateUtil.toTime(timeMillis);
    }

    public static String toTime(long timeMillis, String pattern) {
        return com.alvotra.common.utils.DateUtil.toTime(timeMillis, pattern);
    }

    public static String toTime(Date date, String pattern) {
        return com.alvotra.common.utils.DateUtil.toTime(date, pattern);
    }

    public static String toTime(Calendar calendar, String pattern) {
        return com.alvotra.common.utils.DateUtil.toTime(calendar, pattern);
    }

    public static Date toTime(String time, String pattern) {
        return com.alvotra.common.utils.DateUtil.toTime(time, pattern);
    }

    public static String calendar2String(Calendar calendar, String pattern) {
        return com.alvotra.common.utils.DateUtil.calendar2String(calendar, pattern);
    }

    public static long string2TimeMillis(String pattern, String time) {
        return com.alvotra.common.utils.DateUtil.string2TimeMillis(pattern, time);
    }

    public static String string2Time(String pattern, String time) {
        return com.alvotra.common.utils.DateUtil.string2Time(pattern, time);
    }

    public static Calendar string2Calendar(String time, String pattern) {
        return com.alvotra.common.utils.DateUtil.string2Calendar(time, pattern);
    }

    public static void setMidnight(Calendar calendar) {
        com.alvotra.common.utils.DateUtil.setMidnight(calendar);
    }

    public static boolean sameDate(Calendar a, Calendar b) {
        return com.alvotra.common.utils.DateUtil.sameDate(a, b);
    }

    public static boolean isToday(String date) throws java.text.ParseException {
        return com.alvotra.common.utils.DateUtil.isToday(date);
    }

    public static boolean isYesterday(String date) throws java.text.ParseException {
        return com.alvotra.common.utils.DateUtil.isYesterday(date);
    }

    public static String getSpecifiedDayAfter(String date) {
        return com.alvotra.common.utils.DateUtil.getSpecifiedDayAfter(date);
    }

    public static String getWeek(String date) throws java.text.ParseException {
        return com.alvotra.common.utils.DateUtil.getWeek(date);
    }

    public static String getCalendarTitle(Context context, Calendar calendar) {
        return com.alvotra.common.utils.DateUtil.getCalendarTitle(context, calendar);
    }

    public static String parserTime(long millis) {
        return com.alvotra.common.utils.DateUtil.parserTime(millis);
    }

    public static String parserTime(long millis, boolean showMinute) {
        return com.alvotra.common.utils.DateUtil.parserTime(millis, showMinute);
    }

    public static String parserTimeBriefNoFormat(Context context, long millis) {
        // The context is not passed on, because the common method takes only the millis.
        return com.alvotra.common.utils.DateUtil.parserTimeBriefNoFormat(millis);
    }

    /** The rental length as "2天3小时", with the numbers drawn larger. */
    public static SpannableString parserTimeBrief(Context context, long millis) {
        String text = parserTimeBriefNoFormat(context, millis);
        SpannableString span = new SpannableString(text);
        // This is the index where the current run of digits began, or -1 when the loop is not
        // inside a run.
        int start = -1;
        // The loop goes one step past the end and treats that position as a non-digit, so a run
        // that ends on the last character still gets its span.
        for (int i = 0; i <= text.length(); i++) {
            boolean digit = i < text.length() && Character.isDigit(text.charAt(i));
            if (digit && start < 0) {
                start = i;
            } else if (!digit && start >= 0) {
                // For example, "2天13小时" gets spans on [0,1) for "2" and [2,4) for "13", each drawn
                // at 1.4 times the size.
                span.setSpan(new RelativeSizeSpan(1.4f), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = -1;
            }
        }
        return span;
    }

    /** Time left until endTime (seconds or milliseconds since the epoch) as "X天X小时X分". */
    public static String parserTimeRemain(long endTime) {
        // A value below 100000000000 is taken as seconds and scaled to milliseconds, so 1700000000
        // becomes 1700000000000, while a value already in milliseconds is kept as it is.
        long endMillis = endTime < 100000000000L ? endTime * 1000 : endTime;
        // A deadline already passed clamps to 0 and gives "0天0小时0分".
        long remain = Math.max(0, endMillis - System.currentTimeMillis());
        StringBuilder sb = new StringBuilder();
        sb.append(remain / DAY).append("天");
        // For example, 93784000 ms gives 1 day, a remainder of 7384000 ms that yields 2 hours, and
        // 184000 ms that yields 3 minutes, so the text is "1天2小时3分" with the seconds dropped.
        sb.append(remain % DAY / HOUR).append("小时");
        sb.append(remain % HOUR / MINUTE).append("分");
        return sb.toString();
    }
}
