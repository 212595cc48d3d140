/*
 * Implements the discuss-price binding. mapBindings fills an eight-slot array in the order
 * registered in the static block: slot 0 is the root LinearLayout, slot 1 the header include, and
 * slots 2 to 7 the views with ids. The dirty bits are 0x1 for a header change, 0x2 for a new
 * option and 0x4 for a full refresh. executeBindings reads and clears the mask, pushes option into
 * the header when 0x2 or 0x4 is set, and then executes the header's bindings. Calling setOption
 * and letting the next pass run is therefore how the header's title bar changes.
 */
package com.alvotra.android.order_detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityDiscussPriceBindingImpl extends ActivityDiscussPriceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are eight slots: root, header and six views with ids. The header include found under
    // slot 0 is stored at slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"layout_header_binding"},
        new int[] {1},
        new int[] {com.alvotra.common.R.layout.layout_header_binding});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.discuss_price_text_length_tip, 2);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.edittext_input_price, 3);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.edittext_input_reason, 4);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.layout_discuss_items, 5);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.skeleton_layout, 6);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_tip, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityDiscussPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityDiscussPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1, the header, is the fourth argument because the parent constructor takes views in
    // field-name order. The local field count of 1 stands for the header.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[2]
      , (com.alvotra.common.view.widget.EditLayout) bindings[3]
      , (android.widget.EditText) bindings[4]
      , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[5]
      , (com.alvotra.common.view.widget.SkeletonLayout) bindings[6]
      , (android.widget.TextView) bindings[7]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts fully dirty, so the first pass sends the option into the header even when it is still
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the mask with 0x4, which the 0x6 test in executeBindings treats as "push option".
      mDirtyFlags = 0x4L;
    }
    // Invalidating the header makes its next pass redo all of its own bindings as well.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending rebind in the header counts as pending here.
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Matches only BR.option; any other id leaves state untouched and returns false, so a caller
    // can tell the variable is not in this layout.
    if (com.alvotra.android.order_detail.BR.option == variableId) {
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
      // Sets only the option bit, leaving any header or full-refresh bits as they were.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.alvotra.android.order_detail.BR.option);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner to the header, so it observes under the same lifecycle as this binding.
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding Header, int fieldId) {
    // Only a whole-binding change from the header raises bit 0x1; other field ids return false.
    if (fieldId == com.alvotra.android.order_detail.BR._all) {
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
      // Reads and zeroes the mask under the lock; a setOption arriving mid-pass sets a new bit and
      // schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.alvotra.common.view.widget.TitleBarOption option = mOption;
    // Example: right after construction the mask is 0x4, and 0x4 & 0x6 = 0x4, so the header
    // receives option. With only 0x1 set the test gives 0 and the header keeps its current option.
    if ((dirtyFlags & 0x6L) != 0) {
      header.setOption(option);
    }
    // The header's pass runs even when nothing here was dirty, so its own pending changes are
    // applied.
    executeBindingsOn(header);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): option
      flag 2 (0x4L): null
  flag mapping end*/
}
