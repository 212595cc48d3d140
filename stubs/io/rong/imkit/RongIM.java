// Stands in for the RongCloud IM SDK 2.x.
package io.rong.imkit;

import android.content.Context;
import android.view.View;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The kit's entry: RongIMClient plus templates, the send listener and unread observers. */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private final Map<IUnReadMessageObserver, UnreadWatch> mUnreadObservers = new ConcurrentHashMap<>();
    private volatile OnSendMessageListener mSendListener;

    private static final class UnreadWatch {
        final Conversation.ConversationType[] types;
        int last = -1;

        UnreadWatch(Conversation.ConversationType[] types) {
            this.types = types;
        }
    }

    private RongIM() {
        RongIMClient.addOnDataChangedListener(this::dispatchUnreadCounts);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        RongContext.init(context);
    }

    public static void init(Context context, String appKey) {
        // appKey is ignored here; the SDK initializes the client with it.
        init(context);
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    // ---- templates and listeners ----

    public void registerConversationTemplate(IContainerItemProvider.ConversationProvider provider) {
        RongContext.registerConversationTemplate(provider);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        RongContext.registerMessageTemplate(provider);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        RongContext.setConversationBehaviorListener(listener);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        // isCacheUserInfo is ignored here; in the SDK it decides whether fetched user info is
        // cached.
        RongContext.setUserInfoProvider(provider);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        mSendListener = listener;
    }

    /** The new-message bubble is not drawn by this kit. */
    public void enableNewComingMessageIcon(boolean enable) {
    }

    /** Read receipts are not sent by this kit. */
    public void setReadReceiptConversationTypeList(Conversation.ConversationType... types) {
    }

    // ---- user info ----

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        RongIMClient.dataChanged();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    // ---- connection ----

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    // ---- messages and conversations ----

    /** Runs the send listener's onSend (null cancels) and onSent around RongIMClient.sendMessage. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        OnSendMessageListener listener = mSendListener;
        Message toSend = listener == null ? message : listener.onSend(message);
        if (toSend == null) {
            return;
        }
        RongIMClient.getInstance().sendMessage(toSend, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) {
                    callback.onAttached(m);
                }
            }

            @Override
            public void onSuccess(Message m) {
                if (listener != null) {
                    listener.onSent(m, null);
                }
                if (callback != null) {
                    callback.onSuccess(m);
                }
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (listener != null) {
                    // Every send error reaches onSent as UNKNOWN here; the SDK maps the error code
                    // to the matching value, such as NOT_IN_GROUP.
                    listener.onSent(m, SentMessageErrorCode.UNKNOWN);
                }
                if (callback != null) {
                    callback.onError(m, errorCode);
                }
            }
        });
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }

    // ---- unread counts ----

    public int getUnreadCount(Conversation.ConversationType... types) {
        return RongIMClient.getInstance().getUnreadCount(types);
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }

    /** The observer hears the current count now and again whenever it changes. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        if (observer != null) {
            mUnreadObservers.put(observer, new UnreadWatch(types));
            dispatchUnreadCounts();
        }
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        if (observer != null) {
            mUnreadObservers.remove(observer);
        }
    }

    private void dispatchUnreadCounts() {
        for (Map.Entry<IUnReadMessageObserver, UnreadWatch> entry : mUnreadObservers.entrySet()) {
            UnreadWatch watch = entry.getValue();
            int count = getUnreadCount(watch.types);
            if (count != watch.last) {
                watch.last = count;
                entry.getKey().onCountChanged(count);
            }
        }
    }

    // ---- types ----

    public enum SentMessageErrorCode {
        UNKNOWN, NOT_IN_DISCUSSION, NOT_IN_GROUP, NOT_IN_CHATROOM, REJECTED_BY_BLACKLIST
    }

    public interface OnSendMessageListener {
        /** May change the message; returning null cancels the send. */
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
