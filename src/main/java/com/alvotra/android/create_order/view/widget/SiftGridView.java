/*
 * Shows a titled grid of key-value options and keeps the selected ones in mSelectKvs from
 * BaseSiftView. Selection works as single or multiple choice depending on the item type. setData
 * builds an internal adapter, while setAdapter takes an outside one and hides the title; both send
 * item clicks to onItemClick. Items are matched by key, and after each tap the change listener is
 * told and the grid redrawn. init must have run before setData or setAdapter, because both use the
 * views it finds.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvotra.android.create_order.R;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.view.widget.GridViewInSrcollView;

import java.util.List;

public class SiftGridView extends BaseSiftView implements AdapterView.OnItemClickListener {

    private TextView mTvTitle;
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
        mTvTitle = findViewById(R.id.tv_sift_gird_title);
        mGridView = findViewById(R.id.grid_view);
    }

    @Override
    public void setData(SiftEntity.SiftItem data) {
        super.setData(data);
        if (data == null) return;
        mTvTitle.setText(data.getTitle());
        // Each call replaces the adapter with a new GridAdapter; a null or empty list gives zero
        // cells.
        mAdapter = new GridAdapter(data.getList());
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
    }

    /**
     * 设置分列数量
     *
     * @param count 分列数量
     */
    public void setColumnCount(int count) {
        // Does nothing if init has not yet found the grid.
        if (mGridView != null) mGridView.setNumColumns(count);
    }

    /**
     * 使用外部的适配器
     */
    public void setAdapter(BaseAdapter adapter, SiftEntity.SiftItem data) {
        // The base data is stored even when the adapter or data is null, but the grid is then left
        // as it was. An outside adapter's getItem must return KeyValue objects, since onItemClick
        // casts to that type.
        super.setData(data);
        mAdapter = adapter;
        if (mAdapter != null && data != null) {
            mGridView.setAdapter(adapter);
            mGridView.setOnItemClickListener(this);
            mTvTitle.setVisibility(GONE);
        }
    }

    @Override
    public void setSelectKvs(List<DataConfiguration.KeyValue> selectKvs) {
        super.setSelectKvs(selectKvs);
        // With no adapter yet, only the base selection state is updated.
        if (mAdapter == null) return;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearAllState() {
        setSelectKvs(null);
    }

    /**
     * Items are compared only by key, so a different KeyValue object with the same key counts as
     * selected; kv's key must be non-null.
     */
    public boolean isKvSelect(DataConfiguration.KeyValue kv) {
        if (mSelectKvs == null || mSelectKvs.isEmpty()) return false;
        for (DataConfiguration.KeyValue kv1 : mSelectKvs) {
            if (kv.getKey().equals(kv1.getKey())) return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In single mode the list is cleared and the tapped item is added only if it was not
        // already selected. For example, with [A], tapping B gives [B], and tapping B again gives
        // []. Multi mode toggles the tapped item. Any other type leaves the selection as it is but
        // still notifies the listener and redraws.
        DataConfiguration.KeyValue kv = (DataConfiguration.KeyValue) mAdapter.getItem(position);
        boolean isSelected = isKvSelect(kv);
        if ("type_single".equals(mData.getType())) {
            mSelectKvs.clear();
            if (!isSelected) mSelectKvs.add(kv);
        } else if ("type_multi".equals(mData.getType())) {
            if (isSelected) mSelectKvs.remove(kv);
            else mSelectKvs.add(kv);
        }
        if (mOnModifyChangedListener != null) mOnModifyChangedListener.onModifyChanged();
        mAdapter.notifyDataSetChanged();
    }

    private class GridAdapter extends BaseAdapter {

        private List<DataConfiguration.KeyValue> list;

        GridAdapter(List<DataConfiguration.KeyValue> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list gives zero cells instead of throwing.
            return list == null || list.isEmpty() ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycled cells keep their TextView in a ViewHolder tag; setSelected takes its state from
         * the current selection, so each redraw shows it.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_sift_cell, parent, false);
                holder.txt = convertView.findViewById(R.id.tv_sift_gird_cell);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            DataConfiguration.KeyValue kv = list.get(position);
            holder.txt.setText(kv.getValue());
            holder.txt.setSelected(isKvSelect(kv));
            return convertView;
        }

        class ViewHolder {
            TextView txt;
        }
    }

}
