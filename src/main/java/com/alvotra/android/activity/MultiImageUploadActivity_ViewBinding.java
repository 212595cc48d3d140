/*
 * Wires MultiImageUploadActivity to its layout. The constructor looks up seven views by id into
 * the activity's fields and attaches debounced click listeners to three views, each forwarding the
 * clicked view to a handler on the activity. Views that carry a listener are also kept in this
 * class, so unbind() can detach their listeners even for the two that the activity never stores.
 * The constructor runs on the UI thread with the inflated layout as source. unbind() is called
 * once afterwards, and a second call throws.
 */
package com.alvotra.android.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public class MultiImageUploadActivity_ViewBinding<T extends MultiImageUploadActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind() can clear the listener. The same view is also assigned to
     * target.mLayoutDelete.
     */
    private View layoutDeleteView;
    private View errorRetryButton;
    private View editButton;

    @UiThread
    public MultiImageUploadActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id, and the AsType form also throws if the view
        // is of another class. The quoted text names the member in that error. If a lookup throws,
        // the fields assigned above it stay set.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view_multi_image_upload, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayoutProgress = Utils.findRequiredView(source, R.id.layout_pb, "field 'mLayoutProgress'");
        target.mLayoutError = Utils.findRequiredView(source, R.id.layout_error, "field 'mLayoutError'");
        target.mTvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'mTvErrorMessage'", TextView.class);
        target.mLayoutRetry = Utils.findRequiredView(source, R.id.layout_retry, "field 'mLayoutRetry'");
        target.mBtnPhotoRetry = Utils.findRequiredView(source, R.id.tv_retry, "field 'mBtnPhotoRetry'");
        View view = Utils.findRequiredView(source, R.id.layout_delete, "field 'mLayoutDelete' and method 'onClickBtnDelete'");
        target.mLayoutDelete = view;
        layoutDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickBtnDelete(clickedView);

            }
        });
        view = Utils.findRequiredView(source, R.id.btn_error_retry, "method 'onClickBtnErrorRetry'");
        errorRetryButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickBtnErrorRetry(clickedView);

            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "method 'onClickBtnEdit'");
        editButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickBtnEdit(clickedView);

            }
        });
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        // this.target is nulled at the end of unbind(), so this check makes a repeated call fail
        // fast instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mLayoutProgress = null;
        target.mLayoutError = null;
        target.mTvErrorMessage = null;
        target.mLayoutRetry = null;
        target.mBtnPhotoRetry = null;
        target.mLayoutDelete = null;

        layoutDeleteView.setOnClickListener(null);
        layoutDeleteView = null;
        errorRetryButton.setOnClickListener(null);
        errorRetryButton = null;
        editButton.setOnClickListener(null);
        editButton = null;

        this.target = null;
    }
}
