/*
 * Shows a dialog with a cover image, a name and a QR code, and can save a snapshot of the save
 * area to the gallery. setData loads both images with Glide. The save button copies the save-area
 * layout into a bitmap through the drawing cache and then dismisses the dialog. SaveTask then
 * writes the bitmap as a JPEG to the cache directory, adds it to MediaStore, asks the media
 * scanner to scan it, and shows a toast with the outcome on the main thread.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvotra.android.create_order.R;
import com.alvotra.common.constant.Constants;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.dialog.CommonBaseDialog;

import java.io.File;
import java.io.FileOutputStream;

public class ShareQRCodeDialog extends CommonBaseDialog implements View.OnClickListener {

    private ImageView mImgCover;
    private TextView mTvCarName;
    private ImageView mImgQRCode;
    private View mLayoutSave;
    private Context mContext;

    public ShareQRCodeDialog(Context context) {
        super(context, R.style.common_dialog);
        setCancelable(true);
        mContext = context;
        setContentView(R.layout.dialog_share_qr_code);
        mImgCover = findViewById(R.id.img_cover);
        ImageButton btnClose = findViewById(R.id.btn_close);
        mTvCarName = findViewById(R.id.tv_car_name);
        mImgQRCode = findViewById(R.id.img_qr_code);
        Button btnSave = findViewById(R.id.btn_save);
        mLayoutSave = findViewById(R.id.layout_save_image);

        btnSave.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        initCoverSize();
    }

    /**
     * The cover width is the screen width minus 72dp, and the height is three fifths of that. For
     * example, a 1080 px screen at density 3 gives 1080 - 216 = 864 wide and 864 * 3 / 5 = 518
     * high. The params object is changed in place from the constructor, before the dialog is laid
     * out, and the cast needs a RelativeLayout parent.
     */
    private void initCoverSize() {
        int viewWidth = Utils.getScreenWidth() - Utils.dip2px(72);
        int viewHeight = viewWidth * 3 / 5;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImgCover.getLayoutParams();
        params.width = viewWidth;
        params.height = viewHeight;
    }

    /**
     * Joining with the empty string turns a null name into the text "null". Only the QR image has
     * a placeholder while it loads.
     */
    public void setData(String coverUrl, String qrCodeUrl, String name) {
        mTvCarName.setText("" + name);
        GlideApp.with(getContext()).load(coverUrl).into(mImgCover);
        GlideApp.with(getContext()).load(qrCodeUrl).placeholder(R.drawable.ic_car_wide).into(mImgQRCode);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_close) {
            dismiss();
        } else if (id == R.id.btn_save) {
            getCutImg();
        }
    }

    /**
     * The drawing cache is copied into a new bitmap before caching is turned off, because turning
     * it off destroys the cached bitmap. SaveTask owns the copy and recycles it.
     */
    private void getCutImg() {
        mLayoutSave.setDrawingCacheEnabled(true);
        mLayoutSave.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(mLayoutSave.getDrawingCache());
        mLayoutSave.setDrawingCacheEnabled(false);
        dismiss();
        new SaveTask().execute(bitmap);
    }

    // 保存文件到指定路径
    private void saveImg2Gallary(Bitmap bmp) throws Exception {
        // 首先保存图片
        File appDir = new File(Constants.CACHE_DIR);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A file name based on the current time in milliseconds gives each save its own file in
        // the cache directory.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = new FileOutputStream(file);
        // Stored as JPEG at quality 70; the stream is flushed and closed before MediaStore reads
        // the file.
        bmp.compress(Bitmap.CompressFormat.JPEG, 70, fos);
        fos.flush();
        fos.close();
        // insertImage adds a separate gallery entry from the file's path, and the scan broadcast
        // then covers the cache file itself.
        MediaStore.Images.Media.insertImage(ContextUtil.getApplicationContext().getContentResolver(),
                file.getAbsolutePath(), fileName, null);
        // 最后通知图库更新
        ContextUtil.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Utils.getUriFromPath(mContext, appDir + File.separator + fileName)));
    }

    /**
     * doInBackground runs the save off the main thread, and onPostExecute shows the toast on it.
     * The application context is used because the dialog is already dismissed by then.
     */
    class SaveTask extends AsyncTask<Bitmap, Void, Boolean> {
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                Toast.makeText(ContextUtil.getApplicationContext(), R.string.save_success, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ContextUtil.getApplicationContext(), R.string.save_fail, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected Boolean doInBackground(Bitmap... params) {
            boolean result = false;
            try {
                // Any exception from the save yields false, and the finally block recycles the
                // bitmap whether the save worked or failed.
                saveImg2Gallary(params[0]);
                result = true;
            } catch (Exception e) {
                // failure is reported through the false result
            } finally {
                params[0].recycle();
            }
            return result;
        }
    }
}
