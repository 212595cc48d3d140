/*
 * Concrete binding for the renter-management settings layout. It maps the inflated views into
 * numbered slots, wires in the included header, and keeps the title bar option in sync with it.
 * Changes are recorded as bits in mDirtyFlags under the object lock: 0x1 when the header binding
 * reports a change, 0x2 when setOption runs, and 0x4 after invalidateAll. requestRebind schedules
 * executeBindings, which takes and clears the bits, then forwards the option to the header.
 * Lifecycle owner and pending-binding checks are passed on to the header as well.
 */
package com.alvotra.android.car.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvotra.android.car.BR;
import com.alvotra.common.R;
import com.alvotra.common.view.widget.TitleBarOption;

public class ActivityRenterManagementSettingBindingImpl extends ActivityRenterManagementSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots: 0 is the root LinearLayout, 1 the header include, and 2 to 9 the views with ids
    // listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"layout_header_binding"},
        new int[] {1},
        new int[] {R.layout.layout_header_binding});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the slot mapBindings fills. These indices must match the bindings[] casts in
    // the private constructor; for example, tv_renter_manage_setting_save goes to slot 9 and
    // becomes tvRenterManageSettingSave.
    sViewsWithIds.put(com.alvotra.android.car.R.id.skeleton_layout, 2);
    sViewsWithIds.put(com.alvotra.android.car.R.id.ll_renter_manage_setting_global_price, 3);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_renter_manage_setting_global_price, 4);
    sViewsWithIds.put(com.alvotra.android.car.R.id.ll_renter_manage_setting_global_discount, 5);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_renter_manage_setting_global_discount, 6);
    sViewsWithIds.put(com.alvotra.android.car.R.id.ll_renter_manage_setting_discount_price, 7);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_renter_manage_setting_discount_price, 8);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_renter_manage_setting_save, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityRenterManagementSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root hierarchy and returns the 10-slot array that the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityRenterManagementSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count. Only the header binding is observed, as local field id 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
      , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[3]
      , (com.alvotra.common.view.widget.SkeletonLayout) bindings[2]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[9]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root, so bind can find it
    // later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with just the full-rebind bit and schedules the first
    // binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because bit 0x4 alone already makes executeBindings push the
        // option.
        mDirtyFlags = 0x4L;
    }
    layoutHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The header keeps its own flags, so pending work there also counts as pending here.
    if (layoutHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.option == variableId) {
      setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
    }
    else {
      // Any other id leaves state untouched and returns false. A value for BR.option that is not a
      // TitleBarOption fails the cast.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOption(@Nullable TitleBarOption Option) {
    this.mOption = Option;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Listeners on BR.option are told at once, before the scheduled rebind runs.
    notifyPropertyChanged(BR.option);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner, so both bindings follow one lifecycle.
    layoutHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding LayoutHeader, int fieldId) {
    // Only a whole-object change of the header sets bit 0x1; any other field id is ignored and
    // returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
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
      // Reading and clearing happen under the lock, so a setOption during this pass sets fresh
      // bits for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    TitleBarOption option = mOption;

    // After invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so the option is pushed. With
    // only 0x1 set, 0x1 & 0x6 = 0 and it is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      this.layoutHeader.setOption(option);
    }
    // Runs the header's pending bindings now, so the option reaches its views in the same pass.
    executeBindingsOn(layoutHeader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

}
