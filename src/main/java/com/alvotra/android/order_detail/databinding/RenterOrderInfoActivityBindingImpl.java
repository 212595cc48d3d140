/*
 * Binds the renter order info screen. It maps 8 views: index 1 is an included header layout, and
 * the other six are found by their ids. The one variable, option, is pushed into the header
 * binding, and the header is watched as observable slot 0. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass through to the header, so the nested layout stays in step with this
 * one. Dirty bits are 0x1 for a header change, 0x2 for option and 0x4 for a full invalidation.
 */
package com.alvotra.android.order_detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.BR;
import com.alvotra.android.order_detail.R;

public class RenterOrderInfoActivityBindingImpl extends RenterOrderInfoActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sizes the table for 8 binding slots. The entry says the view at index 0 holds the
        // include layout_header_binding, whose binding goes to index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding"},
            new int[] {1},
            new int[] {com.alvotra.common.R.layout.layout_header_binding});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions fill indices 2 to 7, matching the casts in the
        // private constructor.
        sViewsWithIds.put(R.id.pullscrollview, 2);
        sViewsWithIds.put(R.id.skeleton_layout, 3);
        sViewsWithIds.put(R.id.vw_data, 4);
        sViewsWithIds.put(R.id.tv_order_msg, 5);
        sViewsWithIds.put(R.id.layout_order_module_group, 6);
        sViewsWithIds.put(R.id.tv_contract, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RenterOrderInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 passed here must match the slot count used in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RenterOrderInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot; onFieldChange treats slot 0 as the header binding.
        super(bindingComponent, root, 1
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.alvotra.common.view.widget.PPPullRefreshHeaderView) bindings[2]
            , (com.alvotra.common.view.widget.SkeletonLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x6 test, so the next pass sends option to the header even if it
                // is still null.
                mDirtyFlags = 0x4L;
        }
        // The header keeps its own dirty flags, so it must be invalidated separately to redraw
        // fully.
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
        // Pending work inside the header counts as pending work here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only option is accepted; any other id leaves state unchanged and returns false.
        if (BR.option == variableId) {
            setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
        // Stored before 0x2 is raised, so the scheduled pass forwards the new value.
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
        // The header gets the same owner, so observations made by its own bindings follow this
        // screen's lifecycle.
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
    private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding Header, int fieldId) {
        // Only a whole-object notification raises 0x1; any other field id is ignored and returns
        // false.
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
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.TitleBarOption option = mOption;
        // Runs only for an option change or a full invalidation. A header change (0x1) alone does
        // not resend option.
        if ((dirtyFlags & 0x6L) != 0) {

            this.header.setOption(option);
        }
        // Runs the header's pending bindings after setOption, so the header shows the new option
        // in this same pass.
        executeBindingsOn(header);
    }
}
