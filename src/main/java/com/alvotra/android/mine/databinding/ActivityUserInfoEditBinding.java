/*
 * Gives typed access to ten views of the activity_user_info_edit layout and a nested header
 * binding. It also holds one bindable TitleBarOption, whose setter a concrete subclass supplies.
 * Every inflate overload goes through ViewDataBinding.inflateInternal with that one layout, and
 * every bind overload wraps an existing tree of it. The forms without a component use
 * DataBindingUtil's default. The constructor stores each reference once and registers the header
 * as a contained binding.
 */
package com.alvotra.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.mine.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.PPBorderImageView;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityUserInfoEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText editText;

  /**
   * A binding for an included layout, not a view; its own views are reached through it.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final PPBorderImageView imgAvatar;

  @NonNull
  public final RelativeLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutCustom;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPercent;

  /**
   * Backing field returned by getOption; the subclass setter writes it and then requests a rebind.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivityUserInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, EditText editText, LayoutHeaderBindingBinding header, ImageView imgArrow,
      PPBorderImageView imgAvatar, RelativeLayout layoutAvatar, LinearLayout layoutCustom,
      SkeletonLayout skeletonLayout, TextView tvAboutMe, TextView tvNum, TextView tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.editText = editText;
    this.header = header;
    // Registers the header as contained, so it is handled with this binding rather than on its
    // own.
    setContainedBinding(this.header);
    this.imgArrow = imgArrow;
    this.imgAvatar = imgAvatar;
    this.layoutAvatar = layoutAvatar;
    this.layoutCustom = layoutCustom;
    this.skeletonLayout = skeletonLayout;
    this.tvAboutMe = tvAboutMe;
    this.tvNum = tvNum;
    this.tvPercent = tvPercent;
  }

  /**
   * Abstract so the concrete binding can flag the change and schedule a rebind.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the tree is not added to it.
    return ViewDataBinding.<ActivityUserInfoEditBinding>inflateInternal(inflater, R.layout.activity_user_info_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied to the root.
    return ViewDataBinding.<ActivityUserInfoEditBinding>inflateInternal(inflater, R.layout.activity_user_info_edit, null, false, component);
  }

  @NonNull
  public static ActivityUserInfoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a tree inflated from activity_user_info_edit.
    return (ActivityUserInfoEditBinding)bind(component, view, R.layout.activity_user_info_edit);
  }
}
