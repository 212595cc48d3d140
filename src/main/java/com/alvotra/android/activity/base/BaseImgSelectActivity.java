/*
 * Lets activities pick photos with the Boxing picker. toImgSelect builds a BoxingConfig (camera
 * tile, max count, optional crop to a JPEG in the cache dir) and starts BoxingActivity under
 * REQUEST_IMAGE. onActivityResult hands a non-empty result to the onImgSelectCallback hook that
 * subclasses override. showViewAndSelectDialog offers viewing an existing photo or picking a new
 * one. The crop flag and aspect ratio are instance state, set through setNeedCrop before calling
 * toImgSelect.
 */
package com.alvotra.android.activity.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.R;
import com.alvotra.android.activity.ViewPhotoActivity;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * desc: 选择照片基类
 */

public abstract class BaseImgSelectActivity extends BaseFromActivity {

    /**
     * Request code matched in onActivityResult; results with other codes are not read here.
     */
    protected static final int REQUEST_IMAGE = 0x2017;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Empty by default; it is called only with a non-empty media list after a successful pick.
     */
    public void onImgSelectCallback(ArrayList<BaseMedia> medias) {
    }

    public void toImgSelect() {
        // Single image with a camera tile, cropping per mNeedCrop; -1 keeps the picker's default
        // max count, since only positive values are applied.
        toImgSelect(BoxingConfig.Mode.SINGLE_IMG, true, mNeedCrop, -1);
    }

    public void toImgSelect(BoxingConfig.Mode mode, boolean need_camera, boolean need_crop, int max_count) {
        final BoxingConfig boxingConfig = new BoxingConfig(mode);
        if (need_camera) {
            boxingConfig.needCamera(R.drawable.ic_camera);
        }
        if (max_count > 0) {
            boxingConfig.withMaxCount(max_count);
        }
        if (need_crop) {
            // An empty cache path means the crop output has nowhere to go, so a toast is shown and
            // the picker is not started at all.
            String cropPath = BoxingFileHelper.getCacheDir(this);
            if (TextUtils.isEmpty(cropPath)) {
                Toast.makeText(getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
                return;
            }
            // A file-scheme URI in the cache dir named after the current time in milliseconds plus
            // .jpg; Locale.US keeps the digits ASCII whatever the device locale.
            Uri destUri = new Uri.Builder()
                    .scheme("file")
                    .appendPath(cropPath)
                    .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                    .build();
            BoxingCropOption cropOption = new BoxingCropOption(destUri);
            // Falls back to 3:2 when setNeedCrop(boolean, int, int) was never called; once it is
            // called, the given ratio stays for every later pick.
            cropOption.aspectRatio((ASPECTX == null ? 3 : ASPECTX), (ASPECTY == null ? 2 : ASPECTY));
            boxingConfig.withCropOption(cropOption);
        }

        Boxing.of(boxingConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_IMAGE);
    }

    public void showViewAndSelectDialog(final String url) {
        //加载图片
        String[] items = {getString(R.string.ret_car_photos_view),
                getString(R.string.ret_car_photos_pick)};
        // Item 0 views the photo; item 1 opens the picker with the default single-image settings.
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        toViewPhoto(url);
                        break;
                    case 1:
                        toImgSelect();
                        break;
                }
            }
        }).create().show();

    }

    private void toViewPhoto(String url) {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(url);
        Intent intent = new Intent(mContext, ViewPhotoActivity.class);
        // The single URL is sent as a one-element list under the IMAGES extra.
        intent.putExtra("IMAGES", photos);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) { // 跳转选择图片
            if (requestCode == REQUEST_IMAGE) {
                // Canceled results and empty lists never reach onImgSelectCallback.
                ArrayList<BaseMedia> medias = Boxing.getResult(data);
                if (!Utils.isEmpty(medias)) {
                    onImgSelectCallback(medias);
                }
            }
        }
    }

    private boolean mNeedCrop = false;

    public void setNeedCrop(boolean crop) {
        mNeedCrop = crop;
    }

    /**
     * Boxed, so that null means not set and toImgSelect uses 3:2.
     */
    private Integer ASPECTX;
    private Integer ASPECTY;

    public void setNeedCrop(boolean crop, int ASPECTX, int ASPECTY) {
        mNeedCrop = crop;
        this.ASPECTX = ASPECTX;
        this.ASPECTY = ASPECTY;
    }

    /**
     * Returns 3072 on a WIFI connection and 2048 for any other state; because the constant is the
     * receiver of equals, a null net state also yields 2048 instead of throwing.
     */
    public static int getUploadPictureSize() {
        final String currentNetName = AlvoTraApplication.getContext().getNetState();
        if ("WIFI".equals(currentNetName)) {
            return 3072;
        }
        return 2048;
    }

}
