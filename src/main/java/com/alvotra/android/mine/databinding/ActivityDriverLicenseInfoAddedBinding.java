/*
 * Declares the data-binding contract for the activity_driver_license_info_added layout. Twelve
 * final fields hold its retry and submit buttons, a result image, description and result text
 * views, two linear layouts, a radio group with two radio buttons, and two
 * UserDriverLicenseInfoView instances. A bindable TitleBarOption is kept for the subclass. The
 * static inflate and bind overloads resolve to ViewDataBinding helpers with this layout id, and
 * default the binding component when none is given. Unlike the about binding, this layout has no
 * included binding, so the constructor registers no contained binding.
 */
package com.alvotra.android.mine.databinding;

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

import com.alvotra.android.mine.R;
import com.alvotra.android.mine.view.widget.UserDriverLicenseInfoView;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityDriverLicenseInfoAddedBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the arguments the subclass passes,
   * and is never reassigned.
   */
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

  /**
   * The radio group and its buttons are plain view references; no bound expression in this class
   * drives them.
   */
  @NonNull
  public final RadioGroup rgWayDriverLicenseInfoAdded;

  @NonNull
  public final TextView tvDescDriverLicenseInfoAdded;

  @NonNull
  public final TextView tvResultDriverLicenseInfoAdded;

  /**
   * Two instances of the same custom view type, told apart only by field name.
   */
  @NonNull
  public final UserDriverLicenseInfoView viewCameraLicenseInfo;

  @NonNull
  public final UserDriverLicenseInfoView viewManualLicenseInfo;

  /**
   * The only bindable state in this class; getOption returns this field, so setOption has to
   * assign it for the getter to reflect the value.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivityDriverLicenseInfoAddedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRetryDriverLicenseInfoAdded,
      Button btnSubmitDriverLicenseInfoAdded, ImageView ivResultDriverLicenseInfoAdded,
      LinearLayout llCameraDriverLicenseInfoAdded, LinearLayout llManualDriverLicenseInfoAdded,
      RadioButton rbCameraDriverLicenseInfoAdded, RadioButton rbManualDriverLicenseInfoAdded,
      RadioGroup rgWayDriverLicenseInfoAdded, TextView tvDescDriverLicenseInfoAdded,
      TextView tvResultDriverLicenseInfoAdded, UserDriverLicenseInfoView viewCameraLicenseInfo,
      UserDriverLicenseInfoView viewManualLicenseInfo) {
    // The local field count comes from the subclass; the base class sizes its change-listener
    // storage from it.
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
   * Abstract; the concrete binding decides how the option reaches the views.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityDriverLicenseInfoAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDriverLicenseInfoAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when it is false, root can
    // still supply layout parameters.
    return ViewDataBinding.<ActivityDriverLicenseInfoAddedBinding>inflateInternal(inflater, R.layout.activity_driver_license_info_added, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDriverLicenseInfoAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDriverLicenseInfoAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityDriverLicenseInfoAddedBinding>inflateInternal(inflater, R.layout.activity_driver_license_info_added, null, false, component);
  }

  public static ActivityDriverLicenseInfoAddedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDriverLicenseInfoAddedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id and returns it as a generic
    // ViewDataBinding, hence the cast.
    return (ActivityDriverLicenseInfoAddedBinding)bind(component, view, R.layout.activity_driver_license_info_added);
  }
}
