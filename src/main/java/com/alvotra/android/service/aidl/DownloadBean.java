package com.alvotra.android.service.aidl;

/** State of one APK download: source url, file name, local path and progress. */
public class DownloadBean {
    private String url;
    private String name;
    private String path;
    /**
     * Plain mutable holder. Nothing here bounds progress or guards against concurrent setters.
     */
    private int progress;

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public int getProgress() { return progress; }

    public void setProgress(int progress) { this.progress = progress; }
}
