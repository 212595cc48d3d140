package com.alvotra.android.db.entity;

/**
 * A photo queued for upload (com.alvotra.common.db.entity.UploadImageEntity); the upload task
 * sets its STATUS_* code.
 */
public class UploadImageEntity extends com.alvotra.common.db.entity.UploadImageEntity {
}
