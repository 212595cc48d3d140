/*
 * Holds the state of a photo screen that is split into steps: the photo items, the current step
 * index, a working copy of that step's photos and the photos the user has ticked. setInsPhotoItems
 * must run before setCurStep, and setCurStep must run before any method that reads mInsPhotoItems
 * at mCurStep. Adding and deleting photos changes both the working copy and the step's own entity
 * list, so the two stay matched. The type string chooses the title, the action and whether the
 * delivery rules apply.
 */
package com.alvotra.android.order_detail.model;

import androidx.core.util.Pair;

import com.alvotra.android.order_detail.contract.InsImgUploadContract;
import com.alvotra.android.order_detail.model.bean.DataInsPhoto;
import com.alvotra.common.db.entity.UploadImageEntity;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class InsImgUploadModel implements InsImgUploadContract.IModel {

    /**
     * These are the accepted type values; TYPE_INSURE is only ever produced by getAction and is
     * never matched as a type.
     */
    private static final String TYPE_TAKE_CAR = "take_car";
    private static final String TYPE_RETURN_CAR = "return_car";
    private static final String TYPE_INSURE = "insure_photo";
    private static final String TYPE_INSURE_NEW = "insure_photo_new";

    private String mOrderId;
    private String mType;
    private String mSelectAction;
    private int mCurStep = 0;
    private String mTitle = "";
    /**
     * Working copy of the current step's entities, rebuilt by setCurStep; it holds the same
     * objects as that step's own list.
     */
    private List<DataInsPhoto.InsPhotoEntity> mCurStepPhotos = new ArrayList<>();
    /**
     * Entities the user has ticked; updatePhotoEntitySelectState keeps this list free of
     * duplicates.
     */
    private List<DataInsPhoto.InsPhotoEntity> mSelectedPhotos = new ArrayList<>();
    private List<DataInsPhoto.InsPhotoItem> mInsPhotoItems = new ArrayList<>();

    private DataUserInfo.BaseOp mDeliverTipOp;

    public InsImgUploadModel(String orderId, String type) {
        mOrderId = orderId;
        mType = type;
        // A type that matches no case, such as insure_photo, leaves the title as an empty string.
        switch (type) {
            case TYPE_RETURN_CAR:
                mTitle = "还车照片";
                break;
            case TYPE_INSURE_NEW:
                mTitle = "添加出险照片";
                break;
            case TYPE_TAKE_CAR:
                mTitle = "取车照片";
                break;
        }
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getSelectAction() {
        return mSelectAction;
    }

    @Override
    public void setSelectAction(String action) {
        mSelectAction = action;
    }

    @Override
    public void setCurStepSelectAction() {
        // Throws IndexOutOfBoundsException when fewer than mCurStep + 1 items are set, for example
        // before setInsPhotoItems has been called.
        setSelectAction(mInsPhotoItems.get(mCurStep).getAction());
    }

    @Override
    public int getCurStep() {
        return mCurStep;
    }

    @Override
    public void setCurStep(int curStep) {
        mCurStep = curStep;
        // Clearing and refilling the same list keeps any reference already obtained from
        // getCurStepPhotos valid for the new step.
        mCurStepPhotos.clear();
        mCurStepPhotos.addAll(mInsPhotoItems.get(curStep).getPhotoEntities());
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public DataUserInfo.BaseOp getDeliverTipOp() {
        return mDeliverTipOp;
    }

    @Override
    public void setDeliverTipOp(DataUserInfo.BaseOp deliverTipOp) {
        mDeliverTipOp = deliverTipOp;
    }

    @Override
    public List<DataInsPhoto.InsPhotoEntity> getCurStepPhotos() {
        // Returns the live list, so any change a caller makes alters the model's state.
        return mCurStepPhotos;
    }

    @Override
    public List<DataInsPhoto.InsPhotoEntity> getSelectedPhotos() {
        return mSelectedPhotos;
    }

    @Override
    public String getAction() {
        String action;
        // insure_photo_new maps to insure_photo, and any unknown type also falls back to
        // insure_photo; take_car and return_car map to themselves.
        switch (mType) {
            case TYPE_RETURN_CAR:
                action = TYPE_RETURN_CAR;
                break;
            case TYPE_INSURE_NEW:
                action = TYPE_INSURE;
                break;
            case TYPE_TAKE_CAR:
                action = TYPE_TAKE_CAR;
                break;
            default:
                action = TYPE_INSURE;
        }
        return action;
    }

    @Override
    public boolean isDeliverCarPage() {
        return TYPE_TAKE_CAR.equals(mType) || TYPE_RETURN_CAR.equals(mType);
    }

    @Override
    public void setPhotoListData(DataInsPhoto.InsPhotoItem item, List<String> photoURLs) {
        // Each URL becomes an uploaded, deletable entity with an empty mark, appended to the
        // item's list; nothing is added when Utils.isEmpty reports the list empty.
        if (!Utils.isEmpty(photoURLs)) {
            for (String url : photoURLs) {
                DataInsPhoto.InsPhotoEntity entity = new DataInsPhoto.InsPhotoEntity();
                entity.setPhotoMark("");
                entity.setUrl(url);
                entity.setCanDeleted(true);  //可删除的图
                entity.setStatus(UploadImageEntity.STATUS_UPLOADED);
                item.getPhotoEntities().add(entity);
            }
        }
    }

    @Override
    public void setPhotoListDataDelivery(DataInsPhoto.InsPhotoItem item, List<DataInsPhoto.PhotoItem> photoEntities, boolean canDeleted, String upperMark) {
        // Same as setPhotoListData, but copies both url and tag from each PhotoItem and lets the
        // caller choose the mark and the deletable flag.
        if (!Utils.isEmpty(photoEntities)) {
            for (DataInsPhoto.PhotoItem photo : photoEntities) {
                DataInsPhoto.InsPhotoEntity entity = new DataInsPhoto.InsPhotoEntity();
                entity.setPhotoMark(upperMark);
                entity.setUrl(photo.getUrl());
                entity.setTag(photo.getTag());
                entity.setCanDeleted(canDeleted);  //可删除的图
                entity.setStatus(UploadImageEntity.STATUS_UPLOADED);
                item.getPhotoEntities().add(entity);
            }
        }
    }

    @Override
    public List<DataInsPhoto.InsPhotoItem> getInsPhotoItems() {
        return mInsPhotoItems;
    }

    @Override
    public void setInsPhotoItems(List<DataInsPhoto.InsPhotoItem> insPhotoItems) {
        // Copies the elements into the existing list, so references from getInsPhotoItems stay
        // valid; the caller's list object is not stored.
        mInsPhotoItems.clear();
        mInsPhotoItems.addAll(insPhotoItems);
    }

    @Override
    public void setEditMode4SelectState(boolean isEditMode) {
        // Changes only the per-entity flags; mSelectedPhotos is emptied separately by
        // clearSelectPhotos.
        for (DataInsPhoto.InsPhotoEntity entity : mCurStepPhotos) {
            entity.setEditable(isEditMode);
            entity.isSelected.set(false);
        }

    }

    @Override
    public void clearSelectPhotos() {
        mSelectedPhotos.clear();

    }

    @Override
    public boolean hasPhotoInCurStep() {
        // Delivery pages need at least one entry and other pages at least two: with one entry, a
        // take_car page returns true and an insure_photo_new page returns false.
        return isDeliverCarPage() ? mCurStepPhotos.size() > 0 : mCurStepPhotos.size() > 1;
    }

    @Override
    public String getCurStepAction() {
        return mInsPhotoItems.get(mCurStep).getAction();
    }

    @Override
    public void deleteSelectPhotos() {
        // List.remove drops the first element equal to each selected entity from both lists, which
        // keeps the working copy and the step's list matching.
        for (DataInsPhoto.InsPhotoEntity entity : mSelectedPhotos) {
            mCurStepPhotos.remove(entity);
            mInsPhotoItems.get(mCurStep).getPhotoEntities().remove(entity);
        }
        mSelectedPhotos.clear();
    }

    @Override
    public void updatePhotoEntitySelectState(DataInsPhoto.InsPhotoEntity item) {
        // Toggles the flag, then mirrors it into mSelectedPhotos: going from false to true adds
        // the entity once, and going from true to false removes it.
        item.isSelected.set(!item.isSelected.get());
        if (item.isSelected.get()) {
            if (!mSelectedPhotos.contains(item)) {
                mSelectedPhotos.add(item);
            }
        } else {
            mSelectedPhotos.remove(item);
        }
    }

    @Override
    public Pair<Integer, DataInsPhoto.InsPhotoEntity> findEntityByUploadId(UploadImageEntity entity) {
        if (entity == null) {
            return null;
        }

        // Scans the steps in order and returns the first entity whose upload id equals the given
        // one, together with its step index (a match in the third item gives 2); returns null when
        // nothing matches.
        for (int i = 0; i < mInsPhotoItems.size(); i++) {
            for (int j = 0; j < mInsPhotoItems.get(i).getPhotoEntities().size(); j++) {
                if (entity.getUploadId().equals(mInsPhotoItems.get(i).getPhotoEntities().get(j).getUploadId())) {
                    return Pair.create(i, mInsPhotoItems.get(i).getPhotoEntities().get(j));
                }
            }
        }

        return null;
    }

    @Override
    public void addSelectPhotos(ArrayList<DataInsPhoto.InsPhotoEntity> entities) {
        // Appends to both lists, so a later setCurStep rebuilds the step with these photos
        // included.
        mCurStepPhotos.addAll(entities);
        mInsPhotoItems.get(mCurStep).getPhotoEntities().addAll(entities);
    }

    @Override
    public DataInsPhoto.InsPhotoItem getCurStepPhotoItem() {
        return mInsPhotoItems.get(mCurStep);
    }
}
