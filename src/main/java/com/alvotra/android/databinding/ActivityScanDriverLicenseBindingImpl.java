/*
 * Connects the scan driver licence layout to its binding by turning the inflated view tree into
 * fifteen slots: the root at slot 0 and fourteen id'd views at slots 1 to 14. It then passes them
 * to the parent constructor. The layout has no variables or expressions, so its dirty-flag cycle
 * only sets and clears one bit. No view is ever updated by it.
 */
package com.alvotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityScanDriverLicenseBindingImpl extends ActivityScanDriverLicenseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only resolves the views listed in sViewsWithIds.
        sIncludes = null;
        // Each id maps to a slot in the bindings array; slot 0 is reserved for the root, so
        // numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvotra.android.R.id.ll_flash_type, 1);
        sViewsWithIds.put(com.alvotra.android.R.id.ib_flash, 2);
        sViewsWithIds.put(com.alvotra.android.R.id.tv_flash_auto, 3);
        sViewsWithIds.put(com.alvotra.android.R.id.tv_flash_open, 4);
        sViewsWithIds.put(com.alvotra.android.R.id.tv_flash_close, 5);
        sViewsWithIds.put(com.alvotra.android.R.id.cv_preview, 6);
        sViewsWithIds.put(com.alvotra.android.R.id.iv_photo, 7);
        sViewsWithIds.put(com.alvotra.android.R.id.ll_identify_driver_license, 8);
        sViewsWithIds.put(com.alvotra.android.R.id.view_frame, 9);
        sViewsWithIds.put(com.alvotra.android.R.id.tv_desc_scan, 10);
        sViewsWithIds.put(com.alvotra.android.R.id.tv_desc_photo, 11);
        sViewsWithIds.put(com.alvotra.android.R.id.rl_play, 12);
        sViewsWithIds.put(com.alvotra.android.R.id.rl_handle, 13);
        sViewsWithIds.put(com.alvotra.android.R.id.btn_retry_scan_driver_license, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityScanDriverLicenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots means the root plus fourteen id'd views; the count must cover the highest slot,
        // 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityScanDriverLicenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. Example:
        // bindings[14], the retry button, is the first view argument, and bindings[6], the camera
        // view, is the second.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (com.google.android.cameraview.CameraView) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.alvotra.android.widget.ScanDriverLicenseView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts in the dirty state so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists here, so invalidating sets exactly that bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only while bit 0 is set; there is no child binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is never stored and the method returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are watched, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock to settle the pending state; no view depends on a
            // variable, so nothing else runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
