/*
 * Concrete binding for the certification list screen. It maps the inflated views into the fields,
 * sends the title-bar option to the header include and the error option to the error include, and
 * tracks what must be re-applied in a bit mask. Setters store a value, raise its bit under the
 * object lock and request a rebind. executeBindings later copies and clears the mask, pushes only
 * the options whose bit or the full-refresh bit is set, and then runs the two includes' own
 * pending bindings. The includes are kept in step for invalidation, pending checks and the
 * lifecycle owner.
 */
package com.alvotra.android.car.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.car.BR;
import com.alvotra.android.car.R;

public class ActivityCarCertNewBindingImpl extends ActivityCarCertNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has six slots: the root at 0, line_head at 1, the header and error
        // includes at 2 and 3, pullscrollview at 4 and listview at 5. Both includes sit inside
        // slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding", "layout_error_binding"},
            new int[] {2, 3},
            new int[] {com.alvotra.common.R.layout.layout_header_binding, com.alvotra.common.R.layout.layout_error_binding});
        // Views found by resource id, each keyed to its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_head, 1);
        sViewsWithIds.put(R.id.pullscrollview, 4);
        sViewsWithIds.put(R.id.listview, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the root once and fills the 6-element array in the slot order declared
     * above. The private constructor then casts each slot into its typed field.
     */
    public ActivityCarCertNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCarCertNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two ids, 0 and 1, that onFieldChange handles.
        super(bindingComponent, root, 2
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[2]
            , (com.alvotra.common.databinding.LayoutErrorBindingBinding) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.ListView) bindings[5]
            , (com.alvotra.common.view.widget.PPPullRefreshHeaderView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit, so the first pass pushes both options into the includes
        // even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed. 0x10 alone is enough because both option
                // checks in executeBindings include it.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated as well, so their own views are rebound on the same pass.
        header.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this screen.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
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
        else if (BR.option == variableId) {
            setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setErrorOption(@Nullable com.alvotra.common.view.widget.ErrorViewOption ErrorOption) {
        this.mErrorOption = ErrorOption;
        synchronized(this) {
            // Bit 0x4 marks the error option. executeBindings tests it through the mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorOption);
        super.requestRebind();
    }
    public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the error include and id 1 is the header. No other ids exist, so anything else
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((com.alvotra.common.databinding.LayoutErrorBindingBinding) object, fieldId);
            case 1 :
                return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(com.alvotra.common.databinding.LayoutErrorBindingBinding LayoutError, int fieldId) {
        // Only a whole-object change (BR._all) raises a bit. Bits 0x1 and 0x2 trigger no setter in
        // executeBindings; they keep hasPendingBindings true until the next pass clears them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding Header, int fieldId) {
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
            // Copying and clearing under the lock means a setter that runs during the pass raises
            // a fresh bit and another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.ErrorViewOption errorOption = mErrorOption;
        com.alvotra.common.view.widget.TitleBarOption option = mOption;
        // The mask 0x18 covers the option bit (0x8) and the full-refresh bit (0x10). For example,
        // after setOption alone the mask is 0x8: 0x8 & 0x18 is nonzero, so the header receives the
        // option, while 0x8 & 0x14 is 0, so the error include is skipped.
        if ((dirtyFlags & 0x18L) != 0) {

            header.setOption(option);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            layoutError.setErrorOption(errorOption);
        }
        // The includes run only after the new options have been handed to them, so those options
        // take effect within this same pass.
        executeBindingsOn(header);
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): header
        flag 2 (0x4L): errorOption
        flag 3 (0x8L): option
        flag 4 (0x10L): null
    flag mapping end*/
}
