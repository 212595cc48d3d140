/*
 * Binds one row of the take-picture list: the row layout, a title text and a photo-count text,
 * plus a click listener that hands the row's photo group to a click handler. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits under the object's lock and refreshes only the views the bits touch. The
 * constructor ends with invalidateAll, so the first pass fills every view even if no variable has
 * been set yet.
 */
package com.alvotra.android.order_detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTakePictureBindingImpl extends ItemTakePictureBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The map stays empty, so no view is looked up by id; all three views come from the bound tags
    // collected by mapBindings.
    sViewsWithIds = new SparseIntArray();
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemTakePictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and returns an array of 3 views, which the private constructor
    // casts in index order: 0 the row, 1 the title text, 2 the count text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemTakePictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked, which is why onFieldChange below has nothing to handle and
    // returns false.
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag that was used to find the view leaves it free of binding metadata once it
    // has been mapped.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Without this call the row would stay blank until a variable is set; with it, a row bound
    // before setPhotoModule shows a null title and the count-zero prompt.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment rather than OR, so the initial all-ones value is replaced; bit 0x4
      // matches both masks in executeBindings, and every view is refreshed.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock the setters use, so a bit set on another thread is not missed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An id this layout does not declare returns false, letting the caller tell that the variable
    // was not applied.
    if (com.alvotra.android.order_detail.BR.clickHandler == variableId) {
      setClickHandler((com.alvotra.android.order_detail.view.adapter.TakePictureAdapter.ClickHandler) variable);
    }
    else if (com.alvotra.android.order_detail.BR.photoModule == variableId) {
      setPhotoModule((com.alvotra.android.order_detail.model.bean.DataSyncInsurancePhoto.PhotoModule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable com.alvotra.android.order_detail.view.adapter.TakePictureAdapter.ClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // Bit 0x1 is covered only by the 0x7 mask, so a new handler rebinds the click listener and
      // leaves the texts alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.alvotra.android.order_detail.BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public void setPhotoModule(@Nullable com.alvotra.android.order_detail.model.bean.DataSyncInsurancePhoto.PhotoModule PhotoModule) {
    this.mPhotoModule = PhotoModule;
    synchronized(this) {
      // Bit 0x2 is covered by both masks: a new group rewrites both texts and also rebuilds the
      // listener that captures it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.alvotra.android.order_detail.BR.photoModule);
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
      // Copying and clearing in one locked step means a setter called during binding sets fresh
      // bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.alvotra.android.order_detail.model.bean.DataSyncInsurancePhoto.PhotoModule photoModule = mPhotoModule;
    com.alvotra.android.order_detail.view.adapter.TakePictureAdapter.ClickHandler clickHandler = mClickHandler;
    // 0x6 covers the photo-group bit and the full-invalidate bit; a change of click handler alone
    // (0x1) skips the texts.
    if ((dirtyFlags & 0x6L) != 0) {
      // the module's name and how many photos it holds
      int count = photoModule == null || photoModule.getPhotos() == null ? 0 : photoModule.getPhotos().size();
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, photoModule == null ? null : photoModule.getTitle());
      // A count of 0, from a null group, a null list or an empty list, shows the fixed prompt; 3
      // photos gives the uploaded text with 3 placed between its two fixed parts.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, count == 0 ? "去拍照" : "已上传" + count + "张");
    }
    // 0x7 includes the photo-group bit because the lambda captures photoModule; a listener kept
    // from an earlier pass would report the old group.
    if ((dirtyFlags & 0x7L) != 0) {
      // A null handler removes the listener, so the row stops responding to clicks rather than
      // calling a missing handler.
      this.mboundView0.setOnClickListener(clickHandler == null ? null : v -> clickHandler.onItemClick(photoModule));
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickHandler
      flag 1 (0x2L): photoModule
      flag 2 (0x4L): null
  flag mapping end*/
}
