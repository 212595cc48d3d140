/*
 * Declares the typed binding for the fragment_user_cars layout: an included header binding, a
 * MagicIndicator, a ViewPager and a bindable TitleBarOption. The subclass's setOption stores the
 * option and passes it on to the header. Inflate and bind overloads resolve the layout id through
 * inflateInternal or bind, with the default component when none is given.
 */
package com.alvotra.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvotra.android.mine.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for fragment_user_cars.
 */
public abstract class FragmentUserCarsBinding extends ViewDataBinding {
  /**
   * The included header layout's own binding. It is not a plain view.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written only by the subclass's setOption and read back by getOption.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected FragmentUserCarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBindingBinding header,
      MagicIndicator indicator,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Registers the header as a child binding of this one before the other views are stored.
    setContainedBinding(this.header);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  /**
   * Implementations flag bit 0x2 so the next bind pushes the option into the header.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static FragmentUserCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentUserCarsBinding>inflateInternal(inflater, R.layout.fragment_user_cars, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the view is returned standalone.
    return ViewDataBinding.<FragmentUserCarsBinding>inflateInternal(inflater, R.layout.fragment_user_cars, null, false, component);
  }

  public static FragmentUserCarsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserCarsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id on the view and casts it.
    return (FragmentUserCarsBinding)bind(component, view, R.layout.fragment_user_cars);
  }
}
