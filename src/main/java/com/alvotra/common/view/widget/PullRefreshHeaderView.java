/*
 * A pull-to-refresh header that inflates a layout holding an animated image. It starts the frame
 * animation when the refresh layout begins its refresh animation and stops it on finish. Each pull
 * offset goes to an optional listener. Its constructors are package-private, so only classes in
 * this package, such as the wrapping refresh layout that also sets the listener, can create it.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.alvotra.common.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * 刷新的头部view
 */
public class PullRefreshHeaderView extends InternalAbstract implements RefreshHeader {

    private AnimationDrawable drawable;

    PullRefreshHeaderView(Context context) {
        this(context, null);
    }

    PullRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    PullRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout to this view; the image's drawable has to be an AnimationDrawable,
        // or the cast below throws.
        View view = View.inflate(context, R.layout.widget_pull_refresh_header, this);
        ImageView viewById = view.findViewById(R.id.img_running_car);
        drawable = (AnimationDrawable) viewById.getDrawable();

    }

    private RefreshDistanceListener listener;

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        // The raw pixel offset is passed on, not the percent, so a 120px pull reports 120.
        if (listener != null) {
            listener.onPositionChange(offset);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight);
        // The frame animation runs only while the layout plays its refresh animation.
        drawable.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        super.onFinish(layout, success);
        drawable.stop();
        // Tells the refresh layout to wait 300 ms after finishing before it closes the header.
        return 300;
    }


    void setOnRefreshDistanceListener(RefreshDistanceListener listener) {
        // Passing null stops the forwarding of offsets.
        this.listener = listener;
    }

    public interface RefreshDistanceListener {
        void onPositionChange(int position);
    }


}
