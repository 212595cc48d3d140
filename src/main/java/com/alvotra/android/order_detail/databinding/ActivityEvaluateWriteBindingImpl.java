/*
 * Concrete binding for the evaluate-write layout. The included header lives inside root slot 0 and
 * is stored as a binding in slot 1, while the other views fill slots 2 to 8. Three dirty bits
 * drive updates: 0x1 when the header reports a full change, 0x2 when the option is set, and 0x4
 * for a full invalidate. executeBindings pushes the option into the header when bit 0x2 or 0x4 is
 * set, then runs the header's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the header so the two bindings stay in step.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.BR;
import com.alvotra.android.order_detail.R;

public class ActivityEvaluateWriteBindingImpl extends ActivityEvaluateWriteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts takes the slot count 9. setIncludes(0, ...) declares that inside slot 0
        // (the root) the include tagged "layout_header_binding" is inflated from the common layout
        // into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding"},
            new int[] {1},
            new int[] {com.alvotra.common.R.layout.layout_header_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.skeleton_layout, 2);
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.layout_bottom, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
        sViewsWithIds.put(R.id.layout_guide, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityEvaluateWriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 9: the root at 0, the header binding at 1, and seven views at 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEvaluateWriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the header binding as field 0, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (com.alvotra.android.order_detail.view.widget.evaluate.NPSView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.alvotra.android.order_detail.view.widget.evaluate.EvaluateGuideView) bindings[8]
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
            , (com.alvotra.common.view.widget.SkeletonLayout) bindings[2]
            , (com.alvotra.common.view.widget.HackyViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it is part of the 0x6 mask in executeBindings, so
                // the option is pushed again.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so its own expressions also rerun.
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
        // Reports pending work when only the header is dirty, even if this binding's own flags are
        // clear.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.option is accepted; any other id returns false. A value that is not a
        // TitleBarOption fails the cast with ClassCastException.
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
        // The field is assigned before the flag is raised, so the pass triggered below reads the
        // new value.
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Informs observers of this binding that the option property changed.
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the header's lifecycle-aware bindings follow the same
        // owner.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the header binding, registered through the local field count of 1.
            case 0 :
                return onChangeLayoutHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding LayoutHeader, int fieldId) {
        // Only a whole-object change (BR._all) marks the header dirty; a change to a single header
        // property returns false and leaves the flags alone.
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
        // The option is read after the flags are cleared, so a value set during this pass raises a
        // flag again and triggers another pass.
        com.alvotra.common.view.widget.TitleBarOption option = mOption;
        // Example: after setOption the flags are 0x2, and 0x2 & 0x6 = 0x2, so the option is
        // pushed. After a header-only change the flags are 0x1, and 0x1 & 0x6 = 0, so this step is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutHeader.setOption(option);
        }
        // Runs unconditionally; the header binding checks its own flags to decide whether anything
        // needs binding.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): option
        flag 2 (0x4L): null
    flag mapping end*/
}
