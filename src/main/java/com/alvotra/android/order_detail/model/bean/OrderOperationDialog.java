/*
 * Three strings Gson fills from the keys title, content and button; an absent key makes its getter
 * return null.
 */
package com.alvotra.android.order_detail.model.bean;

import com.alvotra.common.net.Data;

/** A notice shown after an owner's order operation. */
public class OrderOperationDialog extends Data {
    private String title;
    private String content;
    private String button;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getButton() {
        return button;
    }
}
