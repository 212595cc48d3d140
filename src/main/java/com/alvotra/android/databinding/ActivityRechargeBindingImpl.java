/*
 * Binds a five-slot recharge layout: the root LinearLayout at slot 0, an included header binding
 * at slot 1, and an edit field, tip text and confirm button at slots 2 to 4. Its one variable,
 * option, goes through the two-bit mDirtyFlags word, where bit 0 means option changed and bit 1
 * means a full invalidate. setOption and invalidateAll set bits and request a rebind.
 * executeBindings later reads and clears the bits, pushes option into the header when either bit
 * is set, and then runs the header's own pending bindings.
 */
package com.alvotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRechargeBindingImpl extends ActivityRechargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array is sized to the five binding slots; setIncludes on slot 0 says the root holds
        // the header layout, whose binding goes in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding"},
            new int[] {1},
            new int[] {com.alvotra.android.R.layout.layout_header_binding});
        // Only ids listed here get a slot, so mapBindings can find the edit field, tip and button
        // and place them at slots 2, 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvotra.android.R.id.edit_account, 2);
        sViewsWithIds.put(com.alvotra.android.R.id.tv_recharge_tip, 3);
        sViewsWithIds.put(com.alvotra.android.R.id.btn_confirm, 4);
    }
    /**
     * Child binding for the included header; setContainedBinding in the constructor ties it to
     * this binding, and invalidateAll, hasPendingBindings and setLifecycleOwner all pass on to it.
     */
    @Nullable
    private final com.alvotra.common.databinding.LayoutHeaderBindingBinding mLayoutHeader;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a five-element array by slot, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, matching onFieldChange
        // returning false; the casts use the slots from sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.alvotra.android.ui.common.button.CommonBtnA) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mLayoutHeader = (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1];
        setContainedBinding(this.mLayoutHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root, then setRootTag stores this binding on the view so
        // it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes option (even when null) into
        // the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing a pending option bit with bit 1; because
                // executeBindings masks with 0x3, either bit still updates the header.
                mDirtyFlags = 0x2L;
        }
        mLayoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this object or the included header has dirty state.
        if (mLayoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is option, the same id given to notifyPropertyChanged; any other id leaves state
        // unchanged and returns false.
        if (4 == variableId) {
            setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
        // The field is written before the flag is set, so a rebind that sees bit 0 also sees the
        // new value.
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner so both bindings observe under one lifecycle.
        mLayoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setOption that arrives during this
            // pass sets a fresh bit for the next pass. Example: 0x1 & 0x3 = 0x1, which is
            // non-zero, so the header is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.TitleBarOption option = mOption;

        if ((dirtyFlags & 0x3L) != 0) {
                mLayoutHeader.setOption(option);
        }
        // Runs the header's pending bindings right away, after it has received the new option.
        executeBindingsOn(mLayoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
