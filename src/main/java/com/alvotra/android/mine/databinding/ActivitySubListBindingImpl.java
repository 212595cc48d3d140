/*
 * Implements the activity_sub_list binding. mapBindings fills six slots: the root, three included
 * bindings and two image views. Changes are tracked as bits in mDirtyFlags: bits 0 to 2 are set by
 * the included bindings, bits 3 and 4 by the two option setters, and bit 5 by invalidateAll.
 * executeBindings takes a snapshot of those bits and clears them, passes option to the header and
 * errorOption to layoutError, then runs each included binding.
 */
package com.alvotra.android.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.mine.BR;
import com.alvotra.android.mine.R;
import com.alvotra.common.databinding.LayoutErrorBindingBinding;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.common.view.widget.TitleBarOption;

public class ActivitySubListBindingImpl extends ActivitySubListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root RelativeLayout, 1 to 3 are the included layouts and 4 to 5 are
        // the image views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The three included layouts sit inside slot 0 and fill slots 1, 2 and 3 in that order.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding", "layout_error_binding", "layout_ptr_recycle_list"},
            new int[] {1, 2, 3},
            new int[] {com.alvotra.common.R.layout.layout_header_binding, com.alvotra.common.R.layout.layout_error_binding,
                    R.layout.layout_ptr_recycle_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_sub_add, 4);
        sViewsWithIds.put(R.id.iv_sub_edit, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySubListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the six-slot array the private constructor
        // picks apart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySubListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (LayoutHeaderBindingBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (LayoutErrorBindingBinding) bindings[2]
            , (LayoutPtrRecycleListBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, so the very first executeBindings pushes both options into the included
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 5 is enough, because executeBindings tests it in both of its
                // masks (0x30 and 0x28), so both child setters run.
                mDirtyFlags = 0x20L;
        }
        header.invalidateAll();
        layoutError.invalidateAll();
        layoutSubList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding has dirty bits or if any included binding
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        if (layoutSubList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.errorOption == variableId) {
            setErrorOption((ErrorViewOption) variable);
        }
        else if (BR.option == variableId) {
            setOption((TitleBarOption) variable);
        }
        else {
            // Unknown variable ids return false so the caller can tell that nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setErrorOption(@Nullable ErrorViewOption ErrorOption) {
        this.mErrorOption = ErrorOption;
        synchronized(this) {
            // Bit 3 marks errorOption as changed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.errorOption);
        super.requestRebind();
    }
    public void setOption(@Nullable TitleBarOption Option) {
        this.mOption = Option;
        synchronized(this) {
            // Bit 4 marks option as changed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
        layoutSubList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are 0 for layoutError, 1 for header and 2 for layoutSubList, which is
        // not the order of the constructor arguments.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((LayoutErrorBindingBinding) object, fieldId);
            case 1 :
                return onChangeHeader((LayoutHeaderBindingBinding) object, fieldId);
            case 2 :
                return onChangeLayoutSubList((LayoutPtrRecycleListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(LayoutErrorBindingBinding LayoutError, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; a change to a single field returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(LayoutHeaderBindingBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSubList(LayoutPtrRecycleListBinding LayoutSubList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called while binding is in
        // progress marks the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.ErrorViewOption errorOption = mErrorOption;
        com.alvotra.common.view.widget.TitleBarOption option = mOption;
        // 0x30 covers bit 4 (option) and bit 5 (invalidateAll); after a lone setOption the flags
        // are 0x10, so this branch runs, while 0x10 & 0x28 is 0 and errorOption is skipped.
        if ((dirtyFlags & 0x30L) != 0) {

            this.header.setOption(option);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.layoutError.setErrorOption(errorOption);
        }
        // The included bindings are executed on every pass, whether or not this binding's own bits
        // were set.
        executeBindingsOn(header);
        executeBindingsOn(layoutError);
        executeBindingsOn(layoutSubList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): header
        flag 2 (0x4L): layoutSubList
        flag 3 (0x8L): errorOption
        flag 4 (0x10L): option
        flag 5 (0x20L): null
    flag mapping end*/
}
