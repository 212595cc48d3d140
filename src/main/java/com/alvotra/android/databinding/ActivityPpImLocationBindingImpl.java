/*
 * Binds the location layout's root and its included header, and forwards the title bar option to
 * the header. The header binding is kept in this class rather than in the superclass. Because no
 * local fields are observed, header changes never reach onFieldChange here. Setting the option or
 * invalidating sets bits in mDirtyFlags. executeBindings takes those bits, pushes the option to
 * the header and runs the header's own bindings.
 */
package com.alvotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.R;

public class ActivityPpImLocationBindingImpl extends ActivityPpImLocationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 the header include, and 2 to 4 the id-tagged
        // views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding"},
            new int[] {1},
            new int[] {com.alvotra.android.R.layout.layout_header_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_location_ok, 2);
        sViewsWithIds.put(R.id.rc_ext_amap, 3);
        sViewsWithIds.put(R.id.rc_ext_location_marker, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout layoutRoot;
    @Nullable
    private final com.alvotra.common.databinding.LayoutHeaderBindingBinding headerBinding;

    public ActivityPpImLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPpImLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.amap.api.maps.MapView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.headerBinding = (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1];
        // Registers the header as a child binding. The methods below call it directly, so the
        // layout must contain the include.
        setContainedBinding(this.headerBinding);
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the full-refresh bit and 0x1 is the option, per the flag mapping
                // below.
                mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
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
            // Bit 0x1 is matched by the 0x3 mask in executeBindings, so the next pass pushes this
            // option to the header.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // 0x3 covers both bits, so every pass with any flag set updates the header's option. For
        // example, flags of 0x2 after invalidateAll give 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {
                this.headerBinding.setOption(option);
        }
        // Runs the header's pending bindings now, so the option just set applies in this pass.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option
        flag 1 (0x2L): null
    flag mapping end*/
}
