/*
 * Shows one category of the signed-in user's messages as a paged list with pull-to-refresh and
 * load-more. The category comes from the MSG_TYPE extra and drives the title, the empty text, the
 * adapter and every request. Both refresh and load-more go through getMessageData. An empty id
 * asks for the first page and replaces the list. The id kept in mCurrentMsgId from the last
 * response asks for the next page and appends to it.
 */
package com.alvotra.android.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvotra.android.message.R;
import com.alvotra.android.message.controller.MessageRequest;
import com.alvotra.android.message.databinding.MessageListActivityBinding;
import com.alvotra.android.message.model.DataMessage;
import com.alvotra.android.message.util.NotificationUtil;
import com.alvotra.android.message.view.adapter.MessageListAdapter;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.List;

/**
 * 消息
 */
public class MessageListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private MessageListActivityBinding mBinding;
    private MessageListAdapter mAdapter;
    /**
     * Paging cursor taken from each successful response; load-more sends it back, while refresh
     * ignores it and sends an empty id.
     */
    private String mCurrentMsgId;
    private int mMsgType;

    public static final int MSG_TYPE_NOTIFICATION = 0; //通知
    public static final int MSG_TYPE_ACTIVITY = 1;     //活动消息
    public static final int MSG_TYPE_INSURANCE = 3;    //出险

    public static final String MSG_TYPE = "MSG_TYPE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A guest never gets a layout: the activity closes before setContentView, so nothing below
        // runs.
        if (!UserInfoController.get().isUserLogin()) {
            finish();
            return;
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_message_list);
        initViews();
        // Runs only after initViews has attached the refresh listener, so the first page loads
        // through the same path as a manual pull.
        mBinding.ptrSystemMsgList.autoRefresh();
    }

    private void initViews() {
        // A missing extra falls back to notifications; a value that matches none of the branches,
        // such as 2, sets no title or empty text but still goes to the adapter and the request.
        mMsgType = getIntent().getIntExtra(MSG_TYPE, MSG_TYPE_NOTIFICATION);
        if (mMsgType == MSG_TYPE_NOTIFICATION) {
            TitleBarOption option = new TitleBarOption(getString(R.string.msg_notification));
            mBinding.setOption(option);
            mBinding.skeletonLayout.setEmptyText("没有通知消息");
        } else if (mMsgType == MSG_TYPE_ACTIVITY) {
            TitleBarOption option = new TitleBarOption(getString(R.string.msg_activity));
            mBinding.setOption(option);
            mBinding.skeletonLayout.setEmptyText("没有活动消息");
        } else if (mMsgType == MSG_TYPE_INSURANCE) {
            TitleBarOption option = new TitleBarOption(getString(R.string.msg_insurance));
            mBinding.setOption(option);
            mBinding.skeletonLayout.setEmptyText("没有出险消息");
        }
        mAdapter = new MessageListAdapter(mMsgType);
        mAdapter.setOnItemClickListener(this);
        // The lambda reads the field when load-more fires, so it always sends the cursor from the
        // latest response.
        mAdapter.setOnLoadMoreListener(() -> getMessageData(mCurrentMsgId), mBinding.rvSystemMsgList);
        mBinding.rvSystemMsgList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvSystemMsgList.setAdapter(mAdapter);
        mBinding.ptrSystemMsgList.setOnRefreshListener(refreshLayout -> getMessageData(""));
        mBinding.skeletonLayout.setErrorRetryListener(v -> mBinding.ptrSystemMsgList.autoRefresh());
    }

    private void getMessageData(final String msgId) {
        RXLifeCycleUtil.request(MessageRequest.getInstance().msgList(msgId, mMsgType, "broadcast"), this, new RXLifeCycleUtil.RequestCallback3<DataMessage>() {
            @Override
            public void onSuccess(DataMessage msgData) {
                List<DataMessage.DataMsgItem> list = msgData.getMessageList();
                mCurrentMsgId = msgData.getCurrentMsgId();
                // Refresh path: clear any empty or error state, replace the data, then show the
                // empty state if the server returned no rows.
                if (TextUtils.isEmpty(msgId)) {
                    mBinding.ptrSystemMsgList.refreshComplete();
                    mBinding.skeletonLayout.hideState();
                    mAdapter.setNewData(list);
                    if (list == null || list.isEmpty()) {
                        mBinding.skeletonLayout.showState(SkeletonLayout.EMPTY);
                    }
                } else {
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                    }
                }

                // A hasNext of 0 stops further load-more calls; any other value re-arms it, after
                // a refresh or a load-more alike.
                if (msgData.getHasNext() == 0) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.show(msg);
                if (TextUtils.isEmpty(msgId)) {
                    mBinding.ptrSystemMsgList.refreshComplete();
                    // A failed refresh keeps rows already on screen; only an empty list switches
                    // to the error state with the server message, and retry from there refreshes
                    // again.
                    if (mAdapter.getData().isEmpty()) {
                        mBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
                        mBinding.skeletonLayout.setErrorText(msg);
                    }
                } else {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DataMessage.DataMsgItem msgItem = mAdapter.getData().get(position);
        // Rows of type notification open the system setting and skip the expiry check.
        if ("notification".equals(msgItem.getType())) {
            NotificationUtil.toNotificationSetting(mContext);
            return;
        }
        // An isExpired of 1 blocks navigation; a row with an empty route path does nothing when
        // tapped.
        if (msgItem.getIsExpired() == 1) {
            ToastUtil.show(R.string.msg_center_is_expired);
        } else {
            String routePath = msgItem.getRoutePath();
            if (!TextUtils.isEmpty(routePath)) {
                Uri uri = Uri.parse(routePath);
                ARouter.getInstance().build(uri).navigation(mContext);
            }
        }
    }
}
