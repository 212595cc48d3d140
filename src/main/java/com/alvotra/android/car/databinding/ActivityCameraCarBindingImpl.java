/*
 * Locates the camera screen's fifteen id-bearing views and its root frame in one pass over the
 * view tree, then hands them to the abstract parent. The layout binds no variables or expressions,
 * so its dirty-flag cycle uses a single bit: construction sets it and requests a rebind, and
 * executeBindings only clears it without touching any view. Locking on this object keeps the flag
 * reads and writes in invalidateAll, hasPendingBindings and executeBindings consistent across
 * threads.
 */
package com.alvotra.android.car.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;

public class ActivityCameraCarBindingImpl extends ActivityCameraCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array filled by mapBindings; slot 0 is the root and
        // slots 1 to 15 follow this table, so the cast indexes in the constructor must stay in
        // step with it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_camera_camera_car, 1);
        sViewsWithIds.put(R.id.cv_camera_camera_car, 2);
        sViewsWithIds.put(R.id.iv_mask_camera_car, 3);
        sViewsWithIds.put(R.id.iv_flash_camera_car, 4);
        sViewsWithIds.put(R.id.ll_flash_type_camera_car, 5);
        sViewsWithIds.put(R.id.tv_flash_auto_camera_car, 6);
        sViewsWithIds.put(R.id.tv_flash_open_camera_car, 7);
        sViewsWithIds.put(R.id.tv_flash_close_camera_car, 8);
        sViewsWithIds.put(R.id.tv_tip_camera_car, 9);
        sViewsWithIds.put(R.id.iv_play_camera_car, 10);
        sViewsWithIds.put(R.id.tv_cancel_camera_car, 11);
        sViewsWithIds.put(R.id.ll_preview_img_camera_car, 12);
        sViewsWithIds.put(R.id.iv_preview_img_camera_car, 13);
        sViewsWithIds.put(R.id.btn_confirm_camera_car, 14);
        sViewsWithIds.put(R.id.btn_cancel_camera_car, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public ActivityCameraCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots hold the root at index 0 plus the fifteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCameraCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: slot 15 becomes
        // btnCancelCameraCar, slot 2 the camera view, slot 1 the RelativeLayout. A local field
        // count of 0 means no observable object is tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.cameraview.CameraView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the root frame's tag once it has been found, so no lookup marker stays on it.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a first pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier value, including the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock the other methods use, so hasPendingBindings
        // returns false from here on; no view needs updating.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
