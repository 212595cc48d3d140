/*
 * Fills a UserDriverLicenseInfoView's name and id edit fields and its year and car-type text views
 * from the source view, and nulls them again when unbound.
 */
package com.alvotra.android.widget.usercenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public class UserDriverLicenseInfoView_ViewBinding<T extends UserDriverLicenseInfoView> implements Unbinder {
  protected T target;

  @UiThread
  public UserDriverLicenseInfoView_ViewBinding(T target, View source) {
    this.target = target;

    // Views are looked up by id under the source view; a missing id or a view of the wrong type
    // raises an error naming the field.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name_widget_driver_license_info, "field 'nameEt'", EditText.class);
    target.idEt = Utils.findRequiredViewAsType(source, R.id.et_id_widget_driver_license_info, "field 'idEt'", EditText.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.tv_year_widget_driver_license_info, "field 'yearTv'", TextView.class);
    target.carTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_car_type_widget_driver_license_info, "field 'carTypeTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding is released once
    // and the target's fields stay null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameEt = null;
    target.idEt = null;
    target.yearTv = null;
    target.carTypeTv = null;

    this.target = null;
  }
}
