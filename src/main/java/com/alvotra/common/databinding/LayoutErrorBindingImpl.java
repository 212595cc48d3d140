/*
 * Implements R.layout.layout_error as a binding that only maps views: slots 1 to 3 of a four-slot
 * array go to btn_retry, tv_error_message and tv_logo, and the constructor passes them, cast, to
 * the superclass. It holds no variables and watches no observables, so executeBindings only clears
 * the dirty flag set by invalidateAll.
 */
package com.alvotra.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvotra.common.R;

/**
 * Generated-style binding implementation of R.layout.layout_error, written by hand. The layout declares no
 * variables, so there is nothing to bind: its hosts set the message and the retry listener themselves.
 */
public class LayoutErrorBindingImpl extends LayoutErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order must match the casts in the private constructor, where btn_retry is cast
        // to TextView and tv_logo to ImageView.
        sViewsWithIds.put(R.id.btn_retry, 1);
        sViewsWithIds.put(R.id.tv_error_message, 2);
        sViewsWithIds.put(R.id.tv_logo, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A nonzero value keeps hasPendingBindings true until the scheduled rebind clears it.
            mDirtyFlags = 0x1L;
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
        // Returns false for every id, so setting a variable on this binding has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
