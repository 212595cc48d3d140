/*
 * Binds the views of FeaturedCarListActivity's layout into the activity's fields and clears them
 * again. The constructor looks up each view by id in the given source view and casts it to the
 * field's type. unbind() then nulls the same fields and drops the target reference, so it must
 * come after the constructor and can succeed only once.
 */
package com.alvotra.android.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.common.view.PageLoadingView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FeaturedCarListActivity_ViewBinding<T extends FeaturedCarListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FeaturedCarListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type; the
    // quoted field name is used in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // This field is bound as a plain View, with no type cast.
    target.mLayoutTitleBar = Utils.findRequiredView(source, R.id.status_bar_dreamcar, "field 'mLayoutTitleBar'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mLayoutprogress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutprogress'", PageLoadingView.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", LinearLayout.class);
    target.mErrorRefresh = Utils.findRequiredViewAsType(source, R.id.btn_error_refresh, "field 'mErrorRefresh'", Button.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of silently clearing fields that may have been set again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mLayoutTitleBar = null;
    target.mRecyclerView = null;
    target.mPtrFrameLayout = null;
    target.mAppBarLayout = null;
    target.mLayoutprogress = null;
    target.mLayoutError = null;
    target.mErrorRefresh = null;
    target.mTvLabel = null;

    // Clearing target is what makes a repeated unbind() hit the check above.
    this.target = null;
  }
}
