/*
 * Runs a chat screen: a Rong IM ConversationFragment below a header view for the car, user or
 * order that the chat is about. Startup is a chain of callbacks. onCreate injects the route extras
 * and asks PPIMContext to check the IM connection, and the connect result decides whether the
 * server must first create the conversation. After that the header is fetched, a tip message may
 * be inserted, and enterFragment shows the messages. The car id, order id, make and role fields
 * are shared by all of these steps; onSend attaches them to outgoing messages, and they are
 * replaced when a received message names another car or order. Each lifecycle override wraps its
 * body in an AspectJ closure that it passes to TraceActivity's advice.
 */
package com.alvotra.android.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.message.PPIMContext;
import com.alvotra.android.message.R;
import com.alvotra.android.message.controller.MessagePreference;
import com.alvotra.android.message.controller.MessageRequest;
import com.alvotra.android.message.databinding.ActivityImDetailBinding;
import com.alvotra.android.message.im.PPCustomizeMessage;
import com.alvotra.android.message.view.widget.BaseIMDetailHeaderView;
import com.alvotra.android.message.view.widget.IMDetailHeaderCarView;
import com.alvotra.common.controller.ConfigFactory;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.db.dao.IMAssistDao;
import com.alvotra.common.model.DataCommonDialog;
import com.alvotra.common.model.DataIMAssist;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.GsonUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonOperationDialog;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.CommonListRowB;
import com.alvotra.common.view.widget.SkeletonLayout;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.CommandMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 类IMDetailActivity的实现描述：聊天界面
 */
public class IMDetailActivity extends BaseActivity implements PPIMContext.OnConnectResultListener, RongIM.OnSendMessageListener, PPIMContext.OnPPReceivedMessageListener {

    private static final String TAG = IMDetailActivity.class.getSimpleName();
    /**
     * Titles shown while the peer's typing status reports voice input or text input; the normal
     * title comes back when the status list empties.
     */
    private static final String VOICE_TYPING_TITLE = "对方正在讲话...";
    private static final String TEXT_TYPING_TITLE = "对方正在输入...";

    /**
     * These package-private fields are filled from intent extras by the ARouter inject call in
     * onCreate. The car, order, make, role and header fields are then overwritten by cached list
     * extras, server headers and received messages as the screen runs.
     */
    DataIMAssist.BaseIMAssistHeader mDataHeader;
    String mTargetId;
    String mConversationTypeStr;
    String mCarId;
    String mOrderId;
    String mMake;
    String mTitle;
    String mPortrait;
    String mRole;
    /**
     * A value of 1 selects the long-rent path in checkNeedCreateConversation,
     * createConversationSuccess and insertTipMessage. While it is still 0, getHeaderSuccess copies
     * the type from the server's car header.
     */
    int mRentType = 0;

    private ActivityImDetailBinding mDataBinding;
    private ConversationFragment mConversationFragment;
    /**
     * Parsed from mConversationTypeStr in onCreate; the typing listener uses it to filter events,
     * and enterFragment uses it to build the conversation uri.
     */
    Conversation.ConversationType mConversationType;
    private String mSelfId;
    /**
     * Starts as "renter" and is replaced by the car header's long-rent role in getHeaderSuccess;
     * insertTipMessage passes it to the config lookup for the tip text.
     */
    private String mLongRentRole = "renter";

    /**
     * Join point static parts for the four traced lifecycle methods, built once in the static
     * initializer and used by each override to make its JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    static  {
        ajc$preClinit();       
    }
    private static  void ajc$preClinit(){
        Factory factory = new Factory("IMDetailActivity.java",IMDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.IMDetailActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 134);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.alvotra.android.activity.IMDetailActivity", "", "", "", "void"), 203);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.alvotra.android.activity.IMDetailActivity", "", "", "", "void"), 438);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.alvotra.android.activity.IMDetailActivity", "", "", "", "void"), 446);
    }

    /**
     * Real onCreate body, run from inside the tracing advice through IMDetailActivity$AjcClosure1.
     */
    static final void onCreate_aroundBody0(IMDetailActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        // The inject call has to come before the mTargetId check, because the fields are empty
        // until it runs.
        ARouter.getInstance().inject(activity);
        if (TextUtils.isEmpty(activity.mTargetId)) {
            activity.finish();
            return;
        }
        DataUserMe user = UserInfoController.get().getUser();
        // With no logged-in user there is no self id for the cache and server calls, so the screen
        // closes.
        if (user == null) {
            activity.finish();
            return;
        }
        activity.mSelfId = user.getId();
        activity.mDataBinding = DataBindingUtil.setContentView(activity, R.layout.activity_im_detail);
        // The retry button on the error state runs the whole connect chain again.
        activity.mDataBinding.skeletonLayout.setErrorRetryListener(view -> activity.checkNeedConnect());
        // The extra is upper-cased before valueOf, so "private" becomes PRIVATE. A null extra
        // throws NullPointerException here, and a name that matches no ConversationType throws
        // IllegalArgumentException.
        activity.mConversationType = Conversation.ConversationType.valueOf(activity.mConversationTypeStr.toUpperCase(Locale.US));
        activity.setActionBarTitle();
        // Starts the asynchronous chain; the listener registrations below run before any of its
        // callbacks can arrive.
        activity.checkNeedConnect();

        // This typing listener is set through a static setter, so it is process-wide and onDestroy
        // clears it back to null.
        RongIMClient.setTypingStatusListener(new RongIMClient.TypingStatusListener() {
            @Override
            public void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> collection) {
                // Events for other conversations are ignored. Only the first status in the
                // collection is looked at, and its content type is compared with the MessageTag
                // values declared on TextMessage and VoiceMessage; any other type leaves the title
                // as it is.
                if (type.equals(activity.mConversationType) && targetId.equals(activity.mTargetId)) {
                    int count = collection.size();
                    if (count > 0) {
                        String content = collection.iterator().next().getTypingContentType();
                        MessageTag textTag = TextMessage.class.getAnnotation(MessageTag.class);
                        MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);
                        if (content.equals(textTag.value())) {
                            activity.setTitle(TEXT_TYPING_TITLE);
                        } else if (content.equals(voiceTag.value())) {
                            activity.setTitle(VOICE_TYPING_TITLE);
                        }
                    } else {
                        activity.setActionBarTitle();
                    }
                }
            }
        });
        // When no car id came with the route, the car id cached in this user's IM list extras for
        // the same target is used instead.
        if (TextUtils.isEmpty(activity.mCarId)) {
            Map<String, DataIMAssist.IMListExtra> extras = IMAssistDao.getIMListExtraMapBySelfId(UserInfoController.get().getUser().getId());
            // The value is checked for null as well as for the key, because the map may hold a
            // null entry.
            if (extras.containsKey(activity.mTargetId) && extras.get(activity.mTargetId) != null) {
                activity.mCarId = extras.get(activity.mTargetId).getCarId();
            }
        }

        // Registers for pushed messages, which arrive in onPPReceivedMessage, and stores the
        // route's car, order, make and role in PPIMContext's cache and in the DAO before any
        // network call is made.
        PPIMContext.getInstance().addOnPPReceivedMessageListener(activity);
        PPIMContext.getInstance().addCacheIMListExtra(activity.mTargetId, activity.mCarId, activity.mOrderId, activity.mMake, activity.mRole);
        IMAssistDao.updatePrivateIMAssistExtra(activity.mSelfId, activity.mTargetId, activity.mCarId, activity.mOrderId, activity.mMake, 0, activity.mRole, null);
        // Makes onSend decorate every outgoing message; onResume sets it again, and onDestroy
        // clears it.
        RongIM.getInstance().setSendMessageListener(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the join point and hands the advice a closure whose state holds this, the bundle
        // and the join point in the order that the closure's run method reads them.
        try {
            // the body runs inside the tracing aspect's around advice
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity.aspectOf().activityOnXXXAdvice(new IMDetailActivity$AjcClosure1(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the advice throws, checked exceptions included, passes through unchanged by
            // way of rethrow.
            throw rethrow(throwable);
        }
    }

    static final void onResume_aroundBody2(IMDetailActivity activity, JoinPoint joinPoint) {
        activity.superOnResume();
        // Sets this activity as the send listener again each time the screen resumes.
        RongIM.getInstance().setSendMessageListener(activity);
    }

    @Override
    protected void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity.aspectOf().activityOnXXXAdvice(new IMDetailActivity$AjcClosure3(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        return false;
    }


    /**
     * Messages for other targets are ignored. A command named orderChangeHeaderMsg reloads the
     * header, and one named weixinBindNotify shows a dialog built from its JSON data. A normal
     * message that names a different car or order, for example car c2 while mCarId is c1, replaces
     * all four fields with the message's values and reloads the header.
     */
    @Override
    public void onPPReceivedMessage(String senderId, String targetId, String carId, String orderId, String make, String role, boolean isCommand, MessageContent content) {
        if (!mTargetId.equals(targetId)) {
            return;
        }
        if (isCommand) {
            if (content instanceof CommandMessage) {
                CommandMessage commandMessage = (CommandMessage) content;
                String name = commandMessage.getName();
                if ("orderChangeHeaderMsg".equals(name)) {
                    requestGetHeader();
                } else if ("weixinBindNotify".equals(name)) {
                    showCommonOpDialog(commandMessage.getData());
                }
            }
        } else {
            if (!PPIMContext.strEquals(carId, mCarId) || !PPIMContext.strEquals(orderId, mOrderId)) {
                mCarId = carId;
                mOrderId = orderId;
                mMake = make;
                mRole = role;
                requestGetHeader();
            }
        }
    }

    /**
     * Private chats get the peer's name through setPrivateActionBar; any other conversation type
     * gets a fixed generic title.
     */
    final void setActionBarTitle() {
        if (Conversation.ConversationType.PRIVATE.equals(mConversationType)) {
            setPrivateActionBar(mTargetId);
        } else {
            setTitle("聊天");
        }
    }

    private void setTitle(String title) {
        mDataBinding.tvTitle.setText(title);
    }

    /**
     * The title comes from the first of these that is available: the route's mTitle, then the name
     * in Rong's cached user info (used only when that entry also has a portrait), and finally a
     * generic title while the server user info is fetched. If the fetch fails, the generic title
     * stays.
     */
    private void setPrivateActionBar(String targetId) {
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        } else {
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (info != null && info.getPortraitUri() != null && !TextUtils.isEmpty(info.getName())) {
                mTitle = info.getName();
                setTitle(mTitle);
            } else {
                setTitle("聊天");
                RXLifeCycleUtil.request(MessageRequest.getInstance().userInfo(mTargetId), this, new RXLifeCycleUtil.RequestCallback3<DataIMAssist.DataIMUserInfo>() {
                    @Override
                    public void onSuccess(DataIMAssist.DataIMUserInfo info) {
                        if (info != null) {
                            // Puts the fetched name and portrait into Rong's user cache and
                            // conversation info, then getUserInfoSuccess updates the title and the
                            // stored portrait.
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(info.getUserId(), info.getName(), info.getPortrait() != null ? Uri.parse(info.getPortrait()) : null));
                            RongIMClient.getInstance().updateConversationInfo(Conversation.ConversationType.PRIVATE, info.getUserId(), info.getName(), info.getPortrait(), null);
                        }
                        getUserInfoSuccess(info);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
            }
        }
    }

    /**
     * Parses the JSON into a DataCommonDialog and shows it. When the dialog has an image, it
     * appears only after Glide delivers the image to onResourceReady, so a failed image load means
     * no dialog. Any exception, including a null parse result, is caught and printed.
     */
    private void showCommonOpDialog(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            final DataCommonDialog dialog = GsonUtil.get().provideGson().fromJson(json, DataCommonDialog.class);
            if (!TextUtils.isEmpty(dialog.getImage())) {
                GlideApp.with(this).load(dialog.getImage()).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        CommonOperationDialog.showCommonDialog(mContext, dialog, true);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            } else {
                CommonOperationDialog.showCommonDialog(mContext, dialog, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing once the activity is finishing, because the callbacks that call it can arrive
     * late.
     */
    private void enterFragment() {
        if (isFinishing()) {
            return;
        }

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // This method can run twice in one startup, once from insertTipMessage's callback and once
        // at the end of checkNeedInsertTip. The fragment is added only the first time, and later
        // calls only reset its uri. commitAllowingStateLoss avoids an exception when the commit
        // comes from a callback after the activity's state has been saved.
        if (mConversationFragment == null) {
            mConversationFragment = new ConversationFragment();
            mConversationFragment.setUri(uri);
            transaction.add(R.id.rong_content, mConversationFragment);
            transaction.commitAllowingStateLoss();
        } else {
            mConversationFragment.setUri(uri);
        }

        // Puts the route's title and portrait into Rong's conversation info and user cache, so the
        // fragment can show them for this target.
        if (!TextUtils.isEmpty(mTitle)) {
            RongIMClient.getInstance().updateConversationInfo(Conversation.ConversationType.PRIVATE, mTargetId, mTitle, mPortrait, null);
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(mTargetId, mTitle, mPortrait != null ? Uri.parse(mPortrait) : null));
        }

        // Replaces the loading skeleton with the chat and shows the more-options button.
        mDataBinding.skeletonLayout.hideLoading();
        mDataBinding.skeletonLayout.hideState();
        mDataBinding.btnImRight.setVisibility(View.VISIBLE);
        mDataBinding.rongContent.setVisibility(View.VISIBLE);
    }

    /**
     * Shows loading, then lets PPIMContext report back through connectIMSuccess or
     * connectIMFailed; this activity is passed as both the context and the listener.
     */
    private void checkNeedConnect() {
        mDataBinding.skeletonLayout.showLoading();
        PPIMContext.getInstance().checkCanEnterRC(this, this);
    }

    /**
     * Reconciles the in-memory route data with the cached list extra for this pair of users.
     * Fields that are still empty are filled from the cache, and fields that are already set are
     * written to it. The cached car header is preferred over the user header, and either one
     * replaces mDataHeader. The tip message is inserted only while the cached tip flag is 0, or
     * when no record exists yet. The method always ends in enterFragment.
     */
    private void checkNeedInsertTip() {
        DataIMAssist.IMListExtra extra = IMAssistDao.getIMListExtraBySelftIdAndOtherId(mSelfId, mTargetId);
        if (extra != null) {
            if (TextUtils.isEmpty(mCarId)) {
                mCarId = extra.getCarId();
                mOrderId = extra.getOrderId();
                mMake = extra.getMake();
                mRole = extra.getRole();
            } else {
                IMAssistDao.updatePrivateIMAssistExtra(mSelfId, mTargetId, mCarId, mOrderId, mMake, 0, mRole, null);
            }
            mDataHeader = extra.getCarHeader() == null ? extra.getUserHeader() : extra.getCarHeader();
            if (extra.getInsertedTip() == 0) {
                insertTipMessage();
                IMAssistDao.updateHasInsertTip(mSelfId, mTargetId);
            }
        } else {
            IMAssistDao.updatePrivateIMAssistExtra(mSelfId, mTargetId, mCarId, mOrderId, mMake, 1, mRole, null);
            insertTipMessage();
        }
        enterFragment();
    }

    /**
     * For long rent, the conversation counts as existing when the comma-joined preference string
     * contains targetId + selfId + carId, for example "t1u9c3". The check is a substring match,
     * and a null car id adds the text "null" to the key. For other rent types, Rong's local
     * conversation list decides: a missing conversation or a lookup error leads to
     * requestCreateConversation.
     */
    private void checkNeedCreateConversation() {
        if (mRentType == 1) {
            String connectIMLongRent = MessagePreference.get().getConnectIMLongRent();
            if (!TextUtils.isEmpty(connectIMLongRent)) {
                if (!connectIMLongRent.contains(mTargetId + UserInfoController.get().getUser().getId() + mCarId)) {
                    requestCreateConversation();
                } else {
                    requestGetHeader();
                }
            } else {
                requestCreateConversation();
            }
        } else {
            RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, mTargetId, new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onSuccess(Conversation conversation) {
                    if (conversation == null) {
                        requestCreateConversation();
                    } else {
                        requestGetHeader();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    requestCreateConversation();
                }
            });
        }
    }

    /**
     * The tip text is looked up in config by role, rent type and long-rent role, with a fixed
     * default for each rent type when none is configured. For long rent, a configured text is
     * passed through String.format with mTitle. The text is inserted as an outgoing message marked
     * RECEIVED, and enterFragment runs whether the insert succeeds or fails.
     */
    private void insertTipMessage() {
        String tipText = ConfigFactory.getInstance().getRcInsertTip(mRole, mRentType, mLongRentRole);
        if (TextUtils.isEmpty(tipText)) {
            if (mRentType == 1) {
                tipText = "您可以与对方交流车辆使用情况，聊天过程请妥善保管好您的个人信息。";
            } else {
                tipText = "您可以与车友交流车辆使用情况，聊天过程请妥善保管好您的个人信息。";
            }
        } else if (mRentType == 1) {
            tipText = String.format(tipText, mTitle);
        }
        PPCustomizeMessage message = new PPCustomizeMessage(tipText);
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, mTargetId,
                Message.SentStatus.RECEIVED, message, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        enterFragment();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        enterFragment();
                    }
                });
    }

    /**
     * Real onDestroy body. It clears the process-wide typing listener and the send listener and
     * unregisters from PPIMContext before calling super.
     */
    static final void onDestroy_aroundBody4(IMDetailActivity activity, JoinPoint joinPoint) {
        RongIMClient.setTypingStatusListener(null);
        PPIMContext.getInstance().removeOnPPReceivedMessageListener(activity);
        RongIM.getInstance().setSendMessageListener(null);
        activity.superOnDestroy();
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            TraceActivity.aspectOf().activityOnXXXAdvice(new IMDetailActivity$AjcClosure5(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Real onBackPressed body, run from inside the tracing advice through
     * IMDetailActivity$AjcClosure7.
     */
    static final void onBackPressed_aroundBody6(IMDetailActivity activity, JoinPoint joinPoint) {
        // When the fragment does not consume back, this closes the screen, or offers to stop
        // location sharing if sharing is on.
        if (activity.mConversationFragment != null && !activity.mConversationFragment.onBackPressed()) {
            if (activity.mConversationFragment.isLocationSharing()) {
                activity.mConversationFragment.showQuitLocationSharingDialog(activity);
            } else {
                activity.finish();
            }
        } else if (activity.mConversationFragment == null) {
            // The default back handling runs only when no fragment exists yet, for example while
            // the connection or the header is still loading. If the fragment handled the press
            // itself, nothing more happens.
            activity.superOnBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            TraceActivity.aspectOf().activityOnXXXAdvice(new IMDetailActivity$AjcClosure7(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void onClickBtnImLeft(View view) {
        finish();
    }

    public void onClickBtnImRight(View view) {
        // The inflated layout's root must be a LinearLayout, because it is cast to one to add the
        // report row and the clear row. Each row closes this dialog after it opens its own.
        View moreView = LayoutInflater.from(mContext).inflate(R.layout.layout_more_items_view, null);
        final Dialog dialog = new Dialog(mContext, R.style.common_dialog);
        CommonListRowB btnRow1 = new CommonListRowB(mContext);
        CommonListRowB btnRow2 = new CommonListRowB(mContext);
        ((LinearLayout) moreView).addView(btnRow1);
        ((LinearLayout) moreView).addView(btnRow2);

        dialog.setContentView(moreView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        btnRow1.setTitleText(R.string.chat_detail_more_report);
        btnRow2.setTitleText(R.string.chat_detail_more_clear);

        btnRow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectReportReasonDialog();
                dialog.dismiss();
            }
        });

        btnRow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearChatDialog();
                dialog.dismiss();
            }
        });

    }

    /**
     * Nothing is shown when config has no report reasons. Picking row `which` sends the reason
     * text at that index for this target and shows loading until the response arrives. On failure
     * the server's message is shown, or a default text when it is empty.
     */
    private void showSelectReportReasonDialog() {
        final ArrayList<String> reasons = ConfigFactory.getInstance().getChatReportReasons();
        if (Utils.isEmpty(reasons)) {
            return;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, reasons);
        AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle(R.string.user_info_dialog_tip)
                .setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        mDataBinding.skeletonLayout.showLoading();
                        RXLifeCycleUtil.request(MessageRequest.getInstance().report(mTargetId, reasons.get(which)), IMDetailActivity.this,
                                new RXLifeCycleUtil.RequestCallback3<Data>() {
                                    @Override
                                    public void onSuccess(Data data) {
                                        mDataBinding.skeletonLayout.hideLoading();
                                        ToastUtil.show(R.string.chat_detail_more_report_success);
                                    }

                                    @Override
                                    public void onFail(int errorCode, String errorMsg) {
                                        mDataBinding.skeletonLayout.hideLoading();
                                        ToastUtil.show(Utils.isEmpty(errorMsg) ? getString(R.string.chat_detail_more_report_failed) : errorMsg);
                                    }
                                });
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /**
     * After confirmation, clears the stored messages of the private conversation with this target,
     * then shows a toast for success or failure.
     */
    private void showClearChatDialog() {
        new CommonTextDialog(mContext).setTitleTxt(R.string.chat_detail_more_clear_title).setContentTxt(R.string.chat_detail_more_clear_content)
                .setBtnOkText(R.string.button_confirm).setBtnOkListener(v -> {
                    RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, mTargetId, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            ToastUtil.show("删除成功！");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ToastUtil.show("删除失败!");
                        }
                    });
                }).setBtnCancelText(R.string.button_cancel).show();
    }

    /**
     * Adds the current car, order, make and role to the message as a query-style extra. For
     * example, car c3, no order, make m and role r give "car_id=c3&make=m&role=r". With no car id,
     * the string starts with "&". Only text, image, rich content and location messages take the
     * extra; any other content is sent unchanged.
     */
    @Override
    public Message onSend(Message message) {
        MessageContent content = message.getContent();
        String extra = "";
        if (!TextUtils.isEmpty(mCarId)) {
            extra += "car_id=" + mCarId;
        }
        if (!TextUtils.isEmpty(mOrderId)) {
            extra += "&order_id=" + mOrderId;
        }

        if (!TextUtils.isEmpty(mMake)) {
            extra += "&make=" + mMake;
        }

        if (!TextUtils.isEmpty(mRole)) {
            extra += "&role=" + mRole;
        }

        if (content instanceof TextMessage) {
            TextMessage msg = (TextMessage) content;
            msg.setExtra(extra);
        } else if (content instanceof ImageMessage) {
            ImageMessage msg = (ImageMessage) content;
            msg.setExtra(extra);
        } else if (content instanceof RichContentMessage) {
            RichContentMessage msg = (RichContentMessage) content;
            msg.setExtra(extra);
        } else if (content instanceof LocationMessage) {
            LocationMessage msg = (LocationMessage) content;
            msg.setExtra(extra);
        }
        return message;
    }

    @Override
    public void connectIMSuccess() {
        checkNeedCreateConversation();
    }

    /**
     * Only a token error stops the chain, showing an error state whose retry runs the connect
     * check again. Any other connect failure still goes on to check the conversation.
     */
    @Override
    public void connectIMFailed(PPIMContext.PPIMConnectError error) {
        if (PPIMContext.PPIMConnectError.TOKEN_ERROR == error) {
            mDataBinding.skeletonLayout.hideLoading();
            mDataBinding.skeletonLayout.setErrorText("同步失败，请稍后再试！");
            mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
        } else {
            checkNeedCreateConversation();
        }
    }

    /**
     * A null view leaves the current header, and its visibility, unchanged; otherwise the view
     * replaces the single child.
     */
    private void refreshIMHeaderView(View view) {
        if (view != null) {
            mDataBinding.layoutImHeader.removeAllViews();
            mDataBinding.layoutImHeader.setVisibility(View.VISIBLE);
            mDataBinding.layoutImHeader.addView(view);
        }
    }

    /**
     * Toggles the collected flag before the request is sent, since 1 - isCollected flips 0 and 1.
     * The header button is disabled until CollectCallback re-enables it, and on failure the
     * callback flips the flag back.
     */
    public void requestCollect() {
        if (mDataHeader instanceof DataIMAssist.IMAssistCarHeader && getHeaderView() instanceof IMDetailHeaderCarView) {
            DataIMAssist.IMAssistCarHeader carHeader = (DataIMAssist.IMAssistCarHeader) mDataHeader;
            carHeader.setCollected(1 - carHeader.isCollected());
            IMDetailHeaderCarView headerView = (IMDetailHeaderCarView) getHeaderView();
            headerView.setBtnCollectEnable(false);
            headerView.setCollected(carHeader.isCollected() == 1);
            RXLifeCycleUtil.request(MessageRequest.getInstance().collect(carHeader.getCarId(), carHeader.isCollected()), this, new CollectCallback());
        }
    }

    /**
     * The header container holds at most one child, so child 0 is the header view, or null when
     * none has been added.
     */
    private View getHeaderView() {
        return mDataBinding.layoutImHeader.getChildAt(0);
    }

    private void requestCreateConversation() {
        // Null car and order ids are sent as empty strings. Success leads to
        // createConversationSuccess; failure shows the error state with the server message or a
        // default text.
        RXLifeCycleUtil.request(MessageRequest.getInstance().createConversation(mCarId == null ? "" : mCarId,
                mOrderId == null ? "" : mOrderId, mSelfId, mTargetId, mRentType), this, new RXLifeCycleUtil.RequestCallback3<Data>() {
            @Override
            public void onSuccess(Data data) {
                createConversationSuccess();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                String message = TextUtils.isEmpty(errorMsg) ? "暂时不能创建聊天，请稍后再试！" : errorMsg;
                createConversationFailed(message);
            }
        });
    }

    /**
     * The header is requested with the current ids, null sent as empty. Both success and failure
     * end in checkNeedInsertTip, so the chat opens even without a header.
     */
    private void requestGetHeader() {
        RXLifeCycleUtil.request(MessageRequest.getInstance().getIMHeader(mOrderId == null ? "" : mOrderId,
                mCarId == null ? "" : mCarId, mSelfId, mTargetId), this, new RXLifeCycleUtil.RequestCallback3<DataIMAssist>() {
            @Override
            public void onSuccess(DataIMAssist dataIMAssist) {
                getHeaderSuccess(dataIMAssist);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                getHeaderFailed();
            }
        });
    }

    /**
     * mMake always takes the server's car description. The car header wins over the user header,
     * and the user header over the order header. A car header also supplies the long-rent role,
     * and the rent type too while it is still 0. If no header is returned, the view stays null and
     * the old header remains. The order-header case saves no header object to the DAO.
     */
    private void getHeaderSuccess(DataIMAssist dataIMAssist) {
        View headerView = null;
        mMake = dataIMAssist.getCarDesc();
        if (dataIMAssist.getHeaderCar() != null) {
            mDataHeader = dataIMAssist.getHeaderCar();
            mCarId = mDataHeader.getCarId();
            mOrderId = mDataHeader.getOrderId();
            if (mRentType == 0) {
                mRentType = dataIMAssist.getHeaderCar().getType();
            }
            mLongRentRole = dataIMAssist.getHeaderCar().getLongRentRole();
            headerView = BaseIMDetailHeaderView.buildIMDetailHeader(mContext, dataIMAssist.getHeaderCar());
            IMAssistDao.updatePrivateIMAssistExtra(mSelfId, mTargetId, mCarId, mOrderId, mMake, 0, mRole, dataIMAssist.getHeaderCar());
        } else if (dataIMAssist.getHeaderUser() != null) {
            mDataHeader = dataIMAssist.getHeaderUser();
            headerView = BaseIMDetailHeaderView.buildIMDetailHeader(mContext, dataIMAssist.getHeaderUser());
            IMAssistDao.updatePrivateIMAssistExtra(mSelfId, mTargetId, mCarId, mOrderId, mMake, 0, mRole, dataIMAssist.getHeaderUser());
        } else if (dataIMAssist.getHeaderOrder() != null) {
            mDataHeader = dataIMAssist.getHeaderOrder();
            mOrderId = mDataHeader.getOrderId();
            mCarId = mDataHeader.getCarId();
            headerView = BaseIMDetailHeaderView.buildIMDetailHeader(mContext, dataIMAssist.getHeaderOrder());
            IMAssistDao.updatePrivateIMAssistExtra(mSelfId, mTargetId, mCarId, mOrderId, mMake, 0, mRole, null);
        }
        refreshIMHeaderView(headerView);
        checkNeedInsertTip();
    }

    private void getHeaderFailed() {
        checkNeedInsertTip();
    }

    /**
     * For long rent, appends targetId + selfId + carId to the comma-joined preference, for example
     * "t1u9c3" becomes "t1u9c3,t2u9c4", so checkNeedCreateConversation skips creation next time.
     * It then loads the header.
     */
    private void createConversationSuccess() {
        if (mRentType == 1) {
            String connectIMLongRent = MessagePreference.get().getConnectIMLongRent();
            String temp = mTargetId + UserInfoController.get().getUser().getId() + mCarId;
            if (!TextUtils.isEmpty(connectIMLongRent)) {
                connectIMLongRent = connectIMLongRent + "," + temp;
            } else {
                connectIMLongRent = temp;
            }
            MessagePreference.get().setConnectIMLongRent(connectIMLongRent);
        }

        requestGetHeader();
    }

    private void createConversationFailed(String message) {
        mDataBinding.skeletonLayout.hideLoading();
        mDataBinding.skeletonLayout.setErrorText(message);
        mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
    }

    /**
     * A null result leaves the title and portrait unchanged.
     */
    private void getUserInfoSuccess(DataIMAssist.DataIMUserInfo info) {
        if (info == null) {
            return;
        }
        mTitle = info.getName();
        mPortrait = info.getPortrait();
        setTitle(mTitle);
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Finishes the optimistic toggle started in requestCollect. Success only re-enables the
     * button; failure flips the collected flag back and shows the old state again.
     */
    private class CollectCallback implements RXLifeCycleUtil.RequestCallback3<Data> {

        @Override
        public void onSuccess(Data data) {
            if (getHeaderView() instanceof IMDetailHeaderCarView) {
                ((IMDetailHeaderCarView) getHeaderView()).setBtnCollectEnable(true);
            }
        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
            if (mDataHeader instanceof DataIMAssist.IMAssistCarHeader && getHeaderView() instanceof IMDetailHeaderCarView) {
                DataIMAssist.IMAssistCarHeader carHeader = (DataIMAssist.IMAssistCarHeader) mDataHeader;
                carHeader.setCollected(1 - carHeader.isCollected());
                IMDetailHeaderCarView headerView = (IMDetailHeaderCarView) getHeaderView();
                headerView.setBtnCollectEnable(true);
                headerView.setCollected(carHeader.isCollected() == 1);
            }
        }
    }

    /**
     * These helpers exist because the static around-body methods cannot call super on the
     * activity, so they reach the superclass lifecycle methods through these calls.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnResume() {
        super.onResume();
    }

    private void superOnDestroy() {
        super.onDestroy();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
