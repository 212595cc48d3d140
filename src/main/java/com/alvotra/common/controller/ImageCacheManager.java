/*
 * Rewrites image URLs so they carry a t size parameter chosen by request type, and loads car list
 * images into views with Glide. resizeImage is the entry point: it removes any existing t
 * parameters with removeOriginSize, then appends the one for the requested type with addKey. All
 * URL methods are static; getInstance only hands out a lazily created shared object.
 */
package com.alvotra.common.controller;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;

import java.net.URI;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class ImageCacheManager {

    /**
     * Request types accepted by resizeImage; any other value returns the URL unchanged.
     */
    public static final int CAR_LIST = 1;
    public static final int CAR_DETAILS = 2;
    public static final int CAR_MIDDLE = 3;

    private static final String SIZE_CAR_LIST = "s";
    private static final String SIZE_CAR_DETAILS = "m";
    private static final String SIZE_CAR_DETAILS_H = "l";

    private static ImageCacheManager mInstance;

    public static synchronized ImageCacheManager getInstance() {
        if (mInstance == null)
            mInstance = new ImageCacheManager();
        return mInstance;
    }


    public static String resizeImage(String url, int requestType) {
        if (TextUtils.isEmpty(url)) return null;
        // A query that begins with t is returned as is: "img/a.jpg?t=m&x=1" is left alone, whereas
        // "img/a.jpg?x=1&t=m" for CAR_LIST becomes "img/a.jpg?x=1&t=s".
        if (url.contains("?t=")) {
            return url;
        }
        switch (requestType) {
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


    public static String resizeCarListImage(String url, ImageView imageView) {
        // Returns null without loading anything when there is no view; otherwise it starts the
        // Glide load with the imgCarList options and returns the CAR_LIST URL.
        if (imageView == null) return null;
        String resizeUrl = resizeImage(url, ImageCacheManager.CAR_LIST);
        GlideApp.with(imageView).load(url).imgCarList().into(imageView);
        return resizeUrl;
    }

    private static String resizeCarListImage(String originalUrl) {
        return addKey(originalUrl, "t", SIZE_CAR_LIST);
    }

    private static String resizeCarMiddleImage(String originalUrl) {
        return addKey(originalUrl, "t", SIZE_CAR_DETAILS);
    }

    private static String resizeCarDetailImage(String originalUrl) {
        // Screens with density 2 or more get size l; others get m, the same value CAR_MIDDLE uses.
        if (Utils.getScreenDensity() >= 2) {
            return addKey(originalUrl, "t", SIZE_CAR_DETAILS_H);
        } else {
            return addKey(originalUrl, "t", SIZE_CAR_DETAILS);
        }
    }

    private static String addKey(String originalUrl, String key, String value) {
        // Joins with & when the URL already has a query, and otherwise starts one with ?.
        if (originalUrl.contains("?")) {
            return originalUrl + "&" + key + "=" + value;
        } else {
            return originalUrl + "?" + key + "=" + value;
        }
    }

    private static String removeOriginSize(String url) {
        if (TextUtils.isEmpty(url)) return null;
        try {
            List<NameValuePair> nameValuePairs = URLEncodedUtils.parse(URI.create(url), "UTF-8");
            // With no query parameters there is nothing to remove.
            if (nameValuePairs == null || nameValuePairs.isEmpty()) {
                return url;
            }

            String resultUrl = url;
            int index = url.indexOf("?");
            // Keeps only the part before ?; the parsed parameters are then appended back in order,
            // skipping any named t in any letter case.
            if (index > 0) {
                resultUrl = url.substring(0, index);
            }

            for (NameValuePair nameValuePair : nameValuePairs) {
                if (!"t".equalsIgnoreCase(nameValuePair.getName())) {
                    resultUrl = addKey(resultUrl, nameValuePair.getName(), nameValuePair.getValue());
                }
            }
            return resultUrl;
        } catch (Exception ignored) {
        }
        // Reached when URI.create or parsing throws on a malformed URL; the original URL is
        // returned unchanged.
        return url;
    }
}
