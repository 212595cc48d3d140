/*
 * Gson fills two strings from the keys title and subtitle, and both are null when absent.
 */
package com.alvotra.android.order_detail.model.bean.illegal;

import com.alvotra.common.net.Data;

/** A detail row: title and value. */
public class IllegalCarItem extends Data {
    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
