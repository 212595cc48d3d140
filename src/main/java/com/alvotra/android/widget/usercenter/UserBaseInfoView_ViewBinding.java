/*
 * Looks up four child views of a UserBaseInfoView by resource id under the source view and stores
 * them in the target's fields; unbind sets the same fields back to null and drops the target. The
 * constructor is marked for the UI thread, and unbind may run only once per binding.
 */
package com.alvotra.android.widget.usercenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public class UserBaseInfoView_ViewBinding<T extends UserBaseInfoView> implements Unbinder {
  protected T target;

  @UiThread
  public UserBaseInfoView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
    target.mTvAboutMe = Utils.findRequiredViewAsType(source, R.id.tv_about_me, "field 'mTvAboutMe'", TextView.class);
    target.mTvCheckMore = Utils.findRequiredViewAsType(source, R.id.tv_check_more, "field 'mTvCheckMore'", TextView.class);
    target.mImgDot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'mImgDot'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutInfo = null;
    target.mTvAboutMe = null;
    target.mTvCheckMore = null;
    target.mImgDot = null;

    this.target = null;
  }
}
