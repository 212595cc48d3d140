/*
 * Binds the not-rent screen's inflated views to the parent class's fields and forwards a title-bar
 * option to the included header binding. The static include and id tables drive mapBindings, the
 * constructor passes the resulting slots up in parameter order, and invalidateAll queues the first
 * binding pass. mDirtyFlags, guarded by this object's lock, records option and header changes.
 * executeBindings consumes those bits once per pass and then lets the header run its own bindings.
 */
package com.alvotra.android.car.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.BR;

public class ActivitySetNotRentBindingImpl extends ActivitySetNotRentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots: the root at 0, the included header at 1, and seven id-tagged views
        // at 2 through 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_header_binding"}, new int[]{1}, new int[]{com.alvotra.common.R.layout.layout_header_binding});
        // Indices here must match the casts in the private constructor: for example, cl_select
        // goes to slot 3, which is cast to ConstraintLayout and passed as clSelect.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvotra.android.car.R.id.skeleton_layout, 2);
        sViewsWithIds.put(com.alvotra.android.car.R.id.cl_select, 3);
        sViewsWithIds.put(com.alvotra.android.car.R.id.ctv_working, 4);
        sViewsWithIds.put(com.alvotra.android.car.R.id.ctv_saturday, 5);
        sViewsWithIds.put(com.alvotra.android.car.R.id.ctv_sunday, 6);
        sViewsWithIds.put(com.alvotra.android.car.R.id.calendar_listview, 7);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tv_no_rent_tip, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySetNotRentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the nine-element bindings array from one walk of root, using the two static
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivitySetNotRentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameter list, not slot order: slot 7, the calendar
        // list, comes first, and slot 4, ctv_working, comes fifth.
        super(bindingComponent, root, 1
                , (com.alvotra.android.car.view.widget.CalendarListView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.CheckedTextView) bindings[5]
                , (android.widget.CheckedTextView) bindings[6]
                , (android.widget.CheckedTextView) bindings[4]
                , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
                , (com.alvotra.common.view.widget.SkeletonLayout) bindings[2]
                , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag used during mapping, then setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that every field, including the header, is assigned before the first
        // invalidation touches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all bits with 0x4, a full-refresh marker that falls inside the option
            // mask 0x6.
            mDirtyFlags = 0x4L;
        }
        // The header tracks its own state, so it needs its own invalidation.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true if the header still has work even when this binding's flags are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the option variable is recognised; for any other id nothing is stored and the
        // method returns false.
        if (BR.option == variableId) {
            setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
        this.mOption = Option;
        synchronized (this) {
            // Bit 0x2 records that the option changed; the actual view update waits for
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header so that both bindings follow one lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Id 0 is the only observed field, matching the count of 1 given to super.
            case 0:
                return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding Header, int fieldId) {
        // A header change is recorded only for BR._all; a specific field id returns false and
        // leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked block keeps changes made during the pass for the
            // next run.
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.TitleBarOption option = mOption;

        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 is nonzero, so the current
        // option, possibly null, reaches the header.
        if ((dirtyFlags & 0x6L) != 0) {

                    header.setOption(option);
        }
        // Executes the header's pending bindings on every pass, even when no option bit was set.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): option
        flag 2 (0x4L): null
    flag mapping end*/
}
