/*
 * Swaps views when the WebView enters or leaves full-screen video. onShowCustomView hides the
 * normal content, puts the player view in the video layout and keeps WebView's callback.
 * onHideCustomView undoes those steps in reverse, tells WebView the view is gone and clears the
 * stored state. isVideoFullscreen records which state is active, so a hide with no earlier show
 * does nothing, and onBackPressed uses it to turn back into a hide. The optional toggle callback
 * runs after the views have changed.
 */
package com.alvotra.android.util;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Chrome client that plays a page's full-screen video in the activity's video layout in place of
 * the normal content.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    /** Told when the video enters or leaves full screen. */
    public interface ToggledFullscreenCallback {
        /**
         * The argument is true on entering full screen and false on leaving it.
         */
        void toggledFullscreen(boolean fullscreen);
    }

    /**
     * This view is hidden while the video plays and may be null.
     */
    private final View activityNonVideoView;
    /**
     * Without this container, full screen is refused.
     */
    private final ViewGroup activityVideoView;
    /**
     * This view is shown while the video loads and may be null.
     */
    private final View loadingView;
    private final WebView webView;

    private boolean isVideoFullscreen;
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView,
                                       View loadingView, WebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public boolean isVideoFullscreen() {
        return isVideoFullscreen;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (activityVideoView == null) {
            // With nowhere to show the video, WebView is told right away that the view is hidden,
            // and the full-screen flag stays false.
            callback.onCustomViewHidden();
            return;
        }
        isVideoFullscreen = true;
        videoView = view;
        videoViewCallback = callback;
        if (activityNonVideoView != null) {
            // INVISIBLE, unlike GONE, keeps the content's layout space.
            activityNonVideoView.setVisibility(View.INVISIBLE);
        }
        // The player fills the container.
        activityVideoView.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is ignored, and this behaves like the two-argument form.
        onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        // This guard makes a stray or repeated hide harmless.
        if (!isVideoFullscreen) {
            return;
        }
        isVideoFullscreen = false;
        if (activityVideoView != null) {
            activityVideoView.setVisibility(View.INVISIBLE);
            // This removes the view stored by onShowCustomView.
            activityVideoView.removeView(videoView);
        }
        if (activityNonVideoView != null) {
            activityNonVideoView.setVisibility(View.VISIBLE);
        }
        if (videoViewCallback != null) {
            // The callback lets WebView leave full screen; it runs after the views are restored.
            videoViewCallback.onCustomViewHidden();
        }
        // The references are cleared so the next show starts from an empty state.
        videoView = null;
        videoViewCallback = null;
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        }
        // Without a loading view, this falls back to WebChromeClient's default.
        return super.getVideoLoadingProgressView();
    }

    /** File chooser of old WebViews (before Lollipop); subclasses pick the file. */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        // Passing null at once reports that no file was chosen, so the page is not left waiting.
        uploadFile.onReceiveValue(null);
    }

    /** Leaves full screen on back; returns whether the back press was used. */
    public boolean onBackPressed() {
        // Back is consumed only while the video is full screen; otherwise the caller handles it.
        if (isVideoFullscreen) {
            onHideCustomView();
            return true;
        }
        return false;
    }
}
