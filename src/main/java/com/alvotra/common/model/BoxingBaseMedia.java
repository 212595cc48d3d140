/*
 * Abstract BaseMedia subtype that adds one string tag with a plain getter and setter.
 */
package com.alvotra.common.model;

import com.bilibili.boxing.model.entity.BaseMedia;

public abstract class BoxingBaseMedia extends BaseMedia {
    protected String mTag;

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }
}
