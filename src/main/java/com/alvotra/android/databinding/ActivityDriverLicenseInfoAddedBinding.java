/*
 * Declares the typed handle for the activity_driver_license_info_added layout. It holds twelve
 * public view fields, filled once through the constructor, and a bindable title bar option whose
 * setter a subclass supplies. Callers get an instance from one of the static inflate or bind
 * methods, which resolve the layout resource and return the concrete binding. The overloads
 * without a component add the library's default binding component and delegate. Code then reads
 * the view fields directly and calls setOption to push a title bar configuration into the layout.
 */
package com.alvotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.R;
import com.alvotra.android.widget.usercenter.UserDriverLicenseInfoView;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityDriverLicenseInfoAddedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetryDriverLicenseInfoAdded;

  @NonNull
  public final Button btnSubmitDriverLicenseInfoAdded;

  @NonNull
  public final ImageView ivResultDriverLicenseInfoAdded;

  @NonNull
  public final LinearLayout llCameraDriverLicenseInfoAdded;

  @NonNull
  public final LinearLayout llManualDriverLicenseInfoAdded;

  @NonNull
  public final RadioButton rbCameraDriverLicenseInfoAdded;

  @NonNull
  public final RadioButton rbManualDriverLicenseInfoAdded;

  @NonNull
  public final RadioGroup rgWayDriverLicenseInfoAdded;

  @NonNull
  public final TextView tvDescDriverLicenseInfoAdded;

  @NonNull
  public final TextView tvResultDriverLicenseInfoAdded;

  @NonNull
  public final UserDriverLicenseInfoView viewCameraLicenseInfo;

  @NonNull
  public final UserDriverLicenseInfoView viewManualLicenseInfo;

  /**
   * Holds the last value passed to setOption and is null until then. It is marked bindable so
   * property change notices under its id reach listeners.
   */
  @Bindable
  protected TitleBarOption mOption;

  /**
   * Each view argument is stored unchanged. _localFieldCount tells the base class how many
   * observable fields the concrete binding tracks; ActivityDriverLicenseInfoAddedBindingImpl
   * passes 0 because it observes none.
   */
  protected ActivityDriverLicenseInfoAddedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRetryDriverLicenseInfoAdded,
      Button btnSubmitDriverLicenseInfoAdded, ImageView ivResultDriverLicenseInfoAdded,
      LinearLayout llCameraDriverLicenseInfoAdded, LinearLayout llManualDriverLicenseInfoAdded,
      RadioButton rbCameraDriverLicenseInfoAdded, RadioButton rbManualDriverLicenseInfoAdded,
      RadioGroup rgWayDriverLicenseInfoAdded, TextView tvDescDriverLicenseInfoAdded,
      TextView tvResultDriverLicenseInfoAdded, UserDriverLicenseInfoView viewCameraLicenseInfo,
      UserDriverLicenseInfoView viewManualLicenseInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetryDriverLicenseInfoAdded = btnRetryDriverLicenseInfoAdded;
    this.btnSubmitDriverLicenseInfoAdded = btnSubmitDriverLicenseInfoAdded;
    this.ivResultDriverLicenseInfoAdded = ivResultDriverLicenseInfoAdded;
    this.llCameraDriverLicenseInfoAdded = llCameraDriverLicenseInfoAdded;
    this.llManualDriverLicenseInfoAdded = llManualDriverLicenseInfoAdded;
    this.rbCameraDriverLicenseInfoAdded = rbCameraDriverLicenseInfoAdded;
    this.rbManualDriverLicenseInfoAdded = rbManualDriverLicenseInfoAdded;
    this.rgWayDriverLicenseInfoAdded = rgWayDriverLicenseInfoAdded;
    this.tvDescDriverLicenseInfoAdded = tvDescDriverLicenseInfoAdded;
    this.tvResultDriverLicenseInfoAdded = tvResultDriverLicenseInfoAdded;
    this.viewCameraLicenseInfo = viewCameraLicenseInfo;
    this.viewManualLicenseInfo = viewManualLicenseInfo;
  }

  /**
   * ActivityDriverLicenseInfoAddedBindingImpl implements this by storing the value, marking it
   * dirty and requesting a rebind. Writing mOption alone would not reach the header.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityDriverLicenseInfoAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component goes straight to inflateInternal together with this layout's resource id, and
   * the typed binding comes back.
   */
  @NonNull
  @Deprecated
  public static ActivityDriverLicenseInfoAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDriverLicenseInfoAddedBinding>inflateInternal(inflater, R.layout.activity_driver_license_info_added, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityDriverLicenseInfoAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverLicenseInfoAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDriverLicenseInfoAddedBinding>inflateInternal(inflater, R.layout.activity_driver_license_info_added, null, false, component);
  }

  /**
   * Expects the root view of an already inflated activity_driver_license_info_added layout. The
   * result of the base bind is cast to this type.
   */
  public static ActivityDriverLicenseInfoAddedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDriverLicenseInfoAddedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDriverLicenseInfoAddedBinding)bind(component, view, R.layout.activity_driver_license_info_added);
  }
}
