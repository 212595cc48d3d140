/*
 * Wires the long-rent filter layout to its binding. mapBindings walks the root view into a
 * six-slot array, with the included header at slot 1 and the four id-bearing views at slots 2 to
 * 5. Changes are recorded as bits in mDirtyFlags under a lock and applied later in
 * executeBindings. Its only work there is pushing option into the header binding and then running
 * the header's own pending bindings.
 */
package com.alvotra.android.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvotra.android.home.BR;
import com.alvotra.android.home.view.widget.FixedFlowLayout;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;

public class ActivityLongRentFilterBindingImpl extends ActivityLongRentFilterBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: root at 0, header at 1, and views at 2 to 5. setIncludes records that the include
    // named layout_header_binding sits inside slot 0 and fills slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"layout_header_binding"},
        new int[] {1},
        new int[] {com.alvotra.common.R.layout.layout_header_binding});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvotra.android.home.R.id.fbl_long_rent_filter_amount, 2);
    sViewsWithIds.put(com.alvotra.android.home.R.id.fbl_long_rent_filter_usage, 3);
    sViewsWithIds.put(com.alvotra.android.home.R.id.tv_long_rent_filter_clear, 4);
    sViewsWithIds.put(com.alvotra.android.home.R.id.tv_long_rent_filter_confirm, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, though the constructor's invalidateAll immediately narrows it to
   * 0x4.
   */
  private long mDirtyFlags = -1L;
  public ActivityLongRentFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityLongRentFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: the header is observed as local field 0, which onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (FixedFlowLayout) bindings[2]
        , (FixedFlowLayout) bindings[3]
        , (LayoutHeaderBindingBinding) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 stands for a full rebind. It lies inside the 0x6 mask, so the next
        // executeBindings re-pushes option.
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
    // The header's own pending work counts too, because executeBindings runs it.
    if (layoutHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.option == variableId) {
        setOption((TitleBarOption) variable);
      }
      else {
        // Unknown ids return false, so the caller can tell that the variable is not part of this
        // layout.
        variableSet = false;
      }
        return variableSet;
  }

  public void setOption(@Nullable TitleBarOption Option) {
    this.mOption = Option;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.option);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutHeader((LayoutHeaderBindingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutHeader(LayoutHeaderBindingBinding LayoutHeader, int fieldId) {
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
      mDirtyFlags = 0;
    }
    TitleBarOption option = mOption;
    // Example: after setOption the flags are 0x2, and 0x2 & 0x6 is nonzero, so the header gets the
    // option. After only a header change (0x1) the test fails and option is not sent again.
    if ((dirtyFlags & 0x6L) != 0) {
        this.layoutHeader.setOption(option);
    }
    // Runs whatever the flags are, so header changes still reach the header's views.
    executeBindingsOn(layoutHeader);
  }
  /* flag mapping
      flag 0 (0x1L): layoutHeader
      flag 1 (0x2L): option
    flag mapping end*/
}
