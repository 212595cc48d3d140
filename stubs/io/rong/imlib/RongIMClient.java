// Stands in for the RongCloud IM SDK 2.x.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.typingmessage.TypingStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The client of the current user, backed by one in-memory server shared by the whole JVM.
 * Token rule: a token given to registerToken maps to its user id; any other non-empty token is
 * itself the user id. Private messages go to the target user's conversation with the sender;
 * when that user is not the one connected, they wait and reach the receive listener on connect.
 * Callbacks run on the calling thread.
 */
public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Object LOCK = new Object();
    private static final Map<String, String> TOKENS = new HashMap<>();
    /** user id -> "type/targetId" -> conversation */
    private static final Map<String, Map<String, Conv>> STORE = new HashMap<>();
    /** user id -> messages received while that user was not connected */
    private static final Map<String, List<Message>> PENDING = new HashMap<>();
    private static final List<OnDataChangedListener> DATA_LISTENERS = new CopyOnWriteArrayList<>();
    private static int sNextMessageId = 1;

    private static volatile OnReceiveMessageListener sReceiveListener;
    private static volatile ConnectionStatusListener sStatusListener;
    /** Kept only: nothing here reports typing. */
    private static volatile TypingStatusListener sTypingListener;

    private volatile String mUserId;
    private volatile ConnectionStatusListener.ConnectionStatus mStatus = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;

    private static final class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        String title;
        String portrait;
        boolean listed;
        int unread;

        Conv(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    // ---- server side set-up ----

    /** Lets a server or a test issue a token for a user id. */
    public static void registerToken(String token, String userId) {
        synchronized (LOCK) {
            TOKENS.put(token, userId);
        }
    }

    /** Only checks the tag: any tagged type with a byte[] constructor travels through this server. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        if (type.getAnnotation(MessageTag.class) == null) {
            throw new IllegalArgumentException(type + " has no @MessageTag");
        }
    }

    // ---- listeners ----

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sReceiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        sStatusListener = listener;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        sTypingListener = listener;
    }

    /** Told after any change to the current user's conversations; the kit's views and counters use it. */
    public static void addOnDataChangedListener(OnDataChangedListener listener) {
        DATA_LISTENERS.add(listener);
    }

    public static void removeOnDataChangedListener(OnDataChangedListener listener) {
        DATA_LISTENERS.remove(listener);
    }

    // ---- connection ----

    public static RongIMClient connect(String token, ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
        return INSTANCE;
    }

    private void doConnect(String token, ConnectCallback callback) {
        String userId;
        synchronized (LOCK) {
            userId = token == null || token.isEmpty() ? null : TOKENS.getOrDefault(token, token);
        }
        if (userId == null) {
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                callback.onTokenIncorrect();
            }
            return;
        }
        if (mStatus == ConnectionStatusListener.ConnectionStatus.CONNECTED && !userId.equals(mUserId)) {
            disconnect();
        }
        mUserId = userId;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(userId);
        }
        List<Message> pending;
        synchronized (LOCK) {
            pending = PENDING.remove(userId);
        }
        if (pending != null) {
            for (int i = 0; i < pending.size(); i++) {
                OnReceiveMessageListener listener = sReceiveListener;
                if (listener != null) {
                    listener.onReceived(pending.get(i), pending.size() - 1 - i);
                }
            }
        }
        dataChanged();
    }

    public void disconnect() {
        mUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        disconnect();
    }

    public String getCurrentUserId() {
        return mUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return mStatus;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (mStatus == status) {
            return;
        }
        mStatus = status;
        ConnectionStatusListener listener = sStatusListener;
        if (listener != null) {
            listener.onChanged(status);
        }
    }

    private String connectedUser() {
        return mStatus == ConnectionStatusListener.ConnectionStatus.CONNECTED ? mUserId : null;
    }

    // ---- messages ----

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        String from = connectedUser();
        if (message == null || message.getContent() == null || message.getTargetId() == null || message.getConversationType() == null) {
            if (callback != null) {
                callback.onError(message, ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        int flag = tag == null ? MessageTag.ISCOUNTED : tag.flag();
        prepare(message, from, Message.MessageDirection.SEND, tag);
        if (from == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) {
                callback.onError(message, ErrorCode.NOT_CONNECTED);
            }
            return;
        }
        message.setSentStatus(Message.SentStatus.SENDING);
        synchronized (LOCK) {
            if ((flag & MessageTag.ISPERSISTED) != 0) {
                store(from, message.getConversationType(), message.getTargetId(), message);
            }
        }
        if (callback != null) {
            callback.onAttached(message);
        }
        Message delivered = deliver(from, message, flag);
        message.setSentStatus(Message.SentStatus.SENT);
        if (callback != null) {
            callback.onSuccess(message);
        }
        if (delivered != null) {
            OnReceiveMessageListener listener = sReceiveListener;
            if (listener != null) {
                listener.onReceived(delivered, 0);
            }
        }
        dataChanged();
    }

    /** Hands the receiver its own decoded copy; returns it when the receiver is the one connected. */
    private Message deliver(String from, Message sent, int flag) {
        Conversation.ConversationType type = sent.getConversationType();
        if (type != Conversation.ConversationType.PRIVATE && type != Conversation.ConversationType.SYSTEM) {
            return null; // no groups or rooms on this server
        }
        String to = sent.getTargetId();
        Message in = new Message();
        in.setConversationType(type);
        in.setTargetId(from);
        in.setSenderUserId(from);
        in.setMessageDirection(Message.MessageDirection.RECEIVE);
        in.setSentStatus(Message.SentStatus.SENT);
        in.setSentTime(sent.getSentTime());
        in.setReceivedTime(System.currentTimeMillis());
        in.setObjectName(sent.getObjectName());
        in.setExtra(sent.getExtra());
        in.setUId(sent.getUId());
        in.setContent(copy(sent.getContent()));
        synchronized (LOCK) {
            if ((flag & MessageTag.ISPERSISTED) != 0) {
                Conv conv = store(to, type, from, in);
                if ((flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED) {
                    conv.unread++;
                }
            }
            if (!to.equals(connectedUser())) {
                PENDING.computeIfAbsent(to, k -> new ArrayList<>()).add(in);
                return null;
            }
        }
        return in;
    }

    private static MessageContent copy(MessageContent content) {
        try {
            return content.getClass().getConstructor(byte[].class).newInstance((Object) content.encode());
        } catch (ReflectiveOperationException | RuntimeException e) {
            return content;
        }
    }

    private static void prepare(Message message, String sender, Message.MessageDirection direction, MessageTag tag) {
        message.setSenderUserId(sender);
        message.setMessageDirection(direction);
        message.setSentTime(System.currentTimeMillis());
        message.setObjectName(tag == null ? null : tag.value());
        if (message.getUId() == null) {
            message.setUId(UUID.randomUUID().toString());
        }
    }

    private static Conv store(String user, Conversation.ConversationType type, String targetId, Message message) {
        Conv conv = conv(user, type, targetId, true);
        message.setMessageId(sNextMessageId++);
        conv.messages.add(message);
        conv.listed = true;
        return conv;
    }

    private static Conv conv(String user, Conversation.ConversationType type, String targetId, boolean create) {
        if (user == null || type == null || targetId == null) {
            return null;
        }
        Map<String, Conv> convs = STORE.get(user);
        if (convs == null) {
            if (!create) {
                return null;
            }
            convs = new LinkedHashMap<>();
            STORE.put(user, convs);
        }
        String key = type.getName() + "/" + targetId;
        Conv conv = convs.get(key);
        if (conv == null && create) {
            conv = new Conv(type, targetId);
            convs.put(key, conv);
        }
        return conv;
    }

    /** Stores a message in the current user's conversation without sending it. */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, ResultCallback<Message> callback) {
        String user = mUserId;
        if (user == null || type == null || targetId == null || content == null) {
            if (callback != null) {
                callback.onError(user == null ? ErrorCode.NOT_CONNECTED : ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        Message message = Message.obtain(targetId, type, content);
        prepare(message, user, Message.MessageDirection.SEND, content.getClass().getAnnotation(MessageTag.class));
        message.setSentStatus(sentStatus);
        synchronized (LOCK) {
            store(user, type, targetId, message);
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
        dataChanged();
    }

    /** Messages older than oldestMessageId (-1: the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (LOCK) {
            Conv conv = conv(mUserId, type, targetId, false);
            for (int i = conv == null ? -1 : conv.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                Message m = conv.messages.get(i);
                if (oldestMessageId < 0 || m.getMessageId() < oldestMessageId) {
                    result.add(m);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, -1, count, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (LOCK) {
            Conv conv = conv(mUserId, type, targetId, false);
            if (conv != null) {
                conv.messages.clear();
                conv.unread = 0;
            }
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
        dataChanged();
    }

    // ---- conversations ----

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        synchronized (LOCK) {
            Map<String, Conv> convs = mUserId == null ? null : STORE.get(mUserId);
            if (convs != null) {
                for (Conv conv : convs.values()) {
                    if (conv.listed && matches(conv.type, types)) {
                        result.add(snapshot(conv));
                    }
                }
            }
        }
        result.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(time(b), time(a)));
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /** Gives null when the current user has no such conversation. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation result;
        synchronized (LOCK) {
            Conv conv = conv(mUserId, type, targetId, false);
            result = conv == null || !conv.listed ? null : snapshot(conv);
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public void updateConversationInfo(Conversation.ConversationType type, String targetId, String title, String portrait,
                                       ResultCallback<Boolean> callback) {
        boolean done;
        synchronized (LOCK) {
            Conv conv = conv(mUserId, type, targetId, true);
            done = conv != null;
            if (done) {
                conv.title = title;
                conv.portrait = portrait;
            }
        }
        if (callback != null) {
            callback.onSuccess(done);
        }
        if (done) {
            dataChanged();
        }
    }

    /** Drops the conversation from the list; its messages stay and it comes back with the next one. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean done;
        synchronized (LOCK) {
            Conv conv = conv(mUserId, type, targetId, false);
            done = conv != null && conv.listed;
            if (done) {
                conv.listed = false;
                conv.unread = 0;
            }
        }
        if (callback != null) {
            callback.onSuccess(done);
        }
        if (done) {
            dataChanged();
        }
    }

    // ---- unread counts ----

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean changed = false;
        synchronized (LOCK) {
            Conv conv = conv(mUserId, type, targetId, false);
            if (conv != null) {
                changed = conv.unread > 0;
                conv.unread = 0;
                for (Message m : conv.messages) {
                    m.setRead(true);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
        if (changed) {
            dataChanged();
        }
    }

    /** The unread count over the given conversation types, or over all of them when none is given. */
    public int getUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        synchronized (LOCK) {
            Map<String, Conv> convs = mUserId == null ? null : STORE.get(mUserId);
            if (convs != null) {
                for (Conv conv : convs.values()) {
                    if (matches(conv.type, types)) {
                        count += conv.unread;
                    }
                }
            }
        }
        return count;
    }

    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        callback.onSuccess(getUnreadCount(types));
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        int count;
        synchronized (LOCK) {
            Conv conv = conv(mUserId, type, targetId, false);
            count = conv == null ? 0 : conv.unread;
        }
        callback.onSuccess(count);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        callback.onSuccess(getUnreadCount());
    }

    // ---- helpers ----

    private static boolean matches(Conversation.ConversationType type, Conversation.ConversationType[] types) {
        if (types == null || types.length == 0) {
            return true;
        }
        for (Conversation.ConversationType t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    private static long time(Conversation c) {
        return Math.max(c.getSentTime(), c.getReceivedTime());
    }

    private static Conversation snapshot(Conv conv) {
        Conversation c = Conversation.obtain(conv.type, conv.targetId, conv.title);
        c.setPortraitUrl(conv.portrait);
        c.setUnreadMessageCount(conv.unread);
        if (!conv.messages.isEmpty()) {
            Message last = conv.messages.get(conv.messages.size() - 1);
            c.setLatestMessage(last.getContent());
            c.setLatestMessageId(last.getMessageId());
            c.setObjectName(last.getObjectName());
            c.setSenderUserId(last.getSenderUserId());
            c.setSentTime(last.getSentTime());
            c.setReceivedTime(last.getReceivedTime());
        }
        return c;
    }

    /** Also called by the kit when cached user info changes, so lists redraw their titles. */
    public static void dataChanged() {
        for (OnDataChangedListener listener : DATA_LISTENERS) {
            listener.onDataChanged();
        }
    }

    // ---- types ----

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        PARAMETER_ERROR(1, "parameter error"),
        NOT_CONNECTED(2, "not connected");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "network unavailable"),
            CONNECTED(0, "connected"),
            CONNECTING(1, "connecting"),
            DISCONNECTED(2, "disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "logged in elsewhere"),
            TOKEN_INCORRECT(4, "token incorrect"),
            SERVER_INVALID(5, "server invalid");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more received messages follow in this batch. */
        boolean onReceived(Message message, int left);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }

    public interface OnDataChangedListener {
        void onDataChanged();
    }
}
