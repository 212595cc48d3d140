/*
 * Extends the base list-screen binding for the subscription edit screen. After the base
 * constructor binds its own views, this binds select-all, cancel-subscription and the done button
 * to handler methods, and binds the bottom layout as a plain field. unbind() first lets the base
 * class release its bindings, then clears the three activity fields and detaches the three
 * listeners.
 */
package com.alvotra.android.activity.subscription;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePrtAndRecyclerListActivity_ViewBinding;

public class SubscriptionEditActivity_ViewBinding<T extends SubscriptionEditActivity> extends BasePrtAndRecyclerListActivity_ViewBinding<T> {

    private View tvSelectAllView;
    private View tvCancelSubView;
    private View btnSubEditDoneView;

    @UiThread
    public SubscriptionEditActivity_ViewBinding(final T target, View view) {
        // Must run first so the base views and target are bound before this subclass adds its own.
        super(target, view);
        View selectAllView = Utils.findRequiredView(view, R.id.tv_select_all, "field 'mTvSelectAll' and method 'onClickSelectAll'");
        target.mTvSelectAll = Utils.castView(selectAllView, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
        tvSelectAllView = selectAllView;
        selectAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelectAll();
            }
        });

        View cancelSubView = Utils.findRequiredView(view, R.id.tv_cancel_sub, "field 'mTvCancelSub' and method 'onClickCancelSub'");
        target.mTvCancelSub = Utils.castView(cancelSubView, R.id.tv_cancel_sub, "field 'mTvCancelSub'", TextView.class);
        tvCancelSubView = cancelSubView;
        cancelSubView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancelSub();
            }
        });

        // Kept as a plain View, so no cast is applied and any view type at this id is accepted.
        target.mLayoutBottom = Utils.findRequiredView(view, R.id.layout_bottom, "field 'mLayoutBottom'");
        // The done button is needed only for its handler, so it is stored here just for later
        // listener removal.
        btnSubEditDoneView = Utils.findRequiredView(view, R.id.btn_sub_edit_done, "method 'onClickEditDone'");
        btnSubEditDoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEditDone();
            }
        });
    }

    @Override
    public void unbind() {
        // Captured into a local before super.unbind(), so the field clears below use this
        // reference rather than reading this.target after the base cleanup.
        SubscriptionEditActivity target = (SubscriptionEditActivity) this.target;

        super.unbind();

        target.mTvSelectAll = null;
        target.mTvCancelSub = null;
        target.mLayoutBottom = null;

        tvSelectAllView.setOnClickListener(null);
        tvSelectAllView = null;
        tvCancelSubView.setOnClickListener(null);
        tvCancelSubView = null;
        btnSubEditDoneView.setOnClickListener(null);
        btnSubEditDoneView = null;
    }
}
