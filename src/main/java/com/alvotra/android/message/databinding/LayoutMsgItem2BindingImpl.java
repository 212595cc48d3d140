/*
 * Data-binding implementation for a message row whose LinearLayout root holds a time text, an
 * image view and a description text. setMsgItem stores the item, sets dirty bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the object lock and writes the item's
 * create time and description into the two texts. A null item clears both texts.
 */
package com.alvotra.android.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutMsgItem2BindingImpl extends LayoutMsgItem2Binding {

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
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public LayoutMsgItem2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers the four bound views into indexes 0 to 3, in the order the private
    // constructor casts them. With no ids or includes, the lookup tables stay empty.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutMsgItem2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 replaces all flags and still passes the 0x3 test in executeBindings, so the
      // constructor's call fills the views even before an item is set.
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
    if (com.alvotra.android.message.BR.msgItem == variableId) {
      setMsgItem((com.alvotra.android.message.model.DataMessage.DataMsgItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMsgItem(@Nullable com.alvotra.android.message.model.DataMessage.DataMsgItem MsgItem) {
    this.mMsgItem = MsgItem;
    synchronized(this) {
      // OR-ing 0x1 keeps a pending 0x2, and observers of BR.msgItem are told before the rebind is
      // queued.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.alvotra.android.message.BR.msgItem);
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
      // Reading and zeroing under one lock means a setter that runs mid-pass raises 0x1 again and
      // gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.alvotra.android.message.model.DataMessage.DataMsgItem msgItem = mMsgItem;
    String createTime = null;
    String desc = null;
    // Either bit triggers the reads. With a null item, createTime and desc stay null, so both
    // texts are cleared.
    if ((dirtyFlags & 0x3L) != 0 && msgItem != null) {
        createTime = msgItem.getCreateTime();
        desc = msgItem.getDesc();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, createTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, desc);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): msgItem
      flag 1 (0x2L): null
  flag mapping end*/
}
