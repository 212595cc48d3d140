package com.alvotra.android.order_detail.model.bean.illegal;

import com.alvotra.common.net.Data;

/** One step: its status (done, doing, todo), description and date. */
public class IllegalFlowItem extends Data {
    /**
     * Raw string; nothing here limits it to the three values named above.
     */
    private String status;
    private String desc;
    private String date;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public String getDate() {
        return date;
    }
}
