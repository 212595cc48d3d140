/*
 * Holds the typed view references for the message-list layout, with its list, pull-to-refresh
 * header, empty-text view, progress view and included error layout. It also holds one bindable
 * ErrorViewOption variable. The static inflate and bind methods all end in the data-binding
 * library with the same layout id. The concrete subclass maps the views and applies the error
 * option to the included layout. The fields are final and are set once in the constructor.
 */
package com.alvotra.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.message.R;
import com.alvotra.common.databinding.LayoutErrorBindingBinding;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.android.common.view.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.PageLoadingView;

public abstract class MessageListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final LayoutErrorBindingBinding layoutError;

  @NonNull
  public final PageLoadingView layoutProgress;

  @NonNull
  public final ListView lvSystemMsgList;

  @NonNull
  public final PPPullRefreshHeaderView ptrSystemMsgList;

  @NonNull
  public final TextView tvNoMessage;

  /**
   * This is the only data-binding variable of this layout. The generated subclass passes it on to
   * the included error layout when it rebinds.
   */
  @Bindable
  protected ErrorViewOption mErrorOption;

  /**
   * Subclasses pass the views already found in the inflated hierarchy. _localFieldCount is the
   * number of observable fields that the binding tracks.
   */
  protected MessageListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flList, LayoutErrorBindingBinding layoutError, PageLoadingView layoutProgress,
      ListView lvSystemMsgList, PPPullRefreshHeaderView ptrSystemMsgList, TextView tvNoMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flList = flList;
    this.layoutError = layoutError;
    // The included error layout is registered as a child binding, so it takes part in this
    // binding's lifecycle and rebinds.
    setContainedBinding(this.layoutError);
    this.layoutProgress = layoutProgress;
    this.lvSystemMsgList = lvSystemMsgList;
    this.ptrSystemMsgList = ptrSystemMsgList;
    this.tvNoMessage = tvNoMessage;
  }

  @Nullable
  public ErrorViewOption getErrorOption() {
    return mErrorOption;
  }

  /**
   * This method is abstract because the generated implementation has to mark its dirty flags and
   * schedule a rebind, not just store the value.
   */
  public abstract void setErrorOption(@Nullable ErrorViewOption errorOption);

  @NonNull
  public static MessageListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is inflated from fragment_msg_list_view into root. It is attached only when
    // attachToRoot is true.
    return ViewDataBinding.<MessageListFragmentBinding>inflateInternal(inflater, R.layout.fragment_msg_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static MessageListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<MessageListFragmentBinding>inflateInternal(inflater, R.layout.fragment_msg_list_view, null, false, component);
  }

  public static MessageListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The view must come from fragment_msg_list_view,
    // because the cast assumes the binding class for that layout.
    return (MessageListFragmentBinding)bind(component, view, R.layout.fragment_msg_list_view);
  }
}
