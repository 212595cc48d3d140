// Stand-in for the times-square calendar fork the app was built against: the view of one day cell.
package com.squareup.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The picker tags each cell with its {@link MonthCellDescriptor}; decorators read it back. */
public class CalendarCellView extends FrameLayout {
    private TextView dayOfMonthTextView;
    private boolean highlighted;

    public CalendarCellView(Context context) {
        super(context);
    }

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDayOfMonthTextView(TextView textView) {
        dayOfMonthTextView = textView;
    }

    public TextView getDayOfMonthTextView() {
        if (dayOfMonthTextView == null) {
            throw new IllegalStateException("No day-of-month text view: call setDayOfMonthTextView first");
        }
        return dayOfMonthTextView;
    }

    public void setHighlighted(boolean highlighted) {
        if (this.highlighted != highlighted) {
            this.highlighted = highlighted;
            // Changes no drawable look here; times-square adds a highlighted state.
            refreshDrawableState();
        }
    }

    public boolean isHighlighted() {
        return highlighted;
    }
}
