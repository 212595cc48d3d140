/*
 * Concrete binding for a location row that wires two click listeners and routes their clicks to
 * the current ClickHandler. The constructor maps five slots (the root ConstraintLayout, an
 * ImageView and three id'd text views), creates one listener per clickable view with ids 1 and 2,
 * and invalidates once. The first pass attaches the listeners. After that, setHandler and setItem
 * only store fields and mark bits, because _internalCallbackOnClick reads mHandler and mItem at
 * click time, so new values take effect without rebinding.
 */
package com.alvotra.android.create_order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing the Listener interface lets the two OnClickListener objects call back into
 * _internalCallbackOnClick with their id.
 */
public class AdapterCarPayLocationBindingImpl extends AdapterCarPayLocationBinding implements com.alvotra.android.create_order.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is not listed here, so mapBindings finds that ImageView by its layout tag rather than
    // by id.
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_index, 2);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_place, 3);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_snippet, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  /**
   * Both listeners are created once in the constructor and reused, so the same objects stay
   * attached for the life of the binding.
   */
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  public AdapterCarPayLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AdapterCarPayLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 0 is used because handler and item are plain values, not observed ones,
    // which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    // Tags on the root and the arrow view are cleared after mapping; setRootTag then stores this
    // binding on the root.
    this.mboundView1.setTag(null);
    setRootTag(root);
    // 1: the row, 2: the navigation arrow
    mCallback1 = new com.alvotra.android.create_order.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.alvotra.android.create_order.generated.callback.OnClickListener(this, 2);
    // Sets bit 0x4, the only bit executeBindings checks.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment to 0x4 replaces any handler or item bits, which the pass ignores anyway.
      mDirtyFlags = 0x4L;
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
    // BR.handler and BR.item are matched in turn. Any other id returns false, and a value of the
    // wrong type for a matched id throws ClassCastException.
    if (com.alvotra.android.create_order.BR.handler == variableId) {
      setHandler((com.alvotra.android.create_order.view.adapter.CarPayedLocationAdapter.ClickHandler) variable);
    }
    else if (com.alvotra.android.create_order.BR.item == variableId) {
      setItem((com.alvotra.common.model.DataCarModule.LocationWithHandoverTime) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.alvotra.android.create_order.view.adapter.CarPayedLocationAdapter.ClickHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 0x1 is recorded and a rebind is queued, although the pass only acts on 0x4; the
      // listener reads the new handler when clicked.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.alvotra.android.create_order.BR.handler);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable com.alvotra.common.model.DataCarModule.LocationWithHandoverTime Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.alvotra.android.create_order.BR.item);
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
    // Listeners are set only on a full invalidate, so after the first pass later passes change
    // nothing on screen.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
      this.mboundView1.setOnClickListener(mCallback2);
    }
  }

  /** The row picks the place, the arrow navigates to it; nothing happens without a handler. */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Both fields are read into locals at click time, so the values used are those current when
    // the click arrives.
    com.alvotra.common.model.DataCarModule.LocationWithHandoverTime item = mItem;
    com.alvotra.android.create_order.view.adapter.CarPayedLocationAdapter.ClickHandler handler = mHandler;
    if (handler == null) {
      return;
    }
    // Id 2 goes to onNavigationClick; id 1, or any other id, goes to onItemClick.
    if (sourceId == 2) {
      handler.onNavigationClick(item);
    } else {
      handler.onItemClick(item);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): item
      flag 2 (0x4L): null
  flag mapping end*/
}
