/*
 * Gives callers the photo guide screen's views as typed fields and keeps the title-bar option
 * shown in its header. The static inflate and bind methods route through the default component to
 * inflateInternal or bind, with the activity_car_photo_guide layout id. The concrete subclass maps
 * the views and implements setOption.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Binding for activity_car_photo_guide.
 */
public abstract class ActivityCarPhotoGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAlbumCarPhotoGuide;

  @NonNull
  public final Button btnPlayCarPhotoGuide;

  /**
   * Child binding for the shared header layout; the screen's option reaches the title bar only
   * through it.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final ImageView ivGuideCarPhotoGuide;

  @NonNull
  public final ImageView ivTemplateCarPhotoGuide;

  @NonNull
  public final TextView tvGuideCarPhotoGuide;

  @NonNull
  public final TextView tvTemplateCarPhotoGuide;

  /**
   * Marked bindable so a change can be announced under the option property id; it is read back
   * through getOption.
   */
  @Bindable
  protected TitleBarOption mOption;

  protected ActivityCarPhotoGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAlbumCarPhotoGuide,
      Button btnPlayCarPhotoGuide,
      LayoutHeaderBindingBinding header,
      ImageView ivGuideCarPhotoGuide,
      ImageView ivTemplateCarPhotoGuide,
      TextView tvGuideCarPhotoGuide,
      TextView tvTemplateCarPhotoGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlbumCarPhotoGuide = btnAlbumCarPhotoGuide;
    this.btnPlayCarPhotoGuide = btnPlayCarPhotoGuide;
    this.header = header;
    // Reads the header field, so it has to follow the assignment above; it links the header back
    // to this binding, which then drives the header's rebinds.
    setContainedBinding(this.header);
    this.ivGuideCarPhotoGuide = ivGuideCarPhotoGuide;
    this.ivTemplateCarPhotoGuide = ivTemplateCarPhotoGuide;
    this.tvGuideCarPhotoGuide = tvGuideCarPhotoGuide;
    this.tvTemplateCarPhotoGuide = tvTemplateCarPhotoGuide;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind rather than
   * updating views at once.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityCarPhotoGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless the app set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarPhotoGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarPhotoGuideBinding>inflateInternal(inflater, R.layout.activity_car_photo_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarPhotoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarPhotoGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarPhotoGuideBinding>inflateInternal(inflater, R.layout.activity_car_photo_guide, null, false, component);
  }

  public static ActivityCarPhotoGuideBinding bind(@NonNull View view) {
    // The view must be the root of an activity_car_photo_guide inflation for the cast to this
    // binding type to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarPhotoGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarPhotoGuideBinding)bind(component, view, R.layout.activity_car_photo_guide);
  }
}
