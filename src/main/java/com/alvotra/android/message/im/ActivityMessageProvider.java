/*
 * Shows conversation rows of the "system" type with the parent provider's layout and data, then
 * swaps in a fixed avatar image.
 */
package com.alvotra.android.message.im;

import android.view.View;

import com.alvotra.android.message.R;
import com.alvotra.common.utils.glide.GlideApp;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;

/**
 * Description: 系统官方活动消息<br/>
 */
@ConversationProviderTag(conversationType = "system")
public class ActivityMessageProvider extends PPPrivateConversationProvider {
    @Override
    public void bindView(View view, int position, UIConversation conversation) {
        super.bindView(view, position, conversation);
        PPHolder holder = (PPHolder) view.getTag();
        // This runs after super.bindView so that the fixed drawable replaces any avatar the parent
        // set. The cast above assumes the view's tag is a PPHolder; any other tag would throw
        // ClassCastException.
        GlideApp.with(view).load(R.drawable.message_acitivity).imgAvatar().into(holder.ivAvatar);
    }
}
