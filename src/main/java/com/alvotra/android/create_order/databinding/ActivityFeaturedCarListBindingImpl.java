/*
 * Concrete binding for the featured-car list layout: it maps the inflated views into typed fields
 * once, then only keeps the included error layout up to date. mDirtyFlags, guarded by the
 * binding's own lock, records pending work. invalidateAll sets the full-rebind bit, the error
 * binding's change callback sets the other, and executeBindings clears both before rebinding the
 * child. With no variables in the layout, setVariable stores nothing.
 */
package com.alvotra.android.create_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.BR;
import com.alvotra.common.R;

public class ActivityFeaturedCarListBindingImpl extends ActivityFeaturedCarListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, progress at 1, the included error layout at 2, then app bar,
        // status bar, toolbar, label and list at 3 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_error"},
            new int[] {2},
            new int[] {R.layout.layout_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvotra.android.create_order.R.id.layout_progress, 1);
        sViewsWithIds.put(com.alvotra.android.create_order.R.id.appbar, 3);
        sViewsWithIds.put(com.alvotra.android.create_order.R.id.status_bar_dreamcar, 4);
        sViewsWithIds.put(com.alvotra.android.create_order.R.id.toolbar, 5);
        sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_label, 6);
        sViewsWithIds.put(com.alvotra.android.create_order.R.id.recycler_view, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFeaturedCarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 must be the highest slot in the tables plus one, or the casts below
        // would index past its end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFeaturedCarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slot table, e.g. the list is in slot 7 here, while the dream-car
        // binding puts it in slot 3.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.alvotra.common.databinding.LayoutErrorBinding) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The root of this layout is a LinearLayout, not a CoordinatorLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating also dirties the included error layout, so both are refreshed on the next
        // pass.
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
        // Any other field id leaves the flags untouched and returns false, so no rebind is
        // requested.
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
            // Swapping the flags to zero under the lock means each batch of changes is handled
            // once.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
