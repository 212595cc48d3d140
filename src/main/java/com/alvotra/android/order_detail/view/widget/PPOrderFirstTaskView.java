/*
 * Rebuilds, on each setData call, a vertical bubble showing an order's first task: an optional
 * countdown, one block per task item, then accept-common and accept-order panels, each added only
 * when its data is present. All children are created in code, and every call first removes the old
 * ones. The operation handler and the accept listener come from setters; the accept-common and
 * accept-order panels receive them when they are built, while the countdown and the task buttons
 * read the handler when they fire. An expiring countdown sends a "refresh" op, and each task
 * button sends its own op, both through that handler.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.ImpDefaultOrderOp;
import com.alvotra.android.order_detail.model.bean.DataOrderDetail;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.DynamicLayoutView;

public class PPOrderFirstTaskView extends LinearLayout {
    /**
     * Read by the countdown and the task buttons when they fire, and handed to the accept-common
     * panel when it is built.
     */
    private ImpDefaultOrderOp mBaseOp;
    /**
     * Handed to the accept-order panel when it is built; setting it later does not reach a panel
     * that already exists.
     */
    private PPOrderAcceptOrderView.IOrderAcceptListener mOrderAcceptListener;

    public PPOrderFirstTaskView(@NonNull Context context) {
        this(context, null);
    }

    public PPOrderFirstTaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setBaseOp(ImpDefaultOrderOp base) {
        mBaseOp = base;
    }

    public void setOrderAcceptListener(PPOrderAcceptOrderView.IOrderAcceptListener listener) {
        mOrderAcceptListener = listener;
    }

    /**
     * phone and text are forwarded only to the accept-order panel, and triangleLeftMargin is
     * passed only to the bubble background. Null data hides the view.
     */
    public void setData(String phone, String text, DataOrderDetail.OrderDetailFirstTask data, float triangleLeftMargin) {
        // Runs before the null check, so a hidden view holds no stale children.
        removeAllViews();
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (data.getCountdown() != null) {
            PPTimerTextview textView = new PPTimerTextview(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_dark_assist));
            // The countdown time is in seconds and is turned into milliseconds: 90 gives 90000.
            // The title is followed by two spaces before the timer text.
            textView.setPreTitle(data.getCountdown().getTitle() + "  ")
                    .setRemainTime(data.getCountdown().getTime() * 1000L)
                    .setTimerListener((pptv, remainTime) -> {
                        // Asks the handler to refresh when a tick reports less than one second
                        // left and the value is not negative.
                        if (remainTime >= 0 && remainTime < 1000) {
                            if (mBaseOp != null) {
                                mBaseOp.operateByType(new DataUserInfo.BaseOp("refresh", null, null));
                            }
                        }
                    })
                    .start();
            // The countdown gets 16dp side margins and a 36dp top margin.
            LinearLayout.LayoutParams countdownLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            countdownLP.leftMargin = Utils.dip2px(16f);
            countdownLP.rightMargin = Utils.dip2px(16f);
            countdownLP.topMargin = Utils.dip2px(36f);
            addView(textView, countdownLP);
        }
        if (data.getTasks() != null) {
            for (int i = 0; i < data.getTasks().size(); i++) {
                TaskItemView taskItemView = new TaskItemView(getContext());
                taskItemView.setData(data.getTasks().get(i));
                addView(taskItemView);
                // addView without explicit params assigns LinearLayout defaults, which are
                // MarginLayoutParams, so the cast holds. With no countdown and three tasks, the
                // first gets a 16dp top margin and the third a 32dp bottom margin; a single task
                // gets both.
                MarginLayoutParams layoutParams = (MarginLayoutParams) taskItemView.getLayoutParams();
                layoutParams.topMargin = i == 0 && data.getCountdown() == null ? Utils.dip2px(16) : 0;
                layoutParams.bottomMargin = i == data.getTasks().size() - 1 ? Utils.dip2px(32) : 0;
            }
        }
        if (data.getAcceptCommon() != null) {
            PPOrderAcceptCommonView acceptCommonView = new PPOrderAcceptCommonView(getContext());
            acceptCommonView.setBaseOp(mBaseOp);
            acceptCommonView.setData(data.getAcceptCommon());
            addView(acceptCommonView);
        }
        if (data.getAcceptOrder() != null) {
            PPOrderAcceptOrderView acceptView = new PPOrderAcceptOrderView(getContext());
            acceptView.setOnOrderAcceptListener(mOrderAcceptListener);
            acceptView.setData(phone, text, data.getAcceptOrder());
            addView(acceptView);
        }
        // Set as the last step so each rebuild uses the triangle offset passed in this call.
        setBackground(new PPOrderBubbleDrawable(triangleLeftMargin));
    }

    /**
     * An inner class, so its buttons reach the outer view's mBaseOp when clicked.
     */
    private class TaskItemView extends LinearLayout {
        public TaskItemView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        /**
         * Adds the title, the description and the buttons in that order, skipping each one whose
         * value is empty or null.
         */
        public void setData(DataOrderDetail.OrderDetailTaskItem item) {
            if (!Utils.isEmpty(item.getTitle())) {
                TextView textView = new TextView(getContext());
                textView.setText(item.getTitle());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.startblue));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = Utils.dip2px(20);
                layoutParams.leftMargin = Utils.dip2px(16);
                layoutParams.rightMargin = Utils.dip2px(16);
                // When a tip exists, a help icon sits right of the title and a tap shows the tip
                // in a dialog with no cancel button.
                if (!Utils.isEmpty(item.getTaskTip())) {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_help_solid);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawable, null);
                    textView.setCompoundDrawablePadding(Utils.dip2px(6));
                    textView.setOnClickListener(v -> new CommonTextDialog(getContext())
                            .setTitleTxt("提示")
                            .setContentTxt(item.getTaskTip())
                            .setCancelVisible(false)
                            .show());
                }
                addView(textView, layoutParams);
            }
            if (!TextUtils.isEmpty(item.getDesc())) {
                TextView textView = new TextView(getContext());
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.startblue));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // The description is always run through Utils.fromHtml, unlike button text, which
                // is checked first.
                textView.setText(Utils.fromHtml(item.getDesc()));
                textView.setLineSpacing(Utils.dip2px(4),1);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = Utils.dip2px(4);
                layoutParams.leftMargin = Utils.dip2px(16);
                layoutParams.rightMargin = Utils.dip2px(16);
                addView(textView, layoutParams);
            }
            if (item.getBtns() != null) {
                DynamicLayoutView dynamicLayoutView = new DynamicLayoutView(getContext());
                dynamicLayoutView.setMarginHor(Utils.dip2px(16f));
                dynamicLayoutView.setMarginVer(Utils.dip2px(20f));
                for (DataOrderDetail.OrderAction action : item.getBtns()) {
                    TextView textView = new TextView(getContext());
                    textView.setHeight(Utils.dip2px(32f));
                    textView.setPadding(Utils.dip2px(12f), 0, Utils.dip2px(12f), 0);
                    textView.setGravity(Gravity.CENTER);
                    // Style 1 gives a white pill with purple text; any other value gives a purple
                    // pill with white text.
                    if (action.getBtnStyle() == 1) {
                        textView.setBackgroundResource(R.drawable.shape_bg_order_action_white);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.purple_assist_dark));
                    } else {
                        textView.setBackgroundResource(R.drawable.shape_bg_order_action_purple);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    }
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    // Each setText replaces the text before it, so a non-empty description
                    // replaces the title; the title shows only when the description is empty.
                    setText(textView, action.getTitle());
                    setText(textView, action.getDesc());
                    // Sends this action's op to the handler when the button is clicked.
                    textView.setOnClickListener(v -> mBaseOp.operateByType(action.getOp()));
                    dynamicLayoutView.addView(textView);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = Utils.dip2px(8);
                layoutParams.leftMargin = Utils.dip2px(16);
                layoutParams.rightMargin = Utils.dip2px(16);
                addView(dynamicLayoutView, layoutParams);
            }
        }
    }

    /**
     * Empty or null text is ignored and leaves the previous text in place. Text that
     * Utils.matchHTML detects as HTML is rendered with Html.fromHtml; other text is set as is.
     */
    private void setText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            if (Utils.matchHTML(text)) {
                textView.setText(Html.fromHtml(text));
            } else {
                textView.setText(text);
            }
        }
    }

}
