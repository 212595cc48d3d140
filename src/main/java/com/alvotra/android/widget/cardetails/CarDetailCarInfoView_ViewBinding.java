/*
 * Binds the image and title fields of a CarDetailCarInfoView to child views looked up by id in a
 * source view, and clears them on unbind. The constructor fills the fields. unbind nulls them and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.alvotra.android.widget.cardetails;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public class CarDetailCarInfoView_ViewBinding<T extends CarDetailCarInfoView> implements Unbinder {
    protected T target;

    @UiThread
    public CarDetailCarInfoView_ViewBinding(T target, View source) {
        this.target = target;

        // Required lookups throw at bind time if the id is absent from source or the view has
        // another type. A field left null therefore cannot happen here.
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img_car_detail_car_info, "field 'mIvImg'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_car_detail_car_info, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvImg = null;
        target.mTvTitle = null;

        this.target = null;
    }
}
