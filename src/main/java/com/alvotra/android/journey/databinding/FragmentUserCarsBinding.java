/*
 * Holds the typed view handles and the event-handler variable for the fragment_user_cars layout,
 * with static factories that either inflate that layout or attach to a view already inflated from
 * it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_user_cars, so the data binding runtime picks and builds the concrete subclass.
 * The four view fields are fixed at construction. The handler is the only value that changes
 * afterward, and it changes only through setHandler.
 */
package com.alvotra.android.journey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvotra.android.journey.R;
import com.alvotra.android.journey.view.fragment.UseCarsFragment.UserCarsEventHandler;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for fragment_user_cars.
 */
public abstract class FragmentUserCarsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Read by getHandler and by the subclass on each rebind; it is replaced through setHandler so
   * that the dirty flag and the change notice go with it.
   */
  @Bindable
  protected UserCarsEventHandler mHandler;

  protected FragmentUserCarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader,
      MagicIndicator indicator,
      TextView tvInvoice,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.indicator = indicator;
    this.tvInvoice = tvInvoice;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the generated subclass; a null handler leaves the invoice text with no click
   * listener after the next rebind.
   */
  public abstract void setHandler(@Nullable UserCarsEventHandler handler);

  @Nullable
  public UserCarsEventHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentUserCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil, which is null unless the app
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserCarsBinding>inflateInternal(inflater, R.layout.fragment_user_cars, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<FragmentUserCarsBinding>inflateInternal(inflater, R.layout.fragment_user_cars, null, false, component);
  }

  public static FragmentUserCarsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserCarsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a fragment_user_cars layout, since the runtime resolves the binding
    // by that layout id.
    return (FragmentUserCarsBinding)bind(component, view, R.layout.fragment_user_cars);
  }
}
