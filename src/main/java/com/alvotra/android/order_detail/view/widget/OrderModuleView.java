/*
 * Shows one order module: a title and one OrderInfoItem for each entry in the module's items. Each
 * entry's bold flag applies to both sides of its row. A non-empty middle tip becomes the row's tip
 * icon, and tapping it opens that URL in a dialog.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.DataRenterOrderInfo;

import java.util.ArrayList;

public class OrderModuleView extends LinearLayout {

    private final TextView mTitle;
    private final ViewGroup mGroup;

    public OrderModuleView(Context context) {
        this(context, null);
    }

    public OrderModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_order_module, this);
        mTitle = findViewById(R.id.group_title);
        mGroup = findViewById(R.id.item_group);
    }

    public void refreshView(DataRenterOrderInfo.OrderModule module) {
        mTitle.setText(module.getTitle());
        ArrayList<DataRenterOrderInfo.Item> items = module.getItems();
        // Rows are appended without clearing the group, so each refresh adds to the rows already
        // there. The module and its item list must not be null.
        for (int i = 0; i < items.size(); i++) {
            OrderInfoItem orderInfoItem = new OrderInfoItem(getContext());
            orderInfoItem.setLeftText(items.get(i).getLeftContent(), items.get(i).getFontBold());
            orderInfoItem.setRightText(items.get(i).getRightContent(), items.get(i).getFontBold());
            String middleTip = items.get(i).getMiddleTip();
            // setURLTip also returns early on empty text, so this check only saves the call.
            if (!TextUtils.isEmpty(middleTip)) {
                orderInfoItem.setURLTip(middleTip);
            }
            mGroup.addView(orderInfoItem);
        }
    }
}
