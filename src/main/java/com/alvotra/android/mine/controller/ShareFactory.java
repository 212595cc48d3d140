/*
 * Builds share payloads for three outlets from one invitation record held in a process-wide
 * singleton. setInvitation stores the record and starts asynchronous Glide preloads whose
 * callbacks fill three cached bitmaps. The getXxxShift methods later read those caches along with
 * text for each channel. Each text and URL getter prefers the channel's own entry in the share
 * dictionary, falls back to the dictionary's shared value, and returns null when no invitation or
 * dictionary is set. Because the loads finish later, a shift built right after setInvitation may
 * carry a default or null thumbnail.
 */
package com.alvotra.android.mine.controller;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.alvotra.common.controller.third.ShareShift;
import com.alvotra.common.model.ColorWord;
import com.alvotra.common.model.DataInvitationCode;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.glide.GlideApp;

import java.util.Map;

public class ShareFactory {

    /**
     * Lazily created by getInstance; one instance is shared by every caller in the process.
     */
    private static ShareFactory mInstance = null;
    private DataInvitationCode mInvitation = null;
    /**
     * These three bitmaps are filled only from Glide success callbacks, so each stays null until
     * its load completes; getWeixinBitmap and getSinaBitmap fall back to mDefaultBitmap.
     */
    private Bitmap mDefaultBitmap = null;
    private Bitmap mSinaBitmap = null;
    private Bitmap mWeixinBitmap = null;
    private String mCouponShareText = null;

    /**
     * Synchronized on the class so two threads calling at once cannot each create an instance.
     */
    public static synchronized ShareFactory getInstance() {
        if (mInstance == null)
            mInstance = new ShareFactory();
        return mInstance;
    }

    private ShareFactory() {
    }

    /**
     * The argument must not be null, since it is dereferenced right away. Bitmaps cached by an
     * earlier call are not cleared here; each is replaced only when its new load succeeds, so a
     * failed or skipped load leaves the older image in place.
     */
    public void setInvitation(DataInvitationCode invitation) {
        mInvitation = invitation;
        // Without a share dictionary no images are preloaded, though the invitation is still
        // stored.
        if (mInvitation.getShareDict() != null) {
            // preload the share thumbnails
            String defaultUrl = mInvitation.getShareDict().getPic();
            if (!TextUtils.isEmpty(defaultUrl)) {
                // Uses the application context so the request is not tied to an activity's
                // lifecycle; preload fetches into Glide's cache without a view target.
                GlideApp.with(ContextUtil.getApplicationContext())
                        .asBitmap()
                        .load(defaultUrl)
                        .listener(new RequestListener<Bitmap>() {

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false lets Glide continue its normal failure handling;
                                // the cached field is left unchanged.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // Runs when the download finishes, after setInvitation has already
                                // returned.
                                mDefaultBitmap = resource;
                                // Returning false lets Glide still deliver the resource to its
                                // target as usual.
                                return false;
                            }
                        })
                        .preload();
            }
            // The Sina thumbnail loads from the Sina entry's picture value.
            if (mInvitation.getShareDict().getSina() != null && !TextUtils.isEmpty(mInvitation.getShareDict().getSina().getPic())) {
                GlideApp.with(ContextUtil.getApplicationContext())
                        .asBitmap()
                        .load(mInvitation.getShareDict().getSina().getPic())
                        .listener(new RequestListener<Bitmap>() {

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                mSinaBitmap = resource;
                                return false;
                            }
                        })
                        .preload();
            }
            // Same pattern for the Weixin thumbnail, which getFriendShift also uses.
            if (mInvitation.getShareDict().getWeixin() != null && !TextUtils.isEmpty(mInvitation.getShareDict().getWeixin().getPic())) {
                GlideApp.with(ContextUtil.getApplicationContext())
                        .asBitmap()
                        .load(mInvitation.getShareDict().getWeixin().getPic())
                        .listener(new RequestListener<Bitmap>() {

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                mWeixinBitmap = resource;
                                return false;
                            }
                        })
                        .preload();
            }
        }
    }

    /**
     * Each call builds a new ShareShift from the current invitation and caches, so it reflects
     * whichever images have loaded by then.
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
     * Uses the Friend text entries but the Weixin thumbnail, since no separate friend image is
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
     * Puts the Sina content into the title slot and sets no description; WeiboManager reads the
     * title and URL to form its text.
     */
    public ShareShift getWeiboShift() {
        return new ShareShift.Builder()
                .setWebpageUrl(getSinaUrl())
                .setThumbnail(getSinaBitmap())
                .setTitle(getSinaContent())
                .build();
    }

    /**
     * Example: if the Weixin entry's URL is empty but the dictionary's URL is set, the
     * dictionary's URL is returned. The same fallback applies when the Weixin entry itself is
     * null.
     */
    private String getWeixinUrl() {
        if (mInvitation != null && mInvitation.getShareDict() != null) {
            DataInvitationCode.ShareDict weixin = mInvitation.getShareDict().getWeixin();
            if (weixin != null && !TextUtils.isEmpty(weixin.getUrl())) {
                return weixin.getUrl();
            }
            return mInvitation.getShareDict().getUrl();
        }
        return null;
    }

    private String getWeixinTitle() {
        if (mInvitation != null && mInvitation.getShareDict() != null) {
            DataInvitationCode.ShareDict weixin = mInvitation.getShareDict().getWeixin();
            if (weixin != null && !TextUtils.isEmpty(weixin.getTitle())) {
                return weixin.getTitle();
            }
            return mInvitation.getShareDict().getTitle();
        }
        return null;
    }

    private String getWeixinContent() {
        if (mInvitation != null && mInvitation.getShareDict() != null) {
            DataInvitationCode.ShareDict weixin = mInvitation.getShareDict().getWeixin();
            if (weixin != null && !TextUtils.isEmpty(weixin.getContent())) {
                return weixin.getContent();
            }
            return mInvitation.getShareDict().getContent();
        }
        return null;
    }

    /**
     * If neither the Weixin image nor the default image has loaded, this returns null and the
     * shift gets no thumbnail.
     */
    private Bitmap getWeixinBitmap() {
        return mWeixinBitmap == null ? mDefaultBitmap : mWeixinBitmap;
    }

    private String getFriendUrl() {
        if (mInvitation != null && mInvitation.getShareDict() != null) {
            DataInvitationCode.ShareDict friend = mInvitation.getShareDict().getFriend();
            if (friend != null && !TextUtils.isEmpty(friend.getUrl())) {
                return friend.getUrl();
            }
            return mInvitation.getShareDict().getUrl();
        }
        return null;
    }

    private String getFriendTitle() {
        if (mInvitation != null && mInvitation.getShareDict() != null) {
            DataInvitationCode.ShareDict friend = mInvitation.getShareDict().getFriend();
            if (friend != null && !TextUtils.isEmpty(friend.getTitle())) {
                return friend.getTitle();
            }
            return mInvitation.getShareDict().getTitle();
        }
        return null;
    }

    private String getFriendContent() {
        if (mInvitation != null && mInvitation.getShareDict() != null) {
            DataInvitationCode.ShareDict friend = mInvitation.getShareDict().getFriend();
            if (friend != null && !TextUtils.isEmpty(friend.getContent())) {
                return friend.getContent();
            }
            return mInvitation.getShareDict().getContent();
        }
        return null;
    }

    /**
     * Same fallback rule as the Weixin getters, applied to the content of the Sina entry.
     */
    private String getSinaContent() {
        if (mInvitation != null && mInvitation.getShareDict() != null) {
            DataInvitationCode.ShareDict sina = mInvitation.getShareDict().getSina();
            if (sina != null && !TextUtils.isEmpty(sina.getContent())) {
                return sina.getContent();
            }
            return mInvitation.getShareDict().getContent();
        }
        return null;
    }

    private String getSinaUrl() {
        if (mInvitation != null && mInvitation.getShareDict() != null) {
            DataInvitationCode.ShareDict sina = mInvitation.getShareDict().getSina();
            if (sina != null && !TextUtils.isEmpty(sina.getUrl())) {
                return sina.getUrl();
            }
            return mInvitation.getShareDict().getUrl();
        }
        return null;
    }

    private Bitmap getSinaBitmap() {
        return mSinaBitmap == null ? mDefaultBitmap : mSinaBitmap;
    }

    public String getTop() {
        if (mInvitation != null && mInvitation.getShareDict() != null) {
            return mInvitation.getShareDict().getTop();
        }
        return null;
    }

    /**
     * Returns the dictionary's map as it is, or null when no invitation or dictionary is set.
     */
    public Map<String, ColorWord> getTopColorWorlds() {
        if (mInvitation != null && mInvitation.getShareDict() != null) {
            return mInvitation.getShareDict().getColorWorlds();
        }
        return null;
    }

    public String getInvitationCode() {
        if (mInvitation != null) {
            return mInvitation.getInvitationCode();
        }
        return null;
    }

    /**
     * Independent of the invitation; the text stays until replaced, even across setInvitation
     * calls.
     */
    public void setCouponShareText(String text) {
        mCouponShareText = text;
    }

    public String getCouponShareText() {
        return mCouponShareText;
    }
}
