/*
 * Gson reads a list of photo groups from key photo_module, each with an action, a class, a title
 * and the photos taken so far. Of all the fields, only photos can be changed after parsing,
 * through setPhotos.
 */
package com.alvotra.android.order_detail.model.bean;

import com.alvotra.common.net.Data;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** Photo groups to take for an insurance claim. */
public class DataSyncInsurancePhoto extends Data {
    @SerializedName("photo_module")
    private List<PhotoModule> photoModule;

    public List<PhotoModule> getPhotoModule() {
        return photoModule;
    }

    /** A group: the upload action and class, and the photos already taken. */
    public static class PhotoModule extends Data {
        private String action;
        /**
         * class is a Java keyword, so the key is mapped onto clazz.
         */
        @SerializedName("class")
        private String clazz;
        private ArrayList<String> photos;
        private String title;

        public String getTitle() {
            return title;
        }

        public String getAction() {
            return action;
        }

        public String getClazz() {
            return clazz;
        }

        public ArrayList<String> getPhotos() {
            return photos;
        }

        /**
         * The take-picture row reads this list's size only during a binding pass, so after
         * replacing it the row shows the new count only once setPhotoModule or invalidateAll runs
         * again.
         */
        public void setPhotos(ArrayList<String> photos) {
            this.photos = photos;
        }
    }
}
