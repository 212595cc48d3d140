/*
 * Shows a car's cover image, name and QR code in a cancelable dialog and can save that card to the
 * device gallery. Tapping save snapshots layout_save_image into a bitmap, dismisses the dialog and
 * hands the bitmap to SaveTask. SaveTask writes a JPEG off the main thread, registers it with
 * MediaStore and reports the outcome with a toast, while tapping close only dismisses. The views
 * are bound in the constructor, so setData can be called any time after construction.
 */
package com.alvotra.android.dialog;

import android.app.ProgressDialog;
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

import com.alvotra.android.Constants;
import com.alvotra.android.GlideApp;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.R;
import com.alvotra.android.manager.ImageCacheManager;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;

import java.io.File;
import java.io.FileOutputStream;

public class ShareQRCodeDialog extends CommonBaseDialog implements View.OnClickListener {

    private ImageView mImgCover;
    private ImageButton mBtnClose;
    private TextView mTvCarName;
    private ImageView mImgQRCode;
    private Button mBtnSave;
    private View mLayoutSave;

    private ProgressDialog mProgressDialog;
    private Context mContext;

    public ShareQRCodeDialog(Context context) {
        super(context, R.style.common_dialog);
        setCancelable(true);
        mContext = context;
        setContentView(R.layout.dialog_share_qr_code);
        mImgCover = (ImageView)findViewById(R.id.img_cover);
        mBtnClose = (ImageButton)findViewById(R.id.btn_close);
        mTvCarName = (TextView)findViewById(R.id.tv_car_name);
        mImgQRCode = (ImageView)findViewById(R.id.img_qr_code);
        mBtnSave = (Button)findViewById(R.id.btn_save);
        mLayoutSave = findViewById(R.id.layout_save_image);
        mBtnSave.setOnClickListener(this);
        mBtnClose.setOnClickListener(this);
        initCoverSize();
    }

    /**
     * Sizes the cover at screen width minus 72dp with a 5:3 aspect. On a 1080px screen where
     * dip2px(72) returns 216, the width is 864 and the height is 3*864/5 = 518, with integer
     * division dropping the fraction.
     */
    private void initCoverSize(){
        int width = Utils.getScreenWidth() - Utils.dip2px(72);
        int height;
        height = 3*width/5;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImgCover.getLayoutParams();
        params.width = width;
        params.height = height;
    }

    public void setData(String coverUrl,String codeUrl,String carName){
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // failing.
        mTvCarName.setText(""+carName);
        // The cover URL goes through ImageCacheManager.resizeImage first. The QR image shows
        // ic_car_wide until it loads.
        GlideApp.with(getContext()).load(ImageCacheManager.resizeImage(coverUrl, 2)).into(mImgCover);
        GlideApp.with(getContext()).load(codeUrl).placeholder(R.drawable.ic_car_wide).into(mImgQRCode);
    }

    /**
     * The snapshot is taken from the drawing cache while the dialog is still showing. The cache is
     * then turned off and the dialog dismissed before saving starts.
     */
    private void getCutImg(){
        mLayoutSave.setDrawingCacheEnabled(true);
        mLayoutSave.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(mLayoutSave.getDrawingCache());
        mLayoutSave.setDrawingCacheEnabled(false);
        dismiss();
        new SaveTask().execute(bitmap);
    }

    private void saveImg2Gallary(Bitmap bmp) throws Exception {

        File dir = new File(Constants.CACHE_DIR);
        // mkdir creates only the last directory level, so the parent of CACHE_DIR must already
        // exist, or opening the output stream fails.
        if(!dir.exists())
            dir.mkdir();

        // Files are named by millisecond timestamp, so two saves in the same millisecond would get
        // the same name.
        String saveName = System.currentTimeMillis() + ".jpg";

        File file = new File(dir, saveName);
        FileOutputStream out = new FileOutputStream(file);
        // Saved as JPEG at quality 70. Any IO error propagates to SaveTask, which reports failure.
        bmp.compress(Bitmap.CompressFormat.JPEG, 70, out);
        out.flush();
        out.close();

        // Inserts the image into MediaStore under saveName as its title, then also requests a
        // media scan for the cached file's URI.
        MediaStore.Images.Media.insertImage(AlvoTraApplication.getContext().getContentResolver(), file.getAbsolutePath(), saveName, null);
        AlvoTraApplication.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Utils.getUriFromPath(mContext, dir + File.separator + saveName)));
    }


    /**
     * Saves off the main thread and shows the toast from onPostExecute on the main thread. It uses
     * the application context because the dialog is already dismissed by then.
     */
    class SaveTask extends AsyncTask<Bitmap, Void, Boolean>{

        @Override
        protected Boolean doInBackground(Bitmap... bitmaps) {
            try{
                saveImg2Gallary(bitmaps[0]);
                return true;
            }catch (Exception e){
                L.e(e.toString());
                return false;
            }finally {
                // The bitmap is recycled whether saving succeeded or failed, so it must not be
                // used after execute.
                bitmaps[0].recycle();
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean)
                Toast.makeText(AlvoTraApplication.getContext(), R.string.save_success, Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(AlvoTraApplication.getContext(), R.string.save_fail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_save:
                getCutImg();
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }
}
