/*
 * Shows a conversation list on top of the messaging SDK's adapter and adds a dismissible
 * notification row, identified by a fixed target id. getItemViewType splits rows into two types,
 * and newView inflates and tags a holder for each type. bindView reads that tag back: notification
 * rows get a close handler, while conversation rows are drawn by the SDK provider registered for
 * their conversation type. An optional map from setExtraMap, keyed by target id, supplies a
 * per-conversation value that is passed to the private-conversation provider together with the
 * unread count.
 */
package com.alvotra.android.message.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvotra.android.message.R;
import com.alvotra.android.message.controller.MessagePreference;
import com.alvotra.android.message.im.PPPrivateConversationProvider;
import com.alvotra.common.model.DataIMAssist;

import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.Map;

public class PPIMListAdapter extends ConversationListAdapter {

    private static final int TYPE_CONVERSATION = 0;
    private static final int TYPE_NOTIFICATION = 1;
    private Context mContext;
    /**
     * Keyed by conversation target id; until setExtraMap is called it is null and bindView skips
     * the unread marking.
     */
    private Map<String, DataIMAssist.IMListExtra> mExtraMap;

    public PPIMListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        UIConversation conversation = getItem(position);
        if (conversation != null) {
            // Only a row whose target id equals this fixed string gets the notification layout.
            return conversation.getConversationTargetId().equals("PP_FAKE_NOTIFICATION_ID") ? TYPE_NOTIFICATION : TYPE_CONVERSATION;
        }
        return TYPE_CONVERSATION;
    }

    public void setExtraMap(Map<String, DataIMAssist.IMListExtra> mExtraMap) {
        this.mExtraMap = mExtraMap;
    }

    public Map<String, DataIMAssist.IMListExtra> getExtraMap() {
        return mExtraMap;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        View result;
        ViewHolder holder;
        NotifyViewHolder notifyViewHolder;
        // The holder class attached with setTag here must match the cast bindView makes for the
        // same type.
        if (TYPE_NOTIFICATION == getItemViewType(position)) {
            result = LayoutInflater.from(mContext).inflate(R.layout.adapter_im_notification, group, false);
            notifyViewHolder = new NotifyViewHolder();
            notifyViewHolder.btnClose = result.findViewById(R.id.btn_close);
            result.setTag(notifyViewHolder);
        } else {
            holder = new ViewHolder();
            result = LayoutInflater.from(mContext).inflate(R.layout.adapter_im_list, group, false);
            holder.contentView = (ProviderContainerView) result;
            result.setTag(holder);
        }

        return result;
    }

    /**
     * Must equal the number of distinct values getItemViewType returns, so a recycled view is only
     * reused for a row of the same type and the holder cast in bindView holds.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        if (TYPE_NOTIFICATION == getItemViewType(position)) {
            NotifyViewHolder viewHolder = (NotifyViewHolder) v.getTag();
            // The listener is reset on every bind, so it captures this view's current position.
            // Closing removes the row, refreshes the list and stores the current time in
            // MessagePreference.
            viewHolder.btnClose.setOnClickListener(view -> {
                remove(position);
                notifyDataSetChanged();
                // 关闭
                MessagePreference.get().setIMNotificationAlertTime(System.currentTimeMillis());
            });
            return;
        }
        ViewHolder holder = (ViewHolder) v.getTag();
        if (data == null) {
            return;
        }
        // Looks up the provider by the conversation type's name; without one, the row stays empty
        // and only an error is logged.
        IContainerItemProvider.ConversationProvider provider = RongContext.getInstance().getConversationTemplate(data.getConversationType().getName());
        if (provider == null) {
            RLog.e("ConversationListAdapter", "provider is null");
        } else {
            View view = holder.contentView.inflate(provider);
            provider.bindView(view, position, data);
            if (provider instanceof PPPrivateConversationProvider) {
                // Returning here leaves the provider's view bound but without the unread marking.
                if (mExtraMap == null) {
                    return;
                }
                DataIMAssist.IMListExtra extra = mExtraMap.get(data.getConversationTargetId());
                ((PPPrivateConversationProvider) provider).setMakeUnread(view, extra == null ? null : extra.getMake(), data.getUnReadMessageCount());
            } else {
                // Rows whose provider is not the private-conversation one are hidden, so only
                // private conversations are visible.
                view.setVisibility(View.GONE);
            }
        }

    }

    class ViewHolder {
        ProviderContainerView contentView;
    }

    class NotifyViewHolder {
        ImageView btnClose;
    }


}
