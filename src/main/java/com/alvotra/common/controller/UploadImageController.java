/*
 * Holds one in-memory map from upload id to UploadImageEntity for uploads in progress, which
 * callers add to, remove from, mark failed and query by action and oid. The map is a
 * ConcurrentSkipListMap, so it can be read and changed from several threads and iterates in upload
 * id order.
 */
package com.alvotra.common.controller;

import android.text.TextUtils;

import com.alvotra.common.db.entity.UploadImageEntity;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class UploadImageController {

    private static volatile UploadImageController INSTANCE = null;

    private Map<String, UploadImageEntity> uploadingEntities = new ConcurrentSkipListMap<>();

    public static UploadImageController getInstance() {
        if (INSTANCE == null) {
            synchronized (UploadImageController.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UploadImageController();
                }
            }
        }
        return INSTANCE;
    }

    private UploadImageController() {
    }

    public void addEntity(UploadImageEntity entity) {
        // A second entity with the same upload id replaces the first.
        uploadingEntities.put(entity.getUploadId(), entity);
    }

    public void removeEntity(String uploadId) {
        uploadingEntities.remove(uploadId);
    }

    /**
     * Does nothing for an unknown upload id; otherwise records the given id and marks the entity
     * failed, leaving it in the map.
     */
    public void setEntityFailed(String uploadId, long id) {
        UploadImageEntity entity = uploadingEntities.get(uploadId);
        if (entity != null) {
            entity.setId(id);
            entity.setStatus(UploadImageEntity.STATUS_UPLOAD_FAIL);
        }
    }

    public Map<String, UploadImageEntity> getUploadingEntities() {
        return uploadingEntities;
    }

    /**
     * A null action returns every entity; otherwise the action must match, and a null or empty oid
     * matches any oid. The returned list is a new one, but it holds the same entity objects as the
     * map.
     */
    public static ArrayList<UploadImageEntity> getEntitiesByAction(String action, String oid) {
        Map<String, UploadImageEntity> map = UploadImageController.getInstance().getUploadingEntities();
        ArrayList<UploadImageEntity> result = new ArrayList<>();
        if (map.isEmpty()) {
            return result;
        }
        if (action == null) {
            return new ArrayList<>(map.values());
        }
        for (UploadImageEntity entity : map.values()) {
            if (action.equals(entity.getAction())) {
                if (!TextUtils.isEmpty(oid)) {
                    if (oid.equals(entity.getOid())) {
                        result.add(entity);
                    }
                } else {
                    result.add(entity);
                }
            }
        }
        return result;
    }
}
