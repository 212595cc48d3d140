/*
 * Pull-to-refresh container that builds its own header and registers itself as the handler for its
 * own refresh events. The constructor inflates the header layout, keeps its frame animation and
 * scrolling background, installs it as the header and adds itself as a handler. Refresh begin then
 * starts both animations and reset stops them. Each pull movement is passed on as a raw Y offset
 * to an optional listener.
 */
package com.alvotra.android.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alvotra.android.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PPPullRefreshHeaderView extends PtrFrameLayout implements PtrUIHandler{

    private ImageView mAnimImg;
    private PPScrollImageView mBgImg;
    private Context mContext;
    /**
     * Cast from the ImageView's drawable, so the layout must give that image a frame animation or
     * construction fails.
     */
    private AnimationDrawable drawable;

    private RefreshDistanceListener listener;
    public void setOnRefreshDistanceListener(RefreshDistanceListener listener){
        this.listener = listener;
    }

    public PPPullRefreshHeaderView(Context context) {
        this(context,null);
    }

    public PPPullRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setBackgroundColor(Color.WHITE);
        View header = LayoutInflater.from(mContext).inflate(R.layout.widget_pull_refresh_header,null);
        mAnimImg = (ImageView) header.findViewById(R.id.img_runing_car);
        mBgImg = (PPScrollImageView) header.findViewById(R.id.img_bg);
        drawable = (AnimationDrawable) mAnimImg.getDrawable();
        setHeaderView(header);
        // Registering itself means this object's onUIRefreshBegin and onUIReset run for its own
        // pull state.
        addPtrUIHandler(this);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        drawable.stop();
        mBgImg.stop();

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        drawable.start();
        mBgImg.start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }

    /**
     * Passes the indicator's current header position in pixels to the listener each time the
     * header moves; with no listener nothing happens.
     */
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final int range = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();
        if(listener != null){
            listener.onPositionChange(currentPos);
        }
    }

    /**
     * Receives the header's current pull offset in pixels.
     */
    public interface RefreshDistanceListener{
        void onPositionChange(int offset);
    }
}
