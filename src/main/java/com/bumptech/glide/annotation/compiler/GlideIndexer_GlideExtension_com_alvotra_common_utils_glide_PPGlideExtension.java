package com.bumptech.glide.annotation.compiler;

/**
 * Generated code to index all @GlideExtensions found during annotation processing.
 */
public class GlideIndexer_GlideExtension_com_alvotra_common_utils_glide_PPGlideExtension { }
