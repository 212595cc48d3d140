/*
 * Shows a titled list of KeyValue entries, marks one as checked and reports the position the user
 * taps. The views are created in onCreate, so setTitle and setData work only after the dialog has
 * been created, for example after show. Tapping a row moves the check mark, calls the
 * OnSingleSelectListener with that position and dismisses the dialog.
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
import com.alvotra.android.net.json.DataConfiguration;

import java.util.List;

public class SinggleSelectDialog extends Dialog implements AdapterView.OnItemClickListener {
    private Context mContext;
    private TextView mTvTitle;
    private ListView mListView;
    private List<DataConfiguration.KeyValue> mData;
    /**
     * Position of the checked row. The default of -1 leaves every row unchecked.
     */
    private int mIndex = -1;
    private SingleAdapter mAdapter;

    private OnSingleSelectListener mListener;

    public SinggleSelectDialog(Context context) {
        // Theme id 0 lets Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    public SinggleSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Both overloads write into the layout's own title view, so calling them before onCreate has
     * bound mTvTitle throws NullPointerException.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        mTvTitle.setText(titleId);
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_single_select);
        mTvTitle = (TextView) findViewById(R.id.tv_tittle);
        mListView = (ListView) findViewById(R.id.list_reason);
    }

    /**
     * Replaces the data and the checked index and builds a new adapter. It needs mListView, so it
     * must be called after onCreate; index is a position in data, not a key.
     */
    public void setData(List<DataConfiguration.KeyValue> data, int index) {
        mData = data;
        mIndex = index;
        mListView.setDividerHeight(0);
        mListView.setOnItemClickListener(this);
        mAdapter = new SingleAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener receives the list position rather than the KeyValue entry; the adapter is
        // refreshed before dismissing so the check mark moves.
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
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v;
            ViewHodler holder;
            if (null == convertView) {
                holder = new ViewHodler();
                v = LayoutInflater.from(mContext).inflate(R.layout.adapter_single_select, null);
                holder.title = (TextView) v.findViewById(R.id.tv_title);
                holder.checkbox = (ImageView) v.findViewById(R.id.tv_checkbox);
                holder.devider = v.findViewById(R.id.line);
                v.setTag(holder);
            } else {
                v = convertView;
                holder = (ViewHodler) v.getTag();
            }
            // The last row hides its divider, and only the row at mIndex shows the check mark.
            // With 4 entries and mIndex 1, row 1 is checked and row 3 has no divider.
            holder.devider.setVisibility(position == mData.size() - 1 ? View.GONE : View.VISIBLE);
            holder.checkbox.setVisibility(position == mIndex ? View.VISIBLE : View.GONE);

            holder.title.setText(mData.get(position).getValue());
            return v;
        }

        class ViewHodler {
            TextView title;
            ImageView checkbox;
            View devider;
        }
    }

    public interface OnSingleSelectListener {
        void onSingleSelected(int index);
    }

    public void setOnSingleSelectListener(OnSingleSelectListener listener) {
        mListener = listener;
    }
}
