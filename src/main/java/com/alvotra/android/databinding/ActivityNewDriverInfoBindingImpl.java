/*
 * Binds the new-driver-info root layout and forwards the title bar option to its header include,
 * which sits inside a separate host layout. The constructor maps a thirteen-slot array: slot 0 is
 * the root, slot 1 the header's host, slot 2 the progress view, slot 3 the header binding, and
 * slots 4 to 12 the id-tagged views. It then hands the typed views to the superclass and marks
 * everything dirty. Option changes and header changes set bits in mDirtyFlags. executeBindings
 * consumes those bits in one pass that ends by running the header's own bindings.
 */
package com.alvotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.R;

public class ActivityNewDriverInfoBindingImpl extends ActivityNewDriverInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The header include is declared under its host at slot 1 and stored at slot 3, not in
        // sequence with that host.
        sIncludes.setIncludes(1, 
            new String[] {"layout_header_binding"},
            new int[] {3},
            new int[] {com.alvotra.android.R.layout.layout_header_binding});
        // Gives mapBindings the slot of each id-tagged view. Slot 3 is not listed because the
        // header include fills it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_progress, 2);
        sViewsWithIds.put(R.id.layout_content, 4);
        sViewsWithIds.put(R.id.ll_coupon_tip, 5);
        sViewsWithIds.put(R.id.img_coupon, 6);
        sViewsWithIds.put(R.id.tv_coupon_tip, 7);
        sViewsWithIds.put(R.id.tv_tip, 8);
        sViewsWithIds.put(R.id.layout_ic, 9);
        sViewsWithIds.put(R.id.layout_dl, 10);
        sViewsWithIds.put(R.id.layout_submit, 11);
        sViewsWithIds.put(R.id.tv_filter_btn, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout layoutRoot;
    @NonNull
    private final android.widget.RelativeLayout layoutHeaderHost;

    public ActivityNewDriverInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityNewDriverInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The header comes from
        // slot 3, and layoutDl from slot 10 comes before layoutIc from slot 9. Any mismatch here
        // breaks a cast or hands the wrong view to a field.
        super(bindingComponent, root, 1
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.alvotra.android.widget.UploadRoleImageView) bindings[10]
            , (com.alvotra.android.widget.UploadRoleImageView) bindings[9]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutHeaderHost = (android.widget.RelativeLayout) bindings[1];
        this.layoutHeaderHost.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is left. The 0x6 mask in executeBindings matches it, so the next
                // pass still pushes the option into the header.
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
        // A header with pending work counts as pending here, even when this binding's own flags
        // are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the "option" variable
        if (4 == variableId) {
            setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
        this.mOption = Option;
        synchronized(this) {
            // Bit 0x2 records only the option change. The OR keeps any other bits set since the
            // last pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so any lifecycle-aware values it observes follow this
        // screen.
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
        if (fieldId == 0) {
            synchronized(this) {
                    // For flags of 0x1 alone, 0x1 & 0x6 is 0. The next pass then skips
                    // header.setOption and only runs the header's own bindings.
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
    
        if ((dirtyFlags & 0x6L) != 0) {
                this.header.setOption(option);
        }
        // Runs after setOption, so the header binds the new option in this same pass.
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
