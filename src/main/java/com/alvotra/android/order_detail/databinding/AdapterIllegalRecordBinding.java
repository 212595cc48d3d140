/*
 * Declares the typed view holder for one adapter_illegal_record row: a car image and five text
 * views, plus two bindable variables, the IllegalRecord shown and a PeccancyAdapter.ClickHandler.
 * The implementation reads the record's fields into the views when it rebinds. A long press on the
 * row hands the current record to the handler. Instances come from the static inflate and bind
 * factories, which all resolve through ViewDataBinding with this layout id.
 */
package com.alvotra.android.order_detail.databinding;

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

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.illegal.IllegalRecord;
import com.alvotra.android.order_detail.view.adapter.PeccancyAdapter;

public abstract class AdapterIllegalRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCarCover;

  @NonNull
  public final TextView tvIllegalTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvStatus;

  /**
   * Row data read by the implementation's executeBindings; it may be null, which leaves every text
   * empty.
   */
  @Bindable
  protected IllegalRecord mRecord;

  /**
   * Receives the row's long-press; read when the press happens, not when the row rebinds.
   */
  @Bindable
  protected PeccancyAdapter.ClickHandler mClickHandler;

  protected AdapterIllegalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCarCover, TextView tvIllegalTime, TextView tvName, TextView tvOrderTime,
      TextView tvPlate, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCarCover = ivCarCover;
    this.tvIllegalTime = tvIllegalTime;
    this.tvName = tvName;
    this.tvOrderTime = tvOrderTime;
    this.tvPlate = tvPlate;
    this.tvStatus = tvStatus;
  }

  /**
   * The implementation stores the record, sets its dirty bit and requests a rebind.
   */
  public abstract void setRecord(@Nullable IllegalRecord record);

  @Nullable
  public IllegalRecord getRecord() {
    return mRecord;
  }

  /**
   * The implementation stores the handler and requests a rebind, though the views do not depend on
   * it.
   */
  public abstract void setClickHandler(@Nullable PeccancyAdapter.ClickHandler clickHandler);

  @Nullable
  public PeccancyAdapter.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static AdapterIllegalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static AdapterIllegalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the row gets its layout params from that parent; with attachToRoot
    // true it is also added to it.
    return ViewDataBinding.<AdapterIllegalRecordBinding>inflateInternal(inflater, R.layout.adapter_illegal_record, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterIllegalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static AdapterIllegalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row view is returned detached.
    return ViewDataBinding.<AdapterIllegalRecordBinding>inflateInternal(inflater, R.layout.adapter_illegal_record, null, false, component);
  }

  @NonNull
  public static AdapterIllegalRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static AdapterIllegalRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a row view that was already inflated from this layout.
    return (AdapterIllegalRecordBinding)bind(component, view, R.layout.adapter_illegal_record);
  }
}
