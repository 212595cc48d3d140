/*
 * Concrete binding for the auto-accept-order screen. It maps the inflated view tree into a fixed
 * 14-slot array and keeps a bit set of pending changes. Setters and child-change callbacks only
 * mark bits and request a rebind. executeBindings then snapshots and clears the bits under the
 * lock, pushes the title option into the included header and the error option into the included
 * error view. Bits: 0x1 header changed, 0x2 error layout changed, 0x4 error option, 0x8 title
 * option, 0x10 full refresh.
 */
package com.alvotra.android.car.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvotra.android.car.BR;
import com.alvotra.android.car.view.SettingEntryRowView;
import com.alvotra.common.R;
import com.alvotra.common.databinding.LayoutErrorBindingBinding;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.common.view.widget.TitleBarOption;

public class ActivityAutoAcceptOrderBindingImpl extends ActivityAutoAcceptOrderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Of the 14 slots, 0 is the root, 1 and 2 are the included header and error bindings
        // placed under the root, and 3 to 13 are the views listed by id below.
        sIncludes = new IncludedLayouts(14);
        sViewsWithIds = new SparseIntArray();
        sIncludes.setIncludes(0, new String[]{"layout_header_binding", "layout_error_binding"}, new int[]{1, 2}, new int[]{R.layout.layout_header_binding, R.layout.layout_error_binding});
        sViewsWithIds.put(com.alvotra.android.car.R.id.pullscrollview, 3);
        sViewsWithIds.put(com.alvotra.android.car.R.id.btn_switch, 4);
        sViewsWithIds.put(com.alvotra.android.car.R.id.layout_other, 5);
        sViewsWithIds.put(com.alvotra.android.car.R.id.layout_quick_accept, 6);
        sViewsWithIds.put(com.alvotra.android.car.R.id.btn_quick_switch, 7);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tl_begin_time, 8);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tl_end_time, 9);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tv_title, 10);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tv_all_tip, 11);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tv_rule1, 12);
        sViewsWithIds.put(com.alvotra.android.car.R.id.tv_rule2, 13);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-refresh bit alone.
     */
    private long mDirtyFlags = -1L;

    public ActivityAutoAcceptOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityAutoAcceptOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: index 0 is the header and 1 the error
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (CheckBox) bindings[7], (CheckBox) bindings[4], (LayoutHeaderBindingBinding) bindings[1], (LayoutErrorBindingBinding) bindings[2], (LinearLayout) bindings[5], (RelativeLayout) bindings[6], (ScrollView) bindings[3], (SettingEntryRowView) bindings[8], (SettingEntryRowView) bindings[9], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[10]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the full-refresh bit, which both masks in
            // executeBindings include; the included bindings are then invalidated too.
            mDirtyFlags = 16L;
        }
        header.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own pending bits are checked first; the children are asked only when
            // none are set.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.errorOption == variableId) {
            setErrorOption((ErrorViewOption) variable);
        } else if (BR.option == variableId) {
            setOption((TitleBarOption) variable);
        } else {
            // Returns false for any id other than the two variables, telling the caller that the
            // variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setErrorOption(@Nullable ErrorViewOption ErrorOption) {
        this.mErrorOption = ErrorOption;
        synchronized (this) {
            // Marks only the error-option bit, so the next pass updates the error view and leaves
            // the header option alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorOption);
        super.requestRebind();
    }

    @Override
    public void setOption(@Nullable TitleBarOption Option) {
        this.mOption = Option;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((LayoutHeaderBindingBinding) object, fieldId);
            case 1:
                return onChangeLayoutError((LayoutErrorBindingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(LayoutHeaderBindingBinding Header, int fieldId) {
        // Only a whole-object change of the included binding marks it dirty; any other field id is
        // ignored and reported as not handled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutError(LayoutErrorBindingBinding LayoutError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setter running during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorViewOption errorOption = mErrorOption;
        TitleBarOption option = mOption;

        // 0x18 combines the title-option bit with the full-refresh bit. After setOption alone the
        // flags are 0x8: 0x8 & 0x18 is nonzero, so the header gets the option, while 0x8 & 0x14 is
        // zero, so the error view is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            header.setOption(option);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            layoutError.setErrorOption(errorOption);
        }
        // Both included bindings run their own pending bindings on every pass, after receiving any
        // new option above.
        executeBindingsOn(header);
        executeBindingsOn(layoutError);
    }
}
