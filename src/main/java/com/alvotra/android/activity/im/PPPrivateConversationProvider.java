/*
 * Replaces the library's private conversation row with a layout that adds a label and its own
 * unread badge. newView stores a holder that extends the base holder type as the view's tag.
 * bindView first runs the inherited binding and then reloads the avatar through Glide.
 * setMakeUnread is called separately, after binding, to set the label and the badge.
 */
package com.alvotra.android.activity.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.common.utils.glide.GlideApp;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imlib.model.Conversation;

@ConversationProviderTag(conversationType = "private")
public class PPPrivateConversationProvider extends PrivateConversationProvider {

    @Override
    public View newView(Context context, ViewGroup group) {
        View result = LayoutInflater.from(context).inflate(R.layout.layout_pp_private_base_conversation, null);
        PPHolder holder = new PPHolder();
        // The avatar id comes from the library's resources and the rest come from the app's. Every
        // id must exist in the inflated layout, or its field is null.
        holder.ivAvator = (ImageView) result.findViewById(io.rong.imkit.R.id.rc_base_conversation_avatar);
        holder.title = (TextView) result.findViewById(R.id.rc_conversation_title);
        holder.time = (TextView) result.findViewById(R.id.rc_conversation_time);
        holder.content = (TextView) result.findViewById(R.id.rc_conversation_content);
        holder.notificationBlockImage = (ImageView) result.findViewById(R.id.rc_conversation_msg_block);
        holder.readStatus = (ImageView) result.findViewById(R.id.rc_conversation_status);
        holder.tvMake = (TextView) result.findViewById(R.id.rc_make_title);
        holder.tvUnread = (TextView) result.findViewById(R.id.rc_unread_message);
        result.setTag(holder);
        return result;
    }

    public void setMakeUnread(View view, String make, int count) {
        PPHolder holder = (PPHolder) view.getTag();
        // A null or empty label hides the label view.
        if (TextUtils.isEmpty(make)) {
            holder.tvMake.setVisibility(View.GONE);
        } else {
            holder.tvMake.setText(make);
            holder.tvMake.setVisibility(View.VISIBLE);
        }
        // The read-status icon is hidden on every call. Counts from 1 to 99 show as digits, so 42
        // shows "42". A count above 99 shows the fixed string resource, and zero or a negative
        // count hides the badge.
        holder.readStatus.setVisibility(View.GONE);
        if (count > 0) {
            holder.tvUnread.setVisibility(View.VISIBLE);
            if (count > 99) {
                holder.tvUnread.setVisibility(View.VISIBLE);
                holder.tvUnread.setText(R.string.unread_count);
            } else {
                holder.tvUnread.setText(String.valueOf(count));
            }
        } else {
            holder.tvUnread.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView(View v, int position, UIConversation data) {
        super.bindView(v, position, data);
        PPHolder holder = (PPHolder) v.getTag();
        // This runs after super.bindView, so this avatar load replaces the inherited one. The
        // placeholder depends on whether the conversation type is PRIVATE.
        String uri = data.getIconUrl() == null ? null : data.getIconUrl().toString();
        GlideApp.with(v).load(uri).placeholder((data.getConversationType() == Conversation.ConversationType.PRIVATE ? R.drawable.ic_im_avatar_default : R.drawable.ic_chat_msg_center)).into(holder.ivAvator);
    }

    /**
     * Extends the base holder type, so the one tag can stand wherever that base type is expected.
     */
    class PPHolder extends ViewHolder {
        TextView tvMake;

        TextView tvUnread;

        ImageView ivAvator;
    }
}
