/*
 * Holds the current invitation's share settings and a coupon share text in one shared instance,
 * and answers share content per channel for SMS, Weixin, friend, Sina and QQ. setInvitation stores
 * the invitation and starts Glide preloads whose callbacks fill the default, Sina and Weixin
 * bitmap fields later, so the bitmap getters may return null until a load finishes. Each channel
 * getter uses the channel's own sub-dict value when it is non-empty and otherwise falls back to
 * the top-level share dict; these getters return null while there is no invitation or no share
 * dict.
 */
package com.alvotra.common.controller;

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
    private static ShareFactory mInstance;
    /**
     * Null until setInvitation runs; every share getter checks it before reading.
     */
    private DataInvitationCode mInvitation = null;

    /**
     * Filled from the top-level pic and returned by the Weixin and Sina bitmap getters when their
     * own image is absent.
     */
    private Bitmap mDefaultBitmap = null;
    private Bitmap mSinaBitmap = null;
    private Bitmap mWeixinBitmap = null;
    /**
     * Independent of the invitation and returned exactly as set.
     */
    private String mCouponShareText = null;

    private ShareFactory() {
    }


    /**
     * Lazily creates the single instance; synchronized so that concurrent first calls cannot
     * create two.
     */
    public static synchronized ShareFactory getInstance() {
        if (mInstance == null) {
            mInstance = new ShareFactory();
        }
        return mInstance;
    }


    public void setInvitation(DataInvitationCode invitation) {
        // invitation must be non-null, because getShareDict is called on it immediately; the
        // reference is replaced before any load starts.
        mInvitation = invitation;
        if (mInvitation.getShareDict() != null) {
            String pic = mInvitation.getShareDict().getPic();
            if (!TextUtils.isEmpty(pic)) {
                // Loading with the application context ties the request to the application's
                // lifetime rather than to one screen.
                GlideApp.with(ContextUtil.getApplicationContext()).asBitmap().load(pic).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide continue its normal failure handling; the
                        // bitmap field keeps its previous value.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Assigned from Glide's callback once decoding completes, which may be
                        // well after setInvitation has returned.
                        mDefaultBitmap = resource;
                        // Returning false lets Glide also deliver the resource to the preload
                        // target.
                        return false;
                    }
                }).preload();
            }

            // Channel images are loaded only when a channel dict with a non-empty pic exists.
            if (mInvitation.getShareDict().getSina() != null && !TextUtils.isEmpty(mInvitation.getShareDict().getSina().getPic())) {
                GlideApp.with(ContextUtil.getApplicationContext()).asBitmap().load(mInvitation.getShareDict().getSina().getPic()).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        mSinaBitmap = resource;
                        return false;
                    }
                }).preload();
            }
            // Same shape as the Sina load above, but stores its result in the Weixin bitmap.
            if (mInvitation.getShareDict().getWeixin() != null && !TextUtils.isEmpty(mInvitation.getShareDict().getWeixin().getPic())) {
                GlideApp.with(ContextUtil.getApplicationContext()).asBitmap().load(mInvitation.getShareDict().getWeixin().getPic()).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        mWeixinBitmap = resource;
                        return false;
                    }
                }).preload();
            }
        }
    }

    public String getSmsContent() {
        if (mInvitation == null || mInvitation.getShareDict() == null) return null;
        DataInvitationCode.ShareDict shareDict = mInvitation.getShareDict().getSms();
        // For example, an sms dict with content "Hi" gives "Hi"; if that content is empty or the
        // sms dict is missing, the top-level content is returned instead.
        if (shareDict != null && !TextUtils.isEmpty(shareDict.getContent())) return shareDict.getContent();
        else return mInvitation.getShareDict().getContent();
    }

    public String getSmsUrl() {
        if (mInvitation == null || mInvitation.getShareDict() == null) return null;
        DataInvitationCode.ShareDict shareDict = mInvitation.getShareDict().getSms();
        if (shareDict != null && !TextUtils.isEmpty(shareDict.getUrl())) return shareDict.getUrl();
        else return mInvitation.getShareDict().getUrl();
    }

    /**
     * Url, title and content fall back separately, so a Weixin dict that has only a title still
     * yields the top-level url and content.
     */
    public String getWeixinUrl() {
        if (mInvitation == null || mInvitation.getShareDict() == null) return null;
        DataInvitationCode.ShareDict shareDict = mInvitation.getShareDict().getWeixin();
        if (shareDict != null && !TextUtils.isEmpty(shareDict.getUrl())) return shareDict.getUrl();
        else return mInvitation.getShareDict().getUrl();
    }

    public String getWeixinTitle() {
        if (mInvitation == null || mInvitation.getShareDict() == null) return null;
        DataInvitationCode.ShareDict shareDict = mInvitation.getShareDict().getWeixin();
        if (shareDict != null && !TextUtils.isEmpty(shareDict.getTitle())) return shareDict.getTitle();
        else return mInvitation.getShareDict().getTitle();
    }

    public String getWeixinContent() {
        if (mInvitation == null || mInvitation.getShareDict() == null) return null;
        DataInvitationCode.ShareDict shareDict = mInvitation.getShareDict().getWeixin();
        if (shareDict != null && !TextUtils.isEmpty(shareDict.getContent())) return shareDict.getContent();
        else return mInvitation.getShareDict().getContent();
    }

    public Bitmap getWeixinBitmap() {
        // Falls back to the default image when the Weixin one has not loaded or had no pic; both
        // may still be null.
        if (mWeixinBitmap == null) {
            return mDefaultBitmap;
        }
        else return mWeixinBitmap;
    }

    public String getFriendUrl() {
        if (mInvitation == null || mInvitation.getShareDict() == null) return null;
        DataInvitationCode.ShareDict shareDict = mInvitation.getShareDict().getFriend();
        // The friend channel has no image of its own; only url, title and content are resolved for
        // it.
        if (shareDict != null && !TextUtils.isEmpty(shareDict.getUrl())) return shareDict.getUrl();
        else return mInvitation.getShareDict().getUrl();
    }

    public String getFriendTitle() {
        if (mInvitation == null || mInvitation.getShareDict() == null) return null;
        DataInvitationCode.ShareDict shareDict = mInvitation.getShareDict().getFriend();
        if (shareDict != null && !TextUtils.isEmpty(shareDict.getTitle())) return shareDict.getTitle();
        else return mInvitation.getShareDict().getTitle();
    }

    public String getFriendContent() {
        if (mInvitation == null || mInvitation.getShareDict() == null) return null;
        DataInvitationCode.ShareDict shareDict = mInvitation.getShareDict().getFriend();
        if (shareDict != null && !TextUtils.isEmpty(shareDict.getContent())) return shareDict.getContent();
        else return mInvitation.getShareDict().getContent();
    }


    public String getSinaContent() {
        if (mInvitation == null || mInvitation.getShareDict() == null) return null;
        DataInvitationCode.ShareDict shareDict = mInvitation.getShareDict().getSina();
        if (shareDict != null && !TextUtils.isEmpty(shareDict.getContent())) return shareDict.getContent();
        else return mInvitation.getShareDict().getContent();
    }

    public String getSinaUrl() {
        if (mInvitation == null || mInvitation.getShareDict() == null) return null;
        DataInvitationCode.ShareDict shareDict = mInvitation.getShareDict().getSina();
        if (shareDict != null && !TextUtils.isEmpty(shareDict.getUrl())) return shareDict.getUrl();
        else return mInvitation.getShareDict().getUrl();
    }

    public Bitmap getSinaBitmap() {
        // Same fallback as the Weixin bitmap: the Sina image if loaded, else the default, else
        // null.
        if (mSinaBitmap == null)
            return mDefaultBitmap;
        else
            return mSinaBitmap;
    }

    public String getQQUrl() {
        if (mInvitation == null || mInvitation.getShareDict() == null) return null;
        DataInvitationCode.ShareDict shareDict = mInvitation.getShareDict().getQq();
        if (shareDict != null && !TextUtils.isEmpty(shareDict.getUrl())) return shareDict.getUrl();
        else return mInvitation.getShareDict().getUrl();
    }

    public String getQQPic() {
        if (mInvitation == null || mInvitation.getShareDict() == null) return null;
        DataInvitationCode.ShareDict shareDict = mInvitation.getShareDict().getQq();
        // QQ returns a picture URL rather than a bitmap, since no QQ image is preloaded; the
        // fallback is the top-level pic.
        if (shareDict != null && !TextUtils.isEmpty(shareDict.getPic())) return shareDict.getPic();
        else return mInvitation.getShareDict().getPic();
    }

    public String getQQTitle() {
        if (mInvitation == null || mInvitation.getShareDict() == null) return null;
        DataInvitationCode.ShareDict shareDict = mInvitation.getShareDict().getQq();
        if (shareDict != null && !TextUtils.isEmpty(shareDict.getTitle())) return shareDict.getTitle();
        else return mInvitation.getShareDict().getTitle();
    }

    public String getQQContent() {
        if (mInvitation == null || mInvitation.getShareDict() == null) return null;
        DataInvitationCode.ShareDict shareDict = mInvitation.getShareDict().getQq();
        if (shareDict != null && !TextUtils.isEmpty(shareDict.getContent())) return shareDict.getContent();
        else return mInvitation.getShareDict().getContent();
    }

    public String getDefaultContent() {
        // The default getters read the top-level share dict directly, with no channel lookup.
        if (mInvitation == null || mInvitation.getShareDict() == null) return null;
        else return mInvitation.getShareDict().getContent();
    }

    public String getDefaultUrl() {
        if (mInvitation == null || mInvitation.getShareDict() == null) return null;
        else return mInvitation.getShareDict().getUrl();
    }

    public String getTop() {
        if (mInvitation == null || mInvitation.getShareDict() == null) return null;
        else return mInvitation.getShareDict().getTop();
    }

    public Map<String, ColorWord> getTopColorWorlds() {
        if (mInvitation == null || mInvitation.getShareDict() == null) return null;
        else return mInvitation.getShareDict().getColorWorlds();
    }

    public String getInvitationCode() {
        // Needs only the invitation, not its share dict, so it can return a code even when the
        // share getters return null.
        if (mInvitation != null) return mInvitation.getInvitationCode();
        else return null;
    }

    public void setCouponShareText(String text) {
        // Stored until replaced; setInvitation never touches it.
        mCouponShareText = text;
    }

    public String getCouponShareText() {
        return mCouponShareText;
    }

}
