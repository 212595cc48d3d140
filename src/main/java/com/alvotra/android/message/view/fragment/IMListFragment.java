/*
 * Shows the app's chat conversation list by extending the IM SDK's conversation list fragment, and
 * puts locally built rows ahead of real conversations: a prompt to turn on notifications and an
 * activity/system-message row. The fragment is its own RxLifecycle provider: every lifecycle
 * callback pushes its event into one subject, so requests sent through RXLifeCycleUtil end at the
 * matching event. Control runs from onViewCreated to initData, which asks PPIMContext to connect.
 * A success, or any failure other than a token error, builds the conversation-list URI. The base
 * class then loads rows through getConversationList, and onFinishLoadConversationList fetches the
 * server system message that fills in the activity row. The adapter's extra map, keyed by the
 * other user's id, is shared state. It is filled from the database, broadcasts and incoming
 * messages, and it is read when a row is clicked.
 */
package com.alvotra.android.message.view.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.activity.MessageListActivity;
import com.alvotra.android.message.PPIMContext;
import com.alvotra.android.message.R;
import com.alvotra.android.message.controller.MessagePreference;
import com.alvotra.android.message.controller.MessageRequest;
import com.alvotra.android.message.util.NotificationUtil;
import com.alvotra.android.message.view.adapter.PPIMListAdapter;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.arouter.MessageService;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.db.dao.IMAssistDao;
import com.alvotra.common.model.DataIMAssist;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMListFragment extends ConversationListFragment implements PPIMContext.OnPPReceivedMessageListener, PPIMContext.OnConnectResultListener, LifecycleProvider<FragmentEvent>, RXLifeCycleUtil.RXLifeCycleInterface {

    /**
     * Keeps the latest lifecycle event for new subscribers. Every lifecycle override below must
     * push its event, or streams bound to that event would never end.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private SkeletonLayout mSkeletonLayout;
    /**
     * Set only in onResolveAdapter, when the base class asks for an adapter. Callbacks that can
     * run before that check it for null.
     */
    private PPIMListAdapter mPPIMListAdapter;
    private BroadcastReceiver mReceiver;
    /**
     * Filled by ARouter.inject in onViewCreated and null before then. getSystemMsgSuccess reads
     * it.
     */
    @Autowired
    MessageService messageService;
    /**
     * The SDK's list view, looked up on the first click or long-press and kept so its header count
     * can be read.
     */
    private ListView mCopyListView;


    @NonNull
    @Override
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntil() {
        // Requests bound this way end when the view is destroyed, not when the whole fragment is.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifeCycle() {
        return bindToLifecycle();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Wraps the base fragment's view: it is inserted as child 0 of this fragment's own layout,
        // below siblings such as the skeleton, and the wrapper becomes the fragment's view.
        View contentView = inflater.inflate(R.layout.fragment_im_list_view, container, false);
        ((ViewGroup) contentView).addView(view, 0);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before any system-message result, because getSystemMsgSuccess
        // calls messageService.
        ARouter.getInstance().inject(this);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A matching broadcast carrying an extra replaces any stored extra for the same
                // other id, because put overwrites. The list is then redrawn. A broadcast without
                // an extra changes nothing.
                if ("broadcast_action_header".equals(intent.getAction())) {
                    DataIMAssist.IMListExtra data = (DataIMAssist.IMListExtra) intent.getSerializableExtra("extra_conversation_list_extra");
                    if (data != null) {
                        mPPIMListAdapter.getExtraMap().put(data.getOtherId(), data);
                        mPPIMListAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("broadcast_action_header");
        // From Android 13 the receiver is registered as not exported, so only broadcasts from
        // within the app reach it. Older versions register without that flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mReceiver, filter);
        }
        // Paired with the removal in onDestroyView, so the listener lives only as long as the view
        // does.
        PPIMContext.getInstance().addOnPPReceivedMessageListener(this);
        mSkeletonLayout = view.findViewById(R.id.skeleton_layout);
        // Both the retry button and a user-sync event on the bus rerun the same connect flow.
        mSkeletonLayout.setErrorRetryListener(v -> initData());
        RxBus.withFragment(this)
                .setEventCode(RxBusConstant.EVENT_CODE_SYNC_USER_ME)
                .onNext(e -> initData())
                .create();
        initData();
    }

    private void initData() {
        // With no logged-in user nothing happens: no loading state is shown and no connection is
        // tried.
        if (UserInfoController.get().isUserLogin()) {
            mSkeletonLayout.hideState();
            mSkeletonLayout.showLoading();
            // The outcome comes back through connectIMSuccess or connectIMFailed, which this
            // fragment implements.
            PPIMContext.getInstance().checkCanEnterRC(this, this);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // Before the SDK has created the adapter there are no rows to adjust.
        if (mPPIMListAdapter == null) {
            return;
        }
        if (NotificationUtil.isNotificationEnabled(ContextUtil.getApplicationContext())) {
            // Only position 0 is checked. The prompt row is dropped once notifications are
            // allowed, for example after the user comes back from the settings screen.
            UIConversation notifyUiConversation = mPPIMListAdapter.getItem(0);
            if (notifyUiConversation != null && "PP_FAKE_NOTIFICATION_ID".equals(notifyUiConversation.getConversationTargetId())) {
                //开启了通知，则0位置抹除通知消息
                mPPIMListAdapter.remove(0);
                mPPIMListAdapter.notifyDataSetChanged();
            }
        }
        if (UserInfoController.get().getUser() != null && !TextUtils.isEmpty(UserInfoController.get().getUser().getId())) {
            // Reloads the current user's extras from the database on every resume, replacing the
            // in-memory map. The activity row's server data is then refreshed.
            Map<String, DataIMAssist.IMListExtra> map = IMAssistDao.getIMListExtraMapBySelfId(UserInfoController.get().getUser().getId());
            mPPIMListAdapter.setExtraMap(map);
            requestActivityMsg();
        }
    }

    @Override
    public void onPause() {
        // Teardown events are pushed before the super call, so bound streams end before the base
        // class tears down.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        // Each onViewCreated registers a new receiver and listener. Releasing them here keeps one
        // registration per view, so a recreated view does not add duplicates.
        getActivity().unregisterReceiver(mReceiver);
        PPIMContext.getInstance().removeOnPPReceivedMessageListener(this);
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void connectIMSuccess() {
        // The result can arrive after the fragment has left its activity. Going on would then fail
        // in enterListFragment, which reads getActivity().
        if (getActivity() == null) {
            return;
        }
        enterListFragment();
    }

    @Override
    public void connectIMFailed(PPIMContext.PPIMConnectError error) {
        if (getActivity() == null) {
            return;
        }
        // Only a token error shows the error state with retry. Every other error still goes on to
        // show the list.
        if (PPIMContext.PPIMConnectError.TOKEN_ERROR == error) {
            mSkeletonLayout.hideLoading();
            mSkeletonLayout.showState(SkeletonLayout.ERROR);
            mSkeletonLayout.setErrorText("\u540c\u6b65\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
        } else {
            enterListFragment();
        }
    }

    private void enterListFragment() {
        mSkeletonLayout.hideLoading();
        // Each listed conversation type is added as a query parameter with the value "false".
        // setUri hands this URI to the base fragment, which then loads rows through
        // getConversationList.
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
                .build();
        setUri(uri);
    }

    @Override
    public void onPPReceivedMessage(String selfId, final String otherUserId, final String carId, final String orderId, final String make, final String role, final boolean visible, MessageContent content) {
        // Messages that arrive before the adapter or handler exist are dropped. Their extras
        // return with the next database load in onResume.
        if (getHandler() == null || mPPIMListAdapter == null) {
            return;
        }
        // Posts to the fragment's handler, so the map change and the redraw run there instead of
        // on the caller's thread.
        getHandler().post(() -> {
            if (mPPIMListAdapter.getExtraMap() == null) {
                return;
            }
            DataIMAssist.IMListExtra imListExtra = mPPIMListAdapter.getExtraMap().get(otherUserId);
            // The first message from an unknown user creates an extra with the current IM user as
            // self. Later messages only overwrite car, order, make and role.
            if (imListExtra == null) {
                imListExtra = new DataIMAssist.IMListExtra();
                imListExtra.setOtherId(otherUserId);
                imListExtra.setSelfId(RongIM.getInstance().getCurrentUserId());
                mPPIMListAdapter.getExtraMap().put(otherUserId, imListExtra);
            }
            imListExtra.setCarId(carId);
            imListExtra.setOrderId(orderId);
            imListExtra.setMake(make);
            imListExtra.setRole(role);
            mPPIMListAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onFinishLoadConversationList(int count) {
        super.onFinishLoadConversationList(count);
        // The activity row must already be in the adapter for getSystemMsgSuccess to patch it, so
        // the request is sent after every list load.
        requestActivityMsg();
    }

    @Override
    public void onPortraitItemClick(View v, UIConversation data) {
    }

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        // Kept so the fragment can read and replace the extra map and items that the rows are
        // drawn from.
        mPPIMListAdapter = new PPIMListAdapter(context);
        return mPPIMListAdapter;
    }

    @Override
    public void getConversationList(Conversation.ConversationType[] conversationTypes, final IHistoryDataResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // With no logged-in user the callback is never called, neither onResult nor
                // onError.
                if (UserInfoController.get().getUser() == null || TextUtils.isEmpty(UserInfoController.get().getUser().getId())) {
                    return;
                }
                // A null result becomes an empty list, so the local rows can still be added.
                if (conversations == null) {
                    conversations = new ArrayList<>();
                }

                //创建假系统通知
                boolean isNotifyOpen = NotificationUtil.isNotificationEnabled(ContextUtil.getApplicationContext());
                Calendar calendar = Calendar.getInstance();
                int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
                calendar.setTimeInMillis(MessagePreference.get().getIMNotificationAlertTime());
                // Only the day of the year is compared, not the year. Example: alert time on day
                // 40 and today day 41 adds the prompt; both on day 40 does not. The prompt is
                // never added while notifications are on.
                if (!isNotifyOpen && currentDay > calendar.get(Calendar.DAY_OF_YEAR)) {
                    // This insert comes before the activity insert, so when both rows are added
                    // the activity row ends at index 0 and the prompt at 1.
                    conversations.add(0, IMAssistDao.generateFakeNotificationConversation());
                }
                //创建假运营list
                Map<String, DataIMAssist.IMListExtra> map = IMAssistDao.getIMListExtraMapBySelfId(UserInfoController.get().getUser().getId());
                DataIMAssist.IMListExtra activityListExtra = map.get("PP_FAKE_ACTIVITY_ID");
                // The first time, the activity extra is generated and saved, so the map and
                // database both have it before getSystemMsgSuccess looks it up.
                if (activityListExtra == null) {
                    activityListExtra = IMAssistDao.generateFakeSystemIMListExtra();
                    map.put("PP_FAKE_ACTIVITY_ID", activityListExtra);
                    IMAssistDao.updateSystemIMAssistExtra(activityListExtra);
                }
                Conversation activityConversation = IMAssistDao.generateFakActivityConversation();
                // If no activity conversation is generated, no row is added, but the map still
                // keeps the activity extra.
                if (activityConversation != null) {
                    // Uses the last stored time and content, so the row shows the previous server
                    // message until the new request finishes.
                    activityConversation.setReceivedTime(activityListExtra.getTime());
                    activityConversation.setLatestMessage(TextMessage.obtain(activityListExtra.getContent()));
                    conversations.add(0, activityConversation);
                }

                // Set before onResult, so the extras are in place when the rows are bound.
                mPPIMListAdapter.setExtraMap(map);
                if (callback != null) {
                    callback.onResult(conversations);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    // An SDK error is passed on to the base class as a plain error, with no error
                    // code.
                    callback.onError();
                }
            }
        }, conversationTypes);
    }


    private void requestActivityMsg() {
        // Bound to this fragment's lifecycle through RXLifeCycleInterface. Failures are ignored,
        // so the activity row keeps its last stored values.
        RXLifeCycleUtil.request(MessageRequest.getInstance().systemMsg(), this, new RXLifeCycleUtil.RequestCallback3<DataIMAssist.DataSystemMsg>() {
            @Override
            public void onSuccess(DataIMAssist.DataSystemMsg data) {
                getSystemMsgSuccess(data);
            }

            @Override
            public void onFail(int retCode, String msg) {
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mCopyListView == null) {
            mCopyListView = getView().findViewById(io.rong.imkit.R.id.rc_list);
        }
        // List positions include header views. Example: one header and position 3 give adapter
        // index 2. Taps on headers fall outside the range and are ignored.
        int index = position - mCopyListView.getHeaderViewsCount();
        if (index >= 0 && index < mPPIMListAdapter.getCount()) {
            UIConversation uiConversation = mPPIMListAdapter.getItem(index);
            if ("PP_FAKE_ACTIVITY_ID".equals(uiConversation.getConversationTargetId())) {
                Intent intent = new Intent(getActivity(), MessageListActivity.class);
                intent.putExtra("MSG_TYPE", 1);
                startActivity(intent);
                // The unread count is cleared locally right away. The redraw happens further down,
                // in the shared branch.
                uiConversation.setUnReadMessageCount(0);

                //运营消息
                Map<String, String> map = new HashMap<>();
                map.put("messagea_type", "activity");
                TrackingUtil.trackingClick("901545645714", PageType.MESSAGE, getClass().getSimpleName(), map);
                return;
            } else if ("PP_FAKE_NOTIFICATION_ID".equals(uiConversation.getConversationTargetId())) {
                // The prompt row opens the system notification settings and returns without a
                // redraw.
                NotificationUtil.toNotificationSetting(getActivity());
                return;
            } else {
                // Only conversations whose type is not gathered open a chat. Gathered types skip
                // navigation and only get the redraw.
                if (!getGatherState(uiConversation.getConversationType())) {
                    uiConversation.setUnReadMessageCount(0);
                    // A conversation with no stored extra opens with null car, order, make and
                    // role.
                    DataIMAssist.IMListExtra imListExtra = mPPIMListAdapter.getExtraMap().get(uiConversation.getConversationTargetId());
                    PPIMContext.toIMDetailActivity(getActivity(),
                            uiConversation.getConversationTargetId(),
                            uiConversation.getUIConversationTitle(),
                            uiConversation.getIconUrl() == null ? null : uiConversation.getIconUrl().toString(),
                            imListExtra == null ? null : imListExtra.getCarId(),
                            imListExtra == null ? null : imListExtra.getOrderId(),
                            imListExtra == null ? null : imListExtra.getMake(),
                            imListExtra == null ? null : imListExtra.getRole(),
                            0, false, null);
                }
            }
            if (mPPIMListAdapter != null) {
                mPPIMListAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (mCopyListView == null) {
            mCopyListView = getView().findViewById(io.rong.imkit.R.id.rc_list);
        }
        int index = position - mCopyListView.getHeaderViewsCount();
        if (index >= 0 && index < mPPIMListAdapter.getCount()) {
            final UIConversation uiConversation = mPPIMListAdapter.getItem(index);
            // Local rows are excluded so they cannot be removed. The long-press is still reported
            // as handled.
            if (!"PP_FAKE_NOTIFICATION_ID".equals(uiConversation.getConversationTargetId())
                    && !"PP_FAKE_ACTIVITY_ID".equals(uiConversation.getConversationTargetId())) {
                buildSingleDialog(uiConversation);
            }
            // Returning true marks the long-press as consumed, so ListView does not also send an
            // item click for it.
            return true;
        }
        return false;
    }

    private void buildSingleDialog(final UIConversation uiConversation) {
        final String[] items = new String[]{RongContext.getInstance().getString(R.string.rc_conversation_list_dialog_remove)};
        OptionsPopupDialog.newInstance(getActivity(), items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            // The dialog has a single entry, so which is not checked and any choice removes the
            // conversation.
            public void onOptionsItemClicked(int which) {
                RongIM.getInstance().removeConversation(uiConversation.getConversationType(), uiConversation.getConversationTargetId(), null);
            }
        }).show();
    }

    public void getSystemMsgSuccess(DataIMAssist.DataSystemMsg result) {
        // Needs at least one row to patch. A null result or an empty list leaves everything as it
        // is.
        if (result == null || mPPIMListAdapter == null || mPPIMListAdapter.getCount() == 0) {
            return;
        }
        DataIMAssist.SystemMsg systemMsg = result.getSystemMsg();
        DataIMAssist.UnreadCount unreadCount = result.getUnreadCount();
        int index = 0;
        // The activity row is looked for at index 0, or at 1 when the prompt row comes first. If
        // it is not found, nothing is changed.
        UIConversation conversation = mPPIMListAdapter.getItem(index);
        if ("PP_FAKE_NOTIFICATION_ID".equals(conversation.getConversationTargetId())) {
            conversation = mPPIMListAdapter.getItem(index + 1);
        }
        if (!"PP_FAKE_ACTIVITY_ID".equals(conversation.getConversationTargetId())) {
            return;
        }
        // Empty content or avatar keeps the current value. Time, title and unread count are always
        // overwritten.
        if (!TextUtils.isEmpty(systemMsg.getContent())) {
            conversation.setConversationContent(new SpannableStringBuilder(systemMsg.getContent()));
        }
        if (!TextUtils.isEmpty(systemMsg.getAvatar())) {
            conversation.setIconUrl(Uri.parse(systemMsg.getAvatar()));
        }
        // ctime is parsed with the pattern yyyy-MM-dd HH:mm:ss into epoch milliseconds.
        conversation.setUIConversationTime(DateUtil.string2TimeMillis("yyyy-MM-dd HH:mm:ss", systemMsg.getCtime()));
        conversation.setUIConversationTitle(systemMsg.getName());
        conversation.setUnReadMessageCount(unreadCount.getActivity());

        // The same values are copied into the activity extra and saved, so the next
        // getConversationList shows them before any request.
        DataIMAssist.IMListExtra extra = mPPIMListAdapter.getExtraMap().get("PP_FAKE_ACTIVITY_ID");
        if (extra != null) {
            extra.setTime(DateUtil.string2TimeMillis("yyyy-MM-dd HH:mm:ss", systemMsg.getCtime()));
            extra.setTitle(systemMsg.getName());
            extra.setContent(systemMsg.getContent());
            extra.setAvatar(systemMsg.getAvatar());
            extra.setOtherId(conversation.getConversationTargetId());
            extra.setSelfId(conversation.getConversationSenderId());
            extra.setUnreadCount(unreadCount.getActivity());
            IMAssistDao.updateSystemIMAssistExtra(extra);
        }
        updateListItem(conversation);
        // The total unread count, not only the activity count, is passed to messageService.
        messageService.setSystemUnreadCount(unreadCount.getTotal());
        if (mPPIMListAdapter != null) {
            mPPIMListAdapter.notifyDataSetChanged();
        }
    }


}
