// Stand-in for the times-square calendar fork the app was built against: restyles a day cell after it is bound.
package com.squareup.timessquare;

import java.util.Date;

public interface CalendarCellDecorator {
    void decorate(CalendarCellView cellView, Date date);
}
