/*
 * Builds a white, round-cornered vertical card with two optional sections: a guide section of
 * full-width action rows and an assist section of action buttons laid out three per row. setData
 * removes all previous children first, then adds each section's title and items, guide before
 * assist. Every action row or button is handed to the hosting BasePPOrderDetailActivity through
 * setActionOp.
 */
package com.alvotra.android.widget.order;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPOrderDetailActivity;
import com.alvotra.android.net.json.DataOrderDetail.OrderAction;
import com.alvotra.android.net.json.DataOrderDetail.OrderDetailAssist;
import com.alvotra.android.net.json.DataOrderDetail.OrderDetailGuide;
import com.alvotra.android.util.Utils;

import java.util.List;

public class PPOrderGuideAndAssistView extends LinearLayout {
    private BasePPOrderDetailActivity mContext;

    public PPOrderGuideAndAssistView(Context context) {
        this(context, null);
    }

    public PPOrderGuideAndAssistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be a BasePPOrderDetailActivity; any other context makes this cast throw
        // ClassCastException.
        mContext = (BasePPOrderDetailActivity) context;
        setOrientation(VERTICAL);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(mContext, R.color.white));
        drawable.setCornerRadius(Utils.dip2px(4));
        Utils.setBackground(PPOrderGuideAndAssistView.this, drawable);
    }

    public void setData(OrderDetailGuide guide, OrderDetailAssist assist) {
        removeAllViews();
        if (guide != null) {
            addTitleView(guide.getTitle());
            // Guide operates may be null, in which case only the title, if any, is shown.
            if (guide.getOperates() != null) {
                for (OrderAction item : guide.getOperates()) {
                    addGuideItemView(item);
                }
            }
        }

        if (assist != null) {
            addTitleView(assist.getTitle());
            addAssistItemsView(assist.getBtns());
        }
    }

    private void addTitleView(String title) {
        // An empty or null title adds nothing, so a section can appear with items but no heading.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        TextView titleView = new TextView(mContext);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(ContextCompat.getColor(mContext, R.color.startblue));
        titleView.setText(title);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = Utils.dip2px(32);
        layoutParams.leftMargin = Utils.dip2px(16);
        layoutParams.rightMargin = Utils.dip2px(16);
        layoutParams.bottomMargin = Utils.dip2px(8);
        addView(titleView, layoutParams);
    }

    private void addGuideItemView(OrderAction item) {
        // The row is inflated without a parent, so layout parameters from the XML root are dropped
        // and the full-width, 48dp-high parameters passed to addView apply instead.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.widget_order_detail_guide_item, null);
        TextView itemTitile = (TextView) itemView.findViewById(R.id.tv_guide_item_titile);
        TextView itemDesc = (TextView) itemView.findViewById(R.id.tv_guide_item_desc);
        addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dip2px(48)));
        mContext.setActionOp(itemView, itemTitile, itemDesc, item);
    }

    private void addAssistItemsView(List<OrderAction> items) {
        if (items == null) {
            return;
        }
        FrameLayout itemsContainer = new FrameLayout(mContext);

        int margin = Utils.dip2px(16);
        // Three columns share the screen width minus 84dp; for example a 360dp-wide screen gives
        // (360 - 84) / 3 = 92dp per button.
        int itemWidth = (Utils.getScreenWidth() - Utils.dip2px(84))/3;
        int itemHeigth = Utils.dip2px(32);

        // One stroke-only drawable with a 1px line is set as the background of every button.
        GradientDrawable sd = new GradientDrawable();
        sd.setStroke(1, ContextCompat.getColor(mContext, R.color.common_line_color_2));

        for (int i = 0; i < items.size(); i++) {
            TextView item = new TextView(mContext);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setTextColor(ContextCompat.getColor(mContext, R.color.startblue_75));
            item.setGravity(Gravity.CENTER);
            Utils.setBackground(item, sd);

            mContext.setActionOp(item, item, null, items.get(i));

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeigth);
            // Buttons are placed by absolute margins inside the FrameLayout: index i sits in
            // column i%3 and row i/3, so i = 4 lands at left itemWidth + 16dp and top 48dp.
            layoutParams.leftMargin = (i%3)*(margin + itemWidth);
            layoutParams.topMargin = (i/3)*(margin + itemHeigth);
            itemsContainer.addView(item, layoutParams);
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        // With margin at 16dp this leaves 8dp above the grid and 32dp below it.
        layoutParams.topMargin = margin/2;
        layoutParams.bottomMargin = margin*2;
        addView(itemsContainer, layoutParams);
    }

}
