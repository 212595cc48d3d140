// Stands in for the RongCloud IM SDK 2.x.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The conversation list. Its uri's query names the conversation types to show, each with
 * "true" when that type is gathered into one row. The list reloads whenever the data changes.
 */
public class ConversationListFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Boolean> mGatherStates = new LinkedHashMap<>();
    private final RongIMClient.OnDataChangedListener mDataListener = () -> runOnMain(this::loadConversations);
    private ListView mList;
    private ConversationListAdapter mAdapter;
    private Uri mUri;

    public void setUri(Uri uri) {
        mUri = uri;
        mGatherStates.clear();
        if (uri != null) {
            for (String name : uri.getQueryParameterNames()) {
                mGatherStates.put(name, Boolean.parseBoolean(uri.getQueryParameter(name)));
            }
        }
        loadConversations();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        mList = new ListView(context);
        mList.setId(io.rong.imkit.R.id.rc_list);
        mList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter = onResolveAdapter(context);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(this);
        mList.setOnItemLongClickListener(this);
        return mList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIMClient.addOnDataChangedListener(mDataListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeOnDataChangedListener(mDataListener);
        mList = null;
        mAdapter = null;
        super.onDestroyView();
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    /** Loads the list; a subclass may add or drop conversations before handing them on. */
    public void getConversationList(Conversation.ConversationType[] conversationTypes, final IHistoryDataResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                callback.onResult(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError();
            }
        }, conversationTypes);
    }

    public void onFinishLoadConversationList(int count) {
    }

    public boolean getGatherState(Conversation.ConversationType type) {
        Boolean gathered = type == null ? null : mGatherStates.get(type.getName());
        return gathered != null && gathered;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void updateListItem(UIConversation conversation) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onPortraitItemClick(View view, UIConversation conversation) {
    }

    /**
     * A tap does nothing in this stub, while the SDK opens the tapped conversation.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    private void loadConversations() {
        if (mAdapter == null || mUri == null) {
            return;
        }
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (mGatherStates.containsKey(type.getName())) {
                types.add(type);
            }
        }
        getConversationList(types.toArray(new Conversation.ConversationType[0]), new IHistoryDataResultCallback<List<Conversation>>() {
            @Override
            public void onResult(List<Conversation> conversations) {
                runOnMain(() -> show(conversations));
            }

            @Override
            public void onError() {
            }
        });
    }

    private void show(List<Conversation> conversations) {
        ConversationListAdapter adapter = mAdapter;
        if (adapter == null) {
            return;
        }
        adapter.clear();
        if (conversations != null) {
            for (Conversation conversation : conversations) {
                if (conversation != null) {
                    // Gathered types are not merged here: each conversation still gets its own
                    // row, only flagged as gathered, while the SDK shows a gathered type as one
                    // row.
                    adapter.add(UIConversation.obtain(conversation, getGatherState(conversation.getConversationType())));
                }
            }
        }
        adapter.notifyDataSetChanged();
        onFinishLoadConversationList(adapter.getCount());
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}
