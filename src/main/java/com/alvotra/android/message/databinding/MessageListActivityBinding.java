/*
 * Declares the typed view of the message list screen's layout. It exposes the pull-refresh view,
 * the RecyclerView, the skeleton view and the included header's own binding, plus a bindable title
 * bar option. A subclass supplies setOption and hands the views over through the protected
 * constructor. Callers get an instance from the inflate or bind factories, which resolve it
 * against activity_message_list with the default or a given component.
 */
package com.alvotra.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.message.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Binding for activity_message_list.
 */
public abstract class MessageListActivityBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final PPPullRefreshHeaderView ptrSystemMsgList;

  @NonNull
  public final RecyclerView rvSystemMsgList;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  /**
   * getOption reads this field; the subclass's setOption writes it and requests a rebind.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected MessageListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBindingBinding header,
      PPPullRefreshHeaderView ptrSystemMsgList,
      RecyclerView rvSystemMsgList,
      SkeletonLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Registers the included header's binding as a child of this one.
    setContainedBinding(this.header);
    this.ptrSystemMsgList = ptrSystemMsgList;
    this.rvSystemMsgList = rvSystemMsgList;
    this.skeletonLayout = skeletonLayout;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static MessageListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MessageListActivityBinding>inflateInternal(inflater, R.layout.activity_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static MessageListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<MessageListActivityBinding>inflateInternal(inflater, R.layout.activity_message_list, null, false, component);
  }

  public static MessageListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that already exist; the view must come from activity_message_list for the cast
    // to hold.
    return (MessageListActivityBinding)bind(component, view, R.layout.activity_message_list);
  }
}
