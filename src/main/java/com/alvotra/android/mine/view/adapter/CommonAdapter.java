/*
 * RecyclerView adapter base that keeps a list of items, inflates one fixed layout for every row
 * and hands each bound row to the subclass's convert. Click and long-click listeners are attached
 * once per created holder and read the holder's adapter position at click time. The data-changing
 * methods edit the list first and then send the matching notify call, so rows and data stay
 * aligned.
 */
package com.alvotra.android.mine.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.common.view.holder.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected LayoutInflater mInflater;
    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;
    private OnItemClickListener mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final ViewHolder viewHolder = ViewHolder.get(mContext, null, parent, mLayoutId, -1);
        setListener(parent, viewHolder, viewType);
        return viewHolder;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    protected T getItem(RecyclerView.ViewHolder viewHolder) {
        return mDatas.get(viewHolder.getAdapterPosition());
    }

    protected T getItem(int position) {
        return mDatas.get(position);
    }

    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    protected boolean isEnabled(int viewType) {
        return true;
    }

    /**
     * When isEnabled returns false for a view type, holders of that type get neither listener.
     */
    protected void setListener(final ViewGroup parent, final ViewHolder viewHolder, int viewType) {

        if (!isEnabled(viewType)) return;
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read on click rather than at creation because a recycled
                    // holder is bound to different rows over time.
                    int position = getPosition(viewHolder);
                    mOnItemClickListener.onItemClick(parent, position);
                }
            }
        });

        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = getPosition(viewHolder);
                    // The listener's return value decides whether the long click is consumed; with
                    // no listener, false lets the event continue.
                    return mOnItemClickListener.onItemLongClick(v, position);
                }
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.updatePosition(position);
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract void convert(ViewHolder holder, T item);

    /**
     * Replaces the list reference itself and refreshes every row; later edits act on the new list.
     */
    public void setData(List<T> list) {
        mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * Clears the list held so far, then adopts the given list as setData does.
     */
    public void resetAndAddData(List<T> list) {
        mDatas.clear();
        setData(list);
    }

    public void addData(int position, T item) {
        mDatas.add(position, item);
        notifyItemInserted(position);
    }

    public void addDatasFromTail(List<T> list){
        // The old size is the first inserted index; with 10 rows and 5 new items, rows 10 to 14
        // are reported as inserted.
        int raw = mDatas.size();
        mDatas.addAll(list);
        notifyItemRangeInserted(raw, list.size());
    }

    public void removeData(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void removeData(T item) {
        // indexOf matches by equals, so the first equal item is removed; an item not in the list
        // is ignored.
        int index = mDatas.indexOf(item);
        if (index >= 0) removeData(index);
    }

    /**
     * Finds the item by equals and refreshes only that row; an absent item sends no notification.
     */
    public final void notifyItemChanged(T item) {
        int index = mDatas.indexOf(item);
        if (index >= 0) notifyItemChanged(index);
    }

    public interface OnItemClickListener {

        void onItemClick(ViewGroup parent, int position);

        boolean onItemLongClick(View view, int position);
    }


}
