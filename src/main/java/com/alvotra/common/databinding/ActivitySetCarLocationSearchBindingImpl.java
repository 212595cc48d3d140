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
 * Generated-style binding implementation of R.layout.activity_set_car_location_search, written by hand. Index 0 of the
 * bindings is the root, 1 and 2 the clear and cancel views (binding tags), then the views with ids.
 */
public class ActivitySetCarLocationSearchBindingImpl extends ActivitySetCarLocationSearchBinding implements com.alvotra.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.skeleton_layout, 5);
    }
    // iv_clear (binding_1) and the cancel text (binding_2) carry the handler's clicks
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final View mTvCancel;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySetCarLocationSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySetCarLocationSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.alvotra.common.view.widget.SkeletonLayout) bindings[5]
        );
        ((View) bindings[0]).setTag(null);
        this.ivClear.setTag(null);
        ((View) bindings[2]).setTag(null);
        mTvCancel = (View) bindings[2];
        mCallback1 = new com.alvotra.common.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alvotra.common.generated.callback.OnClickListener(this, 2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        if (BR.handler == variableId) {
            setHandler((com.alvotra.common.view.activity.SetCarLocationSearchActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable com.alvotra.common.view.activity.SetCarLocationSearchActivity.ClickHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClear.setOnClickListener(mCallback1);
            this.mTvCancel.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.alvotra.common.view.activity.SetCarLocationSearchActivity.ClickHandler handler = mHandler;
        if (handler == null) {
            return;
        }
        if (sourceId == 1) {
            handler.onClearClick();
        } else if (sourceId == 2) {
            handler.onCancelClick();
        }
    }
}
