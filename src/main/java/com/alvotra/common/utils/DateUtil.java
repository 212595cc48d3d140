package com.alvotra.common.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers. A null pattern means DEFAULT_PATTERN ("yyyy-MM-dd HH:mm", the form the API uses for
 * rental times); a string parsed with a null pattern may be in any of the usual server forms.
 */
public class DateUtil {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * SimpleDateFormat.parse(String) ignores trailing text, so longer forms must come first. With
     * "yyyy-MM-dd HH:mm" first, "… 10:30:45" would parse and silently drop the ":45". Time-only
     * forms give a date of 1970-01-01.
     */
    private static final String[] PARSE_PATTERNS = {
            FULL_PATTERN, DEFAULT_PATTERN, DATE_PATTERN,
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd",
            "yyyy:MM:dd HH:mm:ss", "HH:mm:ss", "HH:mm"
    };

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateUtil() {
    }

    private static SimpleDateFormat format(String pattern) {
        // A new instance is made on each call because SimpleDateFormat is not thread-safe. An
        // empty pattern means DEFAULT_PATTERN.
        SimpleDateFormat format = new SimpleDateFormat(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.CHINA);
        // Non-lenient parsing rejects impossible values such as month 13 or February 30 instead of
        // rolling them over into the next month.
        format.setLenient(false);
        return format;
    }

    // ---- formatting ----

    public static String toTime(long timeMillis) {
        // Unlike a null pattern, this overload uses FULL_PATTERN, with seconds.
        return toTime(timeMillis, FULL_PATTERN);
    }

    public static String toTime(long timeMillis, String pattern) {
        return format(pattern).format(new Date(timeMillis));
    }

    public static String toTime(Date date, String pattern) {
        return date == null ? "" : format(pattern).format(date);
    }

    public static String toTime(Calendar calendar, String pattern) {
        return calendar == null ? "" : format(pattern).format(calendar.getTime());
    }

    public static String calendar2String(Calendar calendar, String pattern) {
        return toTime(calendar, pattern);
    }

    // ---- parsing ----

    /**
     * Parses a time string; returns null when it is empty or does not match.
     */
    public static Date toTime(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        // The given pattern is tried first. On failure the usual forms follow, so a match may come
        // from a different pattern than the one asked for.
        if (!TextUtils.isEmpty(pattern)) {
            try {
                return format(pattern).parse(time.trim());
            } catch (ParseException e) {
                // fall back to the usual forms below
            }
        }
        for (String p : PARSE_PATTERNS) {
            try {
                return format(p).parse(time.trim());
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    public static Calendar string2Calendar(String time, String pattern) {
        Date date = toTime(time, pattern);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Milliseconds of a time string in the given pattern, 0 when it cannot be parsed.
     */
    public static long string2TimeMillis(String pattern, String time) {
        Date date = toTime(time, pattern);
        // 0 stands for both an unparsable string and the epoch itself.
        return date == null ? 0L : date.getTime();
    }

    /**
     * Re-formats a server time string into the given display pattern; "" when unparsable.
     */
    public static String string2Time(String pattern, String time) {
        // The input may be in any of the usual forms; pattern applies only to the output.
        Date date = toTime(time, null);
        return date == null ? "" : toTime(date, pattern);
    }

    // ---- days ----

    public static void setMidnight(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static boolean sameDate(Calendar a, Calendar b) {
        // Compares YEAR and DAY_OF_YEAR, each in its own calendar's time zone.
        return a != null && b != null
                && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Whether a date string (any of the usual forms) is today; ParseException when it is none of them. */
    public static boolean isToday(String date) throws ParseException {
        return sameDate(parsed(date), Calendar.getInstance());
    }

    public static boolean isYesterday(String date) throws ParseException {
        Calendar yesterday = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls over months and years, so January 1 gives December 31 of
        // the year before.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        return sameDate(parsed(date), yesterday);
    }

    private static Calendar parsed(String date) throws ParseException {
        Calendar calendar = string2Calendar(date, null);
        if (calendar == null) {
            throw new ParseException("Unparseable date: " + date, 0);
        }
        return calendar;
    }

    /**
     * The day after a "yyyy-MM-dd" date, in the same form; the input when it cannot be parsed.
     */
    public static String getSpecifiedDayAfter(String date) {
        // Because of the fallback forms, a string with a time part is accepted too. December 31
        // rolls over to January 1 of the next year.
        Calendar calendar = string2Calendar(date, DATE_PATTERN);
        if (calendar == null) {
            return date;
        }
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return toTime(calendar, DATE_PATTERN);
    }

    /**
     * The weekday as "周一" … "周日".
     */
    public static String getWeek(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Minus 1 indexes WEEKS, which starts
        // with Sunday.
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getWeek(String date) throws ParseException {
        return getWeek(parsed(date).getTime());
    }

    public static Date minDate(List<Date> dates) {
        Date min = null;
        if (dates != null) {
            for (Date date : dates) {
                // Null entries are skipped. The result is null for a null or empty list, or when
                // every entry is null.
                if (date != null && (min == null || date.before(min))) {
                    min = date;
                }
            }
        }
        return min;
    }

    // ---- calendar titles ----

    public static String getCalendarTitle(Context context, Calendar calendar) {
        // context is not used. "M" prints the month without a leading zero; getCalendarYM's "MM"
        // pads it to two digits.
        return toTime(calendar, "yyyy年M月");
    }

    public static String getCalendarYM(Context context, Calendar calendar) {
        return toTime(calendar, "yyyy年MM月");
    }

    public static String getCalendarM(Context context, Calendar calendar) {
        return toTime(calendar, "M月");
    }

    // ---- durations ----

    /**
     * Countdown text: "HH:mm:ss", with "X天" in front from one day on.
     */
    public static String parserTime(long millis) {
        // A negative value counts as 0 and prints "00:00:00".
        if (millis < 0) {
            millis = 0;
        }
        // For example, 90061000 ms is 1 day, 1 h, 1 min and 1 s, which gives "1天01:01:01".
        // Leftover milliseconds are dropped.
        long days = millis / DAY;
        long hours = millis % DAY / HOUR;
        // "% HOUR" works here because HOUR divides DAY evenly.
        long minutes = millis % HOUR / MINUTE;
        long seconds = millis % MINUTE / 1000;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        return days > 0 ? days + "天" + clock : clock;
    }

    /**
     * Rental duration: "X天X小时", with minutes when showMinute is set; zero parts are left out.
     */
    public static String parserTime(long millis, boolean showMinute) {
        if (millis < 0) {
            millis = 0;
        }
        long days = millis / DAY;
        long hours = millis % DAY / HOUR;
        long minutes = millis % HOUR / MINUTE;
        StringBuilder sb = new StringBuilder();
        if (days > 0) sb.append(days).append("天");
        if (hours > 0) sb.append(hours).append("小时");
        if (showMinute && minutes > 0) sb.append(minutes).append("分钟");
        // Parts are rounded down: 9000000 ms (2.5 h) gives "2小时", or "2小时30分钟" with minutes. Under
        // one unit the result is "0分钟" or "0小时".
        if (sb.length() == 0) sb.append(showMinute ? "0分钟" : "0小时");
        return sb.toString();
    }

    /**
     * Short duration such as "2天3小时30分"; zero parts are left out.
     */
    public static String parserTimeBriefNoFormat(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long days = millis / DAY;
        long hours = millis % DAY / HOUR;
        long minutes = millis % HOUR / MINUTE;
        StringBuilder sb = new StringBuilder();
        if (days > 0) sb.append(days).append("天");
        if (hours > 0) sb.append(hours).append("小时");
        if (minutes > 0) sb.append(minutes).append("分");
        // Zero parts are skipped inside as well: 1 day and 5 minutes gives "1天5分". Under a minute
        // gives "0分".
        if (sb.length() == 0) sb.append("0分");
        return sb.toString();
    }

    /**
     * A waiting time in seconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String parserTimeCluster(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Hours are not capped at 24: 3725 s gives "01:02:05", 125 s gives "02:05", and 90000 s
        // gives "25:00:00".
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }
}
