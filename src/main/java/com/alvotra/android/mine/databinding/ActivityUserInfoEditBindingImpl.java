/*
 * Concrete binding for activity_user_info_edit whose only expression forwards the TitleBarOption
 * into the included header binding. The constructor maps a twelve-slot array: the root in slot 0,
 * the header in slot 1 and id-only views in slots 2 to 11. It passes those slots to the parent and
 * calls invalidateAll. setOption and whole-object header changes set bits in mDirtyFlags under the
 * lock. executeBindings copies and clears them, pushes the option when bit 0x2 or 0x4 is set, then
 * runs the header's pending work.
 */
package com.alvotra.android.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.mine.BR;
import com.alvotra.common.R;

public class ActivityUserInfoEditBindingImpl extends ActivityUserInfoEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes layout_header_binding into slot 1; twelve is the total number
        // of slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding"},
            new int[] {1},
            new int[] {R.layout.layout_header_binding});
        // Slots 2 to 11 hold views that have ids but no bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvotra.android.mine.R.id.btn_save, 2);
        sViewsWithIds.put(com.alvotra.android.mine.R.id.skeleton_layout, 3);
        sViewsWithIds.put(com.alvotra.android.mine.R.id.tv_percent, 4);
        sViewsWithIds.put(com.alvotra.android.mine.R.id.layout_avatar, 5);
        sViewsWithIds.put(com.alvotra.android.mine.R.id.img_arrow, 6);
        sViewsWithIds.put(com.alvotra.android.mine.R.id.img_avatar, 7);
        sViewsWithIds.put(com.alvotra.android.mine.R.id.layout_custom, 8);
        sViewsWithIds.put(com.alvotra.android.mine.R.id.tv_about_me, 9);
        sViewsWithIds.put(com.alvotra.android.mine.R.id.edit_text, 10);
        sViewsWithIds.put(com.alvotra.android.mine.R.id.tv_num, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityUserInfoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the header is field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.alvotra.common.view.widget.PPBorderImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.alvotra.common.view.widget.SkeletonLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root was located by its tag during mapping; the tag is cleared afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-refresh bit remains; it is inside the
                // 0x6 mask used by executeBindings. header.invalidateAll marks the nested binding
                // as well.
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
        // Also pending when the nested header has unprocessed changes.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; a wrong value type for the option
        // id throws ClassCastException.
        boolean variableSet = true;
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
            // Sets bit 0x2: 0x2 & 0x6 = 0x2, which is nonzero, so the next pass pushes the value
            // into the header.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the nested binding observes against the same lifecycle.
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
        // Only a whole-object header change sets bit 0x1; returning true lets the base class
        // schedule a rebind, and other ids are ignored.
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
        // Snapshot and clear under the lock, so a change made during this pass stays flagged for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.TitleBarOption option = mOption;
        // 0x6 is the option bit plus the full-refresh bit; a header-only change leaves flags at
        // 0x1, 0x1 & 0x6 = 0, and setOption is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.header.setOption(option);
        }
        // Runs on every pass, so the header's own pending changes are applied even when the option
        // did not change.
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
