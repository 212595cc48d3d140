// Stand-in for Boxing: one picked media file, identified by its path.
package com.bilibili.boxing.model.entity;

import java.io.Serializable;

public abstract class BaseMedia implements Serializable {

    public enum TYPE {
        IMAGE, VIDEO
    }

    protected String mPath;

    public abstract TYPE getType();

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }
}
