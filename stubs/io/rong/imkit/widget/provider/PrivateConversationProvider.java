// Stands in for the RongCloud IM SDK 2.x.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utilities.RongUtils;

/** A row with the title, the time, the latest message and the unread count, built in code. */
@ConversationProviderTag(conversationType = "private")
public class PrivateConversationProvider implements IContainerItemProvider.ConversationProvider<UIConversation> {

    @Override
    public View newView(Context context, ViewGroup group) {
        int pad = RongUtils.dip2px(12);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        LinearLayout top = new LinearLayout(context);
        ViewHolder holder = new ViewHolder();
        holder.title = new TextView(context);
        top.addView(holder.title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        holder.unread = new TextView(context);
        holder.unread.setPadding(pad / 2, 0, pad / 2, 0);
        top.addView(holder.unread);
        holder.time = new TextView(context);
        holder.time.setGravity(Gravity.END);
        top.addView(holder.time);
        row.addView(top);
        holder.content = new TextView(context);
        holder.content.setSingleLine(true);
        row.addView(holder.content);
        row.setTag(holder);
        return row;
    }

    @Override
    public void bindView(View view, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null || data == null) {
            return;
        }
        if (holder.title != null) {
            holder.title.setText(data.getUIConversationTitle());
        }
        if (holder.time != null) {
            long time = data.getUIConversationTime();
            holder.time.setText(time <= 0 ? "" : DateUtils.formatDateTime(view.getContext(), time,
                    DateUtils.isToday(time) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE));
        }
        if (holder.content != null) {
            holder.content.setText(data.getConversationContent());
        }
        if (holder.notificationBlockImage != null) {
            holder.notificationBlockImage.setVisibility(View.GONE);
        }
        if (holder.readStatus != null) {
            holder.readStatus.setVisibility(View.GONE);
        }
        if (holder.unread != null) {
            int count = data.getUnReadMessageCount();
            holder.unread.setText(count > 99 ? "99+" : String.valueOf(count));
            holder.unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public static class ViewHolder {
        public TextView title;
        public TextView time;
        public TextView content;
        public ImageView notificationBlockImage;
        public ImageView readStatus;
        public TextView unread;
    }
}
