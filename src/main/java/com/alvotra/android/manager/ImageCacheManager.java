/*
 * Rewrites image URLs to request a server-side size variant and loads car images with Glide.
 * resizeImage drops any existing "t" query parameter through removeOriginSize, then appends t=s, m
 * or l by type and, for details, by screen density. The public overloads that take a view pair
 * this with a Glide load.
 */
package com.alvotra.android.manager;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;

import java.net.URI;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class ImageCacheManager {
    /**
     * Type codes accepted by resizeImage; any other value returns the URL unchanged.
     */
    public static final int CAR_LIST = 1;
    public static final int CAR_DETAILS = 2;
    public static final int CAR_MIDDLE = 3;

    private static final String SIZE_CAR_LIST = "s";
    private static final String SIZE_CAR_DETAILS = "m";
    private static final String SIZE_CAR_DETAILS_H = "l";

    private static ImageCacheManager mInstance;

    public static synchronized ImageCacheManager getInstance() {
        if (mInstance == null) {
            mInstance = new ImageCacheManager();
        }
        return mInstance;
    }

    public static String resizeImage(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // A URL whose first parameter is already t is taken as sized; a t later in the query is
        // replaced below instead.
        if (url.contains("?t=")) {
            return url;
        }

        switch (type) {
            case CAR_LIST:
                return resizeCarListImage(removeOriginSize(url));
            case CAR_DETAILS:
                return resizeCarDetailImage(removeOriginSize(url));
            case CAR_MIDDLE:
                return resizeCarMiddleImage(removeOriginSize(url));
            default:
                return url;
        }
    }

    /**
     * Returns null and loads nothing when the view is null; otherwise Glide loads the given path
     * with the imgCarList options and the resized URL is returned.
     */
    public static String resizeCarListImage(String imagePath, ImageView imageView) {
        if (imageView == null) return null;
        String path = resizeImage(imagePath, CAR_LIST);
        GlideApp.with(imageView).load(imagePath).imgCarList().into(imageView);
        return path;
    }

    public static String resizeCarMiddleImage(String imagePath, ImageView imageView) {
        if (imageView == null) return null;
        String path = resizeImage(imagePath, CAR_MIDDLE);
        GlideApp.with(imageView).load(imagePath).imgCarList().into(imageView);
        return path;
    }

    private static String resizeCarListImage(String imagePath) {
        return addKey(imagePath, "t", SIZE_CAR_LIST);
    }

    private static String resizeCarMiddleImage(String imagePath) {
        return addKey(imagePath, "t", SIZE_CAR_DETAILS);
    }

    private static String resizeCarDetailImage(String imagePath) {
        // Density 2 or above gets the large variant "l"; lower densities get "m".
        if (Utils.getSceenDensity() >= 2) {
            return addKey(imagePath, "t", SIZE_CAR_DETAILS_H);
        } else {
            return addKey(imagePath, "t", SIZE_CAR_DETAILS);
        }
    }

    /**
     * Uses "&" when the URL already has a query and "?" otherwise; key and value are appended as
     * given, without encoding.
     */
    private static String addKey(String url, String key, String value) {
        if (url.contains("?")) {
            return url + "&" + key + "=" + value;
        } else {
            return url + "?" + key + "=" + value;
        }
    }

    private static String removeOriginSize(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        List<NameValuePair> keyPairList = null;
        try {
            keyPairList = URLEncodedUtils.parse(URI.create(url), "UTF-8");

            if (!Utils.isEmpty(keyPairList)) {
                int endIndex = url.indexOf("?");
                if (endIndex > 0) {
                    url = url.substring(0, endIndex);
                }
                for (NameValuePair pair : keyPairList) {
                    if (!"t".equalsIgnoreCase(pair.getName())) {
                        url = addKey(url, pair.getName(), pair.getValue());
                    }
                }
            }
        } catch (Exception e) {
            L.e("uri parese error: " + e.toString());
        }
        return url;
    }

}
