// Stand-in for Google's cameraview sample CameraView: keeps state and callbacks; there is no camera, so takePicture delivers only a picture fed by setPictureData.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Flash mode is only stored, and start and stop only flip a flag and call the callbacks, whereas
 * the library opens and releases the device camera.
 */
public class CameraView extends FrameLayout {

    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_AUTO = 3;

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private final List<Callback> mCallbacks = new ArrayList<>();
    private boolean mOpened;
    private int mFlash = FLASH_AUTO;
    private byte[] mPicture;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void addCallback(Callback callback) {
        if (callback != null) mCallbacks.add(callback);
    }

    public void start() {
        if (mOpened) return;
        mOpened = true;
        for (Callback c : new ArrayList<>(mCallbacks)) c.onCameraOpened(this);
    }

    public void stop() {
        if (!mOpened) return;
        mOpened = false;
        for (Callback c : new ArrayList<>(mCallbacks)) c.onCameraClosed(this);
    }

    public boolean isCameraOpened() {
        return mOpened;
    }

    public void setFlash(int flash) {
        mFlash = flash;
    }

    public int getFlash() {
        return mFlash;
    }

    /** Stand-in only: the JPEG bytes the next takePicture() hands to the callbacks. */
    public void setPictureData(byte[] jpeg) {
        mPicture = jpeg;
    }

    public void takePicture() {
        // Closed or without data, the call does nothing; the same bytes go out on every call until
        // setPictureData replaces them.
        if (!mOpened || mPicture == null) return;
        final byte[] data = mPicture;
        post(() -> {
            for (Callback c : new ArrayList<>(mCallbacks)) c.onPictureTaken(this, data);
        });
    }
}
