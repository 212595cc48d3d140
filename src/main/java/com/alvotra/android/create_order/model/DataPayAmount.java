/*
 * Holds the fields of a payment response as parsed by Gson: a prepay id, a message, a pay URL, a
 * nested parameter object and a value under the key tn. Absent keys stay null, so callers must
 * check the field they need.
 */
package com.alvotra.android.create_order.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.Data;

import java.io.Serializable;

@SuppressWarnings("unused")
public class DataPayAmount extends Data {

    @SerializedName("prepay_id")
    private String prepayId;
    /**
     * Has no SerializedName, so Gson reads it from the JSON key message; renaming the field would
     * change the key it reads.
     */
    private String message;
    @SerializedName("pay_url")
    private String payUrl;
    @SerializedName("alipay_params")
    private AliPayParams aliParams;
    @SerializedName("tn")
    private String tn;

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
     * Serializable on its own, apart from the enclosing response; with no serialVersionUID
     * declared, the runtime derives one from the class shape, so changing its fields changes that
     * id.
     */
    public static class AliPayParams implements Serializable {
        @SerializedName("order_string")
        private String orderParam;
        @SerializedName("sign")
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
