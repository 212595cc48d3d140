// Stand-in for Boxing: where a cropped picture goes and its aspect ratio.
package com.bilibili.boxing.model.config;

import android.net.Uri;

import java.io.Serializable;

public class BoxingCropOption implements Serializable {

    private final String mDestination;
    private float mAspectRatioX;
    private float mAspectRatioY;
    /**
     * Never set here, so both getters always give 0; Boxing's own option lets the caller set a
     * maximum size.
     */
    private int mMaxWidth;
    private int mMaxHeight;

    public BoxingCropOption(Uri destination) {
        mDestination = destination == null ? null : destination.toString();
    }

    public BoxingCropOption aspectRatio(float x, float y) {
        mAspectRatioX = x;
        mAspectRatioY = y;
        return this;
    }

    public float getAspectRatioX() {
        return mAspectRatioX;
    }

    public float getAspectRatioY() {
        return mAspectRatioY;
    }

    /** 0 means no limit. */
    public int getMaxWidth() {
        return mMaxWidth;
    }

    /** 0 means no limit. */
    public int getMaxHeight() {
        return mMaxHeight;
    }

    public Uri getDestination() {
        return mDestination == null ? null : Uri.parse(mDestination);
    }
}
