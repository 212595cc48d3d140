/*
 * A loading indicator that inflates view_loading into itself. It runs the frame animation set as
 * the image's background and shows a message below it. Changes in visibility drive the animation:
 * becoming visible starts it, and becoming gone or invisible stops it, so callers normally only
 * need to toggle visibility.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alvotra.common.R;

public class PageLoadingView extends RelativeLayout {

    private ImageView imageView;// 动画的图片对象
    private AnimationDrawable animation;
    private TextView mTvMessage;

    public PageLoadingView(Context context) {
        this(context, null);
    }

    public PageLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_loading, this);
        /**
         * 获取AnimationDrawable
         */
        imageView = (ImageView) findViewById(R.id.iv_loading);
        // The cast requires the iv_loading background in the layout to be an animation-list
        // drawable. The animation starts as soon as the view is constructed.
        animation = (AnimationDrawable) imageView.getBackground();
        animation.start();
        mTvMessage = (TextView) findViewById(R.id.tv_loading);
    }

    public void start() {
        // Reads the background again if the reference is null, and starts the animation only when
        // it is not already running, so calling this again is harmless.
        if (animation == null) {
            animation = (AnimationDrawable) imageView.getBackground();
        }
        if (!animation.isRunning()) {
            animation.start();
        }
    }

    public void stop() {
        if (animation != null && animation.isRunning()) {
            animation.stop();
        }
    }

    public void setLoadingTxt(int msgId) {
        // A resource id of 0 is ignored and the current text is kept.
        if (msgId == 0) {
            return;
        }
        mTvMessage.setText(msgId);
    }

    public void setLoadingTxt(String msg) {
        // Null or empty text is ignored, so these setters cannot clear the message.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        mTvMessage.setText(msg);
    }

    @Override
    public void setVisibility(int visibility) {
        // The superclass updates the view first; then VISIBLE starts the animation and GONE or
        // INVISIBLE stops it.
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            start();
        } else if (GONE == visibility || INVISIBLE == visibility) {
            stop();
        }
    }
}
