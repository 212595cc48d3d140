/*
 * Gson model for a response that pairs a tip message with a list of photo groups. The key content
 * fills items, and tipMsg fills tipMessage. Each InsPhotoItem carries its own texts, sample photo
 * strings, two tagged photo lists and an optional jump target that wraps a DataUserInfo.BaseOp.
 * InsPhotoEntity extends UploadImageEntity with a mark, a type and three boolean flags, and
 * convertInsPhotoEntity builds one from a plain UploadImageEntity. Every nested class implements
 * Serializable, so the tree can travel as Java serialized data, as long as the referenced types
 * support it.
 */
package com.alvotra.android.net.json;

import com.alvotra.common.model.DataUserInfo;

import com.google.gson.annotations.SerializedName;
import com.alvotra.android.db.entity.UploadImageEntity;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.List;

public class DataInsPhoto extends Data implements Serializable{

    /**
     * The JSON key tipMsg differs from the field name, so changing the annotation value detaches
     * this field from the response.
     */
    @SerializedName("tipMsg")
    private TipMessage tipMessage;

    /**
     * Filled from the key content. It stays null when the response has no such key, so code that
     * reads it should check for null before iterating.
     */
    @SerializedName("content")
    private List<InsPhotoItem> items;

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

    /**
     * A single header plus a list of cells, all of them MessageItem title and description pairs.
     * The cells come from the key cellInfo.
     */
    public static class TipMessage implements Serializable{
        private MessageItem header;

        @SerializedName("cellInfo")
        private List<MessageItem> cells;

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

    /**
     * Has no annotations, so Gson fills title and desc from keys of the same names.
     */
    public static class MessageItem implements Serializable{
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

    public static class InsPhotoItem implements Serializable{
        private String title;

        private String desc;

        private String action;

        @SerializedName("sample_photos")
        private List<String> samples;

        /**
         * The two tagged lists are kept apart by their keys: photos_other_role_tag fills this one,
         * and photos_current_role_tag fills the next.
         */
        @SerializedName("photos_other_role_tag")
        private List<PhotoItem> photoOtherRoleList;

        @SerializedName("photos_current_role_tag")
        private List<PhotoItem> photoCurrentRoleList;

        @SerializedName("photos_other_mark")
        private String photoOtherMark;

        @SerializedName("jump_item")
        private DeliverTipOp deliverTipOp;


        /**
         * photos holds plain strings, separate from the tagged PhotoItem lists and the
         * sample_photos list above.
         */
        private List<String> photos;

        /**
         * photoEntities has no annotation either. It holds InsPhotoEntity objects, each of which
         * can also carry a mark, a type and the three flags.
         */
        private List<InsPhotoEntity> photoEntities;

        public List<InsPhotoEntity> getPhotoEntities() {
            return photoEntities;
        }

        public void setPhotoEntities(List<InsPhotoEntity> photoEntities) {
            this.photoEntities = photoEntities;
        }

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

    /**
     * A url string with a tag string; both the current-role list and the other-role list use this
     * type.
     */
    public static class PhotoItem implements Serializable{
        @SerializedName("url")
        private String url;

        @SerializedName("tag")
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

    /**
     * Bound to jump_item: a title together with a DataUserInfo.BaseOp read from the key op.
     */
    public static class DeliverTipOp implements Serializable{
        @SerializedName("title")
        private String title;

        @SerializedName("op")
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


    /**
     * Adds a mark string, an int type and three boolean flags to UploadImageEntity. Only the mark
     * and flags have setters named after them, and all of them start at their defaults unless a
     * setter is called.
     */
    public static class InsPhotoEntity extends UploadImageEntity implements Serializable{

        public String getPhotoMark() {
            return photoMark;
        }

        public void setPhotoMark(String photoMark) {
            this.photoMark = photoMark;
        }

        private String photoMark;

        private int type;
        private boolean isEditable;
        private boolean isSelected;
        /**
         * This flag starts true on every new instance, so a fresh or converted entity reports true
         * from isCanDeleted until setCanDeleted(false) is called. isEditable and isSelected start
         * false, and type starts at 0.
         */
        private boolean isCanDeleted = true;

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

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public boolean isCanDeleted() {
            return isCanDeleted;
        }

        public void setCanDeleted(boolean canDeleted) {
            isCanDeleted = canDeleted;
        }

        /**
         * Always returns a new InsPhotoEntity, even for null input, in which case every field is
         * left at its default. Otherwise it copies the base values below one by one through the
         * getters and setters. The fields declared in InsPhotoEntity are not copied, so photoMark
         * stays null, type stays 0, isEditable and isSelected stay false, and isCanDeleted stays
         * true.
         */
        public static InsPhotoEntity convertInsPhotoEntity(UploadImageEntity entity){
            InsPhotoEntity insEntity = new InsPhotoEntity();
            if(entity != null){
                insEntity.setOid(entity.getOid());
                insEntity.setUrl(entity.getUrl());
                insEntity.setAction(entity.getAction());
                insEntity.setStatus(entity.getStatus());
                insEntity.setClazz(entity.getClazz());
                insEntity.setLat(entity.getLat());
                insEntity.setLon(entity.getLon());
                insEntity.setPlace(entity.getPlace());
                insEntity.setPath(entity.getPath());
                insEntity.setPid(entity.getPid());
                insEntity.setTime(entity.getTime());
                insEntity.setUid(entity.getUid());
                insEntity.setId(entity.getId());
                insEntity.setCreateTime(entity.getCreateTime());
            }
            return insEntity;
        }
    }

}
