/*
 * Tracks one image for upload: an id, a status code, resized, local and remote paths, a pid, and
 * whether the image came from the camera. A new entity starts in STATUS_ILDE. isUploading and
 * isUploaded compare the current status with the matching constants.
 */
package com.alvotra.android.activity.entity;

public class UploadEntity {
    public static final int ID_IC = 4097;
    public static final int ID_LIENCE = 4098;
    
    public static final int STATUS_ILDE = 0;
    public static final int STATUS_UPLOADING = 1;
    public static final int STATUS_UPLOADED = 2;
    public static final int STATUS_UPLOAD_ERROR = 3;
    public static final int STATUS_DELETING = 4;
    public static final int STATUS_DELETE_ERROR = 5;
    public static final int STATUS_CHECKING = 6;
    public static final int STATUS_DELETE_SUCCESS = 7;
    public static final int STATUS_DOWNLOADING = 8;
    public static final int STATUS_DOWNLOAD_SUCCESS = 9;
    /**
     * Codes are compared only by value, so the jump from 9 to 16 changes nothing in this class.
     */
    public static final int STATUS_DOWNLOAD_FAILED = 16;

    private int id;
    private int status;
    private String resizePath;
    private String localPath;
    private String remotePath;
    /**
     * This is a boxed Long, so it stays null until setPid is called.
     */
    private Long pid;
    
    private boolean selectCamera;//true 表示从相机选取,false 表示从外部选取
    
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

	/**
	 * Only id and status are set here. All paths and pid stay null, and selectCamera stays false.
	 */
	public UploadEntity(int id) {
        this.id = id;
        this.status = STATUS_ILDE;
    }
    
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
     * This setter is synchronized on the entity, so concurrent writers to status run one at a
     * time.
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
