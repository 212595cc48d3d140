/*
 * Concrete binding for the driver licence layout. It locates every view by slot index, links the
 * included header layout as a child binding and forwards the title bar option into it. A bitmask
 * of dirty flags records what changed: setOption and invalidateAll set bits and request a rebind.
 * executeBindings later reads and clears the mask under the object lock, pushes the option to the
 * header and runs the header's own pending bindings. Lifecycle owner and pending-binding queries
 * are passed on to the header so both bindings stay in step.
 */
package com.alvotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityDriverLicenseInfoAddedBindingImpl extends ActivityDriverLicenseInfoAddedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Fourteen slots. Slot 0 is the root LinearLayout, slot 1 is the included header binding, and
    // slots 2 to 13 are the views listed in sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // The include sits under the view in slot 0, and its binding is stored in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"layout_header_binding"},
        new int[] {1},
        new int[] {com.alvotra.android.R.layout.layout_header_binding});
    // Maps each view id to its slot. The constructor casts those slots in the superclass parameter
    // order: for example, slot 10 becomes the retry button and slot 13 the submit button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvotra.android.R.id.iv_result_driver_license_info_added, 2);
    sViewsWithIds.put(com.alvotra.android.R.id.tv_result_driver_license_info_added, 3);
    sViewsWithIds.put(com.alvotra.android.R.id.tv_desc_driver_license_info_added, 4);
    sViewsWithIds.put(com.alvotra.android.R.id.rg_way_driver_license_info_added, 5);
    sViewsWithIds.put(com.alvotra.android.R.id.ll_manual_driver_license_info_added, 6);
    sViewsWithIds.put(com.alvotra.android.R.id.rb_manual_driver_license_info_added, 7);
    sViewsWithIds.put(com.alvotra.android.R.id.view_manual_license_info, 8);
    sViewsWithIds.put(com.alvotra.android.R.id.ll_camera_driver_license_info_added, 9);
    sViewsWithIds.put(com.alvotra.android.R.id.btn_retry_driver_license_info_added, 10);
    sViewsWithIds.put(com.alvotra.android.R.id.rb_camera_driver_license_info_added, 11);
    sViewsWithIds.put(com.alvotra.android.R.id.view_camera_license_info, 12);
    sViewsWithIds.put(com.alvotra.android.R.id.btn_submit_driver_license_info_added, 13);
  }
  /**
   * Slot 0, the root layout; its tag is cleared in the constructor.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView01;
  /**
   * Slot 1, the included header binding, which receives the title bar option.
   */
  @Nullable
  private final com.alvotra.common.databinding.LayoutHeaderBindingBinding mboundView0;

  public ActivityDriverLicenseInfoAddedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view once and returns an array indexed as set up in the static
    // block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityDriverLicenseInfoAddedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields: nothing in this layout is watched for changes, so
    // onFieldChange has nothing to handle and returns false.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[10]
      , (android.widget.Button) bindings[13]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.RadioButton) bindings[11]
      , (android.widget.RadioButton) bindings[7]
      , (android.widget.RadioGroup) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (com.alvotra.android.widget.usercenter.UserDriverLicenseInfoView) bindings[12]
      , (com.alvotra.android.widget.usercenter.UserDriverLicenseInfoView) bindings[8]
      );
    this.mboundView0 = (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1];
    // Registers the header as a child of this binding right after it is stored.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then records this binding on the root view.
    this.mboundView01.setTag(null);
    setRootTag(root);
    // This runs after field initializers. mDirtyFlags therefore goes from all bits set to 0x2, and
    // the first executeBindings pushes the option, still null, into the header.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate bit. It lies within the 0x3 mask in executeBindings, so the
        // option is pushed again even if setOption was never called.
        mDirtyFlags = 0x2L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in the header alone also counts, since executeBindings runs the header's
    // bindings too.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the generated id of the "option" variable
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
      // Bit 0x1 marks the option. Setting it under the lock keeps it from being lost while
      // executeBindings swaps the mask to 0.
      mDirtyFlags |= 0x1L;
    }
    // Fires the property change notice under id 4 so observers of this binding see the new option.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner, so lifecycle-aware values in it follow this binding.
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags in one step means changes made after this point set fresh
    // bits and cause another pass instead of being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.alvotra.common.view.widget.TitleBarOption option = mOption;
    // Example: setOption sets 0x1, and 0x1 & 0x3 is non-zero, so the header's setOption runs. A
    // pass with mask 0 skips it.
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView0.setOption(option);
    }
    // Runs whatever the flags are, so the header's own pending changes are applied in the same
    // pass.
    executeBindingsOn(mboundView0);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): option
      flag 1 (0x2L): null
    flag mapping end*/
}
