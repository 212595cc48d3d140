/*
 * Declares the payment-type keys and the set of payment channels; each channel carries the wire
 * value that `PayChannel.instance` matches when mapping a channel string back to its enum
 * constant.
 */
package com.alvotra.common.controller.pay;

public class PayConstants {

    public static final String PAY_TYPE_RENTAL_FEE = "pay_type_rental_fee"; // 租赁费
    public static final String PAY_TYPE_SERVICE_DEPOSIT = "pay_type_service_deposit";
    public static final String PAY_TYPE_BILLING_CHARGE = "pay_type_charge"; // 结算费用
    public static final String PAY_TYPE_CAR_FEE = "pay_type_car_fee";
    public static final String PAY_TYPE_OFFENCE_FEE = "pay_type_offence_fee"; // 违章费
    public static final String PAY_TYPE_ORANGE_FEE = "pay_type_orange_fee";

    /**
     * Each constant is paired with a lowercase string value, and `instance` reverses that mapping.
     */
    public enum PayChannel {

        UNKNOWN("unknown"),
        KUAIQIAN("bill99"),
        ALI("alipay"),
        WEIXIN("weixin"),
        UNION("unionpay"),
        PREAUTH("preauth");

        private String value;

        PayChannel(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Scans the constants in declaration order and compares each value with `channel`; no
         * match, including null input, yields UNKNOWN (for example "weixin" gives WEIXIN, "wechat"
         * gives UNKNOWN).
         */
        public static PayChannel instance(String channel) {
            PayChannel[] values = values();
            for (int i = 0; i < values.length; i++) {
                PayChannel payChannel = values[i];
                if (payChannel.getValue().equals(channel)) {
                    return payChannel;
                }
            }
            return UNKNOWN;
        }

    }

}
