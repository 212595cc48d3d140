/*
 * Tracks one file through upload, delete and download as an id, local, resized and remote paths, a
 * status code and a camera flag. A new instance starts in STATUS_ILDE, and isUploading and
 * isUploaded test the current status.
 */
package com.alvotra.common.model;

public class UploadEntity {
    private int id;
    private String localPath;
    private int status;

    private String resizePath;
    private String remotePath;

    /**
     * The status codes run 0 through 9 and then 16; the status field holds one of them, but
     * setStatus accepts any int.
     */
    public final static int STATUS_ILDE = 0;
    public final static int STATUS_UPLOADING = 1;
    public final static int STATUS_UPLOADED = 2;
    public final static int STATUS_UPLOAD_ERROR = 3;
    public final static int STATUS_DELETING = 4;
    public final static int STATUS_DELETE_ERROR = 5;
    public final static int STATUS_CHECKING = 6;
    public final static int STATUS_DELETE_SUCCESS = 7;
    public final static int STATUS_DOWNLOADING = 8;
    public static final int STATUS_DOWNLOAD_SUCCESS = 9;
    public final static int STATUS_DOWNLOAD_FAILED = 16;

    public final static int ID_IC = 4097;
    public final static int ID_LIENCE = 4098;

    private boolean selectCamera;

    private Long pid;

    public boolean isSelectCamera() {
        return selectCamera;
    }

    public void setSelectCamera(boolean selectCamera) {
        this.selectCamera = selectCamera;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public UploadEntity(int id) {
        this.id = id;
        status = STATUS_ILDE;
    }

    /**
     * Checks for only one state, so every other status, the error states included, makes both
     * isUploading and isUploaded return false.
     */
    public boolean isUploading() {
        return STATUS_UPLOADING == status;
    }

    public boolean isUploaded() {
        return STATUS_UPLOADED == status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only the write is synchronized; getStatus, isUploading and isUploaded read the field without
     * taking the lock.
     */
    public synchronized void setStatus(int status) {
        this.status = status;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public String getResizePath() {
        return resizePath;
    }

    public void setResizePath(String resizePath) {
        this.resizePath = resizePath;
    }
}
