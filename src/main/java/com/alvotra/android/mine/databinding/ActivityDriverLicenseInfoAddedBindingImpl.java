/*
 * Fills the driver licence info screen's binding. mapBindings finds the root and twelve views by
 * id, and the constructor passes the twelve up in slot order. option is the only variable, and no
 * view takes a value from it. So setOption only stores the value and marks bit 0x1, and
 * executeBindings only clears the pending flags. Bit 0x2 stands for a full rebind.
 */
package com.alvotra.android.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityDriverLicenseInfoAddedBindingImpl extends ActivityDriverLicenseInfoAddedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // This screen has no included layouts.
    sIncludes = null;
    // Slot 0 is the root, and the ids map to slots 1 to 12, matching the order of the
    // constructor's arguments.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvotra.android.mine.R.id.btn_retry_driver_license_info_added, 1);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.btn_submit_driver_license_info_added, 2);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.iv_result_driver_license_info_added, 3);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.ll_camera_driver_license_info_added, 4);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.ll_manual_driver_license_info_added, 5);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.rb_camera_driver_license_info_added, 6);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.rb_manual_driver_license_info_added, 7);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.rg_way_driver_license_info_added, 8);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.tv_desc_driver_license_info_added, 9);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.tv_result_driver_license_info_added, 10);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.view_camera_license_info, 11);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.view_manual_license_info, 12);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityDriverLicenseInfoAddedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root plus the twelve ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityDriverLicenseInfoAddedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing is observed, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]
      , (android.widget.Button) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.RadioButton) bindings[6]
      , (android.widget.RadioButton) bindings[7]
      , (android.widget.RadioGroup) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (com.alvotra.android.mine.view.widget.UserDriverLicenseInfoView) bindings[11]
      , (com.alvotra.android.mine.view.widget.UserDriverLicenseInfoView) bindings[12]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the starting all-ones flags with 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True until the first executeBindings, because the constructor leaves 0x2 set.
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
    // option is the only variable; any other id returns false.
    if (com.alvotra.android.mine.BR.option == variableId) {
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
      mDirtyFlags |= 0x1L;
    }
    // Notifies option observers and schedules executeBindings, which here only resets the flags.
    notifyPropertyChanged(com.alvotra.android.mine.BR.option);
    super.requestRebind();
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
      // Clearing the flags is the whole pass. No view here reads option, so nothing is written,
      // and hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): option
      flag 1 (0x2L): null
  flag mapping end*/
}
