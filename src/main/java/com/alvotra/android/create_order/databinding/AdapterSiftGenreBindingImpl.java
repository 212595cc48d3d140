/*
 * Drives one genre row. It keeps the root LinearLayout, an untagged TextView for the genre's value
 * and the arrow ImageView, and records genre and handler changes as bits in mDirtyFlags. Setters
 * set a bit and request a rebind. executeBindings takes and clears the bits under the lock, writes
 * the genre value when the genre or a full invalidate is pending, and attaches the row listener
 * only on a full invalidate. A tap reaches _internalCallbackOnClick through mCallback1 and passes
 * the current genre to the current handler.
 */
package com.alvotra.android.create_order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterSiftGenreBindingImpl extends AdapterSiftGenreBinding implements com.alvotra.android.create_order.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the arrow has an id, and it sits in slot 2. Slot 1 holds the text view found by its
    // layout tag, so mapBindings needs 3 slots.
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.iv_arrow, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  private final View.OnClickListener mCallback1;

  public AdapterSiftGenreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterSiftGenreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The text view has no id, so this field is the only way to reach it for the genre text.
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // Clearing the tag removes the binding marker the view was found by.
    this.mboundView1.setTag(null);
    // One listener object with id 1 handles every tap on the row.
    mCallback1 = new com.alvotra.android.create_order.generated.callback.OnClickListener(this, 1);
    setRootTag(root);
    // Starts from bit 0x4 alone; every mask below includes it, so the first pass both draws the
    // text and sets the listener.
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
    // Unknown ids return false; a value of the wrong type fails its cast.
    if (com.alvotra.android.create_order.BR.genre == variableId) {
      setGenre((com.alvotra.android.create_order.model.DataBrandGenre.Genre) variable);
    }
    else if (com.alvotra.android.create_order.BR.handler == variableId) {
      setHandler((com.alvotra.android.create_order.view.widget.PopDown4BrandView.GenreAdapter.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGenre(@Nullable com.alvotra.android.create_order.model.DataBrandGenre.Genre Genre) {
    this.mGenre = Genre;
    synchronized(this) {
      // Bit 0x1 is inside mask 0x5, so the text is redrawn on the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.alvotra.android.create_order.BR.genre);
    super.requestRebind();
  }

  @Override
  public void setHandler(@Nullable com.alvotra.android.create_order.view.widget.PopDown4BrandView.GenreAdapter.ClickHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 0x2 is in no mask, so changing the handler redraws nothing, because the handler is
      // read at tap time.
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
      // Reading and zeroing under one lock means a setter that runs during the pass leaves its bit
      // for the next pass.
      mDirtyFlags = 0;
    }
    com.alvotra.android.create_order.model.DataBrandGenre.Genre genre = mGenre;
    java.lang.String genreGetValue = null;

    // After setGenre the flags are 0x1, and 0x1 & 0x5 is nonzero, so the text updates. After
    // setHandler they are 0x2, and nothing is redrawn.
    if ((dirtyFlags & 0x5L) != 0) {
      if (genre != null) {
        genreGetValue = genre.getValue();
      }
      // A null genre sets null text, which leaves the label empty.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, genreGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener never changes, so it is set only on a full invalidate.
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  /** A tap on the row hands the genre shown to the handler, if one is set. */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.alvotra.android.create_order.model.DataBrandGenre.Genre genre = mGenre;
    com.alvotra.android.create_order.view.widget.PopDown4BrandView.GenreAdapter.ClickHandler handler = mHandler;
    if (handler != null) {
      // With no handler, the tap does nothing; a null genre is passed on as it is.
      handler.onItemClick(genre);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): genre
      flag 1 (0x2L): handler
      flag 2 (0x4L): null
  flag mapping end*/
}
