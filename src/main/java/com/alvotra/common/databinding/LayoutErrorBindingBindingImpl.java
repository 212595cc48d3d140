/*
 * Drives an error panel from an ErrorViewOption: its observable message fills tv_error_msg, its
 * observable visible flag shows or hides the whole root, and a tap on the root calls its
 * onRetryClick. setErrorOption sets bit 0x2 and asks for a rebind. executeBindings then registers
 * the option's two observable fields at local slots 0 and 1, so a later change to either one
 * reaches onFieldChange, sets bit 0x1 and triggers another rebind.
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
 * Generated-style binding implementation of R.layout.layout_error_binding, written by hand. Index 0 of the
 * bindings is the root; the views with ids follow in field order.
 */
public class LayoutErrorBindingBindingImpl extends LayoutErrorBindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_error_msg, 1);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutErrorBindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutErrorBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each observable that updateRegistration watches below.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        if (BR.errorOption == variableId) {
            setErrorOption((com.alvotra.common.view.widget.ErrorViewOption) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setErrorOption(@Nullable com.alvotra.common.view.widget.ErrorViewOption errorOption) {
        this.mErrorOption = errorOption;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorOption);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is errorOption.errorMsg, 1 errorOption.visible; any change rebinds.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change reported under any field id other than BR._all ends here and does not trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        final com.alvotra.common.view.widget.ErrorViewOption option = mErrorOption;
        androidx.databinding.ObservableField<String> msg = option != null ? option.errorMsg : null;
        androidx.databinding.ObservableField<Boolean> visible = option != null ? option.visible : null;
        // When the option or its field is null, null is registered, which drops the old
        // registration, so a replaced option stops driving this view.
        updateRegistration(0, msg);
        updateRegistration(1, visible);
        String text = msg != null ? msg.get() : null;
        // A missing option, a missing field or a null value all count as hidden, because safeUnbox
        // turns a null Boolean into false.
        boolean show = visible != null && safeUnbox(visible.get());
        this.tvErrorMsg.setText(text);
        getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
        // The lambda captures the option bound in this pass; with a null option the root gets no
        // click listener.
        getRoot().setOnClickListener(option != null ? v -> option.onRetryClick() : null);
    }
}
