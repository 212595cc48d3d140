/*
 * Lets a web page pick one image through the Boxing picker, uploads it, and answers the page's
 * bridge callback with a success, error or cancel object. asyncExecute stores the callback and
 * opens the picker from the fragment. The hosting fragment must then pass its activity result into
 * doCallback. doCallback starts the upload on an IO thread and returns to the main thread, where
 * the first uploaded URL is sent back. The callback and the chosen path are kept in fields between
 * these steps.
 */
package com.alvotra.common.utils.js.action;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.alvotra.common.R;
import com.alvotra.common.view.fragment.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import tech.cylavik.component.uploadimage.UploadImageController;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.UploadImageAction;

public class BoxingUploadImageAction extends UploadImageAction {
    private static final String TAG = BoxingUploadImageAction.class.getSimpleName();
    /**
     * Marks picker results so that doCallback can tell them apart from other activity results that
     * reach the fragment.
     */
    private static final int REQUEST_CODE_FOR_BOXING = 1000;
    private static final int UPLOAD_STATUS_UPLOAD_FAILED = -1;   //上传失败
    private static final int UPLOAD_STATUS_UPLOAD_SUCCESS = 0;   //上传成功
    private static final int UPLOAD_STATUS_UPLOADING = 1;        //上传中
    /**
     * The fragment starts the picker and shows the progress dialog; the activity is taken from its
     * context in the constructor and used for liveness checks.
     */
    private BaseFragment mFragment;
    private Activity mActivity;
    /**
     * Holds the selected path; each successful pick clears it and adds the one new path.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    /**
     * Saved by showPhotoActivity and read later in doCallback, so only the most recent request
     * gets an answer.
     */
    private WVJBWebViewClient.WVJBResponseCallback mCallback;

    public BoxingUploadImageAction(BaseFragment fragment) {
        mFragment = fragment;
        mActivity = (Activity) mFragment.getContext();
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        // The passed activity is ignored; the checks and the picker use the activity taken from
        // the fragment.
        showPhotoActivity(callback);
    }

    private void showPhotoActivity(WVJBWebViewClient.WVJBResponseCallback callback) {
        // If the activity is gone, the callback is not stored and no response is ever sent for
        // this request.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mCallback = callback;
        toImgSelect(BoxingConfig.Mode.SINGLE_IMG, true);
    }

    public void toImgSelect(BoxingConfig.Mode mode, boolean needCamera) {
        BoxingConfig config = new BoxingConfig(mode);
        if (needCamera) {
            config.needCamera(R.drawable.ic_camera_white);
        }
        // Started from the fragment, so the result arrives in the fragment's onActivityResult,
        // which has to forward it to doCallback.
        Boxing.of(config).withIntent(mActivity, BoxingActivity.class).start(mFragment, REQUEST_CODE_FOR_BOXING);
    }

    public void doCallback(int requestCode, int resultCode, Intent data) {
        // Any other request or result code, such as a cancelled picker, gets the cancel response.
        // An OK result with no media sends nothing at all.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FOR_BOXING) {
            List<BaseMedia> medias = Boxing.getResult(data);
            if (medias != null && medias.size() > 0) {
                mImageList.clear();
                // Only the first media is uploaded; SINGLE_IMG mode allows one pick.
                mImageList.add(medias.get(0).getPath());
                if (mCallback != null) {
                    uploadImages(mCallback);
                }
            }
        } else {
            if (mCallback != null) {
                mCallback.callback(getCancelJsonObject());
            }
        }

    }

    private void uploadImages(WVJBWebViewClient.WVJBResponseCallback callback) {
        mFragment.showProgressDialog();
        uploadImagesPublicCloud(mImageList, result -> {
            // The listener runs on the main thread after the upload, so a finished activity drops
            // the result and leaves the dialog and callback untouched.
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }
            mFragment.hideProgressDialog();
            // The UPLOADING event matches neither branch, so it sends no response.
            if (result.status == UPLOAD_STATUS_UPLOAD_SUCCESS) {
                if (result.succeedUrls != null && result.succeedUrls.size() > 0 && !TextUtils.isEmpty(result.succeedUrls.get(0))) {
                    callback.callback(getSuccessJsonObject(result.succeedUrls.get(0)));
                } else {
                    callback.callback(getErrorJsonObject());
                }
            } else if (result.status == UPLOAD_STATUS_UPLOAD_FAILED) {
                callback.callback(getErrorJsonObject());
            }
        });
    }

    private void uploadImagesPublicCloud(List<String> filePaths, UploadImageListener listener) {
        // Emits two results in order: an UPLOADING event with done 0 and sum equal to the path
        // count, then the mapped final result.
        Observable.create((ObservableOnSubscribe<UploadImageResult>) emitter -> {
            UploadImageResult result = new UploadImageResult();
            result.status = UPLOAD_STATUS_UPLOADING;
            result.done = 0;
            result.sum = filePaths.size();
            emitter.onNext(result);
            // This is a blocking call, which is why the work is subscribed on the IO scheduler.
            UploadImageController.UploadImageResult uploadResult = UploadImageController.getInstance().uploadImages(filePaths, null, true);
            emitter.onNext(transferResult(uploadResult));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
                  listener::onUploadEvent,
                  e -> {
                      // An exception thrown during the upload reaches the listener as a FAILED
                      // result carrying the exception message.
                      UploadImageResult errorResult = new UploadImageResult();
                      errorResult.status = UPLOAD_STATUS_UPLOAD_FAILED;
                      errorResult.failReason = e.getMessage();
                      listener.onUploadEvent(errorResult);
                  }
          );
    }

    /**
     * Maps the controller's result code to a status and a user-facing message. For example,
     * SUCCESS with one URL gives status 0, sum 1, done 1 and that URL list.
     */
    private UploadImageResult transferResult(UploadImageController.UploadImageResult result) {
        UploadImageResult uploadImageResult = new UploadImageResult();
        switch (result.resultCode) {
            case UploadImageController.ERROR_CODE_UPLOAD_TO_KS_SERVER_FAILED: {
                uploadImageResult.status = UPLOAD_STATUS_UPLOAD_FAILED;
                uploadImageResult.failReason = "上传图片失败，请重试";
                uploadImageResult.failReasonCode = UploadImageController.ERROR_CODE_UPLOAD_TO_KS_SERVER_FAILED;
            }
            break;
            case UploadImageController.ERROR_CODE_GET_TOKEN_FAILED: {
                uploadImageResult.status = UPLOAD_STATUS_UPLOAD_FAILED;
                uploadImageResult.failReason = "获取图片服务器签名失败，请重试";
                uploadImageResult.failReasonCode = UploadImageController.ERROR_CODE_GET_TOKEN_FAILED;
            }
            break;
            case UploadImageController.ERROR_CODE_COMPRESS_FILE_FAILED: {
                uploadImageResult.status = UPLOAD_STATUS_UPLOAD_FAILED;
                uploadImageResult.failReason = "压缩图片文件失败，请重试";
                uploadImageResult.failReasonCode = UploadImageController.ERROR_CODE_COMPRESS_FILE_FAILED;
            }
            break;
            case UploadImageController.ERROR_CODE_FILE_NOT_EXIST: {
                uploadImageResult.status = UPLOAD_STATUS_UPLOAD_FAILED;
                uploadImageResult.failReason = "图片文件已被删除";
                uploadImageResult.failReasonCode = UploadImageController.ERROR_CODE_FILE_NOT_EXIST;
            }
            break;
            case UploadImageController.SUCCESS: {
                uploadImageResult.status = UPLOAD_STATUS_UPLOAD_SUCCESS;
                // The SUCCESS branch reads succeedUrlList without a null check.
                uploadImageResult.sum = result.succeedUrlList.size();
                uploadImageResult.done = result.succeedUrlList.size();
                uploadImageResult.succeedUrls = result.succeedUrlList;
            }
            break;
            // Any code not listed above is reported with the ERROR_CODE_SDCARD_FULL reason code.
            default: {
                uploadImageResult.status = UPLOAD_STATUS_UPLOAD_FAILED;
                uploadImageResult.failReason = "获取图片文件失败，请检查存储空间是否充足、读写权限是否授予，再重试";
                uploadImageResult.failReasonCode = UploadImageController.ERROR_CODE_SDCARD_FULL;
            }
        }

        // This overwrites done in every case, including the failure branches, with the number of
        // URLs that succeeded.
        if (result.succeedUrlList != null) {
            uploadImageResult.done = result.succeedUrlList.size();
        } else {
            uploadImageResult.done = 0;
        }

        return uploadImageResult;
    }

    /**
     * status holds one of the UPLOAD_STATUS values: -1 for failed, 0 for success, 1 for uploading.
     */
    public static class UploadImageResult {
        public int status;
        public int sum;
        public int done;
        public String failReason = "";
        public int failReasonCode;
        public List<String> succeedUrls;
    }

    public interface UploadImageListener {
        void onUploadEvent(UploadImageResult result);
    }
}
