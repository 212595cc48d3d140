/*
 * Extends the timessquare CalendarPickerView so that, in range mode with an interceptor set, each
 * tap rebuilds a start and end pair that the interceptor steers, and the days between them are
 * marked. doSelectDate works out the new pair and re-adds it to the selection lists.
 * filterTheSelectedState then gives each cell its range state, and setSelectedDates sends preset
 * dates through the same marking. iteratorAllCells walks every day cell of every month, both for
 * that marking and for callers. Scrolling to the selected month is turned off.
 */
package com.alvotra.android.calender;

import android.content.Context;
import android.util.AttributeSet;

import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.L;
import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.MonthCellDescriptor;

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
     * Left empty, so selecting never moves the list to the selected month.
     */
    @Override
    protected void scrollToSelectedMonth(final int selectedIndex, final boolean smoothScroll) {
    }

    @Override
    protected boolean doSelectDate(Date date, MonthCellDescriptor cell) {
        // Without an interceptor, or outside range mode, the library's own selection runs instead.
        if (selectionMode == SelectionMode.RANGE && mOnDateDoSelectInterceptor != null) {
            Calendar newlySelectedCal = Calendar.getInstance(locale);
            newlySelectedCal.setTime(date);
            setMidnight(newlySelectedCal);
            // Reset the range state of previously selected cells.
            for (MonthCellDescriptor selectedCell : selectedCells) {
                selectedCell.setRangeState(MonthCellDescriptor.RangeState.NONE);
            }
            // Snapshot of the current pair before the lists are rebuilt; index 0 is the start and
            // index 1 the end.
            MonthCellDescriptor firstCell = selectedCells.isEmpty() ? null : selectedCells.get(0);
            MonthCellDescriptor lastCell = selectedCells.size() > 1 ? selectedCells.get(1) : null;

            Calendar firstCal = selectedCals.isEmpty() ? null : selectedCals.get(0);
            Calendar lastCal = selectedCals.size() > 1 ? selectedCals.get(1) : null;

            // Three outcomes: extend (a selection exists and isSelectFirst is false), restart
            // alone (isClearOldSelections is true), or restart from the new date while keeping the
            // old end.
            if (!selectedCals.isEmpty() && !mOnDateDoSelectInterceptor.isSelectFirst()) {
                // Keep the first selection and make the new date the end of the range.
                lastCell = cell;
                lastCal = newlySelectedCal;
                cell = firstCell;
                newlySelectedCal = firstCal;
            } else if (mOnDateDoSelectInterceptor.isClearOldSelections(date, cell)) {
                lastCell = null;
                lastCal = null;
            }
            // The lists are refilled from the locals after clearOldSelections, start first, so
            // indexes 0 and 1 keep their meaning.
            clearOldSelections();
            selectedCals.add(newlySelectedCal);
            if (lastCal != null) {
                selectedCals.add(lastCal);
            }
            selectedCells.add(cell);
            cell.setSelected(true);
            if (lastCell != null) {
                selectedCells.add(lastCell);
                lastCell.setSelected(true);
            }
            filterTheSelectedState();

            validateAndUpdate();
            return date != null;
        }
        return super.doSelectDate(date, cell);
    }



    /**
     * Debug logging helpers; a null argument is logged as null.
     */
    private void printMonthCellDescriptor(MonthCellDescriptor cell) {
        L.d(TAG, "printMonthCellDescriptor->" + (cell != null ? DateUtil.toTime(cell.getDate(), null) : null));
    }

    private void printCalendar(Calendar cal) {
        L.d(TAG, "printCalendar->" + (cal != null ? DateUtil.toTime(cal, null) : null));
    }

    private void printSelectedCells() {
        L.d(TAG, "----------------------------->");
        for (MonthCellDescriptor monthCell : selectedCells) {
            L.d(TAG, "printCalendar->" + DateUtil.toTime(monthCell.getDate(), null));
        }
        L.d(TAG, "----------------------------->");

    }

    /**
     * With two or more cells, indexes 0 and 1 are taken as start and end. If they fall on the same
     * day, that day gets BOTH. Otherwise the ends get FIRST/LAST or FIRST2/LAST2 depending on
     * rangeMode, and the days strictly between them are marked MIDDLE and appended. A single cell
     * gets SINGLE in either mode, and any other rangeMode leaves the states unchanged.
     */
    private void filterTheSelectedState() {
        if (selectedCells.size() > 1) {
            if (sameDate(selectedCals.get(0), selectedCals.get(1))) {
                MonthCellWithMonthIndex pos = getMonthCellWithIndexByDate(selectedCells.get(0).getDate());
                if (pos != null) {
                    pos.cell.setRangeState(MonthCellDescriptor.RangeState.BOTH);
                }
            } else {
                final Date start = selectedCells.get(0).getDate();
                final Date end = selectedCells.get(1).getDate();

                if (RangeMode.TAKE_CAR == rangeMode) {
                    selectedCells.get(0).setRangeState(MonthCellDescriptor.RangeState.FIRST);
                    selectedCells.get(1).setRangeState(MonthCellDescriptor.RangeState.LAST);
                } else if (RangeMode.GIVE_CAR == rangeMode) {
                    selectedCells.get(0).setRangeState(MonthCellDescriptor.RangeState.FIRST2);
                    selectedCells.get(1).setRangeState(MonthCellDescriptor.RangeState.LAST2);
                }

                iteratorAllCells(new DefaultIteratorCellListener() {
                    @Override
                    public boolean iterator(MonthCellDescriptor cell) {
                        // Cells outside their own month, or not selectable, are skipped; returning
                        // false keeps the walk going over every cell.
                        if (cell.getDate().after(start) && cell.getDate().before(end) && cell.isCurrentMonth()
                                && cell.isSelectable()) {
                            cell.setSelected(true);
                            cell.setRangeState(MonthCellDescriptor.RangeState.MIDDLE);
                            selectedCells.add(cell);
                            return false;
                        }
                        return false;
                    }
                });
            }
        } else if (selectedCells.size() == 1) {
            if (RangeMode.TAKE_CAR == rangeMode) {
                selectedCells.get(0).setRangeState(MonthCellDescriptor.RangeState.SINGLE);
            } else if (RangeMode.GIVE_CAR == rangeMode) {
                selectedCells.get(0).setRangeState(MonthCellDescriptor.RangeState.SINGLE);
            }
        }
    }

    /**
     * 获取最 后选中的时间
     */
    public Calendar getLastDate() {
        // Null until an end date exists.
        return selectedCals.size() > 1 ? selectedCals.get(1) : null;
    }

    /**
     * Returns the library's grid itself, as months, then weeks, then days, not a copy.
     */
    public List<List<List<MonthCellDescriptor>>> getAllCells() {
        return cells;
    }

    /**
     * iterator returns true to stop the walk; result() is then what iteratorAllCells returns.
     */
    public static interface OnIteratorCellListener {
        boolean iterator(MonthCellDescriptor cell);

        Object result();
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

    /**
     * With a null listener the walk does nothing and returns null; otherwise result() is returned
     * after an early stop or after the last cell.
     */
    public Object iteratorAllCells(OnIteratorCellListener listener) {
        for (List<List<MonthCellDescriptor>> monthCells : cells) {
            for (List<MonthCellDescriptor> weekCells : monthCells) {
                for (MonthCellDescriptor cell : weekCells) {
                    if (listener != null && listener.iterator(cell)) {
                        return listener.result();
                    }
                }
            }
        }
        if (listener == null) {
            return null;
        }
        return listener.result();
    }

    /**
     * 设置选择
     */
    public void setSelectedDates(Collection<Date> dates) {

        if (dates != null) {
            for (Date date : dates) {
                Calendar cal = Calendar.getInstance(locale);
                cal.setTime(date);
                MonthCellWithMonthIndex pos = getMonthCellWithIndexByDate(date);
                if (pos != null) {
                    selectedCals.add(cal);
                    selectedCells.add(pos.cell);
                    pos.cell.setSelected(true);
                }
            }
            filterTheSelectedState();
        }
    }

    /**
     * True once the library has built at least one month.
     */
    public boolean hasInit() {
        return !months.isEmpty();
    }

    /**
     * position indexes the built months; an index outside them throws.
     */
    public Date getMonthCalendar(int position) {
        return months.get(position).getDate();
    }

    /**
     * With a selection present, isSelectFirst false makes the tap the range end; otherwise
     * isClearOldSelections decides whether the previous end is dropped.
     */
    public static interface OnDateDoSelectInterceptor {
        boolean isSelectFirst();

        boolean isClearOldSelections(Date date, MonthCellDescriptor selectedCell);
    }

    public void setOnDateDoSelectInterceptor(OnDateDoSelectInterceptor onDateDoSelectInterceptor) {
        mOnDateDoSelectInterceptor = onDateDoSelectInterceptor;
    }
}
