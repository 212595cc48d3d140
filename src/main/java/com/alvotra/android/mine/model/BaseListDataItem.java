/*
 * Base list item that tells real data rows apart from "load more" and "no more" footer rows by an
 * int show type, with footerMsg holding the footer's message text.
 */
package com.alvotra.android.mine.model;

import java.io.Serializable;

public class BaseListDataItem implements Serializable,Cloneable {
    public static int TYPE_DATA = 0;
    public static int TYPE_LOAD_MORE = 1;
    public static int TYPE_NO_MORE = 2;

    private String footerMsg;
    /*0-正常内容；1-加载更多；2-没有更多*/
    private int showType;

    public String getFooterMsg() {
        return footerMsg;
    }

    public void setFooterMsg(String footerMsg) {
        this.footerMsg = footerMsg;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * Shallow copy through Object.clone, which works because the class implements Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * showType defaults to 0, which equals TYPE_DATA, so a new item counts as data until it is set
     * to 1 or 2.
     */
    public boolean isData(){
        return getShowType()==TYPE_DATA;
    }
}
