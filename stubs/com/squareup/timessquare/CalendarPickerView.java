// Stand-in for the times-square calendar fork the app was built against: a scrolling month-by-month date picker.
package com.squareup.timessquare;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One list row per month between the min date (inclusive) and the max date (exclusive). A month
 * is a title over week rows of seven {@link CalendarCellView}s, each tagged with its
 * {@link MonthCellDescriptor}. Call {@link #init} after the day view, decorators and filter are set.
 */
public class CalendarPickerView extends ListView {

    public enum SelectionMode {
        SINGLE, MULTIPLE, RANGE
    }

    /** Which end of a rental range is being picked: the take date or the return date. */
    public enum RangeMode {
        TAKE_CAR, GIVE_CAR
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    public interface OnInvalidDateSelectedListener {
        void onInvalidDateSelected(Date date);
    }

    public interface DateSelectableFilter {
        boolean isDateSelectable(Date date);
    }

    protected static class MonthCellWithMonthIndex {
        public final MonthCellDescriptor cell;
        public final int monthIndex;

        public MonthCellWithMonthIndex(MonthCellDescriptor cell, int monthIndex) {
            this.cell = cell;
            this.monthIndex = monthIndex;
        }
    }

    protected final List<MonthDescriptor> months = new ArrayList<>();
    /** Per month, per week, the seven day cells. */
    protected final List<List<List<MonthCellDescriptor>>> cells = new ArrayList<>();
    protected final List<MonthCellDescriptor> selectedCells = new ArrayList<>();
    protected final List<Calendar> selectedCals = new ArrayList<>();
    protected Locale locale = Locale.getDefault();
    protected SelectionMode selectionMode = SelectionMode.SINGLE;
    protected RangeMode rangeMode;

    private final MonthAdapter adapter = new MonthAdapter();
    private Calendar minCal;
    private Calendar maxCal;
    private Calendar today;
    private boolean displayOnly;
    private Map<Date, String> ownerRentDates = Collections.emptyMap();
    private DayViewAdapter dayViewAdapter;
    private List<CalendarCellDecorator> decorators = Collections.emptyList();
    private DateSelectableFilter dateSelectableFilter;
    private OnDateSelectedListener dateListener;
    /**
     * Null until set, so a tap on an unselectable date does nothing here, unlike times-square,
     * which starts with a default listener that shows a toast.
     */
    private OnInvalidDateSelectedListener invalidDateListener;
    private Typeface monthTypeface;
    private Typeface dateTypeface;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setDividerHeight(0);
        setVerticalScrollBarEnabled(false);
    }

    /** Starts over with the months from minDate up to (not including) maxDate, nothing selected. */
    public FluentInitializer init(Date minDate, Date maxDate) {
        if (minDate == null || maxDate == null || !minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate: " + minDate + ", " + maxDate);
        }
        locale = Locale.getDefault();
        today = Calendar.getInstance(locale);
        minCal = Calendar.getInstance(locale);
        minCal.setTime(minDate);
        setMidnight(minCal);
        maxCal = Calendar.getInstance(locale);
        maxCal.setTime(maxDate);
        selectionMode = SelectionMode.SINGLE;
        rangeMode = null;
        displayOnly = false;
        ownerRentDates = Collections.emptyMap();
        selectedCells.clear();
        selectedCals.clear();
        months.clear();
        cells.clear();
        String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, "yyyyMMMM");
        SimpleDateFormat titleFormat = new SimpleDateFormat(pattern, locale);
        Calendar month = Calendar.getInstance(locale);
        month.setTime(minCal.getTime());
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (month.before(maxCal)) {
            Date first = month.getTime();
            months.add(new MonthDescriptor(month.get(Calendar.MONTH), month.get(Calendar.YEAR), first,
                    titleFormat.format(first)));
            cells.add(buildWeeks(month));
            month.add(Calendar.MONTH, 1);
        }
        if (getAdapter() == null) {
            setAdapter(adapter);
        }
        validateAndUpdate();
        scrollToSelectedMonth(indexOfMonth(today), false);
        return new FluentInitializer();
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            validateAndUpdate();
            return this;
        }

        public FluentInitializer inRangeMode(RangeMode mode) {
            rangeMode = mode;
            validateAndUpdate();
            return this;
        }

        public FluentInitializer withHighlightedDates(Collection<Date> dates) {
            if (dates != null) {
                for (Date date : dates) {
                    MonthCellWithMonthIndex found = getMonthCellWithIndexByDate(date);
                    if (found != null) {
                        found.cell.setHighlighted(true);
                    }
                }
            }
            validateAndUpdate();
            return this;
        }

        /** Dates the owner has already let out or kept (date to status code); their cells are highlighted. */
        public FluentInitializer withOwnerRentDates(Map<Date, String> rentDates) {
            ownerRentDates = rentDates == null ? Collections.<Date, String>emptyMap() : rentDates;
            return withHighlightedDates(ownerRentDates.keySet());
        }

        /** Cells still draw but taps no longer select. */
        public FluentInitializer displayOnly() {
            displayOnly = true;
            validateAndUpdate();
            return this;
        }
    }

    public void setCustomDayView(DayViewAdapter dayViewAdapter) {
        this.dayViewAdapter = dayViewAdapter;
        rebuildViews();
    }

    public void setDecorators(List<CalendarCellDecorator> decorators) {
        this.decorators = decorators == null ? Collections.<CalendarCellDecorator>emptyList() : decorators;
        validateAndUpdate();
    }

    public void setDateSelectableFilter(DateSelectableFilter filter) {
        dateSelectableFilter = filter;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnInvalidDateSelectedListener(OnInvalidDateSelectedListener listener) {
        invalidDateListener = listener;
    }

    public void setMonthTypeface(Typeface typeface) {
        monthTypeface = typeface;
        validateAndUpdate();
    }

    public void setDateTypeface(Typeface typeface) {
        dateTypeface = typeface;
        validateAndUpdate();
    }

    /**
     * Applies a tap on an allowed date. SINGLE keeps one date; MULTIPLE toggles; RANGE starts over
     * on a third tap or an earlier date, and marks the ends and the days between.
     *
     * @return whether the date ended up selected
     */
    protected boolean doSelectDate(Date date, MonthCellDescriptor cell) {
        Calendar newCal = Calendar.getInstance(locale);
        newCal.setTime(date);
        setMidnight(newCal);
        for (MonthCellDescriptor selected : selectedCells) {
            selected.setRangeState(MonthCellDescriptor.RangeState.NONE);
        }
        boolean select = true;
        if (selectionMode == SelectionMode.RANGE) {
            if (selectedCals.size() > 1 || (selectedCals.size() == 1 && newCal.before(selectedCals.get(0)))) {
                clearOldSelections();
            }
        } else if (selectionMode == SelectionMode.MULTIPLE) {
            for (int i = 0; i < selectedCals.size(); i++) {
                if (sameDate(selectedCals.get(i), newCal)) {
                    selectedCals.remove(i);
                    select = false;
                    break;
                }
            }
            if (!select) {
                for (int i = 0; i < selectedCells.size(); i++) {
                    if (sameDate(selectedCells.get(i).getDate(), newCal)) {
                        selectedCells.remove(i).setSelected(false);
                        break;
                    }
                }
            }
        } else {
            clearOldSelections();
        }
        if (select) {
            if (selectedCells.isEmpty() || selectedCells.get(0) != cell) {
                selectedCells.add(cell);
                cell.setSelected(true);
            }
            selectedCals.add(newCal);
            if (selectionMode == SelectionMode.RANGE) {
                markRange();
            }
        }
        validateAndUpdate();
        return select;
    }

    private void markRange() {
        if (selectedCells.size() < 2) {
            if (selectedCals.size() > 1) {
                selectedCells.get(0).setRangeState(MonthCellDescriptor.RangeState.BOTH);
            }
            return;
        }
        boolean give = rangeMode == RangeMode.GIVE_CAR;
        MonthCellDescriptor first = selectedCells.get(0);
        MonthCellDescriptor last = selectedCells.get(1);
        first.setRangeState(give ? MonthCellDescriptor.RangeState.FIRST2 : MonthCellDescriptor.RangeState.FIRST);
        last.setRangeState(give ? MonthCellDescriptor.RangeState.LAST2 : MonthCellDescriptor.RangeState.LAST);
        for (List<List<MonthCellDescriptor>> month : cells) {
            for (List<MonthCellDescriptor> week : month) {
                for (MonthCellDescriptor c : week) {
                    if (c.isCurrentMonth() && c.isSelectable() && c.getDate().after(first.getDate())
                            && c.getDate().before(last.getDate())) {
                        c.setSelected(true);
                        c.setRangeState(MonthCellDescriptor.RangeState.MIDDLE);
                        selectedCells.add(c);
                    }
                }
            }
        }
    }

    /** Unselects every selected cell and date, telling the listener about each date. */
    protected void clearOldSelections() {
        for (MonthCellDescriptor cell : selectedCells) {
            cell.setSelected(false);
            cell.setRangeState(MonthCellDescriptor.RangeState.NONE);
        }
        selectedCells.clear();
        List<Calendar> old = new ArrayList<>(selectedCals);
        selectedCals.clear();
        if (dateListener != null) {
            for (Calendar cal : old) {
                dateListener.onDateUnselected(cal.getTime());
            }
        }
    }

    /** Redraws the visible months from the cell descriptors. */
    protected void validateAndUpdate() {
        adapter.notifyDataSetChanged();
    }

    protected void scrollToSelectedMonth(int selectedIndex, boolean smoothScroll) {
        if (selectedIndex < 0 || selectedIndex >= months.size()) {
            return;
        }
        if (smoothScroll) {
            smoothScrollToPosition(selectedIndex);
        } else {
            setSelection(selectedIndex);
        }
    }

    /** The current-month cell for the date, or null when it is not on the calendar. */
    protected MonthCellWithMonthIndex getMonthCellWithIndexByDate(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance(locale);
        cal.setTime(date);
        int index = indexOfMonth(cal);
        if (index < 0) {
            return null;
        }
        for (List<MonthCellDescriptor> week : cells.get(index)) {
            for (MonthCellDescriptor cell : week) {
                if (cell.isCurrentMonth() && sameDate(cell.getDate(), cal)) {
                    return new MonthCellWithMonthIndex(cell, index);
                }
            }
        }
        return null;
    }

    protected static boolean sameDate(Calendar a, Calendar b) {
        return a != null && b != null && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    private boolean sameDate(Date date, Calendar cal) {
        Calendar c = Calendar.getInstance(locale);
        c.setTime(date);
        return sameDate(c, cal);
    }

    protected static void setMidnight(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    private int indexOfMonth(Calendar cal) {
        for (int i = 0; i < months.size(); i++) {
            MonthDescriptor m = months.get(i);
            if (m.getYear() == cal.get(Calendar.YEAR) && m.getMonth() == cal.get(Calendar.MONTH)) {
                return i;
            }
        }
        return -1;
    }

    private List<List<MonthCellDescriptor>> buildWeeks(Calendar firstOfMonth) {
        Calendar cal = Calendar.getInstance(locale);
        cal.setTime(firstOfMonth.getTime());
        int targetMonth = cal.get(Calendar.MONTH);
        int offset = (cal.get(Calendar.DAY_OF_WEEK) - cal.getFirstDayOfWeek() + 7) % 7;
        cal.add(Calendar.DATE, -offset);
        List<List<MonthCellDescriptor>> weeks = new ArrayList<>();
        while (weeks.isEmpty() || cal.get(Calendar.MONTH) == targetMonth) {
            List<MonthCellDescriptor> week = new ArrayList<>(7);
            for (int d = 0; d < 7; d++) {
                Date date = cal.getTime();
                boolean current = cal.get(Calendar.MONTH) == targetMonth;
                boolean selectable = current && !cal.before(minCal) && cal.before(maxCal)
                        && (dateSelectableFilter == null || dateSelectableFilter.isDateSelectable(date));
                week.add(new MonthCellDescriptor(date, cal.get(Calendar.DAY_OF_MONTH), current,
                        sameDate(cal, today), selectable));
                cal.add(Calendar.DATE, 1);
            }
            weeks.add(week);
        }
        return weeks;
    }

    private void onCellClicked(MonthCellDescriptor cell) {
        if (displayOnly || cell == null) {
            return;
        }
        Date date = cell.getDate();
        if (!cell.isSelectable()) {
            if (invalidDateListener != null) {
                invalidDateListener.onInvalidDateSelected(date);
            }
            return;
        }
        boolean selected = doSelectDate(date, cell);
        if (dateListener != null) {
            if (selected) {
                dateListener.onDateSelected(date);
            } else {
                dateListener.onDateUnselected(date);
            }
        }
    }

    private void rebuildViews() {
        if (getAdapter() != null) {
            setAdapter(adapter);
        }
    }

    private CalendarCellView newCellView() {
        CalendarCellView cellView = new CalendarCellView(getContext());
        if (dayViewAdapter != null) {
            dayViewAdapter.makeCellView(cellView);
        } else {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setDuplicateParentStateEnabled(true);
            cellView.addView(text);
            cellView.setDayOfMonthTextView(text);
        }
        cellView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCellClicked((MonthCellDescriptor) v.getTag());
            }
        });
        return cellView;
    }

    private void bindCell(CalendarCellView cellView, MonthCellDescriptor cell) {
        cellView.setTag(cell);
        cellView.setSelected(cell.isSelected());
        cellView.setEnabled(cell.isCurrentMonth());
        cellView.setHighlighted(cell.isHighlighted());
        cellView.setClickable(!displayOnly);
        TextView text = cellView.getDayOfMonthTextView();
        text.setText(String.valueOf(cell.getValue()));
        if (dateTypeface != null) {
            text.setTypeface(dateTypeface);
        }
        for (CalendarCellDecorator decorator : decorators) {
            decorator.decorate(cellView, cell.getDate());
        }
    }

    /** A row whose height is a seventh of its width, so day cells are square. */
    private static class WeekRow extends LinearLayout {
        WeekRow(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = MeasureSpec.getSize(widthMeasureSpec) / 7;
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /** A month title over its week rows; rows are added as needed and hidden when unused. */
    private class MonthView extends LinearLayout {
        private final TextView title;

        /**
         * Only the title sits above the week rows in this stub, while times-square's month view
         * also shows a row of weekday names above the day grid.
         */
        MonthView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            title.setPadding(0, pad, 0, pad);
            addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        void bind(MonthDescriptor month, List<List<MonthCellDescriptor>> weeks) {
            title.setText(month.getLabel());
            if (monthTypeface != null) {
                title.setTypeface(monthTypeface);
            }
            while (getChildCount() - 1 < weeks.size()) {
                WeekRow row = new WeekRow(getContext());
                for (int d = 0; d < 7; d++) {
                    row.addView(newCellView(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
                }
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            for (int r = 1; r < getChildCount(); r++) {
                ViewGroup row = (ViewGroup) getChildAt(r);
                boolean used = r - 1 < weeks.size();
                row.setVisibility(used ? VISIBLE : GONE);
                for (int d = 0; used && d < 7; d++) {
                    bindCell((CalendarCellView) row.getChildAt(d), weeks.get(r - 1).get(d));
                }
            }
        }
    }

    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MonthView view = convertView instanceof MonthView ? (MonthView) convertView : new MonthView(getContext());
            view.bind(months.get(position), cells.get(position));
            return view;
        }
    }
}
