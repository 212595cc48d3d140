/*
 * Bind status response: the bind_status object is read into a ThirdStatus, whose only field comes
 * from weixin_open.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;

public class DataBindStatus extends Data implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("bind_status")
	private ThirdStatus mThirdStatus;

	/**
	 * Non-static inner class, so a ThirdStatus created with new needs an enclosing DataBindStatus
	 * instance.
	 */
	public class ThirdStatus implements Serializable{
		@SerializedName("weixin_open")
		private int mWeixinOpen;

		public int getmWeixinOpen() {
			return mWeixinOpen;
		}

		public void setmWeixinOpen(int mWeixinOpen) {
			this.mWeixinOpen = mWeixinOpen;
		}
	}

	public ThirdStatus getmThirdStatus() {
		return mThirdStatus;
	}

	public void setmThirdStatus(ThirdStatus mThirdStatus) {
		this.mThirdStatus = mThirdStatus;
	}
	
	
}
