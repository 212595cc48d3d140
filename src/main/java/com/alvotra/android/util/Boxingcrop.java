/*
 * Bridges the Boxing picker's crop step to uCrop. onStartCrop builds uCrop options from the
 * picker's crop settings and starts the crop screen for the fragment with the given request code.
 * onCropFinish later turns the returned Intent into the cropped image's Uri.
 */
package com.alvotra.android.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.alvotra.android.R;
import com.yalantis.ucrop.UCrop;

public class Boxingcrop implements IBoxingCrop {
    @Override
    public void onStartCrop(Context context, Fragment fragment, BoxingCropOption cropOption, String path, int requestCode) {
        // Turns the picked path into a file-scheme Uri, which is the crop source.
        Uri uri = new Uri.Builder().scheme("file").appendPath(path).build();
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // Size limit and aspect ratio come straight from the picker's option, so a 1:1 ratio
        // forces a square crop.
        options.withMaxResultSize(cropOption.getMaxWidth(), cropOption.getMaxHeight());
        options.withAspectRatio(cropOption.getAspectRatioX(), cropOption.getAspectRatioY());
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.startblue));
        options.setToolbarColor(ContextCompat.getColor(context, R.color.startblue));
        options.setShowCropGrid(false);
        UCrop.of(uri, cropOption.getDestination())
                .withOptions(options)
                .start(context, fragment, requestCode);
    }

    @Nullable
    @Override
    public Uri onCropFinish(int resultCode, @Nullable Intent result) {
        // Null is returned both for a missing result and for a uCrop error, so callers get a Uri
        // only on success.
        if (result == null) return null;
        final Throwable e = UCrop.getError(result);
        if (e != null) {
            return null;
        }
        return UCrop.getOutput(result);
    }

}
