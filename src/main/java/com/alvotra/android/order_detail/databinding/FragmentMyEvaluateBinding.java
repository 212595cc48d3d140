/*
 * Provides typed access to the views of the fragment_my_evaluate layout, including the binding of
 * an included star-and-label layout. The inflate methods create a new tree and the bind methods
 * wrap an existing one. Both pass through the data binding library, which builds the concrete
 * subclass and supplies the views and the included binding to the protected constructor. The
 * constructor links that included binding to this one, so the two are handled as a unit.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.view.widget.PPBorderImageView;

public abstract class FragmentMyEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final PPBorderImageView ivAvatar;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final PPBorderImageView ivUser;

  /**
   * This field is a binding, not a view; its own fields reach the views inside the included
   * layout.
   */
  @NonNull
  public final LayoutEvaluateStarAndLabelBinding layoutStarAndLabel;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCarOwner;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalEvaluateText;

  @NonNull
  public final TextView tvUser;

  /**
   * The image parameters ivAvatar and ivUser share a type, as do the eight text parameters, so
   * argument order must match the field each one is meant for.
   */
  protected FragmentMyEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, PPBorderImageView ivAvatar, ImageView ivCar,
      PPBorderImageView ivUser, LayoutEvaluateStarAndLabelBinding layoutStarAndLabel,
      TextView tvCar, TextView tvCarOwner, TextView tvContent, TextView tvDate,
      TextView tvDescription, TextView tvName, TextView tvTotalEvaluateText, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivAvatar = ivAvatar;
    this.ivCar = ivCar;
    this.ivUser = ivUser;
    this.layoutStarAndLabel = layoutStarAndLabel;
    // Registers the included binding as contained by this one, so its rebind requests are routed
    // through this binding instead of running separately.
    setContainedBinding(this.layoutStarAndLabel);
    this.tvCar = tvCar;
    this.tvCarOwner = tvCarOwner;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvTotalEvaluateText = tvTotalEvaluateText;
    this.tvUser = tvUser;
  }

  /**
   * root gives the new view its layout parameters, and attachToRoot adds the view to root when
   * true.
   */
  @NonNull
  public static FragmentMyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_my_evaluate and returns the binding created for that layout id.
    return ViewDataBinding.<FragmentMyEvaluateBinding>inflateInternal(inflater, R.layout.fragment_my_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentMyEvaluateBinding>inflateInternal(inflater, R.layout.fragment_my_evaluate, null, false, component);
  }

  /**
   * view must be the root of a tree from fragment_my_evaluate, since the layout id selects the
   * binding class.
   */
  public static FragmentMyEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding from the base bind to this type.
    return (FragmentMyEvaluateBinding)bind(component, view, R.layout.fragment_my_evaluate);
  }
}
