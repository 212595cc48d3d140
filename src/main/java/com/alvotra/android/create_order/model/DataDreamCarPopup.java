package com.alvotra.android.create_order.model;

import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.net.Data;

import java.util.List;

/**
 * Dream-car popup: a description and the labels to pick from.
 */
public class DataDreamCarPopup extends Data {

    private String desc;
    /**
     * Null when the response has no labels. ListUtil.indexOfData then returns -1 for any item.
     */
    private List<DataConfiguration.KeyValue> labels;

    public String getDesc() {
        return desc;
    }

    public List<DataConfiguration.KeyValue> getLabels() {
        return labels;
    }
}
