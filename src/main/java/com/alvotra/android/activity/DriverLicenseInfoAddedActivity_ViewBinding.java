/*
 * Looks up each view this activity's layout needs by id and stores it in the activity's fields,
 * and routes taps on the submit button to submitData. The constructor must run once before unbind,
 * which nulls those fields and the saved button reference. A second unbind call throws instead of
 * clearing again.
 */
package com.alvotra.android.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.widget.usercenter.UserDriverLicenseInfoView;

public class DriverLicenseInfoAddedActivity_ViewBinding<T extends DriverLicenseInfoAddedActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit button so unbind can detach its click listener after the target's fields are
   * nulled.
   */
  private View view2131296440;

  @UiThread
  public DriverLicenseInfoAddedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has another type, so
    // layout changes surface at bind time.
    target.resultIv = Utils.findRequiredViewAsType(source, R.id.iv_result_driver_license_info_added, "field 'resultIv'", ImageView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.tv_result_driver_license_info_added, "field 'resultTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc_driver_license_info_added, "field 'descTv'", TextView.class);
    View view;
    // The button is found once and then cast, so the same view serves as both the typed field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.btn_submit_driver_license_info_added, "field 'submitBtn' and method 'submitData'");
    target.submitBtn = Utils.castView(view, R.id.btn_submit_driver_license_info_added, "field 'submitBtn'", Button.class);
    view2131296440 = view;
    // The debouncing listener drops rapid repeat taps, which keeps submitData from firing twice
    // for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitData();
      }
    });
    target.manualLayout = Utils.findRequiredViewAsType(source, R.id.view_manual_license_info, "field 'manualLayout'", UserDriverLicenseInfoView.class);
    target.cameraLayout = Utils.findRequiredViewAsType(source, R.id.view_camera_license_info, "field 'cameraLayout'", UserDriverLicenseInfoView.class);
    target.wayRg = Utils.findRequiredViewAsType(source, R.id.rg_way_driver_license_info_added, "field 'wayRg'", RadioGroup.class);
    target.manualRb = Utils.findRequiredViewAsType(source, R.id.rb_manual_driver_license_info_added, "field 'manualRb'", RadioButton.class);
    target.cameraRb = Utils.findRequiredViewAsType(source, R.id.rb_camera_driver_license_info_added, "field 'cameraRb'", RadioButton.class);
    target.retryBtn = Utils.findRequiredViewAsType(source, R.id.btn_retry_driver_license_info_added, "field 'retryBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resultIv = null;
    target.resultTv = null;
    target.descTv = null;
    target.submitBtn = null;
    target.manualLayout = null;
    target.cameraLayout = null;
    target.wayRg = null;
    target.manualRb = null;
    target.cameraRb = null;
    target.retryBtn = null;

    // Clearing the listener releases its reference to target.
    view2131296440.setOnClickListener(null);
    view2131296440 = null;

    this.target = null;
  }
}
