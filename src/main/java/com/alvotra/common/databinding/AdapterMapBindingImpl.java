/*
 * Connects a tap on a map place row to the adapter's ClickHandler. setHandler and setItem, also
 * reachable through setVariable with BR.handler and BR.item, store the value, set dirty bits 0x2
 * and 0x4, and request a rebind; invalidateAll sets 0x8. executeBindings clears all flags and
 * installs a root click listener that looks up the handler and the item only when the row is
 * tapped.
 */
package com.alvotra.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvotra.common.BR;
import com.alvotra.common.R;

/**
 * Generated-style binding implementation of R.layout.adapter_map, written by hand. Index 0 of the
 * bindings is the root; the views with ids follow in field order.
 */
public class AdapterMapBindingImpl extends AdapterMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_index, 1);
        sViewsWithIds.put(R.id.tv_place, 2);
        sViewsWithIds.put(R.id.tv_snippet, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus tv_index, tv_place and tv_snippet; no expression here fills
        // these texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids are checked in turn; an unknown id returns false so the caller can tell it was not
        // taken.
        if (BR.handler == variableId) {
            setHandler((com.alvotra.common.view.adapter.ICarsMapAdapter.ClickHandler) variable);
            return true;
        }
        if (BR.item == variableId) {
            setItem((com.amap.api.services.core.PoiItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable com.alvotra.common.view.adapter.ICarsMapAdapter.ClickHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable com.amap.api.services.core.PoiItem item) {
        this.mItem = item;
        synchronized(this) {
            // OR-ing keeps bits already pending; for example, setting both the handler and the
            // item leaves 0x2 | 0x4 = 0x6.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are not checked, so every rebind replaces the listener whatever changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A tap on the row hands its place to the handler, as the car module's copy of this layout does.
        getRoot().setOnClickListener(v -> {
            // Both fields are read at tap time, not when the listener is set, so a newer handler
            // or item applies even before the next rebind; a null item is passed on as is.
            if (mHandler != null) mHandler.onItemClick(mItem);
        });
    }
}
