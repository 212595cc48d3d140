/*
 * Drives a RecyclerView whose rows come from delegates registered by view type. getItemViewType
 * returns the chosen delegate's key. onCreateViewHolder builds the row from that delegate's layout
 * id or view, and onBindViewHolder gives the holder and item back to the same delegate. Click
 * handlers are attached once per holder and report the holder's current adapter position.
 */
package com.alvotra.android.common.view.pprecyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter whose rows are drawn by the delegates added under their view types. Each
 * item takes the first delegate, in order of view type, whose isForViewType accepts it.
 */
public class BaseMultiRvAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    /**
     * SparseArray keeps its keys sorted, so valueAt(i) walks the delegates in ascending type order
     * whatever order addItemViewDelegate was called in. A second delegate under the same type
     * replaces the first.
     */
    private final SparseArray<ItemViewDelegate<T>> mDelegates = new SparseArray<>();
    private OnItemClickListener mOnItemClickListener;

    public BaseMultiRvAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public BaseMultiRvAdapter<T> addItemViewDelegate(int viewType, ItemViewDelegate<T> delegate) {
        mDelegates.put(viewType, delegate);
        return this;
    }

    public void setData(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.valueAt(i).isForViewType(item, position)) {
                return mDelegates.keyAt(i);
            }
        }
        // Thrown when no delegate accepts the item, for example when none has been added yet.
        throw new IllegalArgumentException("No ItemViewDelegate for the item at position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object layout = mDelegates.get(viewType).getItemViewLayout();
        final ViewHolder holder;
        // A View is used as the row directly, with layout id -1, and gets full-width, wrap-height
        // params if it has none. Any other value is cast to Integer and inflated against parent
        // without attaching.
        if (layout instanceof View) {
            View view = (View) layout;
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            holder = new ViewHolder(view, -1);
        } else {
            int layoutId = (Integer) layout;
            holder = new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false), layoutId);
        }
        holder.getConvertView().setOnClickListener(v -> {
            // The position is read at click time because the holder is reused for other rows.
            // NO_POSITION means the row has no current adapter position, and the click is dropped.
            if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
        // Returns false, leaving the long click unconsumed, when there is no listener or no
        // position.
        holder.getConvertView().setOnLongClickListener(v -> mOnItemClickListener != null
                && holder.getAdapterPosition() != RecyclerView.NO_POSITION
                && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        mDelegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
