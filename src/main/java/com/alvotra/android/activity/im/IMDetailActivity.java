/*
 * Runs one chat screen on top of the RongIM ConversationFragment, opened by route path with its
 * Intent extras injected by ARouter. Start-up goes through a connect check, then either a
 * server-side conversation creation or a direct header request, then a tip-message check, and
 * finally attaches and shows the fragment. The car id, order id, make and role are shared state.
 * They come from extras, the local IMAssistDao cache, received messages and header responses, and
 * are written back to the cache and into the extra of outgoing text, image, rich-content and
 * location messages. A header view above the chat shows a car, user or order card and lets the
 * user toggle collecting the car.
 */
package com.alvotra.android.activity.im;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alvotra.android.R;
import com.alvotra.android.controller.AppRequest;
import com.alvotra.android.databinding.ActivityImDetailBinding;
import com.alvotra.android.message.controller.MessageRequest;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.android.ui.common.layout.CommonListRowB;
import com.alvotra.android.util.Utils;
import com.alvotra.android.message.view.widget.BaseIMDetailHeaderView;
import com.alvotra.android.message.view.widget.IMDetailHeaderCarView;
import com.alvotra.common.controller.ConfigFactory;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.db.dao.IMAssistDao;
import com.alvotra.common.model.DataCommonDialog;
import com.alvotra.common.model.DataIMAssist;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.net.RXLifeCycleUtil.RequestCallback3;
import com.alvotra.common.utils.GsonUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonOperationDialog;
import com.alvotra.common.view.widget.ErrorViewOption;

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
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the connect-result listener, the RongIM send listener and the received-message
 * listener. The registrations made in onCreate and onResume are undone in onDestroy.
 */
@Route(path = "/app/im_detail")
public class IMDetailActivity extends BaseActivity implements PPIMContext.OnConnectResultListener, RongIM.OnSendMessageListener, PPIMContext.OnPPReceivedMessageListener {
    private static final String TAG = "IMDetailActivity";
    private ActivityImDetailBinding mDataBinding;

    private ErrorViewOption mErrorViewOption;
    /**
     * These replace the title bar text while the peer is typing text or recording voice.
     * setActionBarTitle restores the normal title.
     */
    private static final String TextTypingTitle = "对方正在输入...";
    private static final String VoiceTypingTitle = "对方正在讲话...";
    @Autowired(name = "extra_im_header")
    DataIMAssist.BaseIMAssistHeader mDataHeader;
    @Autowired(name = "extra_im_target_id")
    String mTargetId;
    @Autowired(name = "extra_im_conversation_type")
    String mConversationTypeStr;
    @Autowired(name = "extra_car_id")
    String mCarId;
    @Autowired(name = "order_id")
    String mOrderId;
    @Autowired(name = "extra_make")
    String mMake;
    /**
     * 会话类型
     */
    private Conversation.ConversationType mConversationType;
    private ConversationFragment mConversationFragment;
    /**
     * The logged-in user's id, set once in onCreate. It is the owner key for every IMAssistDao
     * read and write on this screen.
     */
    private String mSelfId;
    @Autowired(name = "extra_title")
    String mTitle;
    @Autowired(name = "extra_portrait")
    String mPortrait;
    @Autowired(name = "extra_role")
    String mRole;
    /**
     * getHeaderSuccess overwrites this only while it is still 0, so a caller-supplied 1 is never
     * replaced by the server value.
     */
    @Autowired(name = "extra_rent_type")
    int mRentType = 0; //默认短租  1--长租
    /**
     * Stays "renter" until a car header supplies a role. It is passed to ConfigFactory to choose
     * the tip text.
     */
    private String mLongRentRole = "renter";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any read of the extra fields. If the target id is empty or no
        // user is logged in, the activity finishes before the layout is set, so later code can
        // rely on mTargetId and mSelfId being present.
        ARouter.getInstance().inject(this);
        if (TextUtils.isEmpty(mTargetId)) {
            finish();
            return;
        }
        DataUserMe user = UserInfoController.get().getUser();
        if (user == null) {
            finish();
            return;
        }
        mSelfId = user.getId();
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_im_detail);
        // Retry hides the error view and restarts the whole chain from the connect check, the same
        // as a fresh start.
        mErrorViewOption = new ErrorViewOption()
                .setOnRetryClickListener(v->{
                    showProgressDialog("加载中...", false);
                    hideErrorView();
                    checkNeedConnect();
                });
        mDataBinding.setErrorOption(mErrorViewOption);

        // Upper-casing with Locale.US maps an extra such as "private" to the enum constant PRIVATE
        // even on devices whose default locale changes the case of "i".
        mConversationType = Conversation.ConversationType.valueOf(mConversationTypeStr.toUpperCase(Locale.US));
        setActionBarTitle();
        // The progress dialog stays up until enterFragment runs, or a token or creation failure
        // hides it.
        showProgressDialog("加载中...", false);
        checkNeedConnect();
        // The typing listener is set through a static call on RongIMClient and cleared in
        // onDestroy. Events for other conversations are filtered by both type and target id.
        RongIMClient.setTypingStatusListener(new RongIMClient.TypingStatusListener() {
            @Override
            public void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet) {
                //当输入状态的会话类型和targetID与当前会话一致时，才需要显示
                if (type.equals(mConversationType) && targetId.equals(mTargetId)) {
                    //集合里是当前会话中正在输入的用户，目前只支持单聊，所以判断大于0就可以给出相应显示了
                    if (typingStatusSet.size() > 0) {
                        //因为目前只支持单聊，这里就直接取第一个用户了，如果以后需要支持群聊，这里就要每次遍历里面的用户，取出ID比较了
                        Iterator iterator=typingStatusSet.iterator();
                        // Only the first typing user is read. The title changes only when the
                        // content type equals the TextMessage or VoiceMessage tag; any other type
                        // leaves the title as it is.
                        TypingStatus status=(TypingStatus)iterator.next();
                        String objectName=status.getTypingContentType();

                        // Each message class's MessageTag annotation value is compared with the
                        // typing content type that RongIM reports.
                        MessageTag textTag = TextMessage.class.getAnnotation(MessageTag.class);
                        MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);
                        //匹配对方正在输入的是文本消息还是语音消息
                        if (objectName.equals(textTag.value())){
                            //显示“对方正在输入”
                            setTitle(TextTypingTitle);
                        }
                        else if(objectName.equals(voiceTag.value())){
                            //显示“对方正在讲话”
                            setTitle(VoiceTypingTitle);
                        }
                    } else {
                        //当前会话没有用户正在输入，标题栏仍显示原来标题
                        setActionBarTitle();
                    }
                }
            }
        });

        if (TextUtils.isEmpty(mCarId)) {
            //从本地数据库按当前用户取缓存的会话扩展信息
            Map<String, DataIMAssist.IMListExtra> cacheIMListExtraMap = IMAssistDao.getIMListExtraMapBySelfId(UserInfoController.get().getUser().getId());
            // The map may hold the key with a null value, so both checks are needed before calling
            // getCarId.
            if(cacheIMListExtraMap.containsKey(mTargetId)&&cacheIMListExtraMap.get(mTargetId)!=null){
                mCarId=cacheIMListExtraMap.get(mTargetId).getCarId();
            }
        }
        // Publishes this conversation's car, order, make and role to PPIMContext's cache and to
        // the database row for this user and peer. These values are what later sends and cache
        // lookups see.
        PPIMContext.getInstance().addOnPPReceivedMessageListener(this);
        PPIMContext.getInstance().addCacheIMListExtra(mTargetId, mCarId, mOrderId, mMake, mRole);
        IMAssistDao.updatePrivateIMAssistExtra(mSelfId, mTargetId, mCarId, mOrderId, mMake, 0, mRole, null);

        // 设置发送消息监听器
        RongIM.getInstance().setSendMessageListener(this);
    }

    /**
     * Registers the send listener again on every return to the foreground. If another screen
     * replaced it on the RongIM instance in the meantime, outgoing messages get this
     * conversation's extra again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 设置发送消息监听器
        RongIM.getInstance().setSendMessageListener(this);
    }

    /**
     * Receives every message that PPIMContext dispatches, along with the ids it parsed. The target
     * check keeps messages from other peers from touching this screen's state.
     */
    @Override
    public void onPPReceivedMessage(String selfID, String targetID, String carID, String orderID, String make, String role, boolean isCommand, MessageContent content) {
        if (!mTargetId.equals(targetID)) { //接受message,匹配成功才能刷新header的view
            return;
        }
        // A command must be a CommandMessage. Its name picks the action, and unknown names are
        // ignored.
        if (isCommand) {
            if (content != null && content instanceof CommandMessage) {
                CommandMessage message = (CommandMessage) content;
                String name = message.getName();
                if ("orderChangeHeaderMsg".equals(name)) { //订单状态改变，刷新header
                    requestGetHeader();
                } else if ("weixinBindNotify".equals(name)) { //微信绑定成功后弹出对话框
                    showCommonOpDilaog(message.getData());
                }
            }
        } else {
            // The car id and the order id must both match to keep the current header. For example,
            // the same car with a new order id adopts all four values from the message, including
            // make and role, and then fetches the header again.
            if (!(PPIMContext.strEquals(carID, mCarId) && PPIMContext.strEquals(orderID, mOrderId))) { //匹配失败就刷新header和信息使用说明
                mCarId = carID;
                mOrderId = orderID;
                mMake = make;
                mRole = role;
                requestGetHeader();
            }
        }
    }

    /**
     * Also restores the title after typing stops. Private chats show the peer's name; other types
     * show a fixed title.
     */
    private void setActionBarTitle() {
        if (Conversation.ConversationType.PRIVATE.equals(mConversationType)) {
            setPrivateActionBar(mTargetId);
        } else {
            setTitle("聊天");
        }
    }

    private void setTitle(String title){
        mDataBinding.tvTitle.setText(title);
    }

    //用户信息直接更新给融云, 之后可以直接使用
    private void setPrivateActionBar(final String targetId) {
        // A title from the extras wins. Otherwise the RongIM user cache is used only when it has
        // both a portrait and a name; if not, a placeholder title is shown while the name is
        // fetched.
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        } else {
            io.rong.imlib.model.UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (userInfo == null || userInfo.getPortraitUri() == null || TextUtils.isEmpty(userInfo.getName())) {
                setTitle("聊天");
                // On success the name and portrait go into RongIM's user cache and conversation
                // info, so the chat shows them as well. On failure the placeholder title stays.
                RXLifeCycleUtil.request(MessageRequest.getInstance().userInfo(mTargetId), this, new RequestCallback3<DataIMAssist.DataIMUserInfo>() {
                    @Override
                    public void onSuccess(DataIMAssist.DataIMUserInfo respond) {
                        if(respond!=null){
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(respond.getUserId(), respond.getName(), respond.getPortrait() != null ? Uri.parse(respond.getPortrait()) : null));
                            RongIMClient.getInstance().updateConversationInfo(Conversation.ConversationType.PRIVATE, respond.getUserId(), respond.getName(), respond.getPortrait(), null);
                        }
                        getUserInfoSuccess(respond);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
            } else {
                mTitle = userInfo.getName();
                setTitle(mTitle);
            }
        }
    }

    /**
     * The data is JSON for DataCommonDialog. When it names an image, Glide loads that image first
     * and the dialog opens only once the image is ready, so a failed image load never shows it.
     */
    private void showCommonOpDilaog(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            DataCommonDialog dialogData = GsonUtil.get().provideGson().fromJson(data, DataCommonDialog.class);
            if (!TextUtils.isEmpty(dialogData.getImage())) {
                GlideApp.with(this).load(dialogData.getImage()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        CommonOperationDialog.showCommonDialog(mContext, dialogData, true);
                    }

                });
            } else {
                CommonOperationDialog.showCommonDialog(mContext, dialogData, true);
            }
        } catch (Exception e) {
            // A bad JSON payload or a dialog error is printed, and the notification is dropped.
            e.printStackTrace();
        }
    }

    /**
     * Can run more than once in one start-up: from checkNeedInsertTip and again from the
     * tip-insert callback. The field check and the tag lookup make sure only one
     * ConversationFragment is added, including one the FragmentManager restored after recreation.
     */
    private void enterFragment() {
        // Async callbacks can arrive after finish(), so no transaction is started on a finishing
        // activity.
        if (isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mConversationFragment == null) {
            mConversationFragment = (ConversationFragment) fragmentManager.findFragmentByTag("conversation_fragment");
            if (mConversationFragment == null) {
                mConversationFragment = new ConversationFragment();
                transaction.add(R.id.rong_content, mConversationFragment, "conversation_fragment");
                // commitAllowingStateLoss lets the add go through even when a network callback
                // lands after the state was saved.
                transaction.commitAllowingStateLoss();
            }
        }
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        mConversationFragment.setUri(uri);

        // Seeds RongIM with the known title and portrait so messages show the peer's name. This is
        // always done as PRIVATE, whatever mConversationType is.
        if (!TextUtils.isEmpty(mTitle)) {
            RongIMClient.getInstance().updateConversationInfo(Conversation.ConversationType.PRIVATE, mTargetId, mTitle, mPortrait, null);
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(mTargetId, mTitle, mPortrait != null ? Uri.parse(mPortrait) : null));
        }

        hideProgressDialog();
        hideErrorView();
        mDataBinding.btnImRight.setVisibility(View.VISIBLE);
        mDataBinding.rongContent.setVisibility(View.VISIBLE);
    }

    /**
     * The data-bound option shows the message. The retry listener set in onCreate takes over from
     * here.
     */
    private void showErrorView(final String tip) {
        mErrorViewOption.setErrorMsg(tip);
        mErrorViewOption.setVisible(true);
    }

    private void hideErrorView() {
        mErrorViewOption.setVisible(false);
    }

    /**
     * PPIMContext answers through connectIMSuccess or connectIMFailed on this activity, which
     * continues the start-up chain.
     */
    private void checkNeedConnect() {
        PPIMContext.getInstance().checkCanEnterRC(this);
    }

    /**
     * Reconciles the ids with the stored row for this user and peer. With no car id yet, the row's
     * car, order, make and role are adopted; otherwise the current values overwrite the row. The
     * tip is inserted only when the row reports getInsertedTip as 0, and updateHasInsertTip then
     * marks it.
     */
    private void checkNeedInsertTip() {
        DataIMAssist.IMListExtra extra = IMAssistDao.getIMListExtraBySelftIdAndOtherId(mSelfId, mTargetId);
        if (extra != null) {
            if(TextUtils.isEmpty(mCarId)){
                mCarId = extra.getCarId();
                mOrderId = extra.getOrderId();
                mMake = extra.getMake();
                mRole = extra.getRole();
            }else{
                IMAssistDao.updatePrivateIMAssistExtra(mSelfId, mTargetId, mCarId, mOrderId, mMake, 0, mRole, null);
            }
            // Uses the cached car header, or the user header when there is no car header, so
            // requestCollect can act on cached data.
            mDataHeader = extra.getCarHeader() == null ? extra.getUserHeader() : extra.getCarHeader();
            if (extra.getInsertedTip() == 0) {
                insertTipMessage();
                IMAssistDao.updateHasInsertTip(mSelfId, mTargetId);
            }
        } else {
            // With no row at all, a row is written before the tip is inserted.
            IMAssistDao.updatePrivateIMAssistExtra(mSelfId, mTargetId, mCarId, mOrderId, mMake, 1, mRole, null);
            insertTipMessage();
        }
        // The fragment is entered at once. When a tip insert is pending, its callback enters it
        // again, and the guards in enterFragment keep that to a single fragment.
        enterFragment();
    }

    /**
     * Decides whether the server must create the conversation before the header is fetched. Long
     * rent checks a locally stored string; otherwise RongIM is asked whether a private
     * conversation with the peer exists.
     */
    private void checkNeedCreateConversation() {
        if(mRentType==1){ //这里当做长租处理
            String imLongRentCode=PreferenceManager.getConnectIMLongRent();
            if(!TextUtils.isEmpty(imLongRentCode)){
                // Looks for target id + self id + car id inside the stored comma-joined list. For
                // example, target t1, self u9 and car c3 search for "t1u9c3".
                if(!imLongRentCode.contains(this.mTargetId + com.alvotra.common.controller.UserInfoController.get().getUser().getId() + this.mCarId)){
                    this.requestCreateConversation();
                }else{
                    this.requestGetHeader();
                }
            }else{
                this.requestCreateConversation();
            }
        }else{
            // 车友
            RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, mTargetId, new RongIMClient.ResultCallback<Conversation>() {
                // No conversation, or an error from the lookup, both lead to creation. An existing
                // conversation goes straight to the header.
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
     * Builds and locally inserts a tip message into the private conversation. It runs only from
     * checkNeedInsertTip.
     */
    private void insertTipMessage() {
        // Config picks the text by role, rent type and long-rent role. An empty result falls back
        // to a built-in text chosen by rent type.
        String tip = ConfigFactory.getInstance().getRcInsertTip(mRole,mRentType,mLongRentRole);
        if (TextUtils.isEmpty(tip)) {
            if (mRentType == 1) {
                tip = "您可以与对方交流车辆使用情况，聊天过程请妥善保管好您的个人信息。";
            } else {
                tip = "您可以与车友交流车辆使用情况，聊天过程请妥善保管好您的个人信息。";
            }
        } else {
            if (mRentType == 1) {
                tip = String.format(tip, mTitle);
            }
        }
        // The tip is inserted locally as an outgoing message with status RECEIVED, so it appears
        // in the chat without being sent. Both callbacks enter the fragment, so a failed insert
        // does not block the screen.
        PPCustomizeMessage message = new PPCustomizeMessage(tip);
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, mTargetId, Message.SentStatus.RECEIVED, message, new RongIMClient.ResultCallback<Message>() {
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
     * Clears each hook set in onCreate and onResume, so the static typing listener, PPIMContext
     * and the RongIM instance stop calling into this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        RongIMClient.setTypingStatusListener(null);
        PPIMContext.getInstance().removeOnPPReceivedMessageListener(this);
        // 取消设置发送消息监听器
        RongIM.getInstance().setSendMessageListener(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the fragment does not consume back, the location-share quit dialog is shown if
        // sharing is on, and otherwise the activity finishes.
        if (mConversationFragment != null && !mConversationFragment.onBackPressed()) {
            // Sharing location keeps the screen open behind the fragment's quit dialog. If the
            // fragment consumed back, nothing more happens; with no fragment yet, default handling
            // applies.
            if (mConversationFragment.isLocationSharing()) {
                mConversationFragment.showQuitLocationSharingDialog(this);
            } else {
                finish();
            }
        } else if (mConversationFragment == null)
            super.onBackPressed();
    }

    /**
     * The left button closes the screen. The right button opens a menu with two rows.
     */
    public void onClickBtnImLeft(View view) {
        finish();
    }

    /**
     * The inflated layout's root must be a LinearLayout because of the casts below. Each row
     * dismisses the menu after opening its follow-up dialog.
     */
    public void onClickBtnImRight(View view) {
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_more_items_view, null);
        final Dialog dialog = new Dialog(mContext, R.style.common_dialog);
        final CommonListRowB rowReport = new CommonListRowB(mContext);
        final CommonListRowB rowClearHis = new CommonListRowB(mContext);
        ((LinearLayout) contentView).addView(rowReport);
        ((LinearLayout) contentView).addView(rowClearHis);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        rowReport.setTitleText(R.string.chat_detail_more_report);
        rowClearHis.setTitleText(R.string.chat_detail_more_clear);
        rowReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectReportReasonDialog();
                dialog.dismiss();
            }
        });
        rowClearHis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearChatDialog();
                dialog.dismiss();
            }
        });
    }

    /**
     * Reasons come from config, and nothing opens when the list is empty. Tapping a reason reports
     * it at once with no confirm step, sending the reason text itself along with the peer id.
     */
    private void showSelectReportReasonDialog() {
        final ArrayList<String> reasonList = ConfigFactory.getInstance().getChatReportReasons();
        if (Utils.isEmpty(reasonList)) {
            return;
        }
        final ArrayAdapter adapter = new ArrayAdapter(mContext, android.R.layout.simple_list_item_single_choice, reasonList);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle(R.string.user_info_dialog_tip)
                .setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
                    // `which` is the tapped row's index in reasonList. The progress dialog is
                    // hidden on both success and failure.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog(getString(R.string.chat_detail_more_reporting), false);
                        RXLifeCycleUtil.request(MessageRequest.getInstance().report(mTargetId, reasonList.get(which)), IMDetailActivity.this, new RequestCallback3<Data>() {
                            @Override
                            public void onSuccess(Data respond) {
                                hideProgressDialog();
                                ToastUtil.show(R.string.chat_detail_more_report_success);
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                hideProgressDialog();
                                ToastUtil.show(Utils.isEmpty(msg) ? getString(R.string.chat_detail_more_report_failed) : msg);
                            }
                        });
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * On confirm, the messages of the private conversation with this peer are cleared through
     * RongIM, and the outcome is shown as a toast.
     */
    private void showClearChatDialog() {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setTitle(R.string.chat_detail_more_clear_title);
        dialog.setContentTxt(R.string.chat_detail_more_clear_content);
        dialog.setBtnOkText(R.string.button_confirm)
                .setBtnOkListener(new CommonBaseDialog.CommonDialogListener() {
                    @Override
                    public void onClick(View view) {
                        RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, mTargetId, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                ToastUtil.show("删除成功！");
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                ToastUtil.show("删除失败!");
                            }
                        });
                    }
                });
        dialog.setBtnCancelText(R.string.button_cancel);
        dialog.show();
    }

    /**
     * Tags outgoing messages with the conversation context in a query-like string. For example,
     * car c3, order o7 and role renter give "car_id=c3&order_id=o7&role=renter". Empty values are
     * left out.
     */
    @Override
    public Message onSend(Message message) {
        MessageContent content = message.getContent();
        String extraValue="";
        if(!TextUtils.isEmpty(mCarId)){
            extraValue="car_id=" + mCarId;
        }
        if (!TextUtils.isEmpty(mOrderId)) {
            extraValue = extraValue + "&order_id=" + mOrderId;
        }
        if (!TextUtils.isEmpty(mMake)) {
            extraValue = extraValue + "&make=" + mMake;
        }
        if (!TextUtils.isEmpty(mRole)) {
            extraValue = extraValue + "&role=" + mRole;
        }
        // Only these four content types get the extra. Any other type passes through unchanged.
        if (content instanceof TextMessage) {
            ((TextMessage) content).setExtra(extraValue);
        } else if (content instanceof ImageMessage) {
            ((ImageMessage) content).setExtra(extraValue);
        } else if (content instanceof RichContentMessage) {
            ((RichContentMessage) content).setExtra(extraValue);
        }else if (content instanceof LocationMessage) {
            ((LocationMessage) content).setExtra(extraValue);
        }
        return message;
    }

    /**
     * Ignores the send result and returns false.
     */
    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        return false;
    }

    @Override
    public void connectIMSuccess() {
        checkNeedCreateConversation();
    }

    /**
     * Only a token error stops with a retryable error view. Any other connect failure still
     * continues to the conversation check, the same as success.
     */
    @Override
    public void connectIMFailed(PPIMContext.PPIMConnectError error) {
        if (PPIMContext.PPIMConnectError.TOKEN_ERROR == error) {
            hideProgressDialog();
            showErrorView("同步失败，请稍后再试！");
        } else {
            checkNeedCreateConversation();
        }
    }

    /**
     * A null view, which happens when a header response has none of the three header kinds, leaves
     * the previous header or the hidden layout untouched.
     */
    private void refreshIMHeaderView(View view) {
        if (view != null) {
            mDataBinding.layoutImHeader.removeAllViews();
            mDataBinding.layoutImHeader.setVisibility(View.VISIBLE);
            mDataBinding.layoutImHeader.addView(view);
        }
    }

    /**
     * Flips the collected flag ahead of the request (1 - value turns 0 into 1 and 1 into 0) and
     * updates the car view. The button stays disabled until CollectCallback reports back. This
     * only applies when both the data and the shown view are car headers.
     */
    public void requestCollect() {
        if ((mDataHeader instanceof DataIMAssist.IMAssistCarHeader) && getHeaderView() instanceof IMDetailHeaderCarView) {
            DataIMAssist.IMAssistCarHeader header = (DataIMAssist.IMAssistCarHeader) mDataHeader;
            // The flag must hold only 0 or 1; it is sent to the server as the new state.
            header.setCollected(1 - header.isCollected());

            IMDetailHeaderCarView carView = (IMDetailHeaderCarView) getHeaderView();
            carView.setBtnCollectEnable(false);
            carView.setCollected(header.isCollected() == 1);
            RXLifeCycleUtil.request(AppRequest.getInstance().collect(header.getCarId(), header.isCollected()), this, new CollectCallback());
        }
    }

    /**
     * Returns null when no header has been shown. Otherwise it returns the single child that
     * refreshIMHeaderView keeps.
     */
    private View getHeaderView() {
        return mDataBinding.layoutImHeader.getChildAt(0);
    }

    /**
     * Null ids are sent as empty strings. Success continues to the header request; failure shows
     * the server message, or a default text, in the error view.
     */
    private void requestCreateConversation() {
        String carId = this.mCarId == null ? "" : this.mCarId;
        String orderId = this.mOrderId == null ? "" : this.mOrderId;
        RXLifeCycleUtil.request(MessageRequest.getInstance().createConversation(carId, orderId, mSelfId, mTargetId, mRentType), IMDetailActivity.this, new RequestCallback3<Data>() {
            @Override
            public void onSuccess(Data respond) {
                createConversationSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                if (TextUtils.isEmpty(msg)) {
                    msg = "暂时不能创建聊天，请稍后再试！";
                }
                createConversationFailed(msg);
            }
        });
    }

    /**
     * A failed header fetch still reaches checkNeedInsertTip, so the chat opens without a header
     * card.
     */
    private void requestGetHeader() {
        String orderId = mOrderId == null ? "" : mOrderId;
        String carId = mCarId == null ? "" : mCarId;
        RXLifeCycleUtil.request(MessageRequest.getInstance().getIMHeader(orderId, carId, mSelfId, mTargetId), this, new RequestCallback3<DataIMAssist>() {
            @Override
            public void onSuccess(DataIMAssist respond) {
                getHeaderSuccess(respond);
            }

            @Override
            public void onFail(int code, String msg) {
                getHeaderFailed(msg);
            }
        });
    }

    /**
     * Uses the first non-null of the car, user and order headers. Car and order headers also reset
     * the car and order ids. The chosen header is stored for this pair, and the tip check and
     * fragment entry follow.
     */
    private void getHeaderSuccess(DataIMAssist assist) {
        BaseIMDetailHeaderView header = null;
        // Replaced on every response, even when the description is null.
        mMake = assist.getCarDesc(); //数据可能有变化，需要保存下来
        if (assist.getHeaderCar() != null) { //车辆--车友
            mDataHeader = assist.getHeaderCar();
            mCarId = mDataHeader.getCarId();
            mOrderId = mDataHeader.getOrderId();
            // The server type is taken only when no long-rent type came from the extras.
            if(mRentType==0){
                mRentType = assist.getHeaderCar().getType(); // 0 单租类型，1 长租
            }
            mLongRentRole = assist.getHeaderCar().getLongRentRole();
            header = BaseIMDetailHeaderView.buildIMDetailHeader(mContext, assist.getHeaderCar());
            //把会话扩展信息缓存到数据库
            IMAssistDao.updatePrivateIMAssistExtra(mSelfId, mTargetId, mCarId, mOrderId, mMake, 0, mRole, assist.getHeaderCar());
        } else if (assist.getHeaderUser() != null) { //车友--车友
            mDataHeader = assist.getHeaderUser();
            header = BaseIMDetailHeaderView.buildIMDetailHeader(mContext, assist.getHeaderUser());
            IMAssistDao.updatePrivateIMAssistExtra(mSelfId, mTargetId, mCarId, mOrderId, mMake, 0, mRole, assist.getHeaderUser());
        } else if (assist.getHeaderOrder() != null) {
            mDataHeader = assist.getHeaderOrder();
            mOrderId = mDataHeader.getOrderId();
            mCarId = mDataHeader.getCarId();
            header = BaseIMDetailHeaderView.buildIMDetailHeader(mContext, assist.getHeaderOrder());
            // The order header itself is not cached; only the ids are stored, with null as the
            // header.
            IMAssistDao.updatePrivateIMAssistExtra(mSelfId, mTargetId, mCarId, mOrderId, mMake, 0, mRole, null);
        }
        refreshIMHeaderView(header);
        checkNeedInsertTip();
    }

    private void getHeaderFailed(String msg) {
        checkNeedInsertTip();
    }

    /**
     * Long-rent creation records the pair locally so later visits skip creation. Then the header
     * is requested as usual.
     */
    private void createConversationSuccess() {
        if(this.mRentType == 1){
            String imLongRentCode=PreferenceManager.getConnectIMLongRent();
            // Appends to the comma-joined list that checkNeedCreateConversation searches. For
            // example, an empty store becomes "t1u9c3", and a later car c4 with peer t2 gives
            // "t1u9c3,t2u9c4".
            String cacheCode=this.mTargetId + com.alvotra.common.controller.UserInfoController.get().getUser().getId() + this.mCarId;
            if(!TextUtils.isEmpty(imLongRentCode)){
                cacheCode=imLongRentCode+","+cacheCode;
            }
            //长租的会话创建成功 会话code需要自己保存一份本地
            PreferenceManager.setConnectIMLongRent(cacheCode);
        }
        this.requestGetHeader();
    }

    private void createConversationFailed(String msg) {
        showErrorView(msg);
        hideProgressDialog();
    }

        /**
         * The flag was already flipped in requestCollect, so success only re-enables the button.
         */
        private void collectSuccess() {
        if(getHeaderView() instanceof IMDetailHeaderCarView) {
            IMDetailHeaderCarView carView = (IMDetailHeaderCarView) getHeaderView();
            carView.setBtnCollectEnable(true);
        }
    }

    /**
     * Reverts the flip made in requestCollect by flipping again, then re-enables the button and
     * redraws the collected state.
     */
    private void collectFailed() {
        if ((mDataHeader instanceof DataIMAssist.IMAssistCarHeader) && getHeaderView() instanceof IMDetailHeaderCarView) {
            DataIMAssist.IMAssistCarHeader header = (DataIMAssist.IMAssistCarHeader) mDataHeader;
            header.setCollected(1 - header.isCollected());
            IMDetailHeaderCarView carView = (IMDetailHeaderCarView) getHeaderView();
            carView.setBtnCollectEnable(true);
            carView.setCollected(header.isCollected() == 1);
        }
    }

    /**
     * Keeps the name and portrait so that a later enterFragment seeds RongIM with them.
     */
    private void getUserInfoSuccess(DataIMAssist.DataIMUserInfo info){
        if(info==null){
            return;
        }
        mTitle = info.getName();
        mPortrait = info.getPortrait();
        setTitle(mTitle);
    }
    /**
     * Sends the collect request's result to collectSuccess or collectFailed.
     */
    private class CollectCallback implements RequestCallback3<Data> {
        @Override
        public void onSuccess(Data respond) {
            collectSuccess();
        }

        @Override
        public void onFail(int code, String msg) {
            collectFailed();
        }
    }
}
