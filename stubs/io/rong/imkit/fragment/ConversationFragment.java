// Stands in for the RongCloud IM SDK 2.x.
package io.rong.imkit.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.RongUtils;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One conversation: its messages, drawn by the registered message providers (plain text for the
 * types without one), above the input bar. Its uri is .../conversation/{type}?targetId=...;
 * while it is resumed, the conversation's unread count is cleared.
 */
public class ConversationFragment extends Fragment {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final RongIMClient.OnDataChangedListener mDataListener = () -> runOnMain(this::loadMessages);
    private final List<Message> mMessages = new ArrayList<>();
    private Conversation.ConversationType mConversationType = Conversation.ConversationType.PRIVATE;
    private String mTargetId;
    private ListView mList;
    private BaseAdapter mAdapter;
    private RongExtension mExtension;

    public void setUri(Uri uri) {
        List<String> path = uri.getPathSegments();
        String typeName = path.isEmpty() ? null : path.get(path.size() - 1);
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equalsIgnoreCase(typeName)) {
                mConversationType = type;
            }
        }
        mTargetId = uri.getQueryParameter("targetId");
        if (mExtension != null) {
            mExtension.setConversation(mConversationType, mTargetId);
        }
        loadMessages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        mList = new ListView(context);
        mList.setDivider(null);
        mList.setStackFromBottom(true);
        mList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        mAdapter = new MessageAdapter();
        mList.setAdapter(mAdapter);
        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mExtension = new RongExtension(context);
        mExtension.setFragment(this);
        if (mTargetId != null) {
            mExtension.setConversation(mConversationType, mTargetId);
        }
        root.addView(mExtension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIMClient.addOnDataChangedListener(mDataListener);
        loadMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMessages();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeOnDataChangedListener(mDataListener);
        mList = null;
        mAdapter = null;
        mExtension = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mExtension != null) {
            mExtension.onActivityPluginResult(requestCode, resultCode, data);
        }
    }

    /** True when the fragment handled the back press itself. */
    public boolean onBackPressed() {
        return false;
    }

    /** There is no location sharing here. */
    public boolean isLocationSharing() {
        return false;
    }

    public void showQuitLocationSharingDialog(Activity activity) {
    }

    private void loadMessages() {
        if (mAdapter == null || mTargetId == null) {
            return;
        }
        // This loads the whole history in one call; the SDK's fragment pages it in batches as the
        // list scrolls up.
        RongIMClient.getInstance().getHistoryMessages(mConversationType, mTargetId, -1, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        List<Message> ordered = new ArrayList<>(messages);
                        Collections.reverse(ordered);
                        runOnMain(() -> show(ordered));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        if (isResumed()) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
        }
    }

    private void show(List<Message> messages) {
        if (mAdapter == null) {
            return;
        }
        mMessages.clear();
        for (Message message : messages) {
            IContainerItemProvider.MessageProvider provider = provider(message);
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            if (tag == null || !tag.hide()) {
                mMessages.add(message);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private static IContainerItemProvider.MessageProvider provider(Message message) {
        return message.getContent() == null ? null : RongContext.getInstance().getMessageTemplate(message.getContent().getClass());
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    /** Rows are built afresh each time; conversations here are short. */
    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public Message getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getMessageId();
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            Message message = getItem(position);
            UIMessage uiMessage = UIMessage.obtain(message);
            IContainerItemProvider.MessageProvider provider = provider(message);
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            LinearLayout row = new LinearLayout(context);
            int pad = RongUtils.dip2px(8);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setGravity(tag != null && tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL
                    : message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
            View body;
            if (provider != null) {
                body = provider.newView(context, row);
                provider.bindView(body, position, uiMessage);
            } else {
                TextView text = new TextView(context);
                text.setText(RongContext.getInstance().getContentSummary(message.getContent()));
                body = text;
            }
            row.addView(body);
            body.setOnClickListener(v -> {
                RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                if ((listener == null || !listener.onMessageClick(context, v, message)) && provider != null) {
                    provider.onItemClick(v, position, message.getContent(), uiMessage);
                }
            });
            body.setOnLongClickListener(v -> {
                RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                if (listener != null && listener.onMessageLongClick(context, v, message)) {
                    return true;
                }
                if (provider != null) {
                    provider.onItemLongClick(v, position, message.getContent(), uiMessage);
                }
                return provider != null;
            });
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return row;
        }
    }
}
