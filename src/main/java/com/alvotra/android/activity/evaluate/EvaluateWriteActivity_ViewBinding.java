/*
 * Binds an EvaluateWriteActivity to its layout with ButterKnife. The constructor stores the pager,
 * the progress, error and content containers, the error text, the next button, the indicator and
 * the guide view on the target. It wires the next and retry buttons to onClickBtnNext and
 * onClickBtnRetry through debounced listeners. Unbind nulls every target field, detaches both
 * listeners through the privately saved views and then drops the target, so it may run only once.
 */
package com.alvotra.android.activity.evaluate;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.ui.common.button.CommonBtnA;
import com.alvotra.android.widget.HackyViewPager;
import com.alvotra.android.widget.evaluate.EvaluateGuideView;
import com.alvotra.android.widget.evaluate.NPSView;

public class EvaluateWriteActivity_ViewBinding<T extends EvaluateWriteActivity> implements Unbinder {
    protected T target;

    private View mBtnNextView;
    private View mBtnRetryView;

    @UiThread
    public EvaluateWriteActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The pager must be a HackyViewPager, or the typed lookup throws during construction. The
        // same holds for the indicator, which must be an NPSView.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", HackyViewPager.class);
        target.mLayoutProgress = Utils.findRequiredView(source, R.id.layout_progress, "field 'mLayoutProgress'");
        target.mLayoutError = Utils.findRequiredView(source, R.id.layout_error, "field 'mLayoutError'");
        target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        target.mTvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'mTvErrorMessage'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClickBtnNext'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", CommonBtnA.class);
        mBtnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnNext();
            }
        });

        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", NPSView.class);
        target.mGuideView = Utils.findRequiredViewAsType(source, R.id.layout_guide, "field 'mGuideView'", EvaluateGuideView.class);

        // The retry button has no target field, so mBtnRetryView is the only handle unbind has for
        // removing its listener.
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClickBtnRetry'");
        mBtnRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnRetry();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading the field into a local lets the check and the clearing below work on one
        // reference before this.target is nulled.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;

        target.mLayoutProgress = null;
        target.mLayoutError = null;
        target.mLayoutContent = null;

        target.mTvErrorMessage = null;
        target.mBtnNext = null;

        target.mIndicator = null;
        target.mGuideView = null;

        // Listener removal runs after the fields are cleared and uses the saved views, which do
        // not depend on the nulled target fields.
        mBtnNextView.setOnClickListener(null);
        mBtnNextView = null;
        mBtnRetryView.setOnClickListener(null);
        mBtnRetryView = null;

        this.target = null;
    }
}
