/*
 * Binding for the fragment that shows the use-car view: an included error layout plus an image, a
 * no-order panel, a loading view, an order list, a pull-refresh header and a tip text. Its one
 * variable, errorOption, is stored and forwarded to the included error binding during
 * executeBindings. Three dirty flags track that variable, changes reported by the included
 * binding, and a full refresh. invalidateAll, hasPendingBindings and setLifecycleOwner each also
 * act on the included binding so the two stay in step.
 */
package com.alvotra.android.journey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentUseCarViewBindingImpl extends FragmentUseCarViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 8 slots. The root in slot 0 includes layout_error_binding, whose binding goes into
    // slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"layout_error_binding"},
        new int[] {1},
        new int[] {com.alvotra.common.R.layout.layout_error_binding});
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 7 hold the views with ids, in the order the parent constructor expects them.
    sViewsWithIds.put(com.alvotra.android.journey.R.id.image_view2, 2);
    sViewsWithIds.put(com.alvotra.android.journey.R.id.layout_no_order, 3);
    sViewsWithIds.put(com.alvotra.android.journey.R.id.layout_progress, 4);
    sViewsWithIds.put(com.alvotra.android.journey.R.id.order_list, 5);
    sViewsWithIds.put(com.alvotra.android.journey.R.id.refresh_header_view, 6);
    sViewsWithIds.put(com.alvotra.android.journey.R.id.tv_no_order_tip, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentUseCarViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 8 is the root, the included layout and the six views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentUseCarViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The single local field is the included error binding, observed as field 0 (see
    // onFieldChange).
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[2]
      , (com.alvotra.common.databinding.LayoutErrorBindingBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[3]
      , (com.alvotra.common.view.widget.PageLoadingView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (com.alvotra.android.common.view.PPPullRefreshHeaderView) bindings[6]
      , (android.widget.TextView) bindings[7]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 requests a full rebind. The included binding is invalidated as well so it redraws too.
      mDirtyFlags = 0x4L;
    }
    layoutError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work is pending if either this binding or the included one still has bindings to run.
    if (layoutError.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id leaves variableSet false, telling the caller the variable is not part of this
    // layout.
    if (com.alvotra.android.journey.BR.errorOption == variableId) {
      setErrorOption((com.alvotra.common.view.widget.ErrorViewOption) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setErrorOption(@Nullable com.alvotra.common.view.widget.ErrorViewOption ErrorOption) {
    this.mErrorOption = ErrorOption;
    synchronized(this) {
      // Sets 0x2 so the next executeBindings forwards the new value. notifyPropertyChanged then
      // tells observers, and requestRebind schedules that pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.alvotra.android.journey.BR.errorOption);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layout gets the same lifecycle owner, so its own observers follow the
    // fragment's lifecycle.
    layoutError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the included error binding. No other local fields exist, so any other id
        // returns false.
        return onChangeLayoutError((com.alvotra.common.databinding.LayoutErrorBindingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutError(com.alvotra.common.databinding.LayoutErrorBindingBinding LayoutError, int fieldId) {
    // Only a whole-object change (BR._all) marks this binding dirty. Other field ids return false
    // and cause no rebind.
    if (fieldId == com.alvotra.android.journey.BR._all) {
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
    com.alvotra.common.view.widget.ErrorViewOption errorOption = mErrorOption;
    // 0x6 is 0x2 | 0x4: the option is forwarded when the variable changed or on a full rebind.
    // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 is nonzero, so the option is
    // forwarded. Flag 0x1 alone skips forwarding.
    if ((dirtyFlags & 0x6L) != 0) {
      layoutError.setErrorOption(errorOption);
    }
    // Runs the included binding's pending work on every pass, whatever the flags are.
    executeBindingsOn(layoutError);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutError
      flag 1 (0x2L): errorOption
      flag 2 (0x4L): null
  flag mapping end*/
}
