/*
 * Exposes typed, non-null references to the views of the activity_new_invitation layout: two
 * LinearLayout containers, a RecyclerView and three TextViews. No bindable variables are declared,
 * so the binding only spares callers their view lookups. All inflate overloads funnel into
 * ViewDataBinding.inflateInternal with R.layout.activity_new_invitation, and the bind overloads
 * attach to a view already inflated from that layout.
 */
package com.alvotra.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.mine.R;

/**
 * Binding for activity_new_invitation.
 */
public abstract class ActivityNewInvitationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutInvitationCode;

  @NonNull
  public final LinearLayout layoutShareContent;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView shareCancelBtn;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvTip;

  protected ActivityNewInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutInvitationCode,
      LinearLayout layoutShareContent,
      RecyclerView rvShare,
      TextView shareCancelBtn,
      TextView tvInvitationCode,
      TextView tvTip) {
    // _localFieldCount is the number of observable fields the subclass watches; the concrete class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInvitationCode = layoutInvitationCode;
    this.layoutShareContent = layoutShareContent;
    this.rvShare = rvShare;
    this.shareCancelBtn = shareCancelBtn;
    this.tvInvitationCode = tvInvitationCode;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityNewInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated overloads let a caller pass its own
    // component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityNewInvitationBinding>inflateInternal(inflater, R.layout.activity_new_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root's XML layout parameters are not resolved against a container, and
    // the view is returned detached.
    return ViewDataBinding.<ActivityNewInvitationBinding>inflateInternal(inflater, R.layout.activity_new_invitation, null, false, component);
  }

  public static ActivityNewInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_new_invitation; the layout id chooses the
    // binding class that is cast here.
    return (ActivityNewInvitationBinding)bind(component, view, R.layout.activity_new_invitation);
  }
}
