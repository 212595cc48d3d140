/*
 * Shows an error page by inflating layout_error into itself as a vertically centred column. It
 * keeps the message TextView and forwards retry-button clicks to a listener that can be set or
 * replaced at any time. setErrorMessage returns the view so the call can be chained.
 */
package com.alvotra.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;

/**
 * Error page view with a message and a retry button.
 */
public class PageErrorView extends LinearLayout {

    public interface OnClickRetryListener {
        void click(View view);
    }

    /**
     * Held so that initViews can inflate; both constructors set it before calling initViews.
     */
    private Context mContext;
    private TextView mTvMessage;
    private OnClickRetryListener mRetryListener;

    public PageErrorView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public PageErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    /**
     * Must run after mContext is set, because inflate uses it. The click handler reads
     * mRetryListener on each click, so a listener set after construction still takes effect.
     */
    private void initViews() {
        inflate(mContext, R.layout.layout_error, this);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(VERTICAL);
        mTvMessage = (TextView) findViewById(R.id.tv_error_message);
        findViewById(R.id.btn_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing.
                if (mRetryListener != null) {
                    mRetryListener.click(v);
                }
            }
        });
    }

    public void setOnClickRetryListener(OnClickRetryListener listener) {
        mRetryListener = listener;
    }

    public PageErrorView setErrorMessage(String message) {
        // Null keeps the current text.
        if (message == null) {
            return this;
        }
        mTvMessage.setText(message);
        return this;
    }
}
