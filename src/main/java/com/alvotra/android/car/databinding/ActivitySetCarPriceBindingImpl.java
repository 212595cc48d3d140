/*
 * Binds the car-price screen: static tables place the included header and eight views with ids
 * into a ten-slot array, which the constructors fill from the inflated RelativeLayout tree. The
 * title bar option is the only bindable value. setOption stores it and marks bit 0x2, while
 * invalidateAll marks 0x4 and also invalidates the header. Each path ends by requesting a rebind.
 * executeBindings then takes the dirty bits under the lock, forwards the option to the header if
 * either bit is set, and finishes the header's own pending bindings.
 */
package com.alvotra.android.car.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.car.BR;
import com.alvotra.android.car.R;

public class ActivitySetCarPriceBindingImpl extends ActivitySetCarPriceBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 the header, and 2 to 9 the views listed below; the same
        // count is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding"},
            new int[] {1},
            new int[] {com.alvotra.common.R.layout.layout_header_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.skeleton_layout, 2);
        sViewsWithIds.put(R.id.layout_set_price, 3);
        sViewsWithIds.put(R.id.row_price_calendar, 4);
        sViewsWithIds.put(R.id.tv_price_title, 5);
        sViewsWithIds.put(R.id.tv_auto_price_tip, 6);
        sViewsWithIds.put(R.id.im_auto_price_help, 7);
        sViewsWithIds.put(R.id.checkBox, 8);
        sViewsWithIds.put(R.id.layout_price_items, 9);
    }
    /**
     * The root at slot 0 has no id, so it is kept here rather than exposed as a field.
     */
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySetCarPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySetCarPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; onFieldChange treats id 0 as the header.
        // Casts follow superclass parameter order, so the checkbox at slot 8 goes first.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[8]
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.alvotra.android.car.view.widget.OCarSetPriceView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.alvotra.common.view.widget.SkeletonLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that the slot mapping relied on once the view has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first pass pushes the option to the header, since bit 0x4 is in the mask
        // 0x6.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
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
        // The header tracks its own pending work, so this binding counts as pending when either
        // one has work.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell the variable does not
        // belong to this layout.
        if (com.alvotra.android.car.BR.option == variableId) {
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.alvotra.android.car.BR.option);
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
            case 0 :
                return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding HeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks the header bit, but executeBindings does not test 0x1, so a
                    // header-only change reaches only executeBindingsOn.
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
            // The snapshot is taken under the lock so that bits set during this pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.TitleBarOption option = mOption;
        // Example: after setOption, the dirty bits equal 0x2, and 0x2 & 0x6 is nonzero, so the
        // header receives the value.
        if ((dirtyFlags & 0x6L) != 0) {
            header.setOption(option);
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): option
        flag 2 (0x4L): null
    flag mapping end*/
}
