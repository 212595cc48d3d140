/*
 * Binds an EvaluateFromRenterActivity to its views with ButterKnife. The constructor finds each
 * required view in source and writes it into the target's fields. It sends taps on the
 * previous-page, next-page and retry buttons to the matching target methods through debounced
 * listeners. The three clickable views are also kept in private fields, because unbind detaches
 * their listeners after the target's fields are cleared. Unbind may run only once, and afterwards
 * the binding holds no reference to the activity.
 */
package com.alvotra.android.activity.evaluate;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public class EvaluateFromRenterActivity_ViewBinding<T extends EvaluateFromRenterActivity> implements Unbinder {
    protected T target;

    private View mBtnPrePageView;
    private View mBtnNextPageView;
    private View mBtnRetryView;

    @UiThread
    public EvaluateFromRenterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);

        View view;
        // The lookup throws with this description if source has no btn_pre_page view, so the
        // layout must contain it. castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.btn_pre_page, "field 'mBtnPrePage' and method 'onClickBtnPrePage'");
        target.mBtnPrePage = Utils.castView(view, R.id.btn_pre_page, "field 'mBtnPrePage'", ImageView.class);
        mBtnPrePageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnPrePage();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_next_page, "field 'mBtnNextPage' and method 'onClickBtnNextPage'");
        target.mBtnNextPage = Utils.castView(view, R.id.btn_next_page, "field 'mBtnNextPage'", ImageView.class);
        mBtnNextPageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnNextPage();
            }
        });

        target.mLayoutProgress = Utils.findRequiredView(source, R.id.layout_progress, "field 'mLayoutProgress'");
        target.mLayoutError = Utils.findRequiredView(source, R.id.layout_error, "field 'mLayoutError'");

        target.mTvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'mTvErrorMessage'", TextView.class);

        target.mLayoutBtns = Utils.findRequiredView(source, R.id.layout_btns, "field 'mLayoutBtns'");

        view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnRetry' and method 'onClickBtnRetry'");
        // No cast is done here, so mBtnRetry holds the view as a plain View.
        target.mBtnRetry = view;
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
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;
        target.mBtnPrePage = null;
        target.mBtnNextPage = null;

        target.mLayoutProgress = null;
        target.mLayoutError = null;

        target.mTvErrorMessage = null;

        target.mLayoutBtns = null;
        target.mBtnRetry = null;

        // Listeners are removed through the saved views rather than the target fields, which were
        // nulled above. Each removal drops the anonymous listener's reference to the activity.
        mBtnPrePageView.setOnClickListener(null);
        mBtnPrePageView = null;
        mBtnNextPageView.setOnClickListener(null);
        mBtnNextPageView = null;
        mBtnRetryView.setOnClickListener(null);
        mBtnRetryView = null;

        // Cleared last, so any later unbind call fails the null check above.
        this.target = null;
    }
}
