/*
 * Wraps a page in loading, error and content states, plus pull-to-refresh. With auto-request on,
 * setContentView binds the progress, error and content views from the layout and calls toRequest,
 * which hides the content, shows progress and calls the subclass's requestData. The subclass
 * reports back through requestSuccess or requestFail. These post messages to a LoadingHandler, so
 * the view changes run on the thread that built the activity; on success the content is shown and
 * then refreshData runs. The handler holds the activity weakly and drops its messages once the
 * page is finishing or destroyed.
 */
package com.alvotra.android.activity.base;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.LayoutRes;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.alvotra.android.R;
import com.alvotra.android.common.view.PageLoadingView;
import com.alvotra.android.util.Utils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.lang.ref.WeakReference;

/**
 * desc: 带有页面Loading/普通提示/刷新功能的基类
 */

public abstract class BaseLoadingActivity extends BaseImgSelectActivity {

    /**
     * The view with id pullscrollview; its type (PullToRefreshScrollView, PtrFrameLayout or other)
     * decides which refresh API is used.
     */
    private View mContentView;

    private LinearLayout mLayoutError;
    private PageLoadingView mLayoutProgress;
    private Button mErrorRefresh;
    private TextView mTvErrorMsg;
    /**
     * Message codes for LoadingHandler: PROGRESS carries a Boolean in obj, and ERROR carries the
     * show flag in arg1 and the text in obj.
     */
    protected static final int HANDLER_REFRESH_PROGRESS = 1;
    protected static final int HANDLER_REFRESH_DATA = 0x02;
    protected static final int HANDLER_REFRESH_ERROR = 0x03;
    /**
     * Created with the activity and set to null in onDestroy; after that, requestSuccess and
     * requestFail return early.
     */
    private LoadingHandler mLoadingHandler = new LoadingHandler(this);
    /**
     * 是否要在setContentView中自动请求数据(默认为true)
     */
    private boolean isAutoRequest = true;

    /**
     * Last progress state applied by the handler.
     */
    private boolean isShowProgress = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // layout_progress, layout_noconnect and btn_refresh must exist in the layout because they
        // are used right away, and pullscrollview must exist because toRequest sets its
        // visibility.
        if (isAutoRequest) {
            initLoadingView();
            toRequest();
        }
    }

    /**
     * 刷新UI
     */
    protected abstract void refreshData();

    /**
     * Called on first load, from the error page's retry button and on each pull-to-refresh; each
     * call should end in requestSuccess or requestFail so that progress and the refresh indicator
     * are cleared.
     */
    protected abstract void requestData();

    private void initLoadingView() {
        mContentView = findViewById(R.id.pullscrollview);

        mLayoutProgress = (PageLoadingView) findViewById(R.id.layout_progress);
        mLayoutProgress.setVisibility(View.INVISIBLE);

        mLayoutError = (LinearLayout) findViewById(R.id.layout_noconnect);
        mLayoutError.setVisibility(View.INVISIBLE);

        mTvErrorMsg = (TextView) findViewById(R.id.tv_errormsg);
        mErrorRefresh = (Button) findViewById(R.id.btn_refresh);
        mErrorRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toRequest();
            }
        });

        // Pull refresh calls requestData directly rather than toRequest, so the content stays
        // visible and the page progress view is not shown.
        if (mContentView instanceof PullToRefreshScrollView) {
            PullToRefreshScrollView refreshView = (PullToRefreshScrollView) mContentView;
            refreshView.setScrollingWhileRefreshingEnabled(true);
            // 刷新
            refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                @Override
                public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    requestData();
                }
            });
        } else if (mContentView instanceof PtrFrameLayout) {
            final PtrFrameLayout refreshView = (PtrFrameLayout) mContentView;
            refreshView.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    requestData();
                }
            });
            // These values tune the pull distance and the close timing; setPullToRefresh(false)
            // makes the refresh fire on release instead of when the threshold is crossed.
            refreshView.setResistance(1.7f);
            refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
            refreshView.setDurationToClose(200);
            refreshView.setDurationToCloseHeader(1000);
            refreshView.setPullToRefresh(false);
            refreshView.setKeepHeaderWhenRefresh(true);

            // The Material header is registered both as the header view and as a UI handler, so it
            // draws the pull progress and the refreshing state.
            final MaterialHeader header = new MaterialHeader(mContext);
            int[] colors = getResources().getIntArray(R.array.google_colors);
            header.setColorSchemeColors(colors);
            header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            header.setPadding(0, Utils.dip2px(15), 0, Utils.dip2px(10));
            header.setPtrFrameLayout(refreshView);
            refreshView.setHeaderView(header);
            refreshView.addPtrUIHandler(header);
        }
    }

    /**
     * 下拉刷新
     */
    public void autoRefresh() {
        // Starts the library's refresh, which reaches requestData through the listeners set in
        // initLoadingView; it does nothing for other content types.
        if (mContentView instanceof PtrFrameLayout) {
            ((PtrFrameLayout) mContentView).autoRefresh();
        } else if (mContentView instanceof PullToRefreshScrollView) {
            ((PullToRefreshScrollView) mContentView).setRefreshing();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing queued messages stops pending view updates after destroy, and nulling the field
        // turns later requestSuccess and requestFail calls into no-ops.
        if (null != mLoadingHandler) {
            mLoadingHandler.removeCallbacksAndMessages(null);
            mLoadingHandler = null;
        }
    }

    /**
     * 网络请求loading
     */
    protected void toRequest() {
        // Hidden but still taking space while loading; showContent makes it visible again.
        mContentView.setVisibility(View.INVISIBLE);
        mLoadingHandler.obtainMessage(HANDLER_REFRESH_PROGRESS, true).sendToTarget();
        // arg1 of 0 hides the error page at the start of every request, so a retry clears it; that
        // message also stops any pull indicator.
        mLoadingHandler.obtainMessage(HANDLER_REFRESH_ERROR, 0, 0, null).sendToTarget();
        requestData();
    }

    /**
     * 显示Loading
     */
    @UiThread
    public void refreshProgress(boolean flag) {
        if (flag) {
            mLayoutProgress.setVisibility(View.VISIBLE);
        } else {
            mLayoutProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示Error
     */
    @UiThread
    private void refreshError(boolean flag, String msg) {
        // When shown, the content is set to GONE and the error layout takes its place; an empty
        // message keeps the previous error text.
        if (flag) {
            mContentView.setVisibility(View.GONE);
            mLayoutError.setVisibility(View.VISIBLE);
            if (!Utils.isEmpty(msg)) {
                mTvErrorMsg.setText(msg);
            }
        } else {
            mLayoutError.setVisibility(View.INVISIBLE);
        }
        refreshComplete();
    }

    /**
     * 结束请求操作
     */
    @UiThread
    protected void refreshComplete() {
        if (mContentView instanceof PullToRefreshScrollView) {
            ((PullToRefreshScrollView) mContentView).onRefreshComplete();
        } else if (mContentView instanceof PtrFrameLayout) {
            ((PtrFrameLayout) mContentView).refreshComplete();
        }
    }

    /**
     * 显示正常内容
     */
    @UiThread
    public void showContent() {
        mContentView.setVisibility(View.VISIBLE);
        refreshComplete();
    }

    /**
     * 设置成功请求数据后的统一操作
     */
    public void requestSuccess() {
        // Returns quietly once onDestroy has nulled the handler, so late callbacks don't touch a
        // destroyed page.
        if (mLoadingHandler == null || mContext == null) return;
        // Queue order matters: progress is hidden first, then the content is shown and refreshData
        // runs.
        mLoadingHandler.obtainMessage(HANDLER_REFRESH_PROGRESS, false).sendToTarget();
        mLoadingHandler.sendEmptyMessage(HANDLER_REFRESH_DATA);
    }

    public void requestFail(String errormsg) {
        if (mLoadingHandler == null || mContext == null) return;

        mLoadingHandler.obtainMessage(HANDLER_REFRESH_PROGRESS, false).sendToTarget();
        // arg1 of 1 shows the error page with errormsg; a non-empty message is also toasted.
        mLoadingHandler.obtainMessage(HANDLER_REFRESH_ERROR, 1, 0, errormsg).sendToTarget();
        if (!Utils.isEmpty(errormsg)) {
            showToast(errormsg);
        }
    }

    /**
     * Static with a weak reference, so queued messages don't keep a closed activity in memory.
     */
    static class LoadingHandler extends Handler {
        final WeakReference<BaseLoadingActivity> outer;

        LoadingHandler(BaseLoadingActivity activity) {
            outer = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final BaseLoadingActivity activity = outer.get();
            // isDestroyed exists only from API 17, hence the version guard; on older versions only
            // isFinishing is checked. Any message for a gone page clears the whole queue.
            if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && activity.isDestroyed())) {
                removeCallbacksAndMessages(null);
                return;
            }
            switch (msg.what) {
                case HANDLER_REFRESH_PROGRESS:
                    // PROGRESS messages must carry a Boolean in obj, because this cast unboxes it.
                    activity.isShowProgress = (boolean)msg.obj;
                    activity.refreshProgress(activity.isShowProgress);
                    break;
                case HANDLER_REFRESH_DATA:
                    activity.showContent();
                    activity.refreshData();
                    break;
                case HANDLER_REFRESH_ERROR:
                    activity.refreshError(msg.arg1 > 0, (String) msg.obj);
                    break;
            }
        }
    }

    /**
     * Reflects the last PROGRESS message processed, not one that is still queued.
     */
    public boolean isShowProgress() {
        return isShowProgress;
    }
}
