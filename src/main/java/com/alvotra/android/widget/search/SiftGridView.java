/*
 * Shows one filter group as a titled grid of key-value cells and keeps the choices in mSelectKvs,
 * which BaseSiftView holds along with mData, mContext, mDevider and the change listener. setData
 * builds the GridAdpater below from the item's list, while setAdapter takes the caller's adapter
 * and hides the title and divider. Item clicks change the selection according to the group's type,
 * notify the change listener and redraw the cells, which call isKvSelect to pick their colors and
 * backgrounds.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.net.json.DataConfiguration;
import com.alvotra.android.net.json.SiftEntity;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.GridViewInSrcollView;

import java.util.List;

public class SiftGridView extends BaseSiftView implements AdapterView.OnItemClickListener {

    private TextView mTvtitle;
    private GridViewInSrcollView mGridView;
    private BaseAdapter mAdapter;

    public SiftGridView(Context context) {
        this(context, null);
    }

    public SiftGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_sift_grid, this);

        mTvtitle = (TextView) findViewById(R.id.tv_sift_gird_title);
        mGridView = (GridViewInSrcollView) findViewById(R.id.grid_view);
        mDevider = findViewById(R.id.devider);
    }

    @Override
    public void setData(SiftEntity.SiftItem data) {
        super.setData(data);
        if (data == null) {
            return;
        }

        mTvtitle.setText(data.getTitle());
        // A new adapter is made on each call, so the grid always shows the latest item list.
        mAdapter = new GridAdpater(data.getList());
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
    }

    public void setAdapter(BaseAdapter adapter,SiftEntity.SiftItem data) {
        super.setData(data);
        // The adapter is stored even when data is null, but in that case it is not attached to the
        // grid.
        mAdapter = adapter;
        if (mAdapter == null||data==null) {
            return;
        }
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(this);
        mTvtitle.setVisibility(View.GONE);
        mDevider.setVisibility(View.GONE);
    }

    public GridViewInSrcollView getGridView(){
        return mGridView;
    }

    @Override
    public void setSelectKvs(List<DataConfiguration.KeyValue> selectKvs) {
        super.setSelectKvs(selectKvs);
        // Refreshing the adapter makes each cell redraw its selected look from the new list.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clearAllState() {
        setSelectKvs(null);
    }

    public boolean isKvSelect(DataConfiguration.KeyValue kv) {
        // Matches by key, not by object: a KeyValue with key "a" counts as selected if any
        // selected entry has key "a". A null or empty list gives false.
        if (Utils.isEmpty(mSelectKvs)) {
            return false;
        }
        for (DataConfiguration.KeyValue item : mSelectKvs) {
            if (kv.getKey().equals(item.getKey())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
       final DataConfiguration.KeyValue item= (DataConfiguration.KeyValue) mAdapter.getItem(i);
        final boolean preSelect = isKvSelect(item);
        // Single choice clears the list and adds the item only if it was not selected, so tapping
        // the chosen cell leaves nothing selected.
        if ("type_single".equals(mData.getType())) {
            //单选
            mSelectKvs.clear();
            if (!preSelect) {
                mSelectKvs.add(item);
            }
        } else if ("type_multi".equals(mData.getType())) {
            //多选
            if (preSelect) {
                // Multi choice toggles the tapped item out of or into the list.
                mSelectKvs.remove(item);
            } else {
                mSelectKvs.add(item);
            }
        }
        // The listener and the redraw run on every click, even when the type is neither single nor
        // multi and nothing changed.
        if (mOnModifyChangedListener != null) {
            mOnModifyChangedListener.onModifyChanged();
        }
        mAdapter.notifyDataSetChanged();
    }
    private class GridAdpater extends BaseAdapter {
        List<DataConfiguration.KeyValue> list;

        public GridAdpater(List<DataConfiguration.KeyValue> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null or empty list shows no cells.
            return Utils.isEmpty(list) ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with no parent, so the layout's own root params are dropped, and
                // AbsListView params with a 28 dp height are set instead.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_sift_cell, null);
                holder.txt = (TextView) convertView.findViewById(R.id.tv);
                convertView.setTag(holder);
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(28)));
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            DataConfiguration.KeyValue item = list.get(i);
            holder.txt.setText(item.getValue());
            final boolean select = isKvSelect(item);
            holder.txt.setTextColor(ContextCompat.getColor(mContext, select ? R.color.startred : R.color.startblue_75));
            // Multi-choice groups use their own selected background; every unselected cell uses
            // the same one.
            if ("type_multi".equals(mData.getType())) {
                holder.txt.setBackgroundResource(select ? R.drawable.bg_sift_gird_multi_select : R.drawable.bg_sift_grid_unselect);
            } else {
                holder.txt.setBackgroundResource(select ? R.drawable.bg_sift_gird_single_select : R.drawable.bg_sift_grid_unselect);
            }

            return convertView;
        }

        class ViewHolder {
            TextView txt;
        }
    }


}
