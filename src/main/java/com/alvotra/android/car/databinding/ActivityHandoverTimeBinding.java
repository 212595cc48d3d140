/*
 * Declares the typed view holder for the activity_handover_time layout. It exposes a switch
 * checkbox, header and error includes, two layout sections, a scroll container, begin and end time
 * rows and three text views, plus title-bar and error options to bind. The two includes are
 * registered as contained bindings, so their rebind requests go through this binding. Callers
 * create it with inflate or bind, then set the options through the abstract setters that a
 * concrete subclass implements; the getters return the last stored values.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.android.ui.common.layout.CommonListRowB;
import com.alvotra.common.databinding.LayoutErrorBindingBinding;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityHandoverTimeBinding extends ViewDataBinding {
  /**
   * Switch control. Nothing in this class reads or writes its checked state.
   */
  @NonNull
  public final CheckBox btnSwitch;

  /**
   * Included header binding, registered with setContainedBinding in the constructor.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  /**
   * Included error binding, registered the same way as header.
   */
  @NonNull
  public final LayoutErrorBindingBinding layoutError;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final LinearLayout layoutRentDuration;

  /**
   * Typed as a plain ScrollView here, whereas the certification screen's pullscrollview is a
   * pull-to-refresh view.
   */
  @NonNull
  public final ScrollView pullscrollview;

  @NonNull
  public final CommonListRowB tlBeginTime;

  @NonNull
  public final CommonListRowB tlEndTime;

  @NonNull
  public final TextView tvHandoverDesc;

  @NonNull
  public final TextView tvHandoverTip;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected ErrorViewOption mErrorOption;

  @Bindable
  protected TitleBarOption mOption;

  /**
   * Parameters come in alphabetical field order. Of them, only header and layoutError are
   * bindings, and those two are the only ones passed to setContainedBinding.
   */
  protected ActivityHandoverTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox btnSwitch, LayoutHeaderBindingBinding header,
      LayoutErrorBindingBinding layoutError, LinearLayout layoutOther,
      LinearLayout layoutRentDuration, ScrollView pullscrollview, CommonListRowB tlBeginTime,
      CommonListRowB tlEndTime, TextView tvHandoverDesc, TextView tvHandoverTip, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.header = header;
    setContainedBinding(this.header);
    this.layoutError = layoutError;
    setContainedBinding(this.layoutError);
    this.layoutOther = layoutOther;
    this.layoutRentDuration = layoutRentDuration;
    this.pullscrollview = pullscrollview;
    this.tlBeginTime = tlBeginTime;
    this.tlEndTime = tlEndTime;
    this.tvHandoverDesc = tvHandoverDesc;
    this.tvHandoverTip = tvHandoverTip;
    this.tvStatus = tvStatus;
  }

  /**
   * Null is accepted. The value reaches the views only through the subclass's implementation.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  public abstract void setErrorOption(@Nullable ErrorViewOption errorOption);

  @Nullable
  public ErrorViewOption getErrorOption() {
    return mErrorOption;
  }

  /**
   * Uses the default binding component. root is the layout parent, and the tree is attached to it
   * only when attachToRoot is true.
   */
  @NonNull
  public static ActivityHandoverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHandoverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHandoverTimeBinding>inflateInternal(inflater, R.layout.activity_handover_time, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches the result.
   */
  @NonNull
  public static ActivityHandoverTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHandoverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHandoverTimeBinding>inflateInternal(inflater, R.layout.activity_handover_time, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout instead of inflating a new one, and looks
   * it up by layout id.
   */
  public static ActivityHandoverTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated form passes an explicit component, and its result is cast to this type.
   */
  @Deprecated
  public static ActivityHandoverTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHandoverTimeBinding)bind(component, view, R.layout.activity_handover_time);
  }
}
