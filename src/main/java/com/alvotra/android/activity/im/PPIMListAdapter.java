/*
 * Adapts the conversation list so that one pseudo-entry, recognised by its target id, renders as a
 * dismissible notification banner, and every other entry renders through the conversation provider
 * registered for its type. getItemViewType drives both newView and bindView. The count of two
 * types keeps recycled views of each kind apart, so the holder cast in bindView matches the view
 * it receives. After a private conversation is bound, the optional extra map, keyed by target id,
 * supplies a label and the unread badge.
 */
package com.alvotra.android.activity.im;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.model.DataIMAssist;

import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.Map;

public class PPIMListAdapter extends ConversationListAdapter {

    private final static int TYPE_CONVERSATION = 0;
    private final static int TYPE_NOTIFICATION = 1;
    /**
     * Set from outside through setExtraMap and may be null, in which case no label or badge
     * override is applied.
     */
    private Map<String, DataIMAssist.IMListExtra> mExtraMap;
    private Context mContext;

    public PPIMListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * A null item falls back to the conversation type. For example, an item whose target id is
     * "PP_FAKE_NOTIFICATION_ID" yields 1, and any other id yields 0.
     */
    @Override
    public int getItemViewType(int position) {
        UIConversation c = getItem(position);
        if (c != null) {
            if (c.getConversationTargetId().equals("PP_FAKE_NOTIFICATION_ID")) {
                return TYPE_NOTIFICATION;
            }
            return TYPE_CONVERSATION;
        }
        return TYPE_CONVERSATION;
    }

    public void setExtraMap(Map<String, DataIMAssist.IMListExtra> extraMap) {
        mExtraMap = extraMap;
    }

    public Map<String, DataIMAssist.IMListExtra> getExtraMap() {
        return mExtraMap;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        View result;
        if (TYPE_NOTIFICATION == getItemViewType(position)) {
            // The layout is inflated without a parent, so list layout params are set explicitly to
            // give the banner full width and a fixed height from Utils.dip2px(108).
            result = LayoutInflater.from(mContext).inflate(R.layout.adapter_im_notification, null);
            NotifyViewHolder holder = new NotifyViewHolder();
            holder.btnClose = (ImageView) result.findViewById(R.id.btn_close);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Utils.dip2px(108));
            result.setLayoutParams(params);
            result.setTag(holder);
        } else {
            result = LayoutInflater.from(mContext).inflate(R.layout.adapter_im_list, null);
            ViewHolder holder = new ViewHolder();
            // The inflated root is itself the container that later hosts the provider's row view.
            holder.contentView = (ProviderContainerView) result;
            result.setTag(holder);
        }
        return result;
    }

    @Override
    protected void bindView(View view, int position, UIConversation data) {
        if (TYPE_NOTIFICATION == getItemViewType(position)) {
            NotifyViewHolder holder = (NotifyViewHolder) view.getTag();
            // Dismissing removes the entry at the position captured when this view was bound,
            // refreshes the list and stores the current time in preferences.
            holder.btnClose.setOnClickListener(view1 -> {
                remove(position);
                notifyDataSetChanged();
                PreferenceManager.setIMNotificationAlertTime(System.currentTimeMillis());
            });
            return;
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        if (data == null) {
            return;
        }
        // The provider is looked up by the conversation type's name. When none is registered, the
        // row is left unbound and only an error is logged.
        IContainerItemProvider.ConversationProvider provider = RongContext.getInstance().getConversationTemplate(data.getConversationType().getName());
        if (provider == null) {
            RLog.e("ConversationListAdapter", "provider is null");
        } else {
            View provideView = holder.contentView.inflate(provider);
            provider.bindView(provideView, position, data);

            // This runs after provider.bindView, so the label and unread badge replace what the
            // base binding drew. A target id absent from the map passes a null label, which hides
            // the label.
            if (provider instanceof PPPrivateConversationProvider && mExtraMap != null) {
                DataIMAssist.IMListExtra extra = mExtraMap.get(data.getConversationTargetId());
                ((PPPrivateConversationProvider) provider).setMakeUnread(provideView, extra == null ? null : extra.getMake(), data.getUnReadMessageCount());
            }

        }

    }

    /**
     * Must equal the number of distinct values getItemViewType returns, since those values index
     * the recycled view pools.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    class ViewHolder {
        ProviderContainerView contentView;
    }

    class NotifyViewHolder {
        ImageView btnClose;
    }
}
