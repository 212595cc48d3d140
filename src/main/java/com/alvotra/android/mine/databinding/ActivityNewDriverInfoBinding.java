/*
 * Holds typed references to the views of the activity_new_driver_info layout (an included header
 * binding, two UploadRoleImageView widgets and a tip TextView) plus a bindable TitleBarOption.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_new_driver_info. The bind overloads cast the result of ViewDataBinding.bind
 * for a view already inflated from that layout. The concrete subclass supplies setOption and the
 * rebinding logic.
 */
package com.alvotra.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.mine.R;
import com.alvotra.android.mine.view.widget.UploadRoleImageView;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Binding for activity_new_driver_info.
 */
public abstract class ActivityNewDriverInfoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final UploadRoleImageView layoutDl;

  @NonNull
  public final UploadRoleImageView layoutIc;

  @NonNull
  public final TextView tvTip;

  /**
   * Read by getOption and assigned only by the subclass's setOption, so it stays null until that
   * is called.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivityNewDriverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBindingBinding header,
      UploadRoleImageView layoutDl,
      UploadRoleImageView layoutIc,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Registers the header as a child binding, so its rebind requests are routed through this
    // binding instead of being scheduled on their own.
    setContainedBinding(this.header);
    this.layoutDl = layoutDl;
    this.layoutIc = layoutIc;
    this.tvTip = tvTip;
  }

  /**
   * The subclass stores the option, marks it dirty and passes it to the header on the next binding
   * pass.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityNewDriverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the app-wide default DataBindingComponent, which is null unless one has been
    // set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewDriverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewDriverInfoBinding>inflateInternal(inflater, R.layout.activity_new_driver_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewDriverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewDriverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached for the
    // caller to place.
    return ViewDataBinding.<ActivityNewDriverInfoBinding>inflateInternal(inflater, R.layout.activity_new_driver_info, null, false, component);
  }

  public static ActivityNewDriverInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewDriverInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_new_driver_info; the layout id selects the
    // binding class that is then cast to this type.
    return (ActivityNewDriverInfoBinding)bind(component, view, R.layout.activity_new_driver_info);
  }
}
