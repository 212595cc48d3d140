// Stand-in for the times-square calendar fork the app was built against: one month of the calendar list.
package com.squareup.timessquare;

import java.util.Date;

public class MonthDescriptor {
    private final int month;
    private final int year;
    private final Date date;
    private final String label;

    MonthDescriptor(int month, int year, Date date, String label) {
        this.month = month;
        this.year = year;
        this.date = date;
        this.label = label;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    /** The first day of the month. */
    public Date getDate() {
        return date;
    }

    public String getLabel() {
        return label;
    }
}
