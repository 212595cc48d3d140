/*
 * Shows an incoming chat text message as a full-width overlay banner at the top of the screen and
 * removes it five seconds after the latest message. Each show is posted to the main looper. There
 * the view is created and added on first use, or updated in place, and any pending dismissal is
 * replaced by a new one. The dismissal removes the view and clears the field, so the next message
 * builds a fresh window. View work and the dismiss timer share one main-thread handler.
 */
package com.alvotra.android.manager;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.widget.ToastView;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ToastViewFactory {

    /**
     * Bundle key under which callers store the parcelable message to show.
     */
    public static final String EXTRA_RC_MESSAGE = "extra_rc_message";

    /**
     * Lazily created shared instance; the public constructor still allows other instances, each
     * with its own view and handler.
     */
    private static ToastViewFactory mInstance;
    private WindowManager.LayoutParams mWindowParams;
    private ToastView mToastView;
    private Handler mHandler ;
    private ToastShowRunnable mToastThread ;

    public ToastViewFactory() {
        mWindowParams = new WindowManager.LayoutParams();
        // Bound to the main looper, so view and window calls run on the UI thread whichever thread
        // calls showToastView.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public synchronized static ToastViewFactory getInstance() {
        if (null == mInstance) {
            mInstance = new ToastViewFactory();
        }
        return mInstance;
    }

    public synchronized void showToastView(final Bundle bundle) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without overlay permission on Android M and later the message is dropped silently,
            // before anything is posted.
            if(!Settings.canDrawOverlays(AlvoTraApplication.getContext()))
                return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only text messages with non-empty content are shown; other types or empty text
                // leave any current banner and its timer unchanged.
                Message message = bundle.getParcelable(EXTRA_RC_MESSAGE);
                if (message == null)
                    return;

                String content = null;

                if (message.getContent() instanceof TextMessage) {
                    content = ((TextMessage) message.getContent()).getContent();
                }

                if (TextUtils.isEmpty(content))
                    return;

                if (null == mToastView) {
                    mToastView = new ToastView(AlvoTraApplication.getContext());
                    // Application overlay type on Android O and later, phone window type before
                    // that; both depend on the overlay permission checked above.
                    mWindowParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
                    mWindowParams.format = PixelFormat.RGBA_8888;
                    // The banner never takes focus, and touches outside it pass through to the
                    // windows below.
                    mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                    mWindowParams.gravity = Gravity.LEFT | Gravity.TOP;
                    mWindowParams.x = 0;
                    mWindowParams.y = 0;
                    mWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    mToastView.setText(content);

                    WindowManager windowManager = (WindowManager) AlvoTraApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
                    windowManager.addView(mToastView, mWindowParams);
                } else {
                    mToastView.setText(content);
                    WindowManager windowManager = (WindowManager) AlvoTraApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
                    // Reusing the view keeps one banner on screen; only its text and bundle
                    // change.
                    windowManager.updateViewLayout(mToastView,mWindowParams);
                }
                mToastView.setBundle(bundle);
                mToastView.setClickable(false);

                // Cancelling the old dismissal restarts the timer, so a burst of messages keeps
                // the banner up until 5000 ms after the last one.
                if (null != mToastThread) {
                    mHandler.removeCallbacks(mToastThread);
                    mToastThread = null;
                }
                mToastThread = new ToastShowRunnable();
                mHandler.postDelayed(mToastThread, 5 * 1000);
            }
        });
    }

    /**
     * Dismissal task; clearing mToastView makes the next show add a new view instead of updating a
     * removed one.
     */
    class ToastShowRunnable implements Runnable {

        @Override
        public void run() {
            if (null != mToastView) {
                WindowManager windowManager = (WindowManager) AlvoTraApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager.removeView(mToastView);
                mToastView = null;
            }
        }
    }
}
