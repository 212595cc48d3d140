/*
 * Implements the location row binding, where a 5-slot mapBindings pass supplies the root
 * ConstraintLayout, the arrow ImageView and three TextViews. Two click listeners, with source ids
 * 1 and 2, are attached on the first pass. A click on the root calls the handler's onItemClick,
 * and a click on the arrow calls onNavigationClick. Both pass the item read at click time. Setting
 * the item or handler only records a dirty bit, because executeBindings updates nothing for those
 * bits.
 */
package com.alvotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.R;

public class AdapterCarPayLocationBindingImpl extends AdapterCarPayLocationBinding implements com.alvotra.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Slot 0 is the root and slot 1 the arrow, which has no id entry and has its tag cleared
        // in the constructor; the text views fill slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_index, 2);
        sViewsWithIds.put(R.id.tv_place, 3);
        sViewsWithIds.put(R.id.tv_snippet, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public AdapterCarPayLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterCarPayLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.ivArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1 for the
        // root row, 2 for the arrow.
        mCallback1 = new com.alvotra.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alvotra.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit executeBindings tests, so only a full invalidate
                // attaches the listeners.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 7 routes to setHandler and id 8 to setItem; any other id returns false.
        if (7 == variableId) {
            setHandler((com.alvotra.android.activity.adapter.CarPayedLocationAdapter.ClickHandler) variable);
        }
        else if (8 == variableId) {
            setItem((com.alvotra.common.model.DataCarModule.LocationWithHandoverTime) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.alvotra.android.activity.adapter.CarPayedLocationAdapter.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // This bit only schedules a pass; the listeners read mHandler when clicked, so a new
            // handler takes effect without any view being rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.alvotra.common.model.DataCarModule.LocationWithHandoverTime Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running concurrently marks the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.android.activity.adapter.CarPayedLocationAdapter.ClickHandler handler = mHandler;
        com.alvotra.common.model.DataCarModule.LocationWithHandoverTime item = mItem;
        // Listeners are set on a full invalidate and stay attached afterwards, since no later pass
        // clears them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivArrow.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Arrow click: mItem and mHandler are read when the click happens, so the latest
            // values are used even if no binding pass has run since they were set.
            case 2: {
                // localize variables for thread safety
                // item
                com.alvotra.common.model.DataCarModule.LocationWithHandoverTime item = mItem;
                // handler
                com.alvotra.android.activity.adapter.CarPayedLocationAdapter.ClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                // With a null handler the click does nothing; a null item is still passed to the
                // handler.
                if (handlerJavaLangObjectNull) {

                    handler.onNavigationClick(item);
                }
                break;
            }
            // Row click on the root follows the same steps but calls onItemClick.
            case 1: {
                // localize variables for thread safety
                // item
                com.alvotra.common.model.DataCarModule.LocationWithHandoverTime item = mItem;
                // handler
                com.alvotra.android.activity.adapter.CarPayedLocationAdapter.ClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onItemClick(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
