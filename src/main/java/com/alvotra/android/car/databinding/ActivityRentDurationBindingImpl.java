/*
 * Maps the rent-duration layout into 26 view slots, routes two bindable values to its included
 * layouts, and rebinds through a dirty-flag bit set. setOption and setErrorOption each store a
 * value, set one bit and request a rebind; invalidateAll sets a separate bit and cascades to both
 * includes. executeBindings snapshots and clears the bits under the lock. It passes option to
 * header and errorOption to layoutError when their own bit or the invalidate bit is set, then
 * flushes both includes. Changes reported by the includes themselves come back through
 * onFieldChange as local fields 0 and 1.
 */
package com.alvotra.android.car.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.car.BR;

public class ActivityRentDurationBindingImpl extends ActivityRentDurationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 slots: 0 is the root, the two includes under it take 1 and 2, and the 23 views listed
        // by id below take 3 through 25.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding", "layout_error_binding"},
            new int[] {1, 2},
            new int[] {com.alvotra.common.R.layout.layout_header_binding,
                com.alvotra.common.R.layout.layout_error_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvotra.android.car.R.id.layout_content, 3);
        sViewsWithIds.put(com.alvotra.android.car.R.id.layout_set_no_rent, 4);
        sViewsWithIds.put(com.alvotra.android.car.R.id.btn_switch, 5);
        sViewsWithIds.put(com.alvotra.android.car.R.id.layout_other, 6);
        sViewsWithIds.put(com.alvotra.android.car.R.id.layout_set_garage_friend, 7);
        sViewsWithIds.put(com.alvotra.android.car.R.id.btn_switch_garage_friend, 8);
        sViewsWithIds.put(com.alvotra.android.car.R.id.layout_rent_duration, 9);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tv_rent_duration_title, 10);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tv_rent_duration_content, 11);
        sViewsWithIds.put(com.alvotra.android.car.R.id.rangebar, 12);
        sViewsWithIds.put(com.alvotra.android.car.R.id.ll_shortest, 13);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tv_shortest_first, 14);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tv_shortest_second, 15);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tv_shortest_third, 16);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tv_shortest_fourth, 17);
        sViewsWithIds.put(com.alvotra.android.car.R.id.ll_longest, 18);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tv_longest_first, 19);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tv_longest_second, 20);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tv_longest_third, 21);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tv_longest_fourth, 22);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tl_car_no_rent, 23);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tv_price_title, 24);
        sViewsWithIds.put(com.alvotra.android.car.R.id.iv_right, 25);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRentDurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 26-entry array from the two tables; every
        // later access uses the cast fields, not the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityRentDurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. ivRight comes fourth
        // but is slot 25, and tvShortestFirst, Fourth, Second and Third come from slots 14, 17, 15
        // and 16 in that order; 2 is the count of observed local fields.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[8]
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[3]
            , (com.alvotra.common.databinding.LayoutErrorBindingBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (com.alvotra.common.view.widget.RangeBar) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.CheckedTextView) bindings[19]
            , (android.widget.CheckedTextView) bindings[22]
            , (android.widget.CheckedTextView) bindings[20]
            , (android.widget.CheckedTextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckedTextView) bindings[14]
            , (android.widget.CheckedTextView) bindings[17]
            , (android.widget.CheckedTextView) bindings[15]
            , (android.widget.CheckedTextView) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first pass gives both includes their values, which are null
        // if no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with flag 4 (0x10) alone, a bit that both
                // masks in executeBindings match.
                mDirtyFlags = 0x10L;
        }
        // Both includes are invalidated too, then one rebind is scheduled for all of them.
        header.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or either include still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are recognised and any other returns false; a value of the wrong type fails its
        // cast.
        if (BR.option == variableId) {
            setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
        }
        else if (BR.errorOption == variableId) {
            setErrorOption((com.alvotra.common.view.widget.ErrorViewOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
        // Stores the value, sets flag 2 (0x4), notifies observers of BR.option and schedules a
        // rebind.
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }
    @Override
    public void setErrorOption(@Nullable com.alvotra.common.view.widget.ErrorViewOption ErrorOption) {
        // Sets flag 3 (0x8), so on the next pass only layoutError is given a value and header's
        // option is not pushed again.
        this.mErrorOption = ErrorOption;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.errorOption);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner goes to both includes as well as to this binding.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is header and 1 is layoutError; unknown ids return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
            case 1 :
                return onChangeLayoutError((com.alvotra.common.databinding.LayoutErrorBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) dirties flag 0; a change to a single property
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutError(com.alvotra.common.databinding.LayoutErrorBindingBinding LayoutError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during this pass sets fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.TitleBarOption option = mOption;
        com.alvotra.common.view.widget.ErrorViewOption errorOption = mErrorOption;

        // 0x14 is option (0x4) plus invalidateAll (0x10). After setErrorOption alone the flags are
        // 0x8, and 0x8 & 0x14 = 0, so header is skipped.
        if ((dirtyFlags & 0x14L) != 0) {

            header.setOption(option);
        }
        // 0x18 is errorOption (0x8) plus invalidateAll (0x10). With flags 0x8, 0x8 & 0x18 = 0x8
        // and layoutError receives the new value; after invalidateAll (0x10) both tests pass.
        if ((dirtyFlags & 0x18L) != 0) {

            layoutError.setErrorOption(errorOption);
        }
        // Both includes are flushed whatever flags were set, so their pending work runs in this
        // same pass.
        executeBindingsOn(header);
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): layoutError
        flag 2 (0x4L): option
        flag 3 (0x8L): errorOption
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
