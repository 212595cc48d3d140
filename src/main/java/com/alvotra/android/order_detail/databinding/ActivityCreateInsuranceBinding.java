/*
 * Gives typed access to the views of the activity_create_insurance layout: a phone EditText, a
 * place-value TextView and an included header with its own binding. Every static inflate and bind
 * method goes through ViewDataBinding with this layout's resource id. The overloads without a
 * component fill in DataBindingUtil's default component. The bindable option is stored here but
 * written only through the abstract setOption, whose implementation passes it on to the header.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Binding for activity_create_insurance.
 */
public abstract class ActivityCreateInsuranceBinding extends ViewDataBinding {
  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final TextView tvPlaceValue;

  @Bindable
  protected TitleBarOption mOption;

  protected ActivityCreateInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editPhone,
      LayoutHeaderBindingBinding header,
      TextView tvPlaceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPhone = editPhone;
    this.header = header;
    // Makes this binding the container of the header's binding, so rebind requests raised by the
    // header are routed through this one.
    setContainedBinding(this.header);
    this.tvPlaceValue = tvPlaceValue;
  }

  /**
   * The implementation stores the value, sets dirty bit 0x2 and requests a rebind; the next pass
   * hands the value to the header.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityCreateInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateInsuranceBinding>inflateInternal(inflater, R.layout.activity_create_insurance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateInsuranceBinding>inflateInternal(inflater, R.layout.activity_create_insurance, null, false, component);
  }

  public static ActivityCreateInsuranceBinding bind(@NonNull View view) {
    // Expects the root view of an inflated activity_create_insurance layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateInsuranceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateInsuranceBinding)bind(component, view, R.layout.activity_create_insurance);
  }
}
