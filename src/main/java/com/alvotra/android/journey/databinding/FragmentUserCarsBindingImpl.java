/*
 * Concrete binding for fragment_user_cars that finds the layout's views once at construction and
 * keeps a small bit set of pending changes. On each rebind, it points the invoice text's click
 * listener at the current handler. setHandler and invalidateAll set bits under the object's lock
 * and schedule a rebind. executeBindings takes and clears those bits under the same lock and only
 * then touches the view.
 */
package com.alvotra.android.journey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentUserCarsBindingImpl extends FragmentUserCarsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each id to its slot in the bindings array; slot 0 is the root, so the four ids fill
    // slots 1 to 4 and mapBindings is asked for 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvotra.android.journey.R.id.cl_header, 1);
    sViewsWithIds.put(com.alvotra.android.journey.R.id.indicator, 2);
    sViewsWithIds.put(com.alvotra.android.journey.R.id.tv_invoice, 3);
    sViewsWithIds.put(com.alvotra.android.journey.R.id.view_pager, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentUserCarsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentUserCarsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (androidx.viewpager.widget.ViewPager) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the processed layout put on the root, which mapBindings has already used,
    // then tags the root with this binding so lookups on that view return it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves only the full-refresh bit set, so the first executeBindings installs or clears the
    // listener even if no handler is ever given.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs; that is enough, because executeBindings treats bit 0x2 the same
      // as a handler change.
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
    // Returns false for any other id so callers setting variables by BR id can tell it was
    // ignored; a value of the wrong type fails at the cast.
    if (com.alvotra.android.journey.BR.handler == variableId) {
      setHandler((com.alvotra.android.journey.view.fragment.UseCarsFragment.UserCarsEventHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.alvotra.android.journey.view.fragment.UseCarsFragment.UserCarsEventHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Example: after construction the flags are 0x2; setHandler makes them 0x3, and the next
      // executeBindings sees 0x3 & 0x3 != 0 and installs the listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.alvotra.android.journey.BR.handler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observed field exists to trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing under the lock means a setter on another thread that runs after this
      // point sets its bit in the fresh value and gets its own rebind.
      mDirtyFlags = 0;
    }
    // Copied to a local so the lambda keeps the handler current at this rebind; a later setHandler
    // takes effect only after the next rebind.
    com.alvotra.android.journey.view.fragment.UseCarsFragment.UserCarsEventHandler handler = mHandler;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null handler removes the listener, so taps on the invoice text then do nothing.
      this.tvInvoice.setOnClickListener(handler == null ? null : v -> handler.onInvoiceClick());
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
  flag mapping end*/
}
