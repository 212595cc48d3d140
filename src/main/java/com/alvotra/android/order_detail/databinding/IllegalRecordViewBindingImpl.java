/*
 * Fills a record row from a RecordItem and sends check-more clicks to a ClickHandler. setVariable
 * routes the two ids to setClickHandler and setRecord, and each setter sets its own bit in
 * mDirtyFlags before a rebind is scheduled. executeBindings tests the bits: the record bit, or the
 * full-invalidate bit, rewrites the three texts and the link's visibility, while the
 * full-invalidate bit alone also attaches the single click listener. A click reads the current
 * handler and record, so the handler never needs a rebind.
 */
package com.alvotra.android.order_detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a violation record's title and content, and its check-more link (shown when present) to the
 * click handler.
 */
public class IllegalRecordViewBindingImpl extends IllegalRecordViewBinding implements com.alvotra.android.order_detail.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Left empty because every bound view is found by its binding tag, not by an id.
    sViewsWithIds = new SparseIntArray();
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  /**
   * One listener for the lifetime of the binding; it forwards clicks to _internalCallbackOnClick
   * with source id 1.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public IllegalRecordViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4: the root plus the three bound text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private IllegalRecordViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Built after the views are assigned and before invalidateAll, so the first executeBindings
    // attaches a non-null listener.
    mCallback1 = new com.alvotra.android.order_detail.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is set only here; it makes executeBindings attach the listener and, through the
      // 0x6 mask, also apply the record text.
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
    // Matches on BR ids; a value of the wrong type fails at the cast with ClassCastException.
    if (com.alvotra.android.order_detail.BR.clickHandler == variableId) {
      setClickHandler((com.alvotra.android.order_detail.view.widget.illegal.IllegalRecordItem.ClickHandler) variable);
    }
    else if (com.alvotra.android.order_detail.BR.record == variableId) {
      setRecord((com.alvotra.android.order_detail.model.bean.illegal.RecordItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable com.alvotra.android.order_detail.view.widget.illegal.IllegalRecordItem.ClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // executeBindings never tests bit 0x1 alone, so a new handler alone causes a bind that
      // changes no view; the handler is read at click time instead.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.alvotra.android.order_detail.BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public void setRecord(@Nullable com.alvotra.android.order_detail.model.bean.illegal.RecordItem Record) {
    this.mRecord = Record;
    synchronized(this) {
      // Bit 0x2 falls inside the 0x6 mask, so the next bind rewrites all three texts and the
      // link's visibility.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.alvotra.android.order_detail.BR.record);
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
    com.alvotra.android.order_detail.model.bean.illegal.RecordItem record = mRecord;
    java.lang.String recordTitle = null;
    java.lang.String recordContent = null;
    java.lang.String recordCheckMoreTitle = null;
    // Defaults to GONE, so a null record or a missing check-more leaves the link hidden.
    int recordCheckMoreVISIBLEGONE = android.view.View.GONE;

    // 0x6 is the record bit 0x2 plus the full-invalidate bit 0x4. For example, after setRecord
    // alone the flags are 0x2, so the texts update but the listener branch below is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      if (record != null) {
        recordTitle = record.getTitle();
        recordContent = record.getContent();
        // When check-more is present, the link shows its title and becomes VISIBLE; when it is
        // absent, the text is set to null and the link stays GONE.
        if (record.getCheckMore() != null) {
          recordCheckMoreTitle = record.getCheckMore().getTitle();
          recordCheckMoreVISIBLEGONE = android.view.View.VISIBLE;
        }
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recordTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, recordContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, recordCheckMoreTitle);
      this.mboundView3.setVisibility(recordCheckMoreVISIBLEGONE);
    }
    // The listener never changes after construction, so it is attached only on a full
    // invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView3.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    com.alvotra.android.order_detail.view.widget.illegal.IllegalRecordItem.ClickHandler clickHandler = mClickHandler;
    com.alvotra.android.order_detail.model.bean.illegal.RecordItem record = mRecord;
    // The click is dropped if either value is null; otherwise the handler receives the record's
    // current check-more object.
    if (clickHandler != null && record != null) {
      clickHandler.onCheckClick(record.getCheckMore());
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickHandler
      flag 1 (0x2L): record
      flag 2 (0x4L): null
  flag mapping end*/
}
