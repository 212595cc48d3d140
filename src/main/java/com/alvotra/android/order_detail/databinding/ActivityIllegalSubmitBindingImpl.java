/*
 * Concrete binding for activity_illegal_submit. mapBindings fills an eight-slot array in which
 * slots 0 to 2 are plain containers, slot 3 is the included header binding and slots 4 to 7 are
 * the views with ids. The header is kept privately and receives the option. No fields are
 * observed, so changes arrive only through setOption and invalidateAll. These set bits in
 * mDirtyFlags (bit 0 option, bit 1 full invalidation) and request a rebind that executeBindings
 * consumes.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.order_detail.BR;
import com.alvotra.android.order_detail.R;

public class ActivityIllegalSubmitBindingImpl extends ActivityIllegalSubmitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits in root slot 0, and its binding lands at index 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding"},
            new int[] {3},
            new int[] {com.alvotra.common.R.layout.layout_header_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_upload, 4);
        sViewsWithIds.put(R.id.edit_extra, 5);
        sViewsWithIds.put(R.id.row_time, 6);
        sViewsWithIds.put(R.id.btn_submit, 7);
    }
    @NonNull
    private final com.alvotra.common.databinding.LayoutHeaderBindingBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public ActivityIllegalSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityIllegalSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange handles
        // no ids.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (com.alvotra.common.view.widget.UploadPhotoView) bindings[4]
            , (com.alvotra.common.view.widget.CommonListRowB) bindings[6]
            );
        // Holds the included header binding from slot 3, while the root LinearLayout from slot 0
        // goes into mboundView01.
        this.mboundView0 = (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[3];
        // Registered as nested so the header's rebind requests are routed through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ensures the first pass forwards the option, which is null if none was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone suffices, since the 0x3 mask in executeBindings includes it.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.option == variableId) {
            setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setOption made during this pass is kept for
            // the next one.
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.TitleBarOption option = mOption;

        // 0x3 covers both bits: after setOption the mask is 0x1 and after invalidateAll it is 0x2,
        // each nonzero when ANDed with 0x3, so the header gets the current option.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOption(option);
        }
        // Runs the header's pending bindings on every pass, whether or not the option changed.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option
        flag 1 (0x2L): null
    flag mapping end*/
}
