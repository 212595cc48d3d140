/*
 * Provider contract, looked up through ARouter, for reading, setting, refreshing, requesting and
 * clearing system and private unread counts.
 */
package com.alvotra.common.controller.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MessageService extends IProvider {

    int getSystemUnreadCount();

    int getPrivateUnreadCount();

    void setSystemUnreadCount(int count);

    void setPrivateUnreadCount(int count);

    void notifyRefreshHomeUnreadCount();

    void requestUnreadMessage();

    void clearUnreadCount();

}
