/*
 * Holds typed references to the views of the auto-accept-order settings layout, the binding of its
 * included header, and one bindable TitleBarOption. The static inflate and bind factories tie
 * instances to the activity_set_auto_accept_order layout and return the subclass the data binding
 * library pairs with it. The constructor assigns every view field once, so callers can reach the
 * two switches, the time rows and the text views directly. setOption is left to the subclass,
 * which forwards the option to the header.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.android.car.view.widget.SettingEntryRowView;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivitySetAutoAcceptOrderBinding extends ViewDataBinding {
  /**
   * Both check boxes, the layouts and the two SettingEntryRowView rows are exposed as they are;
   * the binding sets no values or listeners on them.
   */
  @NonNull
  public final CheckBox btnQuickSwitch;

  @NonNull
  public final CheckBox btnSwitch;

  /**
   * Binding of the included header layout, registered in the constructor as contained by this one.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final FrameLayout layoutQuickAccept;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final SettingEntryRowView tlBeginTime;

  @NonNull
  public final SettingEntryRowView tlEndTime;

  @NonNull
  public final TextView tvAllTip;

  @NonNull
  public final TextView tvRule1;

  @NonNull
  public final TextView tvRule2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Title bar option published under BR.option; in the shown code it changes only through
   * setOption.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivitySetAutoAcceptOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox btnQuickSwitch, CheckBox btnSwitch,
      LayoutHeaderBindingBinding header, LinearLayout layoutOther, FrameLayout layoutQuickAccept,
      SkeletonLayout skeletonLayout, SettingEntryRowView tlBeginTime,
      SettingEntryRowView tlEndTime, TextView tvAllTip, TextView tvRule1, TextView tvRule2,
      TextView tvTitle) {
    // The subclass passes 1 here, for the one observed field, the header binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuickSwitch = btnQuickSwitch;
    this.btnSwitch = btnSwitch;
    this.header = header;
    // setContainedBinding needs the assigned field, so this call must follow the assignment.
    setContainedBinding(this.header);
    this.layoutOther = layoutOther;
    this.layoutQuickAccept = layoutQuickAccept;
    this.skeletonLayout = skeletonLayout;
    this.tlBeginTime = tlBeginTime;
    this.tlEndTime = tlEndTime;
    this.tvAllTip = tvAllTip;
    this.tvRule1 = tvRule1;
    this.tvRule2 = tvRule2;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the value, sets its option dirty bit and requests a rebind.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivitySetAutoAcceptOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and uses the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_set_auto_accept_order, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySetAutoAcceptOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_set_auto_accept_order under root and returns the binding for its root
    // view; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivitySetAutoAcceptOrderBinding>inflateInternal(inflater, R.layout.activity_set_auto_accept_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetAutoAcceptOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_set_auto_accept_order, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySetAutoAcceptOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view has no parent until the caller adds it somewhere.
    return ViewDataBinding.<ActivitySetAutoAcceptOrderBinding>inflateInternal(inflater, R.layout.activity_set_auto_accept_order, null, false, component);
  }

  public static ActivitySetAutoAcceptOrderBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySetAutoAcceptOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up or creates the binding for the view by layout id. The cast holds only
    // for views from activity_set_auto_accept_order.
    return (ActivitySetAutoAcceptOrderBinding)bind(component, view, R.layout.activity_set_auto_accept_order);
  }
}
