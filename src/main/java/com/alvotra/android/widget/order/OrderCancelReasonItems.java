/*
 * Titled list of OrderCancelReasonItem rows with single selection. setData builds one row per
 * reason, registers this group as each row's listener and records any preselected index.
 * onItemSelect stores the tapped index and passes it to every row, so only the tapped row shows as
 * checked. getSelectItem returns that index, or -1 when nothing was preselected or tapped.
 */
package com.alvotra.android.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.order_detail.model.bean.DataCancelMsg;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;

public class OrderCancelReasonItems extends LinearLayout implements OrderCancelReasonItem.OnitemSelectListener {
    private Context mContext;
    private TextView mTvTitle;
    private LinearLayout mLLContent;
    private int mSelectPosition = -1;
    private ArrayList<OrderCancelReasonItem> mViews;
    private ArrayList<DataCancelMsg.ResponsibleInfo> mDatas;
    private boolean hideExpend = false;

    public OrderCancelReasonItems(Context context) {
        this(context, null);
    }

    public OrderCancelReasonItems(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_cancel_order_reasons, this);
        mTvTitle = (TextView) view.findViewById(R.id.title);
        mLLContent = (LinearLayout) view.findViewById(R.id.content);
    }

    /**
     * Call setHideExpend before this method, because the flag is copied into each row when the row
     * is created. If several reasons are flagged as selected, the last one becomes
     * mSelectPosition. Rows are appended to the content, so a second call adds to the existing
     * rows. When Utils.isEmpty reports the list as empty, the method returns before any row is
     * built and mViews stays unset.
     */
    public void setData(ArrayList<DataCancelMsg.ResponsibleInfo> datas, String title) {
        if (Utils.isEmpty(title)) {
            mTvTitle.setVisibility(GONE);
        } else {
            mTvTitle.setText(title);
        }
        this.mDatas = datas;
        if (Utils.isEmpty(datas)) {
            return;
        }

        mViews = new ArrayList<>();
        OrderCancelReasonItem item;
        for (int i = 0; i < mDatas.size(); i++) {
            item = new OrderCancelReasonItem(mContext);
            item.setHideExpend(hideExpend);
            item.setData(mDatas.get(i), i);
            if (mDatas.get(i).isSelect()) {
                mSelectPosition = i;
            }
            item.setOnitemSelectListener(this);
            mViews.add(item);
            mLLContent.addView(item);
        }
    }

    @Override
    public void onItemSelect(int position) {
        mSelectPosition = position;
        for (int i = 0; i < mViews.size(); i++) {
            mViews.get(i).setSelectedItem(position);
        }
    }

    public int getSelectItem() {
        return mSelectPosition;
    }

    public void setHideExpend(boolean hide) {
        this.hideExpend = hide;
    }
}
