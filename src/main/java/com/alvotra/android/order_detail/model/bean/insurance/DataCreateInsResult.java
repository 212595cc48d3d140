/*
 * Gson bean that maps the response keys insurId and insurUrl onto an id string and a URL string,
 * on top of the shared Data base type.
 */
package com.alvotra.android.order_detail.model.bean.insurance;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

public class DataCreateInsResult extends Data {

    @SerializedName("insurId")
    private String insId;
    @SerializedName("insurUrl")
    private String url;

    public String getInsId() {
        return insId;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    
}
