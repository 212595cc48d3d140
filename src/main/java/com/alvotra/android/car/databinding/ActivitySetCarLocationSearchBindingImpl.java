/*
 * Routes clicks on the clear and cancel views of the location search layout to whichever handler
 * is currently set. The constructor creates two click listeners once, with source ids 1 and 2, and
 * the first full rebind attaches them. Each click reads the current handler at that moment, so
 * replacing the handler needs no new listeners. A bit mask records pending work: 0x1 for a new
 * handler, 0x2 for full invalidation.
 */
package com.alvotra.android.car.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.activity.SetCarLocationSearchActivity;
import com.alvotra.android.car.BR;
import com.alvotra.android.car.R;

@SuppressWarnings("unused")
@SuppressLint("RestrictedApi")
public class ActivitySetCarLocationSearchBindingImpl extends ActivitySetCarLocationSearchBinding implements com.alvotra.android.car.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with ids take slots 3 to 7. Slots 1 and 2 hold the clear icon and the cancel text, and
    // the constructor reads them by index along with the root at slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_search, 3);
    sViewsWithIds.put(R.id.et_search, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.layout_progress, 6);
    sViewsWithIds.put(R.id.layout_empty, 7);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // click listeners for the clear and cancel views
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  public ActivitySetCarLocationSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivitySetCarLocationSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields or included bindings are tracked, so
    // onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (android.widget.EditText) bindings[4]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[7]
      , (com.alvotra.common.view.widget.PageLoadingView) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.TextView) bindings[2]
      );
    // Clears a tag that was only needed to find this view while mapping the inflated tree; the
    // root and the cancel text are cleared the same way.
    this.ivClear.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCancel.setTag(null);
    setRootTag(root);
    // The second argument is the source id that _internalCallbackOnClick switches on: 1 for clear,
    // 2 for cancel.
    mCallback3 = new com.alvotra.android.car.generated.callback.OnClickListener(this, 1);
    mCallback4 = new com.alvotra.android.car.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings tests, so a full invalidation is what attaches the
        // click listeners.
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
    if (BR.handler == variableId) {
      setHandler((com.alvotra.android.activity.SetCarLocationSearchActivity.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.alvotra.android.activity.SetCarLocationSearchActivity.ClickHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 0x1 records the change but causes no view update, because the listeners read mHandler
      // when a click arrives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
    com.alvotra.android.activity.SetCarLocationSearchActivity.ClickHandler handler = mHandler;
    // Only a full invalidation attaches the listeners; setting the handler alone, mask 0x1, leaves
    // them as they are.
    if ((dirtyFlags & 0x2L) != 0) {

      this.ivClear.setOnClickListener(mCallback3);
      this.tvCancel.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // The handler is read at click time, so a click before setHandler, or after the handler is
        // set to null, is ignored.
        SetCarLocationSearchActivity.ClickHandler handler = mHandler;
        if (handler != null) {
          handler.onClearClick();
        }
        break;
      }
      case 2: {
        SetCarLocationSearchActivity.ClickHandler handler = mHandler;
        if (handler != null) {
          handler.onCancelClick();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
    flag mapping end*/
}
