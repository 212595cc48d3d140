/*
 * Sets up and runs the app's RongIM chat layer through one lazily created instance. The
 * constructor first pulls in MessageService through ARouter. It then registers custom conversation
 * and message templates and installs itself as both the connection-status listener and the receive
 * listener. Callers reach the chat through checkCanEnterRC or connect, which fetch a token if
 * needed and report the outcome to a result listener. Incoming messages are mined for car, order,
 * make and role fields; these are cached per peer in mCacheExtras, written through IMAssistDao and
 * pushed to each registered OnPPReceivedMessageListener. toIMDetailActivity checks the user's role
 * and then opens a private chat screen.
 */
package com.alvotra.android.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.activity.IMDetailActivity;
import com.alvotra.android.activity.NewLoginActivity;
import com.alvotra.android.message.controller.MessageRequest;
import com.alvotra.android.message.im.ActivityMessageProvider;
import com.alvotra.android.message.im.PPCustomizeMessage;
import com.alvotra.android.message.im.PPCustomizeMessageProvider;
import com.alvotra.android.message.im.PPExtensionModule;
import com.alvotra.android.message.im.PPOrderMessage;
import com.alvotra.android.message.im.PPOrderMessageProvider;
import com.alvotra.android.message.im.PPPrivateConversationProvider;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.LoginManager;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.arouter.MessageService;
import com.alvotra.common.db.dao.IMAssistDao;
import com.alvotra.common.model.DataIMAssist;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the RongIM connection-status listener and the receive listener, so this one
 * instance sees every status change and every incoming message once initListener has run.
 */
public class PPIMContext implements RongIMClient.ConnectionStatusListener, RongIMClient.OnReceiveMessageListener {

    public static final String EXTRA_CONVERSATION_LIST_EXTRA = "extra_conversation_list_extra";
    public static final String BROADCAST_ACTION_HEADER = "broadcast_action_header";
    /**
     * Notified by onReceived and saveIdAndMake. It is a plain ArrayList: adding the same listener
     * twice makes it fire twice, and there is no locking between add, remove and iteration.
     */
    private List<OnPPReceivedMessageListener> mPPReceivedMessageListeners = new ArrayList<>();
    /**
     * Latest extra per peer, keyed by the other user's id. saveIdAndMake reads it to skip writes
     * when car, order and make are unchanged.
     */
    private Map<String, DataIMAssist.IMListExtra> mCacheExtras = new HashMap<>();

    /**
     * Volatile so the double-checked locking in init publishes a fully constructed instance to
     * other threads.
     */
    private static volatile PPIMContext mRongCloudInstance = null;

    /**
     * Creates the singleton at most once. The second null check inside the lock stops two threads
     * that both passed the first check from each building an instance and registering RongIM
     * templates and listeners twice.
     */
    public static void init() {
        if (mRongCloudInstance == null) {
            synchronized (PPIMContext.class) {
                if (mRongCloudInstance == null) {
                    mRongCloudInstance = new PPIMContext();
                }
            }
        }
    }

    /**
     * Builds the instance on first use, so the first call here also runs all the RongIM
     * registration in the constructor.
     */
    public static PPIMContext getInstance() {
        if (mRongCloudInstance == null) {
            init();
        }
        return mRongCloudInstance;
    }

    /**
     * Filled by ARouter.inject in the constructor. Used for unread counts and unread-message
     * refreshes.
     */
    @Autowired
    MessageService messageService;

    private PPIMContext() {
        // Must run first: the unread observer and onReceived call messageService, which stays null
        // until this injection.
        ARouter.getInstance().inject(this);
        RongIM.getInstance().registerConversationTemplate(new PPPrivateConversationProvider());
        RongIM.getInstance().registerConversationTemplate(new ActivityMessageProvider());

        // Registers the two custom content classes so RongIM can decode them, plus the providers
        // that render them.
        RongIM.registerMessageType(PPCustomizeMessage.class);
        RongIM.registerMessageType(PPOrderMessage.class);
        RongIM.registerMessageTemplate(new PPCustomizeMessageProvider());
        RongIM.registerMessageTemplate(new PPOrderMessageProvider());
        initListener();
    }

    /**
     * Wires RongIM hooks once per instance. setInputProvider also sets the receive listener; both
     * calls pass this same object.
     */
    private void initListener() {
        RongIM.setConnectionStatusListener(this);

        setInputProvider();
        setReadReceiptConversationType();
        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.setOnReceiveMessageListener(this);
        // Every callback returns false except long-click, which returns true only for
        // PPOrderMessage and PPCustomizeMessage content. Under RongIM's listener contract, true
        // marks that event as handled by the app.
        RongIM.setConversationBehaviorListener(new RongIM.ConversationBehaviorListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {

                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String link) {

                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return message.getContent() instanceof PPOrderMessage ||
                        message.getContent() instanceof PPCustomizeMessage;
            }
        });

        // getUserInfo answers null at once and fetches the profile asynchronously. On success,
        // refreshUserInfoCache pushes it into RongIM; failures leave the cache untouched. The true
        // argument asks RongIM to cache provided user info.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                RequestUtil.request(MessageRequest.getInstance().userInfo(userId))
                          .subscribe(new RequestUtil.CommonObserver<DataIMAssist.DataIMUserInfo>() {
                              @Override
                              public void success(DataIMAssist.DataIMUserInfo result) {
                                  if (result != null) {
                                      // A null portrait string yields a null Uri instead of
                                      // calling Uri.parse on null.
                                      RongIM.getInstance().refreshUserInfoCache(new UserInfo(result.getUserId(), result.getName(), result.getPortrait() != null ? Uri.parse(result.getPortrait()) : null));
                                  }
                              }

                              @Override
                              public void error(RequestUtil.HttpRuntimeException ex) {

                              }
                          });
                return null;
            }
        }, true);
    }

    /**
     * Reports TOKEN_ERROR immediately when there is no logged-in user or the RC token is empty.
     * Otherwise it connects, unless RongIM is already connected as this same user; in that case it
     * reports success without reconnecting. callback may be null.
     */
    public void connect(OnConnectResultListener callback) {
        DataUserMe user = UserInfoController.get().getUser();
        if (user == null || TextUtils.isEmpty(user.getRcToken())) {
            if (callback != null) {
                callback.connectIMFailed(PPIMConnectError.TOKEN_ERROR);
            }
            return;
        }
        // Equivalent to: not connected, or connected as someone other than user.getId(). Example:
        // connected as A after B has logged in forces a new connect with B's token.
        if (!ConnectionStatus.CONNECTED.equals(RongIM.getInstance().getCurrentConnectionStatus()) ||
                (ConnectionStatus.CONNECTED.equals(RongIM.getInstance().getCurrentConnectionStatus()) && !RongIMClient.getInstance().getCurrentUserId().equals(user.getId()))) {

            RongIM.connect(user.getRcToken(), new PPRCConnectResultCallback(callback));
        } else {
            if (callback != null) {
                callback.connectIMSuccess();
            }
        }
    }

    /**
     * Holds the listener through a WeakReference so a pending connect does not keep an Activity
     * alive. Each callback drops the result when the listener has been collected or is a
     * BaseActivity that is finishing.
     */
    private class PPRCConnectResultCallback extends RongIMClient.ConnectCallback {

        private final WeakReference<OnConnectResultListener> mOuter;

        public PPRCConnectResultCallback(OnConnectResultListener outer) {
            mOuter = new WeakReference<>(outer);
        }

        /**
         * RongIM rejected the token; this is reported as TOKEN_ERROR.
         */
        @Override
        public void onTokenIncorrect() {
            OnConnectResultListener outer = mOuter.get();
            if (outer == null) {
                return;
            }
            if (outer instanceof BaseActivity) {
                if (!((BaseActivity) outer).isFinishing()) {
                    outer.connectIMFailed(PPIMConnectError.TOKEN_ERROR);
                }
            } else {
                outer.connectIMFailed(PPIMConnectError.TOKEN_ERROR);
            }
        }

        /**
         * Runs before the listener checks, so the current user's name, portrait and the unread
         * observer are set even when no listener is left to notify. Returns early without
         * notifying if the app has no logged-in user.
         */
        @Override
        public void onSuccess(String userId) {
            DataUserMe user = UserInfoController.get().getUser();
            if (user == null) {
                return;
            }
            // The portrait Uri is set only when attach info exists and its head image is
            // non-empty; otherwise it is null.
            RongIM.getInstance().
                    setCurrentUserInfo(new UserInfo(user.getId(), user.getDisplayName(),
                            user.getAttachInfo() != null && !TextUtils.isEmpty(user.getAttachInfo().getHeadImg()) ? Uri.parse(user.getAttachInfo().getHeadImg()) : null));
            // Forwards every change in the unread count of PRIVATE conversations to
            // messageService.
            RongIM.getInstance().addUnReadMessageCountChangedObserver(new IUnReadMessageObserver() {
                @Override
                public void onCountChanged(int count) {
                    messageService.setPrivateUnreadCount(count);
                }
            }, Conversation.ConversationType.PRIVATE);
            OnConnectResultListener outer = mOuter.get();
            if (outer == null) {
                return;
            }
            if (outer instanceof BaseActivity) {
                if (!((BaseActivity) outer).isFinishing()) {
                    outer.connectIMSuccess();
                }
            } else {
                outer.connectIMSuccess();
            }
        }

        /**
         * Any other connect failure maps to CONNECT_ERROR; the error code itself is not passed on.
         */
        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            OnConnectResultListener outer = mOuter.get();
            if (outer == null) {
                return;
            }
            if (outer instanceof BaseActivity) {
                if (!((BaseActivity) outer).isFinishing()) {
                    outer.connectIMFailed(PPIMConnectError.CONNECT_ERROR);
                }
            } else {
                outer.connectIMFailed(PPIMConnectError.CONNECT_ERROR);
            }
        }
    }

    /**
     * Read receipts are enabled for private, group and discussion conversations.
     */
    private void setReadReceiptConversationType() {
        Conversation.ConversationType[] readReceiptConversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.DISCUSSION};
        RongIM.getInstance().setReadReceiptConversationTypeList(readReceiptConversationTypes);
    }

    /**
     * Swaps RongIM's DefaultExtensionModule for PPExtensionModule in the input extension list.
     * Only the first default module found is removed. Nothing is registered when the list is null
     * or holds no default module, so the replacement happens only if a default module was present.
     */
    private void setInputProvider() {
        RongIM.setOnReceiveMessageListener(this);
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new PPExtensionModule());
            }
        }
    }

    /**
     * Only being kicked off by a login on another client triggers a logout; all other status
     * changes are ignored.
     */
    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        if (connectionStatus.equals(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
            quit();
        }
    }

    public void quit() {
        RongIM.getInstance().logout();
    }

    public void addOnPPReceivedMessageListener(OnPPReceivedMessageListener listener) {
        mPPReceivedMessageListeners.add(listener);
    }

    public void removeOnPPReceivedMessageListener(OnPPReceivedMessageListener listener) {
        mPPReceivedMessageListeners.remove(listener);
    }

    /**
     * Creates or updates the cached extra for otherId. A new entry gets otherId set; an existing
     * one has its id raised by one (3 becomes 4). All other fields are then overwritten with the
     * new values, nulls included, and selfId is set to the current RongIM user id.
     */
    public void addCacheIMListExtra(String otherId, String carId, String orderId, String make, String role) {
        DataIMAssist.IMListExtra extra = mCacheExtras.get(otherId);
        if (extra == null) {
            extra = new DataIMAssist.IMListExtra();
            extra.setOtherId(otherId);
            mCacheExtras.put(otherId, extra);
        } else {
            extra.setId(extra.getId() + 1);
        }
        extra.setSelfId(RongIM.getInstance().getCurrentUserId());
        extra.setCarId(carId);
        extra.setOrderId(orderId);
        extra.setMake(make);
        extra.setRole(role);
    }

    /**
     * Pulls the extra string from text, image, rich-content and location messages. Command
     * messages carry no extra: one named homeMsgNotice makes messageService reload unread
     * messages. Every command is broadcast to listeners with isBroadcast true and null ids. Other
     * content types leave extra null and do nothing. Returns false for every message.
     */
    @Override
    public boolean onReceived(Message message, int left) {
        MessageContent content = message.getContent();
        String extra = null;
        if (content instanceof TextMessage) {
            TextMessage msg = (TextMessage) content;
            extra = msg.getExtra();
        } else if (content instanceof ImageMessage) {
            ImageMessage msg = (ImageMessage) content;
            extra = msg.getExtra();
        } else if (content instanceof RichContentMessage) {
            RichContentMessage msg = (RichContentMessage) content;
            extra = msg.getExtra();
        } else if (content instanceof LocationMessage) {
            LocationMessage msg = (LocationMessage) content;
            extra = msg.getExtra();
        } else if (content instanceof CommandMessage) {
            CommandMessage msg = (CommandMessage) content;
            if ("homeMsgNotice".equals(msg.getName())) {
                messageService.requestUnreadMessage();
            }
            for (OnPPReceivedMessageListener listener : mPPReceivedMessageListeners) {
                listener.onPPReceivedMessage(RongIM.getInstance().getCurrentUserId(), message.getSenderUserId(), null, null, null, null, true, content);
            }
        }
        if (!TextUtils.isEmpty(extra)) {
            // The extra is parsed into a parameter map. Each of car_id, order_id and make is taken
            // only if its key is present; otherwise it stays null.
            HashMap<String, String> map = CommonRequest.filterParameterString(extra);
            String carId = null;
            if (map.containsKey("car_id")) {
                carId = map.get("car_id");
            }
            String orderId = null;
            if (map.containsKey("order_id")) {
                orderId = map.get("order_id");
            }
            String make = null;
            if (map.containsKey("make")) {
                make = map.get("make");
            }
            String role = null;
            // role is flipped from the sender's side to ours: "1" becomes "0", and any other
            // non-empty value becomes "1" (both "0" and "2" give "1"). An absent or empty role
            // stays null.
            if (map.containsKey("role") && !TextUtils.isEmpty(map.get("role"))) {
                role = "1".equals(map.get("role")) ? "0" : "1";
            }
            // The sender is treated as the other party; empty ids are filtered out in
            // saveIdAndMake.
            saveIdAndMake(RongIM.getInstance().getCurrentUserId(), message.getSenderUserId(), carId, orderId, make, role);
        }
        return false;
    }

    /**
     * Entry point that also recovers a missing token. With no user it fails with TOKEN_ERROR. With
     * a user but an empty RC token, it syncs user info through layerInterface and on success calls
     * connect, which rereads the user and checks the token again. onConnectResultListener is
     * called without a null check, so it must not be null.
     */
    public void checkCanEnterRC(final OnConnectResultListener onConnectResultListener, RXLifeCycleUtil.RXLifeCycleInterface layerInterface) {
        DataUserMe user = UserInfoController.get().getUser();
        if (user == null) {
            onConnectResultListener.connectIMFailed(PPIMConnectError.TOKEN_ERROR);
            return;
        }
        if (TextUtils.isEmpty(user.getRcToken())) {
            UserInfoController.get().syncUserInfo(layerInterface, new UserGlobalCallback(new OnTokenResultListener() {
                @Override
                public void getIMTokenSuccess(String imToken) {
                    // imToken is not used directly; connect reads the token from
                    // UserInfoController's current user.
                    connect(onConnectResultListener);
                }

                @Override
                public void getIMTokenFailed(String errorStr) {
                    onConnectResultListener.connectIMFailed(PPIMConnectError.TOKEN_ERROR);
                }
            }));
        } else {
            connect(onConnectResultListener);
        }
    }

    /**
     * Ignores the message when either id is empty. Also ignores it when the cached entry for
     * otherId already has equal car, order and make, compared with strEquals so two nulls count as
     * equal; role is not compared. A peer with no entry gets one. The values are then written
     * through IMAssistDao and sent to listeners with isBroadcast false and null content.
     */
    private void saveIdAndMake(final String selfId, final String otherId, String carId, final String orderId, String make, String role) {
        if (TextUtils.isEmpty(selfId)) {
            return;
        }
        if (TextUtils.isEmpty(otherId)) {
            return;
        }
        DataIMAssist.IMListExtra temp = mCacheExtras.get(otherId);
        if (temp != null && strEquals(carId, temp.getCarId()) && strEquals(orderId, temp.getOrderId()) && strEquals(make, temp.getMake())) {
            return;
        }
        if (temp == null) {
            addCacheIMListExtra(otherId, carId, orderId, make, role);
        }
        IMAssistDao.updateIdAndMake(selfId, otherId, carId, orderId, make, role);
        for (OnPPReceivedMessageListener listener : mPPReceivedMessageListeners) {
            listener.onPPReceivedMessage(selfId, otherId, carId, orderId, make, role, false, null);
        }
    }

    /**
     * Adapts UserInfoController's sync result to OnTokenResultListener. Unlike
     * PPRCConnectResultCallback, it holds the listener strongly and skips delivery only when the
     * listener is a finishing BaseActivity.
     */
    static class UserGlobalCallback implements UserInfoController.UserInfoChangeCallback {

        private final OnTokenResultListener mOuter;

        UserGlobalCallback(OnTokenResultListener outer) {
            mOuter = outer;
        }

        @Override
        public void success(DataUserMe user) {
            if (mOuter == null) {
                return;
            }
            if (mOuter instanceof BaseActivity) {
                if (!((BaseActivity) mOuter).isFinishing()) {
                    mOuter.getIMTokenSuccess(user.getRcToken());
                }
            } else {
                mOuter.getIMTokenSuccess(user.getRcToken());
            }
        }

        @Override
        public void error(String em) {
            // An empty error message is replaced with a default text before delivery, so
            // getIMTokenFailed never receives an empty string from this path.
            if (TextUtils.isEmpty(em)) {
                em = "获取IMToken失败!";
            }
            if (mOuter == null) {
                return;
            }
            if (mOuter instanceof BaseActivity) {
                if (!((BaseActivity) mOuter).isFinishing()) {
                    mOuter.getIMTokenFailed(em);
                }
            } else {
                mOuter.getIMTokenFailed(em);
            }
        }
    }

    /**
     * TOKEN_ERROR covers no user, no token or a rejected token; CONNECT_ERROR covers any other
     * RongIM connect failure.
     */
    public enum PPIMConnectError {
        TOKEN_ERROR,
        CONNECT_ERROR,
    }

    public interface OnConnectResultListener {
        void connectIMSuccess();

        void connectIMFailed(PPIMConnectError error);
    }

    public interface OnTokenResultListener {
        void getIMTokenSuccess(String imToken);

        void getIMTokenFailed(String errorStr);
    }

    /**
     * isBroadcast is true for command messages, with content set and the id fields null. It is
     * false for extra updates from saveIdAndMake, with content null.
     */
    public interface OnPPReceivedMessageListener {
        void onPPReceivedMessage(String selfId, String otherId, String carId, String orderId, String make, String role, boolean isBroadcast, MessageContent content);
    }

    /**
     * Opens the renter application flow through LoginManager; called from the verification
     * dialog's confirm button.
     */
    private static void toLicenseAuthenticationPage(BaseActivity activity) {
        new LoginManager().gotoApplyRenter(activity);
    }

    /**
     * 进入会话页面
     *
     * @param context   顶层的Activity 会被用于弹窗/跳转认证页面
     * @param targetId  会话id
     * @param title     会话title
     * @param portrait  头像
     * @param carId     车辆id
     * @param orderId   订单id
     * @param make      车型名称
     * @param role      角色
     * @param rentType  租赁类型
     * @param isCheckId 是否需要认证
     * @param assistant 附加消息
     */
    public static void toIMDetailActivity(Context context, String targetId, String title, String portrait, String carId, String orderId, String make, String role, int rentType, boolean isCheckId, DataIMAssist.BaseIMAssistHeader assistant) {
        // Blank targets and the literal string "null" are dropped silently.
        if (TextUtils.isEmpty(targetId) || "null".equals(targetId)) {
            return;
        }
        // Without a logged-in user, the login screen opens instead of the chat.
        DataUserMe user = UserInfoController.get().getUser();
        if (user == null) {
            context.startActivity(new Intent(context, NewLoginActivity.class));
            return;
        }
        // Role checks apply only when all three hold: context is a BaseActivity, isCheckId is
        // true, and rentType is 0. Roles newbie, pending and rejected each show a dialog and stop;
        // any other role passes through to the chat.
        if (context instanceof BaseActivity && isCheckId && rentType == 0) {
            BaseActivity activity = (BaseActivity) context;
            if ("newbie".equals(user.getRole())) {
                // A newbie gets a dialog whose confirm button leads to verification.
                new CommonTextDialog(context)
                        .setTitleTxt(R.string.dialog_title_tip)
                        .setContentTxt("为了让车主更放心的把车交给您，咱们先去认证下吧？")
                        .setBtnOkText("去认证")
                        .setBtnOkListener(v -> toLicenseAuthenticationPage(activity))
                        .setBtnCancelText(R.string.button_cancel)
                        .show();
                return;
            } else if ("pending".equals(user.getRole())) {
                ShowDialogUtil.showDefaultAlertDialog(context, "您的车友身份正在审核中，请再稍等片刻。审核通过后即可开始对话了");
                return;
            } else if ("rejected".equals(user.getRole())) {
                ShowDialogUtil.showDefaultAlertDialog(context, "您的车友身份未通过平台认证，暂不能使用私信功能");
                return;
            }
        }
        // Opens a PRIVATE conversation, passing the type as its lower-case name. orderId uses the
        // key order_id, unlike the extra_ keys, so the receiving screen must read that key.
        Intent intent = new Intent(context, IMDetailActivity.class);
        intent.putExtra("extra_im_conversation_type", Conversation.ConversationType.PRIVATE.getName().toLowerCase());
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_im_target_id", targetId);
        intent.putExtra("extra_im_header", assistant);
        intent.putExtra("extra_portrait", portrait);
        intent.putExtra("extra_car_id", carId);
        intent.putExtra("order_id", orderId);
        intent.putExtra("extra_make", make);
        intent.putExtra("extra_role", role);
        intent.putExtra("extra_rent_type", rentType);
        context.startActivity(intent);
    }

    /**
     * Null-safe equality: (null, null) is true, (null, "a") is false, and ("a", null) is false.
     */
    public static boolean strEquals(String first, String second) {
        if (first != null) {
            return first.equals(second);
        }
        return second == null;
    }
}
