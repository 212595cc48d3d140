/*
 * Concrete binding for the dream-car list layout. A static table maps the view ids and the
 * included error layout to slots of a bindings array, and the constructor casts each slot into its
 * typed field. All pending state sits in mDirtyFlags, read and written under the binding's own
 * lock. invalidateAll and the error layout's change callback set bits, hasPendingBindings reads
 * them, and executeBindings clears them before rebinding the included layout.
 */
package com.alvotra.android.create_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.BR;
import com.alvotra.common.R;

public class ActivityDreamcarListBindingImpl extends ActivityDreamcarListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the included error layout at 2, and seven views with ids at 1
        // and 3 through 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 0 is the root that contains the include, so the error layout's binding is created
        // from it into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_error"},
            new int[] {2},
            new int[] {R.layout.layout_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvotra.android.create_order.R.id.layout_progress, 1);
        sViewsWithIds.put(com.alvotra.android.create_order.R.id.recycler_view, 3);
        sViewsWithIds.put(com.alvotra.android.create_order.R.id.appbar, 4);
        sViewsWithIds.put(com.alvotra.android.create_order.R.id.status_bar_dreamcar, 5);
        sViewsWithIds.put(com.alvotra.android.create_order.R.id.toolbar, 6);
        sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_label, 7);
        sViewsWithIds.put(com.alvotra.android.create_order.R.id.layout_labels, 8);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityDreamcarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills an array of 9 using the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDreamcarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observed local fields, matching the single field id 0
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.alvotra.common.databinding.LayoutErrorBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, while bit 0x1 is set only by changes reported from the
                // error layout.
                mDirtyFlags = 0x2L;
        }
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so a clean parent with a dirty child
        // still reports true.
        if (layoutError.hasPendingBindings()) {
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
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((com.alvotra.common.databinding.LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(com.alvotra.common.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        // Only BR._all, meaning every field changed, marks the parent dirty; any other field id is
        // ignored and returns false.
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
            // The flags are read and reset under the lock, so a change that arrives during the
            // rebind sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
