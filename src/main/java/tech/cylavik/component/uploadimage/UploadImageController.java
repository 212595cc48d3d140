/*
 * Uploads a batch of local images in one call that returns when the batch ends or fails. Each path
 * is checked and may be re-encoded into a scaled JPEG copy in an "uploadImages" folder on external
 * storage. One token request then covers the whole batch, and each file is uploaded with the token
 * at its index. The singleton keeps the folder, plus the context and log flag set by init;
 * isSDCardFull and the log helpers need that context. Temp copies are deleted before each return
 * that follows the first file.
 */
package tech.cylavik.component.uploadimage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Debug;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import tech.cylavik.component.network.JGZMonitorRequest;

public class UploadImageController {

    private static UploadImageController sInstance;
    private static final String LTAG = UploadImageController.class.getSimpleName();
    public interface UploadImageCallback {
        void onProgress(int total, int cur);
    }

    /**
     * Tracks which file is uploading so that byte progress can carry its index. uploadImages calls
     * onProgress(total, i + 1) after file i finishes, so the stored index points at the next file:
     * 0 during the first upload, 1 during the second. A subclass that overrides onProgress without
     * calling super leaves the index at 0.
     */
    public abstract static class UploadProgressCallback implements UploadImageCallback {

        //当前正在上传的图片index
        private int curFileIndex = 0;

        @Override
        public void onProgress(int total, int cur) {
            curFileIndex = cur;
        }

        void setFileProgress(long inc, long total) {
            onFileUpload(curFileIndex, inc, total);
        }

        protected abstract void onFileUpload(int curFileIndex, long inc, long total);
    }

    /**
     * SUCCESS is -1, so it never collides with the error codes 1 to 5.
     */
    public static final int SUCCESS = -1;
    public static final int ERROR_CODE_FILE_NOT_EXIST = 1;// 上传的文件不存在
    public static final int ERROR_CODE_COMPRESS_FILE_FAILED = 2;//压缩文件返回失败
    public static final int ERROR_CODE_GET_TOKEN_FAILED = 3;//获取token失败
    public static final int ERROR_CODE_UPLOAD_TO_KS_SERVER_FAILED = 4;//上传金山服务器失败
    public static final int ERROR_CODE_SDCARD_FULL = 5; // SD卡满了
    public static final String UPLOAD_FILE_TYPE_IMG = "img";



    /**
     * After a failure, succeedUrlList still holds the URLs of files uploaded before it, while
     * resultCode holds the error.
     */
    public class UploadImageResult {
        public int resultCode;
        public List<String> succeedUrlList;
    }
    private Context mContext;
    private File dirPath;

    /**
     * When true, compression failures are posted through JGZMonitorRequest with memory and storage
     * details.
     */
    private boolean uploadLog = false;

    private UploadImageController() {
        checkIfUploadImageDirCreated();
    }

    /**
     * Creates the folder if it is missing. The mkdir result is ignored, so a folder that cannot be
     * created shows up later as a failed write of a compressed copy.
     */
    private void checkIfUploadImageDirCreated() {
        String path =  Environment.getExternalStorageDirectory()
                .getAbsoluteFile().getPath();
        path += "/uploadImages";
        dirPath = new File(path);
        if (!dirPath.exists()) {
            dirPath.mkdir();
        }
    }

    public static UploadImageController getInstance() {
        if (sInstance == null) sInstance = new UploadImageController();
        return sInstance;
    }

    public void init(Context context) {
        init(context, false);
    }

    public void init(Context context, boolean uploadLog) {
        this.mContext = context;
        this.uploadLog = uploadLog;
    }


    /**
     * Compresses and uploads privately; the three-argument form keeps the private upload but lets
     * compression be turned off.
     */
    public UploadImageResult uploadImages(List<String> pathList, UploadImageCallback callback) {
        return uploadImages(pathList, callback, true, false);
    }

    public UploadImageResult uploadImages(List<String> pathList, UploadImageCallback callback, boolean needCompress) {
        return uploadImages(pathList, callback, needCompress, false);
    }

    /**
     * 上传图片，会返回结果码，和成功后的url地址
     *
     * @param callback     每张图片上传进度的回调
     * @param needCompress 是否需要压缩，以压缩格式上传
     * @param isPublic     要上传的图片的策略：公开域名或者私有域名均可
     */
    public UploadImageResult uploadImages(List<String> pathList, UploadImageCallback callback, boolean needCompress, boolean isPublic) {
        // Runs on every call, so a folder removed since construction is recreated before temp
        // files are written.
        checkIfUploadImageDirCreated();
        UploadImageResult result = new UploadImageResult();
        // Starting from SUCCESS means a null or empty pathList returns success with an empty URL
        // list and no token request.
        result.resultCode = SUCCESS;
        result.succeedUrlList = new ArrayList<>();

        //验证图片文件是否存在
        if (pathList == null || pathList.size() == 0) return result;
        // Holds, for each input, the path actually uploaded: the temp copy when one was made,
        // otherwise the original.
        List<String> fileList = new ArrayList<>();
        // Only the temp copies made here are deleted, never an original uploaded as it is.
        List<String> tempList = new ArrayList<>();


        // Stops at the first missing file or failed re-encode and deletes the copies made so far.
        for (String path : pathList) {
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                String filePath_temp = preHandle(path, needCompress);
                if (TextUtils.isEmpty(filePath_temp)) {
                    // An empty result is blamed on storage when the original file is larger than
                    // the usable space. For example, an 8 MB file with 5 MB free gives
                    // ERROR_CODE_SDCARD_FULL; anything else gives ERROR_CODE_COMPRESS_FILE_FAILED.
                    if (isSDCardFull(file)) {
                        result.resultCode = ERROR_CODE_SDCARD_FULL;
                    } else {
                        result.resultCode = ERROR_CODE_COMPRESS_FILE_FAILED;// 压缩文件返回失败
                    }

                    deleteTempFiles(tempList);
                    return result;
                }
                fileList.add(filePath_temp);
                // A path that differs from the input is a copy made here and must be deleted
                // later.
                if (!filePath_temp.equals(path)) tempList.add(filePath_temp);
            } else {
                Log.e(LTAG, "upload image file not exist failed");
                result.resultCode = ERROR_CODE_FILE_NOT_EXIST;// 上传的文件不存在
                deleteTempFiles(tempList);
                return result;
            }
        }
        //获取金山或者七牛token
        GetTokensProtocol tokenM = UploadImageRequest.getInstance().getKSBucketKeyToken(UPLOAD_FILE_TYPE_IMG, isPublic, fileList);


        // Any non-zero code, or no reply at all, aborts before any upload starts.
        if (tokenM == null || tokenM.code != 0) {
            //错误处理
            result.resultCode = ERROR_CODE_GET_TOKEN_FAILED;//获取token失败
            deleteTempFiles(tempList);
            return result;
        }

        //开始上传各个文件
        for (int i = 0; i < fileList.size(); i++) {
            // Pairs the i-th file with the i-th token, so the reply must list at least one sign
            // per file, in fileList order. A shorter list throws IndexOutOfBoundsException from
            // get.
            if (!uploadImageToKSOrQN(fileList.get(i), tokenM, tokenM.tokens.get(i), callback)) {
                result.resultCode = ERROR_CODE_UPLOAD_TO_KS_SERVER_FAILED;//上传金山服务器失败
                deleteTempFiles(tempList);
                return result;
            }
            // Public uploads use the token's downUrl as it is. Private ones join the download
            // domain and the key with no separator, so domain "D/" and key "k.jpg" give "D/k.jpg".
            String url = isPublic? tokenM.tokens.get(i).downUrl : tokenM.downLoadUrl + tokenM.tokens.get(i).key;
            result.succeedUrlList.add(url);

            if (callback != null) {
                // Reported after each file completes and counted from 1: three files give (3, 1),
                // (3, 2), (3, 3).
                callback.onProgress(fileList.size(), i + 1);
            }
        }
        Log.e(LTAG, "upload image all success");
        deleteTempFiles(tempList);
        result.resultCode = SUCCESS;
        return result;
    }

    /**
     * Success means only an HTTP 2xx status; the body is logged but not inspected. An IOException
     * from the request leaves response null, which counts as failure.
     */
    private boolean uploadImageToKSOrQN(String filePath, GetTokensProtocol tokens, Token token, UploadImageCallback callback) {
        Response<String> response = null;
        try {
            response = UploadImageRequest.getInstance().uploadImage(new File(filePath), tokens, token, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (response == null) return false;

        if (response.isSuccessful()) {
            //上传成功
            String body = "";
            if (response.body() != null) {
                body = response.body();
            }
            Log.e(LTAG, "upload image to ks server success: " + body + ", url: " + tokens.downLoadUrl + token.key);
            return true;
        } else {
            Log.e(LTAG, "upload image to ks server failed");
            return false;
        }

    }


    // 压缩图片
    private String preHandle(String filePath, boolean needCompress) {
        // Builds the temp name from a fresh object's hash code and the current time in
        // milliseconds, as <hash>_<millis>.jpg in the upload folder. The .jpg suffix is used for
        // png input too, because the copy is re-encoded as JPEG.
        String compressImageFilePath = new Object().hashCode() + "_" + System.currentTimeMillis() + ".jpg";
        compressImageFilePath = dirPath + "/" + compressImageFilePath;
        // When compression is skipped, the original path comes back unchanged, and uploadImages
        // does not pass it to deleteTempFiles.
        if (isNeedCompress(filePath) && needCompress) {
            Bitmap bitmap;
            // Square images count as portrait. The target box is 960 wide by 1280 high for
            // portrait and 1280 by 960 for landscape, and it only chooses a power-of-two sample
            // size.
            if (isPortrait(filePath)) {
                bitmap = compressPhotoFromFile(filePath, 960, 1280);
            } else {
                bitmap = compressPhotoFromFile(filePath, 1280, 960);
            }
            // A failed or out-of-memory decode returns null, which uploadImages turns into a
            // storage or compression error.
            if (bitmap == null) {
                return null;
            }
            File compressImageFile = new File(compressImageFilePath);
            FileOutputStream stream = null;
            try{
                try {
                    stream = new FileOutputStream(compressImageFile);
                    // Encodes as JPEG at quality 80. Only a successful encode switches the result
                    // to the temp path; false or an IOException yields null.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)) {
                        filePath = compressImageFilePath;
                    } else {
                        filePath = null;
                        if (uploadLog) {
                            JGZMonitorRequest.getInstance().postErrorLog("upload_image", "Bitmap_compress", getLogInfo(compressImageFilePath, null));
                        }
                    }
                } catch (IOException e) {
                    filePath = null;
                    e.printStackTrace();
                    if (uploadLog) {
                        JGZMonitorRequest.getInstance().postErrorLog("upload_image", "preHandle", getLogInfo(compressImageFilePath, e));
                    }
                }
            }finally {
                if (stream != null){
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return filePath;

    }

    /**
     * The suffix test is case-sensitive, so a name such as photo.JPG, or any other format, is
     * uploaded unchanged.
     */
    private boolean isNeedCompress(String imgPath) {
        //bitmap编码只支持jpg、jpeg、png格式
        return imgPath.endsWith(".jpg") || imgPath.endsWith(".jpeg") || imgPath.endsWith(".png");
    }

    /**
     * Reads only the bounds without allocating pixels; equal height and width count as portrait.
     */
    public static boolean isPortrait(String imgPhoth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPhoth, options);
        if (options.outHeight >= options.outWidth) {//竖图
            return true;
        } else {
            return false;
        }
    }


    /**
     * 根据大小压缩图片
     */
    public Bitmap compressPhotoFromFile(String photoPath,
                                        int compressWidth, int compressHeight) {
        //inJustDecodeBounds设置为true，那么BitmapFactory.decodeFile(String path, Options opt)
        //并不会真的返回一个Bitmap给你，它仅仅会把它的宽，高取回来给你，或者是Bitmap的原始高度和宽度。
        BitmapFactory.Options options = null;
        // Non-positive sizes skip sampling and leave options null, so the file is decoded at full
        // size.
        if (compressWidth > 0 && compressHeight > 0) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photoPath, options);
            int minsize = Math.min(compressWidth, compressHeight);
            options.inSampleSize = calculateInSampleSize(options, compressWidth, compressHeight);
            Log.e(LTAG, "upload image compress photo sample size: " + options.inSampleSize);
            // The first decode only filled outWidth and outHeight. Turning inJustDecodeBounds off
            // makes the next decode allocate the bitmap at the chosen sample size.
            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPurgeable = true;
        }

        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(photoPath, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (uploadLog) {
                JGZMonitorRequest.getInstance().postErrorLog("upload_image", "compressPhotoFromFile", getLogInfo(photoPath, e));
            }
        }
        return bitmap;
    }

    /**
     * Doubles the sample size while both halved dimensions, divided by it, still exceed the
     * target. Example: a 4000x3000 image with target 1280x960 gives halves of 2000 and 1500. At 1
     * both exceed, so it becomes 2. At 2, 1500 / 2 = 750 is not above 960, so 2 is returned and
     * the decode is 2000x1500. An image within the target on both sides keeps 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;
            // 宽高的一半都仍大于目标宽高时，采样率翻倍
            while (heightRatio / inSampleSize > reqHeight && widthRatio / inSampleSize > reqWidth) {
                inSampleSize = inSampleSize * 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Builds one line such as "image_path: p, exception: Name, memory: ..., write_permission: ..."
     * for the monitor log; the exception part appears only when e is non-null.
     */
    private String getLogInfo(String imagePath, Throwable e) {
        StringBuilder builder = new StringBuilder();
        builder.append("image_path: ").append(imagePath);

        if (e != null) {
            builder.append(", exception: ").append(e.getClass().getSimpleName());
        }
        builder.append(getMemoryInfo()).append(getSDCardInfo());
        return builder.toString();
    }

    /**
     * Java heap figures are free, total and max in whole megabytes. The Debug values come in
     * kilobytes and are divided by 1024, which truncates.
     */
    private String getMemoryInfo() {
        Debug.MemoryInfo memInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memInfo);

        //Java的可用内存
        String availMem = Runtime.getRuntime().freeMemory() / 1024 / 1024 + "M" +
                " / " + Runtime.getRuntime().totalMemory() / 1024 / 1024 + "M" +
                " / " + Runtime.getRuntime().maxMemory() / 1024 / 1024 + "M";

        String extraInfo = "";
        extraInfo += ", TotalPrivateDirty: " + memInfo.getTotalPrivateDirty() / 1024 + "M";
        extraInfo += ", TotalPss: " + memInfo.getTotalPss() / 1024 + "M";

        return ", memory: " + availMem + extraInfo;

    }

    /**
     * Adds storage state only when write permission is granted, and free and total space only when
     * storage is mounted.
     */
    private String getSDCardInfo() {
        StringBuilder builder = new StringBuilder();
        boolean permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        builder.append(", write_permission: ").append(permission);

        if (permission) {
            String state = Environment.getExternalStorageState();
            builder.append(", sdcard_state: ").append(state);
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                File path = Environment.getExternalStorageDirectory();

                builder.append(", sdcard_size: ").append(Formatter.formatFileSize(mContext, path.getUsableSpace()))
                        .append(" / ").append(Formatter.formatFileSize(mContext, path.getTotalSpace()));
            }
        }

        return builder.toString();
    }

    /**
     * Compares the original file's size, not the size of the copy to be written, with usable
     * space. With no write permission, unmounted storage or a missing file it returns false, so
     * the caller reports a compression failure.
     */
    private boolean isSDCardFull(File file) {
        boolean re = false;
        boolean permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!permission) {//没有文件读写权限，不作处理，走后面的流程
            return re;
        }
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) && file != null && file.exists() && file.isFile()) {
            long fileSize = file.length();
            File path = Environment.getExternalStorageDirectory();
            if (fileSize > path.getUsableSpace()) {
                re = true;
            }
        }
        return re;
    }

    /**
     * Deletes only paths containing "uploadImages"; callers pass only the temp copies, so original
     * files passed through uncompressed are kept. A false result from delete is ignored.
     */
    private void deleteTempFiles(List<String> filePaths) {
        for (String filePath : filePaths) {
            File file = new File(filePath);
            if (file.getAbsolutePath().contains("uploadImages")) {
                try {
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
