/*
 * Typed view holder for the activity_code_login layout. The back button, a content RelativeLayout,
 * a CodeView and five TextViews are final fields, filled by ActivityCodeLoginBindingImpl through
 * the protected constructor. The inflate overloads create the layout, the bind overloads wrap a
 * view already inflated from it, and every path reaches ViewDataBinding with
 * R.layout.activity_code_login. Overloads without a component argument use DataBindingUtil's
 * default.
 */
package com.alvotra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.common.R;
import com.alvotra.common.view.widget.codeview.CodeView;

public abstract class ActivityCodeLoginBinding extends ViewDataBinding {

  public final ImageButton btnLeft;

  public final CodeView icv;

  public final RelativeLayout layoutContent;

  public final TextView tvCountdown;

  public final TextView tvNoReceive;

  public final TextView tvSpeech;

  public final TextView tvTitle;

  public final TextView tvToPhone;

  /**
   * Parameters follow alphabetical field order rather than layout order, so the subclass must pass
   * each looked-up view in exactly this position.
   */
  protected ActivityCodeLoginBinding(Object _bindingComponent, View _root,
      final int _localFieldCount, final ImageButton btnLeft, final CodeView icv,
      final RelativeLayout layoutContent, final TextView tvCountdown, final TextView tvNoReceive,
      final TextView tvSpeech, final TextView tvTitle, final TextView tvToPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.icv = icv;
    this.layoutContent = layoutContent;
    this.tvCountdown = tvCountdown;
    this.tvNoReceive = tvNoReceive;
    this.tvSpeech = tvSpeech;
    this.tvTitle = tvTitle;
    this.tvToPhone = tvToPhone;
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    return ViewDataBinding.<ActivityCodeLoginBinding>inflateInternal(inflater, R.layout.activity_code_login, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // When attachToRoot is true, the inflater adds the new tree to root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    return ViewDataBinding.<ActivityCodeLoginBinding>inflateInternal(inflater, R.layout.activity_code_login, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of an activity_code_login tree.
   */
  public static ActivityCodeLoginBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeLoginBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    return (ActivityCodeLoginBinding)bind(bindingComponent, view, R.layout.activity_code_login);
  }
}
