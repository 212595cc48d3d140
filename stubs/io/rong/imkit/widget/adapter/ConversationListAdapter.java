// Stands in for the RongCloud IM SDK 2.x.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The conversation list's rows, each drawn by the provider registered for its type. */
public class ConversationListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<UIConversation> mItems = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    /** Null outside the list. */
    @Override
    public UIConversation getItem(int position) {
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void add(UIConversation conversation) {
        mItems.add(conversation);
    }

    public void addCollection(Collection<UIConversation> conversations) {
        mItems.addAll(conversations);
    }

    public void remove(int position) {
        if (position >= 0 && position < mItems.size()) {
            mItems.remove(position);
        }
    }

    public void clear() {
        mItems.clear();
    }

    public int findPosition(Conversation.ConversationType type, String targetId) {
        for (int i = 0; i < mItems.size(); i++) {
            UIConversation item = mItems.get(i);
            if (item.getConversationType() == type && item.getConversationTargetId().equals(targetId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        ProviderContainerView view = new ProviderContainerView(context);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @SuppressWarnings("unchecked")
    protected void bindView(View v, int position, UIConversation data) {
        if (data == null || !(v instanceof ProviderContainerView)) {
            return;
        }
        IContainerItemProvider.ConversationProvider provider = RongContext.getInstance().getConversationTemplate(data.getConversationType().getName());
        if (provider == null) {
            provider = RongContext.getInstance().getConversationTemplate(Conversation.ConversationType.PRIVATE.getName());
        }
        View view = ((ProviderContainerView) v).inflate(provider);
        // Here the provider draws the whole row, unlike the SDK's adapter, which also draws the
        // portrait, unread badge and pinned background around the provider's view.
        provider.bindView(view, position, data);
    }
}
