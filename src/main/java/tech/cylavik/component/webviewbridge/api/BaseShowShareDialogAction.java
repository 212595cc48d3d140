/*
 * Turns a showShareDialog request into a ShareData object, lets a subclass show the share dialog,
 * then reports the share result to the page. checkParams copies title, content, url, img and
 * captureScreen from the JSON params and packs them into shareData. asyncExecute stores the
 * callback and runs createAndShowShareDialog on the UI thread. The subclass calls sendObjectToJS
 * once sharing finishes, which answers through the stored callback.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;
import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

/**
 * 分享弹框: showShareDialog
 * <p>
 */
public abstract class BaseShowShareDialogAction extends AsyncBaseJsAction {

    private String title;
    private String content;
    private String url;
    private String id;
    private String img;
    private boolean captureScreen;

    /**
     * Rebuilt by each checkParams call; subclasses read it when they build the dialog.
     */
    protected ShareData shareData;
    /**
     * Stored by asyncExecute so sendObjectToJS can answer after the dialog closes.
     */
    protected WVJBWebViewClient.WVJBResponseCallback callback;


    @Override
    public boolean checkParams(Object params) {
        JSONObject object = (JSONObject) params;
        title = object.optString("title");
        content = object.optString("content");
        url = object.optString("url");
        img = object.optString("img");
        // optBoolean gives false when captureScreen is missing.
        captureScreen = object.optBoolean("captureScreen");

        saveShareData();
        return true;
    }

    @Override
    public void asyncExecute(final Activity activity, final WVJBWebViewClient.WVJBResponseCallback callback) {
        // A null activity ends the request without storing the callback or showing anything.
        if (activity == null) {
            return;
        }

        this.callback = callback;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createAndShowShareDialog(activity);
            }
        });
    }

    @Override
    public String getActionName() {
        return "showShareDialog";
    }


    /**
     * 保存分享数据
     */
    protected void saveShareData() {
        shareData = new ShareData();
        shareData.setmTittle(title);
        shareData.setImageUrl(img);
        shareData.setmDetailUrl(url);
        shareData.setmDescription(content);
        shareData.setmCaptureScreen(captureScreen);
    }


    public abstract void createAndShowShareDialog(Activity activity);

    /**
     * 回传给Js
     *
     * @param isSuccess 是否分享成功
     */
    public void sendObjectToJS(boolean isSuccess) {
        // Builds a one-entry object holding the flag; with no stored callback nothing is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("isSuccess ", isSuccess);
            if (callback != null) {
                callback.callback(object);
            }
        } catch (JSONException e) {

        }
    }

    /**
     * Holder for the share fields; the bitmap has no JSON source and stays null unless a subclass
     * sets it through setmBitmap.
     */
    protected class ShareData {
        private String mTittle;
        private String mDescription;
        private String imageUrl;
        private Bitmap mBitmap;
        private String mDetailUrl;
        private boolean mCaptureScreen;

        public void setImageUrl(String imgUrl) {
            this.imageUrl = imgUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getmTittle() {
            return mTittle;
        }

        public void setmTittle(String mTittle) {
            this.mTittle = mTittle;
        }

        public String getmDescription() {
            return mDescription;
        }

        public void setmDescription(String mDescription) {
            this.mDescription = mDescription;
        }

        public Bitmap getmBitmap() {
            return mBitmap;
        }

        public void setmBitmap(Bitmap mBitmap) {
            this.mBitmap = mBitmap;
        }

        public String getmDetailUrl() {
            return mDetailUrl;
        }

        public void setmDetailUrl(String mDetailUrl) {
            this.mDetailUrl = mDetailUrl;
        }

        public boolean getmCaptureScreen() {
            return mCaptureScreen;
        }

        public void setmCaptureScreen(boolean mCaptureScreen) {
            this.mCaptureScreen = mCaptureScreen;
        }
    }
}
