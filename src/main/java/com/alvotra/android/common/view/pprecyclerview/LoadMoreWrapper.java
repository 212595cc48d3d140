package com.alvotra.android.common.view.pprecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an adapter and adds a load-more footer row after its items.
 * Load status: 0 more to load (the footer shows loading and asks for more when shown), 1 no more,
 * with a tip in the footer, anything else (-1 before the first page, 2 empty or error) no footer.
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;
    private final RecyclerView.Adapter mInnerAdapter;
    private View mLoadMoreView;
    private OnLoadMoreListener mOnLoadMoreListener;
    private int mLoadStatus = -1;
    private String mNoMoreTip;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public LoadMoreWrapper setLoadMoreView(View loadMoreView) {
        mLoadMoreView = loadMoreView;
        return this;
    }

    public LoadMoreWrapper setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
        return this;
    }

    public void setLoadStatus(int loadStatus) {
        mLoadStatus = loadStatus;
        notifyDataSetChanged();
    }

    public void setNoMoreStatus(int loadStatus, String tip) {
        mNoMoreTip = tip;
        setLoadStatus(loadStatus);
    }

    private boolean hasFooter() {
        return mLoadMoreView != null && (mLoadStatus == 0 || mLoadStatus == 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mInnerAdapter.getItemCount()) {
            return ITEM_TYPE_LOAD_MORE;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            if (mLoadMoreView.getParent() != null) {
                ((ViewGroup) mLoadMoreView.getParent()).removeView(mLoadMoreView);
            }
            return new ViewHolder(mLoadMoreView, -1);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < mInnerAdapter.getItemCount()) {
            mInnerAdapter.onBindViewHolder(holder, position);
            return;
        }
        if (mLoadMoreView instanceof OnNoMoreListener) {
            ((OnNoMoreListener) mLoadMoreView).onNoMore(mLoadStatus, mNoMoreTip);
        }
        if (mLoadStatus == 0 && mOnLoadMoreListener != null) {
            mOnLoadMoreListener.onLoadMoreRequested();
        }
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + (hasFooter() ? 1 : 0);
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * Implemented by a footer view to show the state: 0 loading, 1 the tip, otherwise nothing.
     */
    public interface OnNoMoreListener {
        void onNoMore(int showType, String tip);
    }
}
