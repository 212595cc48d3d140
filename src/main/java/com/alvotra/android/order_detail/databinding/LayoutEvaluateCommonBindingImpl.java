/*
 * Implements the evaluate-common binding by tracking what changed in a bit set and pushing the
 * error and empty options into the two included layouts on the next bind pass. Setters and change
 * callbacks only set bits and request a rebind. executeBindings later reads and clears the bits
 * under the same lock, forwards whichever options are dirty, and then runs the included bindings.
 * The bits are 0x1 and 0x2 for changes inside the error and empty includes, 0x4 and 0x8 for the
 * two options, and 0x10 for invalidate-all.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.BR;
import com.alvotra.common.R;

public class LayoutEvaluateCommonBindingImpl extends LayoutEvaluateCommonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots: slot 0 is the root, which includes the error layout in slot
        // 1 and the empty layout in slot 2, and slots 3 to 5 hold the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_error_binding", "layout_empty_binding"},
            new int[] {1, 2},
            new int[] {R.layout.layout_error_binding, R.layout.layout_empty_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.refreshHeaderView, 3);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.recycler_view, 4);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.layout_progress, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutEvaluateCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six-slot array, and the private constructor casts each slot to the
        // field it backs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutEvaluateCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives ids 0 and 1 to the error and empty includes, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.alvotra.common.databinding.LayoutEmptyBindingBinding) bindings[2]
            , (com.alvotra.common.databinding.LayoutErrorBindingBinding) bindings[1]
            , (com.alvotra.common.view.widget.PageLoadingView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.alvotra.common.view.widget.PPPullRefreshHeaderView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first bind pass push both options, even if they
        // are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing leaves only the 0x10 bit, which both option masks
                // in executeBindings include.
                mDirtyFlags = 0x10L;
        }
        layoutError.invalidateAll();
        layoutEmpty.invalidateAll();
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
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.errorOption == variableId) {
            setErrorOption((com.alvotra.common.view.widget.ErrorViewOption) variable);
        }
        else if (BR.emptyOption == variableId) {
            setEmptyOption((com.alvotra.common.view.widget.EmptyViewOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setErrorOption(@Nullable com.alvotra.common.view.widget.ErrorViewOption ErrorOption) {
        this.mErrorOption = ErrorOption;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorOption);
        super.requestRebind();
    }
    public void setEmptyOption(@Nullable com.alvotra.common.view.widget.EmptyViewOption EmptyOption) {
        this.mEmptyOption = EmptyOption;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.emptyOption);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((com.alvotra.common.databinding.LayoutErrorBindingBinding) object, fieldId);
            case 1 :
                return onChangeLayoutEmpty((com.alvotra.common.databinding.LayoutEmptyBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(com.alvotra.common.databinding.LayoutErrorBindingBinding LayoutError, int fieldId) {
        // Only a whole-binding change of the include is recorded; any other field id is reported
        // as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(com.alvotra.common.databinding.LayoutEmptyBindingBinding LayoutEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.ErrorViewOption ErrorOption = mErrorOption;
        com.alvotra.common.view.widget.EmptyViewOption EmptyOption = mEmptyOption;
        // Mask 0x18 is the empty-option bit plus invalidate-all. After only setErrorOption the
        // flags are 0x4, so 0x4 & 0x18 is 0 and the empty layout is left alone, while 0x4 & 0x14
        // is nonzero and updates the error layout.
        if ((dirtyFlags & 0x18L) != 0) {

            this.layoutEmpty.setEmptyOption(EmptyOption);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.layoutError.setErrorOption(ErrorOption);
        }
        // The includes are bound on every pass, after their options have been set, so they see the
        // new values.
        executeBindingsOn(layoutError);
        executeBindingsOn(layoutEmpty);
    }
}
