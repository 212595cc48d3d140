/*
 * Looks up the header's avatar, text, icon, progress and button views by id under the source view
 * and assigns them to the UserHeaderView's fields; unbind nulls the same fields and drops the
 * target. The constructor is marked for the UI thread, and the fields hold views only between
 * construction and unbind.
 */
package com.alvotra.android.widget.usercenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.common.view.PPBorderImageView;

public class UserHeaderView_ViewBinding<T extends UserHeaderView> implements Unbinder {
  protected T target;

  @UiThread
  public UserHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    // The avatar is requested as PPBorderImageView, so the layout must hold that view class at
    // this id or the type check fails.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_user_center_header, "field 'mIvAvatar'", PPBorderImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_name_user_center_header, "field 'mTvUserName'", TextView.class);
    target.mIvAuthStatus = Utils.findRequiredViewAsType(source, R.id.iv_auth_status_user_center_header, "field 'mIvAuthStatus'", ImageView.class);
    target.mIvCredit = Utils.findRequiredViewAsType(source, R.id.iv_credit_user_center_header, "field 'mIvCredit'", ImageView.class);
    target.mLlProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress_user_center_header, "field 'mLlProgress'", LinearLayout.class);
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress_user_center_header, "field 'mPbProgress'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress_user_center_header, "field 'mTvProgress'", TextView.class);
    target.mBtnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit_user_center_header, "field 'mBtnEdit'", FloatingActionButton.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields are cleared as well.
   */
  @CallSuper
  @Override
  public void unbind() {
    // The null check and the clearing both work on this one local reference; a repeated call
    // throws instead of passing silently.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mTvUserName = null;
    target.mIvAuthStatus = null;
    target.mIvCredit = null;
    target.mLlProgress = null;
    target.mPbProgress = null;
    target.mTvProgress = null;
    target.mBtnEdit = null;

    this.target = null;
  }
}
