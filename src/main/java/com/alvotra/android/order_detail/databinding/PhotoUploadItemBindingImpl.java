/*
 * Binds one photo entity to a photo tile. It loads the tile image from the entity's local path, or
 * from its URL when the path is empty. It shows or hides the uploading, failure, mask, tag and
 * check views from the entity's status, editable and deletable flags, and swaps the check icon
 * from the observable isSelected field. setEntity, invalidateAll and changes to isSelected only
 * raise bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and writes only the views whose inputs changed: 0x1 is isSelected, 0x2 is
 * the entity and 0x4 is a full invalidation.
 */
package com.alvotra.android.order_detail.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.alvotra.android.order_detail.BR;
import com.alvotra.android.order_detail.R;
import com.alvotra.common.db.entity.UploadImageEntity;
import com.alvotra.common.utils.DataBindingAdapterUtil;

public class PhotoUploadItemBindingImpl extends PhotoUploadItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PhotoUploadItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tile's 7 bound views into an array indexed by binding position.
        // The two null tables mean no nested layout or id-only view is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PhotoUploadItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which executeBindings fills with
        // entity.isSelected. Each array index is paired with the matching view field of the
        // superclass.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each tag removes the marker by which mapBindings found the view.
        this.imUploading.setTag(null);
        this.imageView.setTag(null);
        this.imgCheck.setTag(null);
        this.imgMask.setTag(null);
        this.ivTag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUploadFail.setTag(null);
        // Stores this binding on the root view, so a later binding lookup on that view returns
        // this instance.
        setRootTag(root);
        // Forces a first full pass, so every view gets a value even if setEntity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x4 alone passes both the 0x6 and 0x7 tests in
                // executeBindings, so one pass rewrites every view.
                mDirtyFlags = 0x4L;
        }
        // Only schedules executeBindings; no view is touched here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts, including 0x1 left by an isSelected change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the entity variable is accepted; any other id changes nothing and returns false.
        if (BR.entity == variableId) {
            setEntity((com.alvotra.android.order_detail.model.bean.DataInsPhoto.InsPhotoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.alvotra.android.order_detail.model.bean.DataInsPhoto.InsPhotoEntity Entity) {
        // The field is written before 0x2 is raised, so the scheduled pass reads the new entity.
        // Null is accepted and binds empty defaults.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isSelected field registered by updateRegistration(0, ...) in
        // executeBindings; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityIsSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityIsSelected(androidx.databinding.ObservableField<java.lang.Boolean> EntityIsSelected, int fieldId) {
        // ObservableField.set notifies with BR._all, so a selection toggle lands here, raises 0x1
        // and returns true to ask for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears under the lock, so a change that arrives mid-pass raises
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int imageViewIcEmpty = 0;
        int statusFAIL = 0;
        int statusNORMAL = 0;
        int entityStatus = 0;
        boolean entityStatusNORMAL = false;
        boolean entityStatusFAIL = false;
        boolean entityStatusFAILOrNORMAL = false;
        java.lang.String entityPathEntityUrl = null;
        java.lang.String entityPhotoMark = null;
        ObservableField<java.lang.Boolean> entityIsSelected = null;
        java.lang.Boolean entityIsSelectedGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxEntityIsSelectedGet = false;
        Drawable imgCheckAndroidDrawableIcImgSelectedImgCheckAndroidDrawableIcImgUnselect = null;
        boolean entityIsCanDeleted = false;
        boolean entityIsEditableAndCanDeleted = false;
        boolean entityIsEditableOrStatusFAILOrNORMAL = false;
        java.lang.String entityPath = null;
        boolean androidTextTextUtilsIsEmptyEntityPath = false;
        boolean entityPathNotEmpty = false;
        java.lang.String entityUrl = null;
        boolean entityIsEditable = false;
        int imUploadingVisibility = 0;
        int imgCheckVisibility = 0;
        int imgMaskVisibility = 0;
        int ivTagVisibility = 0;
        int tvUploadFailVisibility = 0;

        // Read once, so a concurrent setEntity cannot switch entities partway through the pass.
        com.alvotra.android.order_detail.model.bean.DataInsPhoto.InsPhotoEntity entity = mEntity;

        // Runs on an entity change or a full invalidation. With a null entity the defaults stay:
        // status 0, both flags false and a null path, which gives an empty image path and hides
        // the check view.
        if ((dirtyFlags & 0x6L) != 0) {

                imageViewIcEmpty = R.drawable.ic_empty;
                statusFAIL = UploadImageEntity.STATUS_UPLOAD_FAIL;
                statusNORMAL = UploadImageEntity.STATUS_NORMAL;

                if (entity != null) {
                    // read entity.photoMark
                    entityPhotoMark = entity.getPhotoMark();
                    // read entity.isEditable()
                    entityIsEditable = entity.isEditable();
                    // read entity.status
                    entityStatus = entity.getStatus();
                    // read entity.isCanDeleted()
                    entityIsCanDeleted = entity.isCanDeleted();
                    // read entity.path
                    entityPath = entity.getPath();
                }
            // These higher bits only record, in the local copy, which branch was taken. Of them,
            // only 0x20 is read later, to decide whether the URL is fetched.
            if((dirtyFlags & 0x6L) != 0) {
                if(entityIsEditable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(entityIsCanDeleted) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // read entity.status == FAIL
                entityStatusFAIL = (entityStatus) == (statusFAIL);
                // read entity.status == NORMAL
                entityStatusNORMAL = (entityStatus) == (statusNORMAL);
                // read entity.isCanDeleted() ? View.GONE : View.VISIBLE
                ivTagVisibility = ((entityIsCanDeleted) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(entity.path)
                androidTextTextUtilsIsEmptyEntityPath = TextUtils.isEmpty(entityPath);
            // A FAIL status shows tvUploadFail, and NORMAL shows the imUploading indicator. Any
            // other status hides both. ivTag is shown only when the entity cannot be deleted.
            if((dirtyFlags & 0x6L) != 0) {
                if(entityStatusFAIL) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(entityStatusNORMAL) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read entity.status == FAIL ? View.VISIBLE : View.GONE
                tvUploadFailVisibility = ((entityStatusFAIL) ? (View.VISIBLE) : (View.GONE));
                // read entity.status == NORMAL ? View.VISIBLE : View.GONE
                imUploadingVisibility = ((entityStatusNORMAL) ? (View.VISIBLE) : (View.GONE));
                // read !TextUtils.isEmpty(entity.path)
                entityPathNotEmpty = !androidTextTextUtilsIsEmptyEntityPath;
            // 0x20 marks an empty path. For example, path "" makes isEmpty true and
            // entityPathNotEmpty false, which raises 0x20, so the URL is read below and used as
            // the image source.
            if((dirtyFlags & 0x6L) != 0) {
                if(entityPathNotEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read entity.status == FAIL || entity.status == NORMAL
                entityStatusFAILOrNORMAL = entityStatusFAIL || entityStatusNORMAL;
                // read entity.isEditable() && entity.isCanDeleted()
                entityIsEditableAndCanDeleted = entityIsEditable && entityIsCanDeleted;
            // For example, a non-editable entity with FAIL status still shows the mask, because
            // FAIL or NORMAL alone is enough.
            if((dirtyFlags & 0x6L) != 0) {
                if(entityStatusFAILOrNORMAL) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // The check view is shown only when the entity is both editable and deletable. An
            // editable but non-deletable photo has no checkbox.
            if((dirtyFlags & 0x6L) != 0) {
                if(entityIsEditableAndCanDeleted) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read entity.isEditable() && entity.isCanDeleted() ? View.VISIBLE : View.GONE
                imgCheckVisibility = ((entityIsEditableAndCanDeleted) ? (View.VISIBLE) : (View.GONE));
                // read entity.isEditable() || entity.status == FAIL || entity.status == NORMAL
                entityIsEditableOrStatusFAILOrNORMAL = entityIsEditable || entityStatusFAILOrNORMAL;
            if((dirtyFlags & 0x6L) != 0) {
                if(entityIsEditableOrStatusFAILOrNORMAL) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read entity.isEditable() || entity.status == FAIL || entity.status == NORMAL ? View.VISIBLE : View.GONE
                imgMaskVisibility = ((entityIsEditableOrStatusFAILOrNORMAL) ? (View.VISIBLE) : (View.GONE));
        }

        // Also runs when only isSelected changed (0x1), so the current entity's field is read and
        // registered again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (entity != null) {
                    // read entity.isSelected
                    entityIsSelected = entity.isSelected;
                }
                // Moves the slot-0 listener to the current isSelected field. A null field clears
                // the slot, so a previous entity's field no longer triggers rebinds.
                updateRegistration(0, entityIsSelected);

                if (entityIsSelected != null) {
                    // read entity.isSelected.get()
                    entityIsSelectedGet = entityIsSelected.get();
                }
                // read ViewDataBinding.safeUnbox(entity.isSelected.get())
                androidxDatabindingViewDataBindingSafeUnboxEntityIsSelectedGet = ViewDataBinding.safeUnbox(entityIsSelectedGet);
            // safeUnbox turns a null Boolean into false, so an unset selection shows the unselect
            // icon.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEntityIsSelectedGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read ViewDataBinding.safeUnbox(entity.isSelected.get()) ? @drawable/ic_img_selected : @drawable/ic_img_unselect
                imgCheckAndroidDrawableIcImgSelectedImgCheckAndroidDrawableIcImgUnselect = ((androidxDatabindingViewDataBindingSafeUnboxEntityIsSelectedGet) ? (getDrawableFromResource(imgCheck, R.drawable.ic_img_selected)) : (getDrawableFromResource(imgCheck, R.drawable.ic_img_unselect)));
        }

        // The URL is fetched only when the path was empty. Otherwise entityUrl stays null and is
        // unused.
        if ((dirtyFlags & 0x20L) != 0) {

                if (entity != null) {
                    // read entity.url
                    entityUrl = entity.getUrl();
                }
        }

        // The path wins over the URL. For example, path "/a.jpg" with a URL set still loads
        // "/a.jpg".
        if ((dirtyFlags & 0x6L) != 0) {

                // read !TextUtils.isEmpty(entity.path) ? entity.path : entity.url
                entityPathEntityUrl = ((entityPathNotEmpty) ? (entityPath) : (entityUrl));
        }

        // The check icon updates on any of the three low bits. The visibilities and images below
        // need 0x6, so toggling selection alone does not reload images.
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imgCheck, imgCheckAndroidDrawableIcImgSelectedImgCheckAndroidDrawableIcImgUnselect);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.imUploading.setVisibility(imUploadingVisibility);
            // The image loads with ic_empty as its fallback resource.
            DataBindingAdapterUtil.loadImg(this.imageView, entityPathEntityUrl, imageViewIcEmpty, 4.0F);
            this.imgCheck.setVisibility(imgCheckVisibility);
            this.imgMask.setVisibility(imgMaskVisibility);
            this.ivTag.setVisibility(ivTagVisibility);
            // ivTag gets both its visibility and its photoMark image in the same pass, from the
            // same entity.
            DataBindingAdapterUtil.loadImg(this.ivTag, entityPhotoMark, 0, 4.0F);
            this.tvUploadFail.setVisibility(tvUploadFailVisibility);
        }
    }
}
