/*
 * Gson beans for an order's photo data: a list of photo items, one per step, and a tip message
 * made of a header and cells. Each InsPhotoItem carries raw photo URLs, this role's and the other
 * role's tagged photos, sample photos and an optional jump entry, plus photoEntities, the editable
 * list that InsImgUploadModel fills and trims. InsPhotoEntity extends UploadImageEntity with
 * selection, edit and deletion flags and an item type for a multi-type list adapter.
 * convertInsPhotoEntity builds an InsPhotoEntity from an upload record.
 */
package com.alvotra.android.order_detail.model.bean;

import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.alvotra.common.db.entity.UploadImageEntity;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.net.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 获取保险照片数据返回信息
 */
public class DataInsPhoto extends Data {

    /**
     * The JSON key is content rather than items, and tipMsg likewise fills tipMessage.
     */
    @SerializedName("content")
    private List<InsPhotoItem> items;
    @SerializedName("tipMsg")
    private TipMessage tipMessage;

    public List<InsPhotoItem> getItems() {
        return items;
    }

    public void setItems(List<InsPhotoItem> items) {
        this.items = items;
    }

    public TipMessage getTipMessage() {
        return tipMessage;
    }

    public void setTipMessage(TipMessage tipMessage) {
        this.tipMessage = tipMessage;
    }

    public static class TipMessage implements Serializable {

        /**
         * cellInfo holds the rows and header holds the single top entry; both use MessageItem.
         */
        @SerializedName("cellInfo")
        private List<MessageItem> cells;
        private MessageItem header;

        public MessageItem getHeader() {
            return header;
        }

        public void setHeader(MessageItem header) {
            this.header = header;
        }

        public List<MessageItem> getCells() {
            return cells;
        }

        public void setCells(List<MessageItem> cells) {
            this.cells = cells;
        }
    }

    public static class MessageItem implements Serializable {

        /**
         * A plain title and description pair; like the other nested beans, it implements
         * Serializable so Java serialization can write it.
         */
        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    public static class InsPhotoItem implements Serializable {

        private String title;
        private String desc;
        private String action;
        private List<String> photos;
        /**
         * Photos are split by role: photos_current_role_tag for this side and
         * photos_other_role_tag for the other, with photos_other_mark as the other side's caption.
         */
        @SerializedName(value = "photos_current_role_tag")
        private List<PhotoItem> photoCurrentRoleList; //本角色的图片s
        @SerializedName(value = "photos_other_role_tag")
        private List<PhotoItem> photoOtherRoleList;//对方角色的图片s
        @SerializedName(value = "photos_other_mark")
        private String photoOtherMark;//对方的标题

        /**
         * Returns the field itself; the model appends to and removes from this list directly, so
         * callers see those edits.
         */
        public List<InsPhotoEntity> getPhotoEntities() {
            return photoEntities;
        }

        public void setPhotoEntities(List<InsPhotoEntity> photoEntities) {
            this.photoEntities = photoEntities;
        }

        private List<InsPhotoEntity> photoEntities;
        /**
         * sample_photos fills samples, and jump_item fills deliverTipOp.
         */
        @SerializedName("sample_photos")
        private List<String> samples;
        @SerializedName(value = "jump_item")
        private DeliverTipOp deliverTipOp;

        public DeliverTipOp getDeliverTipOp() {
            return deliverTipOp;
        }

        public void setDeliverTipOp(DeliverTipOp deliverTipOp) {
            this.deliverTipOp = deliverTipOp;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public List<PhotoItem> getPhotoCurrentRoleList() {
            return photoCurrentRoleList;
        }


        public void setPhotoCurrentRoleList(List<PhotoItem> photoCurrentRoleList) {
            this.photoCurrentRoleList = photoCurrentRoleList;
        }

        public List<PhotoItem> getPhotoOtherRoleList() {
            return photoOtherRoleList;
        }

        public void setPhotoOtherRoleList(List<PhotoItem> photoOtherRoleList) {
            this.photoOtherRoleList = photoOtherRoleList;
        }

        public String getPhotoOtherMark() {
            return photoOtherMark;
        }

        public void setPhotoOtherMark(String photoOtherMark) {
            this.photoOtherMark = photoOtherMark;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }

        public List<String> getSamples() {
            return samples;
        }

        public void setSamples(List<String> samples) {
            this.samples = samples;
        }
    }

    public static class PhotoItem implements Serializable {
        /**
         * Each tagged photo is a url and a tag; setPhotoListDataDelivery copies both into an
         * InsPhotoEntity.
         */
        @SerializedName(value = "url")
        private String url;
        @SerializedName(value = "tag")
        private String tag;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    public static class InsPhotoEntity extends UploadImageEntity implements Serializable, MultiItemEntity {
        /**
         * These are the two values type can take; getItemType returns type, so these values choose
         * the list item kind.
         */
        public static final int TYPE_PHOTO = 0;
        public static final int TYPE_ADD_PHOTO = 1;

        /**
         * An ObservableField, so bound views update when the model toggles it; it starts as false.
         */
        public ObservableField<Boolean> isSelected = new ObservableField<>(false);

        private boolean isEditable;
        private int type;
        private String photoMark; //我方照片的上方标签
        /**
         * Defaults to true; setPhotoListData always sets true, while setPhotoListDataDelivery uses
         * its argument.
         */
        private boolean isCanDeleted = true; //我方的照片可以删除

        public String getPhotoMark() {
            return photoMark;
        }

        public void setPhotoMark(String photoMark) {
            this.photoMark = photoMark;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isEditable() {
            return isEditable;
        }

        public void setEditable(boolean editable) {
            isEditable = editable;
        }

        public boolean isCanDeleted() {
            return isCanDeleted;
        }

        public void setCanDeleted(boolean canDeleted) {
            isCanDeleted = canDeleted;
        }

        /**
         * 将上传照片数据库实体转换为InsPhotoEntity
         *
         * @param uploadImageEntity 上传照片数据库实体
         */
        public static InsPhotoEntity convertInsPhotoEntity(UploadImageEntity uploadImageEntity) {
            // A null argument gives an entity with only defaults; otherwise twelve upload fields
            // are copied, while type stays 0, isCanDeleted true and isSelected false.
            InsPhotoEntity entity = new InsPhotoEntity();
            if (uploadImageEntity != null) {
                entity.setOid(uploadImageEntity.getOid());
                entity.setUrl(uploadImageEntity.getUrl());
                entity.setAction(uploadImageEntity.getAction());
                entity.setStatus(uploadImageEntity.getStatus());
                entity.setClazz(uploadImageEntity.getClazz());
                entity.setLat(uploadImageEntity.getLat());
                entity.setLon(uploadImageEntity.getLon());
                entity.setPlace(uploadImageEntity.getPlace());
                entity.setPath(uploadImageEntity.getPath());
                entity.setPid(uploadImageEntity.getPid());
                entity.setTime(uploadImageEntity.getTime());
                entity.setUid(uploadImageEntity.getUid());
            }
            return entity;
        }

        /**
         * The list adapter reads this value to choose a view kind; an entity whose type was never
         * set reports 0.
         */
        @Override
        public int getItemType() {
            return type;
        }
    }

    /**
     * Pairs a link title with a BaseOp, read from the title and op keys.
     */
    public static class DeliverTipOp implements Serializable {
        @SerializedName(value = "title")
        private String title;
        @SerializedName(value = "op")
        private DataUserInfo.BaseOp op;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public DataUserInfo.BaseOp getOp() {
            return op;
        }

        public void setOp(DataUserInfo.BaseOp op) {
            this.op = op;
        }
    }
}
