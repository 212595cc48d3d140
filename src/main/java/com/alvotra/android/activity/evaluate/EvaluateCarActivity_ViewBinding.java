/*
 * Binds an EvaluateCarActivity to its layout with ButterKnife. The constructor finds the recycler
 * list and the evaluation view inside source and stores them on the target. No click listeners are
 * set, so unbind only nulls those two fields and then drops the target.
 */
package com.alvotra.android.activity.evaluate;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.widget.evaluate.EvaluateCommonView;

public class EvaluateCarActivity_ViewBinding<T extends EvaluateCarActivity> implements Unbinder {
    protected T target;

    @UiThread
    public EvaluateCarActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each typed lookup throws if the id is missing from source or the view has another class,
        // and the description string names the failing field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mEvaluateCommonView = Utils.findRequiredViewAsType(source, R.id.evaluate_commont_view, "field 'mEvaluateCommonView'", EvaluateCommonView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mEvaluateCommonView = null;

        this.target = null;
    }
}
