/*
 * Wires the car-photos screen to its binding: static tables place the included header and five
 * views with ids into a seven-slot array, which the constructors fill from the inflated tree and
 * pass to the superclass. The only bindable value, the title bar option, is stored in mOption and
 * forwarded to the header binding. Setters and change callbacks only set bits in mDirtyFlags under
 * the instance lock and request a rebind. executeBindings later takes those bits, pushes the
 * option to the header when needed, and then runs the header's own pending bindings.
 */
package com.alvotra.android.car.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.car.BR;
import com.alvotra.android.car.R;

public class ActivitySetCarPhotosBindingImpl extends ActivitySetCarPhotosBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view at slot 0, and its binding lands in slot 1, which the
        // constructor casts to the header binding type.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding"},
            new int[] {1},
            new int[] {com.alvotra.common.R.layout.layout_header_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.skeleton_layout, 2);
        sViewsWithIds.put(R.id.im_car_photo_1, 3);
        sViewsWithIds.put(R.id.im_car_photo_2, 4);
        sViewsWithIds.put(R.id.im_car_photo_3, 5);
        sViewsWithIds.put(R.id.im_car_photo_4, 6);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivitySetCarPhotosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's views and uses both static tables to fill a seven-entry
        // array; the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySetCarPhotosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, not slot order; for example, the
        // skeleton at slot 2 comes last.
        super(bindingComponent, root, 1
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
            , (com.alvotra.common.view.widget.UploadPhotoView) bindings[3]
            , (com.alvotra.common.view.widget.UploadPhotoView) bindings[4]
            , (com.alvotra.common.view.widget.UploadPhotoView) bindings[5]
            , (com.alvotra.common.view.widget.UploadPhotoView) bindings[6]
            , (com.alvotra.common.view.widget.SkeletonLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees bit 0x4 and pushes the option, still null
        // unless set, to the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value; 0x4 is enough because
                // executeBindings tests the mask 0x6.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding HeaderBinding, int fieldId) {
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
            // Reading and clearing under one lock means a setter that runs during binding sets
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.TitleBarOption option = mOption;
        // The mask 0x6 covers the option bit 0x2 and the full-invalidate bit 0x4; a header-only
        // change (0x1) skips setOption.
        if ((dirtyFlags & 0x6L) != 0) {
            header.setOption(option);
        }
        // Runs after setOption, so the header binds the current option in the same pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): option
        flag 2 (0x4L): null
    flag mapping end*/
}
