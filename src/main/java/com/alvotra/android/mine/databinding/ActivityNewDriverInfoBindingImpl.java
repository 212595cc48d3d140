/*
 * Binds activity_new_driver_info by tracking pending work in a three-bit dirty mask and pushing
 * the TitleBarOption into the included header. setOption, header change notifications and
 * invalidateAll each set a bit and request a rebind. executeBindings then reads and clears the
 * mask under the object's lock, forwards the option to the header when the option bit or the
 * full-refresh bit is set, and runs the header's own pending bindings.
 */
package com.alvotra.android.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityNewDriverInfoBindingImpl extends ActivityNewDriverInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: index 0 is the root LinearLayout, 1 is the header include and 2 to 4 are the
    // id-carrying views below; the include is declared on the view at index 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_header_binding"},
        new int[] {1},
        new int[] {com.alvotra.common.R.layout.layout_header_binding});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvotra.android.mine.R.id.layout_dl, 2);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.layout_ic, 3);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.tv_tip, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityNewDriverInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills a five-element array in the slot order above;
    // the private constructor then casts each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityNewDriverInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field id 0 for observing the header, which onFieldChange
    // handles.
    super(bindingComponent, root, 1
      , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
      , (com.alvotra.android.mine.view.widget.UploadRoleImageView) bindings[2]
      , (com.alvotra.android.mine.view.widget.UploadRoleImageView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried from the layout so that setRootTag can store this binding on
    // it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only the full-refresh bit 0x4 is enough, because executeBindings tests 0x6 and
      // still hands the option to the header. The header is invalidated separately because its
      // mask is its own.
      mDirtyFlags = 0x4L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Work counts as pending if this mask has any bit set or, below, if the header still has
      // work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the option variable is recognised; any other id returns false so the caller can tell it
    // was not applied.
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
      // Example: after a pass leaves the mask at 0, setOption makes it 0x2; since 0x2 & 0x6 is
      // non-zero, the next executeBindings forwards the new option.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.alvotra.android.mine.BR.option);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on, so the header observes with the same lifecycle as this binding.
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
    // Only the catch-all _all id marks the header dirty; a change to a single header property
    // returns false and leaves the mask as it was.
    if (fieldId == com.alvotra.android.mine.BR._all) {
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
      // Copying and zeroing under the lock means changes that arrive during binding set fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.alvotra.common.view.widget.TitleBarOption option = mOption;
    // 0x6 combines the option bit 0x2 and the full-refresh bit 0x4; a header-only change (0x1)
    // skips setOption.
    if ((dirtyFlags & 0x6L) != 0) {
      header.setOption(option);
    }
    // Runs after setOption so the header applies the new option in this same pass.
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
