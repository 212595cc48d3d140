package com.alvotra.android.message.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.message.R;
import com.alvotra.common.utils.glide.GlideApp;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.PrivateConversationProvider;

@ConversationProviderTag(
        conversationType = "private"
)
public class PPPrivateConversationProvider extends PrivateConversationProvider {
    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pp_private_base_conversation, viewGroup, false);
        PPHolder holder = new PPHolder();
        holder.ivAvatar = view.findViewById(R.id.img_avatar);
        holder.title = view.findViewById(R.id.rc_conversation_title);
        holder.time = view.findViewById(R.id.rc_conversation_time);
        holder.content = view.findViewById(R.id.rc_conversation_content);
        holder.notificationBlockImage = view.findViewById(R.id.rc_conversation_msg_block);
        holder.readStatus = view.findViewById(R.id.rc_conversation_status);
        holder.tvMake = view.findViewById(R.id.rc_make_title);
        holder.tvUnread = view.findViewById(R.id.rc_unread_message);
        view.setTag(holder);
        return view;
    }

    public void setMakeUnread(View v, String makeText, int count) {
        PPHolder holder = (PPHolder) v.getTag();
        if (TextUtils.isEmpty(makeText)) {
            holder.tvMake.setVisibility(View.GONE);
        } else {
            holder.tvMake.setText(makeText);
            holder.tvMake.setVisibility(View.VISIBLE);
        }
        holder.readStatus.setVisibility(View.GONE);
        if (count <= 0) {
            holder.tvUnread.setVisibility(View.GONE);
        } else if (count > 99) {
            holder.tvUnread.setVisibility(View.VISIBLE);
            holder.tvUnread.setText(R.string.unread_count);
        } else {
            holder.tvUnread.setVisibility(View.VISIBLE);
            holder.tvUnread.setText(String.valueOf(count));
        }
    }

    @Override
    public void bindView(View view, int position, UIConversation conversation) {
        super.bindView(view, position, conversation);
        PPHolder holder = (PPHolder) view.getTag();
        GlideApp.with(view).load(conversation.getIconUrl()).imgAvatar().into(holder.ivAvatar);
    }

    class PPHolder extends ViewHolder {
        ImageView ivAvatar;
        TextView tvMake;
        TextView tvUnread;
    }
}
