/*
 * Lists receipt items as rows. Each row shows name, time section and fee info as HTML, plus a
 * checkbox image that follows the item's selected flag. The selected state is stored on the item
 * objects themselves: setItemStatus writes it and getView reads it when drawing. Items come from
 * the constructor or from setData, which redraws.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.net.json.DataReceipt;

import java.util.ArrayList;
import java.util.List;

public class ReceiptOrderAdapter extends BaseAdapter {
    private final static String TAG = ReceiptOrderAdapter.class.getSimpleName();
    private final Context mContext;
    private final LayoutInflater mInflater;

    /**
     * The constructor overwrites this empty list with its argument; getCount treats a null list as
     * empty.
     */
    List<DataReceipt.ReceiptItem> mDataList = new ArrayList<DataReceipt.ReceiptItem>();

    public ReceiptOrderAdapter(Context context, List<DataReceipt.ReceiptItem> dataList) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDataList = dataList;
    }

    public void setData(List<DataReceipt.ReceiptItem> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public DataReceipt.ReceiptItem getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Changes only the item's flag and does not call notifyDataSetChanged. The checkbox image
     * changes only when the caller refreshes the list or the row is drawn again.
     */
    public void setItemStatus(int position, boolean isSelected) {
        mDataList.get(position).setIsSelected(isSelected);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DataReceipt.ReceiptItem item = getItem(position);
        // A null item makes getView return null instead of a row view.
        if (item == null) {
            return null;
        }
        ViewHolder viewHolder = null;
        // A new row view inflates the layout and caches its child views in a holder on the tag. A
        // recycled view reads that holder back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.receipt_order_item_view, null);
            viewHolder.mTvName = (TextView) convertView.findViewById(R.id.receipt_order_name);
            viewHolder.mTvTime = (TextView) convertView.findViewById(R.id.receipt_order_time);
            viewHolder.mTvFees = (TextView) convertView.findViewById(R.id.receipt_order_fees);
            viewHolder.mCbSelect = (ImageView) convertView.findViewById(R.id.receipt_order_cb);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Null or empty values become empty strings; other values are parsed as HTML.
        viewHolder.mTvName.setText(Html.fromHtml(TextUtils.isEmpty(item.getName()) ? "" : item
                .getName()));
        viewHolder.mTvTime.setText(Html.fromHtml(TextUtils.isEmpty(item.getTimeSection()) ? ""
                : item.getTimeSection()));
        viewHolder.mTvFees.setText(Html.fromHtml(TextUtils.isEmpty(item.getFeeInfo()) ? "" : item
                .getFeeInfo()));

        // Set on every bind so that a recycled row shows the current item's state: the checked
        // drawable when selected, the normal one otherwise.
        viewHolder.mCbSelect
                .setImageResource(item.isSelected() ? R.drawable.ic_checkbox_checked
                        : R.drawable.ic_checkbox_normal);

        return convertView;
    }

    public class ViewHolder {
        public TextView mTvName;
        public TextView mTvTime;
        public TextView mTvFees;
        public ImageView mCbSelect;
    }

}
