// Stand-in for Boxing: what the picker should offer (single/multiple pictures, camera entry, limit, crop).
package com.bilibili.boxing.model.config;

import java.io.Serializable;

/**
 * Serializable here, where Boxing's own config is Parcelable.
 */
public class BoxingConfig implements Serializable {

    public enum Mode {
        SINGLE_IMG, MULTI_IMG, VIDEO
    }

    private final Mode mMode;
    private int mCameraRes;
    private int mMaxCount = 9;
    private BoxingCropOption mCropOption;

    public BoxingConfig(Mode mode) {
        mMode = mode;
    }

    public BoxingConfig needCamera(int cameraRes) {
        mCameraRes = cameraRes;
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        if (count > 0) mMaxCount = count;
        return this;
    }

    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        mCropOption = cropOption;
        return this;
    }

    public Mode getMode() {
        return mMode;
    }

    public boolean isNeedCamera() {
        return mCameraRes != 0;
    }

    public int getMaxCount() {
        return mMode == Mode.MULTI_IMG ? mMaxCount : 1;
    }

    public BoxingCropOption getCropOption() {
        return mCropOption;
    }
}
