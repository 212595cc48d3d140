/*
 * Lists receipt history entries. Each row shows time, title, fees and status as HTML text, plus a
 * cancel button that may be hidden. Tapping the button reports the entry's id to the listener from
 * setReceiptCancelListener. Tapping the row opens ReceiptDetailActivity with that id as an extra.
 * Data comes from the constructor or from setData, which also redraws.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.activity.ReceiptDetailActivity;
import com.alvotra.android.net.json.DataReceiptHistory;

import java.util.ArrayList;
import java.util.List;

public class ReceiptHistoyAdapter extends BaseAdapter {
    private final static String TAG = "ReceiptOrderAdapter";
    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * May stay null, in which case taps on the cancel button do nothing.
     */
    private ReceiptCancelListener mListener;

    /**
     * The constructor replaces this empty list with the caller's list, which may be null; getCount
     * treats null as empty.
     */
    List<DataReceiptHistory.ReceiptInfo> mDataList = new ArrayList<DataReceiptHistory.ReceiptInfo>();

    public ReceiptHistoyAdapter(Context context,
            List<DataReceiptHistory.ReceiptInfo> dataList) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDataList = dataList;
    }

    public void setReceiptCancelListener(ReceiptCancelListener listener) {
        mListener = listener;
    }

    public void setData(List<DataReceiptHistory.ReceiptInfo> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DataReceiptHistory.ReceiptInfo item = (DataReceiptHistory.ReceiptInfo) getItem(position);
        // A null entry in the list makes getView return null instead of a row view.
        if (item == null) {
            return null;
        }
        ViewHolder viewHolder = null;
        // A new row view inflates the layout and stores its child views in a holder on the tag. A
        // recycled one gets that holder back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.receipt_history_item_view,
                    null);
            viewHolder.mLayoutItem = (ViewGroup) convertView
                    .findViewById(R.id.receipt_history_item);
            viewHolder.mTvTime = (TextView) convertView
                    .findViewById(R.id.receipt_history_time);
            viewHolder.mTvTitle = (TextView) convertView
                    .findViewById(R.id.receipt_history_title);
            viewHolder.mTvStatus = (TextView) convertView
                    .findViewById(R.id.receipt_history_status);
            viewHolder.mTvFees = (TextView) convertView
                    .findViewById(R.id.receipt_history_fees);
            viewHolder.mBtnCancel = (Button) convertView
                    .findViewById(R.id.receipt_history_cancel);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Null or empty fields are passed as an empty string. Other values are parsed as HTML, so
        // any tags in them format the text rather than showing as plain characters.
        viewHolder.mTvTime.setText(Html.fromHtml(TextUtils.isEmpty(item
                .getCTime()) ? "" : item.getCTime()));
        viewHolder.mTvTitle.setText(Html.fromHtml(TextUtils.isEmpty(item
                .getTitle()) ? "" : item.getTitle()));
        viewHolder.mTvFees.setText(Html.fromHtml(TextUtils.isEmpty(item
                .getTotalFee()) ? "" : item.getTotalFee()));
        viewHolder.mTvStatus.setText(Html.fromHtml(TextUtils.isEmpty(item
                .getStatus()) ? "" : item.getStatus()));

        int isShowCancel = item.getIsShowCancel();
        // Only the value 1 shows the button; any other value hides it. Both branches run so a
        // recycled row does not keep the previous entry's state.
        if (isShowCancel == 1) {
            viewHolder.mBtnCancel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mBtnCancel.setVisibility(View.GONE);
        }
        // Captured as final so that both click listeners, which are replaced on every bind, send
        // this entry's id and not the id of the entry the recycled row showed before.
        final String id = item.getId();
        viewHolder.mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancel(id);
                }
            }
        });

        viewHolder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is sent under the key extra_receipt_id, and the activity is started from
                // the context given to the constructor.
                Intent intent = new Intent(mContext, ReceiptDetailActivity.class);
                intent.putExtra("extra_receipt_id",
                        id);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    public class ViewHolder {
        private ViewGroup mLayoutItem;
        private TextView mTvTime;
        private TextView mTvTitle;
        private TextView mTvStatus;
        private TextView mTvFees;
        private Button mBtnCancel;
    }

    /**
     * Receives the id of the entry whose cancel button was tapped.
     */
    public interface ReceiptCancelListener {
        public void onCancel(String id);
    }

}
