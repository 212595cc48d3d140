/*
 * Connects OCarListNormalView's annotated fields to the views in its inflated layout and later
 * clears them. The constructor looks up each id under the source view and casts the result to the
 * field's type. A missing id or a view of another type fails there, and the error message names
 * the quoted field. unbind sets every field back to null and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.alvotra.android.widget.ocardetails;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public class OCarListNormalView_ViewBinding<T extends OCarListNormalView> implements Unbinder {
  /**
   * Becomes null after unbind, which is how unbind detects a repeated call.
   */
  protected T target;

  @UiThread
  public OCarListNormalView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the view is absent, it fails instead of leaving the field null.
    target.mTvMake = Utils.findRequiredViewAsType(source, R.id.tv_make, "field 'mTvMake'", TextView.class);
    target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'mTvPlateNumber'", TextView.class);
    target.mTvPriceDay = Utils.findRequiredViewAsType(source, R.id.tv_price_day, "field 'mTvPriceDay'", TextView.class);
    target.mTvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'mTvPriceUnit'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mFlTip = Utils.findRequiredViewAsType(source, R.id.fl_tip_adapter_ocar_list, "field 'mFlTip'", FrameLayout.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip_adapter_ocar_list, "field 'mTvTip'", TextView.class);
    target.mTvGarage = Utils.findRequiredViewAsType(source, R.id.tv_garage_apply_content, "field 'mTvGarage'", TextView.class);
    target.mTvModuleInfo = Utils.findRequiredViewAsType(source, R.id.tv_module_info, "field 'mTvModuleInfo'", TextView.class);
    target.mIvAtMt = Utils.findRequiredViewAsType(source, R.id.img_at_mt, "field 'mIvAtMt'", ImageView.class);
    target.mFuncsBarView = Utils.findRequiredViewAsType(source, R.id.funcs_bar, "field 'mFuncsBarView'", OCarFuncsBar.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.view_calendar_ocar_list, "field 'mCalendarView'", OCarListCalendarView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.im_car_avatar_useless, "field 'mIvAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the target's references to its child views.
    target.mTvMake = null;
    target.mTvPlateNumber = null;
    target.mTvPriceDay = null;
    target.mTvPriceUnit = null;
    target.mTvStatus = null;
    target.mFlTip = null;
    target.mTvTip = null;
    target.mTvGarage = null;
    target.mTvModuleInfo = null;
    target.mIvAtMt = null;
    target.mFuncsBarView = null;
    target.mCalendarView = null;
    target.mIvAvatar = null;

    // Clearing the target is what makes the guard above throw on the next call.
    this.target = null;
  }
}
