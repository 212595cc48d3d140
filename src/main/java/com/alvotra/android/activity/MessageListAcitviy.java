/*
 * Message list with pull-to-refresh and paging. initData shows the progress layout and asks for
 * the first page with an empty message id. MessageCallBack stores the response and posts to
 * MyHandler, which switches between the progress, list and error layouts. An empty id replaces the
 * shown list, as on a pull-down. A non-empty id, taken from mCurrentMsgId on a pull-up, appends to
 * the shown list. Pull-up is turned off when the server reports no next page. Tapping an item that
 * has jump info hands it to MessageHandler unless it has expired.
 */
package com.alvotra.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alvotra.android.R;
import com.alvotra.android.activity.adapter.MessageAdapter;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.common.view.PageLoadingView;
import com.alvotra.android.handlercenter.MessageHandler;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.UserApi;
import com.alvotra.android.net.json.DataMessage;
import com.alvotra.android.ui.common.other.CommonToast;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.L;
import com.alvotra.common.net.AlvoTraResponse;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MessageListAcitviy extends BasePPActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

    private static final String TAG = "MessageListAcitviy";
    private LinearLayout mLayoutError;
    private LinearLayout mLayoutEmpty;
    private PageLoadingView mLayoutProgress;
    private TextView mTvNoMessage;
    private Button mErrorRefresh;
    /**
     * The list the adapter shows. A first-page load replaces it and a later page is appended to
     * it.
     */
    private List<DataMessage.DataMsgItem> mAllMessgeList = new ArrayList<>();
    /**
     * The items of the most recent response only.
     */
    private List<DataMessage.DataMsgItem> mReqMessgeList = new ArrayList<>();
    private PullToRefreshListView mPullToRefreshListView;
    private MessageAdapter mAdpater;
    /**
     * Data from the last successful response; onHandleShowData reads getHasNext from it.
     */
    private DataMessage mRequestData;
    /**
     * Paging cursor from the last response, sent on pull-up to fetch the next page.
     */
    private String mCurrentMsgId;

    //handler
    private static final int HANDLER_SHOW_PROGRESS = 1;
    private static final int HANDLER_SHOW_DATA = 2;
    private static final int HANDLER_SHOW_ERROR = 3;

    /**
     * A static class holding only a WeakReference, so queued messages do not keep a destroyed
     * activity alive. Messages that arrive after it is collected are dropped.
     */
    static class MyHandler extends Handler {
        final WeakReference<MessageListAcitviy> outer;

        MyHandler(MessageListAcitviy activity) {
            outer = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            MessageListAcitviy activity = outer.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case HANDLER_SHOW_PROGRESS:
                    activity.onHandleShowProgress();
                    break;
                case HANDLER_SHOW_DATA:
                    // msg.obj is the message id of the request, so an empty id means replace and
                    // anything else means append.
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
     * Created with the activity on the main thread, so handleMessage and the posted runnables run
     * on the UI thread.
     */
    private final MyHandler mHandler = new MyHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list_view);
    }

    @Override
    protected void initViews() {
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.msg_list_refresh_listview);
        // Both pull directions start enabled; onHandleShowData narrows this once it knows whether
        // more pages exist.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshListView.setOnRefreshListener(this);
        mPullToRefreshListView.setOnItemClickListener(this);
        mPullToRefreshListView.getRefreshableView().setFooterDividersEnabled(false);
        mPullToRefreshListView.getRefreshableView().setSelector(R.drawable.bg_list_item_selector);

        mLayoutProgress = (PageLoadingView) findViewById(R.id.layout_progress);
        mLayoutError=(LinearLayout)findViewById(R.id.layout_error);
        mLayoutEmpty=(LinearLayout)findViewById(R.id.layout_no_message);
        mTvNoMessage =(TextView) findViewById(R.id.tv_no_message_tip);
        mTvNoMessage.setText(R.string.msg_center_nothing);
        // The list shows the no-message layout whenever the adapter holds no items.
        mPullToRefreshListView.setEmptyView(mLayoutEmpty);
        mErrorRefresh = (Button) findViewById(R.id.btn_error_retry);
        mErrorRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying restarts from scratch: progress is shown and the first page is
                // requested again.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        setHeaderTitle(R.string.more_msg_center);
        mHandler.sendEmptyMessage(HANDLER_SHOW_PROGRESS);
        // An empty id asks for the first page and marks the result as a replacement.
        getMessageData("");
    }

    private void onHandleShowData(String msgId) {
        L.d(TAG, "onHandleShowData msgId=" + msgId);
        mLayoutProgress.setVisibility(View.GONE);
        mPullToRefreshListView.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        String updateTime = DateUtil.toTime(System.currentTimeMillis(),getString(R.string.last_update_time));
        if (TextUtils.isEmpty(msgId)){
            // The new page list itself becomes the shown list, not a copy. For example, a first
            // page of 20 items followed by a pull-up returning 20 gives 40 rows.
            mAllMessgeList = mReqMessgeList != null ? mReqMessgeList : new ArrayList<DataMessage.DataMsgItem>();
            // Proxy flags (true, false) target the header, so the last-update time is shown on the
            // pull-down side; the else branch updates the footer instead.
            mPullToRefreshListView.getLoadingLayoutProxy(true, false)
                    .setLastUpdatedLabel(updateTime);
        } else {
            if (mReqMessgeList != null) {
                mAllMessgeList.addAll(mReqMessgeList);
            }
            mPullToRefreshListView.getLoadingLayoutProxy(false, true)
                    .setLastUpdatedLabel(updateTime);
        }

        // The adapter is created once and later given new data, which keeps the ListView bound to
        // the same adapter.
        if (mAdpater == null) {
            mAdpater = new MessageAdapter(this, mAllMessgeList);
            mPullToRefreshListView.setAdapter(mAdpater);
        } else {
            mAdpater.setData(mAllMessgeList);
        }

        // Ends the refresh animation for either direction before the mode is changed.
        mPullToRefreshListView.onRefreshComplete();
        // A hasNext of 0 leaves only pull-from-start, so no further pull-up requests are made; any
        // other value allows both directions.
        if(mRequestData.getHasNext()==0){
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

    private void getMessageData(String msgId) {
        L.d(TAG, "getMessageData msgId=" + msgId);
        UserApi messageApi = new UserApi();
        // The callback carries the requested id, so the handler can tell a replacement from an
        // append when the response arrives.
        messageApi.msgList(msgId, "broadcast", new MessageCallBack(msgId));
    }

    private class MessageCallBack extends ApiRequestImpl<DataMessage>{
        private final String msgId;

        public MessageCallBack(String msgId) {
            this.msgId = msgId;
        }

        @Override
        public Type getType() {
            return new com.google.gson.reflect.TypeToken<AlvoTraResponse<DataMessage>>(){}.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataMessage> response) {
            // Skips all UI work once the context is gone.
            if (mContext == null || mHandler == null) {
                return;
            }
            mRequestData = response.getData();
            // A response with null data does not update the list; it ends loading like a failure.
            if (mRequestData != null){
                // The page and the cursor are stored before the message is sent, because
                // onHandleShowData reads these fields.
                mReqMessgeList = mRequestData.getMessageList();
                mCurrentMsgId = mRequestData.getCurrentMsgId();
                mHandler.obtainMessage(HANDLER_SHOW_DATA, msgId).sendToTarget();
            } else if (mAllMessgeList == null || mAllMessgeList.size() == 0) {
                // If nothing is shown yet, the full error layout replaces the progress layout.
                mHandler.sendEmptyMessage(HANDLER_SHOW_ERROR);
            } else {
                // If a list is already shown, only the refresh spinner is stopped, and this is
                // done on the handler's thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                });
            }
        }

        @Override
        public void onFailed(String err) {
            if (mContext == null || mHandler == null) {
                return;
            }
            // The error layout is used only when there is nothing to keep showing; otherwise the
            // current list stays and the error appears as a toast.
            if(mAllMessgeList==null || mAllMessgeList.size()==0) {
                mHandler.sendEmptyMessage(HANDLER_SHOW_ERROR);
            } else {
                showToast(err);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                });
            }
        }
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down always reloads the first page, so the list is replaced.
        getMessageData("");
    }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up continues from the cursor of the last successful response.
        getMessageData(mCurrentMsgId);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        L.d(TAG, "onItemClick:" + position);
        // The list position counts one leading row before the adapter items, so position 1 maps to
        // adapter item 0 and position 0 is ignored.
        if (position < 1) {
            return;
        }
        DataMessage.DataMsgItem item = mAdpater.getItem(position - 1);
        if (item.getJumpInfo() != null){
            // An item with isExpired equal to 1 only shows a toast and does not open anything.
            if (item.getIsExpired() ==1){
                CommonToast.show(mContext, R.string.msg_center_is_expired);
                return;
            }
            MessageHandler.PPMessage ppMessage = new MessageHandler.PPMessage();
            ppMessage.type = item.getJumpInfo().getType();
            // The same jump target is assigned to both jump fields; the type set above goes with
            // it to MessageHandler.
            ppMessage.jumpActivity = ppMessage.jumpH5 = item.getJumpInfo().getJumpTo();
            ppMessage.params = item.getJumpInfo().getParams();
            new MessageHandler(mContext).handlerMessage(ppMessage);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
