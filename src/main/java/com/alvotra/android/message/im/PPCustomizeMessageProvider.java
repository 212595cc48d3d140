package com.alvotra.android.message.im;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotra.android.message.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = PPCustomizeMessage.class, showProgress = false,
        showSummaryWithName = false,showWarning = false,showPortrait = false,centerInHorizontal = true)
public class PPCustomizeMessageProvider extends IContainerItemProvider.MessageProvider<PPCustomizeMessage> {
    @Override
    public void bindView(View v, int position, PPCustomizeMessage data, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.message.setText(data.getContent());
    }

    @Override
    public Spannable getContentSummary(PPCustomizeMessage data) {
        return null;
    }

    @Override
    public void onItemClick(View view, int position, PPCustomizeMessage content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_im_custom_message, viewGroup, false);

        ViewHolder holder = new ViewHolder();
        holder.message = view.findViewById(R.id.tv_message);
        view.setTag(holder);
        return view;
    }

    class ViewHolder{
        TextView message;

    }


}
