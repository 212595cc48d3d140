/*
 * Gson-mapped reply whose bind_status object is read into a nested ThirdStatus holding a single
 * weixin_open integer.
 */
package com.alvotra.android.mine.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.io.Serializable;

public class DataBindStatus extends Data{
    /**
     * bind_status : {"weixin_open":0}
     */

    @SerializedName("bind_status")
    private ThirdStatus mThirdStatus;

    /**
     * Null when the reply had no bind_status object; the nested integer defaults to 0 when
     * weixin_open is absent.
     */
    public ThirdStatus getmThirdStatus() {
        return mThirdStatus;
    }

    public void setmThirdStatus(ThirdStatus mThirdStatus) {
        this.mThirdStatus = mThirdStatus;
    }

    public class ThirdStatus implements Serializable {
        /**
         * weixin_open : 0
         */

        @SerializedName("weixin_open")
        private int mWeixinOpen;

        public int getmWeixinOpen() {
            return mWeixinOpen;
        }

        public void setmWeixinOpen(int mWeixinOpen) {
            this.mWeixinOpen = mWeixinOpen;
        }
    }
}
