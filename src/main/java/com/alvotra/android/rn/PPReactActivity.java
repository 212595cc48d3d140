/*
 * Hosts the React Native screen reached at /app/rn. On create it either waits for a forced bundle
 * download to finish, showing a progress dialog and listening to RNAutoUpdater, or builds the
 * ReactInstanceManager at once and publishes itself through PPModuleBridge. Lifecycle, back and
 * menu-key events are forwarded to the manager once it exists. It keeps callback registries keyed
 * by request code, action name and RxBus event code, filled through the bridge. Activity results
 * and RxBus events are dispatched to the matching entry.
 */
package com.alvotra.android.rn;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.react.LifecycleState;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.alvotra.android.R;
import com.alvotra.android.rn.update.RNAutoUpdater;
import com.alvotra.android.rn.update.RNVersion;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.RxEvent;
import com.alvotra.common.view.activity.BaseActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

@Route(path = "/app/rn")
public class PPReactActivity extends BaseActivity implements DefaultHardwareBackBtnHandler, RNAutoUpdater.UpdateResultListener, View.OnClickListener {
    private ReactInstanceManager mReactInstanceManager;
    private ReactRootView mReactRootView;

    private View mLayoutError, mLayoutNative;
    private Button mBtnRetry;

    private Map<Integer, OnStartActivityForResultListener> mActivityForResultListeners;
    private Map<String, OnBroadcastResultListener> mBroadcastResultListeners;
    private SparseArray<OnRxBusEventListener> mRxBusEventListeners;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relaxes the thread policy to permit everything while this screen lives; onDestroy
        // replaces it with a detect-all policy.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .permitAll()
                .build());

        // Registries are created before initData, because loadReact exposes this activity through
        // the bridge and callers may register at once.
        mActivityForResultListeners = new HashMap<>();
        mBroadcastResultListeners = new HashMap<>();
        mRxBusEventListeners = new SparseArray<>();
        setContentView(R.layout.activity_rn);
        initViews();
        initData();
    }

    private void initViews() {
        mReactRootView = (ReactRootView) findViewById(R.id.layout_react);
        mLayoutNative = findViewById(R.id.layout_native);
        mLayoutError = findViewById(R.id.layout_error);
        mBtnRetry = (Button) findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    private void initData() {
        initEventBus();
        //如果是强制更新，判断是否已完成下载
        DataRNUpdate.RNPackage downloadingRNPackage = RNAutoUpdater.getInstance().getSyncDataVersion();
        int downloadStatus = RNAutoUpdater.getInstance().getDownloadState();
        // Waits only when all three hold: a pending package exists, it is forced (force 1) and it
        // is still downloading. An optional download, or a finished one, loads React immediately.
        if (downloadingRNPackage != null && downloadingRNPackage.getForce() == 1 && downloadStatus == RNVersion.STATE_DOWNLOADING) {
            mReactRootView.setVisibility(View.GONE);
            mLayoutNative.setVisibility(View.VISIBLE);
            mLayoutError.setVisibility(View.GONE);
            showProgressDialog(getString(R.string.rn_update_downloading));
            // Completion, failure and progress now arrive through updateFinishedSuccess,
            // updateFinishedFailed and updateProgress.
            RNAutoUpdater.getInstance().setUpdateResultListener(this);
        } else {
            mReactRootView.setVisibility(View.VISIBLE);
            mLayoutNative.setVisibility(View.GONE);
            loadReact();
        }
    }

    /**
     * Three subscriptions tied to this activity's lifecycle; each one feeds onRxBusEvent, which
     * picks the callback by the event's own code.
     */
    private void initEventBus() {
        RxBus.withActivity(this)
                .setEventCode(RxBusConstant.EVENT_CODE_CAR_LOCATION)
                .onNext(event -> onRxBusEvent(event))
                .create();
        RxBus.withActivity(this)
                .setEventCode(10000027)
                .onNext(event -> onRxBusEvent(event))
                .create();
        RxBus.withActivity(this)
                .setEventCode(RxBusConstant.EVENT_CODE_RN_LOGIN)
                .onNext(event -> onRxBusEvent(event))
                .create();
    }

    private void onRxBusEvent(RxEvent event) {
        // One callback per event code; SparseArray.get returns null when none is registered, so
        // unregistered events are ignored.
        OnRxBusEventListener listener = mRxBusEventListeners.get(event.getEventCode());
        if (listener != null) {
            listener.onResult(event);
        }
    }

    private void loadReact() {
        long startTime = System.currentTimeMillis();
        ReactInstanceManager.Builder builder = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setJSMainModuleName("index.android")
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED);
        for (ReactPackage rp : getPackages()) {
            builder.addPackage(rp);
        }
        // A downloaded bundle path takes priority; when the updater returns null, the bundle
        // packaged in the app assets is used.
        String bundleFile = this.getJSBundleFile();
        if (bundleFile != null) {
            builder.setJSBundleFile(bundleFile);
        } else {
            builder.setBundleAssetName("index.android.bundle");
        }
        mReactInstanceManager = builder.build();
        // Runs after build so anything reaching the manager through the bridge gets this new
        // instance.
        PPModuleBridge.getInstance().init(this);
        mReactRootView.startReactApplication(mReactInstanceManager, "PPReactApp", null);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Called by React Native when JavaScript does not handle back, so the normal activity back
        // behaviour runs.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the updater listener so a late download result does not call back into this
        // destroyed activity.
        RNAutoUpdater.getInstance().setUpdateResultListener(null);
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy();
        }
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .build());
    }

    @Override
    public void onBackPressed() {
        // Back goes to JavaScript first; while still waiting for a forced download there is no
        // manager, and the activity handles back itself.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
        } else {
            onBack();
        }
    }

    public void onBack() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key opens the React dev options when a manager exists and consumes the event by
        // returning true.
        if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
            mReactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Nullable
    protected String getJSBundleFile() {
        // Null when the updater has no downloaded bundle, which makes loadReact fall back to the
        // asset bundle.
        return RNAutoUpdater.getInstance().getBundleDir();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback stays registered after firing; registering again with the same key replaces
        // it.
        OnStartActivityForResultListener listener = mActivityForResultListeners.get(requestCode);
        if (listener != null) {
            listener.onResult(resultCode);
        }
    }

    /**
     * A list of packages used by the app. If the app uses additional views
     * or modules besides the default ones, add more packages here.
     */
    protected List<ReactPackage> getPackages() {
        return Arrays.<ReactPackage>asList(
                new MainReactPackage(),
                new PPReactPackage()
        );
    }

    public void registActivityResultCallback(int requestCode, OnStartActivityForResultListener callback) {
        mActivityForResultListeners.put(requestCode, callback);
    }

    public void registBroadcastResultCallback(String actionName, OnBroadcastResultListener callback) {
        mBroadcastResultListeners.put(actionName, callback);
    }

    public void registerRxBusEventCallback(int eventCode, OnRxBusEventListener callback) {
        mRxBusEventListeners.put(eventCode, callback);
    }

    public ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }

    @Override
    public void updateFinishedSuccess() {
        // Updater callbacks are posted to the UI thread, and the view changes below are skipped
        // when the activity is finishing.
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            // onResume already ran while the manager was null, so the new manager is resumed here
            // by hand.
            loadReact();
            if (mReactInstanceManager != null) {
                mReactInstanceManager.onHostResume(this, this);
            }
            hideProgressDialog();
            mLayoutNative.setVisibility(View.GONE);
            mReactRootView.setVisibility(View.VISIBLE);
        });

    }

    @Override
    public void updateFinishedFailed() {
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            hideProgressDialog();
            // The error layout offers the retry button handled in onClick.
            mLayoutError.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void updateProgress(int progress) {
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            // The message is updated only while the dialog is showing, formatted with the progress
            // value.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.setMessage(getString(R.string.rn_update_downloading_progress, progress));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_retry) {//重新下载
            //重新测试更新
            RNAutoUpdater.getInstance().checkAndDownload();
            mLayoutError.setVisibility(View.GONE);
            showProgressDialog(getString(R.string.rn_update_downloading_progress, 0));
        }
    }

    /**
     * The callback gets only the result code; the result Intent is not passed on.
     */
    public interface OnStartActivityForResultListener {
        void onResult(int resultCode);
    }

    public interface OnBroadcastResultListener {
        void onResult(Intent intent);
    }

    public interface OnRxBusEventListener {
        void onResult(RxEvent event);
    }
}
