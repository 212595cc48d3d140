package com.alvotra.android.message.im;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotra.android.message.R;
import com.alvotra.common.controller.WebViewHelper;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = PPOrderMessage.class, showProgress = false,
        showSummaryWithName = false, showWarning = false, showPortrait = false, centerInHorizontal = true)
public class PPOrderMessageProvider extends IContainerItemProvider.MessageProvider<PPOrderMessage> {
    @Override
    public void bindView(View v, int position, PPOrderMessage data, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        Spanned spanned = Html.fromHtml(data.getContent());
        if (spanned instanceof Spannable) {
            URLSpan[] spans = spanned.getSpans(0, spanned.length(), URLSpan.class);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
            spannableStringBuilder.clearSpans();
            for (URLSpan url : spans) {
                IMClickUrlSpan imClickUrlSpan = new IMClickUrlSpan(url.getURL(), v.getContext());
                spannableStringBuilder.setSpan(imClickUrlSpan, spanned.getSpanStart(url), spanned.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.message.setText(spannableStringBuilder);
        }
    }

    @Override
    public Spannable getContentSummary(PPOrderMessage data) {
        if (data.getSummary() == null) return null;
        return new SpannableStringBuilder(data.getSummary());
    }

    @Override
    public void onItemClick(View view, int position, PPOrderMessage content, UIMessage message) {
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_im_order_message, viewGroup, false);

        ViewHolder holder = new ViewHolder();
        holder.message = view.findViewById(R.id.tv_message);
        holder.message.setOnTouchListener(ClickMovementMethod.newInstance());
        view.setTag(holder);
        return view;
    }

    class ViewHolder {
        TextView message;
    }


    private static class IMClickUrlSpan extends ClickableSpan {
        private String mUrl;
        private Context mContext;


        IMClickUrlSpan(String url, Context context) {
            mContext = context;
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            new WebViewHelper.Builder()
                    .setContext(mContext)
                    .setUrl(mUrl)
                    .toWebView();
        }


    }

}
