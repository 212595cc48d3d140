/*
 * Shows a titled list of key-value entries to pick one from, with a check icon on the current
 * choice. The title and list views exist only after onCreate, so setTitle and setData must be
 * called once the dialog has been created. Picking a row stores its position, refreshes the list,
 * notifies the listener and dismisses.
 */
package com.alvotra.android.mine.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotra.android.mine.R;
import com.alvotra.common.model.DataConfiguration;

import java.util.List;

public class SingleSelectDialog extends Dialog implements AdapterView.OnItemClickListener {

    private Context mContext;
    private TextView mTvTitle;
    private ListView mListView;
    private List<DataConfiguration.KeyValue> mData;
    private SingleAdapter mAdapter;
    /**
     * Position of the checked row; -1 means no row is checked.
     */
    private int mIndex = -1;
    private OnSingleSelectListener mListener;

    public SingleSelectDialog(Context context) {
        super(context, R.style.common_dialog);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_select);
        mTvTitle = findViewById(R.id.tv_title);
        mListView = findViewById(R.id.listview);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        mTvTitle.setText(titleId);
    }

    /**
     * Builds a fresh adapter over the given list. A selectIndex outside the list leaves every row
     * unchecked.
     */
    public void setData(List<DataConfiguration.KeyValue> mData,int selectIndex) {
        this.mData = mData;
        this.mIndex = selectIndex;
        mListView.setDividerHeight(0);
        mListView.setOnItemClickListener(this);
        mAdapter = new SingleAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The reported index is a position in the list given to setData.
        mIndex = position;
        mAdapter.notifyDataSetChanged();
        if(mListener != null) {
            mListener.onSingleSelected(mIndex);
        }
        dismiss();
    }

    public void setOnSingleSelectListener(OnSingleSelectListener listener) {
        mListener = listener;
    }

    class SingleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // An unset list shows as empty.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position rather than the entry.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled rows through the ViewHolder stored as the view tag. The divider is
            // hidden under the last row, the check icon is shown only on the row at mIndex, and
            // the text comes from the entry's value.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_single_select, parent, false);
                holder.title = convertView.findViewById(R.id.tv_title);
                holder.checkbox = convertView.findViewById(R.id.tv_checkbox);
                holder.divider = convertView.findViewById(R.id.line);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.divider.setVisibility(position == mData.size() - 1 ? View.GONE : View.VISIBLE);
            holder.checkbox.setVisibility(position == mIndex ? View.VISIBLE : View.GONE);
            holder.title.setText(mData.get(position).getValue());

            return convertView;
        }

        class ViewHolder {
            TextView title;
            ImageView checkbox;
            View divider;
        }
    }

    public interface OnSingleSelectListener {
        void onSingleSelected(int index);
    }
}
