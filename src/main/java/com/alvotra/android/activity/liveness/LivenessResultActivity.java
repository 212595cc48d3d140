/*
 * Shows the outcome of a face liveness check and, when the check passed, uploads its delta and
 * images before reporting success. Each outcome method sets mResultState and toggles the loading
 * view, result layout and button. onClickGotIt then uses that state to retry the upload, relaunch
 * the detection screen, or broadcast the state and finish. A retry count kept in PreferenceManager
 * caps retries. Upload replies arrive through UploadCallback and are posted to the activity's
 * handler before views change.
 */
package com.alvotra.android.activity.liveness;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.common.view.PageLoadingView;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.UserApi;
import com.alvotra.android.util.AppInfoUtils;
import com.alvotra.android.util.Utils;
import com.alvotra.common.BaseActivity;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.net.impl.Data;
import com.alvotra.common.net.AlvoTraResponse;
import com.megvii.livenesslib.FaceIDDataStructSerializable;
import com.megvii.livenesslib.LivenessActivity;

import java.lang.reflect.Type;

public class LivenessResultActivity extends BasePPActivity {

    /**
     * onActivityResult matches this code when a relaunched detection returns.
     */
    public static final int REQUESTCODE_LIVENESS = 0x1001;
    public static final String EXTRA_RESULT = "result";
    /**
     * Prefixing the package name gives the broadcast action an app-specific string.
     */
    public static final String ACTION_LIVENESS_RESULT = AppInfoUtils.getPackageName() + ".ACTION_LIVENESS_RESULT";

    /**
     * goBack2SubmitOrder sends the current state as the broadcast intent's flags.
     */
    public static final int RESULT_FAILED_FACE = 0x01;
    public static final int RESULT_FAILED_UPLOAD = 0x02;
    public static final int RESULT_UPLOADING = 0x03;
    public static final int RESULT_SUCCESS = 0x04;

    /**
     * checkMaxRetryCount turns true only when the stored count exceeds this value.
     * LivenessTipActivity resets the count to 0, and each retry adds 1 after launching. Counts 0
     * through 5 still offer a retry, so six retries run before the screen only offers to finish.
     */
    private static final int MAX_RETRY_COUNT = 5;

    @BindView(R.id.im_result)
    ImageView mImResult;
    @BindView(R.id.btn_got_it)
    Button mBtnGotIt;
    @BindView(R.id.tv_result)
    TextView mTvResultTip;
    @BindView(R.id.loading_view)
    PageLoadingView mLayoutLoadingView;
    @BindView(R.id.layout_result)
    View mLayoutResult;

    /**
     * bindData reads this field without a null check, so it must be set before onCreate reaches
     * bindData.
     */
    @BaseActivity.SavedInstanceState(EXTRA_RESULT)
    private FaceIDDataStructSerializable mFaceIDDataStructSerializable;

    private int mResultState;

    // 如果活体检测已经成功，需要上传再次检测成功才算成功
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveness_result);
        ButterKnife.bind(this);
        bindData();
    }

    /**
     * Runs from onCreate and again from onActivityResult after a new detection, so the screen
     * rebuilds from the latest result.
     */
    private void bindData() {
        setHeaderTitle(R.string.liveness_title);
        if (mFaceIDDataStructSerializable.result) {
            requestUploading();
        } else {
            requestFailed();
        }
    }

    /**
     * 活体检测失败
     */
    private void requestFailed() {
        mResultState = RESULT_FAILED_FACE;
        mBtnGotIt.setVisibility(View.VISIBLE);
        mLayoutLoadingView.setVisibility(View.GONE);
        mLayoutResult.setVisibility(View.VISIBLE);
        // With retries exhausted, the button only finishes, and the continue tip replaces the
        // retry prompt.
        if (checkMaxRetryCount()) {
            mBtnGotIt.setText(R.string.button_got_it);
            mTvResultTip.setText(R.string.liveness_result_failed_continue_tip);
        } else {
            mBtnGotIt.setText(R.string.button_retry);
            mTvResultTip.setText(R.string.liveness_result_failed_tip);
        }
        mImResult.setImageResource(R.drawable.ic_liveness_result_fail);
    }

    private void requestSuccess(String msg) {
        mResultState = RESULT_SUCCESS;
        mBtnGotIt.setVisibility(View.VISIBLE);
        mLayoutLoadingView.setVisibility(View.GONE);
        mLayoutResult.setVisibility(View.VISIBLE);
        mBtnGotIt.setText(R.string.button_got_it);
        // An empty server message falls back to the default success text.
        if (Utils.isEmpty(msg)) {
            msg = getString(R.string.liveness_result_success_tip);
        }
        mTvResultTip.setText(msg);
        mImResult.setImageResource(R.drawable.ic_liveness_result_success);
    }

    private void requestUploadFailed(String msg) {
        mResultState = RESULT_FAILED_UPLOAD;
        mBtnGotIt.setVisibility(View.VISIBLE);
        mLayoutLoadingView.setVisibility(View.GONE);
        mLayoutResult.setVisibility(View.VISIBLE);
        if (checkMaxRetryCount()) {
            mBtnGotIt.setText(R.string.button_got_it);
            mTvResultTip.setText(R.string.liveness_result_failed_continue_tip);
        } else {
            mBtnGotIt.setText(R.string.button_retry);
            // msg is the server text or, if that was empty, the default upload-failed text chosen
            // in onFailed.
            mTvResultTip.setText(msg);
        }
        mImResult.setImageResource(R.drawable.ic_liveness_result_fail);
    }

    /**
     * Hiding the button while uploading keeps onClickGotIt from firing until a callback changes
     * the state.
     */
    private void requestUploading() {
        mResultState = RESULT_UPLOADING;
        mBtnGotIt.setVisibility(View.GONE);
        mLayoutLoadingView.setVisibility(View.VISIBLE);
        mLayoutResult.setVisibility(View.GONE);
        new UserApi().uploadFace(mFaceIDDataStructSerializable.delta, mFaceIDDataStructSerializable.images, new UploadCallback());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_LIVENESS) {
            if (resultCode == RESULT_OK) {
                // Only RESULT_OK rebuilds the screen; a cancelled detection leaves the previous
                // state and views.
                mFaceIDDataStructSerializable = (FaceIDDataStructSerializable) data.getSerializableExtra(EXTRA_RESULT);
                bindData();
            }
        }
    }

    public void onClickGotIt(View v) {
        // The count is read once here and stored as retryCount + 1 only after a retry starts.
        int retryCount = PreferenceManager.getLivenessRetryCount();
        if (mResultState == RESULT_SUCCESS) {
            goBack2SubmitOrder();
        } else if (mResultState == RESULT_FAILED_UPLOAD) {
            if (!checkMaxRetryCount()) {
                requestUploading();
                // The upload is asynchronous, so requestUploadFailed sees this incremented count
                // when it later checks the limit.
                PreferenceManager.setLivenessRetryCount(retryCount + 1);
            } else {
                goBack2SubmitOrder();
            }
        } else if (mResultState == RESULT_FAILED_FACE) {
            if (!checkMaxRetryCount()) {
                startActivityForResult(new Intent(this, LivenessActivity.class), REQUESTCODE_LIVENESS);
                PreferenceManager.setLivenessRetryCount(retryCount + 1);
            } else {
                goBack2SubmitOrder();
            }
        }
    }

    private boolean checkMaxRetryCount() {
        int retryCount = PreferenceManager.getLivenessRetryCount();
        return retryCount > MAX_RETRY_COUNT;
    }

    private void goBack2SubmitOrder() {
        Intent intent = new Intent(ACTION_LIVENESS_RESULT);
        // The state travels in the intent's flags field rather than in an extra.
        intent.setFlags(mResultState);
        sendBroadcast(intent);
        finish();
    }

    class UploadCallback extends ApiRequestImpl<Data> {
        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<Data>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<Data> response) {
            // If the activity's handler or context is gone, the reply is dropped and no view is
            // touched.
            if (LivenessResultActivity.this.getHandler() == null || LivenessResultActivity.this.mContext == null) return;
            final String msg = response.getData().getMsg();
            // Posting through the handler runs the view update on that handler's thread instead of
            // the callback's.
            LivenessResultActivity.this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    requestSuccess(msg);
                }
            });
        }

        @Override
        public void onFailed(String message) {
            if (LivenessResultActivity.this.getHandler() == null || LivenessResultActivity.this.mContext == null) return;
            final String msg = TextUtils.isEmpty(message) ? LivenessResultActivity.this.mContext.getString(R.string.liveness_result_upload_failed_tip) : message;
            LivenessResultActivity.this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    requestUploadFailed(msg);
                }
            });
        }

    }

}
