/*
 * Binds the take-picture screen, with option changes reaching the included header through a bit
 * mask in mDirtyFlags. The static tables tell mapBindings where each view sits in a five-slot
 * array, and the constructor casts those slots into the fields before invalidating everything so
 * the first pass binds all views. setOption sets bit 0x2, invalidateAll sets 0x4 and a
 * whole-object header change sets 0x1. executeBindings takes and clears the mask under the lock,
 * passes the option to the header when 0x2 or 0x4 was set, then runs the header's own pending
 * bindings.
 */
package com.alvotra.android.order_detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvotra.android.order_detail.BR;
import com.alvotra.android.order_detail.R;

public class ActivityTakePictureBindingImpl extends ActivityTakePictureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the included header, and 2 to 4 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include hangs off the root at index 0 and fills slot 1 with the header layout's
        // binding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding"},
            new int[] {1},
            new int[] {com.alvotra.common.R.layout.layout_header_binding});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor: 2 skeleton layout, 3
        // recycler view, 4 guide button.
        sViewsWithIds.put(R.id.skeleton_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.take_guide, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTakePictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTakePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the header, which onFieldChange knows as id 0.
        super(bindingComponent, root, 1
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.alvotra.common.view.widget.SkeletonLayout) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, which mapBindings read to find it, before setRootTag stores this
        // binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so earlier bits are dropped; 0x4 alone is enough
                // because executeBindings tests 0x6.
                mDirtyFlags = 0x4L;
        }
        // The header keeps its own dirty state, so it must be invalidated separately.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if either this mask or the header has anything outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the option id is accepted; any other id returns false so a generic caller can tell
        // the variable does not belong here.
        if (BR.option == variableId) {
            setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets property-change listeners on this binding see the new option.
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the header registered by the constructor's field count of 1.
                return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
        // is ignored.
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
            // Taking and clearing the mask inside one lock means a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.TitleBarOption option = mOption;
        // 0x6 covers the option bit 0x2 and the invalidate bit 0x4; right after construction the
        // mask is 0x4, so the option, possibly null, is pushed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.header.setOption(option);
        }
        // Runs the header's pending bindings in this same pass, whatever the flags were.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): option
        flag 2 (0x4L): null
    flag mapping end*/
}
