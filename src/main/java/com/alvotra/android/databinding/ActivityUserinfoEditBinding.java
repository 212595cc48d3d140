/*
 * Abstract binding for the user-info edit layout. It exposes the layout's views and two included
 * bindings, a header and an error view, as public final fields. It holds two bindable option
 * objects whose setters a subclass must supply, and it gives static factories that inflate or bind
 * R.layout.activity_userinfo_edit through ViewDataBinding, which returns the concrete binding for
 * that layout.
 */
package com.alvotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.R;
import com.alvotra.common.databinding.LayoutErrorBindingBinding;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.common.view.widget.PPBorderImageView;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityUserinfoEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final PPBorderImageView imgAvator;

  @NonNull
  public final RelativeLayout layoutAvator;

  @NonNull
  public final LinearLayout layoutCustom;

  @NonNull
  public final LayoutErrorBindingBinding layoutError;

  @NonNull
  public final ScrollView pullscrollview;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPercent;

  /**
   * Title-bar settings for the included header; a subclass setter writes this field and getOption
   * reads it.
   */
  @Bindable
  protected TitleBarOption mOption;

  /**
   * Settings for the included error view, kept apart from mOption so each can change on its own.
   */
  @Bindable
  protected ErrorViewOption mErrorOption;

  /**
   * Views arrive already located by the subclass, so the constructor only stores them.
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected ActivityUserinfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, EditText editText, LayoutHeaderBindingBinding header, ImageView imgArrow,
      PPBorderImageView imgAvator, RelativeLayout layoutAvator, LinearLayout layoutCustom,
      LayoutErrorBindingBinding layoutError, ScrollView pullscrollview, TextView tvAboutMe,
      TextView tvNum, TextView tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.editText = editText;
    this.header = header;
    // Both included bindings are registered as children of this one, the header here and
    // layoutError below.
    setContainedBinding(this.header);
    this.imgArrow = imgArrow;
    this.imgAvator = imgAvator;
    this.layoutAvator = layoutAvator;
    this.layoutCustom = layoutCustom;
    this.layoutError = layoutError;
    setContainedBinding(this.layoutError);
    this.pullscrollview = pullscrollview;
    this.tvAboutMe = tvAboutMe;
    this.tvNum = tvNum;
    this.tvPercent = tvPercent;
  }

  /**
   * The implementing subclass decides how a new option marks state dirty and reaches the header.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  public abstract void setErrorOption(@Nullable ErrorViewOption errorOption);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @Nullable
  public ErrorViewOption getErrorOption() {
    return mErrorOption;
  }

  /**
   * The overloads without a component use the default binding component, which is null unless the
   * app sets one. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityUserinfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserinfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoEditBinding>inflateInternal(inflater, R.layout.activity_userinfo_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserinfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the view is returned detached.
   */
  @Deprecated
  @NonNull
  public static ActivityUserinfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoEditBinding>inflateInternal(inflater, R.layout.activity_userinfo_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_userinfo_edit instead of creating a new one.
   */
  public static ActivityUserinfoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserinfoEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserinfoEditBinding)bind(component, view, R.layout.activity_userinfo_edit);
  }
}
