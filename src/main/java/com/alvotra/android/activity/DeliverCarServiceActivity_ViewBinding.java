/*
 * Binds a DeliverCarServiceActivity's tab layout, view pager and a custom image button, and routes
 * taps on that button through a debounced listener to showCustomPhoneDialog.
 */
package com.alvotra.android.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public class DeliverCarServiceActivity_ViewBinding<T extends DeliverCarServiceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener set in the constructor.
   */
  private View mCustomView;

  @UiThread
  public DeliverCarServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method because the view serves both the field and
    // the click handler.
    view = Utils.findRequiredView(source, R.id.ib_custom_deliver_car_service, "field 'mCustomIb' and method 'showCustomPhoneDialog'");
    target.mCustomIb = Utils.castView(view, R.id.ib_custom_deliver_car_service, "field 'mCustomIb'", ImageButton.class);
    mCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCustomPhoneDialog();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_nav_deliver_car_service, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content_deliver_car_service, "field 'mViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCustomIb = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // mCustomView is set in the constructor, so it is non-null here unless unbind already ran,
    // which the check above rules out.
    mCustomView.setOnClickListener(null);
    mCustomView = null;

    this.target = null;
  }
}
