/*
 * A titled group of order rows built from one DataRenterOrderInfo.OrderModule. refreshView writes
 * the module title and then creates one OrderInfoItem per item, appending each to the inner group.
 * The trailing image button stays as the layout defines it until setOnclickListener reveals it and
 * attaches the listener.
 */
package com.alvotra.android.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.net.json.DataRenterOrderInfo;
import com.alvotra.common.utils.Utils;

import java.util.List;

public class OrderModuleView extends LinearLayout{

    private final TextView mTitle;
    private final ImageView mBtn;
    private final ViewGroup mGroup;
    private final Context mContext;

    public OrderModuleView(Context context) {
        this(context, null);
    }

    public OrderModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        LayoutInflater.from(mContext).inflate(R.layout.widget_order_module, this);

        mTitle = (TextView)findViewById(R.id.group_title);
        mBtn = (ImageView)findViewById(R.id.btn);
        mGroup = (ViewGroup)findViewById(R.id.order_item_group);
    }

    /**
     * The button becomes visible only when a listener is supplied.
     */
    public void setOnclickListener(View.OnClickListener onclickListener){
        mBtn.setVisibility(VISIBLE);
        mBtn.setOnClickListener(onclickListener);
    }

    /**
     * Rows are appended to whatever the group already holds. Nothing is removed first, so each
     * call adds a full new set of rows.
     */
    public void refreshView(DataRenterOrderInfo.OrderModule orderModule){
        mTitle.setText(orderModule.getTitle());
        List<DataRenterOrderInfo.Item> orderInfoItems= orderModule.getItems();

        for(DataRenterOrderInfo.Item item: orderInfoItems){
            OrderInfoItem infoItem = new OrderInfoItem(mContext);
            // The item's single getFontBold value drives both sides, so a value of 1 bolds the
            // left and the right text together.
            infoItem.setLeftText(item.getLeftContent(), item.getFontBold());
            infoItem.setRightText(item.getRightContent(), item.getFontBold());
            String url = item.getMiddleTip();
            if(!Utils.isEmpty(url)){
                // Passing a null title uses the two-argument setURLTip, so the tip opens a
                // WebViewAlertDialog with its default title.
                infoItem.setURLTip(url, null);
            }
            mGroup.addView(infoItem);
        }
    }

}
