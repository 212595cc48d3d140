/*
 * Implements the binding for a layout with five OrderTypeMenuLayout children and no variables or
 * observed fields. The public constructor has mapBindings collect six views, with slot 0 holding
 * the root LinearLayout and slots 1 to 5 holding the children listed in sViewsWithIds, and then
 * passes them to the superclass. The dirty-flag methods only record whether a rebind is pending,
 * because executeBindings has nothing to write.
 */
package com.alvotra.android.carowner_order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.carowner_order.R;
import com.alvotra.android.carowner_order.view.widget.OrderTypeMenuLayout;

public class LayoutCarInfoOrderManagerBindingImpl extends LayoutCarInfoOrderManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array, and these slot numbers must
        // match the indexes that the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_order_pending, 1);
        sViewsWithIds.put(R.id.layout_order_doing, 2);
        sViewsWithIds.put(R.id.layout_order_comment, 3);
        sViewsWithIds.put(R.id.layout_order_done, 4);
        sViewsWithIds.put(R.id.layout_order_cancel_reject, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutCarInfoOrderManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutCarInfoOrderManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order, not slot order: 5 is cancel/reject, 3
        // comment, 2 doing, 4 done and 1 pending.
        super(bindingComponent, root, 0, (OrderTypeMenuLayout) bindings[5], (OrderTypeMenuLayout) bindings[3], (OrderTypeMenuLayout) bindings[2], (OrderTypeMenuLayout) bindings[4], (OrderTypeMenuLayout) bindings[1]);
        mDirtyFlags = -1L;
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit and schedules a rebind, and hasPendingBindings stays true
            // until executeBindings clears the bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock is the whole rebind, so afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
