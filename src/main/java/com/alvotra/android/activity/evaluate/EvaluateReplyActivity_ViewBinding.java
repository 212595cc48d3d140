/*
 * Binds an EvaluateReplyActivity to its layout with ButterKnife. The cancel and submit text views
 * are stored on the target and wired to onCancelClick and onSubmitClick, which receive the tapped
 * view. The edit field and the comment count view are only stored. The two clickable views are
 * kept in private fields so unbind can detach their listeners. Unbind nulls the target fields
 * first, then the listeners, then the target reference.
 */
package com.alvotra.android.activity.evaluate;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public class EvaluateReplyActivity_ViewBinding<T extends EvaluateReplyActivity> implements Unbinder {
    protected T target;
    private View mBtnCancelView;
    private View mBtnSubmitView;

    @UiThread
    public EvaluateReplyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The required lookup throws if tv_cancel is missing from source, naming the field and the
        // method in the message. castView then requires a TextView.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mBtnCancel' and method 'onCancelClick'");
        target.mBtnCancel = Utils.castView(view, R.id.tv_cancel, "field 'mBtnCancel'", TextView.class);
        mBtnCancelView = view;
        // Debounced so repeated taps in one frame call onCancelClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onCancelClick(p0);
                                    }
                                }
        );

        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mBtnSubmit' and method 'onSubmitClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.tv_submit, "field 'mBtnSubmit'", TextView.class);
        mBtnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick(p0);
            }
        });

        // The lookups here do not depend on each other, so their order only decides which missing
        // view is reported first.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
        target.mTvCommentsCount = Utils.findRequiredViewAsType(source, R.id.tv_comments_count, "field 'mTvCommentsCount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtnCancel = null;
        target.mBtnSubmit = null;
        target.mEditText = null;
        target.mTvCommentsCount = null;

        mBtnCancelView.setOnClickListener(null);
        mBtnCancelView = null;
        mBtnSubmitView.setOnClickListener(null);
        mBtnSubmitView = null;

        // Nulling this last means a repeated unbind fails the check above instead of touching
        // cleared fields.
        this.target = null;
    }
}
