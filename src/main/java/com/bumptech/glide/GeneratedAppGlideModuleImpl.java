package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alvotra.android.PPGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module hook that Glide's annotation processor generates (written by hand): Glide
 * loads it by name, applies PPGlideModule, and builds GlideRequests as request managers so that
 * com.alvotra.common.utils.glide.GlideApp can hand them out.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final PPGlideModule appGlideModule;

    /**
     * Takes a Context to match how Glide creates it by name. The argument is unused.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new PPGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Manifest module parsing follows PPGlideModule's choice.
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // No library module is excluded.
        return Collections.emptySet();
    }

    /**
     * This method is package-private in Glide, so this class must stay in com.bumptech.glide.
     */
    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // Every call returns a new factory, which builds GlideRequests.
        return new GeneratedRequestManagerFactory();
    }
}
