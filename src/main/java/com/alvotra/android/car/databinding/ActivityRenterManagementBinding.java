/*
 * Gives typed access to the views of the renter management layout and to one bindable title bar
 * option. The static inflate and bind methods pass this layout's resource id to the base binding
 * machinery, which builds the concrete subclass and returns it as this type. The constructor then
 * stores each view and registers the included header binding as a child. Callers set the option
 * through the abstract setter, which the subclass implements by marking the option dirty and
 * scheduling a rebind that pushes it into the header.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvotra.android.car.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_renter_management.
 */
public abstract class ActivityRenterManagementBinding extends ViewDataBinding {
  /**
   * This is the binding of the included header layout, not a plain view.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView tvRenterManageSettings;

  @NonNull
  public final ViewPager vpRenterManage;

  /**
   * Holds the value last passed to setOption, and getOption returns it unchanged; it may be null.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivityRenterManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBindingBinding header,
      MagicIndicator indicator,
      TextView tvRenterManageSettings,
      ViewPager vpRenterManage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Registering the header as a contained binding ties it to this one, so a rebind the header
    // requests is routed through this binding.
    setContainedBinding(this.header);
    this.indicator = indicator;
    this.tvRenterManageSettings = tvRenterManageSettings;
    this.vpRenterManage = vpRenterManage;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityRenterManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the application-wide default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenterManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the tree is added to root, and with
    // false root only supplies layout parameters.
    return ViewDataBinding.<ActivityRenterManagementBinding>inflateInternal(inflater, R.layout.activity_renter_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRenterManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenterManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityRenterManagementBinding>inflateInternal(inflater, R.layout.activity_renter_management, null, false, component);
  }

  public static ActivityRenterManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRenterManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's resource id, so view is expected to be the root of an
    // inflated renter management tree.
    return (ActivityRenterManagementBinding)bind(component, view, R.layout.activity_renter_management);
  }
}
