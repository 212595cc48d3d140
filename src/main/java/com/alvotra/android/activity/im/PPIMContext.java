package com.alvotra.android.activity.im;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.R;
import com.alvotra.android.activity.NewLoginActivity;
import com.alvotra.android.message.controller.MessageRequest;
import com.alvotra.android.order_detail.model.bean.DataOrderDetail;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.android.util.L;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.LoginManager;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.arouter.MessageService;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.db.dao.IMAssistDao;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.model.DataIMAssist;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.view.activity.BaseActivity;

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
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton hub over the RongIM SDK: it registers the app's conversation and message templates,
 * listens to connection state and incoming messages, and keeps an in-memory cache of per-peer
 * car/order context keyed by the other user's id.
 */
public class PPIMContext implements RongIMClient.ConnectionStatusListener, RongIMClient.OnReceiveMessageListener {

    /**
     * Filled by ARouter in the constructor; every later use of messageService assumes that
     * injection has already happened.
     */
    @Autowired(name = "/app/message_service")
    MessageService messageService;

    private static final String TAG = "PPIMContext";

    private static volatile PPIMContext mRongCloudInstance;
    /**
     * A plain ArrayList with no synchronization. Adding or removing a listener while onReceived is
     * iterating it would throw ConcurrentModificationException.
     */
    private List<OnPPReceivedMessageListener> mPPReceivedMessageListeners = new ArrayList<>();

    /**
     * Keyed by the other user's id; the value's id field serves as a reference count (see
     * addCacheIMListExtra and removeCacheIMListExtra).
     */
    private Map<String, DataIMAssist.IMListExtra> mCacheExtras = new HashMap<String, DataIMAssist.IMListExtra>();
    private Context mContext;

    public PPIMContext(Context context) {
        mContext = context;
        // Injection has to run before initListener, because the unread-count observer and
        // onSuccess call messageService.
        ARouter.getInstance().inject(this);
        RongIM.getInstance().registerConversationTemplate(new PPPrivateConversationProvider());

        // Message types are registered before their templates so each provider has a registered
        // content class to render.
        RongIM.registerMessageType(PPCustomizeMessage.class);
        RongIM.registerMessageType(PPOrderMessage.class);
        RongIM.registerMessageTemplate(new PPCustomizeMessageProvider());
        RongIM.registerMessageTemplate(new PPOrderMessageProvider());
        initListener();
    }

    /**
     * Double-checked locking; it relies on the volatile field so other threads never see a
     * partially built instance. Later calls ignore their context.
     */
    public static void init(Context context) {
        if (mRongCloudInstance == null) {
            synchronized (PPIMContext.class) {
                if (mRongCloudInstance == null) {
                    mRongCloudInstance = new PPIMContext(context);
                }
            }
        }
    }

    /**
     * Lazily builds the instance with the application context if init was never called.
     */
    public static PPIMContext getInstance() {
        if (mRongCloudInstance == null) {
            init(ContextUtil.getApplicationContext());
        }
        return mRongCloudInstance;
    }

    /**
     * 初始化 RongCloud.
     */
    private void initListener() {

        /* 连接状态监听 */
        RongIM.setConnectionStatusListener(this);

        // setInputProvider also sets the receive listener, so this object is registered twice; the
        // later call on line 115 replaces the earlier one with the same listener.
        setInputProvider();

        /* 设置群组的会话是否展示已读回执 */
        setReadReceiptConversationType();

        /* 启用最新收到消息*/
        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.setOnReceiveMessageListener(this);
        // Every callback returning false leaves default SDK handling in place, except long-clicks
        // on the app's own order and custom messages.
        RongIM.setConversationBehaviorListener(new RongIM.ConversationBehaviorListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                // 用于自定义点击用户头像事件，为true时SDK不做后续处理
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
            public boolean onMessageLinkClick(Context context, String s) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                // Returning true consumes the long-click, so the SDK's default long-press menu
                // never appears for these two message types.
                if (message.getContent() instanceof PPOrderMessage || message.getContent() instanceof PPCustomizeMessage) {
                    return true;
                }
                return false;
            }
        });
        RongIM.getInstance().addUnReadMessageCountChangedObserver(new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int count) {
                messageService.setPrivateUnreadCount(count);
            }
        }, Conversation.ConversationType.PRIVATE);
        // Always returns null and fills the SDK cache asynchronously through refreshUserInfoCache.
        // The true flag tells the SDK to cache what it gets. A failed lookup is silently ignored,
        // leaving the user without a name or portrait.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                RequestUtil.request(MessageRequest.getInstance().userInfo(userId))
                        .subscribe(new RequestUtil.CommonObserver<DataIMAssist.DataIMUserInfo>() {
                            @Override
                            public void success(DataIMAssist.DataIMUserInfo userInfo) {
                                if (userInfo != null) {
                                    UserInfo iUserInfo = new UserInfo(userInfo.getUserId(), userInfo.getName(), userInfo.getPortrait() != null ? Uri.parse(userInfo.getPortrait()) : null);
                                    RongIM.getInstance().refreshUserInfoCache(iUserInfo);
                                }
                            }

                            @Override
                            public void error(RequestUtil.HttpRuntimeException e) {

                            }
                        });
                return null;
            }
        }, true);
    }

    /**
     * Calls back with TOKEN_ERROR and no network attempt when there is no logged-in user or the
     * user has no IM token.
     */
    public void connect(final OnConnectResultListener callback) {
        DataUserMe dataUserMe = UserInfoController.get().getUser();
        if (dataUserMe == null || TextUtils.isEmpty(dataUserMe.getRcToken())) {
            L.i(TAG, "user == null or rctoken == null, connect failed!");
            if (callback != null) callback.connectIMFailed(PPIMConnectError.TOKEN_ERROR);
            return;
        }

        // Skips reconnecting only when already connected as the same user id. The inner "not
        // CONNECTED" test can never be true here, so the condition reduces to CONNECTED and the
        // ids match. A different logged-in user forces a new connect.
        if (RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.equals(RongIM.getInstance().getCurrentConnectionStatus()) &&
                (!RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.equals(RongIM.getInstance().getCurrentConnectionStatus()) ||
                        RongIMClient.getInstance().getCurrentUserId().equals(dataUserMe.getId()))) {
            if (callback != null) callback.connectIMSuccess();
        } else {
            RongIM.connect(dataUserMe.getRcToken(), new PPRCConnectResultCallback(callback));
        }
    }

    /**
     * Holds the listener weakly so a pending connect does not keep an activity alive. Each
     * callback drops its result once the listener is collected, and also drops it when the
     * listener is a finishing BaseActivity.
     */
    private class PPRCConnectResultCallback extends RongIMClient.ConnectCallback {

        private final WeakReference<OnConnectResultListener> mOuter;

        public PPRCConnectResultCallback(OnConnectResultListener callback) {
            mOuter = new WeakReference<>(callback);
        }

        @Override
        public void onTokenIncorrect() {
            L.i(TAG, "---onTokenIncorrect--");
            OnConnectResultListener outer = mOuter.get();
            if (outer == null) return;
            if (outer instanceof BaseActivity) {
                if (!((BaseActivity) outer).isFinishing())
                    outer.connectIMFailed(PPIMConnectError.TOKEN_ERROR);
            } else {
                outer.connectIMFailed(PPIMConnectError.TOKEN_ERROR);
            }

        }

        @Override
        public void onSuccess(String s) {
            L.i(TAG, "---onSuccess--" + s);
            DataUserMe dataUserMe = UserInfoController.get().getUser();
            if (dataUserMe == null) return;
            UserInfo iUserInfo = new UserInfo(dataUserMe.getId(),
                    dataUserMe.getDisplayName(),
                    dataUserMe.getAttachInfo() != null && !TextUtils.isEmpty(dataUserMe.getAttachInfo().getHeadImg()) ? Uri.parse(dataUserMe.getAttachInfo().getHeadImg()) : null);
            RongIM.getInstance().setCurrentUserInfo(iUserInfo);

            /** 更新未读消息 */
            messageService.setPrivateUnreadCount(RongIM.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE));

            OnConnectResultListener outer = mOuter.get();
            if (outer == null) return;
            if (outer instanceof BaseActivity) {
                if (!((BaseActivity) outer).isFinishing())
                    outer.connectIMSuccess();
            } else {
                outer.connectIMSuccess();
            }
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            L.i(TAG, "---onError--" + errorCode);
            OnConnectResultListener outer = mOuter.get();
            if (outer == null) return;
            if (outer instanceof BaseActivity) {
                if (!((BaseActivity) outer).isFinishing())
                    outer.connectIMFailed(PPIMConnectError.CONNECT_ERROR);
            } else {
                outer.connectIMFailed(PPIMConnectError.CONNECT_ERROR);
            }
        }
    }

    /**
     * 设置展示已读回执的会话类型 */
    private void setReadReceiptConversationType() {
        // Private, group and discussion conversations are the only types that show read receipts.
        Conversation.ConversationType[] conversationTypes = new Conversation.ConversationType[3];
        conversationTypes[0] = Conversation.ConversationType.PRIVATE;
        conversationTypes[1] = Conversation.ConversationType.GROUP;
        conversationTypes[2] = Conversation.ConversationType.DISCUSSION;
        RongIM.getInstance().setReadReceiptConversationTypeList(conversationTypes);
    }

    /**
     * Swaps the SDK's DefaultExtensionModule for PPExtensionModule. Nothing changes if the default
     * module is not registered yet, so this must run after the SDK has loaded its extension
     * modules.
     */
    private void setInputProvider() {
        RongIM.setOnReceiveMessageListener(this);// 设置接收消息的监听器.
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
     * 连接状态监听 */
    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        L.d(TAG, "ConnectionStatus onChanged = " + connectionStatus.getMessage());
        // Only a kick by another client triggers logout; every other status is only logged.
        if (connectionStatus.equals(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
            quit(true);
        }
    }

    /**
     * isKicked is only logged; both cases log out the same way.
     */
    public void quit(boolean isKicked) {
        L.d(TAG, "quit isKicked " + isKicked);
        RongIM.getInstance().logout();
    }

    public void addOnPPReceivedMessageListener(OnPPReceivedMessageListener listener) {
        mPPReceivedMessageListeners.add(listener);
    }

    public void removeOnPPReceivedMessageListener(OnPPReceivedMessageListener listener) {
        mPPReceivedMessageListeners.remove(listener);
    }

    /**
     * Reference-counted insert. The first call for a peer creates the entry, and each further call
     * bumps id by 1. The fields are overwritten with the latest values either way. Example: three
     * calls for the same otherId leave id = initial + 2.
     */
    public DataIMAssist.IMListExtra addCacheIMListExtra(String otherId, String carId, String orderId, String make, String role) {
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
        return extra;
    }

    /**
     * Undoes addCacheIMListExtra: decrements id while it is above 1 and removes the entry at 1 or
     * below. Does nothing for an unknown otherId.
     */
    public void removeCacheIMListExtra(String otherId) {
        DataIMAssist.IMListExtra extra = mCacheExtras.get(otherId);
        if (extra == null) return;
        if (extra.getId() > 1) {
            extra.setId(extra.getId() - 1);
        } else {
            mCacheExtras.remove(otherId);
        }
    }

    @Override
    public boolean onReceived(Message message, int i) {
        MessageContent messageContent = message.getContent();
        String extra = null;
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            extra = textMessage.getExtra();
        } else if (messageContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) messageContent;
            extra = imageMessage.getExtra();
        } else if (messageContent instanceof RichContentMessage) {
            RichContentMessage richContentMessage = (RichContentMessage) messageContent;
            extra = richContentMessage.getExtra();
        } else if (messageContent instanceof LocationMessage) {
            LocationMessage locationMessage = (LocationMessage) messageContent;
            extra = locationMessage.getExtra();
        } else if (messageContent instanceof CommandMessage) {
            CommandMessage commandMessage = (CommandMessage) messageContent;
            String commandName = commandMessage.getName();
            // A "homeMsgNotice" command triggers a refresh of the home unread count. Every command
            // is then forwarded to the listeners with isCommand true and no car/order fields.
            if ("homeMsgNotice".equals(commandName)) {
                messageService.requestUnreadMessage();
            }

            for (OnPPReceivedMessageListener listener : mPPReceivedMessageListeners) {
                listener.onPPReceivedMessage(RongIM.getInstance().getCurrentUserId(), message.getSenderUserId(), null, null, null, null, true, messageContent);
            }
        }
        if (!TextUtils.isEmpty(extra)) {
            ApiParameters apiParameters = CommonRequest.filterParameterString(extra);
            String carId = null;
            String orderId = null;
            String make = null;
            String role = null;
            if (apiParameters.containsKey("car_id")) {
                carId = URLDecoder.decode(apiParameters.get("car_id"));
            }
            if (apiParameters.containsKey("order_id")) {
                orderId = URLDecoder.decode(apiParameters.get("order_id"));
            }
            if (apiParameters.containsKey("make")) {
                make = URLDecoder.decode(apiParameters.get("make"));
            }
            // Flips the role from the sender's view to the receiver's: the sender's "1" (owner)
            // becomes "0" here, and any other non-empty value becomes "1".
            if (apiParameters.containsKey("role") && !TextUtils.isEmpty(apiParameters.get("role"))) {
                if ("1".equals(URLDecoder.decode(apiParameters.get("role")))) {
                    // 车主
                    role = "0";
                } else {
                    // 游客
                    role = "1";
                }
            }
            saveIdAndMake(RongIM.getInstance().getCurrentUserId(), message.getSenderUserId(), carId, orderId, make, role);
            L.i(TAG, "received message>>" + "selfID:" + RongIM.getInstance().getCurrentUserId() + " otherId:" + message.getSenderUserId() + " carId:" + carId + " orderId:" + orderId + " make:" + make + " role:" + role);
        }
        L.i(TAG, "receiverd thread: " + Thread.currentThread().toString());
        return false;
    }

    /**
     * Fetches the IM token through a user sync first when it is missing, then connects. Only a
     * weak reference to the listener survives the async sync.
     */
    public void checkCanEnterRC(OnConnectResultListener outer) {
        DataUserMe me = UserInfoController.get().getUser();
        if (me == null) {
            outer.connectIMFailed(PPIMConnectError.TOKEN_ERROR);
            return;
        }
        WeakReference<OnConnectResultListener> listener = new WeakReference<>(outer);
        if (TextUtils.isEmpty(me.getRcToken())) {
            UserInfoController.get().syncUserInfo(new UserGlobalCallback(new OnTokenResultListener() {
                @Override
                public void getIMTokenSuccess(String rcToken) {
                    if (listener.get() != null)
                        connect(listener.get());
                }

                @Override
                public void getIMTokenFailed(String error) {
                    if (listener.get() != null) {
                        listener.get().connectIMFailed(PPIMConnectError.TOKEN_ERROR);
                    }
                }
            }));
        } else {
            connect(outer);
        }
    }

    /**
     * Does nothing when either id is empty, or when car, order and make all match the cached
     * entry. Role is not part of that comparison, so a change in role alone is neither persisted
     * nor broadcast.
     */
    public void saveIdAndMake(String selfId, String otherId, String carId, String orderId, String make, String role) {
        if (TextUtils.isEmpty(selfId) || TextUtils.isEmpty(otherId))
            return;
        DataIMAssist.IMListExtra extra = mCacheExtras.get(otherId);
        if (extra != null && strEquals(carId, extra.getCarId()) && strEquals(orderId, extra.getOrderId())
                && strEquals(make, extra.getMake()))
            return;
        // A brand-new peer is cached with a count of one. An existing entry whose fields differ
        // keeps its old cached values; only the DAO and the listeners get the new ones.
        if (extra == null) {
            addCacheIMListExtra(otherId, carId, orderId, make, role);
        }
        IMAssistDao.updateIdAndMake(selfId, otherId, carId, orderId, make, role);
        for (OnPPReceivedMessageListener listener :
                mPPReceivedMessageListeners) {
            listener.onPPReceivedMessage(selfId, otherId, carId, orderId, make, role, false, null);
        }
    }

    public void saveSystemHeader() {
    }

    public enum PPIMConnectError {
        TOKEN_ERROR,
        CONNECT_ERROR
    }

    public static void toLicenseAuthenticationPage(BaseActivity activity) {
        new LoginManager().gotoApplyRenter(activity);
    }

    public static void toIMDetailActivityForLongRent(Context context, String uid, String title) {
        // Long-rent chats pass rentType 1, which skips the identity checks. The argument order
        // puts the title in the portrait slot and leaves the title null.
        toIMDetailActivity(context, uid, null, null, title, null, null, null, 1, true, null);
    }

    public static void toIMDetailActivity(Context context, String uid, String title, String portrait, String carId, String orderId, String make, String role,
                                          DataIMAssist.BaseIMAssistHeader imHeader) {
        toIMDetailActivity(context, uid, title, portrait, carId, orderId, make,role,  0, true, imHeader);
    }

    /**
     * This overload never runs the identity checks and always sends rent type 0 with no header. It
     * returns without doing anything for an empty uid or the literal string "null", and opens
     * login when there is no user.
     */
    public static void toIMDetailActivity(Context context, String uid, String title, String portrait, String carId, String orderId, String make, String role) {
        if (TextUtils.isEmpty(uid) || "null".equals(uid))
            return;
        DataUserMe userMe = UserInfoController.get().getUser();
        if (userMe == null) {
            context.startActivity(new Intent(context, NewLoginActivity.class));
            return;
        }
        Intent intent = new Intent(context, IMDetailActivity.class);
        intent.putExtra("extra_im_conversation_type", Conversation.ConversationType.PRIVATE.getName().toLowerCase());
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_im_target_id", uid);
        intent.putExtra("extra_portrait", portrait);
        intent.putExtra("extra_car_id", carId);
        intent.putExtra("order_id", orderId);
        intent.putExtra("extra_make", make);
        intent.putExtra("extra_role", role);
        intent.putExtra("extra_rent_type", 0);
        context.startActivity(intent);
    }

    public static void toIMDetailActivity(Context context, String uid, String title, String portrait, String carId, String orderId, String make, String role, int rentType, boolean needCheck, DataIMAssist.BaseIMAssistHeader imHeader) {
        if (TextUtils.isEmpty(uid) || "null".equals(uid))
            return;
        DataUserMe userMe = UserInfoController.get().getUser();
        if (userMe == null) {
            context.startActivity(new Intent(context, NewLoginActivity.class));
            return;
        }
        // Only an activity context with needCheck set and rentType 0 gets gated by the user's
        // verification state. Roles other than newbie, pending and rejected pass straight through.
        if (context instanceof  BaseActivity && needCheck && rentType == 0) {
            final BaseActivity activity = (BaseActivity) context;
            if ("newbie".equals(userMe.getRole())) {
                CommonDialog dialog = new CommonDialog(context);
                dialog.setTitleTxt(ResourceUtil.getString(R.string.dialog_title_tip));
                String content = "为了让车主更放心的把车交给您，咱们先去认证下吧？";
                dialog.setContentTxt(content);
                dialog.setBtnOkText("去认证", new CommonBaseDialog.CommonDialogListener() {
                    @Override
                    public void onClick(View v) {
                        toLicenseAuthenticationPage(activity);
                    }
                });
                dialog.setBtnCancelText(R.string.button_cancel);
                dialog.show();
                return;
            } else if ("pending".equals(userMe.getRole())) {
                String content = "您的车友身份正在审核中，请再稍等片刻。审核通过后即可开始对话了";
                ShowDialogUtil.showDefaultAlertDialog(context, content);
                return;
            } else if ("rejected".equals(userMe.getRole())) {
                String content = "您的车友身份未通过平台认证，暂不能使用私信功能";
                ShowDialogUtil.showDefaultAlertDialog(context, content);
                return;
            }
        }

        Intent intent = new Intent(context, IMDetailActivity.class);
        intent.putExtra("extra_im_conversation_type", Conversation.ConversationType.PRIVATE.getName().toLowerCase());
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_im_target_id", uid);
        intent.putExtra("extra_im_header", imHeader);
        intent.putExtra("extra_portrait", portrait);
        intent.putExtra("extra_car_id", carId);
        intent.putExtra("order_id", orderId);
        intent.putExtra("extra_make", make);
        intent.putExtra("extra_role", role);
        intent.putExtra("extra_rent_type", rentType);
        context.startActivity(intent);
    }

    public static void toIMDetailActivity(Context context, final DataCarInfo car) {
        if (car == null || context == null)
            return;
        DataCarModule.Owner owner = car.getOwner();
        // Opening a chat from a car uses role "0", and leaves the order id and header empty.
        toIMDetailActivity(context, car.getUid(), owner == null?"":owner.getAppellation(), owner == null?null:owner.getImgUrl(), car.getId(), null, car.getRcMake(), "0", null);
    }

    public static void toIMDetailActivity(Context context, final DataOrderDetail dataOrderDetail, String role, boolean isOwner) {
        if (context == null || dataOrderDetail == null || dataOrderDetail.getCommon() == null || dataOrderDetail.getCommon().getUser() == null
                || dataOrderDetail.getCommon().getCar() == null) {
            return;
        }
        toIMDetailActivity(context, dataOrderDetail.getCommon().getUser().getUid(), dataOrderDetail.getCommon().getUser().getName(), dataOrderDetail.getCommon().getUser().getAvatar(),
                dataOrderDetail.getCommon().getCar().getCarId(), dataOrderDetail.getCommon().getOrderId(), dataOrderDetail.getCommon().getCar().getRcMake(), role, 0, isOwner, null);
    }

    /**
     * Null-safe equality: two nulls are equal, and null never equals a non-null value.
     */
    public static boolean strEquals(String str1, String str2) {
        if (str1 == null)
            return str1 == str2;
        return str1.equals(str2);
    }

    public interface OnConnectResultListener {
        void connectIMSuccess();
        void connectIMFailed(PPIMConnectError errorType);
    }

    public interface OnTokenResultListener {
        void getIMTokenSuccess(String rcToken);
        void getIMTokenFailed(String error);
    }

    /**
     * Holds the listener strongly, and skips the callback when the listener is a finishing
     * BaseActivity.
     */
    static class UserGlobalCallback implements UserInfoController.UserInfoChangeCallback {

        private final OnTokenResultListener mOuter;

        UserGlobalCallback (OnTokenResultListener outer) {
            mOuter = outer;
        }

        @Override
        public void success(DataUserMe userMe) {
            if (mOuter == null) return;
            if (mOuter instanceof BaseActivity) {
                if (!((BaseActivity) mOuter).isFinishing())
                    mOuter.getIMTokenSuccess(userMe.getRcToken());
            } else {
                mOuter.getIMTokenSuccess(userMe.getRcToken());
            }
        }

        @Override
        public void error(String error) {
            // An empty error message is replaced with a default text before it is passed on.
            if (TextUtils.isEmpty(error)) {
                error = "获取IMToken失败!";
            }
            if (mOuter == null) return;
            if (mOuter instanceof BaseActivity) {
                if (!((BaseActivity) mOuter).isFinishing())
                    mOuter.getIMTokenFailed(error);
            } else {
                mOuter.getIMTokenFailed(error);
            }
        }
    }

    public static final String BROADCAST_ACTION_HEADER = "broadcast_action_header";
    public static final String EXTRA_CONVERSATION_LIST_EXTRA = "extra_conversation_list_extra";

    public interface OnPPReceivedMessageListener {
        void onPPReceivedMessage(String selfId, String otherId, String carId, String orderId, String make, String role, boolean isCommand,
                                 MessageContent command);
    }
}
