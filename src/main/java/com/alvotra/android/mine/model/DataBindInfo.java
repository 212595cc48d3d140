/*
 * Gson-mapped reply built on the shared Data type that carries an error code and message from
 * err_code and err_msg; the code reads 0 when the key is missing.
 */
package com.alvotra.android.mine.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

public class DataBindInfo extends Data {

    /**
     * err_code : 0
     * err_msg : success
     */

    @SerializedName("err_code")
    private int mErrCode;
    @SerializedName("err_msg")
    private String mErrMsg;

    public int getmErrCode() {
        return mErrCode;
    }

    public void setmErrCode(int mErrCode) {
        this.mErrCode = mErrCode;
    }

    public String getmErrMsg() {
        return mErrMsg;
    }

    public void setmErrMsg(String mErrMsg) {
        this.mErrMsg = mErrMsg;
    }
}
