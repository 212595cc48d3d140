// Stand-in for lib_zxing (modified fork): the scan screen; there is no camera, so frames come only through onFrame, decoded with zxing core.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * No camera is opened here, unlike lib_zxing's CaptureFragment. The view holds only the layout
 * named by the LAYOUT_ID argument and a tip line at the bottom, and nothing is scanned until
 * onFrame is called.
 */
public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback mCallback;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mScanCode = true;
    private String mTip;
    private TextView mTipView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        Bundle args = getArguments();
        int layoutId = args == null ? 0 : args.getInt(CodeUtils.LAYOUT_ID, 0);
        if (layoutId != 0) inflater.inflate(layoutId, root, true);
        if (mTip == null && args != null) mTip = args.getString(CodeUtils.TIP);
        mTipView = new TextView(inflater.getContext());
        mTipView.setTextColor(Color.WHITE);
        mTipView.setGravity(Gravity.CENTER);
        mTipView.setText(mTip);
        root.addView(mTipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback callback) {
        mCallback = callback;
    }

    /** Handler of the scan loop; messages to it (e.g. "decode failed, resume") need no camera work here. */
    public Handler getHandler() {
        return mHandler;
    }

    /** true scans codes, false takes whole frames (photos); the tip text changes with it. */
    public void setScanType(boolean scanCode, String tip) {
        mScanCode = scanCode;
        mTip = tip;
        if (mTipView != null) mTipView.setText(tip);
    }

    /**
     * Stand-in only: hands one camera frame to the scanner. In code mode a found code is reported
     * (frames without one are skipped, as a live scanner does); in photo mode the frame itself is.
     */
    public boolean onFrame(Bitmap frame) {
        if (mCallback == null || frame == null) return false;
        String text = mScanCode ? CodeUtils.decode(frame) : "";
        if (text == null) return false;
        mCallback.onAnalyzeSuccess(frame, text);
        return true;
    }
}
