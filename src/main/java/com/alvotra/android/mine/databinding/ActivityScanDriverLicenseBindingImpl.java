/*
 * Maps a RelativeLayout root, with a camera preview, a flash button, a photo image, flash-mode
 * texts and a frame view, to typed fields, and declares no data variables. The public constructor
 * asks mapBindings to walk the root into a 13-slot array, and the private constructor casts each
 * slot into a superclass field. Dirty state is one long: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings clears it.
 */
package com.alvotra.android.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityScanDriverLicenseBindingImpl extends ActivityScanDriverLicenseBinding {

  /**
   * No include tags are merged, so mapBindings gets null for includes.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to the slot its view takes in the bindings array. Slot 0 is the root, so
    // numbering starts at 1 and the highest slot, 12, makes the array 13 long.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvotra.android.mine.R.id.cv_preview, 1);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.ib_flash, 2);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.iv_photo, 3);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.ll_flash_type, 4);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.rl_handle, 5);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.rl_play, 6);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.tv_desc_photo, 7);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.tv_desc_scan, 8);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.tv_flash_auto, 9);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.tv_flash_close, 10);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.tv_flash_open, 11);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.view_frame, 12);
  }
  /**
   * The root view, kept from slot 0 of the bindings array.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityScanDriverLicenseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 13 must equal the highest slot in sViewsWithIds plus one, or the private
    // constructor's bindings[12] would be out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityScanDriverLicenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields, and onFieldChange below matches it. Each cast
    // must match the view class in the layout, or construction fails with ClassCastException.
    super(bindingComponent, root, 0
      , (com.google.android.cameraview.CameraView) bindings[1]
      , (android.widget.ImageButton) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.RelativeLayout) bindings[5]
      , (android.widget.RelativeLayout) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (com.alvotra.android.widget.ScanDriverLicenseView) bindings[12]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag once mapping has read it, before setRootTag attaches this binding to
    // the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so a fresh binding starts with pending work.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the single flag, meaning the whole binding.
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
    variableSet = false;
    return variableSet;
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
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
