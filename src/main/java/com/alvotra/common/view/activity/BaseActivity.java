/*
 * Base for the app's screens. It binds Rx streams to the activity lifecycle through the
 * RXLifeCycleInterface methods and shows or hides one shared progress dialog. On create it copies
 * the launching intent's extras into the fields marked for restoring. The dialog is hidden in
 * onDestroy before the superclass tears the activity down.
 */
package com.alvotra.common.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.view.fragment.ProgressDialogFragment;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * 基类Activity：RxLifecycle 绑定、加载框，以及从启动 Intent 还原 SavedInstanceState 注解字段。
 */
public class BaseActivity extends RxAppCompatActivity implements RXLifeCycleUtil.RXLifeCycleInterface {

    /**
     * Set to this in onCreate and null before then.
     */
    protected Context mContext;

    /**
     * Created by the first showProgressDialog call and reused for the life of the activity.
     */
    protected ProgressDialogFragment mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Fields annotated with SavedInstanceState are filled from the launching intent's extras.
        restoreInstanceState(this, getIntent() != null ? getIntent().getExtras() : null);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so that a dialog still on screen is not left attached
        // to a destroyed host.
        hideProgressDialog();
        super.onDestroy();
    }

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void showProgressDialog(String message) {
        showProgressDialog(message, true);
    }

    public void showProgressDialog(String message, boolean cancelable) {
        // A finishing or destroyed activity can no longer show a fragment dialog, so the call is
        // dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // One dialog instance is reused, so message and cancelable are overwritten on each call.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialogFragment();
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(cancelable);
        // The tag is the class simple name, so every show uses the same tag.
        mProgressDialog.show(getSupportFragmentManager(), ProgressDialogFragment.class.getSimpleName());
    }

    public void hideProgressDialog() {
        // Does nothing if no dialog was ever created or it is not currently showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 还原 com.alvotra.common.BaseActivity.SavedInstanceState 注解的字段值
     */
    public static void restoreInstanceState(Object object, Bundle bundle) {
        // The bundle may be null, as it is in onCreate when there is no intent.
        com.alvotra.common.BaseActivity.restoreInstanceState(object, bundle);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntil() {
        // Streams composed with this end at DESTROY, whatever lifecycle event they were subscribed
        // at.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindLifeCycle() {
        // Unlike bindUntil, this ends at the event opposite to the one at subscription time; for
        // example, a stream subscribed in onStart ends in onStop.
        return bindToLifecycle();
    }
}
