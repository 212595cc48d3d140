/*
 * Envelope data holding a list of photo strings. The list is null, not empty, when the JSON has no
 * photos key.
 */
package com.alvotra.common.model.order;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.io.Serializable;

public class DataSyncPhoto extends Data {
    private List<String> photos;

    public DataSyncPhoto() {
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

}
