/*
 * Binds the multi-image upload screen's layout by mapping its inflated view tree into an array,
 * passing those views to the superclass fields and marking everything dirty so the first rebind
 * sends the title-bar option into the included header. Pending work is kept as bits in mDirtyFlags
 * under the instance lock. setOption and header notifications set bits and request a rebind, and
 * executeBindings later takes and clears those bits. Lifecycle owner and full invalidation are
 * passed on to the header binding so both stay in step.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.order_detail.BR;

public class ActivityMultiImageUploadNewBindingImpl extends ActivityMultiImageUploadNewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: index 0 is the root RelativeLayout, index 1 the included header binding,
        // and 2 to 7 the views registered by id below; the casts in the private constructor depend
        // on this numbering.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding"},
            new int[] {1},
            new int[] {com.alvotra.common.R.layout.layout_header_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.skeleton_layout, 2);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.recycler_view, 3);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.layout_bottom, 4);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.layout_retry, 5);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_retry, 6);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.layout_delete, 7);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout boundRootLayout;


    /**
     * Starts with every bit set so any check before the constructor's invalidateAll sees pending
     * work; invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityMultiImageUploadNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }
    private ActivityMultiImageUploadNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is layoutHeader, which is why
        // onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.alvotra.common.view.widget.SkeletonLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.boundRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once the views are resolved; setRootTag then ties this binding to
        // the root view.
        this.boundRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts too, so this returns false only when both
        // bindings are clean.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.option; any other id is reported as unhandled and nothing is
        // stored.
        boolean variableSet = true;
        if (BR.option == variableId) {
            setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding LayoutHeader, int fieldId) {
        // Only an all-properties notification from the header sets bit 0x1; a single field id
        // returns false.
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
            // Copying and zeroing under the lock means a setOption that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.TitleBarOption option = mOption;
        // Mask 0x6 covers the option and full-refresh bits: after invalidateAll the flags are 0x4,
        // 0x4 & 0x6 is nonzero, so the header gets the option, while a header-only change (0x1)
        // skips this call.
        if ((dirtyFlags & 0x6L) != 0) {
            layoutHeader.setOption(option);
        }
        executeBindingsOn(layoutHeader);
    }
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): option
        flag 2 (0x4L): null
    flag mapping end*/
}
