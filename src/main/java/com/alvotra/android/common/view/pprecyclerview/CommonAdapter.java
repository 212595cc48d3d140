/*
 * Binds a list of items to rows inflated from one layout id; subclasses override getLayoutId to
 * vary the layout by view type. resetAndAddData, addDatasFromTail and removeData change the held
 * list in place and then send the matching notify call, while setData replaces the reference.
 * Clicks look up the item at the holder's current position and pass it to the listener along with
 * the parent and the position.
 */
package com.alvotra.android.common.view.pprecyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter with one layout over a caller-owned list, changed in place.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;
    private OnItemClickListener mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T item);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final ViewHolder holder = ViewHolder.get(mContext, parent, getLayoutId(viewType));
        holder.getConvertView().setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
            }
        });
        holder.getConvertView().setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            return mOnItemClickListener != null && position != RecyclerView.NO_POSITION
                    && mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    protected T getItem(RecyclerView.ViewHolder holder) {
        return mDatas.get(holder.getAdapterPosition());
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setData(List<T> list) {
        mDatas = list;
        notifyDataSetChanged();
    }

    public void resetAndAddData(List<T> list) {
        // The held list must be non-null and modifiable; when it came from the constructor or
        // setData, the caller's own list is cleared.
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void addDatasFromTail(List<T> list) {
        // Taken before addAll so the inserted range starts at the old end: with 5 items, adding 3
        // notifies positions 5 to 7.
        int start = mDatas.size();
        mDatas.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void removeData(T item) {
        // indexOf uses equals, so the first equal item is removed. An item that is not in the list
        // changes nothing and sends no notification.
        int index = mDatas.indexOf(item);
        if (index >= 0) {
            mDatas.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void notifyItemChanged(T item) {
        int index = mDatas.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }
}
