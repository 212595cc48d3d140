/*
 * Base screen for a paged list shown inside a pull-to-refresh frame, which swaps between loading,
 * error, empty and list views. Setting the content view binds the views, sets up the frame, header
 * and adapter, and then starts the first request. Subclasses fetch a page in requestData and
 * report the result through requestSuccess, requestFail or requestEmpty. Those methods post
 * messages to a handler, and the handler's callbacks change the views. mCurrentPage holds the page
 * to fetch next, and a footer row cloned from the data shows either loading-more or no-more text.
 */
package com.alvotra.android.activity.base;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvotra.android.R;
import com.alvotra.android.activity.adapter.BasePtrAndRecyclerListAdapter;
import com.alvotra.android.common.view.PageEmptyView;
import com.alvotra.android.common.view.PageErrorView;
import com.alvotra.android.common.view.PageLoadingView;
import com.alvotra.android.common.view.pprecyclerview.OnItemClickListener;
import com.alvotra.android.net.json.BaseListData;
import com.alvotra.android.net.json.BaseListDataItem;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * T is the page response, which supplies the next page number, and U is the row type that is
 * cloned to build the footer.
 */
public abstract class BasePrtAndRecyclerListActivity<T extends BaseListData, U extends BaseListDataItem> extends BaseImgSelectActivity implements BasePtrAndRecyclerListAdapter.OnPtrCallback, OnItemClickListener {
    @BindView(R.id.ptr_container)
    protected PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.layout_loading)
    protected PageLoadingView mLoadingView;
    @BindView(R.id.layout_error)
    protected PageErrorView mErrorView;
    @BindView(R.id.layout_empty)
    protected PageEmptyView mEmptyView;
    /**
     * PROGRESS and EMPTY carry a Boolean in obj, ERROR carries its on/off flag in arg1 and its
     * text in obj, and DATA carries the T response.
     */
    protected static final int HANDLER_REFRESH_PROGRESS = 1;
    protected static final int HANDLER_REFRESH_DATA = 2;
    protected static final int HANDLER_REFRESH_ERROR = 3;
    protected static final int HANDLER_REFRESH_EMPTY = 4;
    /**
     * Starts at 1 and is reset to 1 on every refresh or retry; after each data response it becomes
     * the response's next page, so a load-more requests exactly that page.
     */
    protected int mCurrentPage = 1;
    protected BasePtrAndRecyclerListAdapter mMultiItemCommonAdapter;
    /**
     * Cleared in onDestroy, so the request callbacks test it for null and do nothing once the
     * screen is gone.
     */
    private LoadingHandler mLoadingHandler = new LoadingHandler<>(this);
    /**
     * The next page from the latest response; 0 means there is no further page, and that value
     * decides the footer text and the frame mode.
     */
    private int mNextPage = 2;
    /**
     * Built only in resetAndAddData and kept so that addDataFromTail can take it off the end and
     * put it back after each new batch.
     */
    private U mFootItem;
    /**
     * When false, the first page's footer shows the no-more text even if the server reports
     * further pages.
     */
    private boolean isSupportLoadMore = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must come before initLoadingView, which uses every bound field, and the adapter
        // must exist before toRequest; calling setContentView therefore starts the first request
        // at once.
        ButterKnife.bind(this);
        initLoadingView();
        toRequest();
    }

    @Override
    public void onLoadMore() {
        // Called by the adapter; mCurrentPage already holds the next page after the last response,
        // so nothing needs to be added to it here.
        requestData(mCurrentPage);
    }

    private void initLoadingView() {
        mLoadingView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mPtrFrameLayout.setPtrHandler(getPtrHandler());
        // The pull needs 1.7 times the finger travel, refresh triggers once the header is pulled
        // to 1.2 times its height, and with setPullToRefresh false it fires on release rather than
        // while still pulling.
        mPtrFrameLayout.setResistance(1.7f);
        mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrameLayout.setDurationToClose(200);
        mPtrFrameLayout.setDurationToCloseHeader(1000);
        mPtrFrameLayout.setPullToRefresh(false);
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);

        MaterialHeader header = new MaterialHeader(mContext);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, Utils.dip2px(15), 0, Utils.dip2px(10));
        // The header is added both as the header view and as a UI handler, so it can follow pull
        // progress and refresh state.
        header.setPtrFrameLayout(mPtrFrameLayout);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMultiItemCommonAdapter = getAdapter();
        mMultiItemCommonAdapter.setOnItemClickListener(this);
        mMultiItemCommonAdapter.setOnPtrCallback(this);
        mRecyclerView.setAdapter(mMultiItemCommonAdapter);
        int emptyImg = getEmptyImageView();
        // A resource id of 0 or less keeps the empty view's own image, so a subclass can opt out
        // by returning 0.
        if (emptyImg > 0) {
            mEmptyView.setEmptyImageView(emptyImg);
        }
        String emptyTips = getEmptyText();
        if (!Utils.isEmpty(emptyTips)) {
            mEmptyView.setEmptyMessage(emptyTips);
        }
        mErrorView.setOnClickRetryListener(new PageErrorView.OnClickRetryListener() {
            @Override
            public void click(View view) {
                // Retry runs the full first-page flow again, including the loading view and the
                // reset to page 1.
                toRequest();
            }
        });
    }

    public void setSupportLoadMore(boolean supportLoadMore) {
        isSupportLoadMore = supportLoadMore;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoadingHandler != null) {
            mLoadingHandler.removeCallbacksAndMessages(null);
            mLoadingHandler = null;
        }
    }

    public void toRequest() {
        mPtrFrameLayout.setVisibility(View.GONE);
        // The list is hidden and the loading view shown; the ERROR message with arg1 0 hides any
        // earlier error before page 1 is requested.
        mLoadingHandler.obtainMessage(HANDLER_REFRESH_PROGRESS, true).sendToTarget();
        mLoadingHandler.obtainMessage(HANDLER_REFRESH_ERROR, 0, 0, null).sendToTarget();
        mCurrentPage = 1;
        requestData(mCurrentPage);
    }

    @UiThread
    private void refreshProgress(boolean isProgress) {
        // Showing progress also hides the empty view, but hiding progress leaves the other views
        // as they are.
        if (isProgress) {
            mLoadingView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @UiThread
    private void refreshError(boolean isError, String errorMessage) {
        if (isError) {
            mPtrFrameLayout.setVisibility(View.GONE);
            mErrorView.setVisibility(View.VISIBLE);
            // An empty message leaves the error view's earlier text in place.
            if (!Utils.isEmpty(errorMessage)) {
                mErrorView.setErrorMessage(errorMessage);
            }
        } else {
            mErrorView.setVisibility(View.GONE);
        }
        // Called in both branches, so a pull-to-refresh or load-more animation stops whether or
        // not an error is shown.
        mPtrFrameLayout.refreshComplete();
    }

    @UiThread
    private void refreshEmpty(boolean isEmpty) {
        if (isEmpty) {
            // The empty state hides both the list and the loading view, so nothing shown before it
            // stays visible.
            mPtrFrameLayout.setVisibility(View.GONE);
            refreshProgress(false);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @UiThread
    private void refreshContent(T response) {
        // mNextPage is set before refreshData so the footer logic sees the new value, and
        // mCurrentPage moves only afterwards. For example, page 1 with next page 2 gives mode BOTH
        // and mCurrentPage 2; a later next page of 0 gives mode REFRESH and mCurrentPage 0.
        mNextPage = response.getNextPage();
        mPtrFrameLayout.setVisibility(View.VISIBLE);
        mPtrFrameLayout.refreshComplete();
        // A next page of 0 means there is nothing more to load
        mPtrFrameLayout.setMode(mNextPage == 0 ? PtrFrameLayout.Mode.REFRESH : PtrFrameLayout.Mode.BOTH);
        refreshData(response);
        mCurrentPage = mNextPage;
    }

    public void requestSuccess(T data) {
        // The null checks drop results that arrive after onDestroy; progress-off is queued ahead
        // of the data so the loading view is gone before rows are drawn.
        if (mLoadingHandler != null && mContext != null) {
            mLoadingHandler.obtainMessage(HANDLER_REFRESH_PROGRESS, false).sendToTarget();
            mLoadingHandler.obtainMessage(HANDLER_REFRESH_DATA, data).sendToTarget();
        }
    }

    public void requestFail(String errorMessage) {
        if (mLoadingHandler != null && mContext != null) {
            mLoadingHandler.obtainMessage(HANDLER_REFRESH_PROGRESS, false).sendToTarget();
            // arg1 1 turns the error view on; the toast appears only when there is text.
            mLoadingHandler.obtainMessage(HANDLER_REFRESH_ERROR, 1, 0, errorMessage).sendToTarget();
            if (!Utils.isEmpty(errorMessage)) {
                showToast(errorMessage);
            }
        }
    }

    public void requestEmpty() {
        if (mLoadingHandler != null && mContext != null) {
            // No separate progress-off message is sent because refreshEmpty hides the loading view
            // itself.
            mLoadingHandler.obtainMessage(HANDLER_REFRESH_EMPTY, true).sendToTarget();
        }
    }

    protected String getEmptyText() {
        return getString(R.string.empty_tips);
    }

    protected String getFooterNoMoreText() {
        return getString(R.string.dreamcar_list_no_more);
    }

    protected String getFooterLoadingText() {
        return getString(R.string.loading);
    }

    /**
     * PtrDefaultHandler2 handles both directions. Pull-down is allowed only when the list cannot
     * scroll further up, and only if the default check also passes.
     */
    protected PtrDefaultHandler getPtrHandler() {
        return new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return !mRecyclerView.canScrollVertically(-1) && super.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // A load-more request reuses mCurrentPage, which already points at the next page.
                requestData(mCurrentPage);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mCurrentPage = 1;
                requestData(mCurrentPage);
            }
        };
    }

    /**
     * Returns true when there are no rows, or when no row reports isData, as in a list holding
     * only the footer.
     */
    public boolean isEmpty() {
        if (getItemCount() == 0) {
            return true;
        }

        for (int i = 0; i < getItemCount(); i++) {
            U bean = getItem(i);
            if (bean.isData()) {
                return false;
            }
        }
        return true;
    }

    public void resetAndAddData(List<U> datas) {
        // For an empty list no footer is made, and the list goes to the adapter unchanged.
        if (!Utils.isEmpty(datas)) {
            try {
                // The footer row is a clone of the first item with a footer show type
                mFootItem = (U) datas.get(0).clone();
                // Example: mNextPage 3 with load-more on gives a TYPE_LOAD_MORE footer, while
                // mNextPage 0 gives TYPE_NO_MORE.
                if (mNextPage > 0 && isSupportLoadMore) {
                    mFootItem.setFooterMsg(getFooterLoadingText());
                    mFootItem.setShowType(BaseListDataItem.TYPE_LOAD_MORE);
                } else {
                    mFootItem.setFooterMsg(getFooterNoMoreText());
                    mFootItem.setShowType(BaseListDataItem.TYPE_NO_MORE);
                }
                // The footer is appended to the caller's list itself, so that list must accept
                // additions; if cloning throws, no footer is added.
                datas.add(mFootItem);
            } catch (Exception e) {
            }
        }
        mMultiItemCommonAdapter.resetAndAddData(datas);
    }

    public void addDataFromTail(List<U> datas) {
        // This relies on resetAndAddData having already built mFootItem. The footer is removed and
        // re-appended after the new rows, and it changes to no-more only when mNextPage is 0.
        removeData(mFootItem);
        if (mNextPage == 0) {
            mFootItem.setFooterMsg(getFooterNoMoreText());
            mFootItem.setShowType(BaseListDataItem.TYPE_NO_MORE);
        }
        datas.add(mFootItem);
        mMultiItemCommonAdapter.addDatasFromTail(datas);
        // Scrolls toward the end of the list so the new rows come into view.
        mRecyclerView.smoothScrollToPosition(getItemCount());
    }

    public void removeData(U data) {
        mMultiItemCommonAdapter.removeData(data);
    }

    public int getItemCount() {
        // Returns 0 before the adapter is created in initLoadingView.
        return mMultiItemCommonAdapter == null ? 0 : mMultiItemCommonAdapter.getItemCount();
    }

    public U getItem(int position) {
        return (U) mMultiItemCommonAdapter.getItem(position);
    }

    /**
     * When no data rows are left, the empty view is shown instead of redrawing the list.
     */
    public void notifyDataSetChanged() {
        if (!isEmpty()) {
            mMultiItemCommonAdapter.notifyDataSetChanged();
        } else {
            requestEmpty();
        }
    }

    public final void notifyItemChanged(U data) {
        mMultiItemCommonAdapter.notifyItemChanged(data);
    }

    /**
     * Called once, from initLoadingView, when the views are set up.
     */
    protected abstract BasePtrAndRecyclerListAdapter getAdapter();

    /**
     * Receives the page to fetch. The loading view shown by toRequest stays up until
     * requestSuccess, requestFail or requestEmpty is called.
     */
    protected abstract void requestData(int currentPage);

    /**
     * Runs from the handler after mNextPage is updated but before mCurrentPage moves, so
     * mCurrentPage still names the page just loaded.
     */
    protected abstract void refreshData(T data);

    /**
     * Return 0 or less to keep the empty view's own image.
     */
    protected int getEmptyImageView() {
        return R.drawable.ic_no_content;
    }

    /**
     * No-op defaults that subclasses can override.
     */
    @Override
    public void onItemClick(ViewGroup parent, View view, Object object, int position) {

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object object, int position) {
        return false;
    }

    // Holds the activity weakly so queued messages don't keep it alive
    static class LoadingHandler<T extends BaseListData> extends Handler {
        final WeakReference<BasePrtAndRecyclerListActivity> outer;

        LoadingHandler(BasePrtAndRecyclerListActivity activity) {
            outer = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BasePrtAndRecyclerListActivity activity = outer.get();
            // Messages for an activity that is collected, finishing or destroyed are dropped along
            // with every other queued message; the isDestroyed check runs only above API level 16.
            if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && activity.isDestroyed())) {
                removeCallbacksAndMessages(null);
                return;
            }
            switch (msg.what) {
                case HANDLER_REFRESH_PROGRESS:
                    // The Boolean is unboxed, so a PROGRESS or EMPTY message whose obj is null
                    // would throw.
                    boolean isShowProgress = (boolean) msg.obj;
                    L.i("isShowProgress:" + isShowProgress);
                    activity.refreshProgress(isShowProgress);
                    break;
                case HANDLER_REFRESH_DATA:
                    activity.refreshContent((T) msg.obj);
                    break;
                case HANDLER_REFRESH_ERROR:
                    // arg1 greater than 0 turns the error view on, and 0 turns it off.
                    activity.refreshError(msg.arg1 > 0, (String) msg.obj);
                    break;
                case HANDLER_REFRESH_EMPTY:
                    activity.refreshEmpty((boolean) msg.obj);
                    break;
            }
        }
    }
}
