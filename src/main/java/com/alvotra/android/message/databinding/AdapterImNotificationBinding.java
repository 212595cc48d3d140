package com.alvotra.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.message.R;
import com.alvotra.android.message.model.DataMessage.DataMsgItem;

/**
 * Binding for adapter_im_notification.
 */
public abstract class AdapterImNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final ImageView msgIcon;

  @NonNull
  public final ImageView msgImage;

  @NonNull
  public final TextView msgMore;

  @NonNull
  public final TextView msgTime;

  @Bindable
  protected DataMsgItem mMsgItem;

  protected AdapterImNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose,
      TextView msgContent,
      ImageView msgIcon,
      ImageView msgImage,
      TextView msgMore,
      TextView msgTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.msgContent = msgContent;
    this.msgIcon = msgIcon;
    this.msgImage = msgImage;
    this.msgMore = msgMore;
    this.msgTime = msgTime;
  }

  public abstract void setMsgItem(@Nullable DataMsgItem msgItem);

  @Nullable
  public DataMsgItem getMsgItem() {
    return mMsgItem;
  }

  @NonNull
  public static AdapterImNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterImNotificationBinding>inflateInternal(inflater, R.layout.adapter_im_notification, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterImNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterImNotificationBinding>inflateInternal(inflater, R.layout.adapter_im_notification, null, false, component);
  }

  public static AdapterImNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterImNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterImNotificationBinding)bind(component, view, R.layout.adapter_im_notification);
  }
}
