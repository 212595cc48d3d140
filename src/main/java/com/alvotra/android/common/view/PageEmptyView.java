/*
 * Vertical, vertically centered LinearLayout that inflates the empty-state layout into itself and
 * exposes its icon and message views. The setters ignore a resource id of 0 or a null message,
 * leaving the current content in place, and return the view so calls can be chained.
 */
package com.alvotra.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;

/**
 * Empty page view.
 */
public class PageEmptyView extends LinearLayout {

    private static final String TAG = "CarPageEmptyView";

    private Context mContext;
    private ImageView mImLogo;
    private TextView mTvMessage;

    public PageEmptyView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public PageEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    private void initViews() {
        // Inflating with this as parent attaches the layout's views to this one, so the
        // findViewById calls below can reach them.
        inflate(mContext, R.layout.layout_empty, this);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(VERTICAL);
        mImLogo = (ImageView) findViewById(R.id.im_no_message_icon);
        mTvMessage = (TextView) findViewById(R.id.tv_no_message_tip);
    }

    public ImageView getEmptyImageView() {
        return mImLogo;
    }

    public TextView getEmptyMessageView() {
        return mTvMessage;
    }

    /**
     * Id 0 is skipped so a caller can pass an unset resource without clearing the layout's default
     * icon.
     */
    public PageEmptyView setEmptyImageView(int resId) {
        if (resId == 0) {
            return this;
        }
        mImLogo.setImageResource(resId);
        return this;
    }

    public PageEmptyView setEmptyMessage(int resId) {
        if (resId == 0) {
            return this;
        }
        mTvMessage.setText(resId);
        return this;
    }

    /**
     * A null message keeps the current text; an empty string still clears it.
     */
    public PageEmptyView setEmptyMessage(String message) {
        if (message == null) {
            return this;
        }
        mTvMessage.setText(message);
        return this;
    }
}
