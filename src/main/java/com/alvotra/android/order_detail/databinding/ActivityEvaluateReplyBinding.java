/*
 * Base binding type for activity_evaluate_reply, exposing an EditText and three TextViews for
 * cancel, comment count and submit. The static inflate and bind overloads all end in
 * inflateInternal or bind with this layout id, and use the default component when the caller gives
 * none.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;

/**
 * Binding for activity_evaluate_reply.
 */
public abstract class ActivityEvaluateReplyBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvSubmit;

  protected ActivityEvaluateReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText,
      TextView tvCancel,
      TextView tvCommentsCount,
      TextView tvSubmit) {
    // All four views are marked NonNull, so a subclass must supply each of them from its mapped
    // bindings.
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.tvCancel = tvCancel;
    this.tvCommentsCount = tvCommentsCount;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityEvaluateReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so the four-argument form does the actual inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluateReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEvaluateReplyBinding>inflateInternal(inflater, R.layout.activity_evaluate_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEvaluateReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluateReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the returned root gets no layout params from a container until
    // the caller adds it to one.
    return ViewDataBinding.<ActivityEvaluateReplyBinding>inflateInternal(inflater, R.layout.activity_evaluate_reply, null, false, component);
  }

  public static ActivityEvaluateReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvaluateReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base finds for the view, with the layout id naming the layout it
    // must come from.
    return (ActivityEvaluateReplyBinding)bind(component, view, R.layout.activity_evaluate_reply);
  }
}
