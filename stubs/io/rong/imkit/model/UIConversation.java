// Stands in for the RongCloud IM SDK 2.x.
package io.rong.imkit.model;

import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/** One row of the conversation list. */
public class UIConversation {
    private Conversation.ConversationType conversationType;
    private String conversationTargetId;
    private String conversationSenderId;
    private String uiConversationTitle;
    private Uri iconUrl;
    private Spannable conversationContent;
    private MessageContent messageContent;
    private long uiConversationTime;
    private int unReadMessageCount;
    private boolean top;
    private boolean gathered;

    /** Title and portrait come from the conversation, else from the user info cache. */
    public static UIConversation obtain(Conversation conversation, boolean gathered) {
        UIConversation ui = new UIConversation();
        ui.conversationType = conversation.getConversationType();
        ui.conversationTargetId = conversation.getTargetId();
        ui.conversationSenderId = conversation.getSenderUserId();
        ui.uiConversationTitle = conversation.getConversationTitle();
        ui.iconUrl = TextUtils.isEmpty(conversation.getPortraitUrl()) ? null : Uri.parse(conversation.getPortraitUrl());
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE
                && (ui.uiConversationTitle == null || ui.iconUrl == null)) {
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            if (info != null) {
                ui.uiConversationTitle = ui.uiConversationTitle != null ? ui.uiConversationTitle : info.getName();
                ui.iconUrl = ui.iconUrl != null ? ui.iconUrl : info.getPortraitUri();
            }
        }
        if (ui.uiConversationTitle == null) {
            ui.uiConversationTitle = conversation.getTargetId();
        }
        ui.messageContent = conversation.getLatestMessage();
        ui.conversationContent = RongContext.getInstance().getContentSummary(conversation.getLatestMessage());
        ui.uiConversationTime = Math.max(conversation.getSentTime(), conversation.getReceivedTime());
        ui.unReadMessageCount = conversation.getUnreadMessageCount();
        ui.top = conversation.isTop();
        ui.gathered = gathered;
        return ui;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return conversationTargetId;
    }

    public String getConversationSenderId() {
        return conversationSenderId;
    }

    public String getUIConversationTitle() {
        return uiConversationTitle;
    }

    public void setUIConversationTitle(String title) {
        this.uiConversationTitle = title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(Uri iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Spannable getConversationContent() {
        return conversationContent;
    }

    public void setConversationContent(Spannable content) {
        this.conversationContent = content;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public long getUIConversationTime() {
        return uiConversationTime;
    }

    public void setUIConversationTime(long time) {
        this.uiConversationTime = time;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(int count) {
        this.unReadMessageCount = count;
    }

    public boolean isTop() {
        return top;
    }

    public boolean getConversationGatherState() {
        return gathered;
    }
}
