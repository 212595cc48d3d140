/*
 * Gives typed access to the views of activity_owner_register_guide (a confirm Button, a close
 * ImageButton, three navigation TextViews and a ViewPager) and holds a bindable ClickHandler. The
 * handler is read back through getClickHandler and assigned through the abstract setClickHandler.
 * The concrete subclass implements setClickHandler so that clicks on the two buttons reach the
 * handler. The inflate and bind overloads all resolve to the activity_owner_register_guide layout,
 * either by inflating it or by binding a view already built from it.
 */
package com.alvotra.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvotra.android.activity.OwnerRegisterGuideActivity.ClickHandler;
import com.alvotra.android.mine.R;

/**
 * Binding for activity_owner_register_guide.
 */
public abstract class ActivityOwnerRegisterGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOkOwnerRegisterGuide;

  @NonNull
  public final ImageButton ibCloseOwnerRegisterGuide;

  @NonNull
  public final TextView tvNav1OwnerRegisterGuide;

  @NonNull
  public final TextView tvNav2OwnerRegisterGuide;

  @NonNull
  public final TextView tvNav3OwnerRegisterGuide;

  @NonNull
  public final ViewPager vpViewPagerOwnerRegisterGuide;

  /**
   * Stays null until setClickHandler runs; the subclass ignores button clicks while it is null.
   */
  @Bindable
  protected ClickHandler mClickHandler;

  protected ActivityOwnerRegisterGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOkOwnerRegisterGuide,
      ImageButton ibCloseOwnerRegisterGuide,
      TextView tvNav1OwnerRegisterGuide,
      TextView tvNav2OwnerRegisterGuide,
      TextView tvNav3OwnerRegisterGuide,
      ViewPager vpViewPagerOwnerRegisterGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkOwnerRegisterGuide = btnOkOwnerRegisterGuide;
    this.ibCloseOwnerRegisterGuide = ibCloseOwnerRegisterGuide;
    this.tvNav1OwnerRegisterGuide = tvNav1OwnerRegisterGuide;
    this.tvNav2OwnerRegisterGuide = tvNav2OwnerRegisterGuide;
    this.tvNav3OwnerRegisterGuide = tvNav3OwnerRegisterGuide;
    this.vpViewPagerOwnerRegisterGuide = vpViewPagerOwnerRegisterGuide;
  }

  /**
   * The subclass stores the handler and requests a rebind. Its click listeners are set once and
   * look the handler up on each click, so the handler can be swapped at any time.
   */
  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  @Nullable
  public ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityOwnerRegisterGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated overload takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOwnerRegisterGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityOwnerRegisterGuideBinding>inflateInternal(inflater, R.layout.activity_owner_register_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOwnerRegisterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOwnerRegisterGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root itself.
    return ViewDataBinding.<ActivityOwnerRegisterGuideBinding>inflateInternal(inflater, R.layout.activity_owner_register_guide, null, false, component);
  }

  public static ActivityOwnerRegisterGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOwnerRegisterGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_owner_register_guide; the layout id picks the
    // binding class that is cast here.
    return (ActivityOwnerRegisterGuideBinding)bind(component, view, R.layout.activity_owner_register_guide);
  }
}
