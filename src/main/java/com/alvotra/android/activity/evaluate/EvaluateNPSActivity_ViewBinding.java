/*
 * Binds an EvaluateNPSActivity to its layout with ButterKnife. The constructor stores the NPS view
 * on the target and sends debounced taps on the finish button to onFinishClick, passing the tapped
 * view. Unbind clears the field, removes the listener and drops the target.
 */
package com.alvotra.android.activity.evaluate;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.order_detail.view.widget.evaluate.NPSView;

public class EvaluateNPSActivity_ViewBinding<T extends EvaluateNPSActivity> implements Unbinder {
    protected T target;

    private View mBtnFinishView;

    @UiThread
    public EvaluateNPSActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.mNPSView = Utils.findRequiredViewAsType(source, R.id.nps_view, "field 'mNPSView'", NPSView.class);
        View view;
        // The finish button has no field on the target, so only mBtnFinishView keeps it, which
        // lets unbind remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onFinishClick'");
        mBtnFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFinishClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws here, because target is cleared at the end of the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mNPSView = null;
        mBtnFinishView.setOnClickListener(null);
        mBtnFinishView = null;
        this.target = null;
    }
}
