/*
 * Builds a rounded white card that lists an optional guide section and an optional assist section
 * for an order. setData clears the card and rebuilds it. Each section adds a title row when its
 * title is non-empty. The guide section then inflates one 48dp clickable row per operation, and
 * the assist section adds one horizontal row of outlined text buttons. Guide-row clicks and the
 * assist row's owner check both go through the operation object passed to setBaseOp, so set it
 * before setData receives a non-null assist section and before any guide row can be tapped.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.ImpDefaultOrderOp;
import com.alvotra.android.order_detail.model.bean.DataOrderDetail;
import com.alvotra.common.utils.CallPhoneUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;

public class PPOrderGuideAndAssistView extends LinearLayout {

    /**
     * Shared by the guide-row click handlers and the assist row; neither constructor sets it.
     */
    private ImpDefaultOrderOp mBaseOp;

    public PPOrderGuideAndAssistView(Context context) {
        this(context, null);
    }

    public PPOrderGuideAndAssistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The card background is built in code: a white fill with 4dp corner radius.
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.white));
        background.setCornerRadius(Utils.dip2px(4));
        setBackground(background);
    }

    public void setBaseOp(ImpDefaultOrderOp baseOp) {
        mBaseOp = baseOp;
    }

    public void setData(DataOrderDetail.OrderDetailGuide mOrderDetailGuide, DataOrderDetail.OrderDetailAssist mOrderDetailAssist) {
        // Clearing first lets setData be called repeatedly without duplicating rows.
        removeAllViews();
        if (mOrderDetailGuide != null) {
            addTitleView(mOrderDetailGuide.getTitle());
            // A guide with a null operation list still shows its title, just with no rows under
            // it.
            if (mOrderDetailGuide.getOperates() != null) {
                int length = mOrderDetailGuide.getOperates().size();
                for (int i = 0; i < length; i++) {
                    addGuideItemView(mOrderDetailGuide.getOperates().get(i));
                }
            }
        }
        if (mOrderDetailAssist != null) {
            addTitleView(mOrderDetailAssist.getTitle());
            // The button row is added even when the assist title is empty, because only the title
            // view is skipped.
            addAssistItemsView();
        }

    }

    /**
     * Returns silently on a null or empty title, so a section can appear without a heading.
     */
    private void addTitleView(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        TextView titleView = new TextView(getContext());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.startblue));
        titleView.setText(title);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // 32dp above the title separates sections, and 8dp below keeps it close to its own rows.
        layoutParams.topMargin = Utils.dip2px(32);
        layoutParams.leftMargin = Utils.dip2px(16);
        layoutParams.rightMargin = Utils.dip2px(16);
        layoutParams.bottomMargin = Utils.dip2px(8);
        addView(titleView, layoutParams);
    }

    private void addGuideItemView(DataOrderDetail.OrderAction orderAction) {
        // Inflated with no parent, so the root's layout params come only from the MATCH_PARENT by
        // 48dp params given to addView.
        View guideItemView = LayoutInflater.from(getContext()).inflate(R.layout.widget_order_detail_guide_item, null);
        TextView tvTitle = guideItemView.findViewById(R.id.tv_guide_item_titile);
        TextView tvDesc = guideItemView.findViewById(R.id.tv_guide_item_desc);
        addView(guideItemView, new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dip2px(48)));
        // An empty title or description leaves whatever text the inflated layout already defines.
        setText(tvTitle, orderAction.getTitle());
        setText(tvDesc, orderAction.getDesc());
        guideItemView.setOnClickListener(v -> {
            // Captures this row's action, so each row passes its own op value to the operation
            // object when tapped.
            mBaseOp.operateByType(orderAction.getOp());
        });
    }

    private void addAssistItemsView() {
        LinearLayout llAssistView = new LinearLayout(getContext());
        // For example, at density 3 the 16dp margin is 48px, which gives 24px (8dp) above the row
        // and 96px (32dp) below it.
        int margin = Utils.dip2px(16);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        layoutParams.topMargin = margin >> 1;
        layoutParams.bottomMargin = margin << 1;
        // Only owners get this first button, so non-owners see the second button alone at the
        // row's left.
        if (mBaseOp.isOwner()) {
            addAssistButton(llAssistView, "协议说明", v -> {
                Intent baseHtml = new Intent(getContext(), WebViewActivity.class);
                baseHtml.putExtra("page_url", Utils.getWebUrl() + "/mo/proto_instr");
                getContext().startActivity(baseHtml);
            });
        }
        addAssistButton(llAssistView, "联系客服", v -> {
            // Read from resources at click time, then shown as the dialog content and reused as
            // the number to dial.
            String phone = getResources().getString(R.string.service_hotline);
            new CommonTextDialog(getContext())
                    .setTitleTxt(R.string.contact_customer_service)
                    .setContentTxt(phone)
                    .setBtnOkText(R.string.permission_call_phone)
                    .setBtnOkListener((okButton) -> {
                        // Dialing needs a FragmentActivity host; in any other context, confirming
                        // places no call.
                        if (getContext() instanceof FragmentActivity) {
                            CallPhoneUtil.callPhone((FragmentActivity) getContext(), phone);
                        }
                    })
                    .setBtnCancelText(R.string.button_cancel)
                    .show();
        });
        addView(llAssistView, layoutParams);
    }

    private void setText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Text that Utils.matchHTML accepts is rendered as HTML markup, and other text is set
        // verbatim.
        if (Utils.matchHTML(text)) {
            textView.setText(Html.fromHtml(text));
        } else {
            textView.setText(text);
        }
    }

    private void addAssistButton(ViewGroup parent, String text, OnClickListener clickListener) {
        int spaceWidth = Utils.dip2px(16);
        // Sizes each button to a third of the screen after 84dp of margins and gaps; for example,
        // a 1080px screen at density 3 gives (1080 - 252) / 3 = 276px per button.
        int width = (Utils.getScreenWidth() - Utils.dip2px(84)) / 3;
        int heigh = Utils.dip2px(32);
        GradientDrawable backGround = new GradientDrawable();
        // A 1px outline with no fill, so the card's white shows through the button.
        backGround.setStroke(1, ContextCompat.getColor(getContext(), R.color.common_line_color_2));
        LayoutParams layoutParams = new LayoutParams(width, heigh);
        // Every button, the last included, carries a 16dp gap on its right.
        layoutParams.rightMargin = spaceWidth;
        TextView button = new TextView(getContext());
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_level_1));
        button.setGravity(Gravity.CENTER);
        button.setBackground(backGround);
        button.setText(text);
        button.setOnClickListener(clickListener);
        parent.addView(button, layoutParams);

    }
}
