/*
 * Extends the base order-detail binding for OwnerOrderDetailActivity. The base constructor binds
 * its own views first. This class then adds five order widgets and four buttons whose debounced
 * clicks call the matching activity handler with the clicked view. The four buttons are kept in
 * private fields so unbind() can detach their listeners. unbind() lets the base class clean up
 * first and then clears the fields this subclass set.
 */
package com.alvotra.android.activity;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPOrderDetailActivity_ViewBinding;
import com.alvotra.android.widget.order.PPOrderCommonView;
import com.alvotra.android.widget.order.PPOrderFirstTaskView;
import com.alvotra.android.widget.order.PPOrderGuideAndAssistView;
import com.alvotra.android.widget.order.PPOrderNotificationView;
import com.alvotra.android.widget.order.PPOrderStatusView;

public class OwnerOrderDetailActivity_ViewBinding<T extends OwnerOrderDetailActivity> extends BasePPOrderDetailActivity_ViewBinding<T> {
    /**
     * These button views are not stored on the activity by this binding. They are kept here so
     * unbind() can remove the listeners.
     */
    private View phoneButton;
    private View imButton;
    private View photoButton;
    private View orderInfoButton;

    @UiThread
    public OwnerOrderDetailActivity_ViewBinding(final T target, View source) {
        // Runs first so the inherited views are bound before this class adds its own.
        super(target, source);

        target.mLayoutCommon = Utils.findRequiredViewAsType(source, R.id.layout_common, "field 'mLayoutCommon'", PPOrderCommonView.class);
        target.mLayoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'mLayoutStatus'", PPOrderStatusView.class);
        target.mLayoutTask = Utils.findRequiredViewAsType(source, R.id.layout_task, "field 'mLayoutTask'", PPOrderFirstTaskView.class);
        target.mLayoutNotification = Utils.findRequiredViewAsType(source, R.id.layout_notification, "field 'mLayoutNotification'", PPOrderNotificationView.class);
        target.mLayoutGuideAssist = Utils.findRequiredViewAsType(source, R.id.layout_guide_assist, "field 'mLayoutGuideAssist'", PPOrderGuideAndAssistView.class);
        // A missing id throws here. The fields bound above stay set, and the later buttons get no
        // listener.
        View view = Utils.findRequiredView(source, R.id.btn_phone, "method 'onClickBtnPhone'");
        phoneButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickBtnPhone(clickedView);

            }
        });
        view = Utils.findRequiredView(source, R.id.btn_im, "method 'onClickBtnIM'");
        imButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickBtnIM(clickedView);

            }
        });
        view = Utils.findRequiredView(source, R.id.btn_photo, "method 'onClickBtnPhoto'");
        photoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickBtnPhoto(clickedView);

            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_info, "method 'onClickBtnOrderInfo'");
        orderInfoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickBtnOrderInfo(clickedView);

            }
        });
    }

    @Override
    public void unbind() {
        // Read before super.unbind(), so the clearing below still has the activity whatever the
        // base call does to this.target. The cast repeats what T already guarantees.
        OwnerOrderDetailActivity target = (OwnerOrderDetailActivity) this.target;
        super.unbind();

        target.mLayoutCommon = null;
        target.mLayoutStatus = null;
        target.mLayoutTask = null;
        target.mLayoutNotification = null;
        target.mLayoutGuideAssist = null;

        // Listeners are detached before the references are dropped, so the buttons no longer hold
        // the activity through the anonymous listeners.
        phoneButton.setOnClickListener(null);
        phoneButton = null;
        imButton.setOnClickListener(null);
        imButton = null;
        photoButton.setOnClickListener(null);
        photoButton = null;
        orderInfoButton.setOnClickListener(null);
        orderInfoButton = null;
    }
}
