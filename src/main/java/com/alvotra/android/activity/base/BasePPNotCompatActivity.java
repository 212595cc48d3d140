/*
 * Base activity that restores state through BaseActivity.restoreInstanceState, runs initViews and
 * initData after setContentView(int), and passes mAutoGotoEntity to started activities as the
 * "goto" extra. It also offers toasts that can be posted from any thread and a liveness check for
 * activities.
 */
package com.alvotra.android.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.alvotra.android.ui.common.other.CommonToast;
import com.alvotra.common.AutoGotoEntity;
import com.alvotra.common.BaseActivity;

public class BasePPNotCompatActivity extends Activity {

    protected BasePPNotCompatActivity mContext = null;
    protected AutoGotoEntity mAutoGotoEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // A recreated activity restores from its saved bundle; a first launch restores from the
        // intent extras instead.
        if (savedInstanceState != null) {
            BaseActivity.restoreInstanceState(this, savedInstanceState);
        } else {
            BaseActivity.restoreInstanceState(this, getIntent().getExtras());
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The hooks run after the layout is inflated, so views can be looked up; only this
        // setContentView overload calls them, once per call.
        this.initViews();
        this.initData();
    }

    protected void initViews() {

    }

    protected void initData() {

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Here the extra is written even when mAutoGotoEntity is null, so "goto" is present in the
        // started activity either way.
        if (!intent.hasExtra("goto")) {
            intent.putExtra("goto", mAutoGotoEntity);
        }
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivity(Intent intent) {
        // An existing "goto" extra is never replaced, and a null entity is not added.
        if (!intent.hasExtra("goto")) {
            final AutoGotoEntity goTEntity = mAutoGotoEntity;
            if (goTEntity != null) intent.putExtra("goto", goTEntity);
        }
        super.startActivity(intent);
    }

    public void showToast(final int msgId) {
        // runOnUiThread runs at once on the UI thread and posts otherwise, so this can be called
        // from background threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonToast.show(mContext, msgId);
            }
        });
    }

    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonToast.show(mContext, msg);
            }
        });
    }

    public static <T extends Activity> boolean isActivityAlive(T activity) {
        // isDestroyed exists only from API 17, hence the check against JELLY_BEAN (16); older
        // versions rely on isFinishing alone.
        if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && activity.isDestroyed())) {
            return false;
        } else {
            return true;
        }
    }

}
