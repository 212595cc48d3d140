/*
 * Launches an image picker for a result, optionally with a camera entry, a count limit and a crop
 * step, and hands the picked media to subclasses. Each toImgSelect call builds a BoxingConfig and
 * starts BoxingActivity under REQUEST_IMAGE. onActivityResult matches that code on an OK result
 * and passes a non-empty list to onImgSelectCallback, which subclasses override. setNeedCrop
 * stores a crop flag and aspect values that only later toImgSelect calls read, so it has to be
 * called before the picker opens. showViewAndSelectDialog offers either viewing one URL in
 * ViewPhotoActivity or starting a selection.
 */
package com.alvotra.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.alvotra.common.R;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

public abstract class BaseImgSelectActivity extends BaseActivity {

    /**
     * Request code shared by the launch in toImgSelect and the check in onActivityResult; results
     * under any other code are ignored.
     */
    protected static final int REQUEST_IMAGE = 8215;

    private boolean mNeedCrop = false;
    /**
     * Crop aspect parts; null means toImgSelect falls back to its 3:2 default.
     */
    private Integer ASPECTX;
    private Integer ASPECTY;

    /**
     * Single-image pick with a camera entry and no count limit, since -1 fails the maxCount > 0
     * check; cropping follows whatever setNeedCrop last stored.
     */
    public void toImgSelect() {
        toImgSelect(BoxingConfig.Mode.SINGLE_IMG, true, mNeedCrop, -1);
    }

    public void toImgSelect(BoxingConfig.Mode mode, boolean needCamera, boolean needCrop, int maxCount) {
        BoxingConfig config = new BoxingConfig(mode);
        if (needCamera) {
            config.needCamera(R.drawable.ic_camera_white);
        }
        // Zero or a negative count leaves the config's own limit untouched.
        if (maxCount > 0) {
            config.withMaxCount(maxCount);
        }

        if (needCrop) {
            // Cropping needs a cache directory for its output; without one the user gets a toast
            // and the picker is not opened at all.
            String cachePath = BoxingFileHelper.getCacheDir(this);
            if (TextUtils.isEmpty(cachePath)) {
                Toast.makeText(this.getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
                return;
            }
            // The crop output file is named after the current time in milliseconds plus ".jpg",
            // and Locale.US keeps those digits ASCII.
            Uri destUri = new Uri.Builder()
                    .scheme("file")
                    .appendPath(cachePath)
                    .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                    .build();
            BoxingCropOption cropOption = new BoxingCropOption(destUri);
            // For example, after setNeedCrop(true, 1, 1) the crop is square, while
            // setNeedCrop(true) alone gives 3:2.
            cropOption.aspectRatio(ASPECTX == null ? 3 : ASPECTX, ASPECTY == null ? 2 : ASPECTY);
            config.withCropOption(cropOption);
        }

        Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_IMAGE);
    }

    public void showViewAndSelectDialog(final String url) {
        String[] menuItems = new String[]{"查看图片", "选择图片"};
        final AlertDialog dialog =
                new AlertDialog.Builder(this)
                        .setItems(menuItems, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Item index 0 opens the viewer for url, and index 1 starts a
                                // selection through toImgSelect() with the current crop settings.
                                switch (which) {
                                    case 0:
                                        toViewPhoto(url);
                                        break;

                                    case 1:
                                        toImgSelect();
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }).create();
        dialog.show();
    }

    protected void toViewPhoto(String url) {

        // The single url is wrapped in a list because the viewer is handed a list under the
        // "IMAGES" extra.
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(url);
        Intent intent = new Intent(mContext, ViewPhotoActivity.class);
        intent.putExtra("IMAGES", imgs);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are dropped before the request code is even checked.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_IMAGE:
                ArrayList<BaseMedia> result = Boxing.getResult(data);
                // A result that Utils.isEmpty reports as empty never reaches the callback.
                if (!Utils.isEmpty(result)) {
                    onImgSelectCallback(result);
                }
                break;

            default:
        }
    }

    /**
     * Hook for subclasses; the default does nothing with the picked media.
     */
    protected void onImgSelectCallback(ArrayList<BaseMedia> result) {
    }

    public void setNeedCrop(boolean needCrop) {
        this.mNeedCrop = needCrop;
    }

    /**
     * The aspect values stay stored for later calls, and the one-argument setNeedCrop does not
     * reset them.
     */
    public void setNeedCrop(boolean needCrop, int xx, int xy) {
        this.mNeedCrop = needCrop;
        this.ASPECTX = xx;
        this.ASPECTY = xy;
    }

    public static int getUploadPictureSize() {
        return 3072;
    }
}
