package com.alvotra.android.order_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.order_detail.BR;

/**
 * Implements the renter order-detail binding: the constructor resolves ten view slots from the
 * layout, fills the abstract class's fields and schedules a full first bind. The only bound data
 * is the title-bar option; setOption records it with bit 0x2, a whole-header change notification
 * records bit 0x1, and invalidateAll sets bit 0x4. executeBindings reads and resets these bits and
 * pushes the option into the header when bit 0x2 or 0x4 was set. The header's own bindings run on
 * every pass, whatever bits are set.
 */
public class ActivityOrderDetailRenterBindingImpl extends ActivityOrderDetailRenterBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 the included header, and 2 to 9 the id-registered views; the
        // casts in the private constructor must match these indices.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding"},
            new int[] {1},
            new int[] {com.alvotra.common.R.layout.layout_header_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.refreshHeaderView, 2);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.skeleton_layout, 3);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.nestedScrollView, 4);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.layout_order_common, 5);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.layout_order_status, 6);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.layout_order_task, 7);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_order_insurance, 8);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.layout_order_guide_assist, 9);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout boundRootLayout;


    /**
     * All bits set until the constructor's call to invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderDetailRenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailRenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments follows the abstract constructor's parameter list rather than
        // the slot order, so slot 1 goes first and slot 9 comes third.
        super(bindingComponent, root, 1
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
            , (com.alvotra.android.order_detail.view.widget.PPOrderCommonView) bindings[5]
            , (com.alvotra.android.order_detail.view.widget.PPOrderGuideAndAssistView) bindings[9]
            , (com.alvotra.android.order_detail.view.widget.PPOrderStatusView) bindings[6]
            , (com.alvotra.android.order_detail.view.widget.PPOrderFirstTaskView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.alvotra.common.view.widget.PPPullRefreshHeaderView) bindings[2]
            , (com.alvotra.common.view.widget.SkeletonLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.boundRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.boundRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any earlier bits, because bit 0x4 alone
                // already makes executeBindings re-apply the option.
                mDirtyFlags = 0x4L;
        }
        layoutHeader.invalidateAll();
        // The header is invalidated as well, so its own bindings rerun on the next pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Casts the variable to TitleBarOption before storing it; ids other than BR.option return
        // false.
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
        // Marks the option property changed for observers before the rebind is queued.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so its own bindings follow the same lifecycle
        // as this screen.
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
        // A notification for a single property of the header returns false and leaves the flags
        // unchanged.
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
        // For example, flags of 0x3 (header plus option) give 0x3 & 0x6 = 0x2, which is nonzero,
        // so setOption runs; flags of 0x1 give zero and skip it.
        if ((dirtyFlags & 0x6L) != 0) {
            layoutHeader.setOption(option);
        }
        // Runs on every pass so pending changes inside the header are still applied when none of
        // these bits is set.
        executeBindingsOn(layoutHeader);
    }
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): option
        flag 2 (0x4L): null
    flag mapping end*/
}
