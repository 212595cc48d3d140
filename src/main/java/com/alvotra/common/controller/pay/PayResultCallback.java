/*
 * Receives the outcome of a payment attempt, tagged with the channel used.
 */
package com.alvotra.common.controller.pay;

public interface PayResultCallback {

    void paySuccess(PayConstants.PayChannel channel);

    void payFailed(PayConstants.PayChannel channel, String message);

    void payCancel(PayConstants.PayChannel channel);

}
