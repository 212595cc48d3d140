/*
 * Declares the view handles and the title-bar option for the multi-image upload layout, with
 * static inflate and bind entry points that return them. Callers reach the bottom bar, the delete
 * button, the included header binding, the retry area and label, the recycler view and the
 * skeleton layout through public final fields set once in the constructor. The option sits in a
 * bindable field that getOption reads, and writing it goes through the abstract setOption a
 * subclass supplies. Overloads without a component pass the default data binding component
 * through.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityMultiImageUploadNewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout layoutBottom;
    @NonNull
    public final android.widget.ImageButton layoutDelete;
    @NonNull
    public final com.alvotra.common.databinding.LayoutHeaderBindingBinding layoutHeader;
    @NonNull
    public final android.widget.RelativeLayout layoutRetry;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.alvotra.common.view.widget.SkeletonLayout skeletonLayout;
    @NonNull
    public final android.widget.TextView tvRetry;
    /**
     * Marked Bindable so that option changes can be announced to observers of this binding;
     * getOption reads it back.
     */
    @Bindable
    protected TitleBarOption mOption;
    protected ActivityMultiImageUploadNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout layoutBottom
        , android.widget.ImageButton layoutDelete
        , com.alvotra.common.databinding.LayoutHeaderBindingBinding layoutHeader
        , android.widget.RelativeLayout layoutRetry
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.alvotra.common.view.widget.SkeletonLayout skeletonLayout
        , android.widget.TextView tvRetry
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottom = layoutBottom;
        this.layoutDelete = layoutDelete;
        this.layoutHeader = layoutHeader;
        // The header is registered as a contained binding right after its field is set, which
        // links its binding passes to this one.
        setContainedBinding(this.layoutHeader);
        this.layoutRetry = layoutRetry;
        this.recyclerView = recyclerView;
        this.skeletonLayout = skeletonLayout;
        this.tvRetry = tvRetry;
    }
    public abstract void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option);
    @Nullable
    public com.alvotra.common.view.widget.TitleBarOption getOption() {
        return mOption;
    }
    @NonNull
    public static ActivityMultiImageUploadNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMultiImageUploadNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_multi_image_upload_new into root, attaching only when
        // attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ActivityMultiImageUploadNewBinding>inflateInternal(inflater, R.layout.activity_multi_image_upload_new, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMultiImageUploadNewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMultiImageUploadNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return androidx.databinding.ViewDataBinding.<ActivityMultiImageUploadNewBinding>inflateInternal(inflater, R.layout.activity_multi_image_upload_new, null, false, component);
    }
    @NonNull
    public static ActivityMultiImageUploadNewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMultiImageUploadNewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only for views inflated from this layout.
        return (ActivityMultiImageUploadNewBinding)bind(component, view, R.layout.activity_multi_image_upload_new);
    }
}
