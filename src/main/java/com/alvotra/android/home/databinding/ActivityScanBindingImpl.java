/*
 * Builds the scan binding by mapping the root FrameLayout and its nine id-bearing views into a
 * ten-slot array and passing them to ActivityScanBinding. It has no variables and no observed
 * fields, so its binding cycle only tracks whether an invalidation is pending.
 */
package com.alvotra.android.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.home.R;

public class ActivityScanBindingImpl extends ActivityScanBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These indices fix the slot each view lands in and must match the casts in the private
    // constructor; for example, iv_album_scan at 3 is passed as ivAlbumScan.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_scan_area_scan, 1);
    sViewsWithIds.put(R.id.iv_back_scan, 2);
    sViewsWithIds.put(R.id.iv_album_scan, 3);
    sViewsWithIds.put(R.id.rg, 4);
    sViewsWithIds.put(R.id.rb_scan_code_scan, 5);
    sViewsWithIds.put(R.id.rb_scan_car_scan, 6);
    sViewsWithIds.put(R.id.rl_result_scan, 7);
    sViewsWithIds.put(R.id.tv_result_scan, 8);
    sViewsWithIds.put(R.id.tv_retry_scan, 9);
  }
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;
  public ActivityScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at 0 plus the nine views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (RadioButton) bindings[6]
        , (RadioButton) bindings[5]
        , (RadioGroup) bindings[4]
        , (RelativeLayout) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the layout tag from the root; setRootTag then stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, since nothing but a full invalidation can be pending.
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
    // Accepts any id without storing anything, as this binding holds no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags; there are no expressions to evaluate.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
