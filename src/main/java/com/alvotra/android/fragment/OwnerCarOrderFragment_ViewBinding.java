/*
 * Connects OwnerCarOrderFragment's view fields to views looked up by id in the inflated layout,
 * and sets them back to null on unbind. The constructor needs the inflated root as source. unbind
 * succeeds once per binding object, and a second call throws.
 */
package com.alvotra.android.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.widget.order.OrderTypeMenuLayout;

public class OwnerCarOrderFragment_ViewBinding<T extends OwnerCarOrderFragment> implements Unbinder {
  /**
   * Kept only until unbind, which sets it to null to mark this binding as cleared.
   */
  protected T target;

  @UiThread
  public OwnerCarOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source, and the
    // AsType form also casts the found view to the given class.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root_owner_car_order, "field 'mLlRoot'", LinearLayout.class);
    target.mLlToolbar = Utils.findRequiredViewAsType(source, R.id.ll_tool_bar_owner_car_order, "field 'mLlToolbar'", LinearLayout.class);
    // mViewStatusbar is declared as a plain View, so it needs no typed lookup.
    target.mViewStatusbar = Utils.findRequiredView(source, R.id.view_status_bar_owner_car_order, "field 'mViewStatusbar'");
    target.mLlNav = Utils.findRequiredViewAsType(source, R.id.layout_nav_owner_car_order, "field 'mLlNav'", LinearLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content_owner_car_order, "field 'mVpContent'", ViewPager.class);
    target.mLayoutOrderPending = Utils.findRequiredViewAsType(source, R.id.layout_order_pending, "field 'mLayoutOrderPending'", OrderTypeMenuLayout.class);
    target.mLayoutOrderDoing = Utils.findRequiredViewAsType(source, R.id.layout_order_doing, "field 'mLayoutOrderDoing'", OrderTypeMenuLayout.class);
    target.mLayoutOrderComment = Utils.findRequiredViewAsType(source, R.id.layout_order_comment, "field 'mLayoutOrderComment'", OrderTypeMenuLayout.class);
    target.mLayoutOrderDone = Utils.findRequiredViewAsType(source, R.id.layout_order_done, "field 'mLayoutOrderDone'", OrderTypeMenuLayout.class);
    target.mLayoutOrdercancel = Utils.findRequiredViewAsType(source, R.id.layout_order_cancel_reject, "field 'mLayoutOrdercancel'", OrderTypeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every bound field, so the fragment no longer holds references to the views.
    target.mLlRoot = null;
    target.mLlToolbar = null;
    target.mViewStatusbar = null;
    target.mLlNav = null;
    target.mVpContent = null;
    target.mLayoutOrderPending = null;
    target.mLayoutOrderDoing = null;
    target.mLayoutOrderComment = null;
    target.mLayoutOrderDone = null;
    target.mLayoutOrdercancel = null;

    this.target = null;
  }
}
