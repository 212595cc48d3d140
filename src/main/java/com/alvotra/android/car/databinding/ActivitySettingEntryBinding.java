/*
 * Holds typed references to the views of the setting entry layout and to included header and error
 * bindings, with two bindable options for them. Instances come from the inflate overloads or from
 * bind, all tied to the activity_setting_entry layout resource and the default binding component
 * unless one is given. The option setters are abstract, so a subclass stores an option and
 * refreshes the included views. The getters only return the stored fields.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.android.car.view.FixScrollView;
import com.alvotra.android.car.view.SettingEntryView;
import com.alvotra.common.databinding.LayoutErrorBindingBinding;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.TitleBarOption;

@SuppressWarnings("unused")
public abstract class ActivitySettingEntryBinding extends ViewDataBinding {
  /**
   * Stored error-view option; it is null until setErrorOption is called.
   */
  @Bindable
  protected ErrorViewOption mErrorOption;

  @Bindable
  protected TitleBarOption mOption;

  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final FixScrollView innerScrollview;

  @NonNull
  public final LayoutErrorBindingBinding layoutError;

  @NonNull
  public final SettingEntryView layoutRows;

  @NonNull
  public final View lineHead;

  @NonNull
  public final PPPullRefreshHeaderView pullscrollview;

  /**
   * Views arrive already resolved and each goes into a final field, so the references stay fixed
   * for the life of the binding.
   */
  protected ActivitySettingEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBindingBinding header, FixScrollView innerScrollview,
      LayoutErrorBindingBinding layoutError, SettingEntryView layoutRows, View lineHead,
      PPPullRefreshHeaderView pullscrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Marks the included header binding as contained by this one so its rebinding is driven from
    // here; layoutError gets the same treatment.
    setContainedBinding(this.header);
    this.innerScrollview = innerScrollview;
    this.layoutError = layoutError;
    setContainedBinding(this.layoutError);
    this.layoutRows = layoutRows;
    this.lineHead = lineHead;
    this.pullscrollview = pullscrollview;
  }

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @Nullable
  public ErrorViewOption getErrorOption() {
    return mErrorOption;
  }

  /**
   * Both setters accept null, and a subclass must implement them to store the value and refresh
   * the view.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  public abstract void setErrorOption(@Nullable ErrorViewOption errorOption);

  @NonNull
  public static ActivitySettingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only uses root for layout
    // parameters.
    return ViewDataBinding.<ActivitySettingEntryBinding>inflateInternal(inflater, R.layout.activity_setting_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root view starts detached.
    return ViewDataBinding.<ActivitySettingEntryBinding>inflateInternal(inflater, R.layout.activity_setting_entry, null, false, component);
  }

  public static ActivitySettingEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view inflated from activity_setting_entry.
    return (ActivitySettingEntryBinding)bind(component, view, R.layout.activity_setting_entry);
  }
}
