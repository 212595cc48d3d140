/*
 * Connects the handover-time screen's inflated view tree to typed fields and passes one title-bar
 * option down to the included header binding. The two static tables tell mapBindings which array
 * slot gets each view. The constructor hands those slots to the parent class and then schedules a
 * first pass through invalidateAll. All pending work is kept as bits in mDirtyFlags, guarded by
 * this object's monitor: setOption and header changes set bits, and executeBindings reads and
 * clears them together before updating the header.
 */
package com.alvotra.android.car.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.BR;

public class ActivitySetHandoverTimeBindingImpl extends ActivitySetHandoverTimeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine slots in all: slot 0 is the root, slot 1 receives the included header layout, and
        // slots 2 to 8 receive the id-tagged views put below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_header_binding"}, new int[]{1}, new int[]{com.alvotra.common.R.layout.layout_header_binding});
        // Each id maps to the bindings index that the private constructor casts, so changing an
        // index here means changing the matching cast too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvotra.android.car.R.id.skeleton_layout, 2);
        sViewsWithIds.put(com.alvotra.android.car.R.id.btn_switch, 3);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tv_handover_tip, 4);
        sViewsWithIds.put(com.alvotra.android.car.R.id.layout_other, 5);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tl_begin_time, 6);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tl_end_time, 7);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tv_handover_desc, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySetHandoverTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a nine-element array filled according to
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivitySetHandoverTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields, only the header binding, which is why
        // onFieldChange handles only id 0.
        super(bindingComponent, root, 1
                , (android.widget.CheckBox) bindings[3]
                , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (com.alvotra.common.view.widget.SkeletonLayout) bindings[2]
                , (com.alvotra.common.view.widget.CommonListRowB) bindings[6]
                , (com.alvotra.common.view.widget.CommonListRowB) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that was used to locate the root, then setRootTag attaches this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so earlier bits are dropped. Bit 0x4 lies inside the 0x6
            // mask, so the next pass pushes mOption to the header even if setOption was never
            // called, and in that case passes null.
            mDirtyFlags = 0x4L;
        }
        // The header keeps its own flags, so it must be invalidated separately for its views to
        // refresh.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's flags are checked under the lock first, then the header's, so pending
            // work in either one yields true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.option returns false and changes nothing; a non-null value of
        // another type fails the cast with ClassCastException.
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
            // ORing in 0x2 keeps bits already set by an earlier call that has not yet been
            // executed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding Header, int fieldId) {
        // Only BR._all marks the header dirty, as bit 0x1; specific field ids return false and set
        // nothing.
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
            // Copying and zeroing under the lock means a setOption that arrives mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.TitleBarOption option = mOption;

        // Example: after setOption alone, 0x2 & 0x6 = 0x2, so the header gets the option. After
        // only a header change, 0x1 & 0x6 = 0, so this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                    header.setOption(option);
        }
        // Runs on every pass, whatever the flags, so pending header bindings complete in the same
        // pass.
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
