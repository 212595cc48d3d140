/*
 * Holds the parameters returned when a payment starts, in separate fields per payment channel: a
 * nested AliPayParams, a prepay id, a pay URL and a tn string, plus a message. Gson fills them by
 * their keys, a field whose key the response lacks stays null, and the class only stores and
 * returns them.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;

public class DataPayAmount extends Data {

    /**
     * Null unless the response has alipay_params; it then holds the order string and its sign.
     */
    @SerializedName(value = "alipay_params")
    private AliPayParams aliParams;

    @SerializedName(value = "prepay_id")
    private String prepayId;  // 微信用户支付参数

    private String message; //message信息

    @SerializedName(value = "pay_url")
    private String payUrl; //银联支付链接地址

    @SerializedName(value = "tn")
    private String tn; // 银联用户支付参数，用于银联支付sdk

    public AliPayParams getAliParams() {
        return aliParams;
    }

    public void setAliParams(AliPayParams aliParams) {
        this.aliParams = aliParams;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    /**
     * order_string fills orderParam and sign fills sign; both are kept exactly as sent.
     */
    public static class AliPayParams implements Serializable {

        @SerializedName(value = "order_string")
        private String orderParam;
        @SerializedName(value = "sign")
        private String sign;

        public String getOrderParam() {
            return orderParam;
        }

        public void setOrderParam(String orderParam) {
            this.orderParam = orderParam;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
