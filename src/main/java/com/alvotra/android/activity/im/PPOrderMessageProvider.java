/*
 * Renders the custom order message as a horizontally centred text bubble, without portrait,
 * progress or warning indicators. bindView turns the message's HTML content into styled text,
 * keeps only its links and rebinds each one to open an in-app web view. getContentSummary supplies
 * the plain summary text shown for the message elsewhere, or null when none was set.
 */
package com.alvotra.android.activity.im;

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

import androidx.annotation.NonNull;

import com.alvotra.android.R;
import com.alvotra.android.handlercenter.JumpHelper;
import com.alvotra.android.widget.ClickMovementMethod;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = PPOrderMessage.class,
        showProgress = false,
        showWarning = false,
        showSummaryWithName = false,
        centerInHorizontal = true,
        showPortrait = false)
public class PPOrderMessageProvider extends IContainerItemProvider.MessageProvider<PPOrderMessage> {


    @Override
    public void bindView(View v, int position, PPOrderMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // clearSpans drops all formatting from the parsed HTML. Each original link range then gets
        // a new click span at the same start and end; for example, a link over characters 4 to 10
        // stays on 4 to 10. If the parsed result is not Spannable, the text view is left
        // unchanged.
        Spanned spanned = Html.fromHtml(content.getContent());
        if (spanned instanceof Spannable) {
            URLSpan[] urlSpans = spanned.getSpans(0, spanned.length(), URLSpan.class);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
            spannableStringBuilder.clearSpans();
            for (URLSpan item : urlSpans) {
                spannableStringBuilder.setSpan(new IMClickUrlSpan(item.getURL(), v.getContext()), spanned.getSpanStart(item), spanned.getSpanEnd(item), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.message.setText(spannableStringBuilder);
        }
    }

    @Override
    public Spannable getContentSummary(PPOrderMessage data) {
        if (data.getSummary() == null)
            return null;
        return new SpannableStringBuilder(data.getSummary());
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_im_order_message, null);
        ViewHolder holder = new ViewHolder();
        holder.message = (TextView) view.findViewById(R.id.tv_message);
        // Set once per created view, before any binding. This touch listener is what routes taps
        // on the text to the click spans.
        holder.message.setOnTouchListener(ClickMovementMethod.newInstance());
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int position, PPOrderMessage content, UIMessage message) {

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
        public void onClick(@NonNull View view) {
            // Opens the stored URL through JumpHelper.toWebView, using the context of the view
            // that was bound.
            JumpHelper.toWebView(mContext, mUrl, null);
        }
    }
}
