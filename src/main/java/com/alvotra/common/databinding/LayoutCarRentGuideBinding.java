/*
 * Abstract data binding for the layout_car_rent_guide layout. It exposes that layout's views as
 * final fields and holds two bindable variables: a model for the text and an event handler for
 * clicks. The static inflate and bind factories either inflate the layout or attach to an existing
 * view through ViewDataBinding. The overloads without a component pass DataBindingUtil's default
 * component. Concrete subclasses supply setModel and setHandler, and these setters decide when the
 * views refresh.
 */
package com.alvotra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.ui.common.button.CommonBtnA;
import com.alvotra.common.R;
import com.alvotra.common.view.interfaces.RentCarGuideLayoutEventHandler;
import com.alvotra.common.view.interfaces.RentCarGuideLayoutModel;
import com.alvotra.common.view.widget.CarGuideListRowView;

public abstract class LayoutCarRentGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView carGuideBanner;

  @NonNull
  public final CommonBtnA carGuideJoin;

  @NonNull
  public final CarGuideListRowView carGuideRow1;

  @NonNull
  public final CarGuideListRowView carGuideRow2;

  @NonNull
  public final CarGuideListRowView carGuideRow3;

  @NonNull
  public final ImageView carGuideService;

  @NonNull
  public final TextView carGuideTitle;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final View layoutStatusBar;

  /**
   * Written only by the subclass's setModel; the getter returns whatever was last set, including
   * null.
   */
  @Bindable
  protected RentCarGuideLayoutModel mModel;

  @Bindable
  protected RentCarGuideLayoutEventHandler mHandler;

  /**
   * The views arrive already looked up by the subclass; _localFieldCount is how many observable
   * fields the subclass tracks for change notifications.
   */
  protected LayoutCarRentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView carGuideBanner, CommonBtnA carGuideJoin, CarGuideListRowView carGuideRow1,
      CarGuideListRowView carGuideRow2, CarGuideListRowView carGuideRow3,
      ImageView carGuideService, TextView carGuideTitle, RelativeLayout header,
      View layoutStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carGuideBanner = carGuideBanner;
    this.carGuideJoin = carGuideJoin;
    this.carGuideRow1 = carGuideRow1;
    this.carGuideRow2 = carGuideRow2;
    this.carGuideRow3 = carGuideRow3;
    this.carGuideService = carGuideService;
    this.carGuideTitle = carGuideTitle;
    this.header = header;
    this.layoutStatusBar = layoutStatusBar;
  }

  /**
   * Implementations must store the value in mModel and schedule a rebind, so that the text views
   * pick it up.
   */
  public abstract void setModel(@Nullable RentCarGuideLayoutModel model);

  @Nullable
  public RentCarGuideLayoutModel getModel() {
    return mModel;
  }

  /**
   * Implementations store the handler in mHandler; click handling reads it at click time.
   */
  public abstract void setHandler(@Nullable RentCarGuideLayoutEventHandler handler);

  @Nullable
  public RentCarGuideLayoutEventHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static LayoutCarRentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then delegates to the overload that names the layout
    // resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCarRentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_car_rent_guide into root (or not, per attachToRoot)
    // and returns its binding, cast to this type.
    return ViewDataBinding.<LayoutCarRentGuideBinding>inflateInternal(inflater, R.layout.layout_car_rent_guide, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCarRentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is inflated unattached and its layout params are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCarRentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCarRentGuideBinding>inflateInternal(inflater, R.layout.layout_car_rent_guide, null, false, component);
  }

  public static LayoutCarRentGuideBinding bind(@NonNull View view) {
    // The view must be the root of a layout_car_rent_guide inflation; bind resolves the binding
    // for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCarRentGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind(Object, View, int) looks up the binding class for the layout id, so the cast
    // holds only when the view belongs to this layout.
    return (LayoutCarRentGuideBinding)bind(component, view, R.layout.layout_car_rent_guide);
  }
}
