/*
 * Looks up four views of the licence-type dialog by resource id in the source view and stores them
 * in the target's fields, then clears them again on unbind. The constructor must run on the UI
 * thread after the layout is inflated, and unbind may be called only once.
 */
package com.alvotra.android.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;

import kankan.wheel.widget.WheelView;

public class ICarsDriverLicenseTypeDialog_ViewBinding<T extends ICarsDriverLicenseTypeDialog> implements Unbinder {

    protected T target;

    @UiThread
    public ICarsDriverLicenseTypeDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from source or the
        // view has another type, so all four fields are non-null once construction finishes.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okBtn'", Button.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'cancelBtn'", Button.class);
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.driver_license_type, "field 'wheelView'", WheelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTv = null;
        target.okBtn = null;
        target.cancelBtn = null;
        target.wheelView = null;

        this.target = null;
    }
}
