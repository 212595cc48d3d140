/*
 * Carries out the bindings for the message-list layout by mapping the inflated views into a slot
 * array. It tracks pending work in a bit mask of dirty flags. Bit 0x1 marks a change in the
 * included error layout, bit 0x2 marks a new error option, and bit 0x4 marks a full invalidation.
 * Setters and invalidateAll set bits and request a rebind. executeBindings later takes the flags
 * under the lock, clears them, and pushes the error option into the included layout when bit 0x2
 * or 0x4 is set.
 */
package com.alvotra.android.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvotra.android.message.BR;
import com.alvotra.common.R;
import com.alvotra.common.databinding.LayoutErrorBindingBinding;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.android.common.view.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.PageLoadingView;

public class MessageListFragmentBindingImpl extends MessageListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven binding slots: slot 0 is the root FrameLayout, slot 1 is the included
        // error layout, and slots 2 to 6 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Inside root slot 0, the include layout_error_binding goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_error_binding"}, new int[]{1}, new int[]{R.layout.layout_error_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alvotra.android.message.R.id.fl_list, 2);
        sViewsWithIds.put(com.alvotra.android.message.R.id.ptr_system_msg_list, 3);
        sViewsWithIds.put(com.alvotra.android.message.R.id.lv_system_msg_list, 4);
        sViewsWithIds.put(com.alvotra.android.message.R.id.tv_no_message, 5);
        sViewsWithIds.put(com.alvotra.android.message.R.id.layout_progress, 6);
    }

    /**
     * All bits start set, so the binding counts as dirty until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public MessageListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MessageListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings are cast by slot number, and each cast must match the slot table above. A
        // localFieldCount of 1 tracks one observable field: the included layout, whose local field
        // id is 0.
        super(bindingComponent, root, 1, (FrameLayout) bindings[2], (LayoutErrorBindingBinding) bindings[1], (PageLoadingView) bindings[6], (ListView) bindings[4], (PPPullRefreshHeaderView) bindings[3], (TextView) bindings[5]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root's tag stops the layout tag from staying on the bound view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is replaced with 0x4, not OR-ed in. Under the 0x6 mask in executeBindings
            // this still forces the error option to be applied again.
            mDirtyFlags = 0x4L;
        }
        // The child binding is invalidated as well, so it redraws all of its own bindings.
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, even when this binding itself is clean.
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the errorOption variable is recognised. Any other id returns false, so a caller can
        // tell that the variable belongs to a different layout.
        if (BR.errorOption == variableId) {
            setErrorOption((ErrorViewOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setErrorOption(@Nullable ErrorViewOption errorOption) {
        this.mErrorOption = errorOption;
        synchronized (this) {
            // Bit 0x2 records that the error option changed since the last rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorOption);
        // The rebind is only requested here; the actual view update runs later in executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutError((LayoutErrorBindingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutError(LayoutErrorBindingBinding LayoutError, int fieldId) {
        // Only a whole-object change of the included layout (BR._all) sets bit 0x1. A change to a
        // single field is reported as unhandled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset inside the same lock. A setter that runs during the
            // rebind then sets fresh bits, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorViewOption errorOption = mErrorOption;

        // Bit 0x6 combines 0x2 (new option) and 0x4 (invalidate). A change that sets only 0x1 does
        // not push the option again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutError.setErrorOption(errorOption);
        }
        // The included layout always runs its own pending bindings after the option is handed to
        // it.
        executeBindingsOn(layoutError);
    }

}
