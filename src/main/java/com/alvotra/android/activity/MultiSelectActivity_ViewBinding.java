/*
 * Binds MultiSelectActivity's flow layout field and routes taps on the save button to the
 * activity's save(), which does not receive the clicked view. The save button is kept in its own
 * field so unbind() can remove its listener. unbind() throws if it is called a second time.
 */
package com.alvotra.android.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.common.view.FlowLayout;

public class MultiSelectActivity_ViewBinding<T extends MultiSelectActivity> implements Unbinder {
    protected T target;
    private View saveButton;

    @UiThread
    public MultiSelectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", FlowLayout.class);
        View view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
        saveButton = view;
        // Debounced, so further taps are dropped until the main thread resets the listener, and a
        // quick double tap saves only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.save();

            }
        });
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFlowLayout = null;

        saveButton.setOnClickListener(null);
        saveButton = null;

        this.target = null;
    }
}
