/*
 * Shows a list of DataConfiguration.KeyValue labels with a check mark on one row and reports which
 * row the user taps. The layout is inflated in onCreate, so setTitle and setData need the dialog
 * to have been created, for example by showing it first. A tap records the row as checked,
 * refreshes the list, notifies the listener with the row position and closes the dialog.
 */
package com.alvotra.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.common.model.DataConfiguration;

import java.util.List;

public class SingleSelectDialog extends Dialog implements AdapterView.OnItemClickListener {

    private List<DataConfiguration.KeyValue> mData;
    private Context mContext;
    private ListView mListView;
    private TextView mTvTitle;
    private SingleAdapter mAdapter;
    /**
     * -1 means no row is checked; any index outside the list likewise shows no check mark.
     */
    private int mIndex = -1;

    private OnSingleSelectListener mListener;

    public SingleSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public SingleSelectDialog(Context context) {
        // Theme 0 lets Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Sets only the layout's title view, not the window title, which init removes with
        // FEATURE_NO_TITLE.
        mTvTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        mTvTitle.setText(titleId);
    }

    private void init() {
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_single_select);
        mTvTitle = findViewById(R.id.tv_tittle);
        mListView = findViewById(R.id.listview);

    }

    /**
     * Each call replaces the data and installs a new adapter; index picks the checked row, e.g. 2
     * marks the third entry.
     */
    public void setData(List<DataConfiguration.KeyValue> data, int index) {
        this.mData = data;
        mIndex = index;

        mListView.setDividerHeight(0);
        mListView.setOnItemClickListener(this);
        mAdapter = new SingleAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener gets the position, not the KeyValue, so callers map it back into the list
        // they passed to setData.
        mIndex = position;
        mAdapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onSingleSelected(position);
        }
        dismiss();
    }


    class SingleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the KeyValue at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHodler hodler;
            // Rows are recycled: a view is inflated and its children cached in the tag only when
            // convertView is null, otherwise the cached holder is reused.
            if (convertView == null) {
                hodler = new ViewHodler();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_single_select, null);
                hodler.title = convertView.findViewById(R.id.tv_title);
                hodler.checkbox = convertView.findViewById(R.id.tv_checkbox);
                hodler.devider = convertView.findViewById(R.id.line);
                convertView.setTag(hodler);
            } else {
                hodler = (ViewHodler) convertView.getTag();
            }
            // The divider is hidden on the last row so no line trails the list, and only the row
            // equal to mIndex shows the check mark.
            hodler.devider.setVisibility(position == mData.size() - 1 ? View.GONE : View.VISIBLE);
            hodler.checkbox.setVisibility(position == mIndex ? View.VISIBLE : View.GONE);
            // The row label is the entry's value; its key is not shown.
            hodler.title.setText(mData.get(position).getValue());
            return convertView;
        }

        class ViewHodler {
            TextView title;
            ImageView checkbox;
            View devider;
        }
    }

    public void setOnSingleSelectListener(OnSingleSelectListener listener) {
        mListener = listener;
    }

    public interface OnSingleSelectListener {
        void onSingleSelected(int pos);
    }


}
