/*
 * Loading indicator pairing a looping frame animation on an image with a message line. The
 * animation starts as soon as the layout is inflated, so the view animates even if start is never
 * called. start acts only when the animation is not running, and stop only when it is, so repeated
 * calls do nothing extra.
 */
package com.alvotra.android.ui.common.loading;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.ui.common.R;

public class GZLoadingView extends FrameLayout {

    private TextView mTvMessage;
    private AnimationDrawable animation;
    private ImageView imageView;

    public GZLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public GZLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GZLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gz_loading_view, this);
        imageView = (ImageView) findViewById(R.id.iv_loading);
        // Setting the animation as the background lets getBackground return it; the cast works
        // only if the resource is an animation list.
        imageView.setBackgroundResource(R.drawable.anim_loading_animation);
        animation = (AnimationDrawable) imageView.getBackground();
        // Turning off one-shot makes the frames loop until stop is called.
        animation.setOneShot(false);
        animation.start();
        mTvMessage = (TextView) findViewById(R.id.tv_loading);
    }

    public void start() {
        // Gets the drawable again from the image background if the field is null, and sets looping
        // again.
        if (animation == null) {
            animation = (AnimationDrawable) imageView.getBackground();
            animation.setOneShot(false);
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

    /**
     * 设置loading text
     */
    public void setLoadingTxt(int resid) {
        // Zero is never a valid resource id, so it counts as no text and the current message
        // stays.
        if (resid == 0) return;
        mTvMessage.setText(resid);
    }


    /**
     * 设置loading text
     */
    public void setLoadingTxt(String loadingTxt) {
        if (TextUtils.isEmpty(loadingTxt)) return;
        mTvMessage.setText(loadingTxt);
    }
}
