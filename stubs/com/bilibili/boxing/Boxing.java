// Stand-in for Boxing: starts the picker activity with a config and reads the picked media from its result.
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.io.Serializable;
import java.util.ArrayList;

public class Boxing {

    public static final String EXTRA_CONFIG = "com.bilibili.boxing.Boxing.config";
    public static final String EXTRA_SELECTED_MEDIA = "com.bilibili.boxing.Boxing.selected_media";

    private final BoxingConfig mConfig;
    private final Intent mIntent = new Intent();

    private Boxing(BoxingConfig config) {
        mConfig = config;
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    public Boxing withIntent(Context context, Class<?> cls) {
        mIntent.setClass(context, cls);
        mIntent.putExtra(EXTRA_CONFIG, mConfig);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(mIntent, requestCode);
    }

    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(mIntent, requestCode);
    }

    /** The media picked, or null when the result carries none. */
    @SuppressWarnings("unchecked")
    public static ArrayList<BaseMedia> getResult(Intent data) {
        if (data == null) return null;
        // Media travel as a Serializable list here; Boxing itself passes them as Parcelable.
        Serializable result = data.getSerializableExtra(EXTRA_SELECTED_MEDIA);
        return result instanceof ArrayList ? (ArrayList<BaseMedia>) result : null;
    }
}
