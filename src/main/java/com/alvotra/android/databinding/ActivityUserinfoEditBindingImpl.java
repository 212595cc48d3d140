/*
 * Binds an activity layout whose root is a RelativeLayout. One mapBindings pass fills a 13-slot
 * array with the root, two included child bindings and ten id-tagged views, and the private
 * constructor hands those slots to the superclass. The setters store an ErrorViewOption and a
 * TitleBarOption, set dirty bits and request a rebind. executeBindings then forwards each option
 * to its child binding. The child bindings are also invalidated, queried for pending work, given
 * the lifecycle owner and executed together with this one.
 */
package com.alvotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.R;

public class ActivityUserinfoEditBindingImpl extends ActivityUserinfoEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in total: slot 0 is the root, the two includes under it take slots 1 and
        // 2, and sViewsWithIds fills 3 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding", "layout_error_binding"},
            new int[] {1, 2},
            new int[] {R.layout.layout_header_binding,
                R.layout.layout_error_binding});
        // Maps each view id to its slot in the array from mapBindings; the constructor casts slots
        // by these same indices, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_save, 3);
        sViewsWithIds.put(R.id.pullscrollview, 4);
        sViewsWithIds.put(R.id.tv_percent, 5);
        sViewsWithIds.put(R.id.layout_avator, 6);
        sViewsWithIds.put(R.id.img_arrow, 7);
        sViewsWithIds.put(R.id.img_avator_mine_head, 8);
        sViewsWithIds.put(R.id.layout_custom, 9);
        sViewsWithIds.put(R.id.tv_about_me, 10);
        sViewsWithIds.put(R.id.edit_text, 11);
        sViewsWithIds.put(R.id.tv_num, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityUserinfoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUserinfoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: field 0 is header and field 1 is
        // layoutError, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.alvotra.common.view.widget.PPBorderImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.alvotra.common.databinding.LayoutErrorBindingBinding) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the full-rebind bit, so the first
        // executeBindings pushes both options to the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0x10 alone matches every mask tested in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the lock first; the children are asked only when this
            // binding has nothing pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the two variable ids this layout declares are accepted; any other id returns false
        // so the caller knows the variable is not used here.
        if (2 == variableId) {
            setErrorOption((com.alvotra.common.view.widget.ErrorViewOption) variable);
        }
        else if (4 == variableId) {
            setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorOption(@Nullable com.alvotra.common.view.widget.ErrorViewOption ErrorOption) {
        // The field is written before the dirty bit, so the pass that requestRebind schedules
        // reads the new value.
        this.mErrorOption = ErrorOption;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
            case 1 :
                return onChangeLayoutError((com.alvotra.common.databinding.LayoutErrorBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding Header, int fieldId) {
        // Only field id 0 marks the header bit; any other field id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutError(com.alvotra.common.databinding.LayoutErrorBindingBinding LayoutError, int fieldId) {
        if (fieldId == 0) {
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
            // Snapshot and clear under the lock: a setter running during this pass marks the
            // cleared field and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.ErrorViewOption errorOption = mErrorOption;
        com.alvotra.common.view.widget.TitleBarOption option = mOption;

        // 0x18 is the option bit 0x8 plus the full-rebind bit 0x10; after only setOption the flags
        // are 0x8, so this branch runs while 0x8 & 0x14 is 0 and the error branch is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            this.header.setOption(option);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.layoutError.setErrorOption(errorOption);
        }
        // Children run on every pass regardless of the flags; the header and layoutError bits set
        // by onFieldChange are never tested above.
        executeBindingsOn(header);
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): layoutError
        flag 2 (0x4L): errorOption
        flag 3 (0x8L): option
        flag 4 (0x10L): null
    flag mapping end*/
}
