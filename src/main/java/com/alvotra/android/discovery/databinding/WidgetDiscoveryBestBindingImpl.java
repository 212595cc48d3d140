/*
 * The concrete binding for widget_discovery_best, built from an array of root views. mapBindings
 * fills a ten-slot array: the six views with ids land in the slots set in sViewsWithIds, and the
 * other views fill slots 0 to 3. The constructor then passes those slots to the base class. The
 * layout declares no variables, so the dirty-flag methods only record and clear a pending rebind.
 */
package com.alvotra.android.discovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.discovery.R;

public class WidgetDiscoveryBestBindingImpl extends WidgetDiscoveryBestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.icon_laud goes to slot 5, and bindings[5] is passed as iconLaud.
        sViewsWithIds.put(R.id.tv_read_num, 4);
        sViewsWithIds.put(R.id.icon_laud, 5);
        sViewsWithIds.put(R.id.tv_laud_num, 6);
        sViewsWithIds.put(R.id.tv_best_label1, 7);
        sViewsWithIds.put(R.id.tv_best_label2, 8);
        sViewsWithIds.put(R.id.tv_best_label3, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public WidgetDiscoveryBestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WidgetDiscoveryBestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (android.widget.ImageView) bindings[5]
            , (com.alvotra.common.view.widget.RatioImageView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The four views found without an id have the tags mapBindings used to locate them
        // cleared.
        this.imgBest.setTag(null);
        this.layoutReadLaudView.setTag(null);
        // Slot 3 is a LinearLayout with no field in the base class, so it is held here.
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvBestDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This call from the constructor replaces the all-ones initial value, so any
                // nonzero flag just means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id while storing nothing, as the layout has none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock; with no expressions there is nothing left
            // to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
