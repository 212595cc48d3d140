/*
 * Implements the deliver-car-service binding, which has nothing to bind. Views are found by id
 * into a four-slot array: slot 0 is the root LinearLayout, and slots 1 to 3 hold the button, the
 * indicator and the pager. The single dirty bit 0x1 only records that a pass is pending;
 * executeBindings clears it and writes to no view. setVariable rejects every id, and onFieldChange
 * reports no change.
 */
package com.alvotra.android.order_detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityDeliverCarServiceBindingImpl extends ActivityDeliverCarServiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so no child binding receives lifecycle owners or rebinds.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.btn_left, 1);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.indicator, 2);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.vp_content_deliver_car_service, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityDeliverCarServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityDeliverCarServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, which matches onFieldChange returning false for every field.
    super(bindingComponent, root, 0
      , (android.widget.ImageButton) bindings[1]
      , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
      , (androidx.viewpager.widget.ViewPager) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves bit 0x1 set, so hasPendingBindings returns true until the first pass clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Every variable id is refused, so setVariable returns false for any id.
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
      // Clearing the mask is the whole pass; no view is updated.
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
