/*
 * Renders PPCustomizeMessage in a chat as a centered text row, with portrait, progress and warning
 * turned off by the ProviderTag flags. newView inflates the layout and stores a ViewHolder in the
 * view's tag. bindView reads that tag back to set the text, so it relies on views created by
 * newView.
 */
package com.alvotra.android.activity.im;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotra.android.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = PPCustomizeMessage.class, showProgress = false, showWarning = false, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false)
public class PPCustomizeMessageProvider extends IContainerItemProvider.MessageProvider<PPCustomizeMessage> {

    class ViewHolder {
        TextView message;
    }

    @Override
    public void bindView(View v, int position, PPCustomizeMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.message.setText(content.getContent());

    }

    @Override
    public Spannable getContentSummary(PPCustomizeMessage data) {
        // Returns null, so this message type supplies no summary text.
        return null;
    }

    @Override
    public void onItemClick(View view, int position, PPCustomizeMessage content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with a null parent, so layout params from the layout's root element are not
        // applied against the group.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_im_custom_message, null);

        ViewHolder holder = new ViewHolder();
        holder.message = (TextView) view.findViewById(R.id.tv_message);
        view.setTag(holder);

        return view;
    }
}
