/*
 * Shows a paged list of broadcast messages with pull-down refresh and pull-up paging, switching
 * between a loading view, an error view with a retry button, and the list itself. Every load goes
 * through getMessageData: an empty id asks for the first page, and the id from the last response
 * asks for the next one. The success callback stores the page, the next-page id and the whole
 * response in fields before onHandleShowData reads them. onHandleShowData then replaces or extends
 * the shown list, and turns pull-up off when the response reports no further page. Tapping a row
 * either opens notification settings or hands the item's jump target to MessageHandler.
 */
package com.alvotra.android.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alvotra.android.R;
import com.alvotra.android.activity.adapter.MessageAdapter;
import com.alvotra.android.message.controller.MessageRequest;
import com.alvotra.android.message.model.DataMessage;
import com.alvotra.android.ui.common.other.CommonToast;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.old.controller.MessageHandler;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.fragment.BaseFragment;
import com.alvotra.common.view.widget.PageLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under a route path so ARouter can create this fragment by path.
 */
@Route(path = "/app/im_list")
public class MessageListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>,
        AdapterView.OnItemClickListener{

    private final static String TAG = "MessageListFragment";
    private PullToRefreshListView mPullToRefreshListView;
    private MessageAdapter mAdapter;
    /**
     * Rows the adapter shows: replaced by the first page on each refresh and extended by each
     * later page.
     */
    private List<DataMessage.DataMsgItem> mAllMessageList = new ArrayList<>();
    /**
     * Items of the most recent response only; it is null when a response carries no list.
     */
    private List<DataMessage.DataMsgItem> mReqMessageList = new ArrayList<>();
    private PageLoadingView mLayoutProgress;
    private LinearLayout mLayoutError;
    private LinearLayout mLayoutEmpty;
    private Button mErrorRefresh;
    /**
     * Id returned with the last response, sent back on pull-up to fetch the following page.
     */
    private String mCurrentMsgId;
    /**
     * Last full response; onHandleShowData reads its hasNext flag, so this must be set before that
     * call.
     */
    private DataMessage mRequestData;
    private TextView mTvNoMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg_list_view, container, false);

        this.mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.listview);
        // BOTH allows pull-down refresh and pull-up paging until a response reports that no
        // further page exists.
        this.mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        this.mPullToRefreshListView.setOnRefreshListener(this);
        this.mPullToRefreshListView.setOnItemClickListener(this);
        this.mPullToRefreshListView.getRefreshableView().setFooterDividersEnabled(false);
        this.mPullToRefreshListView.getRefreshableView().setSelector(R.drawable.bg_list_item_selector);

        this.mLayoutProgress = (PageLoadingView) view.findViewById(R.id.layout_progress);
        this.mLayoutError = (LinearLayout) view.findViewById(R.id.layout_error);
        this.mLayoutEmpty = (LinearLayout) view.findViewById(R.id.layout_no_message);
        this.mTvNoMessage = (TextView) view.findViewById(R.id.tv_no_message_tip);
        mTvNoMessage.setText(R.string.msg_center_nothing);
        // The list shows mLayoutEmpty in place of rows whenever the adapter has no items.
        this.mPullToRefreshListView.setEmptyView(mLayoutEmpty);

        this.mErrorRefresh = (Button) view.findViewById(R.id.btn_retry);
        this.mErrorRefresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initData();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page behind the loading view.
        initData();
    }

    protected void initData() {

        onHandleShowProgress();
        // An empty id requests the first page.
        getMessageData("");
    }

    /**
     * 展示数据
     */
    @SuppressLint("StringFormatInvalid")
    private void onHandleShowData(String msgId) {
        L.d(TAG, "onHandleShowData msgId=" + msgId);
        this.mLayoutProgress.setVisibility(View.GONE);
        this.mPullToRefreshListView.setVisibility(View.VISIBLE);
        this.mLayoutError.setVisibility(View.GONE);

        String pullTime = DateUtil.toTime(System.currentTimeMillis(), getString(R.string.last_update_time));
        // An empty id marks a first-page load: the new page replaces everything shown, and only
        // the pull-down header gets the update time.
        if (TextUtils.isEmpty(msgId)) {
            mAllMessageList = mReqMessageList != null ? mReqMessageList : new ArrayList<DataMessage.DataMsgItem>();
            mPullToRefreshListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(pullTime);
        } else {
            // A follow-up page is appended to the list the adapter already holds, so earlier pages
            // stay in place; a page without a list adds nothing.
            if (mReqMessageList != null) {
                mAllMessageList.addAll(mReqMessageList);
            }
            mPullToRefreshListView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel(pullTime);
        }
        // The adapter is built once; later loads pass the list in again because a first-page load
        // swaps in a different list object.
        if (mAdapter == null) {
            mAdapter = new MessageAdapter(getContext(), mAllMessageList);
            this.mPullToRefreshListView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mAllMessageList);
        }
        this.mPullToRefreshListView.onRefreshComplete();
        // A hasNext of 0 leaves only pull-down, so no further page can be requested; any other
        // value turns pull-up back on.
        if(mRequestData.getHasNext() == 0){
            mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }else {
            mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    private void onHandleShowProgress() {
        this.mLayoutProgress.setVisibility(View.VISIBLE);
        this.mPullToRefreshListView.setVisibility(View.GONE);
        this.mLayoutError.setVisibility(View.GONE);
    }

    private void onHandleShowError() {
        this.mLayoutProgress.setVisibility(View.GONE);
        this.mPullToRefreshListView.setVisibility(View.GONE);
        this.mLayoutError.setVisibility(View.VISIBLE);
    }

    private void getMessageData(final String msgId) {

        L.d(TAG, "getMessageData msgId=" + msgId);
        RequestUtil.request(MessageRequest.getInstance().msgList(msgId, "broadcast"))
                .subscribe(new RequestUtil.CommonObserver<DataMessage>() {
                    @Override
                    public void success(DataMessage result) {
                        // A null mContext means the fragment is detached, so the result is dropped
                        // without touching any view.
                        if (mContext == null) {
                            return;
                        }
                        // All three fields must be set before onHandleShowData, which reads them.
                        mReqMessageList =  result.getMessageList();
                        mCurrentMsgId = result.getCurrentMsgId();
                        mRequestData = result;
                        onHandleShowData(msgId);
                    }

                    @Override
                    public void error(RequestUtil.HttpRuntimeException e) {
                        if (mContext == null) {
                            return;
                        }
                        // With nothing on screen, the full error view with retry is shown.
                        // Otherwise the current rows stay, the error text is toasted and the pull
                        // indicator is stopped.
                        if (mAllMessageList == null || mAllMessageList.size() == 0) {
                            onHandleShowError();
                        } else {
                            ToastUtil.show(e.getMessage());
                            mLayoutProgress.setVisibility(View.GONE);
                            mPullToRefreshListView.setVisibility(View.VISIBLE);
                            mPullToRefreshListView.onRefreshComplete();
                        }
                    }
                });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        getMessageData("");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Requests the page after the last one loaded, using the id that the latest response
        // returned.
        getMessageData(mCurrentMsgId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        L.d(TAG, "onItemClick:" + position);
        // Row positions are offset by one from adapter indexes, so position 0 is ignored and the
        // item is read at position - 1.
        if (position < 1) {
            return;
        }
        DataMessage.DataMsgItem item = mAdapter.getItem(position - 1);
        // Notification-type items open notification settings whatever their jump info.
        if("notification".equals(item.getType())){
            Utils.toNotificationSetting(mContext);
            return;
        }

        // An item without jump info does nothing, and an expired item (isExpired == 1) only shows
        // a toast.
        if (item.getJumpInfo() == null) {
            return;
        }
        if (item.getIsExpired() == 1) {
            CommonToast.show(mContext, R.string.msg_center_is_expired);
            return;
        }
        MessageHandler.PPMessage message = new MessageHandler.PPMessage();
        message.type = item.getJumpInfo().getType();
        // The jump target fills both the activity and H5 fields, and the type and params are
        // copied with it.
        message.jumpActivity = message.jumpH5 = item.getJumpInfo().getJumpTo();
        message.params = item.getJumpInfo().getParams();
        MessageHandler messageHandler = new MessageHandler(mContext);
        messageHandler.handlerMessage(message);
    }
}
