/*
 * Builds the first-task panel of an order detail screen from an OrderDetailFirstTask: an optional
 * countdown line, one block per task item, then optional accept views, all stacked vertically on a
 * bubble background. Each setData call removes the old children and rebuilds everything, so it can
 * be called again whenever new order data arrives. Every child is created with the hosting
 * BasePPOrderDetailActivity, which also receives the refresh op when the countdown ends and each
 * task button through setActionOp.
 */
package com.alvotra.android.widget.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPOrderDetailActivity;
import com.alvotra.android.common.view.DynamicLayoutView;
import com.alvotra.android.common.view.PPTimerTextview;
import com.alvotra.android.common.view.PPTimerTextview.TimerListener;
import com.alvotra.android.net.json.DataOrderDetail.OrderAction;
import com.alvotra.android.net.json.DataOrderDetail.OrderDetailFirstTask;
import com.alvotra.android.net.json.DataOrderDetail.OrderDetailTaskItem;
import com.alvotra.common.model.DataUserInfo.BaseOp;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.android.util.Utils;

public class PPOrderFirstTaskView extends LinearLayout {

    /**
     * Host activity, cast from the constructor's context; creating this view in any other kind of
     * context throws ClassCastException.
     */
    private BasePPOrderDetailActivity mContext;

    public PPOrderFirstTaskView(Context context) {
        this(context, null);
    }

    public PPOrderFirstTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mContext = (BasePPOrderDetailActivity) context;
    }

    public void setData(final OrderDetailFirstTask firstTask, float triAngleTopOffset) {
        // Clearing first keeps repeated calls from stacking a second set of children under the
        // first; on null input the panel is then simply hidden.
        removeAllViews();
        if (firstTask == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (firstTask.getCountdown() != null) {
            PPTimerTextview timerTextview = new PPTimerTextview(mContext);
            timerTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // A color string from the data wins over the startred resource; Color.parseColor
            // throws IllegalArgumentException if that string cannot be parsed.
            if (!TextUtils.isEmpty(firstTask.getCountdown().getColor())) {
                timerTextview.setTextColor(Color.parseColor(firstTask.getCountdown().getColor()));
            } else {
                timerTextview.setTextColor(ContextCompat.getColor(mContext, R.color.startred));
            }
            // The countdown arrives in seconds and is multiplied by a long literal, so the
            // millisecond value is computed as a long; for example 90 becomes 90000 ms.
            timerTextview.setPreTitle(firstTask.getCountdown().getTitle() + "  ")
                    .setRemainTime(firstTask.getCountdown().getTime() * 1000L)
                    .setTimerListener(new TimerListener() {
                        @Override
                        public void onTick(TextView view, long millisUntilFinished) {
                            // Once less than one second remains, a refresh op is sent to the
                            // activity's order operator.
                            if (millisUntilFinished >= 0 && millisUntilFinished < 1000) {
                                mContext.getImpOrderOp().oprateByType(new BaseOp("refresh", null, null));
                            }
                        }
                    })
                    .start();

            // The countdown carries a 36dp top margin, which is why the first task item below it
            // gets no top gap of its own.
            LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = Utils.dip2px(16);
            layoutParams.rightMargin = Utils.dip2px(16);
            layoutParams.topMargin = Utils.dip2px(36);
            addView(timerTextview, layoutParams);
        }
        if (firstTask.getTasks() != null) {
            for (int i = 0; i < firstTask.getTasks().size(); i++) {
                TaskItemView itemView = new TaskItemView(mContext);
                OrderDetailTaskItem item = firstTask.getTasks().get(i);
                itemView.setData(item);
                addView(itemView);
                // addView runs before the margins are set because the item only gets its
                // LinearLayout parameters when it is added; those are then cast to
                // MarginLayoutParams and edited in place.
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) itemView.getLayoutParams();
                // The first item gets a 16dp top gap only when no countdown precedes it, and the
                // last item gets 32dp below; with a single task both rules apply to the same item.
                if (i == 0) {
                    marginLayoutParams.topMargin = firstTask.getCountdown() == null? Utils.dip2px(16) : 0;
                } else {
                    marginLayoutParams.topMargin = 0;
                }
                marginLayoutParams.bottomMargin = i == firstTask.getTasks().size() - 1? Utils.dip2px(32) : 0;
            }
        }

        if (firstTask.getAcceptCommon() != null) {
            PPOrderAcceptCommonView acceptCommonView = new PPOrderAcceptCommonView(mContext);
            acceptCommonView.setData(firstTask.getAcceptCommon());
            addView(acceptCommonView);
        }

        if (firstTask.getAcceptOrder() != null) {
            PPOrderAcceptOrderView acceptOrderView = new PPOrderAcceptOrderView(mContext);
            acceptOrderView.setData(firstTask.getAcceptOrder());
            addView(acceptOrderView);
        }
        // The background is replaced on every call with a new PPOrderBubbleDrawable built from
        // triAngleTopOffset.
        Utils.setBackground(this, new PPOrderBubbleDrawable(triAngleTopOffset));
    }

    /**
     * One task block: an optional bold title, an optional HTML description and an optional row of
     * action buttons, each added only when its data is present.
     */
    private class TaskItemView extends LinearLayout {

        public TaskItemView(Context context) {
            super(context);
            this.setOrientation(LinearLayout.VERTICAL);
        }

        public void setData(final OrderDetailTaskItem item) {
            if (!Utils.isEmpty(item.getTitle())) {
                TextView tvTitle = new TextView(mContext);
                tvTitle.setText(item.getTitle());
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.startblue));
                LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = Utils.dip2px(20);
                layoutParams.leftMargin = Utils.dip2px(16);
                layoutParams.rightMargin = Utils.dip2px(16);
                // A non-empty tip adds a help icon to the title and makes a tap on the title open
                // a CommonDialog showing the tip text; without a tip no click listener is set.
                if (!Utils.isEmpty(item.getTaskTip())) {
                    Utils.setTextViewDrawableImg(tvTitle, R.drawable.ic_help_solid, 2);
                    tvTitle.setCompoundDrawablePadding(Utils.dip2px(6));
                    tvTitle.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonDialog dialog = new CommonDialog(mContext, "提示", item.getTaskTip());
                            dialog.show();
                        }
                    });
                }
                addView(tvTitle, layoutParams);
            }
            if (!TextUtils.isEmpty(item.getDesc())) {
                TextView tvDesc = new TextView(mContext);
                tvDesc.setTextColor(ContextCompat.getColor(mContext, R.color.startblue));
                tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // The description goes through Utils.fromHtml, so markup in it is rendered rather
                // than shown literally.
                tvDesc.setText(Utils.fromHtml(item.getDesc()));
                tvDesc.setLineSpacing(Utils.dip2px(4), 1);
                LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = Utils.dip2px(4);
                layoutParams.leftMargin = Utils.dip2px(16);
                layoutParams.rightMargin = Utils.dip2px(16);
                addView(tvDesc, layoutParams);
            }

            if (item.getBtns() != null) {
                // The container gets 16dp horizontal and 20dp vertical margin values and then
                // receives every button of the item.
                DynamicLayoutView dynamicLayoutView = new DynamicLayoutView(mContext);
                dynamicLayoutView.setMarginHor(Utils.dip2px(16));
                dynamicLayoutView.setMarginVer(Utils.dip2px(20));

                for(OrderAction btn : item.getBtns()) {
                    TextView btnView = new TextView(mContext);
                    btnView.setHeight(Utils.dip2px(32));
                    btnView.setPadding(Utils.dip2px(12), 0, Utils.dip2px(12), 0);
                    btnView.setGravity(Gravity.CENTER);
                    GradientDrawable btnBackground = new GradientDrawable();
                    btnBackground.setCornerRadius(2);
                    // Style 1 is an outlined button with white fill, a 2px red stroke and red
                    // text; any other style value gives a solid red button with white text.
                    if (btn.getBtnStyle() == 1) {
                        btnBackground.setColor(ContextCompat.getColor(mContext, R.color.white));
                        btnBackground.setStroke(2, ContextCompat.getColor(mContext, R.color.startred));

                        btnView.setTextColor(ContextCompat.getColor(mContext, R.color.startred));
                    } else {
                        btnBackground.setColor(ContextCompat.getColor(mContext, R.color.startred));

                        btnView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    }
                    Utils.setBackground(btnView, btnBackground);
                    btnView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    // The activity's setActionOp receives the button both as the view and as its
                    // title view, with no description view, together with the action.
                    PPOrderFirstTaskView.this.mContext.setActionOp(btnView, btnView, null, btn);

                    dynamicLayoutView.addView(btnView);
                }

                LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = Utils.dip2px(8);
                layoutParams.leftMargin = Utils.dip2px(16);
                layoutParams.rightMargin = Utils.dip2px(16);
                addView(dynamicLayoutView, layoutParams);
            }
        }
    }
}
