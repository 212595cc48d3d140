/*
 * Asks the server how to reach the other party of an order, shows the answer in a dialog and, for
 * a dialog of type 1, asks the server to place the call when its OK button is pressed.
 * contactOwner must run first because it stores the order id that orderCall later sends, while the
 * two flags are read at the moment each request is built. Each request shows a progress dialog
 * held in a shared field and dismisses it in both its success and error callbacks.
 */
package com.alvotra.common.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.alvotra.common.R;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.ProgressUtils;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.dialog.CommonTextDialog;

public class CallManager {

    private final Context mContext;
    /**
     * Holds the dialog of the latest request; each callback dismisses whatever this field holds
     * when it runs.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Set by contactOwner and read by orderCall when the dialog's OK button is pressed.
     */
    private String mOrderId;
    /**
     * With forced IVR off, neither this flag nor isSpareNumber reaches the server: CommonRequest
     * sends contact_type and spare only when this is true.
     */
    private boolean isForceIVR = false;
    private boolean isSpareNumber = false;

    public CallManager(Context context) {
        mContext = context;
    }

    public void setIsForceIVR(boolean isForceIVR) {
        this.isForceIVR = isForceIVR;
    }

    public void setIsSpareNumber(boolean isSpareNumber) {
        this.isSpareNumber = isSpareNumber;
    }

    public void contactOwner(String orderId) {
        mOrderId = orderId;
        mProgressDialog = ProgressUtils.showProgressDialog(mContext, R.string.renter_order_wait, false);
        RequestUtil.request(CommonRequest.getInstance().orderContact(orderId, isForceIVR, isSpareNumber))
                .subscribe(new RequestUtil.CommonObserver<DataOwnerContact>() {
                    @Override
                    public void success(DataOwnerContact contact) {
                        ProgressUtils.dismissProgressDialog(mProgressDialog);
                        showContactDialog(contact);
                    }

                    @Override
                    public void error(RequestUtil.HttpRuntimeException e) {
                        // Dismissed first in both branches so the progress dialog does not stay up
                        // on failure.
                        ProgressUtils.dismissProgressDialog(mProgressDialog);
                        showMessage(e.getMessage(), R.string.renter_order_contact_fail);
                    }
                });
    }

    /**
     * Type 1 expects at least two buttons (call and cancel), type 2 at least one; other types show
     * the dialog with its default buttons.
     */
    private void showContactDialog(DataOwnerContact contact) {
        String[] buttons = contact.getButtons();
        CommonTextDialog dialog = new CommonTextDialog(mContext)
                .setTitleTxt(contact.getTitle())
                .setContentTxt(contact.getContent());
        // Example: type 1 with buttons {"Call","Cancel"} gives a Call button that triggers
        // orderCall plus a Cancel button; type 2 with {"OK"} gives just OK.
        if (contact.getType() == 1) {
            dialog.setBtnOkText(buttons[0]).setBtnOkListener(v -> orderCall());
            dialog.setBtnCancelText(buttons[1]);
        } else if (contact.getType() == 2) {
            // Type 2 keeps a single OK button with no listener set here and hides cancel.
            dialog.setBtnOkText(buttons[0]).setCancelVisible(false);
        }
        dialog.show();
    }

    /**
     * Uses the stored order id and the flags as they are now, not as they were when the contact
     * request was made.
     */
    private void orderCall() {
        mProgressDialog = ProgressUtils.showProgressDialog(mContext, R.string.renter_order_wait, false);
        RequestUtil.request(CommonRequest.getInstance().orderCall(mOrderId, isForceIVR, isSpareNumber))
                .subscribe(new RequestUtil.CommonObserver<Data>() {
                    @Override
                    public void success(Data data) {
                        ProgressUtils.dismissProgressDialog(mProgressDialog);
                        // Success only shows a toast; nothing else about the call is handled in
                        // this class.
                        ToastUtil.show(R.string.renter_order_call_succ);
                    }

                    @Override
                    public void error(RequestUtil.HttpRuntimeException e) {
                        ProgressUtils.dismissProgressDialog(mProgressDialog);
                        showMessage(e.getMessage(), R.string.renter_order_call_fail);
                    }
                });
    }

    /**
     * Prefers the server message; falls back to a local string when it is empty.
     */
    private static void showMessage(String message, int fallbackId) {
        // For example an error whose message is "" or null shows the local fallback string, while
        // "Busy" is shown as is.
        if (TextUtils.isEmpty(message)) {
            ToastUtil.show(fallbackId);
        } else {
            ToastUtil.show(message);
        }
    }

    /**
     * The contact options of order.contact: a dialog title and content, the dialog type and its
     * button texts.
     */
    public static class DataOwnerContact extends Data {
        private String title;
        private String content;
        private int type;
        private String[] buttons;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public String[] getButtons() {
            return buttons;
        }
    }
}
