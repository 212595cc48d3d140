/*
 * Records a video through the system camera and uploads it, answering the web page through the
 * response callback. asyncExecute keeps the callback and launches the capture activity, with
 * output directed to a temp .mp4 made through a FileProvider. When the capture returns, onSuccess
 * checks the size and starts an UploadTask; that task shows a progress dialog, uploads in the
 * background and passes the result to handleResult, which sends a success or error JSON. The
 * recorded path, the callback and the dialog are instance fields shared across these steps, so one
 * capture at a time is expected per instance.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.uploadimage.UploadImageController;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

/**
 * 调用录像并上传
 */

public abstract class OpenVideoAction extends AsyncBaseJsAction {

    private Activity activity;
    /**
     * Absolute path of the file the camera writes into; set in openCamera, then read and cleared
     * in onSuccess.
     */
    private String mCameraVideoPath;
    /**
     * 0:低质量 1：高质量
     */
    private int mVideoQuality = 1;
    private ProgressDialog progressDialog;
    private WVJBWebViewClient.WVJBResponseCallback wvjbResponseCallback;
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes; a 25 MB recording (26,214,400 bytes) exceeds it and is
     * rejected before upload.
     */
    private static final long MB_SIZE_20 = 20 * 1024 * 1024;

    public abstract int getBusinessId();

    public abstract int getClueId();

    public abstract int getRequestCode();

    public abstract String getFileProviderAuthority();

    public abstract String getFileProviderDirectoryPath();

    /**
     * 是否是私密视频 默认false 不私密
     */
    private boolean isPrivate = false;

    public OpenVideoAction(Activity activity) {
        this.activity = activity;
        // The upload controller is given the application context, not the activity.
        UploadImageController.getInstance().init(activity.getApplicationContext());
    }

    @Override
    public boolean checkParams(Object data) {
        // Data that is not a JSONObject is still accepted; quality and privacy then keep their
        // current values, including ones set by an earlier call on this instance.
        if (data instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) data;
            if (jsonObject.has("quality")) {
                mVideoQuality = jsonObject.optInt("quality");
            }
            if (jsonObject.has("isPrivate")) {
                isPrivate = jsonObject.optBoolean("isPrivate", false);
            }
        }
        return true;
    }

    @Override
    public void asyncExecute(Activity context, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        wvjbResponseCallback = responseCallback;
        openCamera();
    }

    private void openCamera() {
        if (activity == null) {
            //activity可能已被置空，在此判断防止crash
            return;
        }
        Intent takeVedioIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVedioIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, mVideoQuality);
        // If no installed app handles video capture, nothing is launched and no response is sent.
        if (takeVedioIntent.resolveActivity(activity.getPackageManager()) != null) {
            File videoFile = null;
            try {
                videoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.i("OpenVideoAction", "create file error: " + getFileProviderDirectoryPath());
            }
            if (videoFile != null) {
                mCameraVideoPath = videoFile.getAbsolutePath();
                // The camera app gets a content URI rather than a file path; the authority must
                // match a FileProvider that covers getFileProviderDirectoryPath().
                Uri videoUri = FileProvider.getUriForFile(activity, getFileProviderAuthority(), videoFile);
                takeVedioIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            } else {
                // Without a target file the capture is not started at all, so no recording can
                // land in an unknown place.
                takeVedioIntent = null;
            }

            if (null != takeVedioIntent) {
                activity.startActivityForResult(takeVedioIntent, getRequestCode());
            }

        }
    }

    private File createImageFile() throws IOException {
        // createTempFile adds a generated number between this prefix and ".mp4", so repeated
        // captures get distinct names.
        String timeStamp = "cylavik_identification_";
        String imageFileName = timeStamp;
        File storageDir = new File(getFileProviderDirectoryPath());
        if (!storageDir.exists()) {
            // The mkdirs result is unchecked; if the directory still does not exist,
            // createTempFile throws IOException and openCamera skips the capture.
            storageDir.mkdirs();
        }
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".mp4",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    public void onSuccess(String filePath) {
        // filePath only gates whether to continue; the file checked and uploaded is the one
        // recorded in mCameraVideoPath.
        if (null == filePath) {
            return;
        }
        if (mCameraVideoPath != null) {
            File file = new File(mCameraVideoPath);
            if (null != file && file.exists() && file.isFile()
                    && file.length() > MB_SIZE_20) {//判断文件大小
                // An oversized file answers with -31001 and starts no upload.
                wvjbResponseCallback.callback(getErrorJsonObject("-31001", "文件超过20M最大限制"));
                return;
            }
            new UploadTask(OpenVideoAction.this).execute(mCameraVideoPath);
            // Clearing the path makes a second onSuccess call for the same capture do nothing.
            mCameraVideoPath = null;
        }
    }

    public void handleResult(UploadImageController.UploadImageResult uploadImageResult) {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        // Success needs a non-null result with the SUCCESS code and a non-empty first URL; every
        // other case reports -31002.
        if (uploadImageResult != null && uploadImageResult.resultCode
                == UploadImageController.SUCCESS) {
            String url = uploadImageResult.succeedUrlList.get(0);
            if (!TextUtils.isEmpty(url)) {
                wvjbResponseCallback.callback(getVideoSuccessJsonObject(url));
            } else {
                wvjbResponseCallback.callback(getErrorJsonObject("-31002", "上传失败"));
            }
        } else {
            wvjbResponseCallback.callback(getErrorJsonObject("-31002", "上传失败"));
        }
    }

    /**
     * Holds the action only weakly, so a running upload does not keep it alive; if it has been
     * collected, doInBackground returns null and onPostExecute does nothing.
     */
    private static class UploadTask extends AsyncTask<String, Void, UploadImageController.UploadImageResult> {

        private final WeakReference<OpenVideoAction> actionWeakReference;

        public UploadTask(OpenVideoAction action) {
            actionWeakReference = new WeakReference<OpenVideoAction>(action);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            OpenVideoAction action = actionWeakReference.get();
            if (action != null) {
                action.showLoading();
            }
        }

        @Override
        protected UploadImageController.UploadImageResult doInBackground(String... strings) {
            OpenVideoAction action = actionWeakReference.get();
            if (action != null) {
                return UploadImageController.getInstance().uploadImages(Arrays.
                        asList(strings), null, false, action.isPrivate);
            }
            return null;
        }

        @Override
        protected void onPostExecute(UploadImageController.UploadImageResult uploadImageResult) {
            super.onPostExecute(uploadImageResult);
            OpenVideoAction action = actionWeakReference.get();
            if (action != null) {
                action.handleResult(uploadImageResult);
            }
        }
    }

    private JSONObject getErrorJsonObject(String errorCode, String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", errorCode);
            jsonObject.put("message", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * For a URL whose last segment is abc.mp4, key becomes abc.mp4 and download_domain is the text
     * before it, ending with the slash.
     */
    private JSONObject getVideoSuccessJsonObject(String uri) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", "0");
            jsonObject.put("url", uri);
            Uri parsedUri = Uri.parse(uri);
            jsonObject.put("key", parsedUri.getLastPathSegment());
            // The prefix is cut at the first place the segment appears in the URL; if the URI has
            // no last segment, the exception is caught and the result keeps only code and url.
            jsonObject.put("download_domain", uri.substring(0, uri.indexOf(parsedUri.getLastPathSegment())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void showLoading() {
        if (null == progressDialog) {
            // Created once, with a spinner and no cancel button.
            progressDialog = ProgressDialog.show(activity, "提示", "正在上传请稍候...", true, false);
        }
        // On later uploads this reopens the same dialog after handleResult dismissed it.
        progressDialog.show();
    }

    public void destroy() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        // With the activity cleared, a later openCamera returns at once.
        activity = null;
    }

    @Override
    public String getActionName() {
        return "openVideo";
    }
}
