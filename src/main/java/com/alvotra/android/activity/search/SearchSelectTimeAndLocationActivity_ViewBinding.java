/*
 * Connects the search screen's layout to its activity. The constructor looks up each required view
 * by id and stores typed references in the activity's fields. It also attaches debounced click
 * listeners that forward to the activity's handlers for start time, end time, address, confirm and
 * time reset. The binding keeps its own references to the clicked views so that unbind() can
 * detach those listeners later. unbind() may run only once: it clears the activity's fields, drops
 * the listeners and forgets the target.
 */
package com.alvotra.android.activity.search;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.calender.PPCalendarPickerView;
import com.alvotra.android.ui.common.layout.CommonListRowA;
import com.alvotra.android.widget.search.SiftTimeView;

public class SearchSelectTimeAndLocationActivity_ViewBinding<T extends SearchSelectTimeAndLocationActivity>
        implements Unbinder {
    /**
     * Held until unbind() and null afterwards, which is how a repeated unbind() is detected.
     */
    protected T target;

    /**
     * These are kept only so unbind() can remove the click listeners. The reset button has no
     * activity field, so this is its sole reference.
     */
    private View layoutStartTimeView;
    private View layoutEndTimeView;
    private View rowAddressView;
    private View tvConfirmView;
    private View btnResetTimeView;

    @UiThread
    public SearchSelectTimeAndLocationActivity_ViewBinding(final T target, View view) {
        this.target = target;

        // Butter Knife puts this description in the exception message when the id is absent,
        // naming both the field and the handler that need the view.
        View startTimeView = Utils.findRequiredView(view, R.id.layout_start_time, "field 'mStartTimeView' and method 'onClickStartTime'");
        // castView fails if the found view is not a SiftTimeView, so a change to the element type
        // in the layout surfaces here at bind time.
        target.mStartTimeView = Utils.castView(startTimeView, R.id.layout_start_time, "field 'mStartTimeView'", SiftTimeView.class);
        layoutStartTimeView = startTimeView;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap reaches
        // onClickStartTime once.
        startTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStartTime();
            }
        });

        View endTimeView = Utils.findRequiredView(view, R.id.layout_end_time, "field 'mEndTimeView' and method 'onClickEndTime'");
        target.mEndTimeView = Utils.castView(endTimeView, R.id.layout_end_time, "field 'mEndTimeView'", SiftTimeView.class);
        layoutEndTimeView = endTimeView;
        endTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEndTime();
            }
        });
        // These four views have no click handler, so they are found and cast in one step and need
        // no binding field.
        target.mTvSelectedDuration = Utils.findRequiredViewAsType(view, R.id.tv_duration, "field 'mTvSelectedDuration'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(view, R.id.calendar_view, "field 'mCalendarView'", PPCalendarPickerView.class);
        target.mTvMonthTitle = Utils.findRequiredViewAsType(view, R.id.tv_month_title, "field 'mTvMonthTitle'", TextView.class);
        target.mCalendarRowView = Utils.findRequiredViewAsType(view, R.id.layout_week_header, "field 'mCalendarRowView'", ViewGroup.class);

        View rowAddress = Utils.findRequiredView(view, R.id.row_address, "field 'mRowAddress' and method 'onClickAddress'");
        target.mRowAddress = Utils.castView(rowAddress, R.id.row_address, "field 'mRowAddress'", CommonListRowA.class);
        rowAddressView = rowAddress;
        rowAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAddress();
            }
        });

        View confirmView = Utils.findRequiredView(view, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClickConfirm'");
        target.mTvConfirm = Utils.castView(confirmView, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        tvConfirmView = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickConfirm();
            }
        });

        // This view is bound only for its click handler; the activity gets no field for it.
        btnResetTimeView = Utils.findRequiredView(view, R.id.btn_reset_time, "method 'onClickResetTime'");
        btnResetTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickResetTime();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() fails fast here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mStartTimeView = null;
        target.mEndTimeView = null;
        target.mTvSelectedDuration = null;
        target.mCalendarView = null;
        target.mTvMonthTitle = null;
        target.mCalendarRowView = null;
        target.mRowAddress = null;
        target.mTvConfirm = null;

        // Listeners are removed as well as references nulled, because each anonymous listener
        // captures target and would otherwise keep the activity reachable from the view tree.
        layoutStartTimeView.setOnClickListener(null);
        layoutStartTimeView = null;
        layoutEndTimeView.setOnClickListener(null);
        layoutEndTimeView = null;
        rowAddressView.setOnClickListener(null);
        rowAddressView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        btnResetTimeView.setOnClickListener(null);
        btnResetTimeView = null;

        this.target = null;
    }
}
