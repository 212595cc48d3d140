/*
 * Declares the two bindable variables of the widget_record layout, a ClickHandler and a
 * RecordItem, with getters that return whatever was last set. The setters are abstract. In the
 * implementing class each setter stores the value, marks its dirty bit, notifies observers and
 * schedules a rebind. The static inflate and bind overloads route to ViewDataBinding with the
 * widget_record layout id, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.illegal.RecordItem;
import com.alvotra.android.order_detail.view.widget.illegal.IllegalRecordItem.ClickHandler;

/**
 * Binding for widget_record.
 */
public abstract class IllegalRecordViewBinding extends ViewDataBinding {
  @Bindable
  protected ClickHandler mClickHandler;

  @Bindable
  protected RecordItem mRecord;

  protected IllegalRecordViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The subclass passes 0 here because neither variable is observed for field changes.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null; the implementation then ignores clicks because it requires a non-null handler.
   */
  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  @Nullable
  public ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Accepts null; the next bind then empties the text and hides the check-more view.
   */
  public abstract void setRecord(@Nullable RecordItem record);

  @Nullable
  public RecordItem getRecord() {
    return mRecord;
  }

  @NonNull
  public static IllegalRecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IllegalRecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<IllegalRecordViewBinding>inflateInternal(inflater, R.layout.widget_record, root, attachToRoot, component);
  }

  @NonNull
  public static IllegalRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IllegalRecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<IllegalRecordViewBinding>inflateInternal(inflater, R.layout.widget_record, null, false, component);
  }

  public static IllegalRecordViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IllegalRecordViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated widget_record layout.
    return (IllegalRecordViewBinding)bind(component, view, R.layout.widget_record);
  }
}
