/*
 * Implements the insurance list binding by passing its title bar option into the included header
 * binding. The static tables map the root to slot 0, the header include to slot 1, and the
 * indicator and pager to slots 2 and 3. Setting the option or invalidating sets dirty bits and
 * requests a rebind. executeBindings then gives the option to the header when needed and always
 * runs the header's own pending bindings. Change notices from the header are watched as local
 * field 0, and invalidation, pending checks and the lifecycle owner are passed on to it.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.BR;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;

public class ActivityInsuranceListBindingImpl extends ActivityInsuranceListBinding {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in total; slot 0 (the root) includes layout_header_binding into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding"},
            new int[] {1},
            new int[] {com.alvotra.common.R.layout.layout_header_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.indicator, 2);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.viewpager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInsuranceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityInsuranceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the header binding, which onFieldChange
        // checks.
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is invalidate-all, and the header is invalidated too, so both bind fully
                // on the next pass.
                mDirtyFlags = 0x4L;
        }
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings drives the
        // header's pass.
        if (layoutHeader.hasPendingBindings()) {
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

    @Override
    public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so both bindings share one owner.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the header, is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLayoutHeader((LayoutHeaderBindingBinding) object, fieldId);
    }

    private boolean onChangeLayoutHeader(LayoutHeaderBindingBinding LayoutHeader, int fieldId) {
        // Only a whole-binding notice from the header sets bit 0x1; any specific field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.TitleBarOption option = mOption;

        // The mask 0x6 covers the option and invalidate-all bits. Flags of 0x1 alone push nothing
        // to the header, while 0x2 or 0x4 call setOption on it.
        if ((dirtyFlags & 0x6L) != 0) {

                layoutHeader.setOption(option);
        }
        // Runs outside the mask check, so the header's own dirty bindings execute on every pass of
        // this binding.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): option
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
