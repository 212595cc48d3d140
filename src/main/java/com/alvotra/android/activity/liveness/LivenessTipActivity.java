/*
 * Prepares a liveness check by resetting the retry count and fetching the detection license on a
 * background thread. The thread reports the result to TipHandler, which shows a failure dialog
 * when no license is cached. The button launches LivenessActivity. A successful detection forwards
 * its extras to LivenessResultActivity and finishes. A cancelled detection, or confirming the
 * failure dialog, broadcasts RESULT_FAILED_FACE and finishes.
 */
package com.alvotra.android.activity.liveness;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.common.controller.PreferenceManager;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;

import java.lang.ref.WeakReference;

public class LivenessTipActivity extends BasePPActivity {

    public static final int REQUESTCODE_LIVENESS = 0x1001;

    public static final int HANDLER_SUCCESS = 0x0001;
    public static final int HANDLER_FAILED = 0x0002;

    private TipHandler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveness_tip);
        bindData();
    }

    private void bindData() {
        mHandler = new TipHandler(this);
        setHeaderTitle(R.string.liveness_title);
        // Resetting to 0 gives LivenessResultActivity a full set of retries each time this screen
        // opens.
        PreferenceManager.setLivenessRetryCount(0);
        // The license fetch goes over the network, so it runs off the main thread and reports
        // through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Manager manager = new Manager(LivenessTipActivity.this);
                LivenessLicenseManager licenseManager = new LivenessLicenseManager(LivenessTipActivity.this);
                manager.registerLicenseManager(licenseManager);
                manager.takeLicenseFromNetwork(PreferenceManager.getUUID());
                // The code treats a positive cached-license check as success and zero or less as
                // failure.
                if (licenseManager.checkCachedLicense() > 0) {
                    // HANDLER_SUCCESS reaches only the default case, so nothing changes and the
                    // user proceeds with the button.
                    mHandler.sendEmptyMessage(HANDLER_SUCCESS);
                } else {
                    mHandler.sendEmptyMessage(HANDLER_FAILED);
                }
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_LIVENESS) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(this, LivenessResultActivity.class);
                // The detection's extras are forwarded unchanged to the result screen.
                intent.putExtras(data.getExtras());
                startActivity(intent);
                finish();
            } else {
                faceFailed();
            }
        }
    }

    private void faceFailed() {
        Intent intent = new Intent(LivenessResultActivity.ACTION_LIVENESS_RESULT);
        // Uses the same action and flag value that LivenessResultActivity broadcasts for a failed
        // face check.
        intent.setFlags(LivenessResultActivity.RESULT_FAILED_FACE);
        sendBroadcast(intent);
        finish();
    }

    public void onClickGotIt(View v) {
        startActivityForResult(new Intent(this, LivenessActivity.class), REQUESTCODE_LIVENESS);
    }

    private void showAuthFailedDialog() {
        CommonDialog commonDialog = new CommonDialog(this, R.string.dialog_title_alert, R.string.liveness_auth_failed_dialog);
        commonDialog.setBtnOkText(R.string.button_got_it).setBtnOkListener(new CommonBaseDialog.CommonDialogListener() {
            @Override
            public void onClick(View view) {
                faceFailed();
            }
        });
        commonDialog.show();
    }

    static class TipHandler extends Handler {

        /**
         * A weak reference keeps queued messages from holding a finished activity in memory.
         */
        final WeakReference<LivenessTipActivity> outer;

        TipHandler(LivenessTipActivity outer) {
            this.outer = new WeakReference<>(outer);
        }

        @Override
        public void handleMessage(Message msg) {
            LivenessTipActivity outer = this.outer.get();
            // isDestroyed needs API 17, hence the version check. Once the activity is gone, all
            // queued messages are dropped.
            if (outer == null || outer.isFinishing() || (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && outer.isDestroyed())) {
                this.removeCallbacksAndMessages(null);
                return;
            }

            switch (msg.what) {
                case HANDLER_FAILED:
                    outer.showAuthFailedDialog();
                    break;

                default:
                    break;
            }

        }

    }

}
