/*
 * Extends the timessquare calendar picker so that it never scrolls to the selected month. In RANGE
 * mode with an interceptor set, it replaces tap selection: the interceptor decides whether a tap
 * sets the start or the end date. The selection is then rebuilt with at most two endpoints, and
 * filterTheSelectedState marks the cells BOTH, FIRST/LAST with MIDDLE days between them, or
 * SINGLE. setSelectedDates restores a selection from code, and iteratorAllCells walks the whole
 * month, week and day grid for callers.
 */
package com.alvotra.common.view.widget.calender;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.MonthCellDescriptor;
import com.squareup.timessquare.MonthCellDescriptor.RangeState;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class PPCalendarPickerView extends CalendarPickerView {

    private static final String TAG = "PPCalendarPickerView";
    private OnDateDoSelectInterceptor mOnDateDoSelectInterceptor;

    public PPCalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The empty body means selecting a date never moves the list, so the view stays where the user
     * left it.
     */
    @Override
    protected void scrollToSelectedMonth(int selectedMonthIndex, boolean smoothScroll) {
        // Intentionally does not scroll.
    }

    @Override
    protected boolean doSelectDate(Date date, MonthCellDescriptor cell) {
        // The custom path runs only in RANGE mode with an interceptor set; every other case keeps
        // the library's own selection behaviour.
        if (!(selectionMode == SelectionMode.RANGE && mOnDateDoSelectInterceptor != null)) {
            return super.doSelectDate(date, cell);
        }
        boolean select = false;
        final Calendar newlySelectedCal = Calendar.getInstance(locale);
        newlySelectedCal.setTime(date);
        setMidnight(newlySelectedCal);
        // Clear previously selected cells.

        for (MonthCellDescriptor selectedCell : selectedCells) {
            // Old range marks are wiped first so that days leaving the range do not keep FIRST,
            // MIDDLE or LAST.
            selectedCell.setRangeState(RangeState.NONE);
        }

        // The endpoints are copied into locals before clearOldSelections empties both lists.
        // Entries 0 and 1 of selectedCells are the endpoints because they are added before any
        // MIDDLE cells; selectedCals holds only the endpoints.
        MonthCellDescriptor firstCell = null, lastCell = null;
        Calendar firstCal = null, lastCal = null;
        if (!selectedCells.isEmpty()) {
            firstCell = selectedCells.get(0);
        }
        if (selectedCells.size() > 1) {
            lastCell = selectedCells.get(1);
        }
        if (!selectedCals.isEmpty()) {
            firstCal = selectedCals.get(0);
        }
        if (selectedCals.size() > 1) {
            lastCal = selectedCals.get(1);
        }
        // On the first tap, or when the interceptor asks for the start, the tapped date becomes
        // the start and the old end is kept unless the interceptor says to clear it; otherwise the
        // tapped date becomes the end. Example with A..B selected and a tap on C: isSelectFirst
        // false gives A..C, isSelectFirst true without clearing gives C..B, and with clearing
        // gives C alone.
        if (selectedCals.isEmpty() || mOnDateDoSelectInterceptor.isSelectFirst()) {
            if (mOnDateDoSelectInterceptor.isClearOldSelections(date, cell)) {
                lastCal = null;
                lastCell = null;
            }
            firstCal = newlySelectedCal;
            firstCell = cell;
        } else {
            lastCal = newlySelectedCal;
            lastCell = cell;
        }
        // The dates keep tap order rather than being sorted, so the MIDDLE fill below finds cells
        // only when the start is earlier than the end.
        clearOldSelections();
        selectedCals.add(firstCal);
        select = true;
        if (lastCal != null) {
            selectedCals.add(lastCal);
        }
        selectedCells.add(firstCell);
        firstCell.setSelected(true);
        if (lastCell != null) {
            selectedCells.add(lastCell);
            lastCell.setSelected(true);
        }
        filterTheSelectedState();
        validateAndUpdate();
        return select;
    }

    private void filterTheSelectedState() {
        if (selectedCells.size() > 1) {
            // Two endpoints on the same day collapse into one cell marked BOTH.
            if (sameDate(selectedCals.get(0), selectedCals.get(1))) {
                MonthCellWithMonthIndex monthCellWithIndexByDate = getMonthCellWithIndexByDate(selectedCells.get(0).getDate());
                if (monthCellWithIndexByDate != null) {
                    monthCellWithIndexByDate.cell.setRangeState(RangeState.BOTH);
                }
            } else {
                final Date start = selectedCells.get(0).getDate();
                final Date end = selectedCells.get(1).getDate();
                if(RangeMode.TAKE_CAR == rangeMode) {
                    selectedCells.get(0).setRangeState(RangeState.FIRST);
                    selectedCells.get(1).setRangeState(RangeState.LAST);
                } else if(RangeMode.GIVE_CAR == rangeMode) {
                    selectedCells.get(0).setRangeState(RangeState.FIRST);
                    selectedCells.get(1).setRangeState(RangeState.LAST);
                }
                iteratorAllCells(new DefaultIteratorCellListener() {
                    @Override
                    public boolean iterator(MonthCellDescriptor cell) {
                        // Strict after and before keep the endpoints out, and padding days from
                        // other months and unselectable days are skipped. Returning false lets the
                        // walk visit every cell, appending MIDDLE cells after the endpoints.
                        if (cell.getDate().after(start) && cell.getDate().before(end) && cell.isCurrentMonth() && cell.isSelectable()) {
                            cell.setSelected(true);
                            cell.setRangeState(RangeState.MIDDLE);
                            selectedCells.add(cell);
                        }
                        return false;
                    }
                });
            }
        } else if(selectedCells.size() == 1) {
            // A lone endpoint is marked SINGLE only in the two car range modes.
            if(RangeMode.TAKE_CAR == rangeMode || RangeMode.GIVE_CAR == rangeMode) {
                selectedCells.get(0).setRangeState(RangeState.SINGLE);
            }
        }
    }

    public Calendar getLastDate() {
        if (selectedCals.size() > 1) {
            return selectedCals.get(1);
        }
        return null;
    }

    public List<List<List<MonthCellDescriptor>>> getAllCells() {
        return cells;
    }

    /**
     * Appends to the current selection without clearing it. Dates with no cell in the grid are
     * skipped, and the first two found become the endpoints when states are filtered. Unlike a
     * tap, the times are not set to midnight.
     */
    public void setSelectedDates(Collection<Date> selectedDates) {
        if (selectedDates != null) {
            for (Date date : selectedDates) {
                Calendar newlySelectedCal = Calendar.getInstance(locale);
                newlySelectedCal.setTime(date);
                MonthCellWithMonthIndex monthCellWithIndexByDate = getMonthCellWithIndexByDate(date);
                if (monthCellWithIndexByDate != null) {
                    selectedCals.add(newlySelectedCal);
                    selectedCells.add(monthCellWithIndexByDate.cell);
                    monthCellWithIndexByDate.cell.setSelected(true);
                }
            }
            filterTheSelectedState();
        }
    }

    public static class DefaultIteratorCellListener implements OnIteratorCellListener {

        @Override
        public boolean iterator(MonthCellDescriptor cell) {
            return false;
        }

        @Override
        public Object result() {
            return null;
        }
    }

    public interface OnIteratorCellListener {
        boolean iterator(MonthCellDescriptor cell);

        Object result();
    }

    /**
     * Walks months, then weeks, then day cells. The first cell for which the listener returns true
     * stops the walk, and that listener's result() is returned. A null listener yields null.
     */
    public Object iteratorAllCells(OnIteratorCellListener listener) {
        for (List<List<MonthCellDescriptor>> months : cells) {
            for (List<MonthCellDescriptor> weeks : months) {
                for (MonthCellDescriptor cell : weeks) {
                    if (listener != null && listener.iterator(cell)) {
                        return listener.result();
                    }
                }
            }
        }
        return listener == null ? null : listener.result();
    }

    public boolean hasInit() {
        return !months.isEmpty();
    }

    public Date getMonthCalendar(int position) {
        return months.get(position).getDate();
    }

    public interface OnDateDoSelectInterceptor {
        boolean isSelectFirst();

        boolean isClearOldSelections(Date newlySelectedDate, MonthCellDescriptor cell);
    }

    public void setOnDateDoSelectInterceptor(OnDateDoSelectInterceptor mOnDateDoSelectInterceptor) {
        this.mOnDateDoSelectInterceptor = mOnDateDoSelectInterceptor;
    }
}
