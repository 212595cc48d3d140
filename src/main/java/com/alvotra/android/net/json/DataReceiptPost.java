package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

/** Answer of receipt.new: the id of the receipt asked for. */
public class DataReceiptPost extends Data {
    /**
     * This field is filled from the JSON key "receipt_id".
     */
    @SerializedName("receipt_id")
    private String receiptId;
}
