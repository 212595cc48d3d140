/*
 * Fills one row from an IllegalCarItem: the title goes to the first text view and the subtitle to
 * the second. setVariable accepts only BR.carItem and forwards it to setCarItem, which sets bit
 * 0x1 and schedules a rebind. invalidateAll sets bit 0x2 instead, and executeBindings reruns the
 * text update whenever either bit is set. Clearing the flags under the lock before reading
 * mCarItem means a set arriving mid-bind schedules another pass.
 */
package com.alvotra.android.order_detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one car detail row of the violation screen: its title and value.
 */
public class ItemIllegalCarInfoItemBindingImpl extends ItemIllegalCarInfoItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemIllegalCarInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 3 is the root plus the two bound text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemIllegalCarInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full invalidation and is set only here; it still passes the 0x3 mask, so
      // every view is rebound.
      mDirtyFlags = 0x2L;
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
    // Any other id returns false so the caller knows the variable was not taken.
    if (com.alvotra.android.order_detail.BR.carItem == variableId) {
      setCarItem((com.alvotra.android.order_detail.model.bean.illegal.IllegalCarItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCarItem(@Nullable com.alvotra.android.order_detail.model.bean.illegal.IllegalCarItem CarItem) {
    this.mCarItem = CarItem;
    synchronized(this) {
      // Bit 0x1 marks a new item; together with 0x2 it forms the 0x3 mask tested in
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.alvotra.android.order_detail.BR.carItem);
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
      mDirtyFlags = 0;
    }
    com.alvotra.android.order_detail.model.bean.illegal.IllegalCarItem carItem = mCarItem;
    java.lang.String carItemTitle = null;
    java.lang.String carItemSubtitle = null;

    // 0x3 is the item bit 0x1 plus the invalidate bit 0x2, so either one, such as 0x1 after
    // setCarItem, rewrites both texts.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item both locals stay null and both texts are cleared.
      if (carItem != null) {
        carItemTitle = carItem.getTitle();
        carItemSubtitle = carItem.getSubtitle();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, carItemTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, carItemSubtitle);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): carItem
      flag 1 (0x2L): null
  flag mapping end*/
}
