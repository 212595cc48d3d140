/*
 * Base fragment that keeps the host Context while attached, moves the fitsSystemWindows flag onto
 * the visible fragment's chosen view, and reuses one loading dialog in the child fragment manager.
 * Subclasses opt into window-inset handling by overriding fitSystemWindowsView. Rx streams are
 * scoped through the two RxLifecycle transformers this class provides.
 */
package com.alvotra.common.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.common.net.RXLifeCycleUtil;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 *   基类Fragment
 */
public class BaseFragment extends RxFragment implements RXLifeCycleUtil.RXLifeCycleInterface {
    /**
     * Non-null only between onAttach and onDetach, so subclass code running outside that window
     * reads null.
     */
    public Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onDetach() {
        // Cleared before the base detach so the fragment holds no reference to the host once it
        // leaves.
        mContext = null;
        super.onDetach();
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A restored fragment has a new view without the flag, so it is set again unless the
        // fragment comes back hidden.
        fitSystemWindows(savedInstanceState == null || !isHidden());
    }

    /**
     * When sibling fragments are swapped with hide and show, only the shown one keeps the flag, so
     * insets go to the visible content.
     */
    @CallSuper
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        fitSystemWindows(!hidden);
    }

    /**
     * 设置fitSystemWindow
     */
    private void fitSystemWindows(boolean fitsSystemWindows) {
        View v = fitSystemWindowsView();
        if (v != null) {
            v.setFitsSystemWindows(fitsSystemWindows);
            // Changing the flag alone does not re-dispatch insets, so a new pass is requested for
            // the change to take effect now.
            v.requestApplyInsets();
        }
    }

    /**
     * Returning null makes both the view-created and hidden-changed paths do nothing; subclasses
     * return the view that should receive the flag.
     */
    protected View fitSystemWindowsView() {
        return null;
    }

    /**
     * 设置进度条
     */
    private ProgressDialogFragment mProgressDialog;

    /**
     * Defaults to a fixed loading message and a dialog the user can cancel.
     */
    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void showProgressDialog(String message) {
        showProgressDialog(message, true);
    }

    /**
     * One dialog instance is created lazily and reused; the call is skipped unless the fragment is
     * added and not being removed, because the child fragment manager is only usable then.
     */
    public void showProgressDialog(String message, boolean cancelable) {
        if (isAdded() && !isRemoving()) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialogFragment();
            }
            mProgressDialog.setMessage(message);
            mProgressDialog.setCancelable(cancelable);
            mProgressDialog.show(getChildFragmentManager(), ProgressDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Dismisses only if the dialog's own showing flag is set, so calling this without a prior show
     * is harmless.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            if (isAdded() && !isRemoving()) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        }
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntil() {
        // Streams end at DESTROY_VIEW, so they stop touching views when the view is torn down even
        // though the fragment instance may live on.
        return this.bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindLifeCycle() {
        // RxLifecycle ends the stream at the event that pairs with the current one, e.g. a
        // subscription made in onStart stops at onStop.
        return this.bindToLifecycle();
    }
}
