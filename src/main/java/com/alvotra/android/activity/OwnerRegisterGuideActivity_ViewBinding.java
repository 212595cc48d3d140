package com.alvotra.android.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;

/**
 * Binds the pager and three nav labels, and maps the close and OK buttons to onFinishClick() and
 * onNextClick() of the ClickHandler that the screen's data binding holds.
 */
public class OwnerRegisterGuideActivity_ViewBinding<T extends OwnerRegisterGuideActivity> implements Unbinder {
    protected T target;
    private View closeButton;
    private View okButton;

    @UiThread
    public OwnerRegisterGuideActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager_owner_register_guide, "field 'mViewPager'", ViewPager.class);
        target.mTvNav1 = Utils.findRequiredViewAsType(source, R.id.tv_nav1_owner_register_guide, "field 'mTvNav1'", TextView.class);
        target.mTvNav2 = Utils.findRequiredViewAsType(source, R.id.tv_nav2_owner_register_guide, "field 'mTvNav2'", TextView.class);
        target.mTvNav3 = Utils.findRequiredViewAsType(source, R.id.tv_nav3_owner_register_guide, "field 'mTvNav3'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ib_close_owner_register_guide, "method 'onFinishClick'");
        closeButton = view;
        // Debounced, so a quick double tap on close does not call onFinishClick() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.mBinding.getClickHandler().onFinishClick();

            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok_owner_register_guide, "method 'onNextClick'");
        okButton = view;
        // Same debouncing applies, so one quick double tap opens the next screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.mBinding.getClickHandler().onNextClick();

            }
        });
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a repeated call, since this.target is null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;
        target.mTvNav1 = null;
        target.mTvNav2 = null;
        target.mTvNav3 = null;

        // The listeners capture target, so they are cleared before the target reference is
        // dropped.
        closeButton.setOnClickListener(null);
        closeButton = null;
        okButton.setOnClickListener(null);
        okButton = null;

        this.target = null;
    }
}
