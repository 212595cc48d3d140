/*
 * Concrete binding for activity_car_payed_location that maps ten slots: slot 0 for the
 * CoordinatorLayout root, slot 1 for the included header binding, and slots 2 to 9 for views with
 * ids. It then casts them into the parent's fields. State is a bitmask in mDirtyFlags guarded by
 * this object's lock. setOption and header changes set bits, invalidateAll sets the full-refresh
 * bit, and executeBindings snapshots and clears the mask, pushes the option into the header when
 * needed, then runs the header's own bindings. The lifecycle owner and invalidation are forwarded
 * to the header so parent and child stay in step.
 */
package com.alvotra.android.create_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.create_order.BR;
import com.alvotra.android.create_order.R;

public class ActivityCarPayedLocationBindingImpl extends ActivityCarPayedLocationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Declares that the root (index 0) holds one include of layout_header_binding, whose
        // binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding"},
            new int[] {1},
            new int[] {com.alvotra.common.R.layout.layout_header_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.ib_my_location, 3);
        sViewsWithIds.put(R.id.cl_bottom_sheet, 4);
        sViewsWithIds.put(R.id.view_line1, 5);
        sViewsWithIds.put(R.id.view_line2, 6);
        sViewsWithIds.put(R.id.tv_handover_time, 7);
        sViewsWithIds.put(R.id.line_handover_time, 8);
        sViewsWithIds.put(R.id.recycler_view_all_locations, 9);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityCarPayedLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCarPayedLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the header binding, which onFieldChange handles as local field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        // The root has no public field, so it is held here and its tag is cleared after mapping.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it falls inside the 0x6 mask in executeBindings,
                // so the option is pushed to the header again.
                mDirtyFlags = 4L;
        }
        // The header is invalidated too, because this binding's own flags do not refresh the
        // header's views.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clean, a pending header pass counts as pending
        // for the whole screen.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the option variable is recognised; any other id returns false, so callers can tell
        // the value was not accepted.
        if (BR.option == variableId) {
            setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
        this.mOption = Option;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings pass the new option to the header.
            mDirtyFlags |= 0x2L;
        }
        // Observers of getOption are notified first; requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header observes LiveData with the same owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding Header, int fieldId) {
        // Only a whole-object change of the header sets bit 0x1; a change to a single property
        // returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setOption arriving mid-pass sets a fresh bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.TitleBarOption option = mOption;
        // Worked case: after setOption the snapshot is 0x2, and 0x2 & 0x6 is non-zero, so the
        // header gets the option. If only the header changed, 0x1 & 0x6 is 0 and the option is not
        // pushed again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.header.setOption(option);
        }
        // Runs the header's pending bindings in this same pass, whether or not the option changed.
        executeBindingsOn(header);
    }
    // dirty flag: 0x1L header, 0x2L option, 0x4L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
