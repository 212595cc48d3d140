/*
 * Shows the broadcast message list for the logged-in user. It loads the list again on each resume
 * and supports pull-to-refresh and load-more. A request with an empty message id loads the first
 * page and replaces the list. A request with the cursor id from the last response appends the next
 * page. Progress, list and error states are switched by hiding and showing views and by toggling
 * the shared ErrorViewOption. Responses update the cursor, the full list and the load-more mode
 * before they are drawn.
 */
package com.alvotra.android.message.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.message.R;
import com.alvotra.android.message.controller.MessageRequest;
import com.alvotra.android.message.databinding.MessageListFragmentBinding;
import com.alvotra.android.message.model.DataMessage;
import com.alvotra.android.message.util.NotificationUtil;
import com.alvotra.android.activity.adapter.MessageAdapter;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.fragment.BaseFragment;
import com.alvotra.common.view.widget.ErrorViewOption;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Route(path = "/message/im_list")
public class MessageListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private MessageListFragmentBinding mBinding;
    /**
     * This is the last response received. onHandleShowData reads its has-next flag, so it must be
     * set before that method is called.
     */
    private DataMessage mRequestData;
    /**
     * These are the items currently shown. A refresh replaces the whole list, and load-more adds
     * to it.
     */
    private List<DataMessage.DataMsgItem> mAllMessageList = new ArrayList<>();
    private List<DataMessage.DataMsgItem> mReqMessageList = new ArrayList<>();
    private MessageAdapter mAdapter;
    /**
     * This cursor comes from the last response and is sent with load-more to fetch the page that
     * follows.
     */
    private String mCurrentMsgId;
    private ErrorViewOption mErrorOption;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg_list_view, container, false);
        // Both pull directions start enabled. onHandleShowData turns load-more off when the server
        // reports no next page.
        mBinding.ptrSystemMsgList.setMode(PtrFrameLayout.Mode.BOTH);
        mBinding.ptrSystemMsgList.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more continues from the stored cursor. A non-empty id makes
                // onHandleShowData append rather than replace.
                getMessageData(mCurrentMsgId);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // An empty id asks for the first page and replaces the whole list.
                getMessageData("");
            }
        });
        mBinding.lvSystemMsgList.setOnItemClickListener(this);
        // The retry button on the error view runs the same path as a resume: show progress, then
        // load the first page.
        mErrorOption = new ErrorViewOption().setOnRetryClickListener(view -> initData());
        mBinding.setErrorOption(mErrorOption);
        mBinding.tvNoMessage.setText(R.string.msg_center_nothing);
        // The ListView shows the "nothing" text by itself whenever the adapter is empty.
        mBinding.lvSystemMsgList.setEmptyView(mBinding.tvNoMessage);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // Users who are not logged in get no request, and the view stays as it was inflated.
        if (UserInfoController.get().isUserLogin()) {
            onHandleShowProgress();
            getMessageData("");
        }
    }

    private void onHandleShowData(String msgId) {
        mBinding.layoutProgress.setVisibility(View.GONE);
        mBinding.flList.setVisibility(View.VISIBLE);
        mErrorOption.setVisible(false);
        // A first-page load makes the response list itself the shown list. A later load-more then
        // adds straight into that same list object.
        if (TextUtils.isEmpty(msgId)) {
            mAllMessageList = mReqMessageList != null ? mReqMessageList : new ArrayList<DataMessage.DataMsgItem>();
        } else {
            // A null page on load-more leaves the current list as it is.
            if (mReqMessageList != null) {
                mAllMessageList.addAll(mReqMessageList);
            }
        }
        if (mAdapter == null) {
            mAdapter = new MessageAdapter(getContext(), mAllMessageList);
            mBinding.lvSystemMsgList.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mAllMessageList);
        }
        // A has-next value of 0 turns off pulling up to load more, leaving only pull-to-refresh.
        if (mRequestData.getHasNext() == 0) {
            mBinding.ptrSystemMsgList.setMode(PtrFrameLayout.Mode.REFRESH);
        } else {
            mBinding.ptrSystemMsgList.setMode(PtrFrameLayout.Mode.BOTH);
        }

    }

    private void onHandleShowProgress() {
        mBinding.layoutProgress.setVisibility(View.VISIBLE);
        mBinding.flList.setVisibility(View.GONE);
        mErrorOption.setVisible(false);
    }

    private void onHandleShowError(String msg) {
        mBinding.layoutProgress.setVisibility(View.GONE);
        mBinding.flList.setVisibility(View.GONE);
        mErrorOption.setVisible(true);
        mErrorOption.setErrorMsg(msg);
    }

    private void getMessageData(String msgId) {
        RequestUtil.request(MessageRequest.getInstance().msgList(msgId, "broadcast")).subscribe(new RequestUtil.CommonObserver<DataMessage>() {

            @Override
            public void success(DataMessage response) {
                // Callbacks that arrive after the fragment has lost its context are ignored, so
                // views are not touched once the fragment is detached.
                if (mContext == null) {
                    return;
                }
                // The pull-to-refresh spinner is stopped in both the success path and the error
                // path.
                mBinding.ptrSystemMsgList.refreshComplete();
                mReqMessageList = response.getMessageList();
                mCurrentMsgId = response.getCurrentMsgId();
                mRequestData = response;
                onHandleShowData(msgId);
            }

            @Override
            public void error(RequestUtil.HttpRuntimeException e) {
                if (mContext == null) {
                    return;
                }
                mBinding.ptrSystemMsgList.refreshComplete();
                // The full-screen error appears only when there is nothing to show. If items are
                // already loaded, the error is only a toast and the list stays visible.
                if (mAllMessageList == null || mAllMessageList.size() == 0) {
                    onHandleShowError(e.getMessage());
                } else {
                    ToastUtil.show(e.getMessage());
                    mBinding.layoutProgress.setVisibility(View.GONE);
                    mBinding.flList.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DataMessage.DataMsgItem item = mAdapter.getItem(position);

        // Items of type "notification" open the notification settings, whatever their expiry or
        // route.
        if ("notification".equals(item.getType())) {
            NotificationUtil.toNotificationSetting(mContext);
            return;
        }

        // An expired item (isExpired equal to 1) only shows a toast and does not navigate.
        if (item.getIsExpired() == 1) {
            ToastUtil.show(R.string.msg_center_is_expired);
            return;
        }

        String routePath = item.getRoutePath();
        if (!TextUtils.isEmpty(routePath)) {
            // A non-empty route path is parsed as a URI and sent to ARouter for navigation. Items
            // with an empty route do nothing.
            Uri uri = Uri.parse(routePath);
            ARouter.getInstance().build(uri).navigation(mContext);
        }
    }
}
