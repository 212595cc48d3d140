/*
 * Gives typed, non-null references to every view in the user-center header layout, so callers can
 * reach them without looking up ids. The constructor only stores the views it is handed. A
 * subclass must pass them in the constructor's fixed parameter order after casting them from its
 * mapped views. The inflate overloads create the layout from R.layout.layout_user_center_header
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones that take it explicitly.
 */
package com.alvotra.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.mine.R;
import com.alvotra.common.view.widget.FlowLayout;
import com.alvotra.common.view.widget.PPBorderImageView;

/**
 * Abstract: objects come from the inflate and bind factories, and a concrete subclass such as
 * LayoutUserCenterHeaderBindingImpl fills these fields.
 */
public abstract class LayoutUserCenterHeaderBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned exactly once in the constructor, so none can be
   * repointed after binding. Each holds whatever object the subclass cast from its mapped view
   * array, so if the layout's view class differs from the declared field type, building the
   * binding fails with a ClassCastException.
   */
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ConstraintLayout clDriverHistory;

  @NonNull
  public final ConstraintLayout clShareRecord;

  @NonNull
  public final FlowLayout flBaseInfo;

  @NonNull
  public final FlowLayout flComment;

  @NonNull
  public final FlowLayout flInterest;

  @NonNull
  public final FrameLayout flShareCar;

  @NonNull
  public final ImageView ivAboutMe;

  @NonNull
  public final PPBorderImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ImageView ivCommentMore;

  @NonNull
  public final ImageView ivShareCarMore;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvCert;

  @NonNull
  public final RecyclerView rvExperienceModel;

  @NonNull
  public final RecyclerView rvShareCar;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvBaseInfoText;

  @NonNull
  public final TextView tvCertText;

  @NonNull
  public final TextView tvCommentText;

  @NonNull
  public final TextView tvDriverCount;

  @NonNull
  public final TextView tvDriverCountText;

  @NonNull
  public final TextView tvDriverHistoryText;

  @NonNull
  public final TextView tvDriverModel;

  @NonNull
  public final TextView tvDriverModelText;

  @NonNull
  public final TextView tvDriverScore;

  @NonNull
  public final TextView tvDriverScoreText;

  @NonNull
  public final TextView tvDriverTime;

  @NonNull
  public final TextView tvDriverTimeText;

  @NonNull
  public final TextView tvExperienceModelText;

  @NonNull
  public final TextView tvHistoryOrder;

  @NonNull
  public final TextView tvHistoryOrderText;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderRate;

  @NonNull
  public final TextView tvOrderRateText;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvShareCar;

  @NonNull
  public final TextView tvShareRecord;

  @NonNull
  public final TextView tvTakeTime;

  @NonNull
  public final TextView tvTakeTimeText;

  /**
   * Parameters follow the alphabetical order of the field names, and callers pass their views by
   * position. Many parameters share the type TextView, so swapping two of them still compiles but
   * gives each field the other's view. For example, whatever comes first after _localFieldCount
   * becomes btnEdit.
   */
  protected LayoutUserCenterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit, Button btnLogout, ConstraintLayout clDriverHistory,
      ConstraintLayout clShareRecord, FlowLayout flBaseInfo, FlowLayout flComment,
      FlowLayout flInterest, FrameLayout flShareCar, ImageView ivAboutMe, PPBorderImageView ivAvatar,
      ImageView ivAvatarBg, ImageView ivCommentMore, ImageView ivShareCarMore, ImageView ivVip,
      LinearLayout llImg, ProgressBar pbProgress, RecyclerView rvCert,
      RecyclerView rvExperienceModel, RecyclerView rvShareCar, TextView tvAboutMe,
      TextView tvBaseInfoText, TextView tvCertText, TextView tvCommentText, TextView tvDriverCount,
      TextView tvDriverCountText, TextView tvDriverHistoryText, TextView tvDriverModel,
      TextView tvDriverModelText, TextView tvDriverScore, TextView tvDriverScoreText,
      TextView tvDriverTime, TextView tvDriverTimeText, TextView tvExperienceModelText,
      TextView tvHistoryOrder, TextView tvHistoryOrderText, TextView tvInterest, TextView tvLevel,
      TextView tvName, TextView tvOrderRate, TextView tvOrderRateText, TextView tvProgress,
      TextView tvShareCar, TextView tvShareRecord, TextView tvTakeTime, TextView tvTakeTimeText) {
    // The local field count tells the base class how many observable values to track for change
    // callbacks; the concrete subclass passes 0, so none are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnLogout = btnLogout;
    this.clDriverHistory = clDriverHistory;
    this.clShareRecord = clShareRecord;
    this.flBaseInfo = flBaseInfo;
    this.flComment = flComment;
    this.flInterest = flInterest;
    this.flShareCar = flShareCar;
    this.ivAboutMe = ivAboutMe;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivCommentMore = ivCommentMore;
    this.ivShareCarMore = ivShareCarMore;
    this.ivVip = ivVip;
    this.llImg = llImg;
    this.pbProgress = pbProgress;
    this.rvCert = rvCert;
    this.rvExperienceModel = rvExperienceModel;
    this.rvShareCar = rvShareCar;
    this.tvAboutMe = tvAboutMe;
    this.tvBaseInfoText = tvBaseInfoText;
    this.tvCertText = tvCertText;
    this.tvCommentText = tvCommentText;
    this.tvDriverCount = tvDriverCount;
    this.tvDriverCountText = tvDriverCountText;
    this.tvDriverHistoryText = tvDriverHistoryText;
    this.tvDriverModel = tvDriverModel;
    this.tvDriverModelText = tvDriverModelText;
    this.tvDriverScore = tvDriverScore;
    this.tvDriverScoreText = tvDriverScoreText;
    this.tvDriverTime = tvDriverTime;
    this.tvDriverTimeText = tvDriverTimeText;
    this.tvExperienceModelText = tvExperienceModelText;
    this.tvHistoryOrder = tvHistoryOrder;
    this.tvHistoryOrderText = tvHistoryOrderText;
    this.tvInterest = tvInterest;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvOrderRate = tvOrderRate;
    this.tvOrderRateText = tvOrderRateText;
    this.tvProgress = tvProgress;
    this.tvShareCar = tvShareCar;
    this.tvShareRecord = tvShareRecord;
    this.tvTakeTime = tvTakeTime;
    this.tvTakeTimeText = tvTakeTimeText;
  }

  /**
   * Preferred entry point: uses the process-wide default component, and when attachToRoot is true
   * the header is also added to root besides being returned through the binding.
   */
  @NonNull
  public static LayoutUserCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutUserCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed header layout and returns the binding tied to its root
    // view; if attachToRoot is false, root only supplies LayoutParams for the header's top view.
    // The explicit type argument gives the return type, which is why the unchecked warning is
    // suppressed.
    return ViewDataBinding.<LayoutUserCenterHeaderBinding>inflateInternal(inflater, R.layout.layout_user_center_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the header's top view gets no LayoutParams from a container; code
    // that adds the view later must supply them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutUserCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false; the returned view is
    // not attached to anything.
    return ViewDataBinding.<LayoutUserCenterHeaderBinding>inflateInternal(inflater, R.layout.layout_user_center_header, null, false, component);
  }

  /**
   * For a view that was already inflated from layout_user_center_header; uses the default
   * component instead of inflating again.
   */
  public static LayoutUserCenterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static LayoutUserCenterHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for this layout id on the given view; the cast is needed
    // because it returns the general ViewDataBinding type.
    return (LayoutUserCenterHeaderBinding)bind(component, view, R.layout.layout_user_center_header);
  }
}
