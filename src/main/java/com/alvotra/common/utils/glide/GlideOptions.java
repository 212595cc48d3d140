/*
 * Adds the PPGlideExtension options to RequestOptions so they chain like Glide's own; such an
 * instance is merged into a request with GlideRequest.apply().
 */
package com.alvotra.common.utils.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions with the PPGlideExtension options (hand-written form of Glide's generated class).
 */
@SuppressWarnings("unused")
public final class GlideOptions extends RequestOptions implements Cloneable {

    @CheckResult
    @NonNull
    public static GlideOptions imgCarListOf() {
        // The static starters create fresh options and apply one extension, e.g.
        // GlideOptions.imgAvatarOf() ready to pass to apply().
        return new GlideOptions().imgCarList();
    }

    @CheckResult
    @NonNull
    public static GlideOptions imgAvatarOf() {
        return new GlideOptions().imgAvatar();
    }

    @CheckResult
    @NonNull
    public static GlideOptions imageWithCornerOf(float cornerDp) {
        return new GlideOptions().imageWithCorner(cornerDp);
    }

    @NonNull
    @CheckResult
    public GlideOptions imgCarList() {
        // Each instance method hands this to PPGlideExtension and casts the result back, so the
        // extension must return these options or another GlideOptions.
        return (GlideOptions) PPGlideExtension.imgCarList(this);
    }

    @NonNull
    @CheckResult
    public GlideOptions imgCenterNoSize() {
        return (GlideOptions) PPGlideExtension.imgCenterNoSize(this);
    }

    @NonNull
    @CheckResult
    public GlideOptions imgCenterWithSize(int width, int height) {
        return (GlideOptions) PPGlideExtension.imgCenterWithSize(this, width, height);
    }

    @NonNull
    @CheckResult
    public GlideOptions imgAvatar() {
        return (GlideOptions) PPGlideExtension.imgAvatar(this);
    }

    @NonNull
    @CheckResult
    public GlideOptions imgBanner() {
        return (GlideOptions) PPGlideExtension.imgBanner(this);
    }

    @NonNull
    @CheckResult
    public GlideOptions imgCommon(int width, int height, int defaultResId) {
        return (GlideOptions) PPGlideExtension.imgCommon(this, width, height, defaultResId);
    }

    @NonNull
    @CheckResult
    public GlideOptions imageWithCorner(float cornerDp) {
        return (GlideOptions) PPGlideExtension.imageWithCorner(this, cornerDp);
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        // Object.clone keeps the runtime class, so the copy RequestOptions returns is a
        // GlideOptions and the cast holds.
        return (GlideOptions) super.clone();
    }
}
