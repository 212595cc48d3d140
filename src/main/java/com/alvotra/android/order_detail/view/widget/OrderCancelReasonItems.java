/*
 * Groups cancel reasons into a single-choice list under an optional title. setData creates one
 * OrderCancelReasonItem for each entry, registers this view as each row's listener, and remembers
 * which entry arrived already selected. When a row is tapped, onItemSelect stores its index and
 * tells every row, so only the row with that index shows as checked. getSelectItem returns that
 * index.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.DataCancelMsg;

import java.util.ArrayList;

public class OrderCancelReasonItems extends LinearLayout implements OrderCancelReasonItem.OnItemSelectListener {

    private TextView mTvTitle;
    private LinearLayout mLLContent;
    private ArrayList<DataCancelMsg.ResponsibleInfo> mDatas;
    private ArrayList<OrderCancelReasonItem> mViews;
    /**
     * A value of -1 means nothing is selected. It stays -1 until a tap, unless an entry arrives
     * with its select flag set.
     */
    private int mSelectPosition = -1;

    private boolean hideExpend = false;

    public void setHideExpend(boolean hide) {
        hideExpend = hide;
    }

    public OrderCancelReasonItems(Context context) {
        this(context, null);
    }

    public OrderCancelReasonItems(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_cancel_order_reasons, this);
        mTvTitle = root.findViewById(R.id.title);
        mLLContent = root.findViewById(R.id.content);
    }

    public void setData(ArrayList<DataCancelMsg.ResponsibleInfo> datas, String title) {
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(GONE);
        } else {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(VISIBLE);
        }
        mDatas = datas;
        // With no entries, the title is still updated, but no rows are built and mViews is left
        // unchanged.
        if (mDatas == null || mDatas.isEmpty()) {
            return;
        }
        mViews = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            OrderCancelReasonItem item = new OrderCancelReasonItem(getContext());
            // This is set before setData so the row applies it on its first draw.
            item.setHideExpend(hideExpend);
            item.setData(mDatas.get(i), i);
            // If several entries are flagged, the last one wins.
            if (mDatas.get(i).isSelect()) {
                mSelectPosition = i;
            }
            item.setOnItemSelectListener(this);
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
}
