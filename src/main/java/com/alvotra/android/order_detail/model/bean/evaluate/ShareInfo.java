package com.alvotra.android.order_detail.model.bean.evaluate;

import com.alvotra.common.net.Data;

/** What a shared review shows: title, description, image and link. */
public class ShareInfo extends Data {
    private String title;
    private String desc;
    private String img;
    private String href;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getHref() {
        return href;
    }
}
