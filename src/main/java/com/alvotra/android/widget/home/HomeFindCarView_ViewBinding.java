/*
 * Connects a HomeFindCarView to the views inside a given source hierarchy, and later disconnects
 * it. The constructor looks up each view by resource id, stores it in a field of the target, and
 * attaches click listeners that forward to the target's handler methods. Clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners. unbind clears every
 * target field, every listener and the target reference, so it may run only once per binding.
 */
package com.alvotra.android.widget.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;

/**
 * T may be any subclass of HomeFindCarView, so the same wiring serves subclasses; target is
 * non-null from construction until unbind.
 */
public class HomeFindCarView_ViewBinding<T extends HomeFindCarView> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held apart from the target's fields because tv_take and tv_give have
   * no target field, yet their listeners must still be removed in unbind.
   */
  private View shortRentTabView;

  private View longRentTabView;

  private View locationView;

  private View beginTimeView;

  private View endTimeView;

  private View findCarView;

  private View findLongCarView;

  private View takeView;

  private View giveView;

  @UiThread
  public HomeFindCarView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The one local is reused for each clickable view; it is copied into a private field before
    // being overwritten by the next lookup.
    view = Utils.findRequiredView(source, R.id.layout_short_rent, "field 'mLayoutShortRentTab' and method 'onClickShortRentTab'");
    target.mLayoutShortRentTab = view;
    shortRentTabView = view;
    // The debouncing listener drops a click that comes right after another bound click, then calls
    // doClick, which hands the view to the target's handler; the listener uses the final
    // constructor parameter, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShortRentTab(p0);
      }
    });
    target.mTvShortRentTip = Utils.findRequiredViewAsType(source, R.id.tv_short_rent_tip, "field 'mTvShortRentTip'", TextView.class);
    target.mViewShortRentLine = Utils.findRequiredView(source, R.id.view_short_rent_line, "field 'mViewShortRentLine'");
    view = Utils.findRequiredView(source, R.id.layout_long_rent, "field 'mLayoutLongRentTab' and method 'onClickLongRentTab'");
    target.mLayoutLongRentTab = view;
    longRentTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLongRentTab(p0);
      }
    });
    target.mTvLongRentTip = Utils.findRequiredViewAsType(source, R.id.tv_long_rent_tip, "field 'mTvLongRentTip'", TextView.class);
    target.mTvLongRentHot = Utils.findRequiredViewAsType(source, R.id.tv_long_rent_hot, "field 'mTvLongRentHot'", TextView.class);
    target.mViewLongRentLine = Utils.findRequiredView(source, R.id.view_long_rent_line, "field 'mViewLongRentLine'");
    // A view that is both a field and a click source is looked up once as a plain View for the
    // listener, then cast to TextView for the field; the cast fails if the layout's view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'mTvLocation' and method 'onClickBtnLocation'");
    target.mTvLocation = Utils.castView(view, R.id.btn_location, "field 'mTvLocation'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnLocation(p0);
      }
    });
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_time_duration, "field 'mTvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_begin, "field 'mTvBeginTime' and method 'onClickBeginTime'");
    target.mTvBeginTime = Utils.castView(view, R.id.tv_time_begin, "field 'mTvBeginTime'", TextView.class);
    beginTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBeginTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'mTvEndTime' and method 'onClickEndTime'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_time_end, "field 'mTvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEndTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find_car, "field 'mBtnFindCar' and method 'onClickBtnFindCar'");
    target.mBtnFindCar = Utils.castView(view, R.id.btn_find_car, "field 'mBtnFindCar'", TextView.class);
    findCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnFindCar(p0);
      }
    });
    target.mLayoutShortRent = Utils.findRequiredView(source, R.id.layout_short_rent_support, "field 'mLayoutShortRent'");
    target.mLayoutLongRent = Utils.findRequiredView(source, R.id.layout_long_rent_support, "field 'mLayoutLongRent'");
    target.mLayoutNotSupportRent = Utils.findRequiredView(source, R.id.layout_not_support_rent, "field 'mLayoutNotSupportRent'");
    target.mTvRentSupport = Utils.findRequiredViewAsType(source, R.id.tv_support_city, "field 'mTvRentSupport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_find_long_car, "field 'mBtnFindLongCar' and method 'onClickBtnFindLongCar'");
    target.mBtnFindLongCar = Utils.castView(view, R.id.btn_find_long_car, "field 'mBtnFindLongCar'", TextView.class);
    findLongCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnFindLongCar(p0);
      }
    });
    // tv_take and tv_give reuse onClickBeginTime and onClickEndTime, so tapping a label acts like
    // tapping its time text; they only receive listeners and set no target field.
    view = Utils.findRequiredView(source, R.id.tv_take, "method 'onClickBeginTime'");
    takeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBeginTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give, "method 'onClickEndTime'");
    giveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEndTime(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this, because it clears the fields and listeners
   * declared here.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutShortRentTab = null;
    target.mTvShortRentTip = null;
    target.mViewShortRentLine = null;
    target.mLayoutLongRentTab = null;
    target.mTvLongRentTip = null;
    target.mTvLongRentHot = null;
    target.mViewLongRentLine = null;
    target.mTvLocation = null;
    target.mTvDuration = null;
    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mBtnFindCar = null;
    target.mLayoutShortRent = null;
    target.mLayoutLongRent = null;
    target.mLayoutNotSupportRent = null;
    target.mTvRentSupport = null;
    target.mBtnFindLongCar = null;

    // Removing each listener stops clicks from reaching the target after unbind; the field is
    // nulled next so the view is no longer held here.
    shortRentTabView.setOnClickListener(null);
    shortRentTabView = null;
    longRentTabView.setOnClickListener(null);
    longRentTabView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    beginTimeView.setOnClickListener(null);
    beginTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    findCarView.setOnClickListener(null);
    findCarView = null;
    findLongCarView.setOnClickListener(null);
    findLongCarView = null;
    takeView.setOnClickListener(null);
    takeView = null;
    giveView.setOnClickListener(null);
    giveView = null;

    // Cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
