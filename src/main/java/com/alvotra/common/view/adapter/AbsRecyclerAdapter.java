/*
 * Base RecyclerView adapter that holds a backing list of items and keeps the view in step with it.
 * Each mutator changes mData and then sends the matching notify call, so subclasses only need to
 * create and bind view holders.
 */
package com.alvotra.common.view.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<T> mData;

    public AbsRecyclerAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    public void addData(List<T> data) {
        if (data == null) return;
        int start = mData.size();
        mData.addAll(data);
        // New items sit after the old end; for example, 3 existing items plus 2 added notifies
        // range start 3, count 2.
        notifyItemRangeInserted(start, data.size());
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setData(List<T> data, boolean toReset) {
        if (data == null) return;
        if (toReset) {
            // Reset adopts the caller's list instance; otherwise its items are copied into the
            // current list.
            mData = data;
        } else {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        setData(data, false);
    }

    public void removeData(int position) {
        if (position < 0 || position >= mData.size()) return;
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void removeData(T o) {
        int position = -1;
        for (int i = 0; i < mData.size(); i++) {
            // Matches by identity, not equals, and removes only the first match.
            if (mData.get(i) == o) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            removeData(position);
        }
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
