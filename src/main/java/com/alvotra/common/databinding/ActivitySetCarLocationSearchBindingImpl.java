/*
 * Wires the clear icon and the cancel text of the car-location search screen to a ClickHandler.
 * setHandler, called directly or through setVariable with BR.handler, stores the handler, sets
 * dirty bit 0x2 and asks for a rebind, while invalidateAll sets bit 0x4. executeBindings takes and
 * clears the flags under the lock, then reattaches both listeners when either bit is set.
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
 * Generated-style binding implementation of R.layout.activity_set_car_location_search, written by hand. Index 0 of the
 * bindings is the root; the views with ids follow in field order, and the cancel text (binding_5) last.
 */
public class ActivitySetCarLocationSearchBindingImpl extends ActivitySetCarLocationSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.iv_clear, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.skeleton_layout, 4);
    }

    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Starts as all ones, so a rebind counts as pending even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySetCarLocationSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySetCarLocationSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.alvotra.common.view.widget.SkeletonLayout) bindings[4]
        );
        ((View) bindings[0]).setTag(null);
        // This must be assigned before invalidateAll below, because the rebind it schedules sets a
        // listener on this view.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 forces a full rebind; executeBindings tests 0x6, so this bit counts the same
            // as a handler change.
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
        // Only BR.handler is accepted; a value of another type fails with ClassCastException in
        // the cast.
        if (BR.handler == variableId) {
            setHandler((com.alvotra.common.view.activity.SetCarLocationSearchActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable com.alvotra.common.view.activity.SetCarLocationSearchActivity.ClickHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            // OR-ing keeps any bit already pending, such as 0x4 from invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a setHandler that races with this rebind
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once, so both lambdas capture the same instance; a later setHandler
        // takes effect only after the next rebind.
        com.alvotra.common.view.activity.SetCarLocationSearchActivity.ClickHandler handler = mHandler;
        // Example: after only setHandler, dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so both
        // listeners are replaced; with dirtyFlags 0, no view is touched.
        if ((dirtyFlags & 0x6L) != 0) {
            // handler::onClearClick on iv_clear, handler::onCancelClick on tv_cancel
            this.ivClear.setOnClickListener(handler == null ? null : v -> handler.onClearClick());
            this.mboundView5.setOnClickListener(handler == null ? null : v -> handler.onCancelClick());
        }
    }
}
