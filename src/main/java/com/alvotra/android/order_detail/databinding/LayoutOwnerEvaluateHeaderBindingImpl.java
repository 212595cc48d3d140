/*
 * Wires the header layout, including the nested star-and-label binding, and keeps the two in step.
 * mapBindings fills five slots, using an include table for slot 1 and an id table for slots 2 to
 * 4. Two dirty bits are kept: bit 0 for a change reported by the nested binding and bit 1 for a
 * full rebind. invalidateAll, hasPendingBindings and setLifecycleOwner all forward to the nested
 * binding, and executeBindings drives its pending work in the same pass.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.order_detail.BR;
import com.alvotra.android.order_detail.R;

public class LayoutOwnerEvaluateHeaderBindingImpl extends LayoutOwnerEvaluateHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits in slot 1 and is parsed under the view in slot 0, which is the first
        // argument to setIncludes.
        int[] include_layouts = {1};
        int[] include_layout_res_ids = {R.layout.layout_evaluate_star_and_label};
        // Sized to 5 to match the five slots mapBindings fills: root, include, title, subtitle and
        // line.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_evaluate_star_and_label"},
            include_layouts,
            include_layout_res_ids);
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
        sViewsWithIds.put(R.id.view_line, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutOwnerEvaluateHeaderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutOwnerEvaluateHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, which onFieldChange sees as localFieldId 0 for the nested binding.
        super(bindingComponent, root, 1
            , (com.alvotra.android.order_detail.databinding.LayoutEvaluateStarAndLabelBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so both are fully redrawn on the next pass.
        layoutStarAndLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts here because executeBindings is what runs it.
        if (layoutStarAndLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes lifecycle-aware data against the same owner.
        layoutStarAndLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutStarAndLabel((com.alvotra.android.order_detail.databinding.LayoutEvaluateStarAndLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutStarAndLabel(com.alvotra.android.order_detail.databinding.LayoutEvaluateStarAndLabelBinding LayoutStarAndLabel, int fieldId) {
        // Only fieldId BR._all sets bit 0; any other fieldId returns false and leaves the flags as
        // they are.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the nested binding's pending work in this pass instead of leaving
        // it for a separate rebind.
        executeBindingsOn(layoutStarAndLabel);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutStarAndLabel
        flag 1 (0x2L): null
    flag mapping end*/
}
