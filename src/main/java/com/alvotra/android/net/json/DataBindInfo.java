/*
 * Bind result data holding an error code and message that Gson reads from err_code and err_msg.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;

public class DataBindInfo extends Data implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * mErrCode is 0 when err_code is absent, since it is a primitive int.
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
