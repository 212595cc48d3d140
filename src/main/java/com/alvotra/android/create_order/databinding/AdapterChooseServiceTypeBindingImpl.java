/*
 * Concrete binding for the service-type row. It maps the layout's views and records which bindable
 * values changed as bits in mDirtyFlags. Setters and invalidateAll set bits and call
 * requestRebind. On the next pass, executeBindings takes and clears the bits under the lock and
 * applies only the parts they cover: the service message into the CheckBox, and the row click
 * listener once. A tap goes through mCallback1 to _internalCallbackOnClick, which reads the
 * handler and index current at that moment.
 */
package com.alvotra.android.create_order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterChooseServiceTypeBindingImpl extends AdapterChooseServiceTypeBinding implements com.alvotra.android.create_order.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // R.id.cb takes slot 1 of the bindings array; slot 0 is the root, which is why mapBindings
    // below is asked for 2 slots.
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.cb, 1);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public AdapterChooseServiceTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AdapterChooseServiceTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because no bound value is observed; this is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
      , (android.widget.CheckBox) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag so the binding marker it was found by is not left on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // One listener object with id 1 serves every click on the row and calls back into
    // _internalCallbackOnClick.
    mCallback1 = new com.alvotra.android.create_order.generated.callback.OnClickListener(this, 1);
    // Sets only bit 0x8. The first executeBindings therefore attaches the listener and, because
    // mask 0xc includes 0x8, also writes the service text, even if it is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all bits rather than OR-ing them in; 0x8 alone is enough because every mask in
      // executeBindings includes it.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit waits for executeBindings, for example right after a setter and before
      // the rebind runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, so a caller can tell the variable is not part of this layout; a
    // value of the wrong type fails its cast.
    if (com.alvotra.android.create_order.BR.handler == variableId) {
      setHandler((com.alvotra.android.create_order.view.adapter.ChooseServiceTypeAdapter.ClickHandler) variable);
    }
    else if (com.alvotra.android.create_order.BR.index == variableId) {
      setIndex((java.lang.Integer) variable);
    }
    else if (com.alvotra.android.create_order.BR.service == variableId) {
      setService((com.alvotra.common.model.DataCarInfo.Service) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.alvotra.android.create_order.view.adapter.ChooseServiceTypeAdapter.ClickHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // No mask in executeBindings tests bit 0x1, because the handler is only read when a tap
      // happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.alvotra.android.create_order.BR.handler);
    super.requestRebind();
  }

  @Override
  public void setIndex(@Nullable java.lang.Integer Index) {
    this.mIndex = Index;
    synchronized(this) {
      // Bit 0x2 also triggers no view update; the index is read at tap time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.alvotra.android.create_order.BR.index);
    super.requestRebind();
  }

  @Override
  public void setService(@Nullable com.alvotra.common.model.DataCarInfo.Service Service) {
    this.mService = Service;
    synchronized(this) {
      // Bit 0x4 falls inside mask 0xc, so the next pass refreshes the checkbox text.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.alvotra.android.create_order.BR.service);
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
      // The snapshot and clear happen under the lock, so a setter that runs meanwhile sets its bit
      // for the following pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String serviceMsg = null;
    com.alvotra.common.model.DataCarInfo.Service service = mService;

    // 0xc is service (0x4) or full invalidate (0x8). After setIndex alone the flags are 0x2, 0x2 &
    // 0xc is 0, and nothing is redrawn.
    if ((dirtyFlags & 0xcL) != 0) {
      if (service != null) {
        // A null service leaves serviceMsg null, so the checkbox text is cleared.
        serviceMsg = service.getMsg();
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cb, serviceMsg);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The listener never changes for this binding, so it is set only on a full invalidate.
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  /** The row's tap: handler.onItemClick(index), read at tap time. */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.alvotra.android.create_order.view.adapter.ChooseServiceTypeAdapter.ClickHandler handler = mHandler;
    java.lang.Integer index = mIndex;
    if (handler != null) {
      // safeUnbox turns a null index into 0, so a row whose index was never set reports 0; with no
      // handler, the tap is ignored.
      handler.onItemClick(androidx.databinding.ViewDataBinding.safeUnbox(index));
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): index
      flag 2 (0x4L): service
      flag 3 (0x8L): null
  flag mapping end*/
}
