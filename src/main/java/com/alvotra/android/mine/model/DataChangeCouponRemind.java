/*
 * Gson-mapped reply that carries a reminder text and a nested CanChange object with two button
 * labels, and both levels are Serializable.
 */
package com.alvotra.android.mine.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.io.Serializable;

public class DataChangeCouponRemind extends Data {

    /**
     * can_change : {"confirm_btn":"知道了","cancel_btn":""}
     * remind_txt : 取消订单，优惠券将恢复至现状态，无法获赠其他车。
     */

    @SerializedName("can_change")
    private CanChange canChange;
    @SerializedName("remind_txt")
    private String remindTxt;

    /**
     * Null when can_change was missing from the reply, so callers should check before reading the
     * button labels.
     */
    public CanChange getCanChange() {
        return canChange;
    }

    public void setCanChange(CanChange canChange) {
        this.canChange = canChange;
    }

    public String getRemindTxt() {
        return remindTxt;
    }

    public void setRemindTxt(String remindTxt) {
        this.remindTxt = remindTxt;
    }

    /**
     * Static nested, so Gson can build it without an outer instance; an empty cancel_btn such as
     * "" stays an empty string, and a missing one stays null.
     */
    public static class CanChange implements Serializable {
        /**
         * confirm_btn : 知道了
         * cancel_btn :
         */

        @SerializedName("confirm_btn")
        private String confirmBtn;
        @SerializedName("cancel_btn")
        private String cancelBtn;

        public String getConfirmBtn() {
            return confirmBtn;
        }

        public void setConfirmBtn(String confirmBtn) {
            this.confirmBtn = confirmBtn;
        }

        public String getCancelBtn() {
            return cancelBtn;
        }

        public void setCancelBtn(String cancelBtn) {
            this.cancelBtn = cancelBtn;
        }
    }
}
