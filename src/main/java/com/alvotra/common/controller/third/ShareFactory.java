/*
 * Holds one shared invitation record and turns it into share payloads for a Weixin chat, a friend
 * share and Weibo. setInvitation stores the record and starts up to three background Glide
 * preloads whose ready callbacks fill the bitmap fields. The payload builders read those fields
 * when they are called, so a payload built before a load finishes gets the fallback picture or no
 * thumbnail. Each text getter prefers the matching per-target entry's non-empty value and
 * otherwise falls back to the top-level share entry. Every getter that reads the record returns
 * null until an invitation with a share entry is set.
 */
package com.alvotra.common.controller.third;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.alvotra.common.model.ColorWord;
import com.alvotra.common.model.DataInvitationCode;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.glide.GlideApp;

import java.util.Map;

public class ShareFactory {

    /**
     * Created on first use by getInstance. Because that method is synchronized, concurrent first
     * calls still produce a single instance.
     */
    private static ShareFactory mInstance = null;

    /**
     * Null until setInvitation runs, and while it is null the text getters and getInvitationCode
     * return null.
     */
    private DataInvitationCode mInvitation = null;

    /**
     * Set only from Glide ready callbacks and never cleared, so a bitmap from an earlier
     * invitation stays until a new load for the same slot succeeds.
     */
    private Bitmap mDefaultBitmap = null;
    private Bitmap mSinaBitmap = null;
    private Bitmap mWeixinBitmap = null;

    /**
     * Independent of the invitation and stored exactly as given, null included.
     */
    private String mCouponShareText = null;

    public static synchronized ShareFactory getInstance() {
        if (mInstance == null) {
            mInstance = new ShareFactory();
        }
        return mInstance;
    }

    private ShareFactory() {

    }

    /**
     * item must not be null, because its share entry is read straight away. The method stores the
     * record first so the text getters see it at once, while the pictures arrive later.
     */
    public void setInvitation(DataInvitationCode item) {
        mInvitation = item;
        // Without a share entry no picture is requested and the bitmap fields keep their previous
        // values.
        if (mInvitation.getShareDict() != null) {
            String pic = mInvitation.getShareDict().getPic();
            if (!TextUtils.isEmpty(pic)) {
                // Loading through the application context ties the request to the app's lifetime
                // rather than to a screen. preload() fetches the image without any view to show it
                // in.
                GlideApp.with(ContextUtil.getApplicationContext())
                        .asBitmap()
                        .load(pic)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide, and
                                // mDefaultBitmap keeps whatever it held before.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide finish its normal handling. The field
                                // is written on callback, possibly after a payload has already
                                // been built.
                                mDefaultBitmap = resource;
                                return false;
                            }
                        })
                        .preload()
                ;
            }
            // Preloads only when a Sina entry exists with a non-empty picture value.
            if (mInvitation.getShareDict().getSina() != null && !TextUtils.isEmpty(mInvitation.getShareDict().getSina().getPic())) {
                GlideApp.with(ContextUtil.getApplicationContext())
                        .asBitmap()
                        .load(mInvitation.getShareDict().getSina().getPic())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // Picked up by getSinaBitmap, which uses it instead of the default
                                // once it is set.
                                mSinaBitmap = resource;
                                return false;
                            }
                        })
                        .preload()
                ;
            }
            // Same rule as the Sina branch, using the Weixin entry's picture.
            if (mInvitation.getShareDict().getWeixin() != null && !TextUtils.isEmpty(mInvitation.getShareDict().getWeixin().getPic())) {
                GlideApp.with(ContextUtil.getApplicationContext())
                        .asBitmap()
                        .load(mInvitation.getShareDict().getWeixin().getPic())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // Shared by the Weixin and friend payloads through
                                // getWeixinBitmap.
                                mWeixinBitmap = resource;
                                return false;
                            }
                        })
                        .preload()
                ;
            }
        }
    }

    /**
     * Example: with a Weixin entry whose title is empty and a top-level title "T", the payload
     * title is "T". The thumbnail is the Weixin bitmap, or the default one if that has not loaded.
     */
    public ShareShift getWxShift() {
        return new ShareShift.Builder()
                .setWebpageUrl(getWeixinUrl())
                .setThumbnail(getWeixinBitmap())
                .setTitle(getWeixinTitle())
                .setDesc(getWeixinContent())
                .build();
    }

    /**
     * Uses the friend entry's texts but the Weixin thumbnail, since no friend picture is ever
     * loaded.
     */
    public ShareShift getFriendShift() {
        return new ShareShift.Builder()
                .setWebpageUrl(getFriendUrl())
                .setThumbnail(getWeixinBitmap())
                .setTitle(getFriendTitle())
                .setDesc(getFriendContent())
                .build();
    }

    /**
     * No description is set here, and the Sina content text is used as the title.
     */
    public ShareShift getWeiboShift() {
        return new ShareShift.Builder()
                .setWebpageUrl(getSinaUrl())
                .setThumbnail(getSinaBitmap())
                .setTitle(getSinaContent())
                .build();
    }

    /**
     * Example: if the Weixin entry has url "" and the top level has url "u", TextUtils.isEmpty
     * treats "" as empty, so "u" is returned. If the Weixin entry is missing, the top-level url is
     * returned directly.
     */
    private String getWeixinUrl() {
        if (mInvitation == null || mInvitation.getShareDict() == null)
            return null;

        DataInvitationCode.ShareDict item = mInvitation.getShareDict().getWeixin();
        if (item != null && !TextUtils.isEmpty(item.getUrl()))
            return item.getUrl();
        else
            return mInvitation.getShareDict().getUrl();
    }

    private String getWeixinTitle() {
        if (mInvitation == null || mInvitation.getShareDict() == null)
            return null;

        DataInvitationCode.ShareDict item = mInvitation.getShareDict().getWeixin();
        if (item != null && !TextUtils.isEmpty(item.getTitle()))
            return item.getTitle();
        else
            return mInvitation.getShareDict().getTitle();
    }

    private String getWeixinContent() {
        if (mInvitation == null || mInvitation.getShareDict() == null)
            return null;

        DataInvitationCode.ShareDict item = mInvitation.getShareDict().getWeixin();
        if (item != null && !TextUtils.isEmpty(item.getContent()))
            return item.getContent();
        else
            return mInvitation.getShareDict().getContent();
    }

    /**
     * Returns null when neither the Weixin nor the default picture has loaded, and the payload
     * then has no thumbnail.
     */
    private Bitmap getWeixinBitmap() {
        return (mWeixinBitmap == null) ? mDefaultBitmap : mWeixinBitmap;
    }

    private String getFriendUrl() {
        if (mInvitation == null || mInvitation.getShareDict() == null)
            return null;

        // The friend getters follow the same prefer-then-fall-back rule, using the friend entry.
        DataInvitationCode.ShareDict item = mInvitation.getShareDict().getFriend();
        if (item != null && !TextUtils.isEmpty(item.getUrl()))
            return item.getUrl();
        else
            return mInvitation.getShareDict().getUrl();
    }

    private String getFriendTitle() {
        if (mInvitation == null || mInvitation.getShareDict() == null)
            return null;

        DataInvitationCode.ShareDict item = mInvitation.getShareDict().getFriend();
        if (item != null && !TextUtils.isEmpty(item.getTitle()))
            return item.getTitle();
        else
            return mInvitation.getShareDict().getTitle();
    }

    private String getFriendContent() {
        if (mInvitation == null || mInvitation.getShareDict() == null)
            return null;

        DataInvitationCode.ShareDict item = mInvitation.getShareDict().getFriend();
        if (item != null && !TextUtils.isEmpty(item.getContent()))
            return item.getContent();
        else
            return mInvitation.getShareDict().getContent();
    }

    /**
     * The Sina entry has no title getter here, so this content serves as the Weibo title.
     */
    private String getSinaContent() {
        if (mInvitation == null || mInvitation.getShareDict() == null)
            return null;

        DataInvitationCode.ShareDict item = mInvitation.getShareDict().getSina();
        if (item != null && !TextUtils.isEmpty(item.getContent()))
            return item.getContent();
        else
            return mInvitation.getShareDict().getContent();
    }

    private String getSinaUrl() {
        if (mInvitation == null || mInvitation.getShareDict() == null)
            return null;

        DataInvitationCode.ShareDict item = mInvitation.getShareDict().getSina();
        if (item != null && !TextUtils.isEmpty(item.getUrl()))
            return item.getUrl();
        else
            return mInvitation.getShareDict().getUrl();
    }

    private Bitmap getSinaBitmap() {
        // Falls back to the default picture, which may also be null.
        return (mSinaBitmap == null) ? mDefaultBitmap : mSinaBitmap;
    }

    /**
     * Returns the share entry's value unchanged, or null when no invitation or share entry is set.
     */
    public String getTop() {
        if (mInvitation == null || mInvitation.getShareDict() == null)
            return null;

        return mInvitation.getShareDict().getTop();
    }

    public Map<String, ColorWord> getTopColorWorlds() {
        if (mInvitation == null || mInvitation.getShareDict() == null)
            return null;

        return mInvitation.getShareDict().getColorWorlds();
    }

    /**
     * Needs only the invitation, not its share entry.
     */
    public String getInvitationCode() {
        if (mInvitation != null)
            return mInvitation.getInvitationCode();
        return null;
    }

    public void setCouponShareText(String text) {
        mCouponShareText = text;
    }

    public String getCouponShareText() {
        return mCouponShareText;
    }
}
