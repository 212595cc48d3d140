/*
 * Concrete binding for the activity_im_detail layout. It finds the views by slot index, keeps the
 * root RelativeLayout and forwards the error view option into the included error binding. It
 * watches one local field, the error binding, whose change notices arrive through onFieldChange
 * and set their own dirty bit. setErrorOption and invalidateAll mark bits and request a rebind.
 * executeBindings clears the mask under the lock, pushes the option when its bit or the invalidate
 * bit is set, then runs the error binding's pending bindings.
 */
package com.alvotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityImDetailBindingImpl extends ActivityImDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots. Slot 0 is the root, slot 1 the included error binding, and slots 2 to 7 the
    // views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"layout_error_binding"},
        new int[] {1},
        new int[] {com.alvotra.android.R.layout.layout_error_binding});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvotra.android.R.id.btn_left, 2);
    sViewsWithIds.put(com.alvotra.android.R.id.tv_title, 3);
    sViewsWithIds.put(com.alvotra.android.R.id.btn_im_right, 4);
    sViewsWithIds.put(com.alvotra.android.R.id.layout_wrapper, 5);
    sViewsWithIds.put(com.alvotra.android.R.id.layout_im_header, 6);
    sViewsWithIds.put(2131363331, 7);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityImDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityImDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 leaves room for layoutError as observed field 0, which the case in
    // onFieldChange matches.
    super(bindingComponent, root, 1
      , (android.widget.ImageButton) bindings[4]
      , (android.widget.ImageButton) bindings[2]
      , (com.alvotra.common.databinding.LayoutErrorBindingBinding) bindings[1]
      , (android.widget.FrameLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.FrameLayout) bindings[7]
      , (android.widget.TextView) bindings[3]
      );
    // Slot 0 is cast to RelativeLayout. The other slots are passed to the superclass constructor
    // in its parameter order.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x4. The 0x6 mask in executeBindings includes it, so the error option is
        // pushed on the first pass even if it is null.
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
    // Pending work in layoutError alone also reports true.
    if (layoutError.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the generated id of the "errorOption" variable
    if (2 == variableId) {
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
      // Bit 0x2 marks the error option and leaves the layoutError bit 0x1 untouched.
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers under id 2, the same id setVariable accepts.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is handled. Any other id returns false, meaning no rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutError((com.alvotra.common.databinding.LayoutErrorBindingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutError(com.alvotra.common.databinding.LayoutErrorBindingBinding LayoutError, int fieldId) {
    // Field id 0 sets bit 0x1 and returns true so a rebind is requested; other field ids from the
    // error binding are ignored.
    if (fieldId == 0) {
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
    // 0x6 covers the option bit 0x2 and the invalidate bit 0x4, but not 0x1. When only layoutError
    // reported a change (mask 0x1), 0x1 & 0x6 is 0 and the option is not pushed again, yet the
    // child's bindings still run below.
    if ((dirtyFlags & 0x6L) != 0) {

      this.layoutError.setErrorOption(errorOption);
    }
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
