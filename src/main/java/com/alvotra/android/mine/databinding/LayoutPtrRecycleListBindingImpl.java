/*
 * Concrete binding for layout_ptr_recycle_list that has no variables or expressions to evaluate.
 * The constructor collects four views from the tree: slot 0 is the root FrameLayout, and the view
 * ids in sViewsWithIds fill slots 1 to 3. A dirty-flag field guarded by the instance lock records
 * whether a rebind is pending. invalidateAll sets that flag and executeBindings only clears it,
 * because there is nothing to bind.
 */
package com.alvotra.android.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.mine.R;
import com.alvotra.android.mine.view.widget.PageEmptyView;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;

public class LayoutPtrRecycleListBindingImpl extends LayoutPtrRecycleListBinding {

    /**
     * Null because no included layouts are mapped into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // 0x1L: invalidate all
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and these slots must match the
        // casts in the private constructor: 1 is the refresh header, 2 the RecyclerView and 3 the
        // empty view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.layout_empty, 3);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public LayoutPtrRecycleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 4 views, which is one more than the
        // three mapped ids because slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutPtrRecycleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (PageEmptyView) bindings[3]
            , (RecyclerView) bindings[2]
            , (PPPullRefreshHeaderView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root so that
        // bind(view) can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag, so the first pending-bindings pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag, including the initial -1 and the 0x1 set by invalidateAll, counts as a
        // pending rebind.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock as invalidateAll, so hasPendingBindings
        // reports false afterwards and no view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
