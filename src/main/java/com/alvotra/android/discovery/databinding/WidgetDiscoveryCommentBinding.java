/*
 * The abstract binding type for the widget_discovery_comment layout, exposing its eighteen views
 * as non-null fields. These are the outer commentParams container, the avatar, the three comment
 * images, the recommendation block and the text views. Its static factories all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * pass DataBindingUtil's default one.
 */
package com.alvotra.android.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.discovery.R;
import com.alvotra.common.view.widget.PPBorderImageView;
import com.alvotra.common.view.widget.RatioImageView;

public abstract class WidgetDiscoveryCommentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout commentParams;

  @NonNull
  public final PPBorderImageView imgAvatar;

  @NonNull
  public final RatioImageView imgComment1;

  @NonNull
  public final RatioImageView imgComment2;

  @NonNull
  public final RatioImageView imgComment3;

  @NonNull
  public final ImageView imgCommentRecommend;

  @NonNull
  public final ImageView ivCommentThumb;

  @NonNull
  public final RelativeLayout layoutRecommend;

  @NonNull
  public final TextView tvCarLikeCount;

  @NonNull
  public final TextView tvCarMake;

  @NonNull
  public final TextView tvCarPrice;

  @NonNull
  public final TextView tvCommentDesc;

  @NonNull
  public final TextView tvCommentLabel;

  @NonNull
  public final TextView tvCommentRead;

  @NonNull
  public final TextView tvCommentThumb;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvCommentUsername;

  /**
   * Receives the views already located by the generated implementation in this fixed order; the
   * implementation passes 0 local fields, since nothing in this layout is observed.
   */
  protected WidgetDiscoveryCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout commentParams, PPBorderImageView imgAvatar,
      RatioImageView imgComment1, RatioImageView imgComment2, RatioImageView imgComment3,
      ImageView imgCommentRecommend, ImageView ivCommentThumb, RelativeLayout layoutRecommend,
      TextView tvCarLikeCount, TextView tvCarMake, TextView tvCarPrice, TextView tvCommentDesc,
      TextView tvCommentLabel, TextView tvCommentRead, TextView tvCommentThumb,
      TextView tvCommentTime, TextView tvCommentTitle, TextView tvCommentUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentParams = commentParams;
    this.imgAvatar = imgAvatar;
    this.imgComment1 = imgComment1;
    this.imgComment2 = imgComment2;
    this.imgComment3 = imgComment3;
    this.imgCommentRecommend = imgCommentRecommend;
    this.ivCommentThumb = ivCommentThumb;
    this.layoutRecommend = layoutRecommend;
    this.tvCarLikeCount = tvCarLikeCount;
    this.tvCarMake = tvCarMake;
    this.tvCarPrice = tvCarPrice;
    this.tvCommentDesc = tvCommentDesc;
    this.tvCommentLabel = tvCommentLabel;
    this.tvCommentRead = tvCommentRead;
    this.tvCommentThumb = tvCommentThumb;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentTitle = tvCommentTitle;
    this.tvCommentUsername = tvCommentUsername;
  }

  @NonNull
  public static WidgetDiscoveryCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root; when false, root only
    // supplies layout parameters and the caller must add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDiscoveryCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument supplies binding adapters for the layout; callers normally use the
    // overloads that pass the default component.
    return ViewDataBinding.<WidgetDiscoveryCommentBinding>inflateInternal(inflater, R.layout.widget_discovery_comment, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDiscoveryCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its root layout parameters are not
    // resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDiscoveryCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, the same as calling the first overload without a
    // container.
    return ViewDataBinding.<WidgetDiscoveryCommentBinding>inflateInternal(inflater, R.layout.widget_discovery_comment, null, false, component);
  }

  public static WidgetDiscoveryCommentBinding bind(@NonNull View view) {
    // For a view already inflated from widget_discovery_comment; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDiscoveryCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the binding that matches the given layout id.
    return (WidgetDiscoveryCommentBinding)bind(component, view, R.layout.widget_discovery_comment);
  }
}
