/*
 * Binds ForceLoginActivity's pager, indicator and title texts into its fields and wires two
 * clickable views to the activity's register and close-page handlers. The constructor looks up
 * every view by id, throwing if one is missing, and keeps the two clickable views in fields so
 * unbind() can later remove their listeners. unbind() nulls the activity's fields, detaches both
 * listeners and clears the target, so it succeeds once per binding.
 */
package com.alvotra.android.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.viewpagerindicator.LinePageIndicator;

public class ForceLoginActivity_ViewBinding<T extends ForceLoginActivity> implements Unbinder {
  protected T target;

  private View view2131298441;

  private View view2131296356;

  @UiThread
  public ForceLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mPagerIndicator'", LinePageIndicator.class);
    target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_goto_login, "field 'mTvLogin'", TextView.class);
    // Clickable views are found without a cast, since only setOnClickListener is needed; storing
    // the view lets unbind() detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_goto_regist, "method 'onClickRegitst'");
    view2131298441 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a rapid
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRegitst(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_page, "method 'onClickBtnClosePage'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBtnClosePage(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mPagerIndicator = null;
    target.mTvMainTitle = null;
    target.mTvSubTitle = null;
    target.mTvLogin = null;

    // Detaching the listeners drops the anonymous classes that hold the target, so these views no
    // longer reference the activity.
    view2131298441.setOnClickListener(null);
    view2131298441 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;

    this.target = null;
  }
}
