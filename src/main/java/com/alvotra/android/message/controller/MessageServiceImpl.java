package com.alvotra.android.message.controller;

import android.content.Context;

import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.arouter.MessageService;
import com.alvotra.common.model.DataIMAssist;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.RxBus;

import io.reactivex.disposables.Disposable;

/**
 * Route /message/message_service. Holds the unread counts of the message tab: the private (IM)
 * count, fed by PPIMContext's unread observer, and the system count from MessageRequest.systemMsg.
 * Each change tells the main tabs to redraw the badge.
 */
public class MessageServiceImpl implements MessageService {

    private volatile int mSystemUnreadCount;
    private volatile int mPrivateUnreadCount;
    private Disposable mRequestDisposable;

    @Override
    public void init(Context context) {
    }

    @Override
    public int getSystemUnreadCount() {
        return mSystemUnreadCount;
    }

    @Override
    public int getPrivateUnreadCount() {
        return mPrivateUnreadCount;
    }

    @Override
    public void setSystemUnreadCount(int count) {
        if (mSystemUnreadCount != count) {
            mSystemUnreadCount = count;
            notifyRefreshHomeUnreadCount();
        }
    }

    @Override
    public void setPrivateUnreadCount(int count) {
        if (mPrivateUnreadCount != count) {
            mPrivateUnreadCount = count;
            notifyRefreshHomeUnreadCount();
        }
    }

    @Override
    public void notifyRefreshHomeUnreadCount() {
        RxBus.getInstance().send(RxBusConstant.EVENT_CODE_MESSAGE_ARRIVED, RxBusConstant.EVENT_CONTENT_MESSAGE_RED_DOT);
    }

    /**
     * Fetches the system unread count. Logged out, both counts are cleared. A request already in
     * flight is not repeated.
     */
    @Override
    public void requestUnreadMessage() {
        if (!UserInfoController.get().isUserLogin()) {
            clearUnreadCount();
            return;
        }
        if (mRequestDisposable != null && !mRequestDisposable.isDisposed()) {
            return;
        }
        RequestUtil.request(MessageRequest.getInstance().systemMsg())
                .subscribe(new RequestUtil.CommonObserver<DataIMAssist.DataSystemMsg>() {
                    @Override
                    public void success(DataIMAssist.DataSystemMsg data) {
                        mRequestDisposable = null;
                        if (data != null && data.getUnreadCount() != null) {
                            setSystemUnreadCount(data.getUnreadCount().getTotal());
                        }
                    }

                    @Override
                    public void error(RequestUtil.HttpRuntimeException e) {
                        mRequestDisposable = null;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mRequestDisposable = d;
                    }
                });
    }

    @Override
    public void clearUnreadCount() {
        boolean changed = mSystemUnreadCount != 0 || mPrivateUnreadCount != 0;
        mSystemUnreadCount = 0;
        mPrivateUnreadCount = 0;
        if (changed) {
            notifyRefreshHomeUnreadCount();
        }
    }
}
