/*
 * Shows the user's receipt history as a pull-to-refresh list that loads page by page and lets a
 * receipt be cancelled. Every load goes through getDataFromRequest. An empty id asks for the first
 * page, while a pull-up passes the receipt id from the last response to get the next page.
 * ReceiptHistoryCallBack stores the response fields and sends a message through MyHandler, whose
 * handling either replaces or extends the shown list and picks the pull modes from the has-next
 * flag. Cancelling goes through a confirm dialog and ReceiptCancelCallBack, which reloads the
 * first page on success; a broadcast with ACTION_REFRESH_DATA triggers the same reload.
 */
package com.alvotra.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alvotra.android.R;
import com.alvotra.android.activity.adapter.ReceiptHistoyAdapter;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.common.view.PageEmptyView;
import com.alvotra.android.common.view.PageErrorView;
import com.alvotra.android.common.view.PageLoadingView;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.ReceiptApi;
import com.alvotra.android.net.json.DataReceiptHistory;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.android.ui.common.dialog.CommonLoadingDialog;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.L;
import com.alvotra.common.net.impl.Data;
import com.alvotra.common.net.AlvoTraResponse;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReceiptHistoryActivity extends BasePPActivity
        implements PullToRefreshBase.OnRefreshListener2<ListView>, ReceiptHistoyAdapter.ReceiptCancelListener {

    /**
     * Intent action that makes this screen reload its first page; it is only heard between
     * onCreate and onDestroy, while the receiver is registered.
     */
    public static final String ACTION_REFRESH_DATA = "action_refresh_data";
    private static final String TAG = "ReceiptHistoryActivity";
    /**
     * What codes for MyHandler; each one selects which of the progress, list or error layouts is
     * visible.
     */
    private static final int HANDLER_SHOW_PROGRESS = 1;
    private static final int HANDLER_SHOW_DATA = 2;
    private static final int HANDLER_SHOW_ERROR = 3;

    private PageEmptyView mLayoutEmpty;
    private PageLoadingView mLayoutProgress;
    private PageErrorView mLayoutError;
    private CommonLoadingDialog mLoadingDialog;
    /**
     * Paging cursor: the receipt id from the latest successful response, passed on pull-up to
     * fetch the page after the rows already shown.
     */
    private String mCurrentReceiptId;
    private PullToRefreshListView mPullToRefreshListView;
    private ReceiptHistoyAdapter mAdpater;
    /**
     * All rows currently shown, in load order; a first-page load replaces it and later pages are
     * appended to it.
     */
    private List<DataReceiptHistory.ReceiptInfo> mAllMessgeList = new ArrayList<>();
    /**
     * Only the rows from the most recent response; onHandleShowData merges them into
     * mAllMessgeList.
     */
    private List<DataReceiptHistory.ReceiptInfo> mReqMessgeList = new ArrayList<>();
    /**
     * Title and message for the cancel confirmation; each successful response overwrites it, and a
     * null value makes onCancel do nothing.
     */
    private DataReceiptHistory.CancelEntity mCancelInfo = new DataReceiptHistory.CancelEntity();
    private ReceiptHistoyAdapter.ReceiptCancelListener mListener;
    /**
     * Latest response payload; its has-next flag decides whether pull-up is enabled.
     */
    private DataReceiptHistory mRequestData;
    private final MyHandler mHandler = new MyHandler(this);
    private final BroadcastReceiver mReceiptHistoryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) {
                return;
            }
            L.d(TAG, "onReceive :" + intent.getAction());
            if (ACTION_REFRESH_DATA.equals(intent.getAction())) {
                getDataFromRequest("");
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_history);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REFRESH_DATA);
        // Registered here and unregistered in onDestroy; the two calls must stay paired, since
        // unregistering a receiver that was never registered throws.
        mContext.registerReceiver(mReceiptHistoryReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        mContext.unregisterReceiver(mReceiptHistoryReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.list_view);
        mLayoutProgress = (PageLoadingView) findViewById(R.id.layout_progress);
        mLayoutError = (PageErrorView) findViewById(R.id.layout_error);
        mLayoutEmpty = (PageEmptyView) findViewById(R.id.layout_empty);
        mLayoutEmpty.setEmptyImageView(R.drawable.ic_receipt_empty).setEmptyMessage(R.string.receipt_history_empty);
        mLayoutError.setOnClickRetryListener(new PageErrorView.OnClickRetryListener() {
            @Override
            public void click(View view) {
                // Retry starts over from the first page, just as the initial load does.
                initData();
            }
        });
        // Pull-up stays off until a response reports that more pages exist.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToRefreshListView.setOnRefreshListener(this);
        mPullToRefreshListView.getRefreshableView().setSelector(R.drawable.bg_list_item_selector);
        mPullToRefreshListView.getRefreshableView().setDividerHeight(1);
        mPullToRefreshListView.setEmptyView(mLayoutEmpty);
    }

    @Override
    protected void initData() {
        super.initData();
        setHeaderTitle(R.string.receipt_history);
        mHandler.sendEmptyMessage(HANDLER_SHOW_PROGRESS);
        getDataFromRequest("");
    }

    /**
     * Runs through MyHandler after a successful load; msgId is the cursor the request was made
     * with, so an empty one means first page. Example: a first load of 10 rows replaces the list,
     * and a pull-up that returns 10 more brings it to 20.
     */
    private void onHandleShowData(final String msgId) {
        L.d(TAG, "onHandleShowData msgId=" + msgId);
        mLayoutProgress.setVisibility(View.GONE);
        mPullToRefreshListView.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);

        String lastMessageTime = DateUtil.toTime(System.currentTimeMillis(),
                getString(R.string.last_update_time));
        if (TextUtils.isEmpty(msgId)) {
            // The response list object itself becomes the shown list, not a copy, so rows from
            // later pages are added into it.
            mAllMessgeList = mReqMessgeList != null ? mReqMessgeList
                    : new ArrayList<DataReceiptHistory.ReceiptInfo>();
            // Stamps the pull-down header with the current time; the else branch stamps the
            // pull-up footer instead.
            mPullToRefreshListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(lastMessageTime);
        } else {
            // A page that came back without a list adds nothing.
            if (mReqMessgeList != null) {
                mAllMessgeList.addAll(mReqMessgeList);
            }
            mPullToRefreshListView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel(lastMessageTime);
        }

        // The adapter is built once and then reused; later loads only hand it the current list.
        if (mAdpater == null) {
            mAdpater = new ReceiptHistoyAdapter(mContext, mAllMessgeList);
            mAdpater.setReceiptCancelListener(this);
            mPullToRefreshListView.setAdapter(mAdpater);
        } else {
            mAdpater.setData(mAllMessgeList);
        }

        mPullToRefreshListView.onRefreshComplete();
        // A has-next value of 0 means there is no further page, so only pull-down stays available;
        // any other value enables pull-up as well.
        if (mRequestData.getHasNext() == 0) {
            mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    private void onHandleShowProgress() {
        mLayoutProgress.setVisibility(View.VISIBLE);
        mPullToRefreshListView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }

    private void onHandleShowError() {
        mLayoutProgress.setVisibility(View.GONE);
        mPullToRefreshListView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    /**
     * Each call creates a new ReceiptApi and a callback bound to msgId, so the reply knows whether
     * it answers a first-page or a later-page request.
     */
    private void getDataFromRequest(final String msgId) {
        L.d(TAG, "getDataFromRequest :" +msgId);
        ReceiptApi api = new ReceiptApi();
        api.histoy(msgId, new ReceiptHistoryCallBack(msgId));
    }

    @Override
    public void onCancel(final String id) {
        if (mCancelInfo != null) {
            // The dialog text comes from the cancel info in the latest response; confirming shows
            // a loading dialog, which the cancel callback dismisses.
            new CommonDialog(mContext).setTitleTxt(mCancelInfo.getTitle()).setContentTxt(mCancelInfo.getMessage())
                    .setBtnOkText(R.string.common_confirm, new CommonBaseDialog.CommonDialogListener() {
                        @Override
                        public void onClick(View view) {
                            // The loading dialog is created on first use and reused for later
                            // cancels.
                            if (mLoadingDialog == null) {
                                mLoadingDialog = new CommonLoadingDialog(mContext);
                            }
                            mLoadingDialog.show();
                            ReceiptApi api = new ReceiptApi();
                            api.cancel(id, new ReceiptCancelCallBack());
                        }
                    }).setBtnCancelText(R.string.common_cancel, null).show();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        getDataFromRequest("");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Uses the cursor from the previous response; pull-up is only enabled when that response
        // reported more pages.
        getDataFromRequest(mCurrentReceiptId);
    }

    /**
     * Holds the activity weakly so queued messages do not keep a finished activity in memory; a
     * message that arrives after the activity is collected is dropped.
     */
    static class MyHandler extends Handler {
        final WeakReference<ReceiptHistoryActivity> outer;

        MyHandler(ReceiptHistoryActivity activity) {
            outer = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ReceiptHistoryActivity activity = outer.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case HANDLER_SHOW_PROGRESS:
                    activity.onHandleShowProgress();
                    break;
                case HANDLER_SHOW_DATA:
                    activity.onHandleShowData((String) msg.obj);
                    break;
                case HANDLER_SHOW_ERROR:
                    activity.onHandleShowError();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles the reply to a cancel request; both outcomes first dismiss the loading dialog shown
     * in onCancel.
     */
    private class ReceiptCancelCallBack extends ApiRequestImpl<Data> {

        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<Data>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<Data> response) {
            mLoadingDialog.dismiss();
            if (mContext == null || mHandler == null) {
                return;
            }
            // Reloads from the first page so the list reflects the cancel.
            getDataFromRequest("");
        }

        @Override
        public void onFailed(String message) {
            mLoadingDialog.dismiss();
            if (mContext == null || mHandler == null) {
                return;
            }
            if (TextUtils.isEmpty(message)) {
                // An empty failure message falls back to a fixed retry prompt.
                showToast("取消异常，请重试");
            } else {
                showToast(message);
            }
        }
    }

    /**
     * Keeps the cursor the request was made with, so the result is shown either as a first page or
     * as an appended page.
     */
    private class ReceiptHistoryCallBack extends ApiRequestImpl<DataReceiptHistory> {

        private final String msgId;

        public ReceiptHistoryCallBack(String msgId) {
            this.msgId = msgId;
        }

        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<DataReceiptHistory>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataReceiptHistory> response) {
            if (mContext == null || mHandler == null) {
                return;
            }
            // A null data payload does not update the list; it ends loading like a failure.
            mRequestData = response.getData();
            // The fields are stored before the message is sent, so onHandleShowData reads this
            // response's list and has-next flag.
            if (mRequestData != null) {
                mReqMessgeList = mRequestData.getReceiptsList();
                mCancelInfo = mRequestData.getCancelInfo();
                mCurrentReceiptId = mRequestData.getReceiptId();
                mHandler.obtainMessage(HANDLER_SHOW_DATA, msgId).sendToTarget();
            } else if (mAllMessgeList == null || mAllMessgeList.size() == 0) {
                mHandler.sendEmptyMessage(HANDLER_SHOW_ERROR);
            } else {
                // Posted through mHandler, so it runs after any display messages already queued.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                });
            }
        }

        @Override
        public void onFailed(String message) {
            if (mContext == null || mHandler == null) {
                return;
            }
            // As with a null payload, the error page appears only when no rows are shown;
            // otherwise the message is toasted and the current rows are kept.
            if (mAllMessgeList == null || mAllMessgeList.size() == 0) {
                mHandler.sendEmptyMessage(HANDLER_SHOW_ERROR);
            } else {
                showToast(message);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                });
            }
        }
    }
}
