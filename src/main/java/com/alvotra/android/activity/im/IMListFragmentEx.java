/*
 * Extends the Rong conversation list so each row can carry extra per-partner data (car, order,
 * make, role), held in a map on the adapter and keyed by the other party's id. The map is loaded
 * from the database on resume and on each list load. It is also updated live from an in-app
 * broadcast and from incoming-message callbacks, and each update ends with notifyDataSetChanged so
 * the rows redraw. When system notifications are off and the last reminder fell on an earlier day,
 * a fake conversation is placed at the top of the list; tapping it opens notification settings,
 * and onResume removes it once notifications are enabled.
 */
package com.alvotra.android.activity.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alvotra.android.R;
import com.alvotra.android.message.PPIMContext;
import com.alvotra.android.util.Utils;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.db.dao.IMAssistDao;
import com.alvotra.common.model.DataIMAssist;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.L;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class IMListFragmentEx extends ConversationListFragment implements PPIMContext.OnPPReceivedMessageListener {

    private static final String TAG = "IMListFragmentEx";
    /**
     * Registered in onCreate and unregistered in onDestroy on the same activity, so the two calls
     * must stay paired with the fragment lifecycle.
     */
    private BroadcastReceiver mReceiver;
    /**
     * Created by onResolveAdapter; onPPReceivedMessage returns early while it is still null, and
     * the receiver, onResume and the click handlers read it.
     */
    private PPIMListAdapter mPPIMListAdapter;
    /**
     * Set only when onResume calls getListView, and the click handlers use it to subtract header
     * rows.
     */
    private ListView mCopyListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handles only the header action: a serialized IMListExtra replaces the map entry for its
        // other id, so a later broadcast for the same id overwrites the earlier one.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("broadcast_action_header".equals(intent.getAction())) {
                    DataIMAssist.IMListExtra IMListExtra = (DataIMAssist.IMListExtra) intent.getSerializableExtra("extra_conversation_list_extra");
                    if (IMListExtra != null) {
                        mPPIMListAdapter.getExtraMap().put(IMListExtra.getOtherId(), IMListExtra);
                        mPPIMListAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("broadcast_action_header");
        // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts sent from within the app.
        getActivity().registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        // Removed again in onDestroy; without that, the singleton would keep calling a destroyed
        // fragment.
        PPIMContext.getInstance().addOnPPReceivedMessageListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mReceiver);
        PPIMContext.getInstance().removeOnPPReceivedMessageListener(this);
    }

    @Override
    public void onPPReceivedMessage(final String header, final String otherId, final String carId, final String orderId, final String make, final String role, boolean isSend, final MessageContent message) {
        // Messages that arrive before the adapter exists, or after the handler is gone, are
        // dropped rather than queued.
        if (getHandler() == null || mPPIMListAdapter == null) {
            return;
        }
        // The map update and the redraw are posted to the fragment's handler, so they run there
        // and not on the caller's thread.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mPPIMListAdapter.getExtraMap() == null) {
                    return;
                }
                DataIMAssist.IMListExtra IMListExtra = mPPIMListAdapter.getExtraMap().get(otherId);
                // The first message from a partner with no stored extra creates one, with the
                // current Rong user as self id. An existing entry keeps its ids, and only its four
                // fields are overwritten, even when the new values are null.
                if (IMListExtra == null) {
                    IMListExtra = new DataIMAssist.IMListExtra();
                    IMListExtra.setOtherId(otherId);
                    IMListExtra.setSelfId(RongIM.getInstance().getCurrentUserId());
                    mPPIMListAdapter.getExtraMap().put(otherId, IMListExtra);
                }
                IMListExtra.setCarId(carId);
                IMListExtra.setOrderId(orderId);
                IMListExtra.setMake(make);
                IMListExtra.setRole(role);
                mPPIMListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean notificationOpen = Utils.isNotificationEnabled(ContextUtil.getApplicationContext());
        L.e("notification enable: " + notificationOpen);
        // drop the fake notification entry once notifications are enabled
        if (notificationOpen && mPPIMListAdapter != null) {
            // Only position 0 is checked because getConversationList inserts the fake entry at
            // index 0.
            UIConversation conversation = mPPIMListAdapter.getItem(0);
            if (conversation != null && "PP_FAKE_NOTIFICATION_ID".equals(conversation.getConversationTargetId())) {
                mPPIMListAdapter.remove(0);
                mPPIMListAdapter.notifyDataSetChanged();
            }
        }
        // Replaces the adapter's map with the one stored for the logged-in user; if no user or no
        // id is available, the current map is kept.
        if (UserInfoController.get().getUser() != null && !TextUtils.isEmpty(UserInfoController.get().getUser().getId())) {
            Map<String, DataIMAssist.IMListExtra> map = IMAssistDao.getIMListExtraMapBySelfId(UserInfoController.get().getUser().getId());
            mPPIMListAdapter.setExtraMap(map);
        }
        // Called only for its side effect of caching the list view that the click handlers need.
        getListView();
    }

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        // Kept in a field because the rest of this class needs the subclass's extras map, not just
        // the base adapter type.
        mPPIMListAdapter = new PPIMListAdapter(context);
        return mPPIMListAdapter;
    }

    @Override
    public void getConversationList(final Conversation.ConversationType[] conversationTypes, final IHistoryDataResultCallback<List<Conversation>> callback) {
        // Fetched directly from RongIMClient so the list can be changed before it is handed to the
        // callback.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null) {
                    conversations = new ArrayList<>();
                }
                boolean notificationOpen = Utils.isNotificationEnabled(ContextUtil.getApplicationContext());
                L.e("notification enable: " + notificationOpen);
                // show the fake notification entry when notifications are off and the last alert was on an earlier day
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
                // Compares the year and day-of-year of now with those of the stored alert time.
                // For example, now on day 5 against a stored day 364 of the previous year gives
                // laterDay true through the year check, while the same day and year gives false.
                calendar.setTimeInMillis(PreferenceManager.getIMNotificationAlertTime());
                int previousYear = calendar.get(Calendar.YEAR);
                int previousDay = calendar.get(Calendar.DAY_OF_YEAR);
                boolean laterDay = currentYear > previousYear || (currentYear == previousYear && currentDay > previousDay);
                if (!notificationOpen && laterDay) {
                    // Inserted at index 0, which is where onResume looks for it.
                    conversations.add(0, IMAssistDao.generateFakeNotificationConversation());
                }
                // Extras are only loaded when a user is logged in.
                if (UserInfoController.get().getUser() != null) {
                    Map<String, DataIMAssist.IMListExtra> map = IMAssistDao.getIMListExtraMapBySelfId(UserInfoController.get().getUser().getId());
                    mPPIMListAdapter.setExtraMap(map);
                }

                // A null callback is allowed; the fetched list is then discarded.
                if (callback != null) {
                    callback.onResult(conversations);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    // The Rong error code is not passed on to the callback.
                    callback.onError();
                }
            }
        }, conversationTypes);

    }

    /**
     * Left empty, so tapping an avatar does nothing.
     */
    @Override
    public void onPortraitItemClick(View view, UIConversation uiConversation) {
    }

    /**
     * Reads the parent's list through Utils.getFieldValue using the field name mList and caches
     * the first result.
     */
    private ListView getListView() {
        if (mCopyListView == null) {
            mCopyListView = ((ListView) Utils.getFieldValue(this, "mList"));
        }
        return mCopyListView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count header rows, so position 3 with one header maps to adapter index 2.
        // Out-of-range indices, such as -1 from tapping a header, are ignored.
        int index = position - mCopyListView.getHeaderViewsCount();
        if (index < 0 || index >= mPPIMListAdapter.getCount()) {
            return;
        }
        UIConversation uiConversation = mPPIMListAdapter.getItem(index);
        String id_IM = uiConversation.getConversationTargetId();
        // The fake entry has no real conversation, so tapping it opens the system notification
        // settings instead.
        if ("PP_FAKE_NOTIFICATION_ID".equals(id_IM)) {
            Utils.toNotificationSetting(getActivity());
            return;
        }
        // Only conversation types that are not gathered, according to the parent's getGatherState,
        // open the chat; for other types this override does nothing.
        if (!getGatherState(uiConversation.getConversationType())) {
            // Clears the unread count locally before navigating. The target's extra, if any,
            // supplies car, order, make and role; otherwise each is passed as null.
            uiConversation.setUnReadMessageCount(0);
            DataIMAssist.IMListExtra extra = mPPIMListAdapter.getExtraMap().get(uiConversation.getConversationTargetId());
            PPIMContext.toIMDetailActivity(getActivity(), uiConversation.getConversationTargetId(), uiConversation.getUIConversationTitle(),
                    uiConversation.getIconUrl() == null ? null : uiConversation.getIconUrl().toString(),
                    extra == null ? null : extra.getCarId(),
                    extra == null ? null : extra.getOrderId(),
                    extra == null ? null : extra.getMake(),
                    extra == null ? null : extra.getRole(), 0, false, null);
        }


    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the same header offset as onItemClick. Out-of-range rows return false so the event
        // continues, while handled rows return true to consume it.
        int index = position - mCopyListView.getHeaderViewsCount();
        if (index < 0 || index >= mPPIMListAdapter.getCount()) {
            return false;
        }
        UIConversation conversation = mPPIMListAdapter.getItem(index);
        // The fake entry consumes long presses without showing a dialog.
        if ("PP_FAKE_NOTIFICATION_ID".equals(conversation.getConversationTargetId())) {
            return true;
        }
        buildSingleDialog(conversation);
        return true;
    }

    /**
     * Builds a one-option dialog; choosing the option removes the conversation through RongIM with
     * no result callback.
     */
    private void buildSingleDialog(final UIConversation uiConversation) {
        String[] items = new String[1];
        items[0] = RongContext.getInstance().getString(R.string.rc_conversation_list_dialog_remove);
        OptionsPopupDialog.newInstance(getActivity(), items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            @Override
            public void onOptionsItemClicked(int which) {
                RongIM.getInstance().removeConversation(uiConversation.getConversationType(), uiConversation.getConversationTargetId(), null);
            }
        }).show();
    }

    /**
     * Returns false for a support or framework fragment that is not added or is detached. It
     * returns true for anything else, including null and objects of neither type, because
     * instanceof is false for them.
     */
    public static <T> boolean isFragmentAlive(T fragment) {
        if (fragment instanceof Fragment) {
            if (fragment == null || !((Fragment) fragment).isAdded() || ((Fragment) fragment).isDetached()) {
                return false;
            }
        }

        if (fragment instanceof android.app.Fragment) {
            if (fragment == null || !((android.app.Fragment) fragment).isAdded() || ((android.app.Fragment) fragment).isDetached()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
