/*
 * Exposes four views of the activity_illegal_submit layout as final fields: a Button, an EditText,
 * an UploadPhotoView and a CommonListRowB. It also holds one bindable TitleBarOption, read through
 * getOption. The static inflate and bind overloads all resolve through ViewDataBinding using
 * R.layout.activity_illegal_submit, and default the component to
 * DataBindingUtil.getDefaultComponent().
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.view.widget.CommonListRowB;
import com.alvotra.common.view.widget.TitleBarOption;
import com.alvotra.common.view.widget.UploadPhotoView;

public abstract class ActivityIllegalSubmitBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editExtra;

  @NonNull
  public final UploadPhotoView layoutUpload;

  @NonNull
  public final CommonListRowB rowTime;

  @Bindable
  protected TitleBarOption mOption;

  /**
   * Unlike ActivityIllegalRecordBinding, no included binding is passed here; the header include is
   * held privately by the subclass, which registers it itself.
   */
  protected ActivityIllegalSubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText editExtra, UploadPhotoView layoutUpload,
      CommonListRowB rowTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editExtra = editExtra;
    this.layoutUpload = layoutUpload;
    this.rowTime = rowTime;
  }

  /**
   * Implemented by ActivityIllegalSubmitBindingImpl, which stores the value, sets its dirty bit
   * and requests a rebind.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityIllegalSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIllegalSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root supplies only layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<ActivityIllegalSubmitBinding>inflateInternal(inflater, R.layout.activity_illegal_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIllegalSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIllegalSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached view without parent layout
    // parameters.
    return ViewDataBinding.<ActivityIllegalSubmitBinding>inflateInternal(inflater, R.layout.activity_illegal_submit, null, false, component);
  }

  public static ActivityIllegalSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIllegalSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_illegal_submit layout, since the lookup
    // is keyed by that layout id.
    return (ActivityIllegalSubmitBinding)bind(component, view, R.layout.activity_illegal_submit);
  }
}
