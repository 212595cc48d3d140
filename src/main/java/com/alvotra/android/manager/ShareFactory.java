/*
 * Lazily created singleton that gives each share channel its title, body, link and thumbnail.
 * Bodies come from content(), which returns the car text last passed to setCarShareText when that
 * text is non-empty, and the default slogan otherwise. Every get...Url method returns the download
 * path on Utils.getWebUrl(). Both bitmap channels share one app icon, decoded on first use and
 * then cached. The car text lives on the singleton, so it applies to every later share until it is
 * replaced.
 */
package com.alvotra.android.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alvotra.android.R;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.Utils;

/**
 * What the app's share panel sends to each channel. The owner's car page sets the car text; the
 * other channels share the app's download page.
 */
public class ShareFactory {

    private static final String DEFAULT_TITLE = "示例出行";
    private static final String DEFAULT_CONTENT = "示例出行，身边的好车随时租";

    private static ShareFactory sInstance;

    private String mCarShareText;
    private Bitmap mBitmap;

    private ShareFactory() {
    }

    public static synchronized ShareFactory getInstance() {
        if (sInstance == null) {
            sInstance = new ShareFactory();
        }
        return sInstance;
    }

    public void setCarShareText(String text) {
        mCarShareText = text;
    }

    /**
     * Null or empty text falls back to the slogan, so setCarShareText("") or setCarShareText(null)
     * restores the default body.
     */
    private String content() {
        return TextUtils.isEmpty(mCarShareText) ? DEFAULT_CONTENT : mCarShareText;
    }

    public String getDefaultUrl() {
        return Utils.getWebUrl() + "/mo/download";
    }

    /** The app icon, used as the share thumbnail. */
    private synchronized Bitmap bitmap() {
        // Decodes only when nothing is cached and an application context exists. With no context
        // it returns null and tries again on the next call. The method is synchronized, so two
        // threads cannot both decode the icon.
        if (mBitmap == null && ContextUtil.getApplicationContext() != null) {
            mBitmap = BitmapFactory.decodeResource(ContextUtil.getApplicationContext().getResources(), R.drawable.icon);
        }
        return mBitmap;
    }

    public String getWeixinTitle() {
        return DEFAULT_TITLE;
    }

    public String getWeixinContent() {
        return content();
    }

    public String getWeixinUrl() {
        return getDefaultUrl();
    }

    public Bitmap getWeixinBitmap() {
        return bitmap();
    }

    /**
     * The friends channel uses the body text as its title as well, not DEFAULT_TITLE.
     */
    public String getFriendTitle() {
        return content();
    }

    public String getFriendContent() {
        return content();
    }

    public String getFriendUrl() {
        return getDefaultUrl();
    }

    public String getSinaContent() {
        return content();
    }

    public String getSinaUrl() {
        return getDefaultUrl();
    }

    public Bitmap getSinaBitmap() {
        return bitmap();
    }

    public String getDefaultContent() {
        return content();
    }

    public String getQQTitle() {
        return DEFAULT_TITLE;
    }

    public String getQQContent() {
        return content();
    }

    public String getQQUrl() {
        return getDefaultUrl();
    }

    /** QQ takes the thumbnail as an image url. */
    public String getQQPic() {
        return Utils.getWebUrl() + "/static/images/share_icon.png";
    }

    public String getSmsContent() {
        return content();
    }

    public String getSmsUrl() {
        return getDefaultUrl();
    }
}
