/*
 * Drives one brand cell. It maps the root LinearLayout, an ImageView and a TextView, and keeps
 * brand and handler changes as bits in mDirtyFlags. Setters set a bit and request a rebind.
 * executeBindings takes and clears the bits under the lock, writes the brand's value into the
 * TextView, and attaches the cell's click listener on a full invalidate. A tap goes through
 * mCallback1 to _internalCallbackOnClick, which passes the current brand to the current handler.
 */
package com.alvotra.android.create_order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterSiftBrandHotAdapterBindingImpl extends AdapterSiftBrandHotAdapterBinding implements com.alvotra.android.create_order.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids take slots 1 and 2; slot 0 is the root, which is why mapBindings is asked for 3
    // slots.
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.iv_brand, 1);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_brand, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private final View.OnClickListener mCallback1;

  public AdapterSiftBrandHotAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterSiftBrandHotAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only the TextView receives data in executeBindings; the ImageView is just handed on to the
    // parent.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = new com.alvotra.android.create_order.generated.callback.OnClickListener(this, 1);
    // Starts from bit 0x4 only. Since mask 0x5 includes 0x4, the first pass sets the listener and
    // writes the brand text even if no brand has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (com.alvotra.android.create_order.BR.brand == variableId) {
      setBrand((com.alvotra.android.create_order.model.DataBrandGenre.Brand) variable);
    }
    else if (com.alvotra.android.create_order.BR.handler == variableId) {
      setHandler((com.alvotra.android.create_order.view.widget.PopDown4BrandView.BrandHotAdapter.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBrand(@Nullable com.alvotra.android.create_order.model.DataBrandGenre.Brand Brand) {
    this.mBrand = Brand;
    synchronized(this) {
      // Bit 0x1 falls inside mask 0x5, so the next pass refreshes the brand text.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.alvotra.android.create_order.BR.brand);
    super.requestRebind();
  }

  @Override
  public void setHandler(@Nullable com.alvotra.android.create_order.view.widget.PopDown4BrandView.BrandHotAdapter.ClickHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 0x2 is in no mask; the handler is only read when a tap happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.alvotra.android.create_order.BR.handler);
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
      // The bits are cleared under the same lock they were read under, so a setter that runs
      // during the pass sets its bit for the next one.
      mDirtyFlags = 0;
    }
    com.alvotra.android.create_order.model.DataBrandGenre.Brand brand = mBrand;
    java.lang.String brandGetValue = null;

    // 0x5 is brand (0x1) or full invalidate (0x4). After setHandler alone the flags are 0x2, 0x2 &
    // 0x5 is 0, and the text is not rewritten.
    if ((dirtyFlags & 0x5L) != 0) {
      if (brand != null) {
        brandGetValue = brand.getValue();
      }
      // Runs with null when brand is null, which blanks the label.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrand, brandGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The same listener object is kept for the cell's life, so it is only attached on a full
      // invalidate.
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  /** A tap on the cell hands the brand shown to the handler, if one is set. */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.alvotra.android.create_order.model.DataBrandGenre.Brand brand = mBrand;
    com.alvotra.android.create_order.view.widget.PopDown4BrandView.BrandHotAdapter.ClickHandler handler = mHandler;
    if (handler != null) {
      // The brand passed is whatever is bound at tap time, and may be null; with no handler, the
      // tap does nothing.
      handler.onItemClick(brand);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): brand
      flag 1 (0x2L): handler
      flag 2 (0x4L): null
  flag mapping end*/
}
