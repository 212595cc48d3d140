/*
 * Base list row that marks itself as real data, a load-more footer or a no-more footer through
 * showType, with footerMsg holding any footer text.
 */
package com.alvotra.android.net.json;

import java.io.Serializable;

public class BaseListDataItem implements Serializable, Cloneable {
    public static int TYPE_DATA = 0, //真实数据
            TYPE_LOAD_MORE = 1, //上拉加载
            TYPE_NO_MORE = 2; //没有更多了

    private String footerMsg;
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
     * Object.clone makes a shallow field copy, and because the class implements Cloneable the
     * declared exception is not thrown here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * A newly built item has showType 0, so it counts as data until set otherwise.
     */
    public boolean isData() {
        return getShowType() == TYPE_DATA;
    }
}
