/*
 * Loading dialog with an animated image and a message line, which BaseFragment shows and hides.
 * show, dismiss and setMessage may be called from any thread; off the main thread they are posted
 * to it. A showing flag, set when the dialog is committed and cleared in onDismiss, turns repeated
 * show calls into no-ops. A message set before the view exists is stored and applied when the view
 * is inflated.
 */
package com.alvotra.common.view.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alvotra.common.R;
import com.alvotra.common.databinding.SkeletonLayoutLoadingBinding;

public class ProgressDialogFragment extends DialogFragment {
    private AnimationDrawable animationDrawable;
    private String message;
    private SkeletonLayoutLoadingBinding mBinding;
    private boolean showing;
    /**
     * Bound to the main looper so calls from worker threads run their UI work on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.common_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.skeleton_layout_loading, container, false);
        // The layout's image drawable is cast to AnimationDrawable, so the animation starts on
        // every view creation.
        animationDrawable = (AnimationDrawable) mBinding.ivLoading.getDrawable();
        animationDrawable.start();
        // Applies a message that setMessage stored before the binding existed.
        mBinding.tvLoading.setText(message);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // A dim amount of zero leaves the screen behind the dialog undarkened.
            params.dimAmount = 0.0f;
            window.setAttributes(params);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showDialog(manager, tag);
        } else {
            mainHandler.post(() -> showDialog(manager, tag));
        }
    }

    private void showDialog(@NonNull FragmentManager manager, @Nullable String tag) {
        // The flag is set before committing, so a second call before onDismiss is ignored. Commits
        // are skipped after state is saved, because committing then would throw.
        if (!showing && !manager.isStateSaved()) {
            showing = true;
            // 未设置过tag时立即同步显示
            if (getTag() == null) {
                // showNow commits synchronously, so the fragment is in the manager before this
                // method returns.
                super.showNow(manager, tag);
            } else {
                super.show(manager, tag);
            }
        }
    }

    @Override
    public void dismiss() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dismissDialog();
        } else {
            mainHandler.post(this::dismissDialog);
        }
    }

    /**
     * dismissAllowingStateLoss avoids a throw if state was already saved; with no manager, only
     * the raw dialog is closed. The animation is stopped in both cases.
     */
    private void dismissDialog() {
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        } else {
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        }
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    /**
     * Reflects the flag, not the window: it is true from the moment showDialog commits, before the
     * dialog appears.
     */
    public boolean isShowing() {
        return showing;
    }

    public void setMessage(String message) {
        this.message = message;
        if (mBinding != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                mBinding.tvLoading.setText(message);
            } else {
                // The view update is posted, but the field is assigned immediately, so a later
                // onCreateView still uses the new text.
                mainHandler.post(() -> mBinding.tvLoading.setText(message));
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reset here so the next show call passes the guard in showDialog.
        showing = false;
    }
}
