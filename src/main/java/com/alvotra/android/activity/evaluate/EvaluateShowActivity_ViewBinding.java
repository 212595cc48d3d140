/*
 * Binds an EvaluateShowActivity to its layout with ButterKnife. The constructor stores the
 * content, tabs, progress and error containers, the error message text, both tabs, the recommend
 * button and the two evaluation lists on the target. It sends taps on the two tabs, the recommend
 * button and the retry button to onClickTabMe, onClickTabOther, onClickShare and onClickRetry
 * through debounced listeners. These four clickable views are also held privately, since unbind
 * detaches their listeners after it nulls the target fields. After unbind every bound field on the
 * activity is null.
 */
package com.alvotra.android.activity.evaluate;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.ui.common.button.CommonBtnA;
import com.alvotra.android.widget.evaluate.EvaluateMeView;

public class EvaluateShowActivity_ViewBinding<T extends EvaluateShowActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can clear each listener. mBtnRetryView is the only reference to the retry
     * button, which has no target field.
     */
    private View mTabMeView;
    private View mTabOtherView;
    private View mBtnRecommendView;
    private View mBtnRetryView;

    @UiThread
    public EvaluateShowActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // These containers are looked up without a cast, so binding checks only that they exist in
        // source, not their class.
        target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        target.mLayoutTabs = Utils.findRequiredView(source, R.id.layout_tabs, "field 'mLayoutTabs'");
        target.mLayoutProgress = Utils.findRequiredView(source, R.id.layout_progress, "field 'mLayoutProgress'");
        target.mLayoutError = Utils.findRequiredView(source, R.id.layout_error, "field 'mLayoutError'");
        target.mTvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'mTvErrorMessage'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tab_review_me, "field 'mTabMe' and method 'onClickTabMe'");
        target.mTabMe = Utils.castView(view, R.id.tab_review_me, "field 'mTabMe'", TextView.class);
        mTabMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTabMe();
            }
        });

        view = Utils.findRequiredView(source, R.id.tab_review_other, "field 'mTabOther' and method 'onClickTabOther'");
        target.mTabOther = Utils.castView(view, R.id.tab_review_other, "field 'mTabOther'", TextView.class);
        mTabOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTabOther();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_recommend, "field 'mBtnRecommend' and method 'onClickShare'");
        // The same view object serves as the target field, the saved listener view and the click
        // source.
        target.mBtnRecommend = Utils.castView(view, R.id.btn_recommend, "field 'mBtnRecommend'", CommonBtnA.class);
        mBtnRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShare();
            }
        });

        target.mLayoutEvaluateMe = Utils.findRequiredViewAsType(source, R.id.layout_evaluate_me, "field 'mLayoutEvaluateMe'", EvaluateMeView.class);
        // The evaluate-me block must be an EvaluateMeView and the evaluate-other list a
        // RecyclerView, or binding throws.
        target.mLayoutEvaluateOther = Utils.findRequiredViewAsType(source, R.id.layout_evaluate_other, "field 'mLayoutEvaluateOther'", RecyclerView.class);

        // The description names only the method because the retry button is bound to a click
        // handler without a field.
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClickRetry'");
        mBtnRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRetry();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLayoutContent = null;
        target.mLayoutTabs = null;
        target.mLayoutProgress = null;
        target.mLayoutError = null;

        target.mTvErrorMessage = null;

        target.mTabMe = null;
        target.mTabOther = null;
        target.mBtnRecommend = null;

        target.mLayoutEvaluateMe = null;
        target.mLayoutEvaluateOther = null;

        // Each listener is removed through its saved view, so these views stop referring to the
        // activity through the anonymous listeners.
        mTabMeView.setOnClickListener(null);
        mTabMeView = null;
        mTabOtherView.setOnClickListener(null);
        mTabOtherView = null;
        mBtnRecommendView.setOnClickListener(null);
        mBtnRecommendView = null;
        mBtnRetryView.setOnClickListener(null);
        mBtnRetryView = null;

        this.target = null;
    }
}
