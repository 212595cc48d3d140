/*
 * Builds the week-header binding from an inflated view. This layout has no id-tagged views, so
 * mapBindings returns a one-slot array that holds only the root. No variables or expressions are
 * bound, so a rebind only clears the dirty flag that invalidateAll sets.
 */
package com.alvotra.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvotra.common.BR;
import com.alvotra.common.R;

/**
 * Generated-style binding implementation of R.layout.layout_select_time_week_header, written by hand. Index 0 of the
 * bindings is the root; the views with ids follow in field order.
 */
public class LayoutSelectTimeWeekHeaderBindingImpl extends LayoutSelectTimeWeekHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table stays empty, so mapBindings records no child views.
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutSelectTimeWeekHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 1 is just the root, and it must grow if an id-tagged view is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutSelectTimeWeekHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No view arguments follow, since the superclass declares no fields.
        super(bindingComponent, root, 0
        );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root for later bind calls on the same view.
        setRootTag(root);
        // Runs after construction, so the first rebind finds the object complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work a rebind does.
            mDirtyFlags = 0;
        }
        // The layout binds no expressions; the variables are only held for the code.
    }
}
